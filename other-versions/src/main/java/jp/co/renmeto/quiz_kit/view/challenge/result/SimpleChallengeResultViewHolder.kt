/*
 * Builds the content of a challenge result screen: a view passed in by the caller, or one
 * assembled from an optional banner ad and an optional result image. With both, a vertical
 * LinearLayout holds the image above the ad; with one, that view is used alone; with neither, an
 * empty View is used. No summary view is built.
 */
package jp.co.renmeto.quiz_kit.view.challenge.result

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import dimenutils.DimensionHelper
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import quizkit.QuizKitProvider

/**
 * チャレンジ結果画面の、もっともシンプルなもの
 */
class SimpleChallengeResultViewHolder @JvmOverloads constructor(
    challengeActivity: ChallengeActivity,
    private val contentView: View? = null
) : BaseChallengeResultViewHolder(challengeActivity) {
    /**
     * Returns null when the ad spot is disabled; otherwise the ad is loaded at once and given a
     * fixed height from its ad info, with equal top and bottom margins only when the dimension
     * resource is positive.
     */
    private fun createAdView(): View? {
        val adSetting = QuizKitProvider.config.challengeResult2BannerAdSpot
        if (!adSetting.adEnabled)
            return null
        val ad = adSetting.createAdView(challengeActivity)
        ad.load(challengeActivity)
        val adParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionHelper.dpToPx(adSetting.adInfo.size.height), 0f)
        val margin = challengeActivity.resources.getDimensionPixelSize(R.dimen.qk_challenge_result_ad_spot_margin)
        if (margin > 0)
            adParams.setMargins(0, margin, 0, margin)
        ad.layoutParams = adParams
        ad.setBackgroundColor(Color.TRANSPARENT)
        return ad
    }

    private fun createChallengeResultImageView(): View? {
        val resourceID = QuizKitProvider.provider.challengeResultImageResourceID(challengeActivity.challenge)
        // A resource ID of 0 is not a valid resource, so no image view is made for this challenge.
        if (resourceID == 0)
            return null
        return ImageView(challengeActivity).also {
            it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)
            @Suppress("MagicNumber")
            val margin = DimensionHelper.dpToPx(20)
            it.setPadding(margin, 0, margin, 0)
            it.scaleType = ImageView.ScaleType.CENTER_INSIDE
            it.setImageResource(resourceID)
        }
    }

    override fun buildContentView(parentView: ViewGroup): View {
        // Both views are created before contentView is checked, so the ad is loaded even when a
        // contentView was passed in.
        val adView = createAdView()
        val resultImageView = createChallengeResultImageView()

        val retView = contentView
            ?: run {
                if (adView != null && resultImageView != null) {
                    LinearLayout(challengeActivity).also {
                        it.orientation = LinearLayout.VERTICAL

                        val gParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)
                        resultImageView.layoutParams = gParams

                        // Weight 1 on the image and 0 on the ad lets the image take the height
                        // left over after the ad; these params replace the ones set when each view
                        // was created.
                        val aParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0F)
                        adView.layoutParams = aParams

                        it.addView(resultImageView)
                        it.addView(adView)
                    }
                } else if (adView != null) {
                    adView
                }
                else if (resultImageView != null)
                    resultImageView
                else
                    View(challengeActivity)
            }

        val lParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)
        retView.layoutParams = lParams
        return retView
    }

    override fun buildSummaryView(parentView: ViewGroup): View? {
        return null
    }
}
