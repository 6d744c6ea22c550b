/*
 * Plays the first Angles quiz through the real challenge screen. It has two questions with answers
 * 45 and 60, judged once the typed digits fill the answer. The tests move the main looper by hand:
 * 200 ms to reach the judgement, then 1000 ms more to go on to the next question or finish the
 * stage. They also check that clearing is stored on the quiz and in preferences, and how Question
 * judges a typed string.
 */
package jp.co.renmeto.quiz_kit

import android.view.View

import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.question.AnswerKind

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import provider.QuizKitProvider

@RunWith(RobolectricTestRunner::class)
class ChallengeTest : AppTestSupport() {
    @Test
    fun answeringEveryQuestionClearsTheStageAndOpensTheNextQuiz() {
        val list = openList()
        val challenge = openFirstQuiz(list.get())
        // The answer 45 has two digits, and the output starts as two masked slots.
        assertEquals("??", challenge.text(R.id.qk_challenge_question_user_output))

        challenge.type("45")
        // The second digit completes the answer, and the right result shows after 200 ms with the
        // answer as its content.
        idleFor(200)

        assertEquals("GREAT!", challenge.text(R.id.qk_challenge_question_result_effect_text))
        assertEquals("45", challenge.text(R.id.qk_challenge_question_result_content))
        assertTrue(wasPlayed(R.raw.qk_challenge_question_answer_maru))
        idleFor(1000)
        // After another 1000 ms, the second question is current and the result panel is gone.
        assertEquals("quizqaangles_angle_1_1_2", challenge.challenge.currentQuestion.id)
        assertEquals(View.GONE, challenge.findViewById<View>(R.id.qk_challenge_question_result).visibility)

        challenge.type("60")
        idleFor(200)

        // A right answer on the last question shows STAGE CLEAR! instead of GREAT!, and 1000 ms
        // later the screen finishes.
        assertEquals("STAGE CLEAR!", challenge.text(R.id.qk_challenge_question_result_effect_text))
        idleFor(1000)
        assertTrue(challenge.isFinishing)
        // Clearing is stored both on the Quiz object and in preferences, under qk_manten_count_
        // followed by the quiz id.
        assertEquals(1, QuizKitProvider.findQuiz("quizqaangles_angle_1_1").mantenCount)
        assertEquals(1, GR.preferences(challenge).getInt("qk_manten_count_quizqaangles_angle_1_1", 0))
        // The list shows the unlocked second quiz only after it is paused and resumed.
        list.pause().resume()
        val second = list.get().listView.buttons[1]!!
        assertTrue(second.isEnabled)
        assertEquals(View.VISIBLE, second.visibility)
    }

    @Test
    fun wrongFullAnswerIsWipedAfter200msWithNoResult() {
        val challenge = openFirstQuiz()

        // 54 fills both slots but is wrong. After 200 ms the slots reset, no result panel shows,
        // no right-answer sound plays, and the same question stays current.
        challenge.type("54")
        assertEquals("54", challenge.text(R.id.qk_challenge_question_user_output))
        idleFor(200)

        assertEquals("??", challenge.text(R.id.qk_challenge_question_user_output))
        assertEquals(View.GONE, challenge.findViewById<View>(R.id.qk_challenge_question_result).visibility)
        assertFalse(wasPlayed(R.raw.qk_challenge_question_answer_maru))
        assertEquals("quizqaangles_angle_1_1_1", challenge.challenge.currentQuestion.id)
    }

    @Test
    fun typedDigitsFillTheMaskedSlotsLeftToRight() {
        // The first question of Sequences is 2, 5, 8, 11, ... 14.
        val challenge = openFirstQuiz(openList(R.id.qk_qa_study_sequence).get())
        assertEquals("??", challenge.text(R.id.qk_challenge_question_user_output))

        // One digit does not complete the two-digit answer 14, so only the digit is shown and the
        // key sound plays.
        challenge.type("1")

        assertEquals("?1", challenge.text(R.id.qk_challenge_question_user_output))
        assertTrue(wasPlayed(R.raw.qk_challenge_user_io_button_input))
    }

    @Test
    fun questionJudgesOnlyTheWholeAnswerAsRight() {
        // Only the exact string is right. A prefix of the answer or the answer with an extra digit
        // gives BATSU.
        val question = QuizKitProvider.findQuestion("quizqaangles_sequence_2_2_1")

        assertEquals(AnswerKind.MARU, question.answerForString("162"))
        assertEquals(AnswerKind.BATSU, question.answerForString("16"))
        assertEquals(AnswerKind.BATSU, question.answerForString("1620"))
    }
}
