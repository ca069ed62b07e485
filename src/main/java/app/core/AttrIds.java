/*
 * Holds four public int arrays of attribute ids, each grouped for one kind of view's
 * styled-attribute lookup; nothing in this class reads them.
 */
package app.core;

import com.normedex.tyt.mobile.R;

/**
 * Attribute id arrays for styleable lookups.
 */
public abstract class AttrIds {
    public static final int[] progressBarAttrs = {
            R.attr.icon,
            R.attr.text
    };

    public static final int[] customViewAttrs = {
            R.attr.centerTitle,
            R.attr.iconEdit,
            R.attr.iconLibrary,
            R.attr.iconLogo,
            R.attr.iconNavBack,
            R.attr.iconSearch,
            R.attr.leftTitle,
            R.attr.rightTitle
    };

    /**
     * Index 0 is a literal id, not an R.attr reference. A TypedArray obtained with this array is
     * indexed by array position, so reordering or inserting entries shifts every index read
     * against it.
     */
    public static final int[] tagLayoutAttrs = {
            16842927,
            R.attr.bottomText,
            R.attr.icon,
            R.attr.iconPadding,
            R.attr.subText,
            R.attr.switchChecked,
            R.attr.text
    };

    public static final int[] sliderAttrs = {
            R.attr.background,
            R.attr.leftIcon,
            R.attr.leftProgress,
            R.attr.rightIcon,
            R.attr.rightIconVisible,
            R.attr.text
    };
}
