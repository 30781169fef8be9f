/*
 * Turns the screen width in dp, less a margin, into an anchored adaptive banner size; the two
 * top-level functions give Java callers other names for the same call.
 */
@file:JvmName("AdSizes")

package calc

import android.content.Context
import com.google.android.gms.ads.AdSize

/** The anchored adaptive banner size for the screen width less [marginDp]. */
fun Context.getBannerAdSize(marginDp: Int): AdSize {
    val metrics = resources.displayMetrics
    // For example, 1080 px at density 2.75 gives 392 dp after truncation, and 352 with a 40 dp
    // margin.
    val widthDp = (metrics.widthPixels / metrics.density).toInt() - marginDp
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp)
}

@JvmName("bannerAdSizeOf")
fun getBannerAdSize(context: Context, marginDp: Int): AdSize = context.getBannerAdSize(marginDp)

fun adSize(context: Context, marginDp: Int): AdSize = context.getBannerAdSize(marginDp)
