/*
 * Provides the base setup for multiple-choice challenge screens. It supplies an HTML instruction
 * presenter, an mc.e content view, an h result generator built from the activity's challenge, and
 * a survival parameter chosen by question type. The class is open:
 * KoreanWordQuestionChallengeActivityBuilder overrides the content view and the generator and
 * keeps the rest.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.challenge.d0.h
import jp.co.renmeto.quiz_kit.challenge.mc.e
import jp.co.renmeto.quiz_kit.model.QuizCategory

open class MCQuestionChallengeActivityBuilder : DefaultChallengeActivityBuilder(), ChallengeActivityBuilderInterface {

    override val isQuestionEffectViewShowOnlyMaru = false

    override fun buildChallengeInstructionPresenter(challengeActivity: ChallengeActivity): jp.co.renmeto.quiz_kit.challenge.c0.a_2 {
        return jp.co.renmeto.quiz_kit.challenge.html.c()
    }

    override fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder {
        return e(challengeActivity)
    }

    override fun buildQuestionResultContentGenerator(challengeActivity: ChallengeActivity): jp.co.renmeto.quiz_kit.challenge.d0.e {
        // The challenge is read from challengeActivity.r() each time this runs.
        return h(challengeActivity.r())
    }

    override fun survivalChallengeParam(quizCategory: QuizCategory): jp.co.renmeto.quiz_kit.component.challenge.survival.model.b_2 {
        // Description-type categories map to b_2.i, all others to b_2.h.
        return if (quizCategory.questionType.isDescription) jp.co.renmeto.quiz_kit.component.challenge.survival.model.b_2.i else jp.co.renmeto.quiz_kit.component.challenge.survival.model.b_2.h
    }

}
