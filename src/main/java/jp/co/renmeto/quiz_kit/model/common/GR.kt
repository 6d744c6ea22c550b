package jp.co.renmeto.quiz_kit.model.common

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaPlayer

import jp.co.renmeto.quiz_kit.R

/**
 * The app's shared sound state: the sound effect player, the saved sound on/off setting and the
 * study BGM.
 */
class GR private constructor() {
    lateinit var oggSoundPlayer: OggSoundPlayer
        private set

    var isSoundOn = true
        private set

    private var bgmPlayer: MediaPlayer? = null

    fun setUp(context: Context) {
        isSoundOn = preferences(context).getBoolean(KEY_IS_SOUND_ON, true)
        oggSoundPlayer = OggSoundPlayer(context.applicationContext)
    }

    fun setIsSoundOn(context: Context, isSoundOn: Boolean) {
        this.isSoundOn = isSoundOn
        preferences(context).edit().putBoolean(KEY_IS_SOUND_ON, isSoundOn).apply()
    }

    /**
     * Loops qk_study_bgm while sound is on. A BGM that already plays goes on.
     */
    fun playStudyBGM(context: Context) {
        if (!isSoundOn || bgmPlayer != null) return
        bgmPlayer = MediaPlayer.create(context, R.raw.qk_study_bgm)?.apply {
            isLooping = true
            start()
        }
    }

    fun stopBGM() {
        bgmPlayer?.release()
        bgmPlayer = null
    }

    companion object {
        private const val KEY_IS_SOUND_ON = "qk_is_sound_on"
        private val instance = GR()

        @JvmStatic
        fun instance() = instance

        fun preferences(context: Context): SharedPreferences =
            context.getSharedPreferences("qk_preferences", Context.MODE_PRIVATE)
    }
}
