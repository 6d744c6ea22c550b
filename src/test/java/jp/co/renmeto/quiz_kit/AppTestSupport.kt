/*
 * Base class for the app tests. It drives the real launcher and follows each activity that one
 * screen starts, clicking views and typing digits as a user would. Robolectric records started
 * intents instead of running them, so next() takes a recorded intent, checks its target class and
 * builds that activity from it. Before each test, every MediaPlayer source reports fixed media
 * info and each created player is recorded. After each test, the background music is stopped.
 */
package jp.co.renmeto.quiz_kit

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView

import java.time.Duration

import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.style.qa.activity.QAChallengeListActivity
import jp.co.renmeto.quiz_kit.style.qa.activity.QAChallengeListView
import jp.co.renmeto.quiz_kit.style.qa.activity.QAStudyActivity
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity
import jp.co.renmeto.quiz_kit.view.challenge.qa.QAButtonInputView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Starts the app from its launcher and walks to the screens it opens, as a user would.
 */
abstract class AppTestSupport {
    /** The MediaPlayers the app created, newest last. */
    protected val mediaPlayers = ArrayList<MediaPlayer>()

    @Before
    fun registerMedia() {
        // MediaInfo(200, 0) gives every data source a 200 ms duration and no preparation delay, so
        // any sound the app loads can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> mediaPlayers.add(player) }
    }

    @After
    fun stopSounds() {
        GR.instance().stopBGM()
    }

    protected fun launch(): ActivityController<QAStudyActivity> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The launcher has to have started the study screen; next asserts that it did.
        return next(launcher, QAStudyActivity::class.java)
    }

    /** The activity that [from] started last, created and resumed. */
    protected fun <T : Activity> next(from: Activity, activityClass: Class<T>): ActivityController<T> {
        // Robolectric removes the intent it returns from its record, so each started activity is
        // followed once. If nothing was started the intent is null and reading its component
        // throws.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(activityClass.name, intent.component?.className)
        // setup() takes the activity through create, start, resume and visible, so its views are
        // ready for clicks.
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /**
     * By default this opens the Angles subject; tests pass another subject button to reach other
     * lists.
     */
    protected fun openList(subjectButton: Int = R.id.qk_qa_study_angles): ActivityController<QAChallengeListActivity> {
        val study = launch().get()
        click(study, subjectButton)
        return next(study, QAChallengeListActivity::class.java)
    }

    protected val QAChallengeListActivity.listView: QAChallengeListView
        get() = findViewById(R.id.qk_qa_challenge_list_view)

    protected fun openFirstQuiz(list: QAChallengeListActivity = openList().get()): ChallengeActivity {
        // Slot 0 holds the category's first quiz. !! fails the test if that slot has no button.
        list.listView.buttons[0]!!.performClick()
        return next(list, ChallengeActivity::class.java).get()
    }

    protected fun ChallengeActivity.type(digits: String) {
        // Each digit key is found by its text. A character with no matching key makes first throw
        // NoSuchElementException.
        val buttons = findViewById<QAButtonInputView>(R.id.qk_challenge_question_user_input).buttonViews
        for (digit in digits) buttons.first { it.text == digit.toString() }.performClick()
    }

    protected fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    protected fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    protected fun idleFor(millis: Long) {
        // Moves the main looper's clock forward and runs every delayed post that falls due. The
        // challenge's 200 ms and 1000 ms waits depend on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /**
     * Tells only whether the SoundPool played that raw resource at some point in the test, not how
     * many times.
     */
    protected fun wasPlayed(rawID: Int) = shadowOf(GR.instance().oggSoundPlayer.soundPool).wasResourcePlayed(rawID)
}
