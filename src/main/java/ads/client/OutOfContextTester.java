/*
 * Binder interface whose one call passes a string and two o4.a_2 handles.
 */
package ads.client;

import android.os.IInterface;

public interface OutOfContextTester extends IInterface {
    public void startTest(String ad, o4.a_2 frameLayout, 
    		o4.a_2 gestureDetector) ;
  }
