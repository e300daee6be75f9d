package unnamed

/** The parts RingtoneListLoader is built from: its coroutine shape and results. */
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

interface LoadResult

class LoadSuccess(value: Any?) : Success<Any?>(value), LoadResult

class LoadError(type: LoadErrorType) : Failure(type), LoadResult

enum class LoadErrorType { READ_FAILED, FIELD_FAILED, MATCH_FAILED }

/** A caught exception standing in for a value. */
class CaughtFailure(@JvmField val exception: Throwable)

class IllegalResultException : IllegalStateException()
