/*
 * House-ad cell fixed to isTop = false, so its impression and click events are tracked under the
 * challenge_list/bottom prefix.
 */
package app.challenge

import android.content.Context
import jp.co.renmeto.quiz_kit.ad.AppHouseAd
import jp.co.renmeto.quiz_kit.model.study.QuizCategory
import jp.co.renmeto.quiz_kit.view.study.ClickLocker

class BottomHouseAdViewModel(context: Context, quizCategory: QuizCategory, appHouseAd: AppHouseAd, clickLocker: ClickLocker)
    : HouseAdViewModel(context, quizCategory, appHouseAd, false, clickLocker)
