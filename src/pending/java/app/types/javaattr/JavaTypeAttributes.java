/*
 * Immutable set of attributes describing how a Java type is used: usage, flexibility, rawness, an
 * annotation-parameter flag, visited type parameters and a default type. The masked constructor
 * and copy$default fill chosen fields from defaults or from an existing instance, and
 * withFlexibility builds on copy$default. equals and hashCode use five fields and leave
 * visitedTypeParameters out, so instances differing only in that set are equal and hash alike.
 */
package app.types.javaattr;

import app.reflect.JavaTypeUtils;
import app.types2.AbstractSimpleType;
import app.types2.KotlinType;
import app.types2.TypeAttributes;
import app.types2.TypeUsage;

import java.util.Set;

public final class JavaTypeAttributes extends TypeAttributes {
    public final TypeUsage usage;
    public final Flexibility flexibility;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;
    public final Set visitedTypeParameters;
    public final AbstractSimpleType defaultType;

    public JavaTypeAttributes(TypeUsage usage, Flexibility flexibility, boolean isRaw, boolean isForAnnotationParameter, Set set, AbstractSimpleType abstractSimpleType) {
        this.usage = usage;
        this.flexibility = flexibility;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = set;
        this.defaultType = abstractSimpleType;
    }

    // Bits of the mask select the default for the matching parameter
    public JavaTypeAttributes(TypeUsage typeUsage, boolean isRaw, boolean isForAnnotationParameter, Set set, int i) {
        // Bit 2 sets flexibility to INFLEXIBLE and its absence leaves it null; bits 4, 8 and 16
        // reset isRaw, isForAnnotationParameter and the set to false, false and null; defaultType
        // is always null.
        this(typeUsage, (i & 2) != 0 ? Flexibility.INFLEXIBLE : null, (i & 4) != 0 ? false : isRaw, (i & 8) != 0 ? false : isForAnnotationParameter, (i & 16) != 0 ? null : set, null);
    }

    // Bits of the mask keep the current value of the matching field
    public static JavaTypeAttributes copy$default(JavaTypeAttributes javaTypeAttributes, Flexibility flexibility, boolean isRaw, Set set, AbstractSimpleType abstractSimpleType, int i) {
        // Without bit 1 the usage becomes null, since no new usage can be passed in; likewise
        // without bit 8 isForAnnotationParameter becomes false.
        TypeUsage newUsage = (i & 1) != 0 ? javaTypeAttributes.usage : null;
        Flexibility newFlexibility = (i & 2) != 0 ? javaTypeAttributes.flexibility : flexibility;
        boolean newIsRaw = (i & 4) != 0 ? javaTypeAttributes.isRaw : isRaw;
        boolean newIsForAnnotationParameter = (i & 8) != 0 ? javaTypeAttributes.isForAnnotationParameter : false;
        Set newVisitedTypeParameters = (i & 16) != 0 ? javaTypeAttributes.visitedTypeParameters : set;
        AbstractSimpleType newDefaultType = (i & 32) != 0 ? javaTypeAttributes.defaultType : abstractSimpleType;
        javaTypeAttributes.getClass();
        return new JavaTypeAttributes(newUsage, newFlexibility, newIsRaw, newIsForAnnotationParameter, newVisitedTypeParameters, newDefaultType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) obj;
        // Enum fields compare by identity and defaultType through a null-safe equality check.
        return JavaTypeUtils.equalsNullSafe(javaTypeAttributes.defaultType, this.defaultType) && javaTypeAttributes.usage == this.usage && javaTypeAttributes.flexibility == this.flexibility && javaTypeAttributes.isRaw == this.isRaw && javaTypeAttributes.isForAnnotationParameter == this.isForAnnotationParameter;
    }

    @Override
    public final int hashCode() {
        KotlinType kotlinType = this.defaultType;
        int defaultTypeHash = kotlinType != null ? kotlinType.hashCode() : 0;
        // Each step computes h * 31 + h + x, which equals h * 32 + x; with a null defaultType the
        // usage step is just the usage hash.
        int usageHash = this.usage.hashCode() + (defaultTypeHash * 31) + defaultTypeHash;
        int flexibilityHash = this.flexibility.hashCode() + (usageHash * 31) + usageHash;
        int rawHash = (flexibilityHash * 31) + (this.isRaw ? 1 : 0) + flexibilityHash;
        return (rawHash * 31) + (this.isForAnnotationParameter ? 1 : 0) + rawHash;
    }

    public final JavaTypeAttributes withFlexibility(Flexibility flexibility) {
        // 61 is 1 + 4 + 8 + 16 + 32, every bit except 2, so only flexibility takes the new value
        // and all other fields are kept.
        return copy$default(this, flexibility, false, null, null, 61);
    }

    @Override
    public final String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.usage + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ")";
    }
}
