// Stand-in for an analytics measurement component (obfuscated): l is its service, h() checks the calling thread.
package b5;

public class m5_2 {
    public Object l;

    public m5_2(Object service) {
        this.l = service;
    }

    public void h() {
    }
}
