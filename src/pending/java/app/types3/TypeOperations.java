/*
 * Declares the type-system operations used on opaque handles: queries on types, classifiers and
 * type parameters, plus transformations such as erasure, boxing, capture, substitution and
 * nullability changes. Methods take handles such as TypeHandle, SimpleTypeHandle,
 * ClassifierHandle, TypeParameterHandle, IncorporableType or TypeArgumentList and return a
 * boolean, a count, a Variance, an InferenceKind or a type from app.types2 or app.types4. Several
 * results feed other methods here, so callers can chain queries without concrete type classes in
 * view.
 */
package app.types3;

import app.names.TypeName;
import app.types2.AbstractSimpleType;
import app.types2.AdPlayerListener;
import app.types2.ChannelViewModelFactory;
import app.types2.SectionViewModel;
import app.types2.TypeBounds;
import app.types2.TypeConstructor;
import app.types2.TypeNode;
import app.types4.TypeFormula;
import app.types4.TypeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface TypeOperations {
    /**
     * addBound and removeBound return nothing, so their effect is a side effect of the
     * implementation.
     */
    void addBound(SimpleTypeHandle type);

    AbstractSimpleType asErasure(TypeHandle type);

    AbstractSimpleType asSuperType(TypeSubstitutor substitutor);

    boolean isConsistent(IncorporableType incorporable);

    void normalize(TypeHandle type);

    boolean isObjectSupertype(TypeBounds bounds);

    boolean isVarargs(ClassifierHandle classifier);

    List getAllSupertypes(TypeHandle type);

    SimpleTypeHandle getBase(SimpleTypeHandle type);

    int getDepth(TypeHandle type);

    AbstractSimpleType getErasedOwner(SimpleTypeHandle type);

    TypeBounds getSuperType(TypeNode type);

    TypeHandle getOriginal(TypeHandle type);

    boolean isSealed(TypeHandle type);

    TypeConstructor getUpperBound(SimpleTypeHandle type);

    AbstractSimpleType boxed(TypeHandle type);

    AbstractSimpleType capture(CapturableType type);

    TypeFormula toFormula(IncorporableType incorporable);

    boolean isCaptured(TypeHandle type);

    boolean isRaw(TypeHandle type);

    boolean isDeclared(SimpleTypeHandle type);

    boolean isTrivial(IncorporableType incorporable);

    AbstractSimpleType getRawType(TypeHandle type);

    boolean isProperType(TypeHandle type);

    /**
     * Returns an InferenceKind for an IncorporableType such as the one getWildcard yields; the
     * same kind of argument goes to isConsistent, toFormula, isTrivial and getBoundType.
     */
    InferenceKind getKind(IncorporableType incorporable);

    boolean isWildcardType(TypeNode type);

    boolean isSynthetic(ClassifierHandle classifier);

    boolean sameSymbol(ClassifierHandle class1, ClassifierHandle class2);

    boolean hasFlag(ClassifierHandle classifier);

    /**
     * A parameter from getParameterAt can be passed to getParameterVariance or compared with
     * sameParameter.
     */
    TypeParameterHandle getParameterAt(ClassifierHandle classifier, int index);

    int getModifiers(ClassifierHandle classifier);

    AbstractSimpleType substitute(TypeSubstitutor substitutor);

    /**
     * getTypeArguments yields the TypeArgumentList that countArguments and getArgument take;
     * getArgumentAt reads from the SimpleTypeHandle directly.
     */
    int countArguments(TypeArgumentList typeCall);

    TypeArgumentList getTypeArguments(SimpleTypeHandle type);

    Collection getSupertypes(ClassifierHandle classifier);

    boolean isPrivate(ClassifierHandle member);

    ChannelViewModelFactory getMemberScope(TypeHandle type);

    boolean isStatic(ClassifierHandle member);

    TypeNode getTypeAt(TypeHandle type, int index);

    boolean isIntersection(SimpleTypeHandle type);

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    TypeBounds intersect(ArrayList list);

    void removeBound(SimpleTypeHandle type);

    AbstractSimpleType withNullability(SimpleTypeHandle type, boolean newNullability);

    List listMembers(ClassifierHandle classifier);

    boolean isAbstract(ClassifierHandle member);

    boolean isInstantiated(SimpleTypeHandle type);

    IncorporableType getWildcard(SimpleTypeHandle type);

    AdPlayerListener getBounds(TypeHandle type);

    TypeBounds getComponentType(TypeHandle type);

    TypeBounds getBoundType(IncorporableType incorporable);

    boolean isUnbounded(SimpleTypeHandle type);

    Set getBoundSet(SimpleTypeHandle type);

    boolean isSameBound(SimpleTypeHandle first, SimpleTypeHandle second);

    SectionViewModel getVariable(SimpleTypeHandle type);

    TypeNode getArgument(TypeArgumentList typeCall, int index);

    /**
     * Both variance queries return Variance, whose toString gives its presentation keyword.
     */
    Variance getVariance(TypeNode typeArgument);

    Variance getParameterVariance(TypeParameterHandle typeParameter);

    boolean isFinal(ClassifierHandle member);

    void reset();

    TypeNode getArgumentAt(SimpleTypeHandle type, int index);

    TypeConstructor getLowerBound(TypeHandle type);

    boolean isNullable(TypeHandle type);

    boolean sameParameter(TypeParameterHandle typeParameter, ClassifierHandle classifier);

    boolean isSatisfied(SimpleTypeHandle constraint);

    /**
     * Maps an app.names.TypeName to a TypeNode, the same result type the argument getters return.
     */
    TypeNode typeForName(TypeName name);

    TypeView asTypeView(SimpleTypeHandle type);
}
