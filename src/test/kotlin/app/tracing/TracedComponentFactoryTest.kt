/*
 * Checks under Robolectric's ShadowTrace that TracedComponentFactory runs a component's factory
 * inside a trace section named by its first argument, and that it closes that section on success
 * and on failure.
 */
package app.tracing

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTrace

@RunWith(RobolectricTestRunner::class)
class TracedComponentFactoryTest {
    @Test
    fun createsInsideTraceAndPopsOnFailure() {
        val seen = mutableListOf<List<String>>()
        val ok = Component.builder(String::class.java)
            .factory(ComponentFactory { seen += ShadowTrace.getCurrentSections().toList(); "made" }).build()
        assertEquals("made", TracedComponentFactory("fire-app", ok).create(null))
        // The factory saw exactly one open section, fire-app, so creation happens inside it.
        assertEquals(listOf(listOf("fire-app")), seen)
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())

        val failing = Component.builder(String::class.java)
            .factory(ComponentFactory<String> { throw IllegalStateException("boom") }).build()
        val error = assertThrows(IllegalStateException::class.java) { TracedComponentFactory("fire-bad", failing).create(null) }
        assertEquals("boom", error.message)
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())
        // The last two closed sections are fire-app, then fire-bad: the failing section was closed
        // while its exception passed through unchanged.
        assertEquals(listOf("fire-app", "fire-bad"), ShadowTrace.getPreviousSections().toList().takeLast(2))
    }
}
