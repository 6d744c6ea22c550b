/*
 * Launches the app and checks that the study screen it opens shows the three subject names. It
 * gathers every visible text by walking the view tree.
 */
package jp.co.renmeto.quiz_kit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Also the README's start command: it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTestSupport() {
    /**
     * Depth-first, in child order. A view that is not VISIBLE hides its whole subtree. Text views
     * give their text, and any other leaf gives its content description in brackets, or nothing.
     */
    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> listOfNotNull(view.contentDescription?.let { "[$it]" })
    }

    @Test
    fun launcherOpensTheStudyScreenWithItsThreeSubjects() {
        val study = launch().get()

        val shown = shownTexts(study.window.decorView)
        println("First screen: ${study.javaClass.simpleName}\n  " + shown.joinToString("\n  "))
        // containsAll ignores order and any other texts on the screen.
        assertTrue(shown.containsAll(listOf("Angles", "Areas", "Sequences")))
    }
}
