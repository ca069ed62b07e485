/*
 * Turns an EPG lineup entry into a Meta card for a live channel, and turns the card back into the
 * entry. toMeta builds two watch paths from the entry's cdn and headend id and resolves the TV
 * logo through the config. It also stores the source DTO as the card's tag, and reverse reads that
 * tag back, so the round trip returns the same DTO object rather than a rebuilt one.
 */
package mapper;

import text.StringBuilders;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.pritedor.lib.api.sections.obj.Action;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Pics;

public final class EpgLineupMapper implements Mapper {
    public final ILiTVConfig config;

    public EpgLineupMapper(ILiTVConfig config) {
        this.config = config;
    }

    public final Meta toMeta(EpgLineupDTO epgLineupDTO) {
        String cdn = epgLineupDTO.getCdn();
        String channelLabel = StringBuilders.concat("CH ", epgLineupDTO.getChannelId());
        String name = epgLineupDTO.getName();
        String builder = androidx.concurrent.futures.a.n("/channel/watch/", cdn, "/", epgLineupDTO.getHeadendId());
        Action action = new Action(builder);
        // The logo is resolved through config.getPicsURL and fills two Pics slots. The second slot
        // comes from a repeated lookup with the same argument.
        String picsURL = this.config.getPicsURL(epgLineupDTO.getLogoTV());
        Pics pics = new Pics(null, null, picsURL, this.config.getPicsURL(epgLineupDTO.getLogoTV()), null, null);
        String builder2 = androidx.concurrent.futures.a.n("/watch/", cdn, "/", epgLineupDTO.getHeadendId());
        Meta meta = new Meta(true, cdn, "0", "", "", false, false, "", channelLabel, "", name, "", pics, null, null, false, action, builder2);
        // The channel number is the plain string of the channel id, so id 7 gives "7", while
        // channelLabel carries the "CH " prefix.
        meta.setChannelNumber(String.valueOf(epgLineupDTO.getChannelId()));
        meta.setTag(epgLineupDTO);
        return meta;
    }

    @Override
    public final Object reverse(Object obj) {
        // Only Metas built by toMeta carry an EpgLineupDTO tag, and a Meta whose tag is of another
        // type fails this cast.
        return (EpgLineupDTO) ((Meta) obj).getTag();
    }

    @Override
    public final Object forward(Object obj) {
        return toMeta((EpgLineupDTO) obj);
    }
}
