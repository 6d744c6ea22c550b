package intents

import android.content.Intent

import jp.co.renmeto.quiz_kit.model.question.Question

import provider.QuizKitProvider

/**
 * A question travels in an intent by its id.
 */
object QuestionIntentHelper {
    private const val EXTRA_QUESTION_ID = "jp.co.renmeto.quiz_kit.question_id"

    fun put(intent: Intent, question: Question) {
        intent.putExtra(EXTRA_QUESTION_ID, question.id)
    }

    fun get(intent: Intent): Question = QuizKitProvider.findQuestion(intent.getStringExtra(EXTRA_QUESTION_ID))
}
