package navigation

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.study.AwardCertificate
import jp.co.renmeto.quiz_kit.view.study.ClickLocker

object AwardCertificateNavigator {
    /**
     * Opens the certificate: the category, its cleared quizzes and whether it is awarded. Nothing
     * opens while clickLocker is locked. The three flags tell where it is opened from; this plain
     * certificate looks the same from everywhere.
     */
    fun open(
        activity: Activity,
        awardCertificate: AwardCertificate,
        @Suppress("UNUSED_PARAMETER") isAfterChallenge: Boolean,
        @Suppress("UNUSED_PARAMETER") isFromChallengeList: Boolean,
        @Suppress("UNUSED_PARAMETER") isNewlyAwarded: Boolean,
        clickLocker: ClickLocker
    ) {
        if (!clickLocker.lock()) return
        val quizCategory = awardCertificate.quizCategory
        val isAwarded = awardCertificate.isAwarded
        GR.instance().oggSoundPlayer.play(if (isAwarded) R.raw.qk_award_certificate else R.raw.qk_award_certificate_failed)
        AlertDialog.Builder(activity)
            .setTitle(quizCategory.name)
            .setMessage(activity.getString(
                if (isAwarded) R.string.qk_award_certificate_awarded else R.string.qk_award_certificate_not_awarded,
                awardCertificate.clearedQuizzesCount, quizCategory.quizzes.size))
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { clickLocker.unlock() }
            .show()
    }
}
