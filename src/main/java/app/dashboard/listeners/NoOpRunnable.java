package app.dashboard.listeners;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

/**
 * Does nothing beyond class initialization: kind 0 touches DashboardFragment, any other kind does
 * nothing.
 */
public final class NoOpRunnable implements Runnable {
    /**
     * The shared INSTANCE uses kind 1, so it takes the default branch.
     */
    public static final NoOpRunnable INSTANCE = new NoOpRunnable(1);
    public final int kind;

    public NoOpRunnable(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 only reads a static field so DashboardFragment gets initialized.
        switch (this.kind) {
            case 0: {
                int marker = DashboardFragment.initMarker;
                return;
            }
            default: {
                return;
            }
        }
    }
}
