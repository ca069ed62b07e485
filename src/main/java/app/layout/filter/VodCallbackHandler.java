package app.layout.filter;

import java.util.List;

import app.vod.VodFragment;
import com.pritedor.lib.api.sections.obj.Meta;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The VOD page's play-next panel listener: a card chosen by a tap or when the countdown ran out
 * (invoke(isUserClick, meta)) opens its programme on the page. kind is the caller's case (2: the
 * play-next list); items are the cards the panel shows.
 */
public final class VodCallbackHandler implements Function2<Object, Object, Object> {
    public final int kind;
    public final VodFragment fragment;
    public final List<?> items;

    public VodCallbackHandler(int kind, VodFragment fragment, List<?> items) {
        this.kind = kind;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public Object invoke(Object isUserClick, Object meta) {
        if (meta instanceof Meta) {
            fragment.onMetaClick((Meta) meta);
        }
        return Unit.INSTANCE;
    }
}
