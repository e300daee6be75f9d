package unnamed

/** The song updates the rows hand to RingtoneViewModel.updateSong. */
object PlayStartUpdate : (Song) -> Song {
    override fun invoke(song: Song) = song.copy(playing = true)
}

object FavoriteUpdate : (Song) -> Song {
    override fun invoke(song: Song) = song.copy(enabled = !song.enabled)
}

object LastSongFavoriteUpdate : (Song) -> Song {
    override fun invoke(song: Song) = song.copy(enabled = !song.enabled)
}

object OtherSongFavoriteUpdate : (Song) -> Song {
    override fun invoke(song: Song) = song.copy(enabled = !song.enabled)
}
