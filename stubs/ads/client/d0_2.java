// Stand-in for the mobile-ads SDK's IAdManager interface under its obfuscated names (H0 = loadAd, b1 = setAdListener, y = resume, ...).
package ads.client;

import o4.a_2;

public interface d0_2 {
    boolean H0(j2_2 request);

    n2_2 j();

    void y();

    String t();

    void s();

    void j0(n2_2 videoController);

    void i1(boolean flag);

    void b1(r_2 listener);

    c1_2 i();

    void D();

    void G(d2_2 event);

    void J0(o_2 callback);

    void N(boolean foreground);

    void N0(j0_2 options);

    void O0(j2_2 request, t_2 size);

    void L0(a_2 wrapper);

    void e0(o0_2 callback);

    f1_2 k();

    void p1(PaidEventListener listener);

    a_2 m();
}
