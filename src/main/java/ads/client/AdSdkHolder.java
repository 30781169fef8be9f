/*
 * Lazily creates one process-wide holder that carries a default AdRequestBuilder config and a lock
 * object. getInstance synchronizes on the class, so concurrent first calls still create only one
 * instance.
 */
package ads.client;

import java.util.ArrayList;

import ads.AdRequestBuilder;

public final class AdSdkHolder {

  public static AdSdkHolder instance;

  public AdRequestBuilder config;


  public final Object lock = new Object();


  public AdSdkHolder() {
    config = new AdRequestBuilder(new ArrayList<>(), 1);
    new ArrayList<>();
  }


  public static AdSdkHolder getInstance() {
    synchronized (AdSdkHolder.class) {
      if (instance == null) {
        instance = new AdSdkHolder();
      }

      return instance;
    }
  }

}
