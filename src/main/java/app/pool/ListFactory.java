/*
 * Supplies a new empty ArrayList whenever a pool has none to hand out.
 */
package app.pool;

import java.util.ArrayList;

public final class ListFactory implements ObjectFactory {
    @Override
    public Object create() {
        return new ArrayList();
    }
}
