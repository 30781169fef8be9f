/*
 * Value type with no fields whose toString returns a fixed string listing update and ad settings
 * with null, zero and false values. equals returns true for any other UpdateInfo, since the only
 * comparison it makes is between two null values.
 */
package tips;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateInfo {
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateInfo)) {
            return false;
        }
        Objects.requireNonNull((UpdateInfo)other);
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return "UpdateInfo(message=null, adsFrequency=0, delayInSeconds=0, isRewarded=false, isInterstitial=false, isBanner=false, isForceUpdate=false, appVersionCode=0)";
    }
}
