/*
 * Builds the projection for a type parameter from its attributes and erased upper bound.
 * Attributes that are not JavaTypeAttributes always get an out-projection of the bound; Java
 * attributes choose by flexibility, with non-raw ones forced to INFLEXIBLE first.
 */
package app.types.javaattr;

import app.descriptors.ScopeDescriptor;
import app.image.IllegalStateError;
import app.types2.KotlinType;
import app.types2.StarProjections;
import app.types2.TypeAttributes;
import app.types2.TypeProjection;
import app.types2.Variance;
import app.types4.TypeUtils;

import java.util.Collection;

public final class TypeProjectionFactory {
    public static TypeProjection createProjection(ScopeDescriptor typeParameter, TypeAttributes attr, KotlinType erasedUpperBound) {
        TypeProjection simple;
        if (attr instanceof JavaTypeAttributes) {
            JavaTypeAttributes javaAttr = (JavaTypeAttributes) attr;
            if (!javaAttr.isRaw) {
                // Because of this, only raw attributes can reach the FLEXIBLE_LOWER_BOUND branch.
                javaAttr = javaAttr.withFlexibility(Flexibility.INFLEXIBLE);
            }
            int ordinal = javaAttr.flexibility.ordinal();
            if (ordinal == 0 || ordinal == 1) {
                // An owner that is not real gets an invariant projection of the parameter's own
                // default type; a real owner gets an out-projection of the bound when its
                // constructor has parameters, and a star projection otherwise.
                if (!typeParameter.getOwner().isReal) {
                    simple = new TypeProjection(TypeUtils.createDefaultType(typeParameter).getDefaultType(), Variance.INVARIANT);
                } else {
                    if (!((Collection) erasedUpperBound.getConstructor().getParameters()).isEmpty()) {
                        simple = new TypeProjection(erasedUpperBound, Variance.OUT_VARIANCE);
                    } else {
                        simple = StarProjections.create(typeParameter, javaAttr);
                    }
                }
            } else if (ordinal == 2) {
                simple = new TypeProjection(erasedUpperBound, Variance.INVARIANT);
            } else {
                throw new IllegalStateError(0);
            }
            return simple;
        }
        return new TypeProjection(erasedUpperBound, Variance.OUT_VARIANCE);
    }
}
