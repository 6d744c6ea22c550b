package jp.co.renmeto.quiz_kit.model.study

import jp.co.renmeto.quiz_kit.model.style.QKStyle

/**
 * quizzes builds the category's quizzes, which refer back to this category.
 */
class QuizCategory(val id: String, val name: String, val qkStyle: QKStyle, quizzes: (QuizCategory) -> List<Quiz>) {
    val quizzes = Quizzes(quizzes(this))
    val awardCertificate = AwardCertificate(this)
}
