package unnamed

/** The menu's heart: FAV shows favourites only, ALL every song. */
enum class HeartState(val icon: Int) {
    FAV(DrawableIds.ic_favorite_secondary),
    ALL(DrawableIds.ic_favorite_outline),
}
