/*
 * Base for the player's state singletons. Each instance starts with empty item and history lists,
 * a selected index of -1 meaning nothing is selected, and an adapter built from a placeholder ad
 * and the items list.
 */
package ads.instream;

import app.ads2.Ad2;
import ads.session.AdInfo;

import java.util.ArrayList;

public abstract class BaseState {
    public ArrayList items;
    public final ArrayList history;
    public int selectedIndex;
    public AdInfo adapter;

    public BaseState() {
        this.items = new ArrayList<>();
        this.history = new ArrayList<>();
        this.selectedIndex = -1;
        Ad2 selected = new Ad2("", "", "", "", "", "", "", "", 0, "", "", "", 0, "", "", 0, "");
        adapter = new AdInfo(selected, items);
    }
}
