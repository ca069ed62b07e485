/*
 * Lifts an element Mapper to lists. forward and reverse apply the wrapped mapper to each element
 * in iteration order and collect the results into a new ArrayList of the same size.
 */
package mapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListMapper implements Mapper {
    public final Mapper mapper;

    public ListMapper(Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * An empty list gives an empty ArrayList, and a null list throws from iterator().
     */
    public final ArrayList forwardAll(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(this.mapper.forward(it.next()));
        }
        return arrayList;
    }

    public final ArrayList reverseAll(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(this.mapper.reverse(it.next()));
        }
        return arrayList;
    }

    @Override
    public final Object reverse(Object obj) {
        return reverseAll((List) obj);
    }

    @Override
    public final Object forward(Object obj) {
        return forwardAll((List) obj);
    }
}
