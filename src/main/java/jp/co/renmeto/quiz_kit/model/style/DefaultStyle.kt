package jp.co.renmeto.quiz_kit.model.style

import jp.co.renmeto.quiz_kit.view.study.viewmodel.QKViewModelCellRenderer

/**
 * The renderers stay with the style in this process; they are not part of a serialized copy.
 */
abstract class DefaultStyle(
    @Transient val challengeListCellRenderer: QKViewModelCellRenderer,
    @Transient val challengeListProgressCellRenderer: QKViewModelCellRenderer
) : QKStyle() {
    abstract fun getDrillChallengeListQuizImageResIDs(): IntArray
    abstract fun getDrillChallengeListProgressQuizImageResIDs(): IntArray
}
