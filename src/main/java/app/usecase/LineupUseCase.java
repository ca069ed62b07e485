/*
 * One lineup load, taking a Continuation and returning Object in suspend-function style.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

public interface LineupUseCase {
    Object loadLineup(Continuation continuation);
}
