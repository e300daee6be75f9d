package unnamed

import com.welteria.topislamicringtone.R

/** The menu's heart: FAV shows favourites only, ALL every song. */
enum class HeartState(val icon: Int) {
    FAV(R.drawable.ic_favorite_secondary),
    ALL(R.drawable.ic_favorite_outline),
}
