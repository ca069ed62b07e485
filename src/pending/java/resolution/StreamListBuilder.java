package resolution;

import bitrate.Bitrate;
import bitrate.LineBuffer;

import app.bookmark.BitrateComparator;

import com.normedex.lib.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kotlin.collections.ArraysKt;

public final class StreamListBuilder {
    public final LineBuffer sourceInfo;
    public final QualityLabels labels;
    public final String[] labelNames;

    public StreamListBuilder(LineBuffer source, QualityLabels labels) {
        this.sourceInfo = source;
        this.labels = labels;
        // The labels are in descending order, because the loop below steps to labelNames[idx + 1]
        // to find the next lower label.
        labelNames = new String[]{
                labels.toLabel(VideoQuality.Def4k),
                labels.toLabel(VideoQuality.Def1080P),
                labels.toLabel(VideoQuality.Def720P),
                labels.toLabel(VideoQuality.Def480P),
                labels.toLabel(VideoQuality.Def360P),
        };
    }
    /**
     * Returns one entry per source bitrate, in BitrateComparator(1) order reversed. An auto entry
     * always comes first at index 0. An empty source gives only the auto entry, with bandwidth 0.
     */
    public final ArrayList<StreamInfo> buildStreamList() {
        ArrayList<Bitrate> sourceList = new ArrayList<>(sourceInfo.lines);
        if (sourceList.size() > 1) {
            Collections.sort(sourceList, new BitrateComparator(1));
        }
        Collections.reverse(sourceList);
        ArrayList<StreamInfo> destList = new ArrayList<>();
        HashMap<String, String> duplicated = new HashMap<>();
        int maxBandWith = 0;

        for (int i = 0; i < sourceList.size(); i++) {
            Bitrate src = sourceList.get(i);
            StreamInfo dest = new StreamInfo();
            final int bandWidth = src.bandwidth;
            String quality;
            // The bandwidth thresholds decide the first label tried. For example, 5,000,000 maps
            // to 1080P. Anything under 201000 still maps to 360P.
            if (bandWidth >= 12000000) {
                quality = labels.toLabel(VideoQuality.Def4k);
            } else if (bandWidth >= 4000000) {
                quality = labels.toLabel(VideoQuality.Def1080P);
            } else if (bandWidth >= 991000) {
                quality = labels.toLabel(VideoQuality.Def720P);
            } else if (bandWidth >= 501000) {
                quality = labels.toLabel(VideoQuality.Def480P);
            } else if (bandWidth >= 201000) {
                quality = labels.toLabel(VideoQuality.Def360P);
            } else {
                quality = labels.toLabel(VideoQuality.Def360P);
            }
            dest.bandwidth = bandWidth;
            maxBandWith = Math.max(maxBandWith, bandWidth);
            Log.d("Bitrate", "litvFakeBitrate bandWidth = "+ bandWidth);
            // A label already in use moves down to the next free lower label
            String targetQuality = (String) duplicated.get(quality);
            int idx = ArraysKt.indexOf(labelNames, quality);
            // If every lower label is taken, the loop ends without changing quality, so the entry
            // keeps its first label. For example, four streams that all map to 720P get 720P,
            // 480P, 360P, then 720P again.
            while (targetQuality != null && idx + 1 < labelNames.length) {
                String itr = labelNames[idx + 1];
                targetQuality = (String) duplicated.get(itr);
                if (targetQuality == null) {
                    quality = itr;
                    break;
                }
                idx++;
            }
            duplicated.put(quality, quality);
            dest.fakeResolutionName = quality;
            dest.url = src.subUrlFromSubPathConbine;
            destList.add(dest);
        }

        // This entry is built after the loop, so maxBandWith already holds the largest bandwidth.
        // Its url is the source name, not a single stream.
        StreamInfo dest = new StreamInfo();
        dest.fakeResolutionName = labels.toLabel(VideoQuality.DefAUTO);
        dest.url = sourceInfo.name;
        dest.bandwidth = maxBandWith;

        destList.add(0, dest);
        return destList;
    }
}
