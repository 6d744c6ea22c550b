/*
 * Shows a one-line verdict after each answered question. A correct answer shows "STAGE CLEAR!" on
 * the last challenge and "GREAT!" otherwise, and any other result empties the label. The label
 * background uses the theme's primary color from init. The manual-next and question-setup hooks do
 * nothing, and this holder offers no next, share or microphone button.
 */
package qa.view

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.challenge.common.Challenge
import jp.co.renmeto.quiz_kit.model.question.AnswerKind
import jp.co.renmeto.quiz_kit.model.question.Question
import jp.co.renmeto.quiz_kit.model.question.UserChoice
import jp.co.renmeto.quiz_kit.model.style.QKStyle
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionResultEffectViewHolder

/**
 * QA正解不正解エフェクトViewHolder
 */
class QaQuestionResultEffectHolder(challengeActivity: ChallengeActivity, theme: QKStyle) :
    QuestionResultEffectViewHolder(
    challengeActivity, R.layout.qk_challenge_qa_question_result_effect) {
    private val resultText: TextView = view.findViewById(R.id.qk_challenge_question_result_effect_text)

    init {
        resultText.setBackgroundColor(ContextCompat.getColor(challengeActivity, theme.primaryColorResID))
    }

    override fun setIsManualNext(isManualNext: Boolean) {}
    override fun onSetQuestion(challengeActivity: ChallengeActivity, challenge: Challenge, question: Question?
    ) {}

    /**
     * Only MARU gives text; every other answer kind clears the label instead of showing a miss
     * message.
     */
    override fun showEffect(challenge: Challenge, userChoice: UserChoice) {
        if (userChoice.answerKind == AnswerKind.MARU) {
            if (challenge.isLastChallenge) {
                resultText.text = "STAGE CLEAR!"
            } else {
                resultText.text = "GREAT!"
            }
        } else {
            resultText.text = ""
        }
    }

    /**
     * These overrides return null, so none of the three buttons exists for this effect.
     */
    override val nextButton: View?
        get() = null
    override val questionShareButton: View?
        get() = null
    override val questionMicrophoneButton: View?
        get() = null

}
