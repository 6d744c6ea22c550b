/*
 * Tests the study screen that the launcher opens: the three subject buttons, the more-apps link,
 * the star menu, the sound toggle, and the background music. Music is watched through the
 * MediaPlayers that AppTestSupport records. Sound settings are watched through GR and the stored
 * preferences.
 */
package jp.co.renmeto.quiz_kit

import android.content.Intent
import android.net.Uri
import android.widget.ImageButton

import androidx.appcompat.app.AlertDialog

import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.style.qa.activity.QAChallengeListActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class StudyScreenTest : AppTestSupport() {
    @Test
    fun eachSubjectButtonOpensItsSubjectsChallengeList() {
        val study = launch().get()
        // Each subject button opens a list titled with that subject's first category.
        val firstCategories = mapOf(
            R.id.qk_qa_study_angles to "Angles: Triangles",
            R.id.qk_qa_study_areas to "Areas: Rectangles",
            R.id.qk_qa_study_sequence to "Sequences: Adding")
        for ((button, category) in firstCategories) {
            click(study, button)
            assertTrue(wasPlayed(R.raw.qk_app_button))
            assertEquals(category, next(study, QAChallengeListActivity::class.java).get().title)
        }
    }

    @Test
    fun moreAppsButtonOpensTheMoreAppsPageForTheStudyScreen() {
        val study = launch().get()

        click(study, R.id.qk_qa_study_more_apps)

        // More apps leaves the app through a view intent rather than starting an app activity.
        val intent = shadowOf(study).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.com/more_apps?page_name=quizqaangles&screen_name_param="), intent.data)
    }

    @Test
    fun starOpensTheMenuWhoseEntriesWork() {
        val study = launch().get()

        click(study, R.id.qk_qa_study_star_menu)
        // The looper is idled so that posted work has run before the latest dialog is read.
        shadowOf(study.mainLooper).idle()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // The menu has two entries. Item 0 starts a view intent; item 1 reads Sound off while
        // sound is on, and turning sound off is checked through GR.
        assertEquals(2, menu.listView.adapter.count)
        shadowOf(menu.listView).performItemClick(0)
        assertEquals(Intent.ACTION_VIEW, shadowOf(study).nextStartedActivity.action)

        click(study, R.id.qk_qa_study_star_menu)
        shadowOf(study.mainLooper).idle()
        val soundMenu = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Sound off", soundMenu.listView.adapter.getItem(1))
        shadowOf(soundMenu.listView).performItemClick(1)
        assertFalse(GR.instance().isSoundOn)
    }

    @Test
    fun soundButtonTurnsSoundOffAndOnWithItsIconSettingAndBgm() {
        val study = launch().get()
        // single() asserts that the study screen created exactly one player, its background music,
        // at launch.
        val bgm = mediaPlayers.single()
        assertTrue(bgm.isPlaying)
        val soundButton = study.findViewById<ImageButton>(R.id.qk_navigation_bar_se_sound_on_off_button)
        assertEquals(R.drawable.ic_volume_up_white_24dp, shadowOf(soundButton.background).createdFromResId)

        soundButton.performClick()

        // Turning sound off releases the player to its END state, swaps the icon, and stores false
        // under qk_is_sound_on.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(bgm).state)
        assertEquals(R.drawable.ic_volume_off_white_24dp, shadowOf(soundButton.background).createdFromResId)
        assertFalse(GR.preferences(study).getBoolean("qk_is_sound_on", true))
        // While sound is off, a requested sound effect is not recorded as played.
        GR.instance().oggSoundPlayer.play(R.raw.qk_app_button)
        assertFalse(wasPlayed(R.raw.qk_app_button))

        soundButton.performClick()

        // A released player cannot play again, so turning sound back on must have created a new
        // one, the newest in mediaPlayers.
        assertTrue(mediaPlayers.last().isPlaying)
        assertEquals(R.drawable.ic_volume_up_white_24dp, shadowOf(soundButton.background).createdFromResId)
        assertTrue(GR.preferences(study).getBoolean("qk_is_sound_on", false))
    }

    @Test
    fun studyBgmStopsWhenTheStudyScreenCloses() {
        val controller = launch()
        val bgm = mediaPlayers.single()

        // Destroying the study screen releases its music player.
        controller.pause().stop().destroy()

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(bgm).state)
    }
}
