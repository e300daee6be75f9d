package unnamed

/** The result of a step that may fail: a Success with its value or a Failure with its error. */
sealed class Outcome

/** An Outcome whose value has a known type. */
sealed class OperationResult<out T> : Outcome()

open class Success<out T>(@JvmField val value: T) : OperationResult<T>()

open class ErrorResult(@JvmField val error: Any?) : OperationResult<Nothing>()

typealias Failure = ErrorResult
