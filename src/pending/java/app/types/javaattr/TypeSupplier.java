/*
 * Supplies a type on demand: invoke derives attributes from the stored ones and from the type
 * constructor's declaration, then asks the entry's TypeFactory to create a type for the stored
 * scope.
 */
package app.types.javaattr;

import app.descriptors.ClassifierDescriptor;
import app.descriptors.ScopeDescriptor;
import functions.Action2;
import app.meta.TypeParameterSource;
import app.parser.ParserEntry;
import app.types2.TypeConstructor;
import app.types2.TypeFactory;
import app.types3.JavaTypeParameter;

public final class TypeSupplier implements Action2 {
    public final ParserEntry typeSupplierEntry;
    public final ScopeDescriptor projectionScope;
    public final JavaTypeAttributes typeAttributes;
    public final TypeConstructor typeUsage;
    public final TypeParameterSource typeParameterSource;

    public TypeSupplier(ParserEntry typeSupplierEntry, ScopeDescriptor scopeDescriptor, JavaTypeAttributes javaTypeAttributes, TypeConstructor typeConstructor, TypeParameterSource typeParameterSource) {
        this.typeSupplierEntry = typeSupplierEntry;
        this.projectionScope = scopeDescriptor;
        this.typeAttributes = javaTypeAttributes;
        this.typeUsage = typeConstructor;
        this.typeParameterSource = typeParameterSource;
    }

    @Override // app.functions.Action2
    public final Object invoke() {
        ClassifierDescriptor declarationDescriptor = this.typeUsage.getDeclarationDescriptor();
        // Mask 31 is 1 + 2 + 4 + 8 + 16, so it keeps every field except defaultType, which becomes
        // the declaration's visited type parameters or null when there is no declaration; mask 59
        // is 32 + 16 + 8 + 2 + 1, so only isRaw changes, taking the parameter source's isRaw.
        JavaTypeAttributes attributes = JavaTypeAttributes.copy$default(JavaTypeAttributes.copy$default(this.typeAttributes, null, false, null, declarationDescriptor != null ? declarationDescriptor.getVisitedTypeParameters() : null, 31), null, ((JavaTypeParameter) this.typeParameterSource).isRaw(), null, null, 59);
        return ((TypeFactory) this.typeSupplierEntry.factory).create(this.projectionScope, attributes);
    }
}
