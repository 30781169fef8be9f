// Stand-in for the analytics measurement storage (obfuscated): the cached advertising id, its expiry, and the deep-link done flag and attempt counter.
package b5;

public class n3_2 {
    public Object l;
    public String r;
    public boolean s;
    public long t;
    public final BooleanPref C = new BooleanPref();
    public final LongPref D = new LongPref();

    public n3_2(Object service) {
        this.l = service;
    }

    public void h() {
    }

    public static final class BooleanPref {
        private boolean value;

        public boolean b() {
            return value;
        }

        public void a(boolean value) {
            this.value = value;
        }
    }

    public static final class LongPref {
        private long value;

        public long a() {
            return value;
        }

        public void b(long value) {
            this.value = value;
        }
    }
}
