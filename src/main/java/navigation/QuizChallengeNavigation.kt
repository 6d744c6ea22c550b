/*
 * Opens ChallengeActivity for a quiz by passing only the quiz's id under EXTRA_QUIZ_ID, and starts
 * it through ActivityStarter.
 */
package navigation

import android.app.Activity
import android.content.Intent

import jp.co.renmeto.quiz_kit.model.study.Quiz
import jp.co.renmeto.quiz_kit.view.challenge.common.ChallengeActivity

fun startQuizChallenge(activity: Activity, quiz: Quiz) {
    val intent = Intent(activity, ChallengeActivity::class.java).putExtra(ChallengeActivity.EXTRA_QUIZ_ID, quiz.id)
    ActivityStarter.start(activity, intent)
}
