/*
 * Sets up challenge screens for one word-question style. It extends
 * MCQuestionChallengeActivityBuilder and replaces the content view, the result content generator
 * and the result view. The instruction presenter, the survival parameter and
 * isQuestionEffectViewShowOnlyMaru come from the parent unchanged. The result view is a d added to
 * the parent given to a, with its height, weight and margins read from dimension and integer
 * resources.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.challenge.d0.e
import jp.co.renmeto.quiz_kit.challenge.html.d
import jp.co.renmeto.quiz_kit.challenge.html_mc.j
import jp.co.renmeto.quiz_kit.challenge.html_mc.l
import jp.co.renmeto.quiz_kit.util.U

class KoreanWordQuestionChallengeActivityBuilder : MCQuestionChallengeActivityBuilder() {
    override fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder {
        // l is given the activity and false. The parent builder instead gives only the activity to
        // mc.e.
        return l(challengeActivity, false)
    }

    override fun buildQuestionResultContentGenerator(challengeActivity: ChallengeActivity): e {
        // Replaces the parent's h, which was built from challengeActivity.r(); d0.c takes no
        // arguments.
        return jp.co.renmeto.quiz_kit.challenge.d0.c()
    }

    override fun buildQuestionResultViewHolder(challengeActivity: ChallengeActivity, questionResultEffectViewHolder: QuestionResultEffectViewHolder): QuestionResultViewHolder {
        return object : jp.co.renmeto.quiz_kit.component.app_type.drill.activity.b_2(challengeActivity, questionResultContentGenerator, questionResultEffectViewHolder) {

            override fun a(context: Context, parent: ViewGroup): jp.co.renmeto.quiz_kit.challenge.c {
                // The construction matches the HTML multiple-choice builder, except that the view
                // built here is a d rather than an f.
                val resultViewHolder = d(challengeActivity, this@KoreanWordQuestionChallengeActivityBuilder.questionResultContentGenerator, j.c(context).a(challengeActivity))
                val height = context.resources.getDimensionPixelSize(R.dimen.qk_challenge_question_result_answer_layout_height)
                val marginBottom = context.resources.getDimensionPixelSize(R.dimen.qk_challenge_question_result_answer_layout_marginBottom)
                val marginLeftRight = context.resources.getDimensionPixelSize(R.dimen.qk_challenge_question_result_answer_layout_marginLeftRight)
                val weight = context.resources.getInteger(R.integer.qk_challenge_question_result_answer_layout_weight)

                // The integer weight is converted to a float for LayoutParams. With a resource
                // height of 0 and a positive weight, the view fills the leftover space; with a
                // fixed height and weight 0, it stays at that height.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height, weight.toFloat())
                // The top margin is U.UI.p, where the other builders use 0.
                params.setMargins(marginLeftRight, U.UI.p, marginLeftRight, marginBottom)
                parent.addView(resultViewHolder.view, params)
                return resultViewHolder
            }
        }
    }
}
