/*
 * A Gson-mapped, serializable holder for the "env" and "message" JSON fields, readable only
 * through toString.
 */
package app.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TytDeviceEnvData : Serializable {

    @SerializedName("env")
    private var env: String? = null

    @SerializedName("message")
    private var message: String? = null

    override fun toString(): String {
        return "TytDeviceEnvData(env=$env, message=$message)"
    }
}
