package registries

import android.util.SparseArray
import downloadtasks.DownloadTask

/**
 * The download tasks by id; readers lock the registry while they go through tasks.
 */
class TaskRegistry {
    @JvmField
    val tasks = SparseArray<DownloadTask>()
}
