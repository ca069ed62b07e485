/*
 * Empties each released list so it is handed out again without old entries.
 */
package app.pool;

import java.util.List;

public final class ListResetter implements Resetter {

    @Override
    public final void reset(Object object) {
        ((List)object).clear();
    }
}
