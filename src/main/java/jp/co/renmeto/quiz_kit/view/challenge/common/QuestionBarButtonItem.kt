package jp.co.renmeto.quiz_kit.view.challenge.common

import android.widget.Button

/**
 * What the button on the challenge bar does for the question content.
 */
abstract class QuestionBarButtonItem {
    abstract fun bind(button: Button, questionContentViewHolder: QuestionContentViewHolder)
}
