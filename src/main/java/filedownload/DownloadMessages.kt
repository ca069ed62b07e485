package filedownload

/*
 * Messages posted about a download task, by task id. Lengths that fit in an Int go in the Int
 * variant, others in the Long one; the NoFlag variants are posted when the caller's flag is off.
 */

/** The task cannot start because another task writes the same path; length is its total. */
class FileSizeLong(@JvmField val id: Int, @JvmField val length: Long, @JvmField val error: Throwable)

class FileSizeInt(@JvmField val id: Int, @JvmField val error: Throwable, @JvmField val length: Int)

/** The target file already exists; reused tells the existing file is taken as the result. */
class ExistingLong(@JvmField val id: Int, @JvmField val reused: Boolean, @JvmField val length: Long)

class ExistingLongNoFlag(@JvmField val id: Int, @JvmField val reused: Boolean, @JvmField val length: Long)

class ExistingInt(@JvmField val id: Int, @JvmField val reused: Boolean, @JvmField val length: Int)

class ExistingIntNoFlag(@JvmField val id: Int, @JvmField val reused: Boolean, @JvmField val length: Int)

/** The task's file is already complete: soFar bytes written of total. */
class CompletedLong(@JvmField val id: Int, @JvmField val soFar: Long, @JvmField val total: Long)

class CompletedLongNoFlag(@JvmField val id: Int, @JvmField val soFar: Long, @JvmField val total: Long)

class CompletedInt(@JvmField val id: Int, @JvmField val soFar: Int, @JvmField val total: Int)

class CompletedIntNoFlag(@JvmField val id: Int, @JvmField val soFar: Int, @JvmField val total: Int)
