package jp.co.renmeto.quiz_kit.view.drill.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.challenge.common.Challenge
import jp.co.renmeto.quiz_kit.model.question.AnswerKind
import jp.co.renmeto.quiz_kit.model.question.UserChoice
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionResultViewHolder

import resultcontent.QuestionResultContentGenerator

/**
 * Shows the effect and the result content over the question, then goes on to the next question
 * after the delay for a right or a wrong answer.
 */
open class DrillQuestionResultViewHolder(
    challengeActivity: ChallengeActivity,
    private val questionResultContentGenerator: QuestionResultContentGenerator,
    private val questionResultEffectViewHolder: QuestionResultEffectViewHolder,
    private val maruNextDelayMillis: Int,
    private val batsuNextDelayMillis: Int
) : QuestionResultViewHolder(challengeActivity) {
    private val resultView: View = challengeActivity.findViewById(R.id.qk_challenge_question_result)
    private val resultContentText: TextView = challengeActivity.findViewById(R.id.qk_challenge_question_result_content)
    private val handler = Handler(Looper.getMainLooper())

    override fun show(challenge: Challenge, userChoice: UserChoice) {
        questionResultEffectViewHolder.showEffect(challenge, userChoice)
        resultContentText.text = questionResultContentGenerator.generate(userChoice.question)
        resultView.visibility = View.VISIBLE
        val delay = if (userChoice.answerKind == AnswerKind.MARU) maruNextDelayMillis else batsuNextDelayMillis
        handler.postDelayed({
            resultView.visibility = View.GONE
            next()
        }, delay.toLong())
    }
}
