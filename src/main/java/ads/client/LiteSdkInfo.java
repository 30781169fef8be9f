/*
 * Binder interface returning an AdapterCreator and a LiteSdkVersion to callers.
 */
package ads.client;

import android.os.IInterface;

import internal.AdapterCreator;

public interface LiteSdkInfo extends IInterface {
  AdapterCreator getAdapterCreator();

  LiteSdkVersion getLiteSdkVersion();
}
