// Stand-in for the event transport's Clock.
package time;

public interface TimeSource {
    long getTime();
}
