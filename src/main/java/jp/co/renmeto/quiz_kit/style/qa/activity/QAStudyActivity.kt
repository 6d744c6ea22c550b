/*
 * Shows the study menu screen and connects its buttons. Each subject of the current quiz that
 * matches a known id opens QAChallengeListActivity with that subject. Other buttons open the menu
 * dialog and the more-apps page, and one toggles sound and background music. Every handler first
 * plays the button sound through GR. onCreate registers with the study handler and onDestroy
 * finishes it, so the two calls come in pairs.
 */
package jp.co.renmeto.quiz_kit.style.qa.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import extras.SubjectExtras
import jp.co.renmeto.quiz_kit.QuizApplication
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.feature.MoreAppsFeature
import jp.co.renmeto.quiz_kit.style.qa.R
import jp.co.renmeto.quiz_kit.view.common.activity.CommonActivity
import jp.co.renmeto.quiz_kit.view.common.activity.MenuDialogs
import provider.QuizKitProvider

class QAStudyActivity : CommonActivity() {
    override fun hasBanner(): Boolean {
        return true
    }
    override val pageName: String = "quizqaangles"
    override val screenNameParam: String = ""
    override val layoutResID: Int
        get() = R.layout.qk_qa_study

    override fun setObjectsOnCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        // Only these three subject ids are wired. A subject without an entry gets no button, and a
        // button whose subject is absent gets no listener.
        val cid2id = hashMapOf(
                "quizqaangles_angle" to R.id.qk_qa_study_angles,
                "quizqaangles_area" to R.id.qk_qa_study_areas,
                "quizqaangles_sequence" to R.id.qk_qa_study_sequence)

        val currentSubject = QuizKitProvider.quiz()

        for (sub in currentSubject.subjects) {
            cid2id[sub.id]?.let { id ->
                findViewById<Button>(id).setOnClickListener { v ->
                    GR.instance().oggSoundPlayer.play(R.raw.qk_app_button)

                    val intent = Intent(this, QAChallengeListActivity::class.java)
                    // The selected subject travels in the intent extras for the list screen to
                    // read back.
                    SubjectExtras.putSubject(intent, sub)
                    startActivity(intent)
                }
            }
        }

        findViewById<View>(R.id.qk_qa_study_star_menu).setOnClickListener { view ->
            GR.instance().oggSoundPlayer.play(R.raw.qk_app_button)
            // The dialog is given an empty arguments Bundle and is shown under the tag
            // "menuDialog".
            MenuDialogs.MenuDialogFragment().also { menuDialog ->
                menuDialog.arguments = Bundle()
                menuDialog.show(this.supportFragmentManager, "menuDialog")
            }
        }

        findViewById<View>(R.id.qk_qa_study_more_apps).also { moreAppsButton ->
            moreAppsButton.visibility = if (resources.getBoolean(R.bool.qk_is_inquiry_enabled) && !resources.getBoolean(R.bool.qk_safe_mode)) View.VISIBLE else View.GONE
        }.setOnClickListener { _ ->
            GR.instance().oggSoundPlayer.play(R.raw.qk_app_button)
            MoreAppsFeature.open(this, pageName, screenNameParam)
        }

        findViewById<ImageButton>(R.id.qk_navigation_bar_se_sound_on_off_button).also { seSoundOnOffButton ->
            seSoundOnOffButton.setBackgroundResource(if (GR.instance().isSoundOn) R.drawable.ic_volume_up_white_24dp else R.drawable.ic_volume_off_white_24dp)
            seSoundOnOffButton.setOnClickListener { _ ->
                val soundOn = !GR.instance().isSoundOn
                GR.instance().setIsSoundOn(this, soundOn)
                seSoundOnOffButton.setBackgroundResource(if (soundOn) R.drawable.ic_volume_up_white_24dp else R.drawable.ic_volume_off_white_24dp)

                // Turning sound on restarts the study music right away, and turning it off stops
                // any music that is playing.
                if (soundOn) {
                    GR.instance().playStudyBGM(applicationContext)
                } else {
                    GR.instance().stopBGM()
                }
            }
        }

        QuizApplication.appComponent.studyHandler().onCreateAtStudy(applicationContext, this)
    }

    override fun onDestroy() {
        // The study handler is finished before super.onDestroy, which mirrors the onCreateAtStudy
        // call made after super.onCreate.
        QuizApplication.appComponent.studyHandler().finish(applicationContext)
        super.onDestroy()
    }
}
