package unnamed

/** A value made on first use. */
class LazyValue<T>(initializer: () -> T) {
    val value: T by lazy(initializer)
}
