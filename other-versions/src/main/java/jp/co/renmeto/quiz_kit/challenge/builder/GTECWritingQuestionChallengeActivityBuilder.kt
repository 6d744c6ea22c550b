/*
 * Sets up the challenge screen for one question style. It extends
 * Button2QuestionChallengeActivityBuilder and replaces three of its build steps: the instruction
 * presenter, the result content generator and the result view holder. The result view holder
 * passes the builder's questionResultContentGenerator both to its b_2 base and to the d it
 * creates, so both of them use one generator.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.d0.e
import jp.co.renmeto.quiz_kit.challenge.d0.g
import jp.co.renmeto.quiz_kit.challenge.html.d
import jp.co.renmeto.quiz_kit.challenge.html_mc.j
import jp.co.renmeto.quiz_kit.model.challenge.Challenge

class GTECWritingQuestionChallengeActivityBuilder : Button2QuestionChallengeActivityBuilder() {


    /**
     * Returns a new html.c, the same presenter type that MCQuestionChallengeActivityBuilder
     * returns. The activity argument is not used.
     */
    override fun buildChallengeInstructionPresenter(challengeActivity: ChallengeActivity): jp.co.renmeto.quiz_kit.challenge.c0.a_2 {
        return jp.co.renmeto.quiz_kit.challenge.html.c()
    }

    override fun buildQuestionResultContentGenerator(challengeActivity: ChallengeActivity): e {

        // The challenge comes from challengeActivity.r(). It is combined with the flag from
        // bookmarksEnabled, which is not defined in this class, and both are passed to g.
        val challenge: Challenge = challengeActivity.r()
        val bookmarksEnabled = this.bookmarksEnabled(challengeActivity)

        return g(challenge, bookmarksEnabled)
    }

    /**
     * Wraps the result view in an anonymous b_2 subclass. Its a method builds a d, attaches it to
     * parent and returns it.
     */
    override fun buildQuestionResultViewHolder(challengeActivity: ChallengeActivity, questionResultEffectViewHolder: QuestionResultEffectViewHolder): QuestionResultViewHolder {
        return object : jp.co.renmeto.quiz_kit.component.app_type.drill.activity.b_2(challengeActivity, questionResultContentGenerator, questionResultEffectViewHolder) {
            override fun a(context: Context, parent: ViewGroup): jp.co.renmeto.quiz_kit.challenge.c {
                // The outer this makes the builder's property the source of the generator, not any
                // b_2 member with the same name. This builder calls b on j.c(context), whereas the
                // HTML multiple-choice and Korean word builders call a.
                val resultViewHolder = d(challengeActivity, this@GTECWritingQuestionChallengeActivityBuilder.questionResultContentGenerator, j.c(context).b(challengeActivity))
                val marginBottom = context.resources.getDimensionPixelSize(R.dimen.qk_challenge_question_result_answer_layout_marginBottom)
                val marginLeftRight = context.resources.getDimensionPixelSize(R.dimen.qk_challenge_question_result_answer_layout_marginLeftRight)
                // Height 0 with weight 1 lets the view take the leftover space along the main axis
                // when parent is a vertical LinearLayout. The top margin is 0, so the view sits
                // directly under the previous child.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
                params.setMargins(marginLeftRight, 0, marginLeftRight, marginBottom)
                parent.addView(resultViewHolder.view, params)
                // The background colour is resolved from the qk_theme_menu_background resource
                // through ContextCompat for this context.
                resultViewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.qk_theme_menu_background))
                return resultViewHolder
            }
        }
    }
}
