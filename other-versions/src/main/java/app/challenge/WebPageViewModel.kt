/*
 * Adds a challenge-list cell that opens a web page named in the app's string resources. Its
 * placeholder quiz takes its title from a string resource and uses image id 0. WebPageCellRenderer
 * draws it with a set background and title colour.
 */
package app.challenge

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.core.QuizKitProvider
import app.core.WebPageOpener
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.common.VirtualTextImageQuiz
import jp.co.renmeto.quiz_kit.model.study.QuizCategory
import jp.co.renmeto.quiz_kit.view.study.ClickLocker
import jp.co.renmeto.quiz_kit.view.study.activity.WebPageCellRenderer
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModel
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModelCellRenderer

class WebPageViewModel(context: Context, quizCategory: QuizCategory, clickLocker: ClickLocker)
    : QKViewModel(clickLocker, true, R.string.qk_connect_to_the_internet_to_open) {
    /*
     * メンバ変数.
     */
    private val quiz: VirtualTextImageQuiz

    init {
        quiz = VirtualTextImageQuiz(quizCategory, context.getString(R.string.qk_feature_affliated_web_page_web_page_button_title), 0)
    }
    override fun createCellRenderer(): QKViewModelCellRenderer {
        return WebPageCellRenderer(
            R.drawable.qk_challenge_list_affilated_web_page_background,
            R.color.qk_feature_affliated_web_page_web_page_title_color
        )
    }

    /**
     * Plays the study-object select sound rather than the quiz one used by the other cells here.
     * It then reads the URL from resources at click time and hands it to WebPageOpener; no
     * analytics event is logged and the click lock is not released here.
     */
    override fun onSelected(activity: FragmentActivity) {
        GR.instance().oggSoundPlayer.play(QuizKitProvider.soundConfig().selectStudyObjectResID())
        val url = activity.getString(R.string.qk_feature_affliated_web_page_web_page_url)
        WebPageOpener.openUrl(activity, url)

    }

    override fun getQuiz(): VirtualTextImageQuiz {
        return quiz
    }

}
