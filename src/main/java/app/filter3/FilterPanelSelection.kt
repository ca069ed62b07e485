// Selecting filter values given from outside (a filter link's query) on the filter panel.
package app.filter3

import api.filter.model.Option
import app.epg.schedule.FilterRowAdapter
import app.layout.filter.FilterPanelLayout

/**
 * Selects, in each row whose attribute name is a key of valueMap, the option with that value, and
 * records it in the panel's selected ids and texts. Keys without a row or a matching option are
 * kept as ids only (topic_id, for one).
 */
fun FilterPanelLayout.setFilterAttributeNameValueMap(valueMap: Map<String, String>) {
    @Suppress("UNCHECKED_CAST")
    val ids = selectedIds as HashMap<Any?, Any?>
    @Suppress("UNCHECKED_CAST")
    val texts = selectedTexts as HashMap<Any?, Any?>
    for ((name, value) in valueMap) {
        val adapter = adaptersByType[name] as? FilterRowAdapter
        val index = adapter?.items?.indexOfFirst { (it as? Option)?.value == value } ?: -1
        if (adapter == null || index < 0) {
            if (name == "topic_id") ids[name] = value
            continue
        }
        adapter.setSelectedPosition(index)
        ids[name] = value
        texts[name] = (adapter.items[index] as Option).label
    }
}
