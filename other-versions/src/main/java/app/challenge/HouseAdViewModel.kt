/*
 * Turns an AppHouseAd into a challenge-list cell and reports it to analytics. Construction logs
 * one impression event under a prefix chosen by isTop and builds a placeholder quiz from the ad's
 * title and banner image. Selecting the cell logs a click under the same prefix, plays the select
 * sound and asks the ad to promote itself.
 */
package app.challenge

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.core.QuizKitProvider
import app.util.DimensionHelper
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.ad.AppHouseAd
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.common.VirtualTextImageQuiz
import jp.co.renmeto.quiz_kit.model.study.QuizCategory
import jp.co.renmeto.quiz_kit.view.study.ClickLocker
import jp.co.renmeto.quiz_kit.view.study.activity.HouseAdCellRenderer
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModel
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModelCellRenderer

abstract class HouseAdViewModel protected constructor(context: Context, quizCategory: QuizCategory, private val houseAd: AppHouseAd, isTop: Boolean, clickLocker: ClickLocker) : QKViewModel(clickLocker) {
    /*
     * メンバ変数.
     */
    private val quiz: VirtualTextImageQuiz
    private val trackingPrefix: String

    init {
        // The event label is the prefix, a slash and the ad's id, for example challenge_list/top/
        // followed by impId.
        trackingPrefix = if (isTop) "challenge_list/top" else "challenge_list/bottom"
        QuizKitProvider.analyticsTracker().trackEvent(context, "house_ad", trackingPrefix + "/" + houseAd.impId)
        quiz = VirtualTextImageQuiz(quizCategory, houseAd.getTitle(true), houseAd.bannerResourceId)
    }

    override fun createCellRenderer(): QKViewModelCellRenderer {
        return HouseAdCellRenderer(R.drawable.qk_challenge_list_ad_cell_background, R.layout.qk_challenge_list_text_image_cell, R.color.qk_challenge_list_special_cell_text_color, DimensionHelper.cellSize())
    }

    override fun onSelected(activity: FragmentActivity) {
        QuizKitProvider.analyticsTracker().trackEvent(activity, "house_ad", trackingPrefix + "/" + houseAd.clickId)
        GR.instance().oggSoundPlayer.play(QuizKitProvider.soundConfig().selectQuizResID())
        // When promote returns false the click lock is released; otherwise the lock stays held.
        if (!houseAd.promote(activity)) {
            clickLocker.unlock()
        }
    }

    override fun getQuiz(): VirtualTextImageQuiz {
        return quiz
    }
}
