// Stand-in for the AndroidX splash-screen keep-on-screen condition (SAM type) under the name ui.UiHelper.Condition; the app only wraps it (ClientKeyWrapper) and nothing asks it.
package ui;

public final class UiHelper {
    private UiHelper() {}

    public interface Condition {
    }
}
