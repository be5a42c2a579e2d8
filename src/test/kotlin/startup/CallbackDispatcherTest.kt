/*
 * Checks each CallbackDispatcher kind, chosen by the number passed to its constructor. It covers
 * which callback method a kind calls and what apply returns for a cursor, a report or a metric. It
 * also covers what extract reads from the context and the results of onFailure, processRegistrar
 * and then.
 */
package startup

import android.content.Context
import android.database.MatrixCursor
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.perf.v1.PerfMetric
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import transition.StateCallback
import transition.StateSource

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun notifyCallbackKinds() {
        val calls = mutableListOf<Any>()
        val source = object : StateSource {}
        val callback = object : StateCallback {
            override fun onStarted(s: StateSource) { calls += "started" to s }
            override fun onEnded(s: StateSource) { calls += "ended" to s }
            override fun onCancelled(s: StateSource) { calls += "cancelled" to s }
            override fun onPaused() { calls += "paused" }
            override fun onResumed() { calls += "resumed" }
        }
        (2..7).forEach { CallbackDispatcher(it).notifyCallback(callback, source) }
        assertEquals(listOf("started" to source, "ended" to source, "cancelled" to source, "paused", "resumed", "resumed"), calls)
    }

    @Test
    fun applyKinds() {
        val cursor = MatrixCursor(arrayOf("id"))
        // Kind 8 reports whether the cursor has a row: false while empty, true after one row is
        // added.
        assertEquals(false, CallbackDispatcher(8).apply(cursor))
        cursor.addRow(arrayOf(1))
        assertEquals(true, CallbackDispatcher(8).apply(cursor))
        val report = CrashlyticsReport.builder().setSdkVersion("19.3.0").setGmpAppId("1:2:android:3").setPlatform(4)
            .setInstallationUuid("uuid").setBuildVersion("501").setDisplayVersion("5.0.1-ü").build()
        val json = String(CallbackDispatcher(16).apply(report) as ByteArray, Charsets.UTF_8)
        // Kind 16 encodes the report as UTF-8 JSON bytes, keeping the ü as itself.
        assertTrue(json, json.contains("\"displayVersion\":\"5.0.1-ü\""))
        val bytes = byteArrayOf(8, 1, 18, 2)
        // Kind 0 serialises the metric back to the same bytes it was built from.
        assertArrayEquals(bytes, CallbackDispatcher(0).apply(PerfMetric(bytes)) as ByteArray)
    }

    @Test
    fun extractKinds() {
        assertEquals(context.applicationInfo.targetSdkVersion.toString(), CallbackDispatcher(9).extract(context))
        assertEquals(context.applicationInfo.minSdkVersion.toString(), CallbackDispatcher(10).extract(context))
        assertEquals("", CallbackDispatcher(11).extract(context))
        shadowOf(context.packageManager).setSystemFeature("android.hardware.type.watch", true)
        assertEquals("watch", CallbackDispatcher(11).extract(context))
        shadowOf(context.packageManager).setSystemFeature("android.hardware.type.television", true)
        // With both watch and television features set, kind 11 gives tv, so tv wins over watch.
        assertEquals("tv", CallbackDispatcher(11).extract(context))
        assertEquals("", CallbackDispatcher(12).extract(context))
        context.packageManager.setInstallerPackageName(context.packageName, "store app/x")
        // The installer name has its space and slash replaced with underscores.
        assertEquals("store_app_x", CallbackDispatcher(12).extract(context))
    }

    @Test
    fun failureRegistrarAndThenKinds() {
        val error = IllegalStateException("offline")
        CallbackDispatcher(13).onFailure(error)
        val log = ShadowLog.getLogsForTag("FirebaseCrashlytics").single()
        // Kind 13 logs exactly one error with this message and throwable under the Crashlytics
        // tag.
        assertEquals("Error fetching settings." to error, log.msg to log.throwable)
        val components = listOf<Component<*>>(Component.of("value", String::class.java))
        // Kind 14 returns the very list the registrar gives.
        assertSame(components, CallbackDispatcher(14).processRegistrar(ComponentRegistrar { components }))
        val task = CallbackDispatcher(18).then(Any())
        // Kind 18 gives an already successful task whose result is null.
        assertTrue(task.isSuccessful && task.result == null)
    }
}
