/*
 * Gives a quiz style that passes one shared blank cell renderer to both renderer slots of
 * DefaultStyle and returns empty image-resource arrays for the drill challenge list. The renderer
 * makes an empty View and binds nothing.
 */
package jp.co.renmeto.quiz_kit.style

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.renmeto.quiz_kit.model.style.DefaultStyle
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModel
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModelCellRenderer

class QAStyle: DefaultStyle(BlankCellRenderer.instance, BlankCellRenderer.instance)
{
    /**
     * The arrays are zero-length and created once, so each call returns the same empty array.
     */
    private val drillChallengeListQuizImageResIDs = IntArray(0)
    private val drillChallengeListProgressQuizImageResIDs = IntArray(0)

    override fun getDrillChallengeListQuizImageResIDs() = drillChallengeListQuizImageResIDs
    override fun getDrillChallengeListProgressQuizImageResIDs() = drillChallengeListProgressQuizImageResIDs

    class BlankCellRenderer private constructor(): QKViewModelCellRenderer
    {
        companion object {
            /**
             * The constructor is private, so this one instance is the only renderer.
             */
            val instance = BlankCellRenderer()
        }

        override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
            // Gives a plain, empty View built with the parent's context; bindView leaves it as it
            // is.
            return View(parent.context)
        }

        override fun bindView(view: View, viewModel: QKViewModel, position: Int) {}
    }
}
