/*
 * Checks that MeasurementProxy passes each MeasurementApi method to its delegate with the same
 * arguments and hands back the delegate's result.
 */
package app.measurement

import org.junit.Assert.assertEquals
import org.junit.Test
import services.MeasurementApi
import java.lang.reflect.Proxy

class MeasurementProxyTest {
    @Test
    fun forwardsEveryCallToDelegate() {
        val calls = mutableListOf<List<Any?>>()
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeasurementApi::class.java)) { _, m, args ->
            calls.add(listOf(m.name) + args.orEmpty())
            // Results are picked by return type; any other type, such as void, yields null.
            mapOf(Int::class.java to 7, Long::class.java to 9L, String::class.java to "id", List::class.java to listOf(1),
                Map::class.java to mapOf(1 to 2))[m.returnType]
        } as MeasurementApi
        MeasurementApi::class.java.methods.forEach { m ->
            // Bundle arguments are passed as null: only their identity is forwarded
            val args = m.parameterTypes.mapIndexed { i, t -> if (t == String::class.java) "a$i" else if (t == Boolean::class.java) true else null }
            val result = m.invoke(MeasurementProxy(delegate), *args.toTypedArray())
            assertEquals(listOf(m.name) + args, calls.last())
            // Compares a direct call on the delegate with the proxied result; this direct call is
            // recorded too.
            assertEquals(m.name, m.invoke(delegate, *args.toTypedArray()), result)
        }
        // Each method is recorded twice, once through MeasurementProxy and once directly, so 26
        // means 13 methods.
        assertEquals(26, calls.size)
    }
}
