package coroutines

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Frame of a coroutine that resumes through its dispatcher; walks up the caller frames stop here.
 */
interface DispatchedFrame : CoroutineStackFrame
