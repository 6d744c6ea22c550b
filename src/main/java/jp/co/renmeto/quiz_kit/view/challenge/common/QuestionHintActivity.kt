package jp.co.renmeto.quiz_kit.view.challenge.common

import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat

import intents.QuestionIntentHelper

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.question.Question
import jp.co.renmeto.quiz_kit.model.style.QKStyle
import jp.co.renmeto.quiz_kit.view.common.activity.CommonActivity

/**
 * Shows the hint of the question in the intent, in the colour of the style in the intent.
 */
class QuestionHintActivity : CommonActivity() {
    private lateinit var question: Question
    private var qkStyle: QKStyle? = null

    override val layoutResID: Int
        get() = R.layout.qk_question_hint

    override fun qkStyle() = qkStyle

    override fun setObjectsOnCreate() {
        question = QuestionIntentHelper.get(intent)
        @Suppress("DEPRECATION")
        qkStyle = intent.getSerializableExtra(EXTRA_QK_THEME) as QKStyle?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.qk_challenge_hint)
        findViewById<TextView>(R.id.qk_question_hint_text).apply {
            text = question.hint
            qkStyle?.let { setTextColor(ContextCompat.getColor(context, it.primaryColorResID)) }
        }
    }

    companion object {
        const val EXTRA_QK_THEME = "jp.co.renmeto.quiz_kit.qk_theme"
    }
}
