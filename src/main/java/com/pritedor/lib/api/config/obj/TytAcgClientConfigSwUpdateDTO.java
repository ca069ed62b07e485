package com.pritedor.lib.api.config.obj;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "sw_update" object of client_config: the newest version code (as text), whether updating is
 * forced, and the message shown to the user.
 */
public class TytAcgClientConfigSwUpdateDTO implements Serializable {
    @SerializedName("ver")
    private String ver;

    @SerializedName("force_update")
    private boolean forceUpdate;

    @SerializedName("msg")
    private String msg;

    public String getVer() {
        return ver;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "TytAcgClientConfigSwUpdateDTO{ver=" + ver + ", forceUpdate=" + forceUpdate + ", msg=" + msg + "}";
    }
}
