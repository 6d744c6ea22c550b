package jp.co.renmeto.quiz_kit.view.challenge.common

import android.view.View
import android.widget.Button

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.common.GR

/**
 * The hint button, shown when the question content has a hint function.
 */
class HintQuestionBarButtonItem : QuestionBarButtonItem() {
    override fun bind(button: Button, questionContentViewHolder: QuestionContentViewHolder) {
        button.setText(R.string.qk_challenge_hint)
        button.visibility = if (questionContentViewHolder.hasHintFunction) View.VISIBLE else View.GONE
        button.setOnClickListener {
            GR.instance().oggSoundPlayer.play(R.raw.qk_challenge_hint)
            questionContentViewHolder.isShowHint = true
        }
    }
}
