// Stand-in for the event transport's payload Encoding: a name such as "proto".
package encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
