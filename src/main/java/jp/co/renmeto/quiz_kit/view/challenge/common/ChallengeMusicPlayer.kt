package jp.co.renmeto.quiz_kit.view.challenge.common

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.question.AnswerKind

class ChallengeMusicPlayer {
    fun playQuestionResult(answerKind: AnswerKind) {
        GR.instance().oggSoundPlayer.play(
            if (answerKind == AnswerKind.MARU) R.raw.qk_challenge_question_answer_maru else R.raw.qk_challenge_question_answer_batsu)
    }
}
