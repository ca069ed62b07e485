package com.pritedor.lib.api.config.obj;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "client_config" object of the Tyt config: client switches ("functions") and the app update
 * notice ("sw_update").
 */
public class TytAcgClientConfigDTO implements Serializable {
    @SerializedName("functions")
    private TytAcgClientConfigFunctionsDTO functionsDTO;

    @SerializedName("sw_update")
    private TytAcgClientConfigSwUpdateDTO swUpdateDTO;

    public TytAcgClientConfigFunctionsDTO getFunctionsDTO() {
        return functionsDTO;
    }

    public TytAcgClientConfigSwUpdateDTO getSwUpdateDTO() {
        return swUpdateDTO;
    }
}
