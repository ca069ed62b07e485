/*
 * Package fragment that hands its four constructor arguments unchanged and in order to
 * PackageFragmentBase, and adds a readable toString.
 */
package app.builtins;

import app.deserialization.PackageFragmentBase;

import app.loading.ModuleFragmentProvider;

import app.descriptors.PackageSource;

import app.names.FqName;

import app.fragments.StorageManager;

import app.protoconfig.DeserializationSource;

import app.render.RenderUtils;

import app.versions.Versions;

/**
 * 内置类型包片段
 */
public final class BuiltInsPackageFragment extends PackageFragmentBase implements ModuleFragmentProvider {

    public BuiltInsPackageFragment(
            FqName fqName,
            PackageSource storageManager,
            StorageManager module,
            DeserializationSource proto

    ) {
       super(
               fqName,
               storageManager,
               module,
               proto
       );
    }

    @Override
    public final String toString() {
        String name = String.valueOf(this.fqName);
        int currentVersion = Versions.current;
        // Yields for example "builtins package fragment for kotlin.collections from " followed by
        // the RenderUtils.render result; the String.valueOf above gives "null" for a null fqName
        // rather than throwing.
        return "builtins package fragment for " + name + " from " + RenderUtils.render(this);
    }
}
