package com.pritedor.lib.api.acs2.obj;

import com.google.gson.annotations.SerializedName;
import com.normedex.lib.api.ad.obj.AdObjectDTO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One ad unit of an ACS2 banner reply: the unit id and the ads (elements) served for it.
 */
public class AcsBannerObj implements Serializable {
    @SerializedName("unit_id")
    private String unitId = "";

    @SerializedName("elements")
    private ArrayList<AdObjectDTO> elements = new ArrayList<>();

    public String getUnitId() {
        return unitId;
    }

    public ArrayList<AdObjectDTO> getElements() {
        return elements;
    }

    @Override
    public String toString() {
        return "AcsBannerObj(unitId=" + unitId + ", elements=" + elements + ")";
    }
}
