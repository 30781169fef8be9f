/*
 * Runs one of five tasks, chosen by the kind fixed at construction, and casts target to the type
 * that kind expects, so a mismatched pair fails with ClassCastException. Kind 0 calls the listener
 * reached through a v1_2. Kind 1 calls into a j_2's controller. Kind 2 makes a deferred deep link
 * attempt with a retry counter and a cached advertising id. Kind 3 copies one field of a w5_2. Any
 * other kind walks the directories of an s6.w_2.
 */
package ads.client;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.internal.Preconditions;

import b5.f4_2;
import b5.m5_2;
import b5.n3_2;
import b5.o7_2;
import b5.p5_2;
import b5.q5_2;
import b5.w5_2;
import b5.y2_2;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import n3.j_2;
import ads.internal.c3_2;
import ads.internal.v3_2;
import ads.client.d0_2;
import ads.client.p1_2;
import ads.client.r_2;
import ads.client.v1_2;

/**
 * Runs one of several posted tasks, chosen by {@code kind}.
 */
public final class AdCallbackRunnable implements Runnable{
	/**
	 * Object the chosen branch casts and works on; its type must match kind.
	 */
	public final Object target;
	/**
	 * Picks the branch in run; any value other than 0 to 3 falls to the default branch.
	 */
	public final int kind;
	@Override
	public final void run() {
		switch (kind) {
		case 0:
			// The listener is read when the task runs, not when it is posted, so a listener set in
			// between is the one called.
			r_2 adListener = ((v1_2)target).a.adListener;
		      // A null listener makes this task do nothing.
		      if (adListener != null) {
		        try {
		          // d1() declares no RemoteException; this keeps the catch below legal
		          if (false) {
		            throw (RemoteException) null;
		          }
		          adListener.d1();
		        } catch (RemoteException e) {
		          u3.h_2.f("Could not notify onAdFailedToLoad event.", e);
		        }
		      }
			break;
		case 1:
			 j_2 adView = (j_2)target;
		     // An IllegalStateException from reaching or calling the controller is reported
		     // against the view's context under the tag BaseAdView.resume and does not propagate.
		     try {
		       p1_2 adViewController = adView.l;
		       try {
		         // y() declares no RemoteException; this keeps the catch below legal
		         if (false) {
		           throw (RemoteException) null;
		         }
		         d0_2 resumable = adViewController.i;
		         // A controller whose i is null skips the call.
		         if (resumable != null)
		           resumable.y();
		       } catch (RemoteException e) {
		         u3.h_2.g(e);
		       }
		     } catch (IllegalStateException e) {
		       v3_2.a(adView.getContext()).b(e, "BaseAdView.resume");
		     }
		     break;
		case 2:
			m5_2 component = (m5_2)target;
			component.h();
			// Once the flag in C is set, every later run only logs the already-retrieved message.
			if (!(((f4_2)component.l).u().C.b())) {
			// D counts attempts and is incremented before any work, so a run that fails later
			// still uses up its attempt.
			long attempts = ((f4_2)component.l).u().D.a();
		      ((f4_2)component.l).u().D.b(1L + attempts);
		      // The check uses the count from before the increment. Stored values 0 to 4 each
		      // allow a request, and a run that reads 5 sets the permanent flag instead.
		      if (attempts >= 5L) {
		        ((f4_2)component.l).e().t.a("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
		        ((f4_2)component.l).u().C.a(true);
		      } else {
		    	  f4_2 service = (f4_2)component.l;
		          service.b().h();
		          f4_2.m(service.x());
		          String bundleId = service.r().m();
		          n3_2 storage = service.u();
		          storage.h();
		          long now = SystemClock.elapsedRealtime();
		          String text;
		          Pair adIdInfo;
		          // The cached id is reused while now is before the expiry t. Otherwise it is
		          // fetched again, and t becomes now plus the interval that q returns for this
		          // bundle id.
		          if (storage.r != null && now < storage.t)
		            adIdInfo = new Pair(storage.r, storage.s);
		          else {
		            storage.t = ((f4_2)storage.l).r.q(bundleId, b5.n2_2.b) + now;
		            try {
		              AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(((f4_2)storage.l).l);
		              // Clearing r before the fetch means a null id leaves it empty instead of
		              // keeping the previous id.
		              storage.r = "";
		              String id = info.getId();
		              if (id != null)
		                storage.r = id;
		              storage.s = info.isLimitAdTrackingEnabled();
		            } catch (Exception exception) {
		              ((f4_2)storage.l).e().x.b("Unable to get advertising id", exception);
		              // On failure the id becomes empty and the limit flag s keeps its earlier
		              // value.
		              storage.r = "";
		            }
		            adIdInfo = new Pair(storage.r, storage.s);
		          }
		          Boolean collectionEnabled = service.r.s("google_analytics_adid_collection_enabled");
		          boolean collect;
		          // Collection counts as off only when the setting exists and is false; a missing
		          // setting counts as enabled.
		          if (collectionEnabled != null && !collectionEnabled.booleanValue()) {
		            collect = false;
		          }
		          else {
		            collect = true;
		          }
		          y2_2 log;
		          // Collection off, limit ad tracking on and an empty id all lead to the same skip
		          // message.
		          if ((!collect) || (((Boolean)adIdInfo.second))
		            || (TextUtils.isEmpty((CharSequence) adIdInfo.first))) {
		            log = service.e().x;
		            text = "ADID unavailable to retrieve Deferred Deep Link. Skipping";
		          }
		          else {
		        	  URL url;
		        	  q5_2 network = service.x();
		              network.k();
		              ConnectivityManager connectivityManager = (ConnectivityManager)((f4_2)network.l).l.getSystemService("connectivity");
		              NetworkInfo networkInfo;
		              // No connectivity service, a SecurityException or a network that is not
		              // connected all count as offline.
		              if (connectivityManager != null) {
		                try {
		                  networkInfo = connectivityManager.getActiveNetworkInfo();
		                }
		                catch (SecurityException e)
		                {
		                  networkInfo = null;
		                }
		              } else {
		                networkInfo = null;
		              }
		              if ((networkInfo != null) && (networkInfo.isConnected())) {
		                o7_2 utils = service.B();
		                String adId = (String)adIdInfo.first;
		                ((f4_2)service.r().l).r.p();
		                // The counter was already incremented above, so the first attempt sends
		                // retry 0, the second sends 1.
		                long retry = service.u().D.a() - 1L;
		                try {
		                  // An empty id or bundle id throws IllegalArgumentException, which the
		                  // second catch below logs, leaving url null.
		                  Preconditions.checkNotEmpty(adId);
		                  Preconditions.checkNotEmpty(bundleId);
		                  int revision = utils.m0();
		                  // sdk_version is v, the fixed number, a dot and the revision from m0;
		                  // revision 3 gives v74029.3.
		                  text = String.format(
			                "https://www.googleadservices.com/pagead/conversion/app/deeplink?id_type=adid&sdk_version=%s&rdid=%s&bundleid=%s&retry=%s", 
			                new Object[] { String.format("v%s.%s", new Object[] { Long.valueOf(74029L), Integer.valueOf(revision) }), adId, bundleId, Long.valueOf(retry) });
		                  // A test flag is appended only when the debug setting read through j
		                  // equals this bundle id.
		                  if (bundleId.equals(((f4_2)utils.l).r.j("debug.deferred.deeplink")))
		                    text = text.concat("&ddl_test=1");
		                  url = new URL(text);
		                }
		                catch (MalformedURLException e)
		                {
		                  ((f4_2)utils.l).e().q.b("Failed to create BOW URL for Deferred Deep Link. exception",
		                    e.getMessage());
			              url = null;
		                }
		                catch (IllegalArgumentException e)
		                {
		                  ((f4_2)utils.l).e().q.b("Failed to create BOW URL for Deferred Deep Link. exception",
		                    e.getMessage());
		                  url = null;
		                }
		                // When the URL could not be built, the task ends with the error logged and
		                // the attempt already counted.
		                if (url == null)
		                  return;
		                network = service.x();
		                c3_2 callback = new c3_2(service);
		                network.h();
		                network.k();
		                ((f4_2)network.l).b().q(new p5_2(network, bundleId, url, callback));
		                return;
		              }
		              log = service.e().t;
		              text = "Network is not available for Deferred Deep Link request. Skipping";
		          }
		          // Both skip paths end here, each logging its message on the logger chosen above.
		          log.a(text);
		      }
		      } else {
		    	  ((f4_2)component.l).e().x.a("Deferred Deep Link already retrieved. Not fetching again.");
		      }
		     break;
		case 3:
			w5_2 state = (w5_2)target;
			state.p = state.u;
			break;
		default:   
			s6.w_2 cache = (s6.w_2)target;
		    // A directory whose listFiles returns null is passed over.
		    Iterator iterator = ((ArrayList<File>) cache.h()).iterator();
		    while (iterator.hasNext()) {
		      File dir = (File)iterator.next();
		      File[] files = dir.listFiles();
		      if (files != null) {
		        s6.w_2.i(dir);
		        // When the version read by d differs from b.a(), stale.tmp is created inside the
		        // subdirectory named by that version; version 7 gives dir/7/stale.tmp.
		        long version = s6.w_2.d(dir, false);
				if (cache.b.a() != version) {
		          File marker = new File(new File(dir, String
		            .valueOf(version)), "stale.tmp");
		          try {
		            marker.createNewFile();
		          } catch (IOException e) {
		            // A failed marker write is only logged, and the loop goes on.
		            s6.w_2.c.b("Could not write staleness marker.");
		          }
		        }
		        // The directory is listed again after the earlier steps, and i is applied to each
		        // entry found now.
		        for (File child : dir.listFiles())
		          s6.w_2.i(child);
		      }
		    }
	  }
	}
	    
	public AdCallbackRunnable(Object target,int kind) {
		this.kind=kind;
		this.target=target;
	}
}
