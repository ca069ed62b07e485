/*
 * Drives in-stream ad breaks as a chain of calls. A roll loader (preroll, jingle, midroll,
 * postroll or content pool) turns a rule from adSpec into a queue of slots in contentPoolSpec.
 * loadNextSlot2 moves one slot into currentSlot, and loadNextAd2 takes ads from that slot and
 * hands the roll to adsCallback to play. The player reports back through onAdItemFinish, which
 * either records the impression and moves on, or retries within the slot and falls back to
 * tryToFill, which adds a comm ad or house ad slot to the queue. When the queue runs out or the
 * guarantee is met, onRollFlowFinish chooses what follows: the jingle, a content pool, or an
 * AllAdCompletedState sent to adsCallback.
 */
package ads.instream;

import callback.AdCallback;
import ads.session.AdInfo;
import app.ads2.Ad2;
import app.ads2.AdRules;
import app.ads2.AdSpec;
import app.ads2.ItemPool;
import app.reflect.JavaTypeUtils;
import app.usecase.AdFactory;

import com.google.gson.internal.LinkedTreeMap;
import com.normedex.lib.utils.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

import kotlin.collections.CollectionsKt;

public final class RollAdManager implements RollAdCallback {
    private static final String Tag = "LiAdsV3";

    /**
     * Pool of comm ad slots that tryToFill draws from after a slot fails. prepareFillSpecs
     * rebuilds it for each preroll, jingle, midroll or postroll that has slots.
     */
    public ItemPool commandSlotSpec;
    public AdFactory specHelper;

    public AdCallback adsCallback;
    /**
     * State of the roll in progress. items holds merged impression ids, history is counted against
     * the guarantee, adapter holds the ad being played, and selectedIndex holds the rule's element
     * limit, which is read as the guarantee.
     */
    public BaseState currentRoll;
    /**
     * Slot taken from contentPoolSpec whose ads loadNextAd2 is drawing. onAdItemFinish checks it
     * to choose between retrying within the slot and filling.
     */
    public ItemPool currentSlot;
    public AdSpec adSpec;

    /**
     * Slot queue of the current roll, whatever its kind: every loader stores its slot group here,
     * and fill slots are added to it.
     */
    public ItemPool contentPoolSpec;
    public boolean isLive;
    /**
     * Returns a Boolean for a roll. For midrolls, postrolls and content pools, false stops ads at
     * once, and true lets a content pool follow.
     */
    public AdCallback adScheduleChecker;
    public ItemPool houseAdSlotSpec;

    public final AdInfo createEmptyAdHolder() {
        // Placeholder holder with a blank Ad2 that shares the current roll's items list.
        // currentRoll must already be set, which is why startRoll assigns it before calling this.
        final AdInfo adInfo = new AdInfo(new Ad2("", "", "", "", "", "", "", "", 0, "", "", "", 0, "", "", 0, ""), currentRoll.items);
        return adInfo;
    }

    /**
     * Maps each roll state singleton to its rule. AdRollSkipped or any other state yields null,
     * and so does a missing adSpec.
     */
    public final AdRules getSpecForRoll(BaseState roll) {
        AdRules spec = null;
        // Checked by type first because each ContentPoolState is a new instance wrapping another
        // roll, while the other rolls are compared as singletons.
        if (roll instanceof ContentPoolState) {
            spec = adSpec != null ? adSpec.getContentPool() : null;
        } else if (JavaTypeUtils.equalsNullSafe(roll, AdRollEmpty.INSTANCE)) {
            spec = adSpec != null ? adSpec.getJingle() : null;
        } else if (JavaTypeUtils.equalsNullSafe(roll, AdRollPending.INSTANCE)) {
            spec = adSpec != null ? adSpec.getMidrolls() : null;
        } else if (JavaTypeUtils.equalsNullSafe(roll, IdleState.INSTANCE)) {
            spec = adSpec != null ? adSpec.getPostrolls() : null;
        } else if (JavaTypeUtils.equalsNullSafe(roll, LoadingState.INSTANCE)) {
            spec = adSpec != null ? adSpec.getPrerolls() : null;
        }
        return spec;
    }

    public final Ad2 getPauseAd() {
        Ad2 pauseAd = null;
        AdRules adRule = this.adSpec != null ? this.adSpec.getPauseAd() : null;
        if (adRule != null) {
            LinkedTreeMap elements = adSpec != null ? adSpec.getElements() : null;
            if (elements != null) {
                String partType = adRule.getPartObjType();
                // Pause ads face the same ratio roll as the rolls, so a failed roll returns null
                // even when elements exist.
                if (!shouldLoad(adRule.getPartobjRatio(), partType))
                    return null;
                if (adRule.getElementIds() != null && !adRule.getElementIds().isEmpty()) {
                    kotlin.random.Random random = kotlin.random.Random.Default;
                    // elementIds is a list of id lists. One inner list is picked at random, then
                    // one id within it, and that id is looked up in elements; an id missing from
                    // the map gives null. Kotlin's random throws on an empty collection, so each
                    // inner list must hold ids.
                    pauseAd = (Ad2) elements.get((String) CollectionsKt.random((Collection) CollectionsKt.random(adRule.getElementIds(), random), random));
                    if (pauseAd != null) {
                        // The map returns its stored Ad2, so this relabel also changes the element
                        // kept in adSpec.
                        pauseAd.setPartObjType("pause_ad");
                    }
                    return pauseAd;
                }
            }
        }
        return pauseAd;
    }

    /**
     * The logo ads of the four corner rules (TL, TR, BL, BR), each sampled by the spec helper.
     * Null without adSpec.
     */
    public final ArrayList<Ad2> getLogos() {
        if (adSpec == null) {
            return null;
        }
        ArrayList<Ad2> logos = new ArrayList<>();
        // Corners are visited top-left, top-right, bottom-left, bottom-right, so results stay
        // grouped by corner. A corner without a rule adds nothing, so the list may be empty.
        for (AdRules rule : new AdRules[]{adSpec.getLogoTl(), adSpec.getLogoTr(), adSpec.getLogoBl(), adSpec.getLogoBr()}) {
            if (rule != null) {
                logos.addAll(specHelper.getLogoSlots(rule, null, isLive, adSpec.getElements()));
            }
        }
        return logos;
    }

    /**
     * Each roll loader calls this only after its slot group proved non-empty. loadContentPool does
     * not call it, so a content pool draws fillers from whatever the previous roll left in these
     * pools.
     */
    public final void prepareFillSpecs() {
        if (this.adSpec == null) {
            commandSlotSpec = null;
            houseAdSlotSpec = null;
            return;
        }
        AdRules commAd = adSpec.getCommAd();
        commandSlotSpec = specHelper.getSlotGroup(commAd, this.isLive, adSpec.getElements());

        ItemPool houseAdSlot = specHelper.getSlotGroup(adSpec.getHouseAd(), this.isLive, adSpec.getElements());
        this.houseAdSlotSpec = houseAdSlot;
    }

    /**
     * Rolls a die from 1 to 10 and loads when the roll is at most the ratio. Ratio 3 passes on
     * rolls 1 to 3, about 30% of the time; 10 or more always passes, and 0 or less never does.
     * content_pool parts skip the roll.
     */
    public final boolean shouldLoad(int playbackRatioProbability, String partObjType) {
        return (JavaTypeUtils.equalsNullSafe(partObjType, "content_pool") || new Random().nextInt(10) + 1 <= playbackRatioProbability);
    }

    /**
     * Starts a content pool after the given midroll or postroll. The new ContentPoolState wraps
     * that roll so onRollFlowFinish can later tell what it followed.
     */
    public final void loadContentPool(BaseState currentRoll) {
        if (this.adSpec == null) {
            // Without a spec, a ContentPoolState is passed as is rather than wrapped twice.
            // onRollFlowFinish then reports completion because adSpec is null.
            if (currentRoll instanceof ContentPoolState) {
                onRollFlowFinish(currentRoll);
            } else {
                onRollFlowFinish(new ContentPoolState(currentRoll));
            }
            return;
        }
        AdRules rules = adSpec.getContentPool();
        // Empties the old queue before it is replaced, so leftover slots of the previous roll stay
        // out of the new one.
        if (contentPoolSpec != null)
            contentPoolSpec.items.clear();
        ItemPool slotGroup = specHelper.getSlotGroup(rules, isLive, adSpec.getElements());
        Log.d(Tag, "contentPool currentAdSlotList = " + slotGroup);

        if (slotGroup != null && !slotGroup.items.isEmpty()) {
            // startRoll must run before contentPoolSpec is set and before loadNextSlot2, which
            // reads both currentRoll and the queue.
            final ContentPoolState newCurrentRoll = new ContentPoolState(currentRoll);
            startRoll(newCurrentRoll);
            contentPoolSpec = slotGroup;
            Log.d(Tag, "========== load ContentPool spec ==========");
            Log.d(Tag, contentPoolSpec + "");
            Log.d(Tag, "=======================================\n\n\n");
            loadNextSlot2();
        } else {
            // No content pool slots: report completion directly, since onRollFlowFinish would
            // load the content pool again while the checker returns true.
            AdCallback callback = this.adsCallback;
            if (callback != null) {
                callback.invoke(new AllAdCompletedState(new ContentPoolState(currentRoll)));
            }
        }

    }


    /**
     * Runs after a preroll. A jingle that passes the ratio roll and has slots plays as its own
     * roll under AdRollEmpty; every other outcome goes to onRollFlowFinish, which reports
     * completion for the jingle.
     */
    public final void loadJingle2() {
        if (this.adSpec == null) {
            onRollFlowFinish(AdRollEmpty.INSTANCE);
            return;
        }
        AdRules jingle = adSpec.getJingle();
        String partType = jingle.getPartObjType();
        if (!shouldLoad(jingle.getPartobjRatio(), partType)) {
            Log.d(Tag, " 骰骰子失敗，忽略 jingle = " + jingle);
            onRollFlowFinish(AdRollEmpty.INSTANCE);
            return;
        }
        ItemPool slotGroup = specHelper.getSlotGroup(jingle, isLive, adSpec.getElements());
        if (slotGroup != null && !slotGroup.items.isEmpty()) {
            prepareFillSpecs();
            startRoll(AdRollEmpty.INSTANCE);
            // The rule's element limit becomes the guarantee that ends house and comm slots once
            // enough ads have played.
            currentRoll.selectedIndex = jingle.getElementLimit();
            contentPoolSpec = slotGroup;
            loadNextSlot2();
        } else {
            onRollFlowFinish(AdRollEmpty.INSTANCE);
        }
    }

    public final void loadPreroll() {
        // Same flow as loadMidRoll with the prerolls rule; when it ends, onRollFlowFinish goes on
        // to the jingle.
        startRoll(AdRollSkipped.INSTANCE);
        if (this.adSpec == null) {
            onRollFlowFinish(LoadingState.INSTANCE);
            return;
        }
        AdRules preroll = adSpec.getPrerolls();
        if (!shouldLoad(preroll.getPartobjRatio(), preroll.getPartObjType())) {
            Log.d(Tag, " 骰骰子失敗，忽略 preRoll = " + preroll);
            onRollFlowFinish(LoadingState.INSTANCE);
            return;
        }
        ItemPool slotGroup = specHelper.getSlotGroup(preroll, isLive, adSpec.getElements());
        if (slotGroup != null && !slotGroup.items.isEmpty()) {
            // Fill pools are rebuilt per roll, so tryToFill in this roll draws fresh comm and
            // house slots.
            prepareFillSpecs();
            startRoll(LoadingState.INSTANCE);
            currentRoll.selectedIndex = preroll.getElementLimit();
            contentPoolSpec = slotGroup;
            loadNextSlot2();
        } else {
            onRollFlowFinish(LoadingState.INSTANCE);
        }
    }

    public final void loadMidRoll() {
        // Parking on AdRollSkipped first makes loadNextSlot2 do nothing until a roll with slots
        // takes over. When no midroll plays, currentRoll stays in this state.
        startRoll(AdRollSkipped.INSTANCE);
        if (this.adSpec == null) {
            onRollFlowFinish(AdRollPending.INSTANCE);
            return;
        }
        AdRules midroll = adSpec.getMidrolls();
        String partType = midroll.getPartObjType();
        if (!shouldLoad(midroll.getPartobjRatio(), partType)) {
            Log.d(Tag, " 骰骰子失敗，忽略 preRoll = " + midroll);
            onRollFlowFinish(AdRollPending.INSTANCE);
            return;
        }
        ItemPool slotGroup = specHelper.getSlotGroup(midroll, isLive, adSpec.getElements());
        if (slotGroup != null && !slotGroup.items.isEmpty()) {
            prepareFillSpecs();
            startRoll(AdRollPending.INSTANCE);
            currentRoll.selectedIndex = midroll.getElementLimit();
            contentPoolSpec = slotGroup;
            Log.d(Tag, "========== load midroll spec ==========");
            Log.d(Tag, contentPoolSpec + "");
            Log.d(Tag, "=======================================\n\n\n");
            loadNextSlot2();
        } else {
            onRollFlowFinish(AdRollPending.INSTANCE);
        }
    }

    /**
     * Roll states other than ContentPoolState are shared singletons, so clearing items and history
     * wipes the counts left from the last time that roll played. The adapter is replaced last
     * because createEmptyAdHolder reads currentRoll.items.
     */
    public final void startRoll(BaseState newCurrentRoll) {
        Log.c(Tag, "loadNewCurrentRollAndResetData " + newCurrentRoll + "");
        currentRoll = newCurrentRoll;
        currentRoll.items.clear();
        currentRoll.history.clear();
        currentRoll.adapter = createEmptyAdHolder();
    }

    /**
     * Plays the next ad of currentSlot, or decides that the slot, the roll or the schedule is
     * done. It ends by handing the roll to adsCallback or by calling another step of the flow.
     */
    public final void loadNextAd2() {
        ItemPool slot = currentSlot;
        BaseState currentRoll = this.currentRoll;
        if (adScheduleChecker != null) {
            // Only midrolls, postrolls and content pools are bound by the schedule; prerolls and
            // jingles play out regardless.
            if (JavaTypeUtils.equalsNullSafe(currentRoll, AdRollPending.INSTANCE) || JavaTypeUtils.equalsNullSafe(currentRoll, IdleState.INSTANCE)
                    || currentRoll instanceof ContentPoolState) {
                if (!(Boolean) adScheduleChecker.invoke(currentRoll)) {
                    Log.c(Tag, " isInAdScheduleChecker return false, break ad ");
                    if (slot != null)
                        slot.items.clear();
                    onRollFlowFinish(currentRoll);
                    return;
                } else {
                    Log.e(Tag, "isInAdScheduleChecker return true, keep play ad");
                }
            }
        }
        // A missing or empty slot passes control on to the next slot.
        if (slot == null || slot.items.isEmpty()) {
            Log.d(Tag, "loadNextAd() fail, currentRollSlotHolder isNullOrEmpty, loadNextSlot()");
            loadNextSlot2();
            return;
        }
        String partType = slot.label;
        // Filler slots stop once the roll meets its guarantee. With guarantee 2 and two ids in
        // items, or two entries in history, the roll finishes instead of taking another ad.
        // Guarantee 0 ends a filler slot at once, and a negative guarantee skips the check.
        if (JavaTypeUtils.equalsNullSafe(partType, "house_ad") || JavaTypeUtils.equalsNullSafe(partType, "comm_ad")) {
            int guarantee = currentRoll.selectedIndex;
            if (guarantee >= 0) {
                int existCounter = currentRoll.items.size();
                if (existCounter >= guarantee) {
                    Log.d(Tag, "讀下個廣告前檢查 : 外廣播放成功次數(" + existCounter + ") >= guarantee(" + guarantee + ") 時，結束這個 roll");
                    onRollFlowFinish(currentRoll);
                    return;
                }
                final Collection history = currentRoll.history;
                int historyCount = history.size();
                Log.e(Tag, "alreadyImpressionAdObs = " + history);
                if (historyCount >= guarantee) {
                    Log.d(Tag, "讀下個廣告前檢查 : 外廣 + 補廣 播放成功次數 (" + historyCount + ") >= guarantee(" + guarantee + ") 時，結束這個 roll");
                    onRollFlowFinish(currentRoll);
                    return;
                }
            }
        }
        // take yields null once the slot has no ad left, meaning every ad in it failed, so fillers
        // are tried.
        Ad2 ad = (Ad2) slot.take();
        if (ad == null) {
            Log.d(Tag, "表示 slot 內已空，會走到這個情況，就是單一 slot 裡面的 ad 都沒有成功\n");
            tryToFill(currentRoll);
            return;
        } else {
            if (ad.isEmpty()) {
                Log.d(Tag, "read schema empty, partType = " + ad.getPartObjType());
                if (ad.isCommAd()) {
                    Log.d(Tag, "commAd 給的是 empty，再補 house ad");
                    // An empty comm ad gives back one unit of the queue's fill count before a
                    // house ad slot is tried in its place.
                    contentPoolSpec.fillCount--;
                    System.out.println("fillingCounter -1 = " +
                            this.contentPoolSpec.fillCount);
                    if (this.fillHouseAd()) {
                        loadNextSlot2();
                        return;
                    }
                }
                Log.d(Tag, "空的 ad，往 slot 的下一個 ad 走\n");
                // Recursion moves to the next ad of the same slot, adding one stack frame per
                // consecutive empty ad.
                loadNextAd2();
            } else {
                Log.d(Tag, "要求 view 去播廣告 : " + ad + ", " + partType);
                // The roll goes to adsCallback with the ad in its adapter; playback results come
                // back through onAdItemFinish.
                currentRoll.adapter = new AdInfo(ad, currentRoll.items);
                AdCallback callback = adsCallback;
                if (callback != null) {
                    callback.invoke(currentRoll);
                }
            }
        }

    }

    /**
     * Takes the next slot from contentPoolSpec. A missing or empty slot ends the whole roll, even
     * if other slots follow it in the queue.
     */
    public final void loadNextSlot2() {
        BaseState currentRoll = this.currentRoll;
        if (JavaTypeUtils.equalsNullSafe(currentRoll, AdRollSkipped.INSTANCE)) {
            Log.c(Tag, "loadNextSlot currentRoll == IDLE, do not thing");
        } else {
            ItemPool nextSlot = (ItemPool) contentPoolSpec.take();
            if (nextSlot != null && !nextSlot.items.isEmpty()) {
                int guarantee = currentRoll.selectedIndex;
                // Here the guarantee check needs a positive guarantee, unlike loadNextAd2 and
                // tryToFill, which also act on 0.
                if (guarantee > 0) {
                    String slotType = nextSlot.label;
                    Log.d(Tag, "loadNextSlot guarantee = " + guarantee + ", slotType = " + slotType);

                    // Only house_ad and comm_ad slots are checked; any other label breaks out and
                    // plays whatever the counts are.
                    guaranteeCheck:
                    {
                        if (!JavaTypeUtils.equalsNullSafe(slotType, "house_ad")) {
                            if (!JavaTypeUtils.equalsNullSafe(slotType, "comm_ad"))
                                break guaranteeCheck;
                        }

                        int existCounter = currentRoll.items.size();
                        if (existCounter >= guarantee) {
                            Log.d(Tag, " 外廣播放成功次數(" + existCounter + ") >= guarantee(" + guarantee + ") 時 ，不補廣告了");
                            onRollFlowFinish(currentRoll);
                            return;
                        }

                        final Collection history = currentRoll.history;
                        int historyCount = history.size();
                        Log.e(Tag, "alreadyImpressionAdObs = " + history);
                        if (historyCount >= guarantee) {
                            Log.d(Tag, " 外廣 + 補廣 播放成功次數 (" + historyCount + ") >= guarantee(" + guarantee + ") 時 ，不補廣告了");
                            onRollFlowFinish(currentRoll);
                            return;
                        }
                    }
                }
                currentSlot = nextSlot;
                Log.c(Tag, "loadNextSlot -> loadNextAd");
                loadNextAd2();
            } else {
                Log.d(Tag, "表示多個 slot 都已經用完，要走 onRollFlowFinish");
                onRollFlowFinish(currentRoll);
            }

        }
    }

    /**
     * Same flow as loadMidRoll with the postrolls rule and IdleState. Its finish may lead into
     * content pools while the schedule checker returns true.
     */
    public final void loadPostRoll() {
        startRoll(AdRollSkipped.INSTANCE);
        if (this.adSpec == null) {
            onRollFlowFinish(IdleState.INSTANCE);
            return;
        }
        AdRules postrolls = adSpec.getPostrolls();
        String partType = postrolls.getPartObjType();
        if (!shouldLoad(postrolls.getPartobjRatio(), partType)) {
            Log.d(Tag, " 骰骰子失敗，忽略 preRoll = " + postrolls);
            onRollFlowFinish(IdleState.INSTANCE);
            return;
        }
        ItemPool slotGroup = specHelper.getSlotGroup(postrolls, isLive, adSpec.getElements());
        if (slotGroup != null && !slotGroup.items.isEmpty()) {
            prepareFillSpecs();
            startRoll(IdleState.INSTANCE);
            currentRoll.selectedIndex = postrolls.getElementLimit();
            contentPoolSpec = slotGroup;
            Log.d(Tag, "========== load PostRoll spec ==========");
            Log.d(Tag, contentPoolSpec + "");
            Log.d(Tag, "=======================================\n\n\n");
            loadNextSlot2();
        } else {
            onRollFlowFinish(IdleState.INSTANCE);
        }
    }

    /**
     * Receives the player's report for the ad in currentRoll.adapter. The passed roll replaces
     * currentRoll since it carries the updated adapter.
     */
    public final void onAdItemFinish(BaseState currentRoll) {
        this.currentRoll = currentRoll;
        if (currentRoll.adapter.completed) {
            Log.d(Tag, "onAdItemFinish , success, loadNextSlot() \n");
            ArrayList items = currentRoll.items;
            ArrayList impressionIds = currentRoll.adapter.impressedAdIds;
            // Merges ids: items not already in impressedAdIds are appended to it, and that list
            // becomes items. With items [a, b] and impressedAdIds [b, c], newIds is [a] and items
            // becomes [b, c, a], so each id counts once toward the guarantee.
            ArrayList newIds = new ArrayList(items);
            newIds.removeAll(impressionIds);
            impressionIds.addAll(newIds);
            currentRoll.items = impressionIds;
            Log.d(Tag, "update roll.alreadyImpressionImaAdIdMergeCreativeIds = " + impressionIds);
            this.currentRoll.adapter = createEmptyAdHolder();
            // After one success the roll moves to the next slot; the rest of the current slot's
            // ads are not played.
            loadNextSlot2();
        } else {
            ItemPool currentRollSlotHolder = currentSlot;
            // A failure retries with the slot's next ad while any remain; otherwise tryToFill is
            // asked for a replacement slot.
            if (currentRollSlotHolder == null || currentRollSlotHolder.items.isEmpty()) {
                Log.d(Tag, "onAdItemFinish , ad fail , current slot empty -> tryToFill \n");
                tryToFill(currentRoll);

            } else {
                Log.d(Tag, "onAdItemFinish , ad fail , loadNextAd() \n");
                loadNextAd2();
            }

        }

    }

    /**
     * Chooses what follows a finished roll. Each path either starts another roll or sends one
     * AllAdCompletedState to adsCallback.
     */
    public final void onRollFlowFinish(BaseState etRoll) {
        if (JavaTypeUtils.equalsNullSafe(etRoll, AdRollEmpty.INSTANCE)) {
            long currentTimeMillis = System.currentTimeMillis();
            Log.e(Tag, "onRollFlowFinish " + etRoll + ", time = " + currentTimeMillis);
        }
        // Without a spec every roll ends the whole flow, prerolls included, so no jingle follows.
        if (this.adSpec == null) {
            Log.d(Tag, "onRollFlowFinish " + etRoll + ", onAllAdCompleted when adSpec is null");
            AdCallback callback = this.adsCallback;
            if (callback != null) {
                callback.invoke(new AllAdCompletedState(etRoll));
            }
        } else if (JavaTypeUtils.equalsNullSafe(etRoll, LoadingState.INSTANCE)) {
            Log.d(Tag, "onRollFlowFinish " + etRoll + ", loadJingle()");
            loadJingle2();
        } else {
            AdRollPending currentRoll = AdRollPending.INSTANCE;
            // A midroll or postroll in schedule time continues into a content pool; without a
            // checker it completes.
            if (JavaTypeUtils.equalsNullSafe(etRoll, currentRoll) || JavaTypeUtils.equalsNullSafe(etRoll, IdleState.INSTANCE)) {
                AdCallback checker = adScheduleChecker;
                if (checker != null) {
                    boolean inScheduleTime = (boolean) checker.invoke(etRoll);
                    if (inScheduleTime) {
                        loadContentPool(etRoll);
                        return;
                    }
                }
            }
            if (etRoll instanceof ContentPoolState) {
                BaseState midrollOrPostRoll = ((ContentPoolState) etRoll).midrollOrPostRoll;
                // only a content pool that follows a midroll or postroll may continue
                if (!(JavaTypeUtils.equalsNullSafe(midrollOrPostRoll, currentRoll) || JavaTypeUtils.equalsNullSafe(midrollOrPostRoll, IdleState.INSTANCE))) {
                    AdCallback callback = this.adsCallback;
                    if (callback != null) {
                        callback.invoke(new AllAdCompletedState(midrollOrPostRoll));
                    }
                    return;
                }
                // Content pools chain: each finished pool starts another after the same midroll or
                // postroll while the checker returns true. The wrapped roll is passed on rather
                // than the pool itself, so wrapping never nests.
                if (adScheduleChecker != null && (Boolean) adScheduleChecker.invoke(etRoll)) {
                    loadContentPool(midrollOrPostRoll);
                    return;
                }
            }
            // Reached by the jingle, by a midroll or postroll out of schedule, and by a content
            // pool whose checker is absent or returns false. The completion carries etRoll itself.
            AdCallback callback = this.adsCallback;
            if (callback != null) {
                callback.invoke(new AllAdCompletedState(etRoll));
            }

        }

    }


    public final void setAdScheduleChecker(AdCallback checker) {
        Log.d(Tag, "setIsInAdScheduleChecker " + checker);
        this.adScheduleChecker = checker;
    }


    /**
     * Called when the current slot is used up without a success. It may add one filler slot to the
     * queue, and each path continues with loadNextSlot2, which takes whatever the queue yields
     * next.
     */
    public final void tryToFill(BaseState currentRoll) {
        int guarantee = currentRoll.selectedIndex;
        // adapter.ad is the ad that last failed, or the blank placeholder after a reset.
        Ad2 ad = (Ad2) currentRoll.adapter.ad;
        String partType = ad != null ? ad.getPartObjType() : null;
        Log.d(Tag, "tryToFill ad.partType = " + partType);
        //假如播放的即是被補的廣告，在播放失敗時則不再進行補廣；
        // 其他有播放被補廣成功後的 guarantee 判斷邏輯都是在 loadNextSlot，這裡是少數判斷 guarantee 的地方。
        if (ad != null && ad.isHouseOrCommAd()) {
            Log.d(Tag, "偵測到是被補的廣告播放失敗，不再補了，partType = " + ad.getPartObjType());
            loadNextSlot2();
            return;
        }
        // A negative guarantee removes the limit, so fillers are always attempted. Guarantee 3
        // with three ids already in items stops filling.
        if (guarantee >= 0) {
            Log.d(Tag, "tryToFill detect guarantee = " + guarantee);
            int existCounter = currentRoll.items.size();

            if (existCounter >= guarantee) {
                Log.d(Tag, " 外廣播放成功次數(" + existCounter + ") >= guarantee(" + guarantee + ") 時 ，不補廣告了");
                this.currentRoll.adapter = this.createEmptyAdHolder();
                loadNextSlot2();
                return;
            } else {
                Log.d(Tag, " 外廣播放成功次數(" + existCounter + ") < guarantee(" + guarantee + ") 時，繼續補廣告");
            }
        } else {
            Log.d(Tag, "tryToFill detect guarantee = " + guarantee);
        }
        // Comm ad slots come first; a house ad slot is used only when no non-empty comm slot is
        // left.
        ItemPool spec = this.commandSlotSpec;
        ItemPool commandSlot = spec != null ? (ItemPool) spec.take() : null;
        if (commandSlot != null && !commandSlot.items.isEmpty()) {
            this.currentRoll.adapter = this.createEmptyAdHolder();
            contentPoolSpec.fill(commandSlot);
            Log.d(Tag, "\n\n========== fill CommandAdSlot refresh spec  ===========");
            Log.d(Tag, contentPoolSpec + "");
            Log.d(Tag, "================================ \n\n\n");
            this.loadNextSlot2();
            return;
        }
        //假如補不到外廣，一律補回 house ad
        boolean fillHouseSucess = this.fillHouseAd();
        // Both outcomes continue with the next slot; with nothing filled, the queue simply runs on
        // or ends the roll.
        if (fillHouseSucess) {
            this.loadNextSlot2();
        } else {
            Log.d(Tag, "no fill any thing");
            loadNextSlot2();
        }

    }

    /**
     * Adds one house ad slot to contentPoolSpec and reports whether it did. The caller must call
     * loadNextSlot2 itself, as both tryToFill and loadNextAd2 do.
     */
    public final boolean fillHouseAd() {
        ItemPool houseAdSlotSpec = this.houseAdSlotSpec;
        ItemPool houseAdSlot = houseAdSlotSpec != null ? (ItemPool) houseAdSlotSpec.take() : null;
        if (houseAdSlot != null && !houseAdSlot.items.isEmpty()) {
            this.currentRoll.adapter = this.createEmptyAdHolder();
            contentPoolSpec.fill(houseAdSlot);
            Log.d(Tag, "\n\n========== fill houseAdSlot refresh spec ===========");
            Log.d(Tag, contentPoolSpec + "");
            Log.d(Tag, "================================ \n\n\n");
            return true;
        }
        return false;
    }


}
