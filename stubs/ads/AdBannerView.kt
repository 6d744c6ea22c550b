/*
 * Stand-in for the ad network's banner (not rebuilt here): a plain grey strip with the word "Ad"
 * in the place where the banner shows. It loads and shows no ads.
 */
package ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

class AdBannerView(context: Context) : TextView(context) {
    init {
        text = "Ad"
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.LTGRAY)
        minHeight = (BANNER_HEIGHT_DP * resources.displayMetrics.density).toInt()
    }

    companion object {
        private const val BANNER_HEIGHT_DP = 50
    }
}
