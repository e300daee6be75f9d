package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The scope the playback progress job runs in. */
class JobScope(override val coroutineContext: CoroutineContext) : CoroutineScope
