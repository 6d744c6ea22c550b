package jp.co.renmeto.quiz_kit.model.study

class Quizzes(quizzes: List<Quiz>) : List<Quiz> by quizzes {
    /**
     * The quiz before the given one, or null for the first quiz.
     */
    fun getPrevOf(quiz: Quiz): Quiz? = getOrNull(indexOf(quiz) - 1)
}
