/*
 * Plain JUnit tests, without the Android runtime, for small helpers. Several helpers choose their
 * behaviour by an integer kind, and the tests pass each kind in turn. They cover event dispatching
 * and registries, observer delegation, failure holders for futures, callbacks and queues, and a
 * windowed sequence builder compared against the standard library. Collection helpers, a read-only
 * map node and a thread-local map that child threads copy are checked as well.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.AbstractMap

class EventHelpersTest {
    @Test
    fun dispatcherLogsEveryEventAndTellsMarkersAndValues() {
        // A new Dispatcher has already logged defaultEvent, which is why it leads the expected
        // log.
        val dispatcher = Dispatcher()
        val marker = MarkerEvent()
        val value = ValueEvent("v")
        // An event that is neither a marker nor a value is logged but lands in neither registry
        // list.
        val other = object : StateEvent {}
        dispatcher.dispatch(marker)
        dispatcher.dispatch(value)
        dispatcher.dispatch(other)
        assertEquals(listOf(Dispatcher.defaultEvent, marker, value, other), dispatcher.store.events)
        assertEquals(listOf(marker), dispatcher.registry.markers)
        // A ValueEvent contributes its payload "v" to values, not the event itself.
        assertEquals(listOf<Any>("v"), dispatcher.registry.values)
    }

    @Test
    fun observerHandleAndFailure() {
        val calls = mutableListOf<Any>()
        val context = object : ObserverContext {}
        val downstream = object : Observer {
            override fun onComplete() { calls += "complete" }
            override fun onError(error: Throwable) { calls += error }
            override fun getContext() = context
        }
        // Calls pass through ObserverWrapper to downstream in order, and context comes from
        // downstream.
        val observer = object : DelegatingObserver(ObserverWrapper(downstream)) {}
        val error = RuntimeException()
        observer.onComplete()
        observer.onError(error)
        assertEquals(listOf("complete", error), calls)
        assertSame(context, observer.context)

        // onCancelled answers false for the error given here.
        assertFalse(NonDisposableHandle.INSTANCE.onCancelled(error))

        assertSame(error, FutureFailure(error).failure)
        // A null cause is rejected at construction with NullPointerException.
        assertThrows(NullPointerException::class.java) { FutureFailure(null) }
        val fallback = FutureFailure.FALLBACK.failure
        assertEquals("Failure occurred while trying to finish a future.", fallback.message)
        // The shared FALLBACK failure carries no stack trace, so its frames say nothing about
        // where it was used.
        assertEquals(0, fallback.stackTrace.size)
    }

    @Test
    fun delayedCallbackAppliesOrCommits() {
        val calls = mutableListOf<String>()
        val target = object : CallbackTarget {
            override fun apply(value: Boolean) { calls += "apply $value" }
            override fun commit() { calls += "commit" }
        }
        // Kind 0 calls apply(false) and kind 1 calls commit, as the expected list shows.
        DelayedCallback(target, 0).run()
        DelayedCallback(target, 1).run()
        assertEquals(listOf("apply false", "commit"), calls)
    }

    @Test
    fun pendingTaskQueueClearsOnlyWhenEmpty() {
        val queue = PendingTaskQueue()
        queue.pendingList.hasGarbage = true
        // With count 0, onCleared resets count and the garbage flag.
        queue.onCleared()
        assertEquals(0, queue.pendingList.count)
        assertFalse(queue.pendingList.hasGarbage)

        // A held task cannot be cleared here.
        queue.pendingList.values = arrayOf<Any?>("task")
        queue.pendingList.count = 1
        // With one stored task the test expects onCleared to end in NullPointerException.
        assertThrows(NullPointerException::class.java) { queue.onCleared() }
    }

    @Test
    fun timedCallableRecordsStartAndRunsTask() {
        val result = object : TaskResult {}
        var startSeen: Long? = null
        val callable = TimedCallable()
        // The task reads startTime while it runs, which proves the start is recorded before the
        // task is called.
        callable.callable = ResultTask { startSeen = callable.startTime; result }
        val before = System.nanoTime()
        assertSame(result, callable.call())
        assertTrue(startSeen!! >= before)
    }

    @Test
    fun switchFunctionFiltersRegisteredKeysAndBindsActions() {
        val registry = KeyRegistry()
        registry.entries["known"] = Any()
        // Kinds 0 and 1 filter the same way: false for a key already in the registry, true for a
        // new one.
        for (kind in 0..1) {
            val filter = SwitchFunction(kind, registry)
            assertEquals(false, filter.invoke(KeyedEntry(KeyedEntry.Descriptor("known"))))
            assertEquals(true, filter.invoke(KeyedEntry(KeyedEntry.Descriptor("new"))))
        }
        val source = object : ActionSource {}
        val input = object : ActionInput {}
        // Kind 2 instead binds the source and the input into a BoundAction.
        val action = SwitchFunction(2, source).invoke(input) as BoundAction
        assertSame(source, action.source)
        assertSame(input, action.input)
    }

    @Test
    fun playbackEventPrintsChannelOrMinusOne() {
        val source = object : EventSource { override fun toString() = "src" }
        // Prints the source, then s for the second argument, h for the channel's number and cl for
        // the last; the label is not printed and a null channel gives -1.
        assertEquals("src{s=2,h=7,cl=5}", PlaybackEvent(source, 2, "label", EventChannel(7), 5).toString())
        assertEquals("src{s=2,h=-1,cl=5}", PlaybackEvent(source, 2, "label", null, 5).toString())
    }

    /**
     * Collects everything windowedFlow yields over 1..count into a list.
     */
    private fun windows(size: Int, step: Int, count: Int) =
        sequence { windowedFlow(size, step, (1..count).iterator()) }.toList()

    @Test
    fun windowedFlowStepBelowSize() {
        // Example: size 3 with step 1 over 1..5 keeps the partial windows [4, 5] and [5] at the
        // end.
        assertEquals(listOf(listOf(1, 2, 3), listOf(2, 3, 4), listOf(3, 4, 5), listOf(4, 5), listOf(5)), windows(3, 1, 5))
        // A window above 1024 makes the ring buffer grow.
        assertEquals((1..2100).windowed(1100, 1000, true), windows(1100, 1000, 2100))
    }

    @Test
    fun windowedFlowStepEqualToSize() {
        // A step equal to the size gives disjoint windows, with a final partial [7].
        assertEquals(listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7)), windows(3, 3, 7))
    }

    @Test
    fun windowedFlowStepAboveSize() {
        // Size 2 with step 3 skips one element between windows, so 3 and 6 never appear.
        assertEquals(listOf(listOf(1, 2), listOf(4, 5), listOf(7)), windows(2, 3, 7))
    }

    @Test
    fun collectionsHelpers() {
        // The no-argument listOf returns the shared EmptyList instance.
        assertSame(EmptyList.INSTANCE, CollectionsKt.listOf())
        assertEquals(listOf("a", "b"), CollectionsKt.listOf("a", "b"))
        // The last index of an empty list is size minus one, -1.
        assertEquals(-1, CollectionsKt.getLastIndex(emptyList<Any>()))
        // An empty list becomes EmptyList, one element gives an equal list, and two or more return
        // the same instance.
        assertSame(EmptyList.INSTANCE, CollectionsKt.optimizeReadOnlyList(ArrayList<Any>()))
        assertEquals(listOf("a"), CollectionsKt.optimizeReadOnlyList(arrayListOf("a")))
        val two = arrayListOf("a", "b")
        assertSame(two, CollectionsKt.optimizeReadOnlyList(two))
    }

    @Test
    fun mapNodeEqualsOnlyAnotherNodeAndIsReadOnly() {
        val node = MapNode("k", "v")
        assertEquals(MapNode("k", "v"), node)
        assertNotEquals(MapNode("k", "w"), node)
        // Equality holds only against another MapNode, so a SimpleEntry with the same key and
        // value is not equal.
        assertFalse(node.equals(AbstractMap.SimpleEntry<Any, Any>("k", "v")))
        // The hash is the key's hash XOR the value's hash, as Map.Entry specifies.
        assertEquals("k".hashCode() xor "v".hashCode(), node.hashCode())
        assertThrows(UnsupportedOperationException::class.java) { node.setValue("w") }
    }

    @Test
    fun childThreadGetsItsOwnCopyOfTheMap() {
        val local = InheritableMapThreadLocal()
        val parentMap = hashMapOf("a" to "1")
        local.set(parentMap)
        var childMap: Map<*, *>? = null
        // The child thread starts after set, so it inherits the parent's map as its own copy.
        val child = Thread {
            @Suppress("UNCHECKED_CAST")
            val map = local.get() as MutableMap<String, String>
            map["b"] = "2"
            childMap = map
        }
        child.start()
        // join makes the child's write of childMap visible to this thread before the assertions.
        child.join()
        assertEquals(mapOf("a" to "1", "b" to "2"), childMap)
        // The child's added entry does not reach the parent's map.
        assertEquals(mapOf("a" to "1"), parentMap)
    }
}
