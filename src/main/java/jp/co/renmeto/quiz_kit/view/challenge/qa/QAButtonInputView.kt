/*
 * Lays out a fixed grid of buttons, five across and two down, which are created and added as
 * children when the view is constructed. On layout, equal gaps are spread between and around the
 * buttons, whose size comes from dimension resources.
 */
package jp.co.renmeto.quiz_kit.view.challenge.qa

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import jp.co.renmeto.quiz_kit.R
import viewlayout.ViewLayoutHelper

/**
 * 数字のボタンを並べるView
 */
open class QAButtonInputView(context: Context?, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    /**
     * 横方向の個数
     */
    @Suppress("MagicNumber")
    private val columnCount = 5

    /**
     * 縦方向の個数
     */
    @Suppress("MagicNumber")
    private val rowCount = 2

    /**
     * ボタンのViewの配列
     */
    val buttonViews = createButtons()

    /**
     * ボタンをViewに追加する
     */
    private fun createButtons(): List<Button> {
        val views: MutableList<Button> = ArrayList()
        // Buttons are added in row-major order, which onLayout relies on when it maps a row and
        // column to an index.
        repeat(columnCount * rowCount) {
            val button = Button(context)
            QAU.styleButtonText(
                button,
                R.dimen.qk_qa_icon_textSize)
            addView(button)
            views.add(button)
        }
        return views
    }

    /**
     * サイズが変わった時
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!changed)
            return

        val width = context.resources.getDimensionPixelSize(R.dimen.qk_qa_icon_width)
        val height = context.resources.getDimensionPixelSize(R.dimen.qk_qa_icon_height)

        // Leftover width is split into columnCount + 1 equal gaps, truncated by integer division;
        // e.g. width 300 and icons of 40 give (300 - 200) / 6 = 16, so column 2 starts at 16 * 3 +
        // 40 * 2 = 128.
        val paddingH = (r - l - width * columnCount) / (columnCount + 1)
        val paddingV = (b - t - height * rowCount) / (rowCount + 1)
        for (row in 0 until rowCount)
            for (col in 0 until columnCount) {
                val index = row * columnCount + col

                ViewLayoutHelper.layoutFrame(buttonViews[index],
                    paddingH * (col + 1) + width * col,
                    paddingV * (row + 1) + height * row,
                    width, height)
            }
    }
}
