/*
 * Shows the quizzes of one category of the subject passed in the intent, with prev and next
 * buttons that step between categories. The category index starts at 0. refreshUi() re-reads the
 * subject, sets the title and style colours, and rebuilds every quiz button and lock overlay. A
 * quiz is playable when the quiz before it has a positive mantenCount. Tapping a playable quiz
 * starts its challenge, and onResume restarts the study music and refreshes, so progress made in a
 * challenge shows up on return.
 */
package jp.co.renmeto.quiz_kit.style.qa.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import extras.SubjectExtras

import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.study.Quiz
import jp.co.renmeto.quiz_kit.model.study.QuizCategory
import jp.co.renmeto.quiz_kit.model.style.QKStyle
import jp.co.renmeto.quiz_kit.style.qa.R
import jp.co.renmeto.quiz_kit.view.challenge.qa.QAU
import jp.co.renmeto.quiz_kit.view.common.activity.CommonActivity
import jp.co.renmeto.quiz_kit.view.study.ClickLocker

import navigation.AwardCertificateNavigator
import navigation.startQuizChallenge

import provider.QuizKitProvider

class QAChallengeListActivity: CommonActivity()
{
    private var quizCategory: QuizCategory? = null
    /**
     * Position in the subject's quizCategories; selectCategory keeps it clamped to a valid index.
     */
    private var categoryIndex = 0
    private val challengeListView by lazy {
        findViewById<QAChallengeListView>(R.id.qk_qa_challenge_list_view)
    }

    protected override val layoutResID get() = R.layout.qk_qa_challenge_list
    override val pageName = "quiz_categories"
    /**
     * Gives an empty string until a category is loaded.
     */
    override val screenNameParam: String get() = quizCategory?.id ?: ""
    protected override fun hasBanner() = true
    protected override fun qkStyle(): QKStyle? = quizCategory?.qkStyle
    protected override fun setObjectsOnCreate() {
        // Always loads category 0, because categoryIndex has not changed yet at creation.
        quizCategory = SubjectExtras.subject(intent).quizCategories[categoryIndex]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        challengeListView.prevButton.setOnClickListener(this::onPrevClick)
        challengeListView.nextButton.setOnClickListener(this::onNextClick)
        challengeListView.awardCertificateButton.setOnClickListener(this::onAwardCertificateClick)
    }

    override fun onResume() {
        super.onResume()
        GR.instance().playStudyBGM(applicationContext)
        refreshUi()
    }

    private fun onPrevClick(view: View)
    {
        GR.instance().oggSoundPlayer.play(QuizKitProvider.sounds().selectStudyObjectResID())
        selectCategory(categoryIndex - 1)
        refreshUi()
    }

    private fun onNextClick(view: View)
    {
        GR.instance().oggSoundPlayer.play(QuizKitProvider.sounds().selectStudyObjectResID())
        selectCategory(categoryIndex + 1)
        refreshUi()
    }

    private fun onAwardCertificateClick(view: View)
    {
        quizCategory?.let { qc ->
            qc.awardCertificate?.let { ac ->
                AwardCertificateNavigator.open(this, ac, false, true, false, ClickLocker())
            }
        }
    }

    private fun selectCategory(index: Int)
    {
        val subject = SubjectExtras.subject(intent)
        // Clamps to the list, so with 3 categories an index of -1 becomes 0 and an index of 3
        // becomes 2.
        categoryIndex = when {
            index < 0 -> 0
            index >= subject.quizCategories.size -> subject.quizCategories.size - 1
            else -> index
        }
        refreshUi()
    }

    /**
     * Runs under the activity's lock; it is called from onResume, from selectCategory and from
     * each prev and next click.
     */
    @Synchronized
    private fun refreshUi()
    {
        val subject = SubjectExtras.subject(intent)

        // Returns before any view changes when the slot holds no category.
        val quizCategory = subject.quizCategories[categoryIndex] ?: return
        this.quizCategory = quizCategory

        // Every category shown here needs a style, because its primary colour paints all the
        // buttons.
        val qkStyle = quizCategory.qkStyle ?: throw IllegalArgumentException("QKStyle should not be null")

        val color = ContextCompat.getColor(this, qkStyle.primaryColorResID)

        setTitle(quizCategory.name)

        setQKStyle()

        challengeListView.prevButton.background = QAU.createBackground(this, color, QAU.ButtonBackgroundType.Normal)
        // Prev is hidden on the first category and next on the last, so paging cannot go out of
        // range.
        challengeListView.prevButton.visibility = if (categoryIndex == 0) View.INVISIBLE else View.VISIBLE
        challengeListView.nextButton.background = QAU.createBackground(this, color, QAU.ButtonBackgroundType.Normal)
        challengeListView.nextButton.visibility = if (categoryIndex == subject.quizCategories.size - 1) View.INVISIBLE else View.VISIBLE
        challengeListView.awardCertificateButton.visibility = View.VISIBLE
        challengeListView.awardCertificateButton.background = QAU.createBackground(this, color, QAU.ButtonBackgroundType.Normal)
        // With no certificate the button stays visible but shows an empty label.
        challengeListView.awardCertificateButton.text = quizCategory.awardCertificate?.getCellTitleMessage(this) ?: ""

        for (i in 0 until challengeListView.buttons.size)
        {
            // A null button or lock view ends the whole refresh, so later slots and the final
            // invalidate are skipped.
            val button = challengeListView.buttons[i] ?: return
            val lockView = challengeListView.lockViews[i] ?: return

            var quiz: Quiz? = null
            // Button slots beyond the quiz count stay empty and are hidden below.
            if (i < quizCategory.quizzes.size) {
                quiz = quizCategory.quizzes[i]
            }

            if (quiz != null)
            {
                button.text = quiz.name

                val prevQuiz = quiz.quizCategory.quizzes.getPrevOf(quiz)

                // A null previous quiz counts as cleared. With quizzes A (mantenCount 2), B (0)
                // and C (0), A is playable and cleared, B is playable with the "?" overlay, and C
                // is locked.
                val previousQuizMantained = prevQuiz == null || prevQuiz.mantenCount > 0
                val currentQuizMantained = quiz.mantenCount > 0

                if (previousQuizMantained)
                {
                    // チャレンジ可能
                    button.background = QAU.createBackground(this, color, QAU.ButtonBackgroundType.Normal)
                    // Each refresh sets the listener again, so it holds the quiz now in this slot.
                    button.setOnClickListener { v -> onQuizClick(quiz, v) }
                    button.isEnabled = true
                    button.visibility = View.VISIBLE

                    if (currentQuizMantained)
                    {
                        // 卒業
                        lockView.setImageDrawable(null)
                        lockView.invalidate()
                        lockView.visibility = View.INVISIBLE
                    }
                    else
                    {
                        // ？
                        lockView.background = QAU.createBackground(this, color, QAU.ButtonBackgroundType.Normal)
                        lockView.setImageResource(R.drawable.qk_qa_hatena)
                        lockView.visibility = View.VISIBLE
                    }
                }
                else
                {
                    // 鍵かけっぱ
                    lockView.setImageDrawable(null)
                    lockView.invalidate()
                    lockView.background = QAU.createBackground(this, color, QAU.ButtonBackgroundType.Lock)

                    button.isEnabled = false
                    button.visibility = View.INVISIBLE
                    lockView.visibility = View.VISIBLE
                    // Drops the listener of any quiz that was in this slot before.
                    button.setOnClickListener(null)
                }
            }
            else
            {
                // Slots with no quiz hide both views.
                button.visibility = View.INVISIBLE
                lockView.visibility = View.INVISIBLE
            }
        }

        challengeListView.invalidate()
    }

    private fun onQuizClick(quiz: Quiz, view: View)
    {
        GR.instance().oggSoundPlayer.play(R.raw.qk_app_button)

        // Starts the challenge for this quiz; onResume refreshes the lock states when the user
        // comes back.
        startQuizChallenge(this, quiz)
    }
}
