// Stand-in for firebase-common's delegating scheduled future: its completer types.
package concurrent;

public class DelegatingFuture {
    public interface Completer {
    }

    public static class DefaultCompleter implements Completer {
        public Exception exception;

        public void setException(Exception e) {
            exception = e;
        }
    }
}
