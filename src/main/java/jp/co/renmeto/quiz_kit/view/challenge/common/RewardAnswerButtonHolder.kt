package jp.co.renmeto.quiz_kit.view.challenge.common

import android.app.Activity
import android.view.View

import ads.RewardedAd

/**
 * The answer button: the answer shows once the rewarded ad has given its reward.
 */
class RewardAnswerButtonHolder(private val questionContentViewHolder: QuestionContentViewHolder, buttonID: Int) {
    init {
        questionContentViewHolder.view.findViewById<View>(buttonID).setOnClickListener { button ->
            RewardedAd.show(button.context as Activity) { questionContentViewHolder.isShowAnswer = true }
        }
    }

    fun onSetQuestion() {
        questionContentViewHolder.isShowAnswer = false
    }
}
