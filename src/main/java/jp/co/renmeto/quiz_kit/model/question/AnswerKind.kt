package jp.co.renmeto.quiz_kit.model.question

enum class AnswerKind {
    /** 正解 */
    MARU,

    /** 不正解 */
    BATSU
}
