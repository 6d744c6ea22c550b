/*
 * Tests the challenge screen's tools on the first Angles quiz: clearing, the hint screen, showing
 * the answer, and sharing an image of the question. Handwriting is checked by drawing the
 * TegakiView onto a bitmap canvas and asking Robolectric's shadow canvas which path was drawn. The
 * share test runs with native graphics so that the PNG it writes holds real pixels, which the test
 * reads back.
 */
package jp.co.renmeto.quiz_kit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.io.File

import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionHintActivity
import jp.co.renmeto.quiz_kit.view.common.component.TegakiView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ChallengeToolsTest : AppTestSupport() {
    /**
     * The view draws a path even when it holds no strokes, so index 0 always exists here. Blank
     * means that path is empty.
     */
    private fun TegakiView.isBlank(): Boolean {
        val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        draw(canvas)
        return shadowOf(canvas).getDrawnPath(0).isEmpty
    }

    @Test
    fun clearButtonWipesTypedDigitsAndHandwriting() {
        val challenge = openFirstQuiz()
        val tegaki = challenge.findViewById<TegakiView>(R.id.qk_challenge_question_tegaki)
        // A down at (10, 10) and a move to (40, 30), 10 ms apart, leave one stroke.
        tegaki.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        tegaki.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40f, 30f, 0))
        // A digit is typed as well, so the clear button has both the input and the drawing to
        // undo.
        challenge.type("4")
        assertFalse(tegaki.isBlank())

        click(challenge, R.id.qk_challenge_question_clear_button)

        assertEquals("??", challenge.text(R.id.qk_challenge_question_user_output))
        assertTrue(tegaki.isBlank())
        assertTrue(wasPlayed(R.raw.qk_challenge_tegaki_user_clear))
    }

    @Test
    fun hintButtonOpensTheQuestionsHintInTheStylesColour() {
        val challenge = openFirstQuiz()
        assertEquals("Hint", challenge.text(R.id.qk_challenge_question_bar_button))

        click(challenge, R.id.qk_challenge_question_bar_button)

        // questionContentViewHolder is private and is read through reflection, so renaming that
        // field breaks this test.
        val content = ChallengeActivity::class.java.getDeclaredField("questionContentViewHolder")
            .apply { isAccessible = true }.get(challenge) as QuestionContentViewHolder
        assertTrue(content.isShowHint)
        // The hint text is the question's hint from the quiz data, coloured with qk_primary_color,
        // the same colour that QAStyle gives buttons.
        val hint = next(challenge, QuestionHintActivity::class.java).get().findViewById<TextView>(R.id.qk_question_hint_text)
        assertEquals("The three angles of a triangle add up to 180 degrees.", hint.text.toString())
        assertEquals(ContextCompat.getColor(challenge, R.color.qk_primary_color), hint.currentTextColor)
        assertTrue(wasPlayed(R.raw.qk_challenge_hint))
    }

    @Test
    fun answerButtonShowsTheAnswerUntilTheNextQuestion() {
        val challenge = openFirstQuiz()

        click(challenge, R.id.qk_challenge_question_answer_button)

        // The answer shows with an Ans. prefix. After a right answer and 200 plus 1000 ms, the
        // next question starts with it emptied, and the button then shows 60, the second answer.
        assertEquals("Ans.45", challenge.text(R.id.qk_challenge_question_answer))
        assertTrue(wasPlayed(R.raw.qk_challenge_show_answer))
        challenge.type("45")
        idleFor(200)
        idleFor(1000)
        assertEquals("", challenge.text(R.id.qk_challenge_question_answer))
        click(challenge, R.id.qk_challenge_question_answer_button)
        assertEquals("Ans.60", challenge.text(R.id.qk_challenge_question_answer))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareButtonSharesTheQuestionImageThroughAChooser() {
        val challenge = openFirstQuiz()

        click(challenge, R.id.qk_challenge_question_share_button)

        // Sharing goes through a chooser, and the actual send intent is carried inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(challenge).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", share.type)
        @Suppress("DEPRECATION")
        val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared URI ends in share/question.png, the same file that is read from cacheDir
        // below.
        assertEquals("content://jp.co.renmeto.quiz_kit.fileprovider/share/question.png", image.toString())
        // The description wraps onto more than one line in the band above the image (its top at 270),
        // and no letter reaches either side.
        val bytes = File(challenge.cacheDir, "share/question.png").readBytes()
        val png = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Text rows are rows above 270 that hold any pixel other than black. Their span must
        // exceed a tenth of the width; for a 1080-pixel-wide image that is more than 108 rows.
        val textRows = (0 until 270).filter { y -> (0 until png.width).any { png.getPixel(it, y) != Color.BLACK } }
        assertTrue(textRows.last() - textRows.first() > png.width / 10)
        // Each text row has black in its first and last column, which is how the test shows that
        // no letter touches either edge.
        assertTrue(textRows.all { y -> png.getPixel(0, y) == Color.BLACK && png.getPixel(png.width - 1, y) == Color.BLACK })
    }
}
