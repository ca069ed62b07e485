package downloadtasks

import models.TaskInfo

/**
 * A download task and the state it records.
 */
interface DownloadTask {
    val isRunning: Boolean

    val info: TaskInfo
}
