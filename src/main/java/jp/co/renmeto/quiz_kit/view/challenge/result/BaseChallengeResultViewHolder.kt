package jp.co.renmeto.quiz_kit.view.challenge.result

import jp.co.renmeto.quiz_kit.model.challenge.common.Challenge
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity

/**
 * The screen shown when a challenge ends, for builders that have one.
 */
abstract class BaseChallengeResultViewHolder(protected val challengeActivity: ChallengeActivity) {
    abstract fun showChallengeResult(challenge: Challenge)
}
