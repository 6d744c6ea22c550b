/*
 * Draws one quiz of a challenge as a grid cell: its one-based position, a status image and a score
 * in points. A single shared instance is handed out through getInstance. This works because the
 * renderer keeps no per-cell state, and each view carries its own holder in its tag.
 */
package app.challenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.study.Quiz
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModel
import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModelCellRenderer

class GridQuizCellRenderer : QKViewModelCellRenderer {

    inner class GridCellViewHolder(view: View) {
        /**
         * The !! makes holder construction throw if the layout lacks any of these three ids.
         */
        val numberText: TextView = view.findViewById<TextView>(R.id.qk_quiz_cell_number)!!
        val imageView: ImageView = view.findViewById<ImageView>(R.id.qk_quiz_cell_quiz_image)!!
        val statusText: TextView = view.findViewById<TextView>(R.id.qk_quiz_cell_text)!!
    }

    override fun createView(parent: ViewGroup, inflater: LayoutInflater): View {
        val view = inflater.inflate(
            R.layout.qk_quiz_grid_cell, parent, false)
        view.tag = GridCellViewHolder(view)
        return view
    }

    override fun bindView(view: View, viewModel: QKViewModel, position: Int) {
        val quiz = viewModel.getQuiz() as Quiz
        val holder = view.tag as GridCellViewHolder
        // The list position, not anything in the quiz, sets the number: position 0 shows 1.
        holder.numberText.text = (position + 1).toString()
        // A quiz that was never challenged gets the play image and "--- 点" instead of a score.
        if (quiz.cachedChallengedQuestionsCount > 0) {
            // Share of answers cleared as a whole percentage, truncated. For example, 7 cleared of
            // 9 gives 77.7, shown as "77 点" in the failed style, while 8 of 10 gives 80 and
            // passes.
            val score = (quiz.cachedClearedQuestionsCount.toFloat() / quiz.answerCount * 100).toInt()
            if (80 <= score) {
                holder.imageView.setImageResource(R.drawable.qk_trial_challenge_list_passed)
                holder.statusText.setTextColor(ContextCompat.getColor(view.context,
                    R.color.qk_challenge_grid_quiz_cell_text_passed_color))
            } else {
                holder.imageView.setImageResource(R.drawable.qk_trial_challenge_list_failed)
                holder.statusText.setTextColor(ContextCompat.getColor(view.context,
                    R.color.qk_challenge_grid_quiz_cell_text_failed_color))
            }
            holder.statusText.text = "$score 点"
        } else {
            holder.imageView.setImageResource(R.drawable.qk_trial_challenge_list_play)
            holder.statusText.setTextColor(ContextCompat.getColor(view.context,
                R.color.qk_challenge_grid_quiz_cell_text_play_color))
            holder.statusText.text = "--- 点"
        }
    }

    companion object {
        private val instance = GridQuizCellRenderer()
        fun getInstance() : GridQuizCellRenderer {
            return instance
        }
    }

}
