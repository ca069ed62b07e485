/*
 * Converts one ACS ad record into a section Meta item. forward reads the ad's click-through URL
 * twice. The first pass gets the content_id and the channel check that sets Meta's first flag. The
 * second rewrites the URL into an in-app route, which feeds both the Action and Meta's last
 * argument. Each call also flips the static SectionsUseCase.toggled, draws a random boolean that
 * decides whether the fourth title slot is filled, and bumps mapCount. reverse maps nothing back:
 * it returns a new AcsAdDTO from the no-argument constructor and ignores its argument.
 */
package app.usecase;

import android.net.Uri;

import app.reflect.JavaTypeUtils;
import com.normedex.lib.api.acs.obj.AcsAdDTO;
import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Action;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Pics;
import mapper.Mapper;
import random.RandomSource;

public final class AcsAdToMetaMapper implements Mapper {
    /**
     * Default for the flag whose negation becomes Meta's first argument; a channel ad forces that
     * argument to true whatever this holds.
     */
    public final boolean keepMode;
    public int mapCount;

    public AcsAdToMetaMapper(boolean z) {
        this.keepMode = z;
    }

    @Override
    public Object reverse(Object meta) {
        return new AcsAdDTO();
    }

    @Override
    public Object forward(Object obj) {
        AcsAdDTO dto = (AcsAdDTO) obj;
        // The log shows mapCount before the increment further down, so the first call on an
        // instance reports 0.
        Log.e("GetSectionsUseCaseLiTV", "AcsAdDtoToMetaMapper mapFrom (" + this.mapCount + ")");
        boolean z = this.keepMode;
        String str;
        String str2 = "";
        try {
            // String.valueOf turns a missing content_id into the text "null"; if parsing throws,
            // the id stays the empty string it started as.
            str2 = String.valueOf(Uri.parse(dto.getClickThrough()).getQueryParameter("content_id"));
            if (JavaTypeUtils.equalsNullSafe(String.valueOf(Uri.parse(dto.getClickThrough()).getQueryParameter("view")), "channel")) {
                z = false;
            }
        } catch (Exception e) {
        }
        // Turns the ad's click-through link into an in-app route where the view type is known.
        try {
            str = dto.getClickThrough();
            Uri uri = Uri.parse(str);
            String queryParameter = uri.getQueryParameter("view");
            if (queryParameter != null) {
                // Dispatches on the hash of the view value, and each branch still checks equals,
                // so only those exact strings change the route; any other view, or none, keeps the
                // raw click-through set above.
                int hashCode = queryParameter.hashCode();
                if (hashCode != -1335224239) {
                    if (hashCode != 116939) {
                        if (hashCode == 738950403 && queryParameter.equals("channel")) {
                            String queryParameter2 = uri.getQueryParameter("content_id");
                            String queryParameter3 = uri.getQueryParameter("headend_id");
                            StringBuilder sb = new StringBuilder();
                            sb.append("/channel/watch/");
                            sb.append(queryParameter2);
                            // Example: content_id=12 and headend_id=H give /channel/watch/12/H;
                            // with no or empty headend_id the route is /channel/watch/12.
                            if (queryParameter3 != null && queryParameter3.length() != 0) {
                                sb.append("/");
                                sb.append(queryParameter3);
                            }
                            str = sb.toString();
                        }
                    } else if (queryParameter.equals("vod")) {
                        String queryParameter5 = uri.getQueryParameter("content_type");
                        String queryParameter6 = uri.getQueryParameter("category_id");
                        // Example: content_type=movie with no category_id gives /topic/movie;
                        // adding category_id=7 gives /section/litv_movie_C_7?topic_id=movie; a
                        // category with no content_type keeps the raw link.
                        if (queryParameter6 == null || queryParameter6.length() == 0) {
                            str = "/topic/" + queryParameter5;
                        } else if (queryParameter5 == null || queryParameter5.length() == 0) {
                            str = dto.getClickThrough();
                        } else {
                            str = "/section/litv_" + queryParameter5 + "_C_" + queryParameter6 + "?topic_id=" + queryParameter5;
                        }
                    }
                } else if (queryParameter.equals("detail")) {
                    str = dto.getClickThrough();
                }
            }
        } catch (Exception e2) {
            // Any parse failure falls back to the unmodified click-through, so the Action always
            // gets some string.
            str = dto.getClickThrough();
        }
        // Each ad gets the value after flipping, so consecutive maps alternate it, counted across
        // every mapper instance.
        SectionsUseCase.toggled = !SectionsUseCase.toggled;
        RandomSource.DEFAULT.getClass();
        boolean nextBoolean = RandomSource.platform.impl().nextBoolean();
        this.mapCount++;
        boolean z3 = !z;
        boolean toggled = SectionsUseCase.toggled;
        String id = dto.getId();
        String title = dto.getTitle();
        String title2 = dto.getTitle();
        String title3 = dto.getTitle();
        String title4;
        // The fourth title is the ad title only when the random draw is true and the title is
        // non-null; otherwise it is empty.
        if (!nextBoolean || (title4 = dto.getTitle()) == null) {
            title4 = "";
        }
        Action action = new Action(str);
        Pics pics = new Pics(dto.getData(), null, "", dto.getThumbnail(), null, null);
        return new Meta(z3, str2, "0", "", "", false, toggled, id, title, title2, title3, title4, pics, null, null, false, action, str);
    }
}
