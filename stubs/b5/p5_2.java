// Stand-in for the analytics measurement deep-link request (obfuscated): this build sends no network request, so running it does nothing.
package b5;

import java.net.URL;

import ads.internal.c3_2;

public class p5_2 implements Runnable {
    public final q5_2 network;
    public final String bundleId;
    public final URL url;
    public final c3_2 callback;

    public p5_2(q5_2 network, String bundleId, URL url, c3_2 callback) {
        this.network = network;
        this.bundleId = bundleId;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
