/*
 * Coroutine body that uploads a push token with a blocking HTTP PUT and logs the outcome. The
 * token, device type and device id go into a RequestPayload whose string form becomes a JSON body.
 * It is sent to the given URL through a fresh OkHttpClient, with the call passed through Firebase
 * Performance's OkHttp wrapper. Success, HTTP failure and any Exception are logged instead of
 * thrown, and the coroutine returns the boxed int from the logging call.
 */
package app.push2;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.normedex.lib.utils.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class GcmTokenUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String token;
    public final String deviceType;
    public final String deviceId;
    public final String url;

    public GcmTokenUploader(String token, String type, String deviceId, String url, Continuation continuation) {
        // Arity 2: a CoroutineScope receiver and the continuation.
        super(2, continuation);
        this.token = token;
        this.deviceType = type;
        this.deviceId = deviceId;
        this.url = url;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        Continuation continuation = new GcmTokenUploader(token, deviceType, deviceId, url, p2);
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation builds a fresh instance bound to the new continuation, so runs share no
        // state beyond the captured strings.
        return ((GcmTokenUploader)create(((CoroutineScope)p1), ((Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        String url = this.url;
        String deviceId = this.deviceId;
        String deviceType = this.deviceType;
        String token = this.token;
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(p1);
        int result;
        try {
            RequestPayload payload = new RequestPayload(token, deviceType, deviceId);
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            Request.Builder builder = new Request.Builder();
            RequestBody.create(payload.toString(), mediaType);
            builder.method("PUT", RequestBody.create(payload.toString(), mediaType));
            builder.url(url);
            Request request = builder.build();
            OkHttpClient client = new OkHttpClient(new OkHttpClient.Builder());
            // execute is synchronous and blocks the running thread until a response arrives or an
            // IOException is thrown.
            Response response = FirebasePerfOkHttpClient.execute(new RealCall(client, request, false));
            ResponseBody body = response.body();
            // A response without a body is logged as null.
            String responseString = body != null ? body.string() : null;
            boolean successful = response.isSuccessful();
            int code = response.code();
            // Success means a 2xx code per isSuccessful; result only carries the logging call's
            // return value.
            result = successful
                    ? Log.info("GCMTokenApi", "execute(" + url + ", " + token + ", " + deviceType + ", " + deviceId + "), response isSuccessful = true, " + code + ", responseString = " + responseString)
                    : Log.error("GCMTokenApi", "execute(" + url + ", " + token + ", " + deviceType + ", " + deviceId + "), response isSuccessful = false, " + code + ", " + responseString);
        } catch (Exception exception) {
            String s = exception.getMessage();
            // Network errors and anything thrown while building the request end here; only the
            // exception message is logged.
            result = Log.error("GCMTokenApi", "execute(" + url + ", " + token + ", " + deviceType + ", " + deviceId + "), exception " + s);
        }
        return Integer.valueOf(result);
    }
}
