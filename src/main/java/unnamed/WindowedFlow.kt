/*
 * Yields windows of size elements, starting every step elements, into a sequence, including
 * shorter trailing windows at the end. When step is at least size, windows are separate lists with
 * the elements between them skipped. Otherwise a growing RingBuffer holds the current window, and
 * removeFirst(step) slides it forward.
 */
package unnamed

@Suppress("CyclomaticComplexMethod")
suspend fun <T> SequenceScope<List<T>>.windowedFlow(
    size: Int,
    step: Int,
    iterator: Iterator<T>,
) {
    // The starting capacity is capped at 1024, so a huge size is not allocated up front.
    val bufferCapacity = if (size <= 1024) size else 1024
    // With size 3 and step 5, gap is 2 and the windows are [0,1,2], [5,6,7], and so on.
    val gap = step - size

    if (gap >= 0) {
        // Windows do not overlap: fill fresh lists and skip the elements between them
        var buffer = ArrayList<T>(bufferCapacity)
        var skip = 0
        iterator.forEach { element ->
            if (skip > 0) {
                --skip
                return@forEach
            }
            buffer.add(element)
            if (buffer.size == size) {
                yield(buffer)
                buffer = ArrayList(size)
                skip = gap
            }
        }
        // A partial last window is yielded as well; for elements 0..10 with size 3 and step 5, the
        // last window is [10].
        if (buffer.isNotEmpty()) {
            yield(buffer)
        }
        return
    }

    // Windows overlap: keep the elements in a ring buffer that grows up to the window size
    var ringBuffer = RingBuffer<T>(0, arrayOfNulls<Any?>(bufferCapacity))
    iterator.forEach { element ->
        val capacity = ringBuffer.capacity
        if (ringBuffer.size == capacity) {
            throw IllegalStateException("ring buffer is full")
        }
        ringBuffer.buffer[(ringBuffer.startIndex + ringBuffer.size) % capacity] = element
        ringBuffer.size += 1
        if (ringBuffer.size == capacity) {
            if (ringBuffer.size < size) {
                // Capacity grows by about half plus one and is capped at size; for size 2000,
                // capacity 1024 becomes 1537 and then 2000.
                var newCapacity = capacity + (capacity shr 1) + 1
                if (newCapacity > size) {
                    newCapacity = size
                }
                val newBuffer =
                    if (ringBuffer.startIndex == 0) {
                        ringBuffer.buffer.copyOf(newCapacity)
                    } else {
                        ringBuffer.toArray(arrayOfNulls<Any?>(newCapacity))
                    }
                ringBuffer = RingBuffer<T>(ringBuffer.size, newBuffer)
                return@forEach
            }
            // A full window is yielded as a copy because the ring buffer is reused. Dropping step
            // elements afterwards leaves the next window sharing size minus step elements with
            // this one.
            val tmp = ArrayList<T>(ringBuffer)
            yield(tmp)
            ringBuffer.removeFirst(step)
        }
    }

    // Windows are copied and slid while more than step elements remain; whatever is left is
    // yielded as the ring buffer itself.
    while (ringBuffer.size > step) {
        val tmp = ArrayList<T>(ringBuffer)
        yield(tmp)
        ringBuffer.removeFirst(step)
    }
    if (ringBuffer.isNotEmpty()) {
        yield(ringBuffer)
    }
}
