package extras

import android.content.Intent

import jp.co.renmeto.quiz_kit.model.study.Subject

import provider.QuizKitProvider

/**
 * A subject travels in an intent by its id.
 */
object SubjectExtras {
    private const val EXTRA_SUBJECT_ID = "jp.co.renmeto.quiz_kit.subject_id"

    fun putSubject(intent: Intent, subject: Subject) {
        intent.putExtra(EXTRA_SUBJECT_ID, subject.id)
    }

    fun subject(intent: Intent): Subject = QuizKitProvider.findSubject(intent.getStringExtra(EXTRA_SUBJECT_ID))
}
