package resultcontent

import jp.co.renmeto.quiz_kit.model.question.Question

/**
 * The text shown with the result of an answer.
 */
fun interface QuestionResultContentGenerator {
    fun generate(question: Question): String
}
