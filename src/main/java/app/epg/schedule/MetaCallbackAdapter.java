/*
 * Adapts a two-argument callback, taking a position and a Meta, to one of a SectionsAdapter's row
 * listeners. When $r8$classId is 0 it forwards to rowMoreClickListener; any other value forwards
 * to rowItemClickListener.
 */
package app.epg.schedule;

import com.pritedor.lib.api.sections.obj.Meta;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MetaCallbackAdapter implements Function2 {
    public final int $r8$classId;
    public final SectionsAdapter owner;

    public MetaCallbackAdapter(SectionsAdapter sectionsAdapter, int i) {
        this.$r8$classId = i;
        this.owner = sectionsAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return Unit and do nothing when the chosen listener is null. The listener
        // is read at call time, so a later assignment takes effect.
        Unit unit = Unit.INSTANCE;
        int i = this.$r8$classId;
        SectionsAdapter sectionsAdapter = this.owner;
        switch (i) {
            case 0: {
                // obj must be a non-null Integer and obj2 a Meta; otherwise the cast or the
                // unboxing throws.
                int intValue = (Integer) obj;
                Meta meta = (Meta) obj2;
                Function2 function2 = sectionsAdapter.rowMoreClickListener;
                if (function2 != null) {
                    function2.invoke(intValue, meta);
                }
                return unit;
            }
            default: {
                int intValue2 = (Integer) obj;
                Meta meta2 = (Meta) obj2;
                Function2 function22 = sectionsAdapter.rowItemClickListener;
                if (function22 != null) {
                    function22.invoke(intValue2, meta2);
                }
                return unit;
            }
        }
    }
}
