package unnamed

import java.io.BufferedReader
import java.io.Closeable
import java.nio.charset.Charset

/** The parts RingtoneListLoader is built from: its coroutine shape, results and list helpers. */
interface ContinuationHandle

interface CoroutineScopeHandle

interface TwoArgFunction {
    fun invoke(first: Any?, second: Any?): Any?
}

/** A block that makes a fresh copy of itself for a continuation, then runs invokeSuspend. */
abstract class CoroutineBlock(@Suppress("UNUSED_PARAMETER") completion: ContinuationHandle?) : ContinuationHandle {
    abstract fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle

    abstract fun invokeSuspend(result: Any?): Any?
}

object UnitValue {
    @JvmField val INSTANCE = Unit
}

interface LoadResult

class LoadSuccess(value: Any?) : Success<Any?>(value), LoadResult

class LoadError(type: LoadErrorType) : Failure(type), LoadResult

enum class LoadErrorType { READ_FAILED, FIELD_FAILED, MATCH_FAILED }

/** A caught exception standing in for a value. */
class CaughtFailure(@JvmField val exception: Throwable)

class IllegalResultException : IllegalStateException()

object TextEncoding {
    @JvmField val CHARSET: Charset = Charsets.UTF_8
}

object LineReader {
    @JvmStatic fun readLines(reader: BufferedReader): ArrayList<String> = reader.readLines().toCollection(ArrayList())
}

object StreamCloser {
    /** Closes the stream; a close failure after an earlier one is added to it as suppressed. */
    @JvmStatic fun closeFinally(stream: Closeable?, cause: Throwable?) {
        if (stream == null) return
        if (cause == null) {
            stream.close()
        } else {
            try {
                stream.close()
            } catch (closeFailure: Throwable) {
                cause.addSuppressed(closeFailure)
            }
        }
    }
}

object ArrayViews {
    @JvmStatic fun asIterable(array: Array<out Any?>): Iterable<Any?> = array.asIterable()
}

object ListOps {
    @JvmStatic fun first(list: List<Any?>): Any? = list.first()

    /** The list without its first element. */
    @JvmStatic fun drop(list: List<Any?>): List<Any?> = list.drop(1)

    @JvmStatic fun plus(list: ArrayList<Any?>, element: Any?): ArrayList<Any?> = ArrayList(list + element)
}
