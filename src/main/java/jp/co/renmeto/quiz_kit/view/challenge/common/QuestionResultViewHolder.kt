package jp.co.renmeto.quiz_kit.view.challenge.common

import jp.co.renmeto.quiz_kit.model.challenge.common.Challenge
import jp.co.renmeto.quiz_kit.model.question.UserChoice

/**
 * Shows the result of an answer, then moves the challenge on.
 */
abstract class QuestionResultViewHolder(protected val challengeActivity: ChallengeActivity) {
    abstract fun show(challenge: Challenge, userChoice: UserChoice)

    protected fun next() {
        challengeActivity.next()
    }
}
