/*
 * Shows the per-question result screen for survival mode on top of the drill result holder, adding
 * a round caption, a blinking level-up effect and a game-over banner. show() lets the parent draw
 * the result and then fills in the round caption from the challenge status. showOnAutoNext()
 * either plays the level-up blink and calls next() when it ends, or hands off to the parent.
 * showChallengeResult() slides the game-over banner down over 3 s, pulses it, and posts the
 * did-finish notice 4 s after it starts. The caption and banner views are looked up once from the
 * inflated layout and may be null.
 */
package jp.co.renmeto.quiz_kit.service.survival

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView

import com.qwerjk.better_text.MagicTextView

import java.util.Locale

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.challenge.common.Challenge
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.question.AnswerKind
import jp.co.renmeto.quiz_kit.model.question.UserChoice
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.view.drill.activity.DrillQuestionResultViewHolder

import questionresult.QuestionResultOptions

import util.DimensionHelper
import util.QKRunnable

/**
 * Passes the survival result layout, standard result options and the effect holder to the drill
 * parent; the 500 and 0 are forwarded as given.
 */
class SurvivalQuestionResultViewHolder(
    challengeActivity: ChallengeActivity,
    questionResultEffectViewHolder: QuestionResultEffectViewHolder
): DrillQuestionResultViewHolder(challengeActivity, R.layout.qk_challenge_survival_question_result,
    QuestionResultOptions.standard(), questionResultEffectViewHolder, 500, 0)
{
    override fun onChallengeStart(challenge: Challenge) {
        // Hides the game-over banner at each challenge start.
        gameOverView?.visibility = View.INVISIBLE
    }

    override fun show(challenge: Challenge, userChoice: UserChoice)
    {
        super.show(challenge, userChoice)

        // Finished challenges clear the caption with null; round 3 entered with a diff round of 1
        // shows "ROUND 3\nReady?"; any other case, such as round 2 at index 4, shows "ROUND 2\n4 /
        // 10", with the total fixed at 10.
        val roundText =
            if (challenge.isFinish) {
                null
            } else if (challenge.status.round > 1) {
                val roundDiff = challenge.diff
                if (roundDiff != null && roundDiff.round == 1) {
                    String.format(Locale.JAPAN, "ROUND %d\nReady?", challenge.status.round)
                } else {
                    String.format(Locale.JAPAN, "ROUND %d\n%d / %d", challenge.status.round, challenge.status.index, 10)
                }
            } else {
                String.format(Locale.JAPAN, "ROUND %d\n%d / %d", challenge.status.round, challenge.status.index, 10)
            }
        roundTextView?.text = roundText
    }

    override fun showChallengeResult(challenge: Challenge)
    {
        setQuestion(challenge, null)

        // Tells listeners the result is about to show; the matching did-finish notice is sent
        // later by mNotifyChallengeResultRunnable.
        notifyOnQuestionResultViewHolderWillFinishShowChallengeResult()

        view?.visibility = View.VISIBLE
        hideEffectView()

        // The banner slides from one view height above its laid-out place (0 when the height is
        // unknown) down to it over 3 s, then pulses; the did-finish notice is posted for 4 s, one
        // second after the slide ends.
        gameOverView?.let { go ->
            // アニメーションで表示
            ObjectAnimator.ofFloat(go, View.TRANSLATION_Y, -(view?.height?.toFloat()?: 0.0f), 0.0f).apply {
                duration = 3000L
                addListener(ShowChallengeResultListener(go))
            }.start()
        }

        // 結果表示の完了を通知
        challengeActivity.postQKRunnable(mNotifyChallengeResultRunnable, 4000)
    }

    override fun showOnAutoNext(challenge: Challenge, answer: AnswerKind)
    {
        val roundDiff = challenge.diff
        // A positive round in the diff means the round went up; the level-up effect runs only
        // while the challenge is still going, and otherwise the parent's auto-next runs.
        if ((roundDiff?.round ?: 0) > 0 && !challenge.isFinish)
        {
            // レベルアップ演出
            roundTextView?.alpha = 1.0f
            GR.i().play(challengeActivity, R.raw.qk_challenge_level_up)

            roundTextView?.let { rtv ->
                ObjectAnimator.ofFloat(rtv, View.ALPHA, 1.0f, 0.6f).apply {
                    duration = 250
                    // Repeat count 5 in reverse mode gives 6 passes of 250 ms, which is 1.5 s,
                    // with 5 repeat callbacks.
                    repeatCount = 5
                    repeatMode = ValueAnimator.REVERSE

                    // Resets the shared counter so each level-up starts at 0. On the repeats the
                    // counter is 0, 1, 2, 3 and 4, so the tick plays on 0, 2 and 4, three times.
                    animationCount = 0

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            // Moves on only after the blinking ends.
                            next()
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            if (animationCount % 2 == 0) {
                                GR.i().oggSoundPlayer.play(R.raw.qk_challenge_tick)
                            }
                            animationCount++
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })

                }.start()
            }
        } else {
            super.showOnAutoNext(challenge, answer)
        }
    }

    private class ShowChallengeResultListener(
        private val gameOverView: MagicTextView
    ): Animator.AnimatorListener
    {
        override fun onAnimationEnd(animation: Animator) {
            // Scales about the center from 1.0 to 1.05; 6 reversing passes of 250 ms end back at
            // the original size.
            ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 250
                repeatCount = 5
                repeatMode = ValueAnimator.REVERSE
            }.also { gameOverView.startAnimation(it) }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }

    /**
     * Posted from showChallengeResult with a 4000 ms delay.
     */
    private val mNotifyChallengeResultRunnable = object: QKRunnable()
    {
        override fun qkRun() {
            notifyOnQuestionResultViewHolderDidFinishShowChallengeResult()
        }
    }

    /**
     * Counts repeat callbacks of the current level-up animation; it is reset before each one
     * starts.
     */
    var animationCount = 0

    val roundTextView = view?.findViewById<TextView>(R.id.qk_challenge_survival_question_result_round)
    /**
     * Found once when the holder is built; it stays null when there is no view.
     */
    val gameOverView = view?.findViewById<MagicTextView>(R.id.qk_challenge_survival_question_result_game_over)?.also {
        it.f(DimensionHelper.dpToPx(2), Color.WHITE)
    }
}
