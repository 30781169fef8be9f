package ads.client;

import android.os.IInterface;

/**
 * Remote interface of com.google.android.gms.ads.internal.client.IOnPaidEventListener.
 */
public interface PaidEventListener extends IInterface {}
