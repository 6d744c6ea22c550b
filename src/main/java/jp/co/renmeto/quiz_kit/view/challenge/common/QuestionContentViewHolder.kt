package jp.co.renmeto.quiz_kit.view.challenge.common

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.content.FileProvider

import java.io.File

import jp.co.renmeto.quiz_kit.model.challenge.common.Challenge
import jp.co.renmeto.quiz_kit.model.question.Question

import util.DimensionHelper

/**
 * The question part of the challenge screen: its layout, the question image in the description
 * view and the share button.
 */
abstract class QuestionContentViewHolder(
    protected val challengeActivity: ChallengeActivity,
    layoutResID: Int,
    descriptionViewID: Int,
    shareButtonID: Int
) {
    val view: View = LayoutInflater.from(challengeActivity).inflate(layoutResID, null)
    val handler = Handler(Looper.getMainLooper())
    var question: Question? = null
        private set
    val challenge: Challenge
        get() = challengeActivity.challenge
    private val descriptionView: ImageView = view.findViewById(descriptionViewID)

    open val hasHintFunction: Boolean
        get() = false
    open var isShowHint = false
    open var isShowAnswer = false

    init {
        view.findViewById<View>(shareButtonID).setOnClickListener { share() }
    }

    fun setQuestion(question: Question) {
        this.question = question
        descriptionView.setImageBitmap(DimensionHelper.loadImage(challengeActivity, question.imagePath))
        afterSetQuestion(question)
    }

    open fun afterSetQuestion(question: Question) {}

    /**
     * The image to share, or null when there is none.
     */
    protected open fun descriptionImage(): Bitmap? = null

    /**
     * Draws the question's text centred in the part of rect above bottom, broken at spaces onto
     * as many lines as the rect's width needs.
     */
    protected fun drawShareTextInRect(canvas: Canvas, rect: Rect, color: Int, bottom: Int) {
        val text = question?.description ?: return
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textSize = rect.width() / SHARE_TEXT_SIZE_DIVISOR
        }
        @Suppress("DEPRECATION")
        val layout = StaticLayout(text, paint, rect.width(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
        canvas.save()
        canvas.translate(rect.left.toFloat(), (rect.top + bottom - layout.height) / 2f)
        layout.draw(canvas)
        canvas.restore()
    }

    private fun share() {
        val image = descriptionImage() ?: return
        val file = File(challengeActivity.cacheDir, "share/question.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(challengeActivity, challengeActivity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, question?.description)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        challengeActivity.startActivity(Intent.createChooser(intent, null))
    }

    companion object {
        private const val SHARE_TEXT_SIZE_DIVISOR = 16f
    }
}
