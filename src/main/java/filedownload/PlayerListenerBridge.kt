package filedownload

import models.TaskInfo

/**
 * Gives download checks the task registry and tells whether a task's file is complete.
 */
interface PlayerListenerBridge {
    val registry: Any?

    fun isCompleted(info: TaskInfo): Boolean
}
