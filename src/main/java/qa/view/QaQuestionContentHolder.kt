/*
 * Runs a fill-in-the-blank quiz question where tapped candidate buttons fill the '?' placeholders
 * of a base string shown in outputText. afterSetQuestion labels the buttons from candidates and
 * calls resetDescription. That sets baseText to either the answer with digits masked or the
 * question description, empties inputChars and enables input. Each tap rebuilds the text from
 * baseText plus every tap so far; once no '?' remains, the input is judged and, after 200 ms,
 * either reported as correct to the activity or reset. The hint and answer properties open a hint
 * screen or reveal the answer, and descriptionImage renders a share bitmap.
 */
package qa.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.question.AnswerKind
import jp.co.renmeto.quiz_kit.model.question.Question
import jp.co.renmeto.quiz_kit.model.question.UserChoice
import jp.co.renmeto.quiz_kit.model.style.QKStyle
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionContentViewHolder
import jp.co.renmeto.quiz_kit.view.challenge.common.QuestionHintActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.RewardAnswerButtonHolder
import jp.co.renmeto.quiz_kit.view.challenge.qa.QAButtonInputView
import jp.co.renmeto.quiz_kit.view.challenge.qa.QAU
import jp.co.renmeto.quiz_kit.view.common.component.TegakiView

import intents.QuestionIntentHelper

import navigation.ActivityStarter

import util.DimensionHelper

/**
 * QA専用の出題ホルダー
 * もちろん解答を表示するような機能もあるよ
 */

class QaQuestionContentHolder(challengeActivity: ChallengeActivity,
                              candidateStrings: Array<String>,
                              private var useMaskedAnswer: Boolean, // true:"1"->"?"
                              shareButtonID: Int, theme: QKStyle) : QuestionContentViewHolder(
        challengeActivity,
        R.layout.qk_challenge_qa_question_content,
        R.id.qk_challenge_question_description, shareButtonID) {
    /** クイズ始まる時もまだ入力しない。出題されたクイズだけ入力できます */
    private var inputEnabled = false

    /** ボタンに順に表示する候補の文字列 */
    private val candidates = candidateStrings

    /** ヒント機能あり */
    private val hintEnabled = true

    /**
     * These views and the answer button holder are assigned once in init from the inflated layout.
     */
    private val inputView: QAButtonInputView
    private val outputText: TextView
    private val debugText: TextView
    private val answerButtonHolder: RewardAnswerButtonHolder
    private val tegakiView: TegakiView
    private val clearButton: View
    /** 解答表示用のテキストビュー */
    private val answerText: TextView

    // QA独自機能 問題文部分を消して解答入力場所にするです
    // "(?)う(?)"とかになる
    private var baseText: String
    /**
     * Holds the taps since the last reset, in tap order; the merge loop places the newest tap in
     * the last '?' and earlier taps in the placeholders before it.
     */
    private var inputChars: MutableList<CharSequence>

    init {
        inputView = view.findViewById(R.id.qk_challenge_question_user_input)
        for (buttonView in inputView.buttonViews) {
            QAU.styleButton(buttonView, R.dimen.qk_qa_icon_textSize, theme)
            buttonView.setOnClickListener { v: View -> onButtonClicked(v) }
        }

        outputText = view.findViewById(R.id.qk_challenge_question_user_output)
        outputText.setTextColor(Color.WHITE)
        debugText = view.findViewById(R.id.qk_challenge_question_debug)
        debugText.visibility = View.GONE
        answerButtonHolder = RewardAnswerButtonHolder(this, R.id.qk_challenge_question_answer_button)
        tegakiView = view.findViewById(R.id.qk_challenge_question_tegaki)
        tegakiView.setTextColor(Color.WHITE)
        clearButton = view.findViewById(R.id.qk_challenge_question_clear_button)
        clearButton.setOnClickListener { v: View -> onClearClicked(v) }
        answerText = view.findViewById(R.id.qk_challenge_question_answer)
        answerText.setTextColor(ContextCompat.getColor(challengeActivity, theme.primaryColorResID))
        baseText = ""
        inputChars = ArrayList()
    }

    // ボタンがタップされた後の処理
    private fun handleButtonInput(button: Button) {
        // The tap sound plays before the inputEnabled check, so taps are heard even while input is
        // disabled.
        GR.instance().oggSoundPlayer.play(R.raw.qk_challenge_user_io_button_input)
        if (!inputEnabled) return

        // テキストが空のボタンがタップされた場合は無視
        val text = button.text
        // Buttons beyond the candidates array are given empty text in afterSetQuestion, so they
        // fall out here.
        if (text.isBlank()) return

        // 'x' ボタンは入力をクリアする
        if (text == "x") {
            clearAnswer()
            return
        }

        // 出題文と入力値をマージする
        inputChars.add(text)
        val sb = StringBuilder(baseText)
        // Example: baseText "?う?" with inputChars ["A","B"]: "B" replaces index 2 giving "?うB",
        // then "A" replaces index 0 giving "AうB"; after only the first tap the display is "?うA".
        for (i in (inputChars.size - 1) downTo 0) {
            val inputChar = inputChars[i]
            val startPos = sb.lastIndexOf("?")
            // 出題文の文字列に "?" が含まれない状態で２回目以降の入力は起きないはず
            if (startPos == -1) return
            sb.replace(startPos, startPos + 1, inputChar.toString())
        }
        outputText.text = sb

        // 出題文と入力文字列のマージ結果に "?" が含まれていなければ解答済
        if (sb.lastIndexOf("?") == -1) {
            val inputString = sb.toString()
            val judgeAnswerKind = judgeAnswer(inputString)
            val currentQuestion = question
            // Only a MARU result with a current question is reported; any other result, including
            // a missing question, resets the input after 200 ms.
            if (judgeAnswerKind == AnswerKind.MARU && currentQuestion != null) {
                handler.postDelayed({ showResultDelayed(currentQuestion, judgeAnswerKind) }, 200)
            } else {
                handler.postDelayed({ clearAnswerDelayed() }, 200)
            }
        }
    }

    private fun showResultDelayed(question: Question, answer: AnswerKind) {
        challengeActivity.showQuestionResult(UserChoice(question, answer, ""))
    }

    private fun clearAnswerDelayed() {
        clearAnswer()
    }

    private fun judgeAnswer(inputString: String): AnswerKind {
        // Without a current question every input is graded BATSU.
        val question = question ?: return AnswerKind.BATSU
        // Masked mode grades the whole merged string, such as the full answer with its digits
        // filled in, while the other mode grades only the taps joined in tap order, such as "12"
        // for taps "1" then "2".
        return if (useMaskedAnswer) {
            question.answerForString(inputString)
        } else {
            question.answerForString(inputChars.joinToString(separator = ""))
        }
    }

    /**
     * Restores baseText and empties inputChars but leaves the handwriting view alone;
     * onClearClicked clears that as well.
     */
    fun clearAnswer() {
        resetDescription()
        GR.instance().oggSoundPlayer.play(R.raw.qk_challenge_tegaki_user_clear)
    }

    private fun onClearClicked(view: View) {
        clearAnswer()
        tegakiView.clear()
    }

    /**
     * Buttons take candidates by index, so any extra buttons get blank text and are ignored when
     * tapped.
     */
    override fun afterSetQuestion(question: Question) {
        for (i in inputView.buttonViews.indices) {
            val button = inputView.buttonViews[i]
            val text = if (i < candidates.size) candidates[i] else ""
            button.text = text
        }
        resetDescription()
        debugText.text = "DebugAns." + question.answer
        answerText.text = ""
        tegakiView.clear()
        answerButtonHolder.onSetQuestion()
        // The base class is called only after this holder's own state has been reset for the new
        // question.
        super.afterSetQuestion(question)
    }

    /**
     * Replaces every character that Character.isDigit accepts with '?', for example "12え3" becomes
     * "??え?"; it returns "" when there is no question or no answer.
     */
    private fun maskedAnswer(): String {
        val currentQuestion = question ?: return ""
        val answer = currentQuestion.answer ?: return ""
        val sb = StringBuilder(answer)
        for (i in 0 until sb.length) {
            if (Character.isDigit(sb[i])) {
                sb.setCharAt(i, '?')
            }
        }
        return sb.toString()
    }

    private fun resetDescription() {
        // Without a question it returns before inputEnabled is set, so taps stay ignored.
        val currentQuestion = question ?: return
        var outputStr: String
        if (useMaskedAnswer) {
            outputStr = maskedAnswer()
        } else {
            outputStr = currentQuestion.description
        }
        outputText.text = outputStr
        baseText = outputStr
        inputChars = ArrayList<CharSequence>()
        inputEnabled = true
    }

    public override fun descriptionImage(): Bitmap? {
        val imagePath = question?.imagePath ?: ""
        // A missing imagePath is passed as "", and a failed load makes the whole share image null.
        val image = DimensionHelper.loadImage(challengeActivity, imagePath) ?: return null
        val rect = DimensionHelper.shareImageRect()
        val shareImage = Bitmap.createBitmap(
            rect.width(), rect.height(),
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shareImage)
        canvas.drawColor(Color.BLACK)
        val halfHeight = rect.height() / 2
        val halfWidth = rect.width() / 2
        // The image is scaled to the full share width while keeping its aspect ratio; for example
        // a 1000-wide rect and a 500x250 image give an imageHeight of 500.
        val imageHeight = rect.width() * image.height / image.width
        val imageRect = DimensionHelper.computeRect(halfWidth, halfHeight, rect.width(), imageHeight)
        canvas.drawBitmap(image, Rect(0, 0, image.width, image.height), imageRect, null)
        // The share text is placed relative to the image's top edge, and the source bitmap is
        // recycled once it has been drawn into shareImage.
        drawShareTextInRect(canvas, rect, Color.WHITE, imageRect.top)
        image.recycle()
        return shareImage
    }

    override val hasHintFunction: Boolean
        get() = hintEnabled

    override var isShowHint: Boolean
        get() = super.isShowHint
        set(value) {
            super.isShowHint = value
            // There is no equality check here, so every assignment of true opens the hint screen
            // again.
            if (value) {
                openHint(challengeActivity,
                    challenge.currentQuestion,
                    challenge.quizCategory.qkStyle)
            }
        }

    private fun openHint(activity: Activity, question: Question, themeOrNull: QKStyle?) {
        val intent = Intent(activity, QuestionHintActivity::class.java)
        QuestionIntentHelper.put(intent, question)
        if (themeOrNull != null) {
            // The theme extra is added only when a style is present.
            intent.putExtra(QuestionHintActivity.EXTRA_QK_THEME, themeOrNull)
        }
        ActivityStarter.start(activity, intent)
    }

    override var isShowAnswer: Boolean
        get() = super.isShowAnswer
        set(value) {
            // Returning early when the value is unchanged keeps the reveal sound from replaying;
            // setting false does not clear answerText, which afterSetQuestion does.
            if (isShowAnswer == value) return
            super.isShowAnswer = value
            if (value) {
                GR.instance().oggSoundPlayer.play(R.raw.qk_challenge_show_answer)
                answerText.text = "Ans." + question?.answer
            }
        }

    private fun onButtonClicked(view: View) {
        // The cast holds because this listener is attached only to inputView.buttonViews in init.
        handleButtonInput(view as Button)
    }

}
