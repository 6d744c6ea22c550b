package jp.co.renmeto.quiz_kit.view.study.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface QKViewModelCellRenderer {
    fun createView(parent: ViewGroup, inflater: LayoutInflater): View

    fun bindView(view: View, viewModel: QKViewModel, position: Int)
}
