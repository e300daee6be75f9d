package unnamed

import android.content.Context

// Placeholder until the background-work branch lands with the real scheduleWorkers.
fun Context.scheduleWorkers() {}
