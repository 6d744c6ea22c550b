package jp.co.renmeto.quiz_kit.model.question

/**
 * imagePath is a path under assets/.
 */
class Question(val id: String, val description: String, val answer: String, val imagePath: String, val hint: String) {
    fun answerForString(string: String): AnswerKind = if (string == answer) AnswerKind.MARU else AnswerKind.BATSU
}
