package unnamed

/** The result of a step that may fail: a Success with its value or a Failure with its error. */
sealed class Outcome

open class Success(@JvmField val value: Any?) : Outcome()

open class Failure(@JvmField val error: Any?) : Outcome()
