/*
 * Shared lists of every constructed config flag and of experiment-id flags.
 */
package ads.internal;

import java.util.ArrayList;

public final class FlagRegistry {

    public final ArrayList flags = new ArrayList<>();
    public final ArrayList experiments = new ArrayList<>();

    public FlagRegistry() {
        new ArrayList<>();
    }
}
