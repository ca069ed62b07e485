/*
 * Turns each built-in package name into a deserialized package fragment and hands them all back
 * through one provider. Each package's resource path is opened as a stream and given to a new
 * fragment, and those fragments form the provider. A single ModuleContext then bundles that
 * provider with the module, storage, class finder and dependencies. Only then is each fragment
 * initialized with it, so the calls must run in this order.
 */
package app.builtins;

import app.deserialization.ClassDataFinder;
import app.deserialization.ModuleContext;
import app.deserialization.ProviderAdapter;
import text.StringBuilders;

import app.modules.ModuleDescriptor;
import app.modules.ModuleNameHolder;

import app.loading.BuiltInsPackages;
import app.loading.ModuleLoader;

import app.descriptors.PackageFragmentProvider;
import app.descriptors.PackageFragmentProviderImpl;
import app.descriptors.PackageSource;

import app.contracts.ExternalContracts;
import app.contracts.SourceElementFactory;

import app.parser.ParserContext;

import app.fragments.PackageFragments;

import app.names.FqName;

import app.extensions.SettingsBuilder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

/**
 * 内置类型加载器
 */
public final class BuiltInsModuleLoader implements ModuleLoader {
    
    /**
     * The one reader behind every lookup this loader makes, and it is reused on each call to
     * createPackageFragments.
     */
    public final ResourceLoader resourceReader = new ResourceLoader();
    /**
     * Builds one fragment for each built-in package, then builds the shared context that every
     * fragment is initialized with.
     */
    @Override
    public PackageFragmentProvider createPackageFragments(
            ModuleDescriptor moduleDescriptor,
            PackageSource storageManager,
            Iterable dependencies,
            ExternalContracts lookupTracker,
            SourceElementFactory sourceElementFactory,
            boolean identifierChecker
    ) {
        Iterable allPackages = BuiltInsPackages.packages;
        ResourceLoader reader = resourceReader;
        // Maps a resource path to an InputStream, giving null when nothing is found, as the check
        // below relies on.
        ResourceLookup kotlinResourceResolver = new ResourceLookup(1, reader);

        ArrayList fragments = new ArrayList<>(CollectionsKt.f(allPackages));
        // Every package must have its resource. One missing resource stops the load with
        // IllegalStateException, and no partial provider is returned.
        for (FqName fqName : (Iterable<FqName>) allPackages) {
            // The path is derived from the package name by the shared BuiltInsResources instance,
            // which also supplies settings further down.
            String path = BuiltInsResources.instance.resourcePath(fqName);
            InputStream stream = (InputStream) kotlinResourceResolver.invoke(path);
            if (stream == null) {
                throw new IllegalStateException(StringBuilders.concat("Resource not found in classpath: ", path));
            }
            // Fragments are added in the order the package names are iterated, and this order is
            // kept for initialization later.
            fragments.add(PackageFragments.create(fqName, moduleDescriptor, storageManager, stream));
        }

        // The provider wraps the list before any fragment is initialized, because the context
        // built below needs this provider.
        PackageFragmentProviderImpl packageFragmentProvider = new PackageFragmentProviderImpl(fragments);
        // One parser context is shared by the class data finder and the module context.
        ParserContext serializer = new ParserContext(moduleDescriptor, storageManager);
        // Gives the context a second view of the same provider, so lookups through either reach
        // the same fragments.
        ProviderAdapter globalProvider = new ProviderAdapter(packageFragmentProvider);
        BuiltInsResources sourceProvider = BuiltInsResources.instance;
        ClassDataFinder classDataFinder = new ClassDataFinder(storageManager,serializer,sourceProvider);
        SettingsBuilder headerPackageDeserializer = sourceProvider.settings;
        Iterable additionalClassPartsProvider = CollectionsKt.emptyList();
        String moduleName = ModuleNameHolder.name;
        Map samConversionResolver = new ConcurrentHashMap(3, 1.0F, 2);
        // The two null arguments leave those context slots unset.
        ModuleContext moduleContext = new ModuleContext(
                moduleDescriptor,
                storageManager,
                globalProvider,
                classDataFinder,
                packageFragmentProvider,
                dependencies,
                serializer,
                sourceElementFactory,
                lookupTracker,
                headerPackageDeserializer,
                null,
                null,
                851968
        );

        // Initialization runs only after the context exists. Every element must be a
        // BuiltInsPackageFragment, or the cast throws.
        Iterator mdIterator = fragments.iterator();
        while (true) {
            if (!mdIterator.hasNext()) {
                break;
            }
            // A fragment that throws here stops the loop, so later fragments stay uninitialized
            // and nothing is returned.
            BuiltInsPackageFragment fragment = (BuiltInsPackageFragment) mdIterator.next();
            fragment.initialize(moduleContext);
        }
        // This is the same provider object the context holds, now with every fragment initialized.
        return packageFragmentProvider;
    }
}
