package unnamed

/** What the list shows: the categories it keeps (none keeps all), a title query, favourites only. */
enum class SongFilter(
    val categories: List<RingtoneType>,
    val query: String,
    val favorites: Boolean,
) {
    ALL(emptyList(), "", false),
    SELECTED(emptyList(), "", true);

    operator fun component1() = categories
    operator fun component2() = query
    operator fun component3() = favorites
}
