package jp.co.renmeto.quiz_kit.model.question

class UserChoice(val question: Question, val answerKind: AnswerKind, val text: String)
