// The view accessors that Kotlin Android Extensions generated for activity_pick.xml, written out:
// one property per view id that PickActivity uses.
package kotlinx.android.synthetic.main.activity_pick

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import rzkvoqxphg.com.tlyifjr.R

/**
 * Each accessor calls findViewById on every read instead of caching the view. The !! throws a
 * NullPointerException when the activity's current layout has no view with that id.
 */
val Activity.topBarLayout: QMUITopBarLayout get() = findViewById(R.id.topBarLayout)!!
val Activity.indicator: View get() = findViewById(R.id.indicator)!!
val Activity.ibNext: View get() = findViewById(R.id.ibNext)!!
val Activity.ibRightPic: View get() = findViewById(R.id.ibRightPic)!!
val Activity.ivTop: ImageView get() = findViewById(R.id.ivTop)!!
val Activity.ivBottom: ImageView get() = findViewById(R.id.ivBottom)!!
val Activity.tvShow0: View get() = findViewById(R.id.tvShow0)!!
val Activity.cslTip: View get() = findViewById(R.id.cslTip)!!
/**
 * Typed as TextView so callers can set its text without a cast; ivTop and ivBottom are likewise
 * typed as ImageView, while the ones typed as View offer only View methods.
 */
val Activity.tvDiffCount: TextView get() = findViewById(R.id.tvDiffCount)!!
val Activity.contentLayout: FrameLayout get() = findViewById(R.id.contentLayout)!!
