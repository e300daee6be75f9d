package unnamed

/**
 * A read-only list view of size elements held in buffer from startIndex on, wrapping at the end
 * of buffer; windowedFlow adds at the end itself and drops from the front with removeFirst.
 */
class RingBuffer<T>(filledSize: Int, val buffer: Array<Any?>) : AbstractList<T>(), RandomAccess {
    val capacity: Int get() = buffer.size
    var startIndex = 0
    override var size = filledSize

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T = buffer[(startIndex + index) % capacity] as T

    /** Copies the elements in order to the front of array. */
    @Suppress("UNCHECKED_CAST")
    public override fun <T> toArray(array: Array<T>): Array<T> {
        for (index in 0 until size) array[index] = get(index) as T
        return array
    }

    /** Drops the first n elements, clearing their slots. */
    fun removeFirst(n: Int) {
        for (index in 0 until n) buffer[(startIndex + index) % capacity] = null
        startIndex = (startIndex + n) % capacity
        size -= n
    }
}
