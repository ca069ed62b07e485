package app.descriptors

import app.storage.LazyValue
import app.storage.LockingValueStorage
import app.storage.ValueStorage
import app.types.DefaultTypeRefiner
import app.types.TypeRefiner
import org.jetbrains.kotlin.name.ClassId
import org.jetbrains.kotlin.resolve.scopes.MemberScope

class LazyModuleScope(
	private val owner: ScopeOwner,
	storage: ValueStorage,
	private val scopeFactory: (TypeRefiner) -> MemberScope,
) {
	/**
	 * The factory always receives DefaultTypeRefiner.
	 */
	private val typeRefiner: TypeRefiner = DefaultTypeRefiner
	
	/**
	 * Built once on first access. Throws ClassCastException if storage is not a
	 * LockingValueStorage.
	 */
	val scopeForOwnerModule: MemberScope by LazyValue(storage as LockingValueStorage) {
		scopeFactory(typeRefiner)
	}
	
	companion object
}

object OuterClassIdProperty {
	
	fun get(classId: ClassId): ClassId? {
		return classId.outerClassId
	}
}
