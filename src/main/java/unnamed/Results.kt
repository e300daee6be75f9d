package unnamed

/** The result of a ringtone or contacts step: a value, or the reason it failed. */
sealed class OperationResult<out T> : Outcome

class Success<out T>(@JvmField val value: T) : OperationResult<T>()

class ErrorResult(val error: Any) : OperationResult<Nothing>()

typealias Failure = ErrorResult
