// Stand-in for the analytics measurement deep-link callback (obfuscated): the service the fetched link goes to.
package ads.internal;

import b5.f4_2;

public final class c3_2 {
    public final f4_2 service;

    public c3_2(f4_2 service) {
        this.service = service;
    }
}
