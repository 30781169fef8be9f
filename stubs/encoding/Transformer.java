// Stand-in for the event transport's Transformer (value -> encoded value).
package encoding;

public interface Transformer {
    Object apply(Object value);
}
