// Stand-in for the analytics measurement network component (obfuscated): l is its service, h() and k() check the calling thread.
package b5;

public class q5_2 {
    public Object l;

    public q5_2(Object service) {
        this.l = service;
    }

    public void h() {
    }

    public void k() {
    }
}
