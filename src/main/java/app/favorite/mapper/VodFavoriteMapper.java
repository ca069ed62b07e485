/*
 * Copies video favorites between the user-favorite model TytFavoriteVod and the API
 * FavoriteItemDTO. Each direction builds a fresh object and copies the same nine fields one to
 * one, with no conversion of its own.
 */
package app.favorite.mapper;

import com.normedex.lib.api.favorite.obj.FavoriteItemDTO;
import com.pritedor.lib.api.user.favorite.TytFavoriteVod;

import mapper.Mapper;

/**
 * The type arguments are the reverse of ChannelFavoriteMapper's: here forward goes from
 * TytFavoriteVod to FavoriteItemDTO and reverse goes back.
 */
public final class VodFavoriteMapper implements Mapper<TytFavoriteVod, FavoriteItemDTO> {
    @Override
    public FavoriteItemDTO forward(TytFavoriteVod value) {
        return toVodItemDto(value);
    }

    @Override
    public TytFavoriteVod reverse(FavoriteItemDTO value) {
        // Builds a new TytFavoriteVod rather than updating an existing one; like toVodItemDto it
        // reads from value at once, so a null argument throws NullPointerException.
        TytFavoriteVod vodItem = new TytFavoriteVod();
        vodItem.setContentType(value.getContentType());
        vodItem.setContentId(value.getContentId());
        vodItem.setEpisode(value.getEpisode());
        vodItem.setSeason(value.getSeason());
        vodItem.setGroupId(value.getGroupId());
        vodItem.setSave(value.getSave());
        vodItem.setSeriesId(value.getSeriesId());
        vodItem.setTime(value.getTime());
        vodItem.setVideoType(value.getVideoType());
        return vodItem;
    }

    /**
     * forward delegates here. A null value throws
     * NullPointerException at the first getter.
     */
    public FavoriteItemDTO toVodItemDto(TytFavoriteVod value) {
        FavoriteItemDTO vodItemDTO = new FavoriteItemDTO();
        // The field order matches reverse, so a field added to one direction has to be added to
        // the other to keep the two directions symmetric.
        vodItemDTO.setContentType(value.getContentType());
        vodItemDTO.setContentId(value.getContentId());
        vodItemDTO.setEpisode(value.getEpisode());
        vodItemDTO.setSeason(value.getSeason());
        vodItemDTO.setGroupId(value.getGroupId());
        vodItemDTO.setSave(value.getSave());
        vodItemDTO.setSeriesId(value.getSeriesId());
        vodItemDTO.setTime(value.getTime());
        vodItemDTO.setVideoType(value.getVideoType());
        return vodItemDTO;
    }
}
