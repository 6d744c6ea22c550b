package jp.co.renmeto.quiz_kit.view.challenge.common

import android.os.Bundle
import android.view.ViewGroup

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.challenge.common.Challenge
import jp.co.renmeto.quiz_kit.model.question.UserChoice
import jp.co.renmeto.quiz_kit.model.style.QKStyle
import jp.co.renmeto.quiz_kit.view.challenge.result.BaseChallengeResultViewHolder
import jp.co.renmeto.quiz_kit.view.common.activity.CommonActivity

import provider.QuizKitProvider

/**
 * Runs a challenge on one quiz with the parts that the app's challenge builder builds.
 */
class ChallengeActivity : CommonActivity() {
    lateinit var challenge: Challenge
        private set

    private val builder = QuizKitProvider.challengeActivityBuilder()
    private lateinit var questionContentViewHolder: QuestionContentViewHolder
    private lateinit var questionResultEffectViewHolder: QuestionResultEffectViewHolder
    private lateinit var questionResultViewHolder: QuestionResultViewHolder
    private lateinit var challengeMusicPlayer: ChallengeMusicPlayer
    private var challengeResultViewHolder: BaseChallengeResultViewHolder? = null

    override val layoutResID: Int
        get() = R.layout.qk_challenge

    override fun qkStyle(): QKStyle = challenge.quizCategory.qkStyle

    override fun setObjectsOnCreate() {
        challenge = Challenge(QuizKitProvider.findQuiz(intent.getStringExtra(EXTRA_QUIZ_ID)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = challenge.quiz.name

        questionContentViewHolder = builder.buildQuestionContentViewHolder(this)
        findViewById<ViewGroup>(R.id.qk_challenge_question_content).addView(questionContentViewHolder.view)
        // The result view holder shows the effect, so the effect holder is built first.
        questionResultEffectViewHolder = builder.buildQuestionResultEffectViewHolder(this)
        questionResultEffectViewHolder.setIsManualNext(false)
        findViewById<ViewGroup>(R.id.qk_challenge_question_result).addView(questionResultEffectViewHolder.view, 0)
        questionResultViewHolder = builder.buildQuestionResultViewHolder(this, questionResultEffectViewHolder)
        challengeMusicPlayer = builder.buildChallengeMusicPlayer(this)
        builder.buildQuestionBarButtonItem(this).bind(findViewById(R.id.qk_challenge_question_bar_button), questionContentViewHolder)
        challengeResultViewHolder = builder.buildChallengeResultViewHolder(this)

        setQuestion()
    }

    private fun setQuestion() {
        val question = challenge.currentQuestion
        questionResultEffectViewHolder.onSetQuestion(this, challenge, question)
        questionContentViewHolder.setQuestion(question)
    }

    fun showQuestionResult(userChoice: UserChoice) {
        challenge.answer(userChoice)
        challengeMusicPlayer.playQuestionResult(userChoice.answerKind)
        questionResultViewHolder.show(challenge, userChoice)
    }

    /**
     * The next question, or the end of the challenge after the last one: a challenge with every
     * answer right adds 1 to the quiz's mantenCount.
     */
    fun next() {
        if (!challenge.isLastChallenge) {
            challenge.next()
            setQuestion()
            return
        }
        if (challenge.isAllMaru) {
            challenge.quiz.mantenCount += 1
        }
        challengeResultViewHolder?.showChallengeResult(challenge) ?: finish()
    }

    companion object {
        const val EXTRA_QUIZ_ID = "jp.co.renmeto.quiz_kit.quiz_id"
    }
}
