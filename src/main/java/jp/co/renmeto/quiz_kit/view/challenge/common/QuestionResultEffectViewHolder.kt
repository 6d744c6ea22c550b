package jp.co.renmeto.quiz_kit.view.challenge.common

import android.view.LayoutInflater
import android.view.View

import jp.co.renmeto.quiz_kit.model.challenge.common.Challenge
import jp.co.renmeto.quiz_kit.model.question.Question
import jp.co.renmeto.quiz_kit.model.question.UserChoice

/**
 * The effect shown over the question when it has been answered.
 */
abstract class QuestionResultEffectViewHolder(challengeActivity: ChallengeActivity, layoutResID: Int) {
    val view: View = LayoutInflater.from(challengeActivity).inflate(layoutResID, null)

    abstract fun setIsManualNext(isManualNext: Boolean)
    abstract fun onSetQuestion(challengeActivity: ChallengeActivity, challenge: Challenge, question: Question?)
    abstract fun showEffect(challenge: Challenge, userChoice: UserChoice)

    abstract val nextButton: View?
    abstract val questionShareButton: View?
    abstract val questionMicrophoneButton: View?
}
