/*
 * Base for search list entries, each holding a title fixed at construction.
 */
package app.epg.schedule;

abstract public class SearchItem {
    public final String title;

    public SearchItem(String title) {
        this.title = title;
    }

}
