package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.normedex.tyt.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import start.AppTestRunner;
import org.robolectric.annotation.Config;

/** Layouts inflate through DataBindingUtil and the app's own mapper: includes, stubs and a plain one. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class BindingInflationTest {

    @Test
    public void layoutsInflateThroughTheAppsMapper() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        // an include: the logo layout gets a binding of its own, inside the menu's container
        PlayerMenuPanelBinding person = DataBindingUtil.inflate(inflater, R.layout.fragment_person, null, false);
        assertNotNull(person.logoInclude);
        assertSame(person.menuContainer, person.logoInclude.getRoot().getParent());
        assertNotNull(person.castItem);
        assertSame(person, DataBindingUtil.getBinding(person.getRoot()));

        // stubs: each ViewStub comes as a proxy, not inflated yet
        SettingsPanelBinding card = DataBindingUtil.inflate(inflater, R.layout.widget_card_view, null, false);
        assertNotNull(card.firstStub.getViewStub());
        assertFalse(card.twelfthStub.isInflated());

        // a plain layout
        ImageBaseBinding image = DataBindingUtil.inflate(inflater, R.layout.widget_main_banner_image, null, false);
        assertNotNull(image.icon);
    }
}
