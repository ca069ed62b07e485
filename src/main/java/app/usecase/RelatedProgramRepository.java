/*
 * Implements RelatedProgramSource. fetch answers every request with an empty list, returned
 * directly rather than through the continuation and without using the stored config or API.
 */
package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.GetRelatedProgramApi;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

public final class RelatedProgramRepository implements RelatedProgramSource {

    public final ILiTVConfig config;
    public final GetRelatedProgramApi api;

    public RelatedProgramRepository(ILiTVConfig config, GetRelatedProgramApi api) {
        this.config = config;
        this.api = api;
    }

    @Override
    public final Object fetch(String str, String str2, String str3, Continuation continuation) {
        return CollectionsKt.emptyList();
    }
}
