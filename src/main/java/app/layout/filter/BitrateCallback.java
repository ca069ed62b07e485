/*
 * Runs the two steps that choose a stream before VOD playback starts. A kind-0 instance receives
 * the resolution list for a video URL. It reports an ErrorState if the list is empty, and
 * otherwise launches LoadLastResolutionTask on the repository's coroutine scope with a kind-1
 * instance holding the list. The kind-1 instance receives the user's last resolution and passes
 * the list and the chosen stream to the owner's listeners. It sets the ad bitrate, then starts the
 * stream at midrollPosition or at a pending focusTime, or hands it to a bookmark lookup. Both
 * steps read and write fields of the shared LayoutVodPlayer owner.
 */
package app.layout.filter;

import app.databinding.PlayerHolder;
import app.player4.FindBookmarkTask;
import app.player4.LoadLastResolutionTask;
import app.player4.ProgramRepository;
import app.player4.ProgramSource;
import callback.AdCallback;
import com.normedex.lib.utils.Log;
import kotlin.Unit;
import launcher.CoroutineLauncher;
import mobile.MobileProgramInfo;
import resolution.StreamInfo;
import streams.PrimaryStreamMode;
import annotations.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public final class BitrateCallback implements AdCallback {
    // 0: resolution list loaded, 1: user's last resolution loaded
    public final int kind;
    public final LayoutVodPlayer owner;
    /**
     * Holds the video URL string for kind 0 and the resolution ArrayList for kind 1. invoke casts
     * it according to kind, so each constructor must stay matched to its branch.
     */
    public final Serializable data;
    /**
     * The kind-0 instance copies this flag into the kind-1 instance it creates, so the flag given
     * with the URL decides the start position once the resolution is known.
     */
    public final boolean ignoreBookmark;

    /**
     * Builds the first step; invoke must then receive the loaded resolution list.
     */
    public BitrateCallback(LayoutVodPlayer owner, String data, boolean ignoreBookmark) {
        this.kind = 0;
        this.owner = owner;
        this.data = data;
        this.ignoreBookmark = ignoreBookmark;
    }

    /**
     * Builds the second step; invoke must then receive the user's StreamInfo, or null when loading
     * it failed.
     */
    public BitrateCallback(LayoutVodPlayer owner, boolean ignoreBookmark, ArrayList data) {
        this.kind = 1;
        this.owner = owner;
        this.ignoreBookmark = ignoreBookmark;
        this.data = data;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                String videoUrl = (String) data;
                ArrayList list = (ArrayList) o;
                // An empty list ends the flow with a ParseM3U8Error carrying the URL, and nothing
                // is played.
                if (list.isEmpty()) {
                    owner.updatePlaybackState(new ErrorState(
                            new ParseM3U8Error("resolution source isNullOrEmpty, videoURL = " + videoUrl)));
                } else {
                    Log.d("LayoutVodPlayer", "setVideoURL -> loadBitrate success, resolutionList = " + list);
                    ProgramSource programSource = owner.dataManager;
                    // Without a data manager, neither the next step nor an error is issued, so no
                    // playback state is reported.
                    if (programSource != null) {
                        BitrateCallback onLastResolutionLoaded = new BitrateCallback(owner, ignoreBookmark, list);
                        // The cast assumes the ProgramSource is a ProgramRepository; any other
                        // implementation throws ClassCastException here.
                        ProgramRepository repository = (ProgramRepository) programSource;
                        LoadLastResolutionTask task = new LoadLastResolutionTask(repository, onLastResolutionLoaded);
                        CoroutineLauncher.launch(repository.coroutineScope, null, null, task, 3);
                    }
                }
                return unit;
            }
            default: {
                ArrayList list = (ArrayList) data;
                StreamInfo source = (StreamInfo) o;
                // A null source means the last resolution could not be loaded; this reports an
                // error state and starts no stream.
                if (source == null) {
                    owner.updatePlaybackState(new ErrorState(new ParseM3U8Error("loadUserLastResolution fail")));
                } else {
                    Log.d("LayoutVodPlayer",
                            "setVideoURL -> loadBitrate -> loadUserLastResolution success, isIgnoreBookmark = " + ignoreBookmark
                            + ",  resolutionSource = " + source);
                    // Listeners get the full list first and then the chosen source; either
                    // listener may be unset.
                    AdCallback onResolutionListLoaded = owner.onResolutionListLoaded;
                    if (onResolutionListLoaded != null) {
                        onResolutionListLoaded.invoke(list);
                    }
                    AdCallback onResolutionLoaded = owner.onResolutionLoaded;
                    if (onResolutionLoaded != null) {
                        onResolutionLoaded.invoke(source);
                    }
                    PlayerHolder binding = owner.binding;
                    // The ad bitrate comes from the chosen stream's bandwidth and is set before
                    // the start position is chosen, so it applies on every branch below.
                    binding.playerView.setVastAdBitrate(CommonUtils.resolveQualityLevel(source.bandwidth, PrimaryStreamMode.INSTANCE));
                    // With ignoreBookmark the stream starts at whatever midrollPosition the owner
                    // already holds, with no focusTime or bookmark check.
                    if (ignoreBookmark) {
                        binding.player.setVideoUrlAt(owner.midrollPosition, source.url);
                    } else {
                        MobileProgramInfo programInfo = owner.programInfo;
                        String seriesId;
                        if (programInfo != null) {
                            seriesId = programInfo.getSeriesId();
                        } else {
                            seriesId = null;
                        }
                        MobileProgramInfo programInfo2 = owner.programInfo;
                        String contentId;
                        if (programInfo2 != null) {
                            contentId = programInfo2.getContentId();
                        } else {
                            contentId = null;
                        }
                        // A bookmark lookup needs both a series id and a content id. If either is
                        // null or empty, the stream starts at midrollPosition instead.
                        if (seriesId != null && seriesId.length() != 0 && contentId != null && contentId.length() != 0) {
                            long focusTime = owner.focusTime;
                            // A positive focusTime overrides the bookmark once. For example,
                            // focusTime 300 sets midrollPosition to 300 and starts there.
                            // focusTime is then reset to -1, so the next load goes to the bookmark
                            // lookup.
                            if (focusTime > 0L) {
                                owner.midrollPosition = focusTime;
                                Log.c("LayoutVodPlayer",
                                        "setVideoURL, detect focusTime = " + focusTime + ", midrollPosition = " + focusTime);
                                binding.player.setVideoUrlAt(owner.midrollPosition, source.url);
                                owner.focusTime = -1L;
                                Log.c("LayoutVodPlayer",
                                        "setVideoURL, reset focusTime = -1, midrollPosition = " + owner.midrollPosition);
                            } else {
                                // This branch does not start the stream itself; the source goes to
                                // a kind-3 MultiActionCallback that receives the bookmark result.
                                // Without a data manager nothing starts.
                                ProgramSource programSource = owner.dataManager;
                                if (programSource != null) {
                                    MultiActionCallback onBookmarkFound = new MultiActionCallback(3, owner, source);
                                    ProgramRepository repository = (ProgramRepository) programSource;
                                    FindBookmarkTask task = new FindBookmarkTask(repository, seriesId, contentId, onBookmarkFound);
                                    CoroutineLauncher.launch(repository.coroutineScope, null, null, task, 3);
                                }
                            }
                        } else {
                            binding.player.setVideoUrlAt(owner.midrollPosition, source.url);
                            Log.d("LayoutVodPlayer",
                                    "setVideoURL -> loadBitrate -> loadUserLastResolution, seriesId = " + seriesId
                                    + ", contentId = " + contentId);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
