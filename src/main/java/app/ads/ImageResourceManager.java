package app.ads;

import java.util.ArrayList;

/**
 * Two parallel lists filled together: store holds the kept items (here ad slot groups), backing a
 * number for each (here its sampling value). kind tells what the pair is used for.
 */
public final class ImageResourceManager {
    public final int kind;
    public final Object store = new ArrayList<>();
    public final Object backing = new ArrayList<>();

    public ImageResourceManager(int kind) {
        this.kind = kind;
    }
}
