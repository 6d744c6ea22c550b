package jp.co.renmeto.quiz_kit.view.common.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.feature.MoreAppsFeature

object MenuDialogs {
    /**
     * The app menu: More apps, Sound on/off and Close.
     */
    class MenuDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val activity = requireActivity() as CommonActivity
            val items = arrayOf(
                getString(R.string.qk_menu_more_apps),
                getString(if (GR.instance().isSoundOn) R.string.qk_menu_sound_off else R.string.qk_menu_sound_on))
            return AlertDialog.Builder(activity)
                .setItems(items) { _, which ->
                    GR.instance().oggSoundPlayer.play(R.raw.qk_app_button)
                    if (which == 0) {
                        MoreAppsFeature.open(activity, activity.pageName, activity.screenNameParam)
                    } else {
                        // The navigation bar's sound button turns sound on/off with its icon and BGM.
                        activity.findViewById<View>(R.id.qk_navigation_bar_se_sound_on_off_button)?.performClick()
                    }
                }
                .setNegativeButton(R.string.qk_menu_close, null)
                .create()
        }
    }
}
