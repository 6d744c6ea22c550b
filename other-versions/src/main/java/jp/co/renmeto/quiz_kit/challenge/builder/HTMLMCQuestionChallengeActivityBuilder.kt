/*
 * Sets up challenge screens for HTML multiple-choice questions on top of
 * DefaultChallengeActivityBuilder. It supplies the content view, result content generator, result
 * effect view, result view and survival parameter. The effect view is built from two values read
 * from questionResultContentGenerator, so that generator has to exist before the effect view is
 * built. The result view goes into the effect view's own RelativeLayout, not into the parent
 * passed to it. The class is open: ShikakuQuestionChallengeActivityBuilder keeps all of this and
 * swaps only the generator.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.d0.e
import jp.co.renmeto.quiz_kit.challenge.html.d
import jp.co.renmeto.quiz_kit.challenge.html_mc.f
import jp.co.renmeto.quiz_kit.challenge.html_mc.g
import jp.co.renmeto.quiz_kit.challenge.html_mc.h
import jp.co.renmeto.quiz_kit.challenge.html_mc.i
import jp.co.renmeto.quiz_kit.challenge.html_mc.j
import jp.co.renmeto.quiz_kit.model.QuizCategory

open class HTMLMCQuestionChallengeActivityBuilder : DefaultChallengeActivityBuilder() {


    /**
     * Passed unchanged to i when the effect view is built. MCQuestionChallengeActivityBuilder also
     * sets it to false.
     */
    override val isQuestionEffectViewShowOnlyMaru = false
    override fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder {
        return g(challengeActivity)
    }

    override fun buildQuestionResultContentGenerator(challengeActivity: ChallengeActivity): e {
        return h()
    }

    override fun buildQuestionResultEffectViewHolder(challengeActivity: ChallengeActivity): QuestionResultEffectViewHolder {
        // Reads c() and b() from questionResultContentGenerator at build time, so the generator
        // has to be set before this method is called.
        return i(challengeActivity, R.layout.qk_challenge_html_mc_icon_question_result_effect, isQuestionEffectViewShowOnlyMaru, questionResultContentGenerator.c(), questionResultContentGenerator.b())
    }

    override fun buildQuestionResultViewHolder(challengeActivity: ChallengeActivity, questionResultEffectViewHolder: QuestionResultEffectViewHolder): QuestionResultViewHolder {
        // The cast throws ClassCastException if d() returns anything other than a RelativeLayout.
        // The layout is fetched once, when the holder is built, not on each call of a.
        val relativeLayout = questionResultEffectViewHolder.d() as RelativeLayout
        return object : jp.co.renmeto.quiz_kit.component.app_type.drill.activity.b_2(challengeActivity, questionResultContentGenerator, questionResultEffectViewHolder) {

            override fun a(context: Context, parent: ViewGroup): jp.co.renmeto.quiz_kit.challenge.c {
                // An f is built with the builder's generator and with a from j.c(context), and is
                // held through the type d.
                val resultViewHolder: d = f(challengeActivity, this@HTMLMCQuestionChallengeActivityBuilder.questionResultContentGenerator, j.c(context).a(challengeActivity))
                // Height 0, together with the BELOW and ABOVE rules, makes the view stretch to
                // fill exactly the space between those two views. The parent argument is ignored.
                // Child index 1 puts the view right after the layout's first child in drawing
                // order.
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0)
                params.addRule(RelativeLayout.BELOW, R.id.qk_challenge_question_index)
                params.addRule(RelativeLayout.ABOVE, R.id.qk_challenge_question_user_input)
                // Placed between the question index and the user input area
                relativeLayout.addView(resultViewHolder.view, 1, params)
                return resultViewHolder
            }
        }
    }

    /**
     * Description-type categories get b_2.i and all others get b_2.h.
     * MCQuestionChallengeActivityBuilder uses the same rule.
     */
    override fun survivalChallengeParam(quizCategory: QuizCategory): jp.co.renmeto.quiz_kit.component.challenge.survival.model.b_2 {
        return if (quizCategory.questionType.isDescription) jp.co.renmeto.quiz_kit.component.challenge.survival.model.b_2.i else jp.co.renmeto.quiz_kit.component.challenge.survival.model.b_2.h
    }
}
