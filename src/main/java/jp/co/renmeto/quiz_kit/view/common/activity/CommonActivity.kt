package jp.co.renmeto.quiz_kit.view.common.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import ads.AdBannerView

import jp.co.renmeto.quiz_kit.model.style.QKStyle

/**
 * The base of the app's screens: objects from the intent first, then the layout, the banner and
 * the style's bar colour.
 */
abstract class CommonActivity : AppCompatActivity() {
    protected abstract val layoutResID: Int
    open val pageName: String
        get() = ""
    open val screenNameParam: String
        get() = ""

    protected open fun hasBanner() = false
    protected abstract fun setObjectsOnCreate()
    protected open fun qkStyle(): QKStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setObjectsOnCreate()
        setContentView(layoutResID)
        if (hasBanner()) {
            addContentView(AdBannerView(this), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        setQKStyle()
    }

    protected fun setQKStyle() {
        val qkStyle = qkStyle() ?: return
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, qkStyle.primaryColorResID)))
    }
}
