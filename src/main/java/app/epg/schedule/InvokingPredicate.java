/*
 * Adapts a Kotlin one-argument function to a Java Predicate by calling the function and unboxing
 * its result as a Boolean.
 */
package app.epg.schedule;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

final public class InvokingPredicate implements Predicate<Object> {
    public final int type;
    public final Function1 predicate;

    public InvokingPredicate(int type, Function1 predicate) {
        super();
        this.type = type;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object it) {
        switch (type) {
            case 0: {
                // The cast and unboxing throw if the function returns null or a value that is not
                // a Boolean.
                return (Boolean) predicate.invoke(it);
            }
            default: {
                Object obj;
                obj = it;
                return (Boolean) predicate.invoke(obj);
            }
        }
    }
}
