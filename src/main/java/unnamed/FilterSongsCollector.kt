/*
 * Posts the songs that match a filter to the view model's songsFlow.
 */
package unnamed

suspend fun postFilteredSongs(
    viewModel: RingtoneViewModel,
    filter: SongFilter,
) {
    viewModel.songsFlow.post(viewModel.filterSongs(filter))
}
