/*
 * Debug menu entries and their display labels. DebugMenuItemBinder switches on ordinal, so
 * reordering or inserting constants changes which row gets a toggle or a Firebase lookup.
 */
package app.debug;

public enum DebugMenuItem {
    PlayerDebugView("播放器 debug view"),
    CrazyMidrollVod("crazy midroll vod"),
    CrazyMidrollChannel("crazy midroll channel"),
    DeviceInfo("device info"),
    SwitchToDev("切換至 dev (log 版 + 內網 才能切)"),
    SwitchToStaging("切換至 staging (log 版 + 內網 才能切)"),
    SwitchToProduction("切換至 production (log 版 + 內網 才能切)"),
    FirebaseId("Firebase ID : "),
    FirebaseFCMToken("FCM Token : "),
    SleepTimeConfig("StreamCo精神時光屋"),
    SqliteHash("sqlite hash 做亂數處理 (RD 測試用)"),
    CloseDebugMode("關閉 debug mode");

    public final String label;

    DebugMenuItem(String str) {
        this.label = str;
    }
}
