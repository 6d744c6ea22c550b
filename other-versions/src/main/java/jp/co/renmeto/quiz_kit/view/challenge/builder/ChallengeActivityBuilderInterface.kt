/*
 * Declares the contract a challenge screen builder must meet, on top of ChallengeBuilderConfig.
 * Most members are factories that take the ChallengeActivity and return one collaborator, such as
 * the content holder, the bar buttons, the timer, the music player, and the result and effect
 * holders. The rest are flags and resource IDs that tune the screen. The result view holder
 * factory takes an already built effect holder, so that holder must be created first.
 */
package jp.co.renmeto.quiz_kit.view.challenge.builder

import builderconfig.ChallengeBuilderConfig
import instruction.ChallengeInstructionPresenter
import jp.co.renmeto.quiz_kit.model.challenge.survival.SurvivalChallengeParam
import jp.co.renmeto.quiz_kit.model.study.QuizCategory
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeMusicPlayer
import jp.co.renmeto.quiz_kit.view.challenge.common.LeftQuestionBarButtonItem
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionBarButtonItem
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionCellViewRenderer
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionResultViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionTimerInterface
import jp.co.renmeto.quiz_kit.view.challenge.result.ChallengeResultPromoter
import jp.co.renmeto.quiz_kit.view.challenge.result.BaseChallengeResultViewHolder
import resultcontent.QuestionResultContentGenerator

/**
 * Implementations must also satisfy everything ChallengeBuilderConfig declares.
 */
interface ChallengeActivityBuilderInterface : ChallengeBuilderConfig {
    fun beforeBuild(activity: ChallengeActivity)

    fun afterBuild(activity: ChallengeActivity)

    fun bookmarksEnabled(activity: ChallengeActivity): Boolean

    /**
     * The return type is nullable, so callers must handle a category that has no survival
     * parameters.
     */
    fun survivalChallengeParam(quizCategory: QuizCategory): SurvivalChallengeParam?

    val questionResultContentGenerator: QuestionResultContentGenerator

    /**
     * The returned presenter is not nullable, so every implementation must supply one.
     */
    fun buildChallengeInstructionPresenter(activity: ChallengeActivity): ChallengeInstructionPresenter

    fun buildQuestionContentViewHolder(activity: ChallengeActivity): QuestionContentViewHolder

    fun buildQuestionBarButtonItem(activity: ChallengeActivity): QuestionBarButtonItem

    fun buildLeftQuestionBarButtonItem(activity: ChallengeActivity): LeftQuestionBarButtonItem

    fun buildQuestionCellViewRenderer(activity: ChallengeActivity): QuestionCellViewRenderer

    /**
     * The delegates parameter is an untyped List<*>, so the timer implementation decides what
     * element types it accepts.
     */
    fun buildQuestionTimer(activity: ChallengeActivity, delegates: List<*>): QuestionTimerInterface

    fun buildChallengeMusicPlayer(activity: ChallengeActivity): ChallengeMusicPlayer

    fun buildChallengeResultViewHolder(activity: ChallengeActivity): BaseChallengeResultViewHolder

    /**
     * The return type is nullable, so a builder may supply no result promoter at all.
     */
    fun buildChallengeResultPromoter(activity: ChallengeActivity): ChallengeResultPromoter?

    fun buildQuestionResultEffectViewHolder(activity: ChallengeActivity): QuestionResultEffectViewHolder

    /**
     * This takes the effect holder returned by buildQuestionResultEffectViewHolder, so that
     * factory has to run before this one.
     */
    fun buildQuestionResultViewHolder(activity: ChallengeActivity, questionResultEffectViewHolder: QuestionResultEffectViewHolder): QuestionResultViewHolder

    fun hasBanner(): Boolean

    fun canAnswerToMaru(): Boolean

    /**
     * Returns an Android resource ID as a plain Int, with nothing here to check that it is valid.
     */
    fun getChallengeDescriptionResID(): Int

    fun getChallengeHelpImageResID(): Int

    /**
     * Unlike the other flags, this is declared as a property, so implementations may back it with
     * a stored value.
     */
    val needsPendingQuestion: Boolean

    fun isDaimon(): Boolean

    fun isSpecialQuizEnabled(): Boolean

    fun isBookmarksQuizEnabled(): Boolean
}
