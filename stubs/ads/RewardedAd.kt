/*
 * Stand-in for the ad network's rewarded video ad (not rebuilt here): it shows no ad and grants
 * the reward at once.
 */
package ads

import android.app.Activity

object RewardedAd {
    fun show(@Suppress("UNUSED_PARAMETER") activity: Activity, onRewarded: () -> Unit) {
        onRewarded()
    }
}
