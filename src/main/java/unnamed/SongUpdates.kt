package unnamed

/** The song updates the rows hand to RingtoneViewModel.updateSong. */
object PlayStartUpdate : (Song) -> Song {
    override fun invoke(song: Song) = song.copy(playing = true)
}

object FavoriteUpdate : (Song) -> Song {
    override fun invoke(song: Song) = song.copy(enabled = !song.enabled)
}

// The rows name the favourite toggle apart for the last song and the others; both are FavoriteUpdate.
object LastSongFavoriteUpdate : (Song) -> Song by FavoriteUpdate

object OtherSongFavoriteUpdate : (Song) -> Song by FavoriteUpdate
