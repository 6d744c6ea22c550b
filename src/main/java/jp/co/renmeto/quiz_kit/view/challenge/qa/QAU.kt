/*
 * Styles the answer buttons of question-and-answer challenges: white single-line centred text
 * sized from a dimension resource, and backgrounds drawn as rounded shapes in a given color.
 * createBackground picks the look by ButtonBackgroundType and wraps it in a StateListDrawable so
 * that pressing changes it, except for locked buttons. The hatena and lock drawables are loaded
 * once and kept in this object for later calls. It also holds the digit labels and a question
 * suffix chosen by quiz ID.
 */
package jp.co.renmeto.quiz_kit.view.challenge.qa

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import util.DimensionHelper
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.style.QKStyle

/**
 * 問題形式で選択肢をクリックして回答するチャレンジ(QuestionAnswer)のボタンのスタイル設定
 */
object QAU {
    fun styleButton(button: Button, textSizeResourceID: Int, theme: QKStyle) {
        styleButtonText(button, textSizeResourceID)

        val color = ContextCompat.getColor(button.context, theme.primaryColorResID)
        val background = createBackground(button.context, color, ButtonBackgroundType.Normal)
        button.background = background
    }

    fun styleButtonText(button: Button, textSizeResourceID: Int) {
        button.setTextColor(0xFFFFFFFF.toInt())
        // The size is read as pixels from the resource, so setTextSize uses COMPLEX_UNIT_PX to
        // keep it from being scaled again.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            button.context.resources.getDimensionPixelSize(textSizeResourceID).toFloat())
        button.setLines(1)
        val paddingTop = button.context.resources.getDimensionPixelOffset(R.dimen.qk_qa_icon_paddingTop)
        button.setPadding(0, paddingTop, 0, 0)
        button.gravity = Gravity.CENTER
    }

    private var hatenaDrawable: Drawable? = null
    fun getHatenaDrawable(ctx: Context): Drawable? {
        // Cached after the first call; later calls return the same drawable whatever context they
        // pass.
        if (hatenaDrawable == null)
            hatenaDrawable = ResourcesCompat.getDrawable(ctx.resources, R.drawable.qk_qa_hatena, null)
        return hatenaDrawable
    }

    private var lockBitmap: BitmapDrawable? = null
    fun getLockDrawable(ctx: Context): Drawable? {
        if (lockBitmap == null) {
            lockBitmap = ResourcesCompat.getDrawable(
                ctx.resources,
                R.drawable.qk_lock,
                null
            ) as BitmapDrawable
            // Centres the lock bitmap inside its layer instead of stretching it to the button's
            // bounds.
            lockBitmap!!.gravity = Gravity.CENTER
        }
        return lockBitmap
    }

    /**
     * アイコンボタンの見た目の種類
     */
    enum class ButtonBackgroundType {
        /**
         * 普通のアイコン
         */
        Normal,

        /**
         * ロックされたアイコン用
         */
        Lock,

        /**
         * アイコンが確定できていないときには？
         */
        Hatena
    }

    private val digitLabels = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")

    fun getDigitLabels() = digitLabels

    /**
     * ボタンの背景を作成する
     *
     */
    fun createBackground(context: Context, color: Int, type: ButtonBackgroundType): Drawable {
        @Suppress("MagicNumber")
        val radius = DimensionHelper.dpToPx(5).toFloat()
        @Suppress("MagicNumber")
        val stroke = DimensionHelper.dpToPx(3).toFloat()
        // Eight radii, an x and a y value for each of the four corners, all set to 5 dp.
        val outRadii = FloatArray(8) { radius }
        val insetRect = RectF(stroke, stroke, stroke, stroke)
        val insetRadii = FloatArray(8) { radius }

        //StateListDrawableで使う背景
        val defaultBackground = ShapeDrawable(RoundRectShape(outRadii, null, null))
        defaultBackground.paint.color = color

        //通常では表示する
        val backStroke = ShapeDrawable(RoundRectShape(outRadii, insetRect, insetRadii))
        backStroke.paint.color = color

        //その種類によって背景を変えることができる
        val background: Drawable = when (type) {
            ButtonBackgroundType.Lock ->
                LayerDrawable(arrayOf(backStroke, getLockDrawable(context))).apply {
                    setLayerInset(0, 0, 0, 0, 0)
                    setLayerInset(1, 0, 0, 0, 0)
                }
            ButtonBackgroundType.Hatena ->
                LayerDrawable(arrayOf(getHatenaDrawable(context), backStroke)).apply {
                    setLayerInset(0, 0, 0, 0, 0)
                }
            ButtonBackgroundType.Normal ->
                backStroke
        }

        val drawable = StateListDrawable()
        if (type == ButtonBackgroundType.Lock) //ロックは常に同じ背景
            // An empty state set matches every state, so a locked button never shows the pressed
            // look.
            drawable.addState(intArrayOf(), background)
        else {
            //クリックしているときは他の色で反応
            drawable.addState(intArrayOf(android.R.attr.state_pressed), defaultBackground)
            drawable.addState(intArrayOf(-android.R.attr.state_pressed), background)
        }
        return drawable
    }

    /**
     * A null or unknown quiz ID falls through to the last branch.
     */
    fun getQuestionSuffix(quizID: String?): String =
        when (quizID) {
            "quizqaangles_area" -> "面積は？"
            "quizqaangles_sequence" -> "いくつ？"

            else -> "なん度？"
        }
}
