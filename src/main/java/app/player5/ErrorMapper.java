/*
 * Coroutine exception handler with two behaviours, chosen by the constructor that built it. For a
 * ChannelPlayerView it hands the throwable to a UrlFetchErrorHandler launched in the view's
 * viewScope. For a BaseViewModel it sorts the throwable into an error code, logs it, builds a
 * LiTVError through the view model's repository and launches ShowErrorCoroutine in the view
 * model's scope to report it.
 */
package app.player5;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import launcher.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import app.ui.BaseViewModel;
import app.ui.ShowErrorCoroutine;

import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.l_2;
import com.google.gson.JsonParseException;
import com.normedex.lib.api.ApiException;
import com.normedex.lib.error.LiTVError;
import com.normedex.lib.utils.Log;

import android.database.sqlite.SQLiteDatabaseCorruptException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public final class ErrorMapper extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // kind and owner are set together, so kind 0 always pairs with a ChannelPlayerView owner
        // and kind 1 with a BaseViewModel, which keeps the casts below valid.
        switch (this.kind) {
            case 0:
                ChannelPlayerView view = (ChannelPlayerView) owner;
                CoroutineLauncher.launch(view.viewScope, null, null, new UrlFetchErrorHandler(exception, view, null), 3);
                return;

            default:
                LiTVError error;

                // SocketTimeoutException is itself an IOException, so it has to be tested before
                // the IOException branch. A socket timeout therefore yields code 5502 rather than
                // 5500.
                if (exception instanceof SocketTimeoutException) {
                    exception.printStackTrace();
                    Log.error(((BaseViewModel) owner).tag, "SocketTimeoutException = " + exception);
                    error = ((BaseViewModel) owner).repository.buildError(5502, "");
                } else if ((exception instanceof IOException && !(exception instanceof SSLHandshakeException)) || exception instanceof UnknownHostException || exception instanceof ConnectException || exception instanceof MalformedURLException || exception instanceof ProtocolException || exception instanceof UnknownServiceException) {
                    exception.printStackTrace();
                    Log.error(((BaseViewModel) owner).tag, "IOException = " + exception);
                    error = ((BaseViewModel) owner).repository.buildError(5500, "");
                } else if (exception instanceof ApiException) {
                    exception.printStackTrace();
                    Log.error(((BaseViewModel) owner).tag, "ApiException = " + exception);
                    // An ApiException keeps the code of the LiTVError it carries instead of a
                    // fixed one.
                    error = ((BaseViewModel) owner).repository.buildError(((ApiException) exception).getLiTVError().getCode(), "");
                } else if (exception instanceof JSONException || exception instanceof JsonParseException) {
                    exception.printStackTrace();
                    BaseViewModel viewModel = (BaseViewModel) owner;
                    l_2.f("JSONException ", exception.getMessage(), viewModel.tag);
                    error = viewModel.repository.buildError(5501, "");
                } else if (exception instanceof SQLiteDatabaseCorruptException) {
                    exception.printStackTrace();
                    BaseViewModel viewModel = (BaseViewModel) owner;
                    l_2.f("SQLiteDatabaseCorruptException ", exception.getMessage(), viewModel.tag);
                    error = viewModel.repository.buildError(5504, "");
                } else if (exception instanceof SSLHandshakeException) {
                    exception.printStackTrace();
                    BaseViewModel tag = (BaseViewModel) owner;
                    l_2.f("SSLHandshakeException ", exception.getMessage(), tag.tag);
                    error = tag.repository.buildError(5503, "");
                } else {
                    exception.printStackTrace();
                    BaseViewModel tag = (BaseViewModel) owner;
                    l_2.f("UNKNOWN exception : ", exception.getMessage(), tag.tag);
                    error = tag.repository.buildError(9999, "");
                }

                BaseViewModel tag = (BaseViewModel) owner;
                Log.error(tag.tag, "exception = " + error + ", throwable = " + exception);
                // Dispatchers.getMain() is passed to the launch, so the error is shown from the
                // main dispatcher rather than from the thread of the failing coroutine.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(tag), Dispatchers.getMain(), null, new ShowErrorCoroutine(tag, error, null), 2);
        }
    }

    /**
     * Typed Object because it holds either kind of owner, so read it only through the cast that
     * matches kind.
     */
    public final Object owner;
    public final int kind;


    public ErrorMapper(ChannelPlayerView channelPlayerView) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.owner = channelPlayerView;
    }

    public ErrorMapper(BaseViewModel baseViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.owner = baseViewModel;
    }
}
