package jp.co.renmeto.quiz_kit.model.challenge.common

import jp.co.renmeto.quiz_kit.model.question.AnswerKind
import jp.co.renmeto.quiz_kit.model.question.Question
import jp.co.renmeto.quiz_kit.model.question.UserChoice
import jp.co.renmeto.quiz_kit.model.study.Quiz
import jp.co.renmeto.quiz_kit.model.study.QuizCategory

/**
 * One run through the quiz's questions, in order.
 */
class Challenge(val quiz: Quiz) {
    private var index = 0
    private val userChoices = ArrayList<UserChoice>()

    val quizCategory: QuizCategory
        get() = quiz.quizCategory

    val currentQuestion: Question
        get() = quiz.questions[index]

    val isLastChallenge: Boolean
        get() = index == quiz.questions.size - 1

    val isAllMaru: Boolean
        get() = userChoices.all { it.answerKind == AnswerKind.MARU }

    fun answer(userChoice: UserChoice) {
        userChoices.add(userChoice)
    }

    fun next() {
        ++index
    }
}
