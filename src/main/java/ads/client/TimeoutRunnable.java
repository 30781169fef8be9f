package ads.client;

import android.os.RemoteException;

import u3.h_2;
import d4.m_2;
import g4.e0_2;
import g4.f0_2;
import g4.x;
import com.google.android.gms.common.ConnectionResult;
import ads.client.r_2;

/**
 * Runs one of several posted tasks, chosen by {@code kind}.
 */
public final class TimeoutRunnable implements Runnable{
	public final Object target;
	public final int kind;
    @Override
	public final void run() {
	 // Kind 0 notifies the listener, kind 1 times out a pending bind, and any other kind reports a
	 // result with code 4.
	 switch (kind) {
		case 0: 
	      r_2 adListener = ((NoOpAdManager)target).adListener;
	      if (adListener != null) {
	        try {
	          // d1() declares no RemoteException; this keeps the catch below legal
	          if (false) {
	            throw (RemoteException) null;
	          }
	          adListener.d1();
	        } catch (RemoteException e) {
	          h_2.f("Could not notify onAdFailedToLoad event.", e);
	        }
	      }
	      break;
       case 1:
         m_2 connection = (m_2)target;
         // The check and the timeout run under the connection's lock. Only a connection still in
         // state 1 is timed out.
         synchronized (connection) {
           if (connection.a == 1) {
        	   connection.a(1, "Timed out while binding");
           }
         }
         break;
       default: 
         e0_2 callbacks = ((f0_2)target ).g;
         // SIGN_IN_REQUIRED with null extras is reported to the callbacks.
         ConnectionResult result=new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null, null);
         ((x) callbacks).b(result);
	} 
   }

   public TimeoutRunnable(Object target,int kind) {
	  this.kind=kind;
	  this.target=target;
	} 
}
