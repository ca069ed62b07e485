/*
 * Coroutine body that hands a chosen category to the view model's CategoryLoader by launching
 * EmitFavoritesSuspend on the loader's own scope. It does not wait for that work, so it finishes
 * as soon as the launch is made.
 */
package app.library.favorite;

import app.epg.schedule.PillButtonCategoryData;
import kotlin.jvm.functions.Function2;

public final class BookmarkLaunchAction
extends kotlin.coroutines.jvm.internal.SuspendLambda
implements Function2<Object, Object, Object> {
    public final BookmarkViewModel viewModel;
    public final PillButtonCategoryData category;

    public BookmarkLaunchAction(BookmarkViewModel bookmarkViewModel, PillButtonCategoryData pillButtonCategoryData, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = bookmarkViewModel;
        this.category = pillButtonCategoryData;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        // Each start builds a fresh instance bound to the new continuation, carrying the same view
        // model and category.
        return new BookmarkLaunchAction(this.viewModel, this.category, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body directly with Unit as the resume value and returns Unit; the body never
        // suspends.
        BookmarkLaunchAction action = (BookmarkLaunchAction)this.create((kotlinx.coroutines.CoroutineScope)object, (kotlin.coroutines.Continuation)object2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result, before any work is launched.
        kotlin.ResultKt.throwOnFailure(object);
        CategoryLoader categoryLoader = this.viewModel.getStateHolder();
        categoryLoader.getClass();
        EmitFavoritesSuspend emitFavoritesSuspend = new EmitFavoritesSuspend(categoryLoader, this.category, null);
        // Reading the loader through getStateHolder creates it on first use, so this launch may be
        // what brings it into being.
        launcher.CoroutineLauncher.launch(categoryLoader.scope, null, null, emitFavoritesSuspend, 3);
        return kotlin.Unit.INSTANCE;
    }
}
