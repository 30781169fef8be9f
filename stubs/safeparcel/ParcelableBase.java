// Stand-in: the mobile-ads SDK's name for play-services-basement's AbstractSafeParcelable.
package safeparcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class ParcelableBase extends AbstractSafeParcelable {
}
