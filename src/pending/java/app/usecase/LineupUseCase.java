package app.usecase;

import app.player5.ContinuationH;

/**
 * Single lineup load that suspends and resumes the given continuation.
 */
public interface LineupUseCase {
    Object loadLineup(ContinuationH continuation);
}
