package app.core;

import app.parser.ParserOptions;
import app.provider.FlagMap;
import app.viewmodel.FactoryBundle;

import com.google.common.collect.ImmutableMap;

/**
 * Builds a factory bundle from a fixed flag map plus the module and component given to the
 * constructor. Each call creates a new map and a new ParserOptions.
 */
public final class FeatureFlagProvider extends MultiInterfaceBase {
    public final FeatureFlagProvider self = this;
    public final AppModule appModule;
    public final AppComponent appComponent;

    public FeatureFlagProvider(AppModule appModule, AppComponent appComponent) {
        this.appModule = appModule;
        this.appComponent = appComponent;
    }

    public final FactoryBundle buildFlags() {
        // The expected size of 22 matches the 22 keys put here. ImmutableMap's builder rejects a
        // duplicate key when build() runs, so every key must stay distinct.
        ImmutableMap<String, Boolean> build = ImmutableMap.<String, Boolean>builderWithExpectedSize(22).put("V1.f", true).put("V1.s", true).put("V1.Q", true).put("V1.c0", true).put("U1.Q", true).put("K1.r", true).put("M1.p", true).put("L1.n", true).put("S1.v", true).put("S1.J", true).put("S1.d0", true).put("O1.q", true).put("N1.a", true).put("a2.s", true).put("b2.n", true).put("Q1.B", true).put("c2.f", true).put("P1.A", true).put("Z1.r", true).put("Z1.y", true).put("Y1.N", true).put("d2.z", true).build();
        FlagMap flagMap = new FlagMap(build);
        ParserOptions parserOptions = new ParserOptions();
        parserOptions.module = this.appModule;
        parserOptions.component = this.appComponent;
        return new FactoryBundle(flagMap, parserOptions);
    }
}
