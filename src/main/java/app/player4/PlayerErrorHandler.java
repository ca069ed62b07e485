package app.player4;

import android.database.sqlite.SQLiteDatabaseCorruptException;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import app.network.ErrorMapper;

import com.bumptech.glide.l_2;
import com.google.gson.JsonParseException;
import com.normedex.lib.api.ApiException;
import com.normedex.lib.error.LiTVError;
import com.normedex.lib.utils.Log;

import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

/**
 * A coroutine exception handler for program loading. It sorts an uncaught throwable into a numeric
 * code, turns that code into a LiTVError through the repository's ErrorMapper, logs it, and passes
 * it to the callback as (null, error). The order of the checks decides the code, because several
 * of these exception types overlap in the class hierarchy.
 */
public final class PlayerErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Function2 callback;
    public final ProgramRepository repository;

    public PlayerErrorHandler(Function2 vodCallbackHandler, ProgramRepository programRepository) {
        // Registers under the standard key, so the coroutine machinery finds it as the context's
        // exception handler.
        super(CoroutineExceptionHandler.Key);
        this.callback = vodCallbackHandler;
        this.repository = programRepository;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        LiTVError error;
        l_2.f("exception ", th.getMessage(), "VodPlayerDataManager");
        ProgramRepository programRepository = this.repository;
        ErrorMapper errorMapper = programRepository.errorCodes;
        // Checked first because SocketTimeoutException is itself an IOException and would
        // otherwise get 5500.
        if (th instanceof SocketTimeoutException) {
            th.printStackTrace();
            Log.error("LiTVError", "SocketTimeoutException = " + th);
            error = errorMapper.buildError(5502, "");
        } else if (!(th instanceof SSLHandshakeException) && ((th instanceof IOException) || (th instanceof UnknownHostException) || (th instanceof ConnectException) || (th instanceof MalformedURLException) || (th instanceof ProtocolException) || (th instanceof UnknownServiceException))) {
            th.printStackTrace();
            Log.error("LiTVError", "IOException = " + th);
            error = errorMapper.buildError(5500, "");
        } else if (th instanceof ApiException) {
            th.printStackTrace();
            Log.error("LiTVError", "ApiException = " + th + ", ");
            // Uses the code carried by the API error instead of a fixed one.
            error = errorMapper.buildError(((ApiException) th).getLiTVError().getCode(), "");
        } else if ((th instanceof JSONException) || (th instanceof JsonParseException)) {
            th.printStackTrace();
            Log.error("LiTVError", "JSONException ");
            error = errorMapper.buildError(5501, "");
        } else if (th instanceof SQLiteDatabaseCorruptException) {
            th.printStackTrace();
            Log.error("LiTVError", "SQLiteDatabaseCorruptException ");
            error = errorMapper.buildError(5504, "");
        } else if (th instanceof SSLHandshakeException) {
            th.printStackTrace();
            Log.error("LiTVError", "SSLHandshakeException ");
            error = errorMapper.buildError(5503, "");
        } else {
            th.printStackTrace();
            Log.error("LiTVError", "UNKNOWN exception : ");
            error = errorMapper.buildError(9999, "");
        }
        Log.error("LiTVError", "exception = " + error + ", throwable = " + th);
        // The first argument is null, so on this path the callback receives only the error.
        this.callback.invoke(null, error);
    }
}
