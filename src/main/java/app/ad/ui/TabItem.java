/*
 * Describes one tab: its display title and an attached data object.
 */
package app.ad.ui;

public interface TabItem {
    String getTitle();

    Object getData();
}
