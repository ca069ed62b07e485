// Stand-in for the Google IMA SDK v3: the first inline linear ad of a VAST response, as read from
// its XML (ids, texts, duration, skip offset, media files, clickthrough and the tracking URLs).
package com.google.ads.interactivemedia.v3.api;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

final class VastAd implements Ad {

    static final class MediaFile {
        final String url;
        final String type;
        final int bitrate;
        final int width;
        final int height;

        MediaFile(Element e) {
            url = text(e);
            type = e.getAttribute("type");
            bitrate = toInt(e.getAttribute("bitrate"));
            width = toInt(e.getAttribute("width"));
            height = toInt(e.getAttribute("height"));
        }
    }

    String adId = "";
    String creativeId = "";
    String creativeAdId = "";
    String adSystem = "";
    String title = "";
    String description = "";
    String advertiser = "";
    String survey = "";
    String adParameters = "";
    double duration = -1;
    double skipOffset = -1;
    String clickThrough = "";
    final List<String> clickTracking = new ArrayList<>();
    final List<String> impressions = new ArrayList<>();
    final List<String> errors = new ArrayList<>();
    /** Tracking URLs by VAST event name (start, firstQuartile, midpoint, complete, pause, ...). */
    final Map<String, List<String>> tracking = new HashMap<>();
    final List<MediaFile> mediaFiles = new ArrayList<>();
    /** The media file the ads manager chose; null until then. */
    MediaFile media;

    private VastAd() {
    }

    /** Reads the response; a response without a playable inline linear ad throws the matching error. */
    static VastAd parse(String xml) throws AdError {
        if (xml == null || xml.trim().isEmpty()) {
            throw error(AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "Empty VAST response");
        }
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml.trim())));
            root = document.getDocumentElement();
        } catch (Exception e) {
            throw error(AdError.AdErrorCode.VAST_MALFORMED_RESPONSE, "Malformed VAST response: " + e.getMessage());
        }
        if (!"VAST".equals(root.getTagName())) {
            throw error(AdError.AdErrorCode.UNKNOWN_AD_RESPONSE, "Not a VAST response: <" + root.getTagName() + ">");
        }
        String version = root.getAttribute("version");
        if (!version.isEmpty() && !version.matches("[234](\\..*)?")) {
            throw error(AdError.AdErrorCode.VAST_VERSION_NOT_SUPPORTED, "VAST version " + version);
        }
        List<Element> ads = children(root, "Ad");
        if (ads.isEmpty()) {
            for (Element e : children(root, "Error")) {
                AdsManager.ping(text(e), AdError.AdErrorCode.VAST_EMPTY_RESPONSE);
            }
            throw error(AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "VAST response holds no ad");
        }
        // Only the first Ad is read. The real SDK can play ads with a sequence attribute as a pod
        // and try further ads of the response when one fails.
        Element adElement = ads.get(0);
        Element inLine = child(adElement, "InLine");
        if (inLine == null) {
            if (child(adElement, "Wrapper") != null) {
                throw error(AdError.AdErrorCode.VAST_WRAPPER_ERROR, "Wrapper ads are not followed");
            }
            throw error(AdError.AdErrorCode.VAST_TRAFFICKING_ERROR, "Ad is neither InLine nor Wrapper");
        }
        VastAd ad = new VastAd();
        ad.adId = adElement.getAttribute("id");
        ad.adSystem = text(child(inLine, "AdSystem"));
        ad.title = text(child(inLine, "AdTitle"));
        ad.description = text(child(inLine, "Description"));
        ad.advertiser = text(child(inLine, "Advertiser"));
        ad.survey = text(child(inLine, "Survey"));
        ad.impressions.addAll(texts(inLine, "Impression"));
        ad.errors.addAll(texts(inLine, "Error"));
        Element linear = null;
        // Only the first linear creative is kept. Companion and nonlinear creatives are dropped,
        // so, unlike the real SDK, no companion ads fill the slots given to setCompanionSlots.
        for (Element creative : children(child(inLine, "Creatives"), "Creative")) {
            linear = child(creative, "Linear");
            if (linear != null) {
                ad.creativeId = creative.getAttribute("id");
                ad.creativeAdId = creative.getAttribute("adId");
                break;
            }
        }
        if (linear == null) {
            ad.pingErrors(AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH);
            throw error(AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH, "Ad has no linear creative");
        }
        ad.duration = seconds(text(child(linear, "Duration")));
        String offset = linear.getAttribute("skipoffset").trim();
        if (offset.endsWith("%") && ad.duration > 0) {
            ad.skipOffset = ad.duration * toInt(offset.substring(0, offset.length() - 1)) / 100.0;
        } else if (!offset.isEmpty()) {
            ad.skipOffset = seconds(offset);
        }
        ad.adParameters = text(child(linear, "AdParameters"));
        Element clicks = child(linear, "VideoClicks");
        ad.clickThrough = text(child(clicks, "ClickThrough"));
        ad.clickTracking.addAll(texts(clicks, "ClickTracking"));
        // Events are stored by name only, without the offset of progress events. The manager pings
        // just creativeView, start, the quartiles, pause, resume and complete, while the real SDK
        // also pings offset progress and other events such as mute or skip.
        for (Element e : children(child(linear, "TrackingEvents"), "Tracking")) {
            String event = e.getAttribute("event");
            if (!ad.tracking.containsKey(event)) {
                ad.tracking.put(event, new ArrayList<>());
            }
            ad.tracking.get(event).add(text(e));
        }
        for (Element e : children(child(linear, "MediaFiles"), "MediaFile")) {
            MediaFile file = new MediaFile(e);
            if (!file.url.isEmpty()) {
                ad.mediaFiles.add(file);
            }
        }
        if (ad.mediaFiles.isEmpty()) {
            ad.pingErrors(AdError.AdErrorCode.VAST_ASSET_NOT_FOUND);
            throw error(AdError.AdErrorCode.VAST_ASSET_NOT_FOUND, "Ad has no media file");
        }
        return ad;
    }

    /**
     * The media file to play: of the accepted types (all when none are given), in their order of
     * preference, the one with the highest bitrate not above bitrateKbps (the highest of all when
     * bitrateKbps is not set or none is below it); null when no file has an accepted type.
     */
    MediaFile select(List<String> mimeTypes, int bitrateKbps) {
        if (mimeTypes.isEmpty()) {
            return select((String) null, bitrateKbps);
        }
        for (String type : mimeTypes) {
            MediaFile file = select(type, bitrateKbps);
            if (file != null) {
                return file;
            }
        }
        return null;
    }

    private MediaFile select(String type, int bitrateKbps) {
        MediaFile best = null;
        MediaFile bestUnder = null;
        for (MediaFile file : mediaFiles) {
            if (type != null && !type.equalsIgnoreCase(file.type)) {
                continue;
            }
            if (best == null || file.bitrate > best.bitrate) {
                best = file;
            }
            if (bitrateKbps > 0 && file.bitrate <= bitrateKbps && (bestUnder == null || file.bitrate > bestUnder.bitrate)) {
                bestUnder = file;
            }
        }
        // When no file is at or under the cap, this falls back to the highest bitrate, where the
        // real SDK takes the closest one. For example, files of 500, 1000 and 2000 kbps with a cap
        // of 300 give 2000 here but 500 in the SDK.
        return bestUnder != null ? bestUnder : best;
    }

    List<String> tracking(String event) {
        List<String> urls = tracking.get(event);
        return urls == null ? Collections.emptyList() : urls;
    }

    void pingErrors(AdError.AdErrorCode code) {
        for (String url : errors) {
            AdsManager.ping(url, code);
        }
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @Override
    public String getCreativeAdId() {
        return creativeAdId;
    }

    @Override
    public String getAdSystem() {
        return adSystem;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getAdvertiserName() {
        return advertiser;
    }

    @Override
    public String getSurveyUrl() {
        return survey;
    }

    @Override
    public String getDealId() {
        // This is always empty in this stub, whereas the real SDK reports the deal id found in the
        // response when there is one.
        return "";
    }

    @Override
    public String getContentType() {
        return media == null ? "" : media.type;
    }

    @Override
    public String getTraffickingParameters() {
        return adParameters;
    }

    @Override
    public double getDuration() {
        return duration;
    }

    @Override
    public int getVastMediaBitrate() {
        return media == null ? 0 : media.bitrate;
    }

    @Override
    public int getVastMediaWidth() {
        return media == null ? 0 : media.width;
    }

    @Override
    public int getVastMediaHeight() {
        return media == null ? 0 : media.height;
    }

    @Override
    public int getWidth() {
        return getVastMediaWidth();
    }

    @Override
    public int getHeight() {
        return getVastMediaHeight();
    }

    @Override
    public boolean isSkippable() {
        return skipOffset >= 0;
    }

    @Override
    public double getSkipTimeOffset() {
        return skipOffset;
    }

    @Override
    public boolean isUiDisabled() {
        return false;
    }

    @Override
    public boolean isLinear() {
        return true;
    }

    @Override
    public Set<UiElement> getUiElements() {
        return EnumSet.noneOf(UiElement.class);
    }

    @Override
    public String toString() {
        return "Ad [adId=" + adId + ", creativeId=" + creativeId + ", title=" + title + ", duration=" + duration + "]";
    }

    private static AdError error(AdError.AdErrorCode code, String message) {
        return new AdError(AdError.AdErrorType.LOAD, code, message);
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> out = new ArrayList<>();
        if (parent != null) {
            for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && tag.equals(((Element) n).getTagName())) {
                    out.add((Element) n);
                }
            }
        }
        return out;
    }

    private static Element child(Element parent, String tag) {
        List<Element> all = children(parent, tag);
        return all.isEmpty() ? null : all.get(0);
    }

    private static String text(Element e) {
        return e == null ? "" : e.getTextContent().trim();
    }

    private static List<String> texts(Element parent, String tag) {
        List<String> out = new ArrayList<>();
        for (Element e : children(parent, tag)) {
            if (!text(e).isEmpty()) {
                out.add(text(e));
            }
        }
        return out;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "HH:MM:SS" or "HH:MM:SS.mmm" in seconds; -1 when it is neither. */
    private static double seconds(String time) {
        String[] parts = time.trim().split(":");
        if (parts.length != 3) {
            return -1;
        }
        try {
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
