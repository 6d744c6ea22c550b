package jp.co.renmeto.quiz_kit.model.study

import android.content.Context

import jp.co.renmeto.quiz_kit.R

/**
 * A category's certificate is awarded once every quiz in it has been cleared.
 */
class AwardCertificate(val quizCategory: QuizCategory) {
    val clearedQuizzesCount: Int
        get() = quizCategory.quizzes.count { it.mantenCount > 0 }

    val isAwarded: Boolean
        get() = clearedQuizzesCount == quizCategory.quizzes.size

    fun getCellTitleMessage(context: Context): String = context.getString(R.string.qk_award_certificate_cell_title)
}
