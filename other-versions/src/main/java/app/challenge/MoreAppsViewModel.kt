/*
 * Adds a fixed "more apps" cell to the challenge list that opens the more-apps feature.
 * Construction logs an impression event and builds a placeholder quiz from a string resource and a
 * developer image. Selecting the cell logs the click, plays the select sound and passes pageName
 * and screenNameParam on to MoreAppsFeature.open.
 */
package app.challenge

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.core.QuizKitProvider
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.common.VirtualTextImageQuiz
import jp.co.renmeto.quiz_kit.model.feature.MoreAppsFeature
import jp.co.renmeto.quiz_kit.model.study.QuizCategory
import jp.co.renmeto.quiz_kit.view.study.ClickLocker
import jp.co.renmeto.quiz_kit.view.study.activity.HouseAdCellRenderer
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModel
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModelCellRenderer

class MoreAppsViewModel(context: Context, quizCategory: QuizCategory, clickLocker: ClickLocker, private val pageName: String, private val screenNameParam: String)
    : QKViewModel(clickLocker, true, R.string.qk_more_apps_cell_text_offline_prompt_message) {
    /*
     * メンバ変数.
     */
    private val quiz: VirtualTextImageQuiz

    init {
        // Logged once each time a MoreAppsViewModel is constructed; the renderer itself logs
        // nothing when binding.
        QuizKitProvider.analyticsTracker().trackEvent(context, "house_ad", "challenge_list/top/more_apps/imp")
        quiz = VirtualTextImageQuiz(quizCategory, context.getString(R.string.qk_more_apps_cell_text), R.drawable.qk_challenge_list_developer_more_apps)
    }

    override fun createCellRenderer(): QKViewModelCellRenderer {
        return HouseAdCellRenderer(
            R.drawable.qk_challenge_list_more_apps_developer_cell_background,
            R.layout.qk_challenge_list_more_apps_cell,
            R.color.qk_challenge_list_special_cell_text_color)
    }

    /**
     * Both event labels are fixed to the top slot wherever the cell sits. Nothing here calls
     * clickLocker.unlock().
     */
    override fun onSelected(activity: FragmentActivity) {
        QuizKitProvider.analyticsTracker().trackEvent(activity, "house_ad", "challenge_list/top/more_apps/click")
        GR.instance().oggSoundPlayer.play(QuizKitProvider.soundConfig().selectQuizResID())
        MoreAppsFeature.open(activity, pageName, screenNameParam)
    }

    override fun getQuiz(): VirtualTextImageQuiz {
        return quiz
    }
}
