package viewlayout

import android.view.View

object ViewLayoutHelper {
    /**
     * Measures view at width x height and places it with its top-left corner at (x, y).
     */
    fun layoutFrame(view: View, x: Int, y: Int, width: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(x, y, x + width, y + height)
    }
}
