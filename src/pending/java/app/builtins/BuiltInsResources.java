/*
 * Builds one shared BuiltInsResources in a static initializer and maps package names to resource
 * paths. The initializer fills a SettingsBuilder through BuiltInsConfig.configure. It then passes
 * that builder and eleven ProviderFactory values read from BuiltInsConfig to the constructor,
 * which forwards all twelve to PackageResourcesBase in the same order.
 */
package app.builtins;

import app.protoconfig.BuiltInsConfig;

import app.names.FqName;

import app.extensions.ProviderFactory;
import app.extensions.SettingsBuilder;

import app.resources.PackageResourcesBase;

public final class BuiltInsResources extends PackageResourcesBase {
    public static final BuiltInsResources instance;

    static {
        SettingsBuilder settings = new SettingsBuilder();
        // configure runs before the BuiltInsConfig fields below are read, so anything it assigns
        // to them reaches the constructor.
        BuiltInsConfig.configure(settings);
        instance = new BuiltInsResources(
                settings,
                BuiltInsConfig.storageManager,
                BuiltInsConfig.moduleData,
                BuiltInsConfig.kotlinClassFinder,
                BuiltInsConfig.deserializer,
                BuiltInsConfig.annotationLoader,
                BuiltInsConfig.packageFragmentProvider,
                BuiltInsConfig.localClassifierSettings,
                BuiltInsConfig.errorReporter,
                BuiltInsConfig.lookupTracker,
                BuiltInsConfig.contractDeserializer,
                BuiltInsConfig.extensionRegistry
                );
    }

    /**
     * Example: kotlin.collections gives "kotlin/collections/collections.kotlin_builtins"; dots
     * become slashes and the last name segment names the file.
     */
    public static String resourcePath(FqName fqName) {
        String packagePath = fqName.asString().replace('.', '/');
        // The root package has no short name, so the fixed name default-package is used for the
        // file.
        String file = fqName.isRoot() ? "default-package" : fqName.shortName().asString();
        return packagePath + '/' + file + ".kotlin_builtins";
    }

    public BuiltInsResources(SettingsBuilder settings,
                              ProviderFactory storageManager,
                              ProviderFactory moduleData,
                              ProviderFactory kotlinClassFinder,
                              ProviderFactory deserializer,
                              ProviderFactory annotationLoader,
                              ProviderFactory packageFragmentProvider,
                              ProviderFactory localClassifierSettings,
                              ProviderFactory errorReporter,
                              ProviderFactory lookupTracker,
                              ProviderFactory contractDeserializer,
                              ProviderFactory extensionRegistry
                              ) {
        // The argument order must match the order PackageResourcesBase expects, because the eleven
        // factories share one type and a swap would still compile.
        super(
                settings,
                storageManager,
                moduleData,
                kotlinClassFinder,
                deserializer,
                annotationLoader,
                packageFragmentProvider,
                localClassifierSettings,
                errorReporter,
                lookupTracker,
                contractDeserializer,
                extensionRegistry
        );
    }
}
