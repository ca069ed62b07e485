package app.flow.merge

import kotlin.coroutines.CoroutineContext

/** Functional form of `i + 1`. */
internal val IncrementOp: (Int, CoroutineContext.Element) -> Int = { i, _ -> i + 1 }
