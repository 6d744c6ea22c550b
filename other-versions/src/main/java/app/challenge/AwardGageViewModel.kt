/*
 * Shows a challenge category's progress as a list cell: a gauge, a cleared/total count and a
 * trophy that turns active once every question is cleared. AwardGageViewModel hands the category
 * and the action callback to its CellRenderer. On every bind the renderer reads both counts and
 * uses one equality test to switch each view between an in-progress look and a completed look. The
 * same action runs from the trophy button and, while questions remain, from selecting the cell.
 */
package app.challenge

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.common.VirtualTextImageQuiz
import jp.co.renmeto.quiz_kit.model.study.QuizCategory
import jp.co.renmeto.quiz_kit.view.drill.component.GageView
import jp.co.renmeto.quiz_kit.view.drill.component.TrophyCircleView
import jp.co.renmeto.quiz_kit.view.study.ClickLocker
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModel
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModelCellRenderer

class AwardGageViewModel(private val quizCategory: QuizCategory, private val action: () -> Unit, clickLocker: ClickLocker)
    : QKViewModel(clickLocker) {
    /*
     * メンバ変数.
     */
    private val quiz =
        VirtualTextImageQuiz(quizCategory, "", 0)

    override fun createCellRenderer(): QKViewModelCellRenderer {
        return CellRenderer(quizCategory, action)
    }

    override fun onSelected(activity: FragmentActivity) {
        // Selecting the cell runs the action only while some questions remain uncleared; else only
        // the click lock is released. The trophy button's own listener runs it regardless.
        if (quizCategory.questionsCount != quizCategory.clearedQuestionsCount) {
            action.invoke()
        } else {
            clickLocker.unlock()
        }
    }

    override fun getQuiz(): VirtualTextImageQuiz {
        return quiz
    }

    private class CellRenderer(private val quizCategory: QuizCategory, private val action: () -> Unit)
        : QKViewModelCellRenderer {
        /**
         * Caches the five child views of the inflated layout; createView stores it as the view's
         * tag and bindView reads it back from there.
         */
        private class ViewHolder(view: View) {
            val gageView: GageView = view.findViewById(R.id.gageView)
            val textView: TextView = view.findViewById<TextView>(R.id.text_view)
            val trophyButton: View = view.findViewById(R.id.trophyButtonView)
            val trophyIcon: ImageView = view.findViewById(R.id.trophyIconView)
            val trophyCircle: TrophyCircleView = view.findViewById(R.id.trophyCircleView)
        }

        /**
         * Turns the trophy circle from 360 to 0 degrees about its centre at constant speed, one
         * full turn per 15 seconds, forever. This single instance is shared by every view this
         * renderer binds.
         */
        private val spinAnimation = RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = LinearInterpolator()
            duration = 15000
            repeatCount = Animation.INFINITE
        }

        /**
         * Scales the trophy button between full size and 95% about its centre in 200 ms runs after
         * a 700 ms start offset, repeating forever with every other run reversed; like the spin,
         * one instance serves all bound views.
         */
        private val pulseAnimation = ScaleAnimation(1f, 0.95f, 1f, 0.95f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = CycleInterpolator(0.1f)
            duration = 200
            startOffset = 700
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        /**
         * The clicked view is not used; every click just runs the action.
         */
        private fun handleClick(view: View) {
            action.invoke()
        }

        override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
            val view = inflater.inflate(R.layout.qk_challenge_award_gage, parent, false)
            view.setTag(ViewHolder(view))
            return view
        }

        /**
         * Recomputes the whole look from the category's current counts on each bind. For example,
         * 3 cleared of 10 shows "3 / 10" in faint black, hides the circle and leaves the icon
         * black at alpha 0x3F. With 10 of 10 it hides the text, shows and spins the circle, tints
         * the icon red at full alpha with qk_padding_l on all sides, and starts the button pulse.
         */
        override fun bindView(view: View, viewModel: QKViewModel, position: Int) {
            val holder = view.tag as ViewHolder
            val questionsCount = quizCategory.questionsCount
            val clearedQuestionsCount = quizCategory.clearedQuestionsCount
            val isChallengedComplete = (questionsCount == clearedQuestionsCount)
            holder.gageView.update(questionsCount, clearedQuestionsCount)
            holder.textView.apply {
                text = "$clearedQuestionsCount / $questionsCount"
                setTextColor(Color.BLACK)
                alpha = 0.25f
                visibility = if (isChallengedComplete) View.INVISIBLE else View.VISIBLE
            }
            holder.trophyCircle.apply {
                visibility = if (isChallengedComplete) View.VISIBLE else View.INVISIBLE
                if (isChallengedComplete) {
                    startAnimation(spinAnimation)
                }
            }
            holder.trophyIcon.apply {
                imageTintList = ColorStateList.valueOf(if (isChallengedComplete) Color.RED else Color.BLACK)
                imageAlpha = if (isChallengedComplete) 0xFF else 0x3F
                if (isChallengedComplete) {
                    val padding = view.context.resources.getDimension(R.dimen.qk_padding_l).toInt()
                    setPadding(padding, padding, padding, padding)
                }
            }
            holder.trophyButton.apply {
                // A fresh listener is set on every bind, so a reused view always calls this
                // renderer's action.
                setOnClickListener { handleClick(it) }
                if (isChallengedComplete) {
                    startAnimation(pulseAnimation)
                }
            }
        }
    }
}
