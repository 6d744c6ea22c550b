/*
 * Sets up the flexible-question variant of the button challenge screen. It overrides four members
 * of ButtonQuestionChallengeActivityBuilder and inherits every other factory from it. The
 * overrides supply the effect flag, a music player built from fixed flags, the shared default
 * result generator, and a content holder that renders into the question description view.
 */
package jp.co.renmeto.quiz_kit.view.challenge.builder

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.view.challenge.button.FlexibleQuestionContentViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeMusicPlayer
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionContentViewHolder
import resultcontent.QuestionResultContentGenerator
import resultcontent.QuestionResultContentGenerators

open class ButtonFlexibleQuestionChallengeActivityBuilder : ButtonQuestionChallengeActivityBuilder() {
    override val isQuestionEffectViewShowOnlyMaru: Boolean
        get() = false

    override fun buildChallengeMusicPlayer(challengeActivity: ChallengeActivity): ChallengeMusicPlayer {
        // Builds a new player on each call from two constant positional flags. It ignores the
        // activity and does not start from the parent's player.
        return ChallengeMusicPlayer(true, false)
    }

    override fun buildQuestionResultContentGenerator(challengeActivity: ChallengeActivity): QuestionResultContentGenerator {
        // Returns the shared DEFAULT generator rather than building a new one, so every activity
        // built here uses the same instance.
        return QuestionResultContentGenerators.DEFAULT
    }

    override fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder {
        return FlexibleQuestionContentViewHolder(challengeActivity, R.id.qk_challenge_question_description)
    }
}
