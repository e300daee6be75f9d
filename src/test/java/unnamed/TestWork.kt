package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor

/**
 * Starts WorkManager as the app's start-up provider does on a phone, running work at once on a
 * database the test thread may use.
 */
fun runWorkAtOnce(context: Context) {
    val now = Executor { it.run() }
    val setup = Configuration.Builder().setExecutor(now).setTaskExecutor(now).build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(context, setup, WorkManagerTaskExecutor(now), true))
}
