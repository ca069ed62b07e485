package com.normedex.lib.api.ccc.obj;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Result of CCCService.GetBulkSimpleProgram: the programs asked for by content id.
 */
public class GetBulkSimpleProgramDTO implements Serializable {
    @SerializedName("data")
    private BulkSimpleProgramDTO bulkSimpleProgramDTO = new BulkSimpleProgramDTO();

    public BulkSimpleProgramDTO getBulkSimpleProgramDTO() {
        return bulkSimpleProgramDTO;
    }

    /**
     * The "data" object: the programs in the order the service returned them.
     */
    public static class BulkSimpleProgramDTO implements Serializable {
        @SerializedName("programs")
        private ArrayList<ProgramDTO> programList = new ArrayList<>();

        public ArrayList<ProgramDTO> getProgramList() {
            return programList;
        }
    }
}
