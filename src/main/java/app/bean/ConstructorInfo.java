/*
 * Pairs a reflected Constructor with annotation slots that stay null until assigned and a
 * cachedIndex that starts at -1; the transient slots are skipped by Java serialization.
 */
package app.bean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;

public final class ConstructorInfo {
    public int cachedIndex = -1;

    public transient Annotation[] annotations;
    public transient Annotation[][] parameterAnnotations;

    public final Constructor constructor;

    public ConstructorInfo(Constructor constructor) {
        this.constructor = constructor;
    }
}
