package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * A job that is active until complete() is called, a child of parent when one is given.
 */
class SimpleJob(parent: Job?) : CompletableJob by Job(parent)
