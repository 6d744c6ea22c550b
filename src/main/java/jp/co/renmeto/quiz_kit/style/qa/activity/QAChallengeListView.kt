/*
 * Lays out a challenge picker as a custom ViewGroup with manual positioning. The top row holds the
 * prev, award and next buttons, and below it sits a grid of 4 columns by 5 rows. The init block
 * creates all 43 children once: 20 icon buttons, 20 lock images covering the same cells, and the
 * three action buttons. onLayout then places them by index with evenly spread gaps. Callers fill
 * in text, images and listeners through the public fields.
 */
package jp.co.renmeto.quiz_kit.style.qa.activity

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import util.DimensionHelper
import jp.co.renmeto.quiz_kit.style.qa.R
import jp.co.renmeto.quiz_kit.view.challenge.qa.QAU
import viewlayout.ViewLayoutHelper

class QAChallengeListView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    val nextButton = Button(context)
    val prevButton = Button(context)
    val awardCertificateButton = Button(context)
    /**
     * There are 20 slots, one per grid cell, and onLayout indexes them row by row, from 0 to 19.
     */
    val buttons = Array<Button?>(20, { _ -> null })
    val lockViews = Array<ImageView?>(20, { _ -> null })

    init {
        val iconWidth = context.resources.getDimensionPixelSize(R.dimen.qk_qa_icon_width)
        val iconHeight = context.resources.getDimensionPixelSize(R.dimen.qk_qa_icon_height)
        val actionButtonHeight = context.resources.getDimensionPixelSize(R.dimen.qk_qa_action_button_height)

        for (i in buttons.indices) {
            val button = Button(context).apply {
                QAU.styleButtonText(this, R.dimen.qk_qa_icon_textSize)
            }
            addView(button, ViewGroup.LayoutParams(iconWidth, iconHeight))
            buttons[i] = button
        }
        // Lock views are added after the buttons, so ViewGroup draws each lock image over the
        // button in the same cell.
        for (i in lockViews.indices) {
            val imageView = ImageView(context)
            addView(imageView, ViewGroup.LayoutParams(iconWidth, iconHeight))
            lockViews[i] = imageView
        }


        prevButton.apply {
            QAU.styleButtonText(this, R.dimen.qk_qa_action_button_textSize)
            text = "< Prev"
            setPadding(0, DimensionHelper.dpToPx(8), 0, 0)
        }.also {
            addView(it, ViewGroup.LayoutParams(iconWidth, actionButtonHeight))
        }
        nextButton.apply {
            QAU.styleButtonText(this, R.dimen.qk_qa_action_button_textSize)
            text = "Next >"
            setPadding(0, DimensionHelper.dpToPx(8), 0, 0)
        }.also {
            addView(it, ViewGroup.LayoutParams(iconWidth, actionButtonHeight))
        }
        awardCertificateButton.apply {
            QAU.styleButtonText(this, R.dimen.qk_qa_action_button_textSize)
            setPadding(0, DimensionHelper.dpToPx(7), 0, 0)
        }.also {
            addView(it, ViewGroup.LayoutParams(iconWidth, actionButtonHeight))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Children are positioned only when this view's bounds change. An unchanged layout pass
        // leaves them where they were.
        if (!changed) {
            return
        }

        val iconWidth = context.resources.getDimensionPixelSize(R.dimen.qk_qa_icon_width)
        val iconHeight = context.resources.getDimensionPixelSize(R.dimen.qk_qa_icon_height)
        val actionButtonHeight = context.resources.getDimensionPixelSize(R.dimen.qk_qa_action_button_height)

        // A row of action buttons on top, then a grid of 4 columns by 5 rows of icons
        val gapX = (right - left - iconWidth * 4) / 5
        // The 7 vertical gaps are: above the action row, between it and grid row 0, four between
        // grid rows, and one at the bottom. For example, a height of 1000, icons of 150 and an
        // action row of 80 give gapY = 170/7 = 24, which is integer division.
        val gapY = (bottom - top - iconHeight * 5 - actionButtonHeight * 1) / 7
        var index = 0
        repeat(5) { y ->
            val cellTop = (y + 0) * iconHeight + actionButtonHeight + (y + 2) * gapY
            repeat(4) { x ->
                val cellLeft = x * iconWidth + (x + 1) * gapX
                buttons[index]?.layout(cellLeft, cellTop, cellLeft + iconWidth, cellTop + iconHeight)
                lockViews[index]?.layout(cellLeft, cellTop, cellLeft + iconWidth, cellTop + iconHeight)
                ++index
            }
        }

        ViewLayoutHelper.layoutFrame(prevButton, gapX, gapY, iconWidth, actionButtonHeight)
        // Its left edge equals cellLeft for x = 3, so Next lines up with the last grid column.
        ViewLayoutHelper.layoutFrame(nextButton, iconWidth * 3 + gapX * 4, gapY, iconWidth, actionButtonHeight)
        // Starts at column 1 and spans two icons plus the gap between them, so the award button
        // covers grid columns 1 and 2.
        ViewLayoutHelper.layoutFrame(awardCertificateButton, iconWidth + gapX * 2, gapY, iconWidth * 2 + gapX, actionButtonHeight)
    }
}
