package jp.co.renmeto.quiz_kit.service.drill

abstract class PuzzleDrillAppType {
    abstract fun studyActivityClass(): Class<*>
}
