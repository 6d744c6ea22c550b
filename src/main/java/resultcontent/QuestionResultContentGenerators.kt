/*
 * Named ready-made generators for wherever a QuestionResultContentGenerator is asked for.
 */
package resultcontent

object QuestionResultContentGenerators {
    /** The question's answer. */
    val DEFAULT = QuestionResultContentGenerator { question -> question.answer }
}
