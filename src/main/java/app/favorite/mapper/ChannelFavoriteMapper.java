package app.favorite.mapper;

import com.normedex.lib.api.favorite.obj.FavoriteChannelItemDTO;
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel;

import mapper.Mapper;

/**
 * Here forward turns a FavoriteChannelItemDTO into a TytFavoriteChannel and reverse goes back. Only the
 * CDN code and the headend id are copied in either direction.
 */
public final class ChannelFavoriteMapper implements Mapper<FavoriteChannelItemDTO, TytFavoriteChannel> {
    @Override
    public FavoriteChannelItemDTO reverse(TytFavoriteChannel value) {
        return toChannelItemDto(value);
    }

    @Override
    public TytFavoriteChannel forward(FavoriteChannelItemDTO value) {
        TytFavoriteChannel channelItem = new TytFavoriteChannel();
        channelItem.setChannelCdnCode(value.getChannelCdnCode());
        channelItem.setHeadendId(value.getHeadendId());
        return channelItem;
    }

    /**
     * reverse delegates here.
     */
    public FavoriteChannelItemDTO toChannelItemDto(TytFavoriteChannel value) {
        FavoriteChannelItemDTO channelItemDTO = new FavoriteChannelItemDTO();
        channelItemDTO.setChannelCdnCode(value.getChannelCdnCode());
        channelItemDTO.setHeadendId(value.getHeadendId());
        return channelItemDTO;
    }
}
