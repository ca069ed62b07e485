package app.library.favorite;

import app.epg.schedule.PillButtonCategoryData;

public final class BookmarkLaunchAction
extends u3.i_2
implements A3.c_2 {
    public final BookmarkViewModel viewModel;
    public final PillButtonCategoryData category;

    public BookmarkLaunchAction(BookmarkViewModel bookmarkViewModel, PillButtonCategoryData pillButtonCategoryData, s3.e_2 continuation) {
        this.viewModel = bookmarkViewModel;
        this.category = pillButtonCategoryData;
        super(2, continuation);
    }

    @Override
    public final s3.e_2 create(Object object, s3.e_2 continuation) {
        return new BookmarkLaunchAction(this.viewModel, this.category, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        BookmarkLaunchAction action = (BookmarkLaunchAction)this.create((Q4.C_2)object, (s3.e_2)object2);
        q3.v_2 unit = q3.v_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    /**
     * Never suspends. It only launches EmitFavoritesSuspend in the loader's scope for this
     * category and returns, so finishing here says nothing about the emit.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        t3.a coroutineSuspended = t3.a.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        CategoryLoader categoryLoader = this.viewModel.getStateHolder();
        categoryLoader.getClass();
        EmitFavoritesSuspend emitFavoritesSuspend = new EmitFavoritesSuspend(categoryLoader, this.category, null);
        v2.r_2.p(categoryLoader.scope, null, null, emitFavoritesSuspend, 3);
        return q3.v_2.a;
    }
}
