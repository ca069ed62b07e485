// Test runner: Robolectric's, whose sandbox also acquires the app's own helper classes that stand under kotlin.*
// (Robolectric leaves that package to the outer class loader, where those classes link against a second copy of
// android.*, so a call into them ends in a LinkageError).
package start;

import java.util.Set;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class AppTestRunner extends RobolectricTestRunner {
    /** The app's classes under kotlin.*: written for the app, called by these names. */
    private static final Set<String> APP_CLASSES_UNDER_KOTLIN = Set.of("kotlin.jvm.internal.ShareUtils", "kotlin.jvm.internal.r_2");

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new Acquiring(new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)));
    }

    /** Robolectric's configuration, acquiring the app's classes under kotlin.* as well. */
    private static final class Acquiring extends InstrumentationConfiguration {
        Acquiring(Builder b) {
            super(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire,
                    b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument, b.classesToNotInstrumentRegex);
        }

        @Override
        public boolean shouldAcquire(String name) {
            return APP_CLASSES_UNDER_KOTLIN.contains(name) || super.shouldAcquire(name);
        }
    }
}
