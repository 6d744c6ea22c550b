package jp.co.renmeto.quiz_kit.view.study

/**
 * Keeps a second tap from opening a second screen while the first one opens.
 */
class ClickLocker {
    private var isLocked = false

    /**
     * Returns false when it was locked already.
     */
    fun lock(): Boolean {
        if (isLocked) return false
        isLocked = true
        return true
    }

    fun unlock() {
        isLocked = false
    }
}
