package unnamed

/**
 * One ringtone of the catalogue: its raw resource, the title read from zeallist, its file name
 * "<raw field name>.mp3" (also the key of its favourite flag), the favourite flag, and whether it
 * is playing now.
 */
data class Song(
    @JvmField val resId: Int,
    @JvmField val title: String,
    @JvmField val path: String,
    @JvmField val enabled: Boolean,
    @JvmField val playing: Boolean,
) {
    /** The raw field name, which the MediaStore entry and its file are named after. */
    val name: String get() = path.removeSuffix(".mp3")

    /** Songs are keyed by their file name. */
    val uri: String get() = path
}
