package jp.co.renmeto.quiz_kit.model.common

import android.content.Context
import android.media.SoundPool

/**
 * Plays short raw sounds through a SoundPool, each loaded on its first play. Nothing plays while
 * sound is off.
 */
class OggSoundPlayer(private val context: Context) {
    private val soundIDs = HashMap<Int, Int>()
    /** Sounds asked for before they finished loading; each plays once loaded. */
    private val pendingSoundIDs = HashSet<Int>()

    val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(MAX_STREAMS).build().apply {
        setOnLoadCompleteListener { pool, soundID, status ->
            if (pendingSoundIDs.remove(soundID) && status == 0) {
                pool.play(soundID, 1f, 1f, 1, 0, 1f)
            }
        }
    }

    fun play(resID: Int) {
        if (!GR.instance().isSoundOn) return
        val soundID = soundIDs.getOrPut(resID) { soundPool.load(context, resID, 1) }
        // SoundPool answers 0 for a sound that is still loading.
        if (soundPool.play(soundID, 1f, 1f, 1, 0, 1f) == 0) {
            pendingSoundIDs.add(soundID)
        }
    }

    companion object {
        private const val MAX_STREAMS = 4
    }
}
