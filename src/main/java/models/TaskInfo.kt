package models

import java.util.concurrent.atomic.AtomicLong

/**
 * State of one download task: its id, the file path it writes, the bytes written so far and the
 * total length.
 */
class TaskInfo(@JvmField val id: Int, @JvmField val path: String?) {
    @JvmField
    val soFar = AtomicLong()

    @JvmField
    var total: Long = 0
}
