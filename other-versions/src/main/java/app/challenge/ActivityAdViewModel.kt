/*
 * Concrete ad cell for the challenge list that adds nothing to AdViewModel and passes every
 * argument straight through.
 */
package app.challenge

import android.app.Activity
import android.view.View
import jp.co.renmeto.quiz_kit.model.study.QuizCategory
import jp.co.renmeto.quiz_kit.view.study.ClickLocker

class ActivityAdViewModel(activity: Activity, quizCategory: QuizCategory, adView: View, clickLocker: ClickLocker)
    : AdViewModel(activity, quizCategory, adView, clickLocker)
