/*
 * Supplies the single built-in Cloneable class descriptor to class lookup. findClass,
 * getPackageClassNames and hasClass answer with that one class in the built-ins package and with
 * nothing for any other name or package. The descriptor is built lazily on first request and then
 * reused, so every lookup gets the same instance.
 */
package app.builtins2

import app.builtins.StandardFqNames
import app.builtins.StandardNames
import app.descriptors.ClassDescriptor
import app.descriptors.ModuleDescriptor
import app.descriptors.impl.ClassDescriptorImpl
import app.descriptors.impl.ModuleDescriptorImpl
import app.deserialization.ClassDescriptorFactory
import app.name.ClassId
import app.name.FqName
import app.name.Name
import app.naming.ClassIdUtil
import app.storage.LockBasedNotNullLazyValue
import app.storage.LockBasedStorageManager
import app.storage.StorageManager

class CloneableClassDescriptorProvider(
	storageManager: StorageManager,
	moduleDescriptor: ModuleDescriptorImpl
) : ClassDescriptorFactory {

	private val moduleProvider: ModuleDescriptor = moduleDescriptor
	private val computeContainingDeclaration: (ModuleDescriptor) -> Any = DefaultContainingDeclaration
	/**
	 * The cast requires a LockBasedStorageManager; any other StorageManager fails with
	 * ClassCastException at construction.
	 */
	private val classDescriptorCache = LockBasedNotNullLazyValue(storageManager as LockBasedStorageManager) {
		createCloneableClassDescriptor(storageManager)
	}

	// Builds the descriptor of the built-in Cloneable class
	private fun createCloneableClassDescriptor(storageManager: StorageManager): ClassDescriptorImpl {
		return ClassDescriptorImpl(computeContainingDeclaration(moduleProvider), cloneableName, storageManager)
	}

	/**
	 * Returns a one-element set only for the built-ins package, and asking for it builds the
	 * descriptor if that has not happened yet.
	 */
	override fun getPackageClassNames(packageFqName: FqName): Set<ClassDescriptorImpl> {
		return if (packageFqName == cloneableFqName) {
			setOf(classDescriptorCache())
		} else {
			emptySet()
		}
	}

	override fun findClass(classId: ClassId): ClassDescriptor? {
		return if (classId == cloneableClassId) {
			classDescriptorCache()
		} else {
			null
		}
	}

	/**
	 * Answers from the names alone and never builds the descriptor.
	 */
	override fun hasClass(packageFqName: FqName, name: Name): Boolean {
		return name == cloneableName && packageFqName == cloneableFqName
	}

	companion object {
		private val cloneableFqName: FqName = StandardNames.BUILT_INS_PACKAGE_FQ_NAME

		val cloneableName: Name

		val cloneableClassId: ClassId

		/**
		 * Both the short name and the top-level ClassId come from StandardFqNames.cloneable, so
		 * hasClass and findClass match the same class.
		 */
		init {
			val cloneableFqNameUnsafe = StandardFqNames.cloneable
			cloneableName = cloneableFqNameUnsafe.shortName()
			cloneableClassId = ClassIdUtil.topLevel(cloneableFqNameUnsafe.toSafe())
		}
	}
}
