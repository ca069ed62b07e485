/*
 * Holds the suspension state for MainMenuUseCase.getMainMenu. invokeSuspend stores the resumed
 * value, marks label, and re-enters getMainMenu with itself; mainMenuApi and mainMenu are slots
 * for values the method keeps across a suspension.
 */
package app.usecase;

import com.normedex.lib.api.acs.GetAcsMainMenuApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainMenuContinuation extends ContinuationImpl {
    public final MainMenuUseCase owner;
    public int label;
    public GetAcsMainMenuApi mainMenuApi;
    public Object result;
    public Object mainMenu;

    public MainMenuContinuation(MainMenuUseCase mainMenuUseCase, Continuation continuation) {
        super(continuation);
        this.owner = mainMenuUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getMainMenu(this);
    }
}
