package jp.co.renmeto.quiz_kit.view.study.viewmodel

/**
 * A cell of a list that a QKViewModelCellRenderer binds.
 */
abstract class QKViewModel
