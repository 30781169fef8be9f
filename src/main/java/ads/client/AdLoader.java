/*
 * Binder interface with one operation, loadAd, taking a j2_2 request.
 */
package ads.client;

import android.os.IInterface;

import ads.client.j2_2;

/**
 * Remote interface of com.google.android.gms.ads.internal.client.IAdLoader.
 */
public interface AdLoader extends IInterface
{
	public void loadAd( j2_2 request) ;
}
