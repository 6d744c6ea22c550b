/*
 * Puts an already built ad View into the challenge list as a cell. The view model supplies a
 * placeholder quiz with an empty title and image id 0. Its renderer hands back the given ad view
 * unchanged, and selecting the cell does nothing but release the click lock.
 */
package app.challenge

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import jp.co.renmeto.quiz_kit.model.common.VirtualTextImageQuiz
import jp.co.renmeto.quiz_kit.model.study.QuizCategory
import jp.co.renmeto.quiz_kit.view.study.ClickLocker
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModel
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModelCellRenderer

abstract class AdViewModel(private val activity: Activity, quizCategory: QuizCategory, private val adView: View, clickLocker: ClickLocker) : QKViewModel(clickLocker, false, 0) {
    /*
     * メンバ変数.
     */
    private val quiz: VirtualTextImageQuiz

    init {
        quiz = VirtualTextImageQuiz(quizCategory, "", 0)
    }

    override fun createCellRenderer(): QKViewModelCellRenderer {
        return AdCellRenderer(adView)
    }

    override fun onSelected(activity: FragmentActivity) {
        clickLocker.unlock()
    }

    override fun getQuiz(): VirtualTextImageQuiz {
        return quiz
    }

    /**
     * Returns the same adView instance from every createView call, ignoring parent and inflater.
     * It binds nothing, so the ad view shows whatever content it had when passed in.
     */
    class AdCellRenderer(private val adView: View) : QKViewModelCellRenderer {
        override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
            return adView
        }

        override fun bindView(view: View, viewModel: QKViewModel, position: Int) {
        }
    }
}
