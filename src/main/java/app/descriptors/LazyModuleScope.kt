/*
 * Wraps a caller-supplied member-scope factory so that the scope is built once, on first read,
 * through the storage manager's lazy value using the default type refiner. OuterClassIdProperty
 * separately returns a class id's outer class id, or null when it has none.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ScopeOwner
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager as LockingValueStorage
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as ValueStorage
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner.Default as DefaultTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner as TypeRefiner
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class LazyModuleScope(
	private val owner: ScopeOwner,
	storage: ValueStorage,
	private val scopeFactory: (TypeRefiner) -> MemberScope,
) {
	private val typeRefiner: TypeRefiner = DefaultTypeRefiner.INSTANCE
	
	/**
	 * The delegate expression runs at construction, so a storage that is not lock-based fails the
	 * cast then. The factory itself runs only on the first read of the property.
	 */
	val scopeForOwnerModule: MemberScope by lazy((storage as LockingValueStorage).createLazyValue {
		scopeFactory(typeRefiner)
	})
	
	companion object
}

object OuterClassIdProperty {
	
	fun get(classId: ClassId): ClassId? {
		return classId.outerClassId
	}
}
