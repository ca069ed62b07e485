/*
 * Implements a BasePlayer on top of an IjkVideoView and adds a text overlay that shows duration
 * and per-track details when debug mode is on. setupDebugView (or setPlayerFocusable) builds the
 * video view and hangs IjkListenerAdapter instances on it. The prepared adapter later fills
 * mediaPlayer and wires the remaining callbacks, so mediaPlayer is null until the first prepare
 * and again after each view rebuild. The setOn...Listener methods only store listeners in public
 * fields that the adapters read when events arrive. Playback calls act on videoView and do nothing
 * while it is null, so setupDebugView must run first, after focusable has been set.
 */
package app.player3;

import player.texture.VideoPlayerInterface;
import player.track.DetailedTrackFormat;
import player.track.TrackFormat;
import player.track.TrackInfo;

import app.coroutine.AdTracker;
import app.player.BasePlayer;
import app.player2.BufferingListener;
import app.player2.ErrorListener;
import app.player2.InfoListener;
import app.player2.PreparedListener;
import app.player2.ProgressListener;
import app.player2.SeekListener;
import app.player2.VideoSizeListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normedex.lib.utils.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

public final class IjkPlayerView extends BasePlayer {
	public IjkVideoView videoView;
	/**
	 * Set by IjkListenerAdapter on prepare, buffering and seek events; cleared whenever the video
	 * view is rebuilt.
	 */
	public VideoPlayerInterface mediaPlayer;
	public boolean debugMode;
	public String videoPath;
	public TextView debugText;
	/**
	 * Boxed; recreateVideoView unboxes it, so it must be set before setupDebugView runs.
	 */
	public Boolean focusable;
	public PreparedListener preparedListener;
	public ProgressListener completionListener;
	public BufferingListener bufferingListener;
	public SeekListener seekCompleteListener;
	/**
	 * infoListener and errorListener are typed crosswise: infoListener is an ErrorListener fed
	 * info events through onError, and errorListener is an InfoListener fed errors through onInfo.
	 */
	public ErrorListener infoListener;
	public VideoSizeListener videoSizeListener;
	public InfoListener errorListener;

	public IjkPlayerView(Context p3) {
		super(p3);
	}

	public static String mediaInfoOf(IjkPlayerView player) {
		return player.getMediaInfo();
	}
	/**
	 * Builds the overlay text: a duration line, then for each track its index, selection mark,
	 * type and language, plus codec details for video and audio tracks that have a
	 * DetailedTrackFormat. Returns no message before the first prepare, while mediaPlayer is still
	 * null.
	 */
	private String getMediaInfo() {
		VideoPlayerInterface mp = getIMediaPlayer();
		if (mp == null)
			return "no message";

		int vTrack = AdTracker.getSelectedTrack(mp, 1);
		int aTrack = AdTracker.getSelectedTrack(mp, 2);
		StringBuilder sb = new StringBuilder();

		// Duration splits into whole hours, minutes and seconds; 3,725,000 ms gives second 3725,
		// minute 62 and hour 1, so minute2 is 2 and second2 is 5, shown as 01:02:05.
		long millisecond = mp.getDuration();
		long second = millisecond / 1000;
		long minute = second / 60;
		long hour = minute / 60;
		long second2 = second % 60;
		long minute2 = minute % 60;
		// A zero or negative duration prints --:-- instead of a time.
		if (millisecond <= 0) {
			sb.append(getResources().getString(R.string.app_player_mediainfo_duration) + " " + "--:--");
		} else {
			String hms = null;
			// From 100 hours up the hour field is unpadded (360,000,000 ms gives 100:00:00); below
			// one hour only minutes and seconds show, so 45,000 ms gives 00:45.
			if (hour >= 100)
				hms = String.format(Locale.US, "%d:%02d:%02d", hour, minute2, second2);
			else {
				if (hour > 0)
					hms = String.format(Locale.US, "%02d:%02d:%02d", hour, minute2, second2);
				else {
					hms = String.format(Locale.US, "%02d:%02d", minute2, second2);
				}
			}

			sb.append(getResources().getString(R.string.app_player_mediainfo_duration) + " " + hms);
		}

		sb.append("\r\n");

		TrackInfo[] trackInfos = mp.getTrackInfo();
		if (trackInfos != null) {
			int index = -1;
			for (TrackInfo ti : trackInfos) {
				// index starts at -1 and is bumped first, so tracks are numbered from 0 to match
				// the selected-track indexes.
				index++;

				String typeString = "";
				int trackType = ti.getTrackType();

				// If one index were both the selected video track and the selected audio track,
				// only the video label would appear.
				if (index == vTrack) {
					sb.append(getContext().getString(R.string.app_player_mediainfo_stream, index) + " " + getContext().getString(R.string.app_player_mediainfo_stream_selected_video));
					sb.append("\r\n");
				} else if (index == aTrack) {
					sb.append(getContext().getString(R.string.app_player_mediainfo_stream, index) + " " + getContext().getString(R.string.app_player_mediainfo_stream_selected_audio));
					sb.append("\r\n");
				} else {
					sb.append(getContext().getString(R.string.app_player_mediainfo_stream, index));
					sb.append("\r\n");
				}
				Context ctx = getContext();
				// Track types 1 to 5 map to the video, audio, timed text, subtitle and metadata
				// labels; any other type shows the unknown string.
				typeString = getResources().getString(R.string.app_player_mediainfo_stream_type) + "：" + (trackType == 1 ? ctx.getString(R.string.app_player_mediainfo_stream_type_video)
						: (trackType == 2 ? ctx.getString(R.string.app_player_mediainfo_stream_type_audio)
						: (trackType == 3 ? ctx.getString(R.string.app_player_mediainfo_stream_type_timedtext)
						: (trackType == 4 ? ctx.getString(R.string.app_player_mediainfo_stream_type_subtitle)
						: (trackType == 5 ? ctx.getString(R.string.app_player_mediainfo_stream_type_metadata)
						: ctx.getString(R.string.unknown))))));
				sb.append(typeString);
				sb.append("\r\n");

				String language = ti.getLanguage();

				// An empty or null language prints und.
				sb.append(getResources().getString(R.string.app_player_mediainfo_stream_language) + "：" + (TextUtils.isEmpty(language) ? "und" : language));
				sb.append("\r\n");

				TrackFormat trackFormat = ti.getFormat();
				// Codec details need a DetailedTrackFormat and appear only for types 1 and 2;
				// other types get just the header, type and language lines.
				if (trackFormat != null && trackFormat instanceof DetailedTrackFormat) {
					switch (trackType) {
					case 1:
						sb.append(
								getResources().getString(R.string.app_player_mediainfo_stream_codec_long_name) + "：" + trackFormat.getString("ijk-codec-long-name-ui") + "\r\n");
						sb.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_profile_level) + "：" + trackFormat.getString("ijk-profile-level-ui") + "\r\n");
						sb.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_pixel_format) + "：" + trackFormat.getString("ijk-pixel-format-ui") + "\r\n");
						sb.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_resolution) + "：" + trackFormat.getString("ijk-resolution-ui") + "\r\n");
						sb.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_frame_rate) + "：" + trackFormat.getString("ijk-frame-rate-ui") + "\r\n");
						sb.append(getResources().getString(R.string.app_player_mediainfo_stream_bit_rate) + "：" + trackFormat.getString("ijk-bit-rate-ui"));
						sb.append("\r\n");
						break;
					case 2:
						sb.append(
								getResources().getString(R.string.app_player_mediainfo_stream_codec_long_name) + "：" + trackFormat.getString("ijk-codec-long-name-ui") + "\r\n");
						sb.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_profile_level) + "：" + trackFormat.getString("ijk-profile-level-ui") + "\r\n");
						sb.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_sample_rate) + "：" + trackFormat.getString("ijk-sample-rate-ui") + "\r\n");
						sb.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_channel) + "：" + trackFormat.getString("ijk-channel-ui") + "\r\n");
						sb.append(getResources().getString(R.string.app_player_mediainfo_stream_bit_rate) + "：" + trackFormat.getString("ijk-bit-rate-ui"));
						sb.append("\r\n");
						break;
					default:
						break;
					}
				}

			}
		}

		return sb.toString();
	}

	@Override
	public final void refreshDebugInfo() {
		// The text is built inside the runnable posted to debugText, so it runs on the UI thread,
		// and only while debugMode is on.
		if (debugMode)
			debugText.post(() -> debugText.setText(getMediaInfo()));
	}

	@Override
	public final void showVideoView() {
		if (videoView != null)
			videoView.setVisibility(View.VISIBLE);
	}

	public final void setupDebugView() {
		// Recreates the video view, then replaces any previous overlay so repeated calls never
		// stack TextViews.
		this.playerName = "PlayerLib03";
		this.version = "2.18.1";
		recreateVideoView(focusable);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The overlay sits in the top-right corner with 5 px margins, above the video view because
		// it is added after it.
		layoutParams.topMargin = 5;
		layoutParams.rightMargin = 5;
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		if (debugText != null)
			removeView(debugText);
		debugText = new TextView(getContext());
        debugText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		debugText.setTextColor(Color.parseColor("#f1f1f1"));
		debugText.setLayoutParams(layoutParams);
		debugText.setBackgroundColor(Color.argb(100, 240, 10, 10));
		addView(debugText);

		if (debugMode) {
			debugText.setVisibility(View.VISIBLE);
		} else {
			debugText.setVisibility(View.GONE);
		}

		// Listeners are attached to the new video view. The prepared adapter then registers error,
		// info, completion, buffering and seek callbacks on the player itself.
		if (videoView != null) {
			videoView.setOnPreparedListener(new IjkListenerAdapter(this));
		}

		if (videoView != null) {
			videoView.setOnCompletionListener(new IjkListenerAdapter(this));
		}

		if (videoView != null) {
			videoView.setOnErrorListener(new IjkListenerAdapter(this));
		}

		if (videoView != null) {
			videoView.setOnVideoSizeChangedListener(new IjkListenerAdapter(this));
		}

	}

	public final void recreateVideoView(Boolean focusable) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.topMargin = 0;
		layoutParams.leftMargin = 0;

		// The old player belongs to the removed view, so mediaPlayer is cleared until the new view
		// prepares and an adapter sets it again.
		if (videoView != null) {
			removeView(videoView);
			mediaPlayer = null;
		}

		// Unboxing focusable throws NullPointerException when it is null.
		videoView = new IjkVideoView(getContext(), 1, focusable.booleanValue());
		videoView.setLayoutParams(layoutParams);
		addView(videoView);

	}

	@Override
	public Bitmap getCaptureImage() {
		return null;
	}

	@Override
	public long getCurrentPosition() {
		if (videoView != null) {
			return videoView.getCurrentPosition();
		}
		return 0;
	}

	@Override
	public int getDecoder() {
		return 4;
	}

	@Override
	public long getDuration() {
		if (videoView != null) {
			return videoView.getDuration();
		}
		return 0;
	}

	@Override
	public float getFpsDecode() {
		return -1;
	}

	@Override
	public float getFpsOutput() {
		return -1;
	}

	public VideoPlayerInterface getIMediaPlayer() {
		return mediaPlayer;
	}

	public IjkVideoView getIjkVideoView() {
		return videoView;
	}

	@Override
    public BasePlayer getPlayer() {
		return this;
	}

	@Override
	public float getSpeed() {
		try {
			// A missing view, or any exception from the view, yields speed 0.
			if (videoView != null) {
				return videoView.getSpeed();
			}
		} catch (Exception e) {
			// ignore
		}
		return 0;
	}

	@Override
	public int getVideoHeight() {
		// Measured height of this layout, not of the decoded video; it is 0 before the first
		// measure pass.
		return getMeasuredHeight();
	}

	@Override
	public String getVideoPath() {
		return videoPath;
	}

	@Override
	public int getVideoWidth() {
		return getMeasuredWidth();
	}

	@Override
	public final boolean isPlaying() {
		if (videoView != null) {
			return videoView.isPlaying();
		}
		return false;
	}

	@Override
	public final boolean isSeekable() {
		// Seekable means a duration over 1 ms; with no view the duration is 0, so the result is
		// false.
		return getDuration() > 1L;
	}

	@Override
	public final void pause() {
		if (videoView != null) {
			videoView.pause();
		}

	}

	@Override
	public final void release() {
		if (videoView != null) {
			// The view's g() runs before the player stored from onPrepared is released;
			// mediaPlayer still holds its reference afterwards.
			videoView.g();
		}

		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
	}

	@Override
	public final void seekTo(long snapset) {
		if (videoView != null) {
			// Positions are narrowed to int, so they must stay below Integer.MAX_VALUE
			// milliseconds (about 24.8 days).
			videoView.seekTo((int) snapset);
		}
	}

	@Override
	public void setAspectRatio(int aspect) {
		// Codes 0, 1, 3, 4 and 5 pass straight through; any other code, such as 2, becomes 4.
		// getIjkVideoView must not be null here.
		switch (aspect) {
		case 0:
			getIjkVideoView().setAspectRatio(0);
			break;
		case 1:
			getIjkVideoView().setAspectRatio(1);
			break;
		case 3:
			getIjkVideoView().setAspectRatio(3);
			break;
		case 4:
			getIjkVideoView().setAspectRatio(4);
			break;
		case 5:
			getIjkVideoView().setAspectRatio(5);
			break;
		default:
			getIjkVideoView().setAspectRatio(4);
			break;
		}
	}


	@Override
	public void setDebugMode(boolean debug) {
		debugMode = debug;
		// debugText exists only after setupDebugView; calling this earlier throws
		// NullPointerException.
		if (debugMode) {
			debugText.setVisibility(View.VISIBLE);
		} else {
			debugText.setVisibility(View.GONE);
		}
	}

	@Override
	public void setDisplay(SurfaceHolder holder) {
		if (mediaPlayer != null) {
			mediaPlayer.setDisplay(holder);
		}
	}

	@Override
	public void setLogEnabled(boolean enable) {}

	@Override
	public void setOnBufferingUpdateListener(BufferingListener listener) {
		bufferingListener = listener;
	}

	@Override
	public void setOnCompletionListener(ProgressListener listener) {
		completionListener = listener;
	}

	@Override
	public void setOnErrorListener(InfoListener listener) {
		errorListener = listener;
	}

	@Override
	public void setOnInfoListener(ErrorListener listener) {
		infoListener = listener;
	}

	@Override
	public void setOnPreparedListener(PreparedListener listener) {
		preparedListener = listener;
	}

	@Override
	public void setOnSeekCompleteListener(SeekListener listener) {
		seekCompleteListener = listener;
	}

	@Override
	public void setOnVideoSizeChangedListener(VideoSizeListener listener) {
		videoSizeListener = listener;
	}

	@Override
	public void setPlayerFocusable(boolean f) {
		focusable = f;
		recreateVideoView(focusable);
		// recreateVideoView always assigns videoView, so the adapters attach without null checks;
		// the overlay is not rebuilt here.
		videoView.setOnPreparedListener(new IjkListenerAdapter(this));
		videoView.setOnCompletionListener(new IjkListenerAdapter(this));
		videoView.setOnErrorListener(new IjkListenerAdapter(this));
		videoView.setOnVideoSizeChangedListener(new IjkListenerAdapter(this));
	}

	@Override
	public void setScreenOnWhilePlaying(boolean enable) {}

	@Override
	public void setSpeed(float speed) {
		if (videoView != null) {
			// With no player yet, or with one already playing, only the speed changes; a player
			// that was not playing is paused again after the change, so it ends paused.
			if (mediaPlayer == null || mediaPlayer.isPlaying()) {
				videoView.setSpeed(speed);
			} else {
				videoView.setSpeed(speed);
				mediaPlayer.pause();
			}
		} else {
			// Without a video view the call only shows a toast and logs; no speed is stored.
			Toast.makeText(getContext(), getResources().getString(R.string.app_player_not_support_setspeed), Toast.LENGTH_SHORT).show();
			Log.debug("native player", "not support setSpeed! ");
		}
	}

	@Override
	public void setVideoPath(String path) {
		videoPath = path;
		// The path is stored even when there is no view, but nothing loads until a view exists.
		if (videoView != null)
			setVideoURI(Uri.parse(path));
	}

	@Override
	public void setVideoURI(Uri uri) {
		videoPath = uri.toString();
		// Request headers for the view's f(): User-Agent and referer, both taken from inherited
		// getters. uri must not be null.
		Map<String, String> params = new HashMap<String, String>();
		params.put("User-Agent", getUserAgent());
		params.put("referer", getReferer());
		if (videoView != null) {
			videoView.f(uri, params);
		}
	}

	@Override
	public final void setVolume(float volumeLeft, float volumeRight) {
		if (mediaPlayer != null) {
			mediaPlayer.setVolume(volumeLeft, volumeRight);
		}
	}

	@Override
	public final void start() {
		if (videoView != null) {
			videoView.setVisibility(View.VISIBLE);
			videoView.start();
		}
	}

	@Override
	public final void stop() {
		if (videoView != null) {
			// After g(), setupDebugView builds a fresh video view, overlay and adapters; no URI
			// has been set on the new view, so playback needs setVideoPath or setVideoURI again.
			videoView.g();
		}
        setupDebugView();
	}
}
