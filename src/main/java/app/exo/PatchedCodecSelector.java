/*
 * Decoder selector that lists decoders through MediaCodecUtil and patches each listing once per
 * key before caching it. Calls are synchronized, so the static cache on AdStartedEvent and the
 * owner's profileLevelList are only changed by one thread at a time. On a cache miss, each
 * non-null decoder is logged. Each decoder with capabilities has its profile-level array rebuilt
 * to include three extra entries, and then the whole list is cached. Later calls with an equal key
 * return that cached list. If no decoder had capabilities, nothing is cached, so the query and
 * scan run again next time.
 */
package app.exo;

import android.media.MediaCodecInfo.CodecProfileLevel;
import android.util.Log;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PatchedCodecSelector implements MediaCodecSelector {
    public final AdStartedEvent owner;

    public PatchedCodecSelector(AdStartedEvent owner) {
        this.owner = owner;
    }

    @Override
    public final synchronized List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws DecoderQueryException {
        // The fresh query runs on every call, including cache hits, where its result is then
        // discarded.
        List list = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        final CodecCacheKey codecCacheKey = new CodecCacheKey(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        // Lookup works because CodecCacheKey compares by MIME type and both flags.
        List decoderInfos = (List) AdStartedEvent.decoderCache.get(codecCacheKey);
        if (decoderInfos != null) {
            list = decoderInfos;
        } else if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                final MediaCodecInfo codecInfo = (MediaCodecInfo) it.next();
                if (codecInfo != null) {
                    Log.i("EventLogger", "MediaCodecInfo mimeType:" + codecInfo.mimeType + ", name:" + codecInfo.name + ", adaptive:" + codecInfo.adaptive);
                    if (codecInfo.capabilities != null) {
                        if (owner.profileLevelList != null) {
                            // The owner's list is rebuilt for each decoder, so after the loop it
                            // holds only the levels of the last decoder processed.
                            owner.profileLevelList.clear();
                            owner.profileLevelList = null;
                        }
                        owner.profileLevelList = new ArrayList();
                        owner.profileLevelList.addAll(Arrays.asList(codecInfo.capabilities.profileLevels));
                        // Make sure AVC High profile is reported at levels 4.1, 3.1 and 2.2
                        CodecProfileLevel codecProfileLevel = new CodecProfileLevel();
                        codecProfileLevel.profile = 8;
                        codecProfileLevel.level = 4096;
                        CodecProfileLevel codecProfileLevel2 = new CodecProfileLevel();
                        codecProfileLevel2.profile = 8;
                        codecProfileLevel2.level = 512;
                        CodecProfileLevel codecProfileLevel3 = new CodecProfileLevel();
                        codecProfileLevel3.profile = 8;
                        codecProfileLevel3.level = 128;
                        // Each extra entry is added only if contains finds no match, which relies
                        // on CodecProfileLevel equality.
                        if (!owner.profileLevelList.contains(codecProfileLevel)) {
                            owner.profileLevelList.add(codecProfileLevel);
                        }
                        if (!owner.profileLevelList.contains(codecProfileLevel2)) {
                            owner.profileLevelList.add(codecProfileLevel2);
                        }
                        if (!owner.profileLevelList.contains(codecProfileLevel3)) {
                            owner.profileLevelList.add(codecProfileLevel3);
                        }
                        // Writing the array back into capabilities changes the decoder info held
                        // in the list, so the cached list and any caller see the patched levels.
                        CodecProfileLevel[] codecProfileLevels = new CodecProfileLevel[owner.profileLevelList.size()];
                        owner.profileLevelList.toArray(codecProfileLevels);
                        codecInfo.capabilities.profileLevels = codecProfileLevels;
                        // Runs once per decoder that has capabilities, storing the same list under
                        // the same key each time.
                        AdStartedEvent.decoderCache.put(codecCacheKey, list);
                    }
                }
            }
        }
        return list;
    }

}
