/*
 * Gathers stateless static helpers for the ad and poster layers, plus one instance that answers
 * many small interfaces with fixed or pass-through behaviour. filterSlotsByType turns each group
 * of element ids into the ads that exist in the given map and are allowed for the user type.
 * getLogoSlots samples those groups into one flat ad list, while getSlotGroup wraps them into
 * nested ItemPool objects; both take their sampling value from getElementSampling. Other helpers
 * map DTOs to Ad2, AdRules and TytPoster, choose an in-stream ad controller, hash cache keys and
 * resolve stream URLs. The class has no fields, so calls share no state.
 */
package app.usecase;

import ads.session.AdInfo;
import ads.ima.AdUiController;
import ads.ima.ImaAdController;
import ads.ima.ImageAd;
import ads.ima.VideoAd;
import ads.instream.VideoPlayer;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import app.animation.FrameDrawable;
import annotations.FormatValue;
import annotations.InclusionValue;
import apng.ApngDecoder;
import app.ads.ImageResourceManager;
import app.ads2.Ad2;
import app.ads2.AdRules;
import app.ads2.ItemPool;
import app.animation.AnimationOptions;
import app.animation.SizedDrawable;
import app.pool.Resetter;
import app.reflect.JavaTypeUtils;
import app.transform.Transformer;
import cache.CacheKeys;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import descriptors.Source;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import descriptors.Visibilities;
import com.bumptech.glide.load.engine.Resource;
import functions.FunctionClass;
import functions.InvokeFunction;
import gif.GifDecoder;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import impl.ValueParameter;
import introspect.PropertyMember;
import listener.PlaybackListener;
import load.CacheKeyUpdater;
import com.bumptech.glide.load.Options;
import mapper.Mapper;
import metadata.AnnotationSet;
import names.Identifier;
import notify.Notifier;
import property.Metadata;
import property.PropertyConfig;
import property.PropertyInfo;
import property.QualifiedName;
import property.ValueType;
import random.RandomSource;
import random.Randoms;
import recycle.BitmapRecycler;
import sequences.BlockSequence;
import sequences.EmptySequence;
import kotlin.sequences.Sequence;
import sequences.SequenceUtils;
import sequences.ShuffleBlock;
import sequences.TakeSequence;
import sequences.TakeableSequence;
import text.StringReplaceKt;
import text.StringBuilders;
import tracking.TrackingListener;
import types.TypeResolver;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import webp.WebpDecoder;

import com.google.gson.internal.LinkedTreeMap;
import com.normedex.lib.api.Logger;
import com.normedex.lib.api.ad.obj.AdObjectDTO;
import com.normedex.lib.api.ad.obj.PartObjDTO;
import com.normedex.lib.liads.LiAdsAdContainer;
import com.normedex.lib.liads.ui.AdUiElements;
import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.TytPoster;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

public class AdFactory implements Logger, CacheKeyUpdater, BitmapRecycler, PlaybackListener, TrackingListener, Mapper, Resetter, PropertyInfo, Transformer {
    /**
     * Builds an abstract, generated InvokeFunction for owner, taking its receiver from owner. It
     * gets one value parameter for each leading IN-variance type parameter, named and indexed by
     * position, and its return type comes from the last type parameter.
     */
    public static InvokeFunction createFunctionDescriptor(FunctionClass owner, boolean isLocal) {
        final InvokeFunction function = new InvokeFunction(owner, null, 1, isLocal);
        ReceiverParameterDescriptor receiver = owner.getReceiverParameter();
        List emptyList = CollectionsKt.emptyList();
        List typeAliasesList = CollectionsKt.emptyList();

        List parameters = owner.parameters;
        ArrayList leadingParameters = new ArrayList<>();
        // only the leading parameters with "in" variance
        for (Object parameter : (Iterable) parameters) {
            // The loop stops at the first type parameter whose variance is not IN, so any IN
            // parameters after it are ignored: variances in, in, out give two value parameters,
            // and out, in gives none.
            if (((TypeParameterDescriptor) parameter).getVariance() != Variance.IN_VARIANCE) {
                break;
            }
            leadingParameters.add(parameter);
        }
        Iterable indexedParameters = CollectionsKt.withIndex(leadingParameters);

        ArrayList list3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexedParameters, 10));
        for (IndexedValue indexedValue : (Iterable<IndexedValue>) indexedParameters) {
            int index = indexedValue.getIndex();
            TypeParameterDescriptor p1 = (TypeParameterDescriptor) indexedValue.getValue();
            String name = p1.getName().asString();
            // T becomes instance and E becomes receiver; any other name is lower-cased with
            // Locale.ROOT so the result does not depend on the device language, e.g. P1 becomes
            // p1.
            String parameterName = JavaTypeUtils.equalsNullSafe(name, "T") ? "instance" : JavaTypeUtils.equalsNullSafe(name, "E") ? "receiver" : name.toLowerCase(Locale.ROOT);
            // The index from withIndex is the parameter's position among the leading IN
            // parameters, starting at 0.
            list3.add(new ValueParameter(function, null, index, AnnotationSet.EMPTY, Identifier.of(parameterName), p1.getDefaultType(), false, false, false, null, Source.NONE));
        }

        // The return type is the default type of the last type parameter, whatever its variance;
        // Kotlin's last throws NoSuchElementException when owner has no type parameters.
        function.initialize(null, receiver, emptyList, typeAliasesList, list3, ((TypeParameterDescriptor) CollectionsKt.last(parameters)).getDefaultType(), Modality.ABSTRACT, Visibilities.DEFAULT);
        function.isGenerated = true;

        return function;
    }

    /**
     * Chooses the ad UI controller from the kind of adInfo.ad. The flag word i acts as a mask of
     * defaults: bit 16 replaces scalePlayer with 1.0, bit 32 gives the IMA controller a new empty
     * list (otherwise null), bit 64 drops progressBar and bit 128 forces FIT_CENTER. For example,
     * i = 80 sets the scale to 1.0 and removes the progress bar but keeps scaleType.
     */
    public static AdUiController createInStreamAd(AdInfo adInfo, LiAdsAdContainer playerAdContainer, VideoPlayer videoPlayer, AdUiElements adUiElements, float scalePlayer, ProgressBar progressBar, ImageView.ScaleType scaleType, int i) {
        float scalePlayer2 = (i & 16) != 0 ? 1.0f : scalePlayer;
        AdUiController adUiController = null;
        ArrayList arrayList = (i & 32) != 0 ? new ArrayList<>() : null;
        if ((i & 64) != 0) {
            progressBar = null;
        }
        if ((i & 128) != 0) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        Ad2 adItem = (Ad2) adInfo.ad;
        Log.info("LiAdsInStreamAd", "create LiAdsInStreamAd, scaleAdPlayerRatio = " + scalePlayer2);
        // Third-party ads go to the IMA controller, which is the only one given the list.
        // First-party ads split into image and video controllers: only the image one receives
        // scaleType, and only the video one receives videoPlayer.
        if (adItem.isThirdPartyAd()) {
            Log.info("LiAdsInStreamAd", " create LiAdsInStreamAdImaSdkImpl()");
            adUiController = new ImaAdController(adInfo, playerAdContainer, adUiElements, scalePlayer2, videoPlayer, arrayList, progressBar);
        } else if (adItem.isFirstPartyAd()) {
            if (adItem.isImage()) {
                Log.info("LiAdsInStreamAd", " create LiAdsInStreamAdHouseImageAdImpl()");
                adUiController = new ImageAd(adInfo, playerAdContainer, adUiElements, scalePlayer2, progressBar, scaleType);
            } else {
                Log.info("LiAdsInStreamAd", " create LiAdsInStreamAdHouseVideoAdImpl()");
                adUiController = new VideoAd(adInfo, playerAdContainer, adUiElements, scalePlayer2, videoPlayer, progressBar);
            }
        } else {
            // An ad that is neither third- nor first-party clears the container and leaves the
            // result null, so callers must handle a null controller.
            playerAdContainer.removeAllViews();
            androidx.concurrent.futures.a.x("create unknown schema error ", adItem.getSchema(), "LiAdsInStreamAd");
        }
        return adUiController;
    }

    public static int buildCacheKey(String str, String str2, boolean z) {
        if (z) {
            Object[] objArr2 = {str, str2};
            int version = CacheKeys.VERSION;
            return CacheKeys.digest(String.format(Locale.ENGLISH, "%sp%s@dir", objArr2)).hashCode();
        }
        Object[] objArr = {str, str2};
        int version = CacheKeys.VERSION;
        return CacheKeys.digest(String.format(Locale.ENGLISH, "%sp%s", objArr)).hashCode();
    }

    /**
     * Returns the ads for one part. The filtered slot groups are used only with a chance of
     * partobjRatio out of 10; they are then cut to the sampling count and flattened into one list,
     * with each ad tagged with the part type. When no group survives filtering or the ratio roll
     * fails, the result is a one-item list holding ad, or an empty list when ad is null.
     */
    public static List getLogoSlots(AdRules adRules, Ad2 ad, boolean z, LinkedTreeMap treeMap) {
        Log.error("LiAdsLogo", "getLogo(" + adRules.getPartObjType() + ") adPart = " + adRules.getElementIds() + ", isPlayAdFromGetURLsApi = " + z);
        ArrayList adSlots = (ArrayList) filterSlotsByType(z, adRules.getPartObjType(), adRules.getAdobjSampling(), adRules.getElementIds(), treeMap).store;
        Log.error("LiAdsLogo", "getLogo(" + adRules.getPartObjType() + "), adSlots = " + adSlots);
        if (adSlots != null && !adSlots.isEmpty()) {
            int partobjRatio = adRules.getPartobjRatio();
            // nextInt(10) + 1 is uniform over 1 to 10, so a ratio of 3 passes 30 percent of the
            // time, 10 or more always passes and 0 or less never does.
            if (new Random().nextInt(10) + 1 <= partobjRatio) {
                int elementSampling = getElementSampling(adRules);
                Log.error("LiAdsLogo", "getLogo(" + adRules.getPartObjType() + "), elementSampling = " + elementSampling + ", adSlots = " + adSlots);
                int count;
                // Sampling 0 or -1 means all groups, otherwise the smaller of sampling and size.
                // Sampling 2 with 5 groups gives 2, and 7 with 5 gives 5. Any other negative
                // sampling stays negative and reaches the check below.
                if (elementSampling == 0 || elementSampling == -1) {
                    count = adSlots.size();
                } else if (elementSampling < adSlots.size()) {
                    count = elementSampling;
                } else {
                    count = adSlots.size();
                }
                // The sequence runs over whole groups, so count selects groups, not single ads:
                // with groups [a] and [b, c] and a count of 1, the result holds the ads of exactly
                // one group.
                Sequence slotSequence = CollectionsKt.asSequence(adSlots);
                RandomSource random = Randoms.DEFAULT;
                ShuffleBlock shuffleBlock = new ShuffleBlock(slotSequence, random, null);
                BlockSequence shuffled = new BlockSequence(shuffleBlock, 0);
                if (count < 0) {
                    String str = StringBuilders.concat("Requested element count ", count, " is less than zero.");
                    throw new IllegalArgumentException(str.toString());
                }
                // take comes from the sequence itself when it is a TakeableSequence; otherwise the
                // sequence is wrapped in a TakeSequence. A count of 0 goes straight to the empty
                // sequence.
                List samplingAdSlots = SequenceUtils.toList(count == 0 ? EmptySequence.INSTANCE
                        : (Object) shuffled instanceof TakeableSequence ? ((TakeableSequence) (Object) shuffled).take(count) : new TakeSequence(shuffled, count, 1));
                Log.error("LiAdsLogo", "getLogo(" + adRules.getPartObjType() + "), elementSampling = " + elementSampling + ", samplingAdSlots = " + samplingAdSlots);
                // Flattening joins the chosen groups into one list of Ad2, keeping the order of
                // ads inside each group.
                List result = CollectionsKt.flatten((Iterable) samplingAdSlots);
                Log.error("LiAdsLogo", "getLogo(" + adRules.getPartObjType() + "), result = " + result);
                if (result.isEmpty() && ad != null) {
                    ad.setPartObjType(adRules.getPartObjType());
                    return CollectionsKt.listOf(ad);
                }
                // These are the same Ad2 objects held in treeMap, so the part type set here is
                // seen wherever those objects are used.
                for (Ad2 ad3 : (List<Ad2>) result) {
                    ad3.setPartObjType(adRules.getPartObjType());
                }
                return result;
            }
            // The ratio roll failed, so the fallback ad is returned as it is, without setting its
            // part type.
            if (ad != null) {
                return CollectionsKt.listOf(ad);
            }
            return CollectionsKt.emptyList();
        }
        if (ad != null) {
            return CollectionsKt.listOf(ad);
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Builds a two-level ItemPool. Each filtered group becomes an inner pool of its ads, carrying
     * that group's sampling value and the part type. The outer pool, labelled slots, holds those
     * inner pools together with getElementSampling's value. Its filling is -1 when the rules set
     * an element limit above 0, and the rules' filling otherwise. Returns null when no group
     * survives filtering.
     */
    public static ItemPool getSlotGroup(AdRules adRules, boolean z, LinkedTreeMap treeMap) {
        ImageResourceManager filteredResult = filterSlotsByType(z, adRules.getPartObjType(), adRules.getAdobjSampling(), adRules.getElementIds(), treeMap);
        ArrayList adSlots = (ArrayList) filteredResult.store;
        if (adSlots != null && !adSlots.isEmpty()) {
            int elementSampling = getElementSampling(adRules);
            ArrayList slotGroups = new ArrayList<>();
            int size = adSlots.size();
            for (int index = 0; index < size; index++) {
                ArrayList group = (ArrayList) adSlots.get(index);
                // store and backing are parallel lists that filterSlotsByType fills together, so
                // index i here reads the sampling value that belongs to group i.
                int filling = ((Number) ((ArrayList) filteredResult.backing).get(index)).intValue();
                slotGroups.add(new ItemPool(filling, group, adRules.getPartObjType(), -1));
            }
            return adRules.getElementLimit() > 0 ? new ItemPool(elementSampling, slotGroups, "slots", -1) : new ItemPool(elementSampling, slotGroups, "slots", adRules.getFilling());
        }
        return null;
    }

    /**
     * The house_ad, comm_ad and content_pool parts always get -1, which getLogoSlots reads as
     * taking every group; other part types use the rules' own element sampling.
     */
    public static int getElementSampling(AdRules adRules) {
        if (!JavaTypeUtils.equalsNullSafe(adRules.getPartObjType(), "house_ad") && !JavaTypeUtils.equalsNullSafe(adRules.getPartObjType(), "comm_ad") && !JavaTypeUtils.equalsNullSafe(adRules.getPartObjType(), "content_pool")) {
            return adRules.getElementSampling();
        }
        return -1;
    }

    /**
     * Resolves each group of element ids through treeMap into the ads allowed for the user. Ids
     * missing from the map are skipped, and users All always passes; otherwise the ad's users must
     * equal Free when z is true, or Pay when it is false. The result holds the non-empty groups in
     * store and, at the same position in backing, the sampling value for each group.
     */
    public static ImageResourceManager filterSlotsByType(boolean z, String str, Integer[] numArr, ArrayList arrayList, LinkedTreeMap treeMap) {
        ImageResourceManager filteredResult = new ImageResourceManager(25);
        String userType = z ? "Free" : "Pay";
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ArrayList slots = (ArrayList) arrayList.get(i);
            ArrayList valid = new ArrayList<>();
            for (String slotId : (ArrayList<String>) slots) {
                Ad2 ad = (Ad2) treeMap.get(slotId);
                if (ad == null) {
                    continue;
                }
                // The part type is set on every ad found, before the user check, so ads that are
                // then rejected are retagged too.
                ad.setPartObjType(str);
                if (JavaTypeUtils.equalsNullSafe(ad.getUsers(), "All")) {
                    valid.add(ad);
                    continue;
                }
                if (JavaTypeUtils.equalsNullSafe(ad.getUsers(), userType)) {
                    valid.add(ad);
                }
            }

            // Empty groups are dropped, but numArr is still read at the original index i, so each
            // value stays with its group. Groups [[x], [y]] where only y matches, with numArr [5,
            // 7], give store [[y]] and backing [7]. Groups past the end of numArr get 0.
            if (!valid.isEmpty()) {
                ((ArrayList) filteredResult.store).add(valid);
                if (i < numArr.length) {
                    ((ArrayList) filteredResult.backing).add(numArr[i]);
                } else {
                    ((ArrayList) filteredResult.backing).add(Integer.valueOf(0));
                }
            }
        }
        return filteredResult;
    }

    /**
     * Copies the DTO's fields into a new Ad2 in constructor order and passes the DTO itself as the
     * last argument; a null DTO maps to null.
     */
    public static Ad2 mapAdObject(AdObjectDTO adObjectDTO) {
        if (adObjectDTO == null) {
            return null;
        }
        return new Ad2(adObjectDTO.getTitle(), adObjectDTO.getId(), adObjectDTO.getUnitId(), adObjectDTO.getUsers(), adObjectDTO.getMediaType(),
                adObjectDTO.getSchema(), adObjectDTO.getSpaceId(), adObjectDTO.getData(), adObjectDTO.getDuration(), adObjectDTO.getPosition(),
                adObjectDTO.getClickThrough(), adObjectDTO.getPurchaseUrl(), adObjectDTO.getPriority(), adObjectDTO.getPartObjType(), adObjectDTO.getSkipable(),
                adObjectDTO.getSkipCount(), adObjectDTO);
    }

    public static AdRules mapPartObject(PartObjDTO partObjDTO) {
        if (partObjDTO == null) {
            return null;
        }
        // A guarantee of 0 or more overrides filling with -1; only a negative guarantee keeps the
        // DTO's filling. For example, guarantee -1 with filling 4 gives 4, and guarantee 2 gives
        // -1.
        int filling = partObjDTO.getGuarantee() >= 0 ? -1 : partObjDTO.getFilling();
        return new AdRules(partObjDTO.getElementIds(), partObjDTO.getPartobjRatio(), partObjDTO.getMinInterval(), partObjDTO.getElementSampling(), partObjDTO.getReqTimeshift(), partObjDTO.getRewind(), partObjDTO.getAdObjRatio(), partObjDTO.getAdObjSampling(), filling, partObjDTO.getPartObjType(), partObjDTO.getGuarantee(), partObjDTO.getSkipable(), partObjDTO.getSkipCount(), partObjDTO);
    }

    /**
     * Turns a list of tag strings into a TytPoster. The first element containing H sets the
     * left-bottom tag to hot, one containing C sets the right-top tag to sync, and one containing
     * N then sets that same tag to new_program. A null list yields an empty poster; otherwise the
     * list is stored on the poster so that reverse can return it.
     */
    public static TytPoster mapPosterBanner(ArrayList arrayList) {
        TytPoster item = new TytPoster();
        if (arrayList == null) {
            return item;
        }
        String hotTag = null;
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (StringReplaceKt.contains((String) element, "H")) {
                hotTag = (String) element;
                break;
            }
        }
        if (hotTag != null && hotTag.length() != 0) {
            Log.error("LiTVPosterBannerToTytPosterMapper", "left_bottom_tag detect hotTag = hot");
            item.setLeft_bottom_tag("hot");
        }
        String syncTag = null;
        Iterator iterator2 = arrayList.iterator();
        while (iterator2.hasNext()) {
            Object element2 = iterator2.next();
            if (StringReplaceKt.contains((String) element2, "C")) {
                syncTag = (String) element2;
                break;
            }
        }
        if (syncTag != null && syncTag.length() != 0) {
            Log.error("LiTVPosterBannerToTytPosterMapper", "right_top1_tag detect syncTag = sync");
            item.setRight_top1_tag("sync");
        }
        String newTag = null;
        Iterator iterator3 = arrayList.iterator();
        while (iterator3.hasNext()) {
            Object element3 = iterator3.next();
            if (StringReplaceKt.contains((String) element3, "N")) {
                newTag = (String) element3;
                break;
            }
        }
        // This runs after the C check and writes the same field, so a list holding both, such as
        // HC and N, ends with hot and new_program.
        if (newTag != null && newTag.length() != 0) {
            Log.error("LiTVPosterBannerToTytPosterMapper", "right_top1_tag detect newTag = sync");
            item.setRight_top1_tag("new_program");
        }
        item.setLitvPosterBanner(arrayList);
        return item;
    }

    /**
     * A str2 starting with http is treated as a full URL and returned unchanged; otherwise
     * master.m3u8 in str is replaced by str2, e.g. dir/master.m3u8 with 720.m3u8 gives
     * dir/720.m3u8.
     */
    public static String resolveStreamUrl(String str, String str2) {
        return !str2.startsWith("http") ? StringReplaceKt.replace(str, "master.m3u8", str2, false) : str2;
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        // Bitmaps are recycled at once rather than kept for reuse, and createBitmap and
        // obtainBitmap always allocate new ones, so trimMemory and clearMemory have nothing to
        // release.
        bitmap.recycle();
    }

    /**
     * The property-info methods return fixed values: a null member and inclusion, default metadata
     * and type, an empty name and full name, and an empty format. Every instance therefore
     * describes the same nameless property.
     */
    @Override
    public PropertyMember getMember() {
        return null;
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Writes nothing into the digest.
     */
    @Override
    public void updateDigest(byte[] messageDigest, Object obj2, MessageDigest messageDigest2) {
    }

    @Override
    public Bitmap obtainBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public Object reverse(Object obj) {
        // Inverse of forward: returns the tag list that mapPosterBanner stored on the poster; any
        // object that is not a TytPoster throws ClassCastException.
        return ((TytPoster) obj).getLitvPosterBanner();
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        // Wraps the decoder held by the Glide resource in a FrameDrawable with auto-play off and
        // the NO_MEASURE option applied. That is then wrapped in a SizedDrawable whose last
        // argument is 0 for APNG, 1 for WebP and 2 for GIF decoders; any other decoder type yields
        // null.
        com.github.penfeizhou.animation.decode.FrameSeqDecoder decoder = (com.github.penfeizhou.animation.decode.FrameSeqDecoder) resource.get();
        boolean booleanValue = (Boolean) options.get(AnimationOptions.NO_MEASURE);

        if (decoder instanceof ApngDecoder) {
            FrameDrawable animationDecoder = new FrameDrawable((ApngDecoder) decoder);
            animationDecoder.setAutoPlay(false);
            animationDecoder.setNoMeasure(booleanValue);
            return new SizedDrawable(animationDecoder, animationDecoder, 0);
        }
        if (decoder instanceof WebpDecoder) {
            FrameDrawable animationDecoder3 = new FrameDrawable((WebpDecoder) decoder);
            animationDecoder3.setAutoPlay(false);
            animationDecoder3.setNoMeasure(booleanValue);
            return new SizedDrawable(animationDecoder3, animationDecoder3, 1);
        }
        if (decoder instanceof GifDecoder) {
            FrameDrawable animationDecoder5 = new FrameDrawable((GifDecoder) decoder);
            animationDecoder5.setAutoPlay(false);
            animationDecoder5.setNoMeasure(booleanValue);
            return new SizedDrawable(animationDecoder5, animationDecoder5, 2);
        }
        return null;
    }

    @Override
    public Metadata getMetadata() {
        return Metadata.DEFAULT;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public ValueType getType() {
        return TypeResolver.defaultType();
    }

    @Override
    public void reset(Object obj) {
    }

    public void applyTag(String tag) {
        Notifier notifier = Notifier.INSTANCE;
        Notifier.show(Notifier.INSTANCE, tag, 0, 6);
    }

    @Override
    public FormatValue findFormat(PropertyConfig configBuilder, Class cls) {
        return FormatValue.EMPTY;
    }

    @Override
    public InclusionValue findInclusion(PropertyConfig propertyConfig, Class cls) {
        return null;
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public QualifiedName getFullName() {
        return QualifiedName.EMPTY;
    }

    @Override
    public Object forward(Object obj) {
        // Maps a raw tag list to a TytPoster; reverse undoes this by returning the stored list.
        return mapPosterBanner((ArrayList) obj);
    }

    @Override
    public void onError(String str, String str2) {
        // The Logger callbacks forward tag and message unchanged: errors to Log.error, plain logs
        // to Log.info and warnings to Log.warn.
        Log.error(str, str2);
    }

    @Override
    public void onLog(String str, String str2) {
        Log.info(str, str2);
    }

    @Override
    public void onWarn(String str, String str2) {
        Log.warn(str, str2);
    }
}
