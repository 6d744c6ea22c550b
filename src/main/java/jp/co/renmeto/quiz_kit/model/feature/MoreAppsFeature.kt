package jp.co.renmeto.quiz_kit.model.feature

import android.app.Activity
import android.content.Intent
import android.net.Uri

import jp.co.renmeto.quiz_kit.R

object MoreAppsFeature {
    /**
     * Opens the more-apps page, telling it which screen the user came from.
     */
    fun open(activity: Activity, pageName: String, screenNameParam: String) {
        val uri = Uri.parse(activity.getString(R.string.qk_more_apps_url)).buildUpon()
            .appendQueryParameter("page_name", pageName)
            .appendQueryParameter("screen_name_param", screenNameParam)
            .build()
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
