/*
 * Sets up challenge screens for QA questions on top of DefaultChallengeActivityBuilder. The
 * content view and the effect view both take the QKStyle of the activity's quiz category, so they
 * are styled from one source. No challenge result view is built, and a hint button fills the
 * question bar. The result view is a DrillQuestionResultViewHolder that receives the builder's
 * questionResultContentGenerator and the effect view passed in.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeMusicPlayer
import jp.co.renmeto.quiz_kit.view.challenge.common.HintQuestionBarButtonItem
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionBarButtonItem
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.qa.QAU
import jp.co.renmeto.quiz_kit.view.challenge.result.BaseChallengeResultViewHolder
import jp.co.renmeto.quiz_kit.view.drill.activity.DrillQuestionResultViewHolder
import jp.co.renmeto.quiz_kit.model.style.QKStyle

import qa.view.QaQuestionContentHolder
import qa.view.QaQuestionResultEffectHolder

class QAQuestionChallengeActivityBuilder : DefaultChallengeActivityBuilder() {

    override fun buildChallengeMusicPlayer(challengeActivity: ChallengeActivity): ChallengeMusicPlayer {

        // The challengeActivity argument is ignored, and the player is a plain ChallengeMusicPlayer.
        return ChallengeMusicPlayer()
    }

    /**
     * Always returns null, so QA screens get no challenge result view.
     */
    override fun buildChallengeResultViewHolder(challengeActivity: ChallengeActivity): BaseChallengeResultViewHolder? {
        return null
    }

    override fun buildQuestionBarButtonItem(challengeActivity: ChallengeActivity): QuestionBarButtonItem {
        // Creates a new HintQuestionBarButtonItem on each call; the activity is not used.
        return HintQuestionBarButtonItem()
    }

    override fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder {
        // The labels come from QAU.getDigitLabels(), and the share button id is passed along with them.
        val digitLabels = QAU.getDigitLabels()
        // The style is looked up through challenge.quizCategory on each build, not cached.
        // buildQuestionResultEffectViewHolder repeats the same lookup, so both holders get the
        // same style.
        val qkStyle: QKStyle = challengeActivity.challenge.quizCategory.qkStyle
        return QaQuestionContentHolder(challengeActivity, digitLabels, true, R.id.qk_challenge_question_share_button, qkStyle)
    }

    override fun buildQuestionResultEffectViewHolder(challengeActivity: ChallengeActivity): QuestionResultEffectViewHolder {
        val qkStyle: QKStyle = challengeActivity.challenge.quizCategory.qkStyle
        // Only the activity and the style are passed. Unlike the HTML builders, nothing is read
        // from questionResultContentGenerator here.
        return QaQuestionResultEffectHolder(challengeActivity, qkStyle)
    }

    /**
     * The questionResultEffectViewHolder passed in is handed on unchanged, so the result view
     * works with that same effect view.
     */
    override fun buildQuestionResultViewHolder(challengeActivity: ChallengeActivity, questionResultEffectViewHolder: QuestionResultEffectViewHolder): QuestionResultViewHolder {
        // The next question comes 1000 ms after a right answer, and 1000 ms after a wrong one.
        return DrillQuestionResultViewHolder(challengeActivity, questionResultContentGenerator, questionResultEffectViewHolder, 1000, 1000)
    }
}
