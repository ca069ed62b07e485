package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.liads.AcsBannerView;
import com.normedex.tyt.mobile.R;

/**
 * Binding of layout_main_menu, built by the app's mapper: the menu list between its dividers, the
 * logo and the banner below. It has no variables, so its only state is the dirty flag.
 */
public final class LayoutMainMenuBinding extends AdBannerBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The two dividers take slots 1 and 3, the list 2, the logo 4 and the banner 5; slot 0 is
        // the root.
        viewsWithIds.put(R.id.mainMenuTopDivider, 1);
        viewsWithIds.put(R.id.mainMenuList, 2);
        viewsWithIds.put(R.id.mainMenuBottomDivider, 3);
        viewsWithIds.put(R.id.mainMenuLogo, 4);
        viewsWithIds.put(R.id.mainMenuBanner, 5);
    }

    public long dirtyFlags;

    @NonNull
    public final AcsBannerView mainMenuBanner;

    @NonNull
    public final ImageView mainMenuLogo;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView mainMenuList;

    public LayoutMainMenuBinding(Object bindingComponent, View root, AcsBannerView mainMenuBanner, ImageView mainMenuLogo,
            ConstraintLayout container, RecyclerView mainMenuList) {
        // The banner base (AdBannerBinding) that LayoutMainMenu holds the binding as.
        super(bindingComponent, root, mainMenuBanner, mainMenuLogo, container, mainMenuList);
        this.mainMenuBanner = mainMenuBanner;
        this.mainMenuLogo = mainMenuLogo;
        this.container = container;
        this.mainMenuList = mainMenuList;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
