/*
 * Starts an intent's activity from the given activity; startQuizChallenge goes through it.
 */
package navigation

import android.app.Activity
import android.content.Intent

object ActivityStarter {
    fun start(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }
}
