/*
 * Loads a section through one of two loaders chosen by the constructor. The constructor taking the
 * LiTV config first sets mode 1, and load then runs a TvContentSectionLoader. The one taking the
 * dispatcher first sets mode 0, and load runs a ProgramSectionLoader. Either way the loader gets
 * this object and the string and runs on the dispatcher through CoroutineLauncher.runIn.
 */
package app.usecase;

import app.content.api.ParserConfigO;
import kotlinx.coroutines.CoroutineDispatcher;
import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.SearchProgramApi;
import kotlin.coroutines.Continuation;
import launcher.CoroutineLauncher;
import app.content.api.ParserConfigU;

public final class SearchDispatcher implements ItemSource {
    /**
     * Typed Object because it holds a ParserConfigO in mode 1 and a SearchProgramApi in mode 0; a
     * reader has to cast it according to mode.
     */
    public final Object schedulerApi;
    /**
     * Holds a ParserConfigU in mode 1 and a GetContentTypeUseCase in mode 0.
     */
    public final Object source;
    public final CoroutineDispatcher dispatcher;
    public final ILiTVConfig config;
    // Picks the loader used by load(): 0 for the program search, anything else for the other one.
    public final int mode;

    /**
     * Only the parameter order tells this constructor from the other one, so swapping the
     * dispatcher and config arguments picks the other loader.
     */
    public SearchDispatcher(ILiTVConfig iLiTVConfig, CoroutineDispatcher coroutineScopeProvider, ParserConfigU log, ParserConfigO parserConfig) {
        this.mode = 1;
        this.config = iLiTVConfig;
        this.dispatcher = coroutineScopeProvider;
        this.source = log;
        this.schedulerApi = parserConfig;
    }

    public SearchDispatcher(CoroutineDispatcher coroutineScopeProvider, ILiTVConfig iLiTVConfig, GetContentTypeUseCase contentType, SearchProgramApi searchProgram) {
        this.mode = 0;
        this.dispatcher = coroutineScopeProvider;
        this.config = iLiTVConfig;
        this.source = contentType;
        this.schedulerApi = searchProgram;
    }

    @Override
    public Object load(String str, Continuation continuation) {
        if (this.mode != 0) {
            return CoroutineLauncher.runIn((scope, cont) -> new TvContentSectionLoader(this, str).load(cont), this.dispatcher, continuation);
        } else {
            return CoroutineLauncher.runIn((scope, cont) -> new ProgramSectionLoader(this, str).load(cont), this.dispatcher, continuation);
        }
    }
}
