package jp.co.renmeto.quiz_kit

import android.app.Activity
import android.app.Application
import android.content.Context

import jp.co.renmeto.quiz_kit.model.common.GR

import provider.QuizKitProvider

class QuizApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        QuizKitProvider.setUp(this)
        GR.instance().setUp(this)
        appComponent = AppComponent()
    }

    class AppComponent {
        private val studyHandler = StudyHandler()

        fun studyHandler() = studyHandler
    }

    /**
     * The study screen's BGM starts when the screen is created and stops when it is destroyed.
     */
    class StudyHandler {
        fun onCreateAtStudy(context: Context, @Suppress("UNUSED_PARAMETER") activity: Activity) {
            GR.instance().playStudyBGM(context)
        }

        fun finish(@Suppress("UNUSED_PARAMETER") context: Context) {
            GR.instance().stopBGM()
        }
    }

    companion object {
        lateinit var appComponent: AppComponent
            private set
    }
}
