package jp.co.renmeto.quiz_kit.model.study

import jp.co.renmeto.quiz_kit.model.question.Question

import provider.QuizKitProvider

class Quiz(val id: String, val name: String, val quizCategory: QuizCategory, val questions: List<Question>) {
    /**
     * How many times every question of this quiz was answered right in one challenge. Saved.
     */
    var mantenCount: Int
        get() = QuizKitProvider.preferences().getInt(KEY_MANTEN_COUNT + id, 0)
        set(value) = QuizKitProvider.preferences().edit().putInt(KEY_MANTEN_COUNT + id, value).apply()

    companion object {
        private const val KEY_MANTEN_COUNT = "qk_manten_count_"
    }
}
