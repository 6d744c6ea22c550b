/*
 * Tests the challenge list reached from a subject button. It covers which of the 20 level slots
 * are open, locked or hidden, the four-by-five grid under the prev, certificate and next buttons,
 * paging between categories, the certificate dialog, and starting a challenge. Progress is set by
 * writing mantenCount on quizzes found through QuizKitProvider. The list is then paused and
 * resumed so that it reads the new counts.
 */
package jp.co.renmeto.quiz_kit

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import jp.co.renmeto.quiz_kit.view.study.ClickLocker

import navigation.AwardCertificateNavigator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import provider.QuizKitProvider

@RunWith(RobolectricTestRunner::class)
class ChallengeListTest : AppTestSupport() {
    /**
     * !! fails the test when the dialog has no view with that id.
     */
    private fun text(dialog: AlertDialog, id: Int) = dialog.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun firstQuizIsOpenSecondLockedAndEmptySlotsHidden() {
        // Triangles holds two quizzes, and none is cleared yet. Slot 0 is open with the
        // question-mark image, while slot 1 is hidden behind a lock with no image. performClick
        // returning false means no click listener ran.
        val list = openList().get()
        val view = list.listView

        assertEquals("Angles: Triangles", list.title)
        assertEquals(View.VISIBLE, view.buttons[0]!!.visibility)
        assertEquals(R.drawable.qk_qa_hatena, shadowOf(view.lockViews[0]!!.drawable).createdFromResId)
        assertEquals(View.INVISIBLE, view.buttons[1]!!.visibility)
        assertFalse(view.buttons[1]!!.performClick())
        assertEquals(View.VISIBLE, view.lockViews[1]!!.visibility)
        assertNull(view.lockViews[1]!!.drawable)
        // Slots 2 to 19 lie beyond the category's two quizzes, so both the button and the lock are
        // hidden.
        for (i in 2 until 20) {
            assertEquals(View.INVISIBLE, view.buttons[i]!!.visibility)
            assertEquals(View.INVISIBLE, view.lockViews[i]!!.visibility)
        }
    }

    @Test
    fun levelsLieInFourColumnsAndFiveRowsUnderTheActionButtons() {
        val view = openList().get().listView

        // Layout is forced at 1000 x 1400 so positions can be compared without a real window.
        view.layout(0, 0, 1000, 1400)

        val buttons = view.buttons.map { it!! }
        for (i in buttons.indices) {
            // Worked check for slot 9: it shares the left edge of slot 9 % 4 = 1 and the top of
            // slot 9 / 4 * 4 = 8, the first slot of its row. Each lock view sits at its button's
            // top.
            assertEquals(buttons[i % 4].left, buttons[i].left)
            assertEquals(buttons[i / 4 * 4].top, buttons[i].top)
            assertEquals(buttons[i].top, view.lockViews[i]!!.top)
        }
        // Strict less-than demands a gap between neighbouring columns and between rows, not just
        // edges that touch.
        assertTrue(buttons.take(4).zipWithNext().all { (a, b) -> a.right < b.left })
        assertTrue(buttons.filterIndexed { i, _ -> i % 4 == 0 }.zipWithNext().all { (a, b) -> a.bottom < b.top })
        // The top bar lines up with the grid: prev over column 0, the certificate button spanning
        // columns 1 and 2, and next over column 3, above the first row.
        assertEquals(buttons[0].left, view.prevButton.left)
        assertEquals(buttons[1].left, view.awardCertificateButton.left)
        assertEquals(buttons[2].right, view.awardCertificateButton.right)
        assertEquals(buttons[3].left, view.nextButton.left)
        assertTrue(view.nextButton.bottom < buttons[3].top)
    }

    @Test
    fun clearingTheFirstQuizOpensTheSecondWhenTheListReturns() {
        val controller = openList()
        val view = controller.get().listView

        // A mantenCount of 1 on the first Triangles quiz marks it cleared. Pause and resume make
        // the list show it.
        QuizKitProvider.findQuiz("quizqaangles_angle_1_1").mantenCount = 1
        controller.pause().resume()

        // Once the first quiz is cleared, its lock image goes away, and slot 1 becomes a visible,
        // enabled button with the question-mark image.
        assertEquals(View.INVISIBLE, view.lockViews[0]!!.visibility)
        assertEquals(View.VISIBLE, view.buttons[1]!!.visibility)
        assertTrue(view.buttons[1]!!.isEnabled)
        assertEquals(R.drawable.qk_qa_hatena, shadowOf(view.lockViews[1]!!.drawable).createdFromResId)
    }

    @Test
    fun prevAndNextMoveBetweenCategoriesAndHideAtTheEnds() {
        val list = openList().get()
        val view = list.listView
        assertEquals(View.INVISIBLE, view.prevButton.visibility)

        // One step reaches Lines, the last Angles category, so next hides and prev shows; the step
        // also plays the button sound.
        view.nextButton.performClick()

        assertEquals("Angles: Lines", list.title)
        assertEquals(View.VISIBLE, view.prevButton.visibility)
        assertEquals(View.INVISIBLE, view.nextButton.visibility)
        assertTrue(wasPlayed(R.raw.qk_app_button))

        view.prevButton.performClick()

        assertEquals("Angles: Triangles", list.title)
        assertEquals(View.VISIBLE, view.nextButton.visibility)
    }

    @Test
    fun certificateButtonShowsItsTitleAndOpensTheCertificate() {
        val list = openList().get()
        val button = list.listView.awardCertificateButton
        assertEquals("Certificate", button.text.toString())

        button.performClick()

        // getLatestDialog returns the dialog shown most recently in this test.
        val certificate = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(certificate.isShowing)
        assertEquals("Angles: Triangles", text(certificate, androidx.appcompat.R.id.alertTitle))
        // 0 of the category's 2 quizzes are cleared, which gives the not-awarded text and the
        // failure sound.
        assertEquals("Cleared 0 / 2\nNot awarded yet", text(certificate, android.R.id.message))
        assertTrue(wasPlayed(R.raw.qk_award_certificate_failed))
    }

    @Test
    fun certificateOfACategoryWithEveryQuizClearedIsAwarded() {
        // Any count above zero counts as cleared. The second quiz has 2 and still adds just one,
        // giving 2 / 2 and the awarded sound.
        QuizKitProvider.findQuiz("quizqaangles_angle_1_1").mantenCount = 1
        QuizKitProvider.findQuiz("quizqaangles_angle_1_2").mantenCount = 2
        val list = openList().get()

        list.listView.awardCertificateButton.performClick()

        val certificate = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Cleared 2 / 2\nCertificate awarded!", text(certificate, android.R.id.message))
        assertTrue(wasPlayed(R.raw.qk_award_certificate))
    }

    @Test
    fun certificateDoesNotOpenWhileTheClickLockerIsLockedAndUnlocksWhenClosed() {
        val list = openList().get()
        val locker = ClickLocker()
        // A locked locker makes open return at once, with no dialog and no sound.
        locker.lock()

        AwardCertificateNavigator.open(list, QuizKitProvider.findQuiz("quizqaangles_angle_1_1").quizCategory.awardCertificate, false, true, false, locker)
        assertNull(ShadowDialog.getLatestDialog())

        locker.unlock()
        // After unlocking, open locks the locker again and keeps it locked while the dialog is up.
        AwardCertificateNavigator.open(list, QuizKitProvider.findQuiz("quizqaangles_angle_1_1").quizCategory.awardCertificate, false, true, false, locker)
        ShadowDialog.getLatestDialog().dismiss()
        // Dialog delivers its dismiss listener through the main looper, so idling is needed before
        // that listener unlocks the locker.
        shadowOf(list.mainLooper).idle()
        // The same lock() that made open return early now succeeds, which shows that dismissing
        // the dialog unlocked the locker.
        assertTrue(locker.lock())
    }

    @Test
    fun tappingAnOpenQuizStartsItsChallenge() {
        val list = openList().get()

        // Passing the list in keeps this list as the activity whose started intent is followed.
        val challenge = openFirstQuiz(list).challenge
        assertEquals("quizqaangles_angle_1_1", challenge.quiz.id)
        assertNotNull(challenge.currentQuestion)
    }
}
