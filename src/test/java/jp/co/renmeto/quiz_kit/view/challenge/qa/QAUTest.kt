/*
 * Checks QAU's drawable and button helpers against a real application context. It covers the state
 * list each background type builds, the text styling applied to a button, and the question suffix
 * picked for a subject id.
 */
package jp.co.renmeto.quiz_kit.view.challenge.qa

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.Button

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.style.QAStyle

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QAUTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun normalBackgroundTurnsSolidWhilePressed() {
        // Normal gives two ShapeDrawables in the given colour, one for pressed and one for
        // default. They are separate objects, so one's paint can change without changing the
        // other.
        val background = QAU.createBackground(context, Color.RED, QAU.ButtonBackgroundType.Normal) as StateListDrawable

        // StateListDrawable uses the first entry whose states match, so the pressed entry has to
        // come before the catch-all.
        assertEquals(2, background.stateCount)
        assertEquals(android.R.attr.state_pressed, background.getStateSet(0).single())
        val pressed = background.getStateDrawable(0) as ShapeDrawable
        val normal = background.getStateDrawable(1) as ShapeDrawable
        assertEquals(Color.RED, pressed.paint.color)
        assertEquals(Color.RED, normal.paint.color)
        assertTrue(pressed !== normal)
    }

    @Test
    fun lockBackgroundPutsTheCentredLockOverTheRingInEveryState() {
        val background = QAU.createBackground(context, Color.BLUE, QAU.ButtonBackgroundType.Lock) as StateListDrawable

        // Lock has a single entry with an empty state set, which matches every state. Its ring is
        // layer 0, drawn underneath, and the centred lock bitmap is layer 1, drawn on top.
        assertEquals(1, background.stateCount)
        assertEquals(0, background.getStateSet(0).size)
        val layers = background.getStateDrawable(0) as LayerDrawable
        assertTrue(layers.getDrawable(0) is ShapeDrawable)
        val lock = layers.getDrawable(1) as BitmapDrawable
        assertEquals(Gravity.CENTER, lock.gravity)
    }

    @Test
    fun hatenaBackgroundPutsTheQuestionMarkUnderTheRing() {
        val background = QAU.createBackground(context, Color.BLUE, QAU.ButtonBackgroundType.Hatena) as StateListDrawable

        // In entry 1, the question-mark drawable is layer 0 and is drawn under the ring at layer
        // 1.
        val layers = background.getStateDrawable(1) as LayerDrawable
        assertEquals(R.drawable.qk_qa_hatena, shadowOf(layers.getDrawable(0)).createdFromResId)
        assertTrue(layers.getDrawable(1) is ShapeDrawable)
    }

    @Test
    fun styleButtonGivesWhiteOneLineTextOnTheStylesBackground() {
        val button = Button(context)

        QAU.styleButton(button, R.dimen.qk_qa_icon_textSize, QAStyle())

        assertEquals(Color.WHITE, button.currentTextColor)
        // textSize is in pixels, so the expected value is the dimension converted with
        // getDimensionPixelSize.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.qk_qa_icon_textSize).toFloat(), button.textSize)
        assertEquals(1, button.maxLines)
        assertEquals(Gravity.CENTER, button.gravity)
        // Entry 1 is the plain ring, painted in the style's primary colour.
        val ring = (button.background as StateListDrawable).getStateDrawable(1) as ShapeDrawable
        assertEquals(context.getColor(R.color.qk_primary_color), ring.paint.color)
    }

    @Test
    fun questionSuffixFollowsTheSubject() {
        // The suffix is chosen by subject id, and a null id gets the same suffix as the angle
        // subject.
        assertEquals("面積は？", QAU.getQuestionSuffix("quizqaangles_area"))
        assertEquals("いくつ？", QAU.getQuestionSuffix("quizqaangles_sequence"))
        assertEquals("なん度？", QAU.getQuestionSuffix("quizqaangles_angle"))
        assertEquals("なん度？", QAU.getQuestionSuffix(null))
    }
}
