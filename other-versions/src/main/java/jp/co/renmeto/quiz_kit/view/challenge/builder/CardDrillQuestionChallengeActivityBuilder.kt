/*
 * Configures the card-drill challenge screen on top of DefaultChallengeActivityBuilder. Each
 * override either adjusts the parent's object or builds a card-drill specific one. The content
 * holder inflates a card layout and embeds a description view from the overridable
 * createQuestionDescriptionView. The result effect shows a small OK/NG icon pinned to the
 * top-right corner. Only playQuestionResultOnlyMaru is changed on the inherited music player.
 */
package jp.co.renmeto.quiz_kit.view.challenge.builder

import android.content.Context
import android.widget.RelativeLayout
import contentview.LayoutQuestionContentViewHolder
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.view.challenge.card_drill.CardDrillQuestionDescriptionView
import jp.co.renmeto.quiz_kit.view.challenge.common.AnswerQuestionBarButtonItem
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeMusicPlayer
import jp.co.renmeto.quiz_kit.view.challenge.common.IconQuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionBarButtonItem
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionDescriptionView
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionResultEffectViewHolder
import resultcontent.ChallengeQuestionResultContentGenerator
import resultcontent.QuestionResultContentGenerator

open class CardDrillQuestionChallengeActivityBuilder : DefaultChallengeActivityBuilder() {
    override val isQuestionEffectViewShowOnlyMaru: Boolean = false

    override fun buildChallengeMusicPlayer(challengeActivity: ChallengeActivity): ChallengeMusicPlayer {
        // Keeps all of the parent's player settings and flips only playQuestionResultOnlyMaru, so
        // any later change to the parent's player carries through here.
        return super.buildChallengeMusicPlayer(challengeActivity).apply {
            playQuestionResultOnlyMaru = true
        }
    }

    override fun buildQuestionResultContentGenerator(challengeActivity: ChallengeActivity): QuestionResultContentGenerator {
        // The bookmark flag comes from bookmarksEnabled for this activity, so the result content
        // follows whatever that method decides for the current challenge.
        return ChallengeQuestionResultContentGenerator(challengeActivity.challenge, bookmarksEnabled(challengeActivity))
    }

    override fun buildQuestionContentViewHolder(challengeActivity: ChallengeActivity): QuestionContentViewHolder {
        // The description view is created fresh on every call through
        // createQuestionDescriptionView, so subclasses can swap it without touching this method.
        return LayoutQuestionContentViewHolder(challengeActivity, R.layout.qk_challenge_card_drill_question_content, createQuestionDescriptionView(challengeActivity), 0)
    }

    override fun buildQuestionBarButtonItem(challengeActivity: ChallengeActivity): QuestionBarButtonItem {
        return AnswerQuestionBarButtonItem()
    }

    override fun buildQuestionResultEffectViewHolder(challengeActivity: ChallengeActivity): QuestionResultEffectViewHolder {
        // The three booleans are positional constructor flags of
        // IconQuestionResultEffectViewHolder, and their meaning is defined there.
        return IconQuestionResultEffectViewHolder(challengeActivity, false, true, true).apply {
            setOKNGIcon(true)
            // Replaces the icon's layout params with a square of qk_button_size_s on each side. It
            // then anchors that square to the parent's top and right edges.
            iconImageView.layoutParams = RelativeLayout.LayoutParams(challengeActivity.resources.getDimensionPixelSize(R.dimen.qk_button_size_s), challengeActivity.resources.getDimensionPixelSize(R.dimen.qk_button_size_s)).also { p ->
                p.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                val p2 = challengeActivity.resources.getDimensionPixelSize(R.dimen.qk_padding_s)
                // Only the top and right margins get qk_padding_s, which insets the icon from the
                // corner it is anchored to.
                p.setMargins(0, p2, p2, 0)
            }
        }
    }

    /**
     * This is the hook subclasses override to supply a different description view for the card
     * layout.
     */
    protected open fun createQuestionDescriptionView(context: Context): QuestionDescriptionView {
        return CardDrillQuestionDescriptionView(context)
    }
}
