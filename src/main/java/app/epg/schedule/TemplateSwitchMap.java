/*
 * Builds a table, once when the class loads, from Section.Template ordinal to a small case number.
 * It has one slot per template: the ten listed templates get 1 to 10 and any other template keeps
 * 0. Each assignment sits in its own try, so a template missing from the enum at run time leaves
 * only its own slot at 0 instead of making class loading fail.
 */
package app.epg.schedule;

import com.pritedor.lib.api.sections.obj.Section;

public abstract class TemplateSwitchMap {

    // template ordinal -> case index used when switching over templates
    public static final int[] switchMap;

    static {
        // Sized from values() at load time, so the ordinal of every template fits in the array.
        int[] map = new int[Section.Template.values().length];
        try {
            map[Section.Template.Tid00000009ChannelBox.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Section.Template.Tid00000010ChannelBoxLand.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Section.Template.Tid00000001ShowcasePort.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Section.Template.Tid00000002ShowcaseLand.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Section.Template.Tid00000003Port.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Section.Template.Tid00000004Land.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Section.Template.Tid00000005PortLong.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Section.Template.Tid00000006Rank.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Section.Template.Tid00000007Menu.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Section.Template.Tid00000008PortScore.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned only after every entry has been written.
        switchMap = map;
    }

    public TemplateSwitchMap() {
    }
}
