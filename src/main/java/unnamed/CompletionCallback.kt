package unnamed

/** Told when setting a sound ends; rows show the count its fadedSongs map holds for their title. */
class CompletionCallback(private val onComplete: () -> Unit) {
    @JvmField val fadedSongs = ObservableValue<Map<String, Int>>()

    fun complete() = onComplete()
}
