/*
 * Updates views on each animation frame: one mode writes the animator's current number into a
 * TextView, grouped as the "MyCount" preference says, and the other copies the value into a
 * drawable's alpha. The kind set at construction decides how target and payload are cast, so a
 * wrong pairing throws ClassCastException on the first frame.
 */
package app.dashboard.listeners

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import b5.z_2
import calc.formatGrouped
import com.lannoto.emicalculatorpro.ui.DashboardFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Kind 0 treats target as a TextView and payload as a DashboardFragment; any other kind treats
 * target as an AppBarLayout and payload as MaterialShapeDrawable.
 */
class AnimatorUpdateHandler(val target: View, val payload: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val fragment = payload as DashboardFragment
                // Converting through toString works for both Int and Float animators; for example,
                // 1250000 becomes 1250000.0.
                val value = animation.animatedValue.toString().toDouble()
                val formatter = NumberFormat.getInstance() as DecimalFormat
                var lakh = false
                try {
                    val count = fragment.binding!!.root.context.getSharedPreferences("MyCount", Context.MODE_PRIVATE).getString("count", "")
                    // The preference is read again on every frame. Any value other than "million",
                    // including a missing key, picks the lakh pattern and sets the lakh flag.
                    formatter.applyPattern(if (count == "million") "###,###,###" else "##,##,###")
                    lakh = count != "million"
                } catch (e: Exception) {
                    // If anything fails, the formatter keeps its default pattern and lakh stays
                    // false, but the text is still updated.
                    print(e)
                    z_2.h().a("applyCurrencyPattern exception $e")
                }
                (target as TextView).text = formatter.formatGrouped(value, lakh)
            }

            else -> {
                val header = payload as MaterialShapeDrawable
                // This cast only succeeds for a float animator. toInt truncates, so 127.9 becomes
                // 127, and the animator's range has to stay within setAlpha's 0–255.
                val alpha = animation.animatedValue as Float
                header.setAlpha(alpha.toInt())
                return
            }
        }
    }
}
