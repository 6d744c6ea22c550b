/*
 * Keeps the puzzle drill app type but sends its study screen to QAStudyActivity.
 */
package jp.co.renmeto.quiz_kit.style.qa.activity

import jp.co.renmeto.quiz_kit.service.drill.PuzzleDrillAppType

class QAAppType: PuzzleDrillAppType()
{
    override fun studyActivityClass(): Class<*> {
        return QAStudyActivity::class.java
    }
}
