package jp.co.renmeto.quiz_kit.challenge.builder

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.e
import jp.co.renmeto.quiz_kit.challenge.h
import jp.co.renmeto.quiz_kit.challenge.o
import jp.co.renmeto.quiz_kit.challenge.qa.QAU
import jp.co.renmeto.quiz_kit.style.QKStyle

class QAQuestionChallengeActivityBuilder : DefaultChallengeActivityBuilder() {

    override fun buildChallengeMusicPlayer(challengeActivity: ChallengeActivity): e {

        // The challengeActivity argument is ignored, and the player comes from j.a().
        return jp.co.renmeto.quiz_kit.challenge.qa.a_2.j.a()
    }

    override fun buildChallengeResultViewHolder(challengeActivity: ChallengeActivity): jp.co.renmeto.quiz_kit.challenge.result.c? {
        // This question type has no challenge result view holder. The nullable return means
        // callers must handle null.
        return null
    }

    override fun buildQuestionBarButtonItem(challengeActivity: ChallengeActivity): o {
        return h()
    }

    override fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder {
        // The labels come from QAU.d.a(), and the share button id is passed along with them.
        val shareLabels = QAU.d.a()
        val qkStyle: QKStyle = challengeActivity.r().quizCategory.qkStyle
        return jp.co.renmeto.quiz_kit.challenge.qa.b_2(challengeActivity, shareLabels, true, R.id.qk_challenge_question_share_button, qkStyle)
    }

    override fun buildQuestionResultEffectViewHolder(challengeActivity: ChallengeActivity): QuestionResultEffectViewHolder {
        // Uses the same category style as the content holder, so both views follow one QKStyle.
        val qkStyle: QKStyle = challengeActivity.r().quizCategory.qkStyle
        return jp.co.renmeto.quiz_kit.challenge.qa.c(challengeActivity, qkStyle)
    }

    override fun buildQuestionResultViewHolder(challengeActivity: ChallengeActivity, questionResultEffectViewHolder: QuestionResultEffectViewHolder): QuestionResultViewHolder {
        // Uses b_2 directly instead of an anonymous subclass overriding a. It passes 1000, 1000 to
        // the two extra constructor parameters.
        return jp.co.renmeto.quiz_kit.component.app_type.drill.activity.b_2(challengeActivity, questionResultContentGenerator, questionResultEffectViewHolder, 1000, 1000)
    }
}
