package jp.co.renmeto.quiz_kit.model.style

import java.io.Serializable

import jp.co.renmeto.quiz_kit.R

/**
 * Serializable, so that a style can travel as an Intent extra.
 */
abstract class QKStyle : Serializable {
    open val primaryColorResID: Int
        get() = R.color.qk_primary_color
}
