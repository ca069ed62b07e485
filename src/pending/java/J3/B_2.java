/*
 * Computes one of four values chosen by the mode a: a class's simple name, the static instance of
 * an object declaration, a list of A0_2 wrappers over members, or a list of z0_2 supertype
 * entries. b.a() supplies the descriptor and c.b_2 supplies the Java class. Any throwable,
 * including checked reflection exceptions, leaves invoke unchanged through rethrow.
 */
package J3;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class B_2 implements Function0<Object> {
    public final int a;
    public final G_2 c;
    public final C_2 b;

    /**
     * Defaults the mode to 0, the simple-name branch.
     */
    public B_2(C_2 b, G_2 c) {
        this.a = 0;
        this.c = c;
        this.b = b;
    }

    public B_2(C_2 b, G_2 c, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object invoke() {
        try {
            Object result = null;
            switch (this.a) {
                case 0: {
                    // Anonymous classes are given no name and yield null.
                    Class jClass = this.c.b_2;
                    if (!jClass.isAnonymousClass()) {
                        n4.b classId = this.c.v();
                        // When classId.c is set, the name is the Java simple name with the
                        // enclosing method name, enclosing constructor name or first '$' prefix
                        // cut off. Example: "run$Helper" inside method run gives "Helper"; if the
                        // delimiter is absent, substringAfter returns simpleName whole.
                        if (classId.c) {
                            String simpleName = jClass.getSimpleName();
                            Method enclosingMethod = jClass.getEnclosingMethod();
                            if (enclosingMethod != null) {
                                result = kotlin.text.StringsKt.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
                            } else {
                                Constructor enclosingConstructor = jClass.getEnclosingConstructor();
                                result = enclosingConstructor != null
                                        ? kotlin.text.StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName)
                                        : kotlin.text.StringsKt.substringAfter(simpleName, '$', simpleName);
                            }
                        } else {
                            result = classId.b.f().b();
                        }
                    }
                    return result;
                }
                case 1: {
                    P3.f_2 descriptor = this.b.a();
                    // Only OBJECT descriptors read an instance; any other kind returns null.
                    // field.get(null) reads a static field, and a missing field throws
                    // NoSuchFieldException through rethrow.
                    if (descriptor.getKind() == P3.g_2.OBJECT) {
                        Class jClass = this.c.b_2;
                        Field field;
                        // When R() holds, the field is INSTANCE on the class itself only if
                        // q4.f_2.l holds and the classId's e() is in M3.e_2.a; otherwise it is the
                        // field named after the descriptor on the enclosing class.
                        if (descriptor.R()) {
                            LinkedHashSet classIds = M3.e_2.a;
                            if (q4.f_2.l(descriptor)) {
                                n4.b classId = u4.f_2.f(descriptor);
                                if (CollectionsKt.contains(classIds, classId != null ? classId.e() : null)) {
                                    field = jClass.getDeclaredField("INSTANCE");
                                } else {
                                    field = jClass.getEnclosingClass().getDeclaredField(descriptor.getName().b());
                                }
                            } else {
                                field = jClass.getEnclosingClass().getDeclaredField(descriptor.getName().b());
                            }
                        } else {
                            field = jClass.getDeclaredField("INSTANCE");
                        }
                        result = field.get(null);
                    }
                    return result;
                }
                case 2: {
                    Iterable members = (Iterable) this.b.a().j();
                    // Each member is wrapped, together with this.c, into an A0_2 in iteration
                    // order.
                    ArrayList list = new ArrayList<>(CollectionsKt.f(members));
                    for (P3.c0_2 member : (Iterable<P3.c0_2>) members) {
                        list.add(new A0_2(this.c, member));
                    }
                    return list;
                }
                default: {
                    Collection supertypes = this.b.a().c().g();
                    ArrayList list = new ArrayList<>(supertypes.size());
                    for (E4.x_2 type : (Collection<E4.x_2>) supertypes) {
                        // Each supertype keeps its order and is paired with a z_2 built from it, 0
                        // and both fields.
                        list.add(new z0_2(type, new z_2(type, 0, this.b, this.c)));
                    }
                    P3.f_2 descriptor = this.b.a();
                    // Descriptors matching M3.o_2.a or M3.o_2.b_2 skip the fallback. With no
                    // supertypes at all, the loop finds no class supertype, so the fallback is
                    // added.
                    if (!M3.k_2.b(descriptor, M3.o_2.a) && !M3.k_2.b(descriptor, M3.o_2.b_2)) {
                        // Adds the A_2 fallback supertype when every supertype is an interface or annotation.
                        boolean hasClassSupertype = false;
                        for (Object item : list) {
                            P3.g_2 kind = q4.f_2.c(((z0_2) item).a).getKind();
                            if (kind != P3.g_2.INTERFACE && kind != P3.g_2.ANNOTATION_CLASS) {
                                hasClassSupertype = true;
                                break;
                            }
                        }
                        if (!hasClassSupertype) {
                            list.add(new z0_2(u4.f_2.e(this.b.a()).e(), A_2.a));
                        }
                    }
                    return L4.k_2.e(list);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // throw in invoke only satisfies the compiler, because this method never returns.
        throw (T) thrown;
    }
}
