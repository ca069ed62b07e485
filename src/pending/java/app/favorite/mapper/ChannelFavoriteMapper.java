package app.favorite.mapper;

import com.normedex.lib.api.favorite.obj.FavoriteChannelItemDTO;
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel;

import mapper.Mapper;

/**
 * Here map turns a FavoriteChannelItemDTO into a TytFavoriteChannel and unmap goes back. Only the
 * CDN code and the headend id are copied in either direction.
 */
public final class ChannelFavoriteMapper implements Mapper<FavoriteChannelItemDTO, TytFavoriteChannel> {
    @Override
    public FavoriteChannelItemDTO unmap(TytFavoriteChannel value) {
        return toChannelItemDto(value);
    }

    @Override
    public TytFavoriteChannel map(FavoriteChannelItemDTO value) {
        TytFavoriteChannel channelItem = new TytFavoriteChannel();
        channelItem.setChannelCdnCode(value.getChannelCdnCode());
        channelItem.setHeadendId(value.getHeadendId());
        return channelItem;
    }

    /**
     * Static so callers can convert without an instance; unmap delegates here.
     */
    public static FavoriteChannelItemDTO toChannelItemDto(TytFavoriteChannel value) {
        FavoriteChannelItemDTO channelItemDTO = new FavoriteChannelItemDTO();
        channelItemDTO.setChannelCdnCode(value.getChannelCdnCode());
        channelItemDTO.setHeadendId(value.getHeadendId());
        return channelItemDTO;
    }
}
