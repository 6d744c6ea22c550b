package jp.co.renmeto.quiz_kit.challenge.builder

import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeMusicPlayer
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionBarButtonItem
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.result.BaseChallengeResultViewHolder

import resultcontent.QuestionResultContentGenerator
import resultcontent.QuestionResultContentGenerators

/**
 * Builds the parts of a ChallengeActivity for one question type.
 */
abstract class DefaultChallengeActivityBuilder {
    open val questionResultContentGenerator: QuestionResultContentGenerator = QuestionResultContentGenerators.DEFAULT

    abstract fun buildChallengeMusicPlayer(challengeActivity: ChallengeActivity): ChallengeMusicPlayer

    abstract fun buildChallengeResultViewHolder(challengeActivity: ChallengeActivity): BaseChallengeResultViewHolder?

    abstract fun buildQuestionBarButtonItem(challengeActivity: ChallengeActivity): QuestionBarButtonItem

    abstract fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder

    abstract fun buildQuestionResultEffectViewHolder(challengeActivity: ChallengeActivity): QuestionResultEffectViewHolder

    /**
     * The result view holder takes the effect holder, so that one is built first.
     */
    abstract fun buildQuestionResultViewHolder(challengeActivity: ChallengeActivity, questionResultEffectViewHolder: QuestionResultEffectViewHolder): QuestionResultViewHolder
}
