/*
 * Coroutine body that turns a failure from fetching a channel's URLs into UI and callback
 * reactions on ChannelPlayerView. An ApiException is routed by its LiTV error code, a socket
 * timeout and other I/O failures get their own callback codes, and anything unmatched ends in a
 * generic callbackErrorWithCode with 5602. Most branches hide the progress bar first, and the
 * paths that show an error message also reset the players. Every branch returns Unit without
 * suspending.
 */
package app.player5;

import android.view.View;

import com.google.gson.internal.LinkedTreeMap;
import com.normedex.lib.api.ApiException;
import com.normedex.lib.api.ccc.obj.LineUpDTO;
import com.normedex.lib.api.ccc.obj.PackageInfoDTO;
import com.normedex.lib.api.ccc.obj.PurchaseInfoDTO;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.utils.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.Glide;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class UrlFetchErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelPlayerView presenter;
    /**
     * Failure handed in by the caller; create copies it into each new instance.
     */
    public final Throwable error;

    public UrlFetchErrorHandler(Throwable throwable, ChannelPlayerView channelPlayerView, Continuation continuation) {
        super(2, continuation);
        this.error = throwable;
        this.presenter = channelPlayerView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlFetchErrorHandler(this.error, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UrlFetchErrorHandler) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Throwable exception = this.error;
        Log.error("ChannelPlayerView", " getURLsException " + exception.getMessage() + ", " + exception);
        boolean isApiError = exception instanceof ApiException;
        ChannelPlayerView channelPlayerView = this.presenter;
        if (isApiError) {
            ApiException apiException = (ApiException) exception;
            Log.error("ChannelPlayerView", "getURLsException code = " + apiException.getLiTVError().getCode() + ", " + apiException.getLiTVError().getMessage());
            int code = apiException.getLiTVError().getCode();
            // Code -32000 takes the else branch below, reporting through callbackError with the
            // not-available text and false; code 42000075 tries the login card; every other API
            // code shows the message and reports via callbackErrorWithCode with true.
            if (code != -32000) {
                if (code != 42000075) {
                    ChannelPlayerView.updateProgressBar(channelPlayerView, false);
                    // The detail line reads like "<error-code label> : 123 - message", built from
                    // the error-code label plus the API code and message.
                    channelPlayerView.showErrorMessage(ChannelPlayerView.getStrChNotAvailableMsg(channelPlayerView), ChannelPlayerView.getStrErrorCodeMsg(channelPlayerView) + " : " + apiException.getLiTVError().getCode() + " - " + apiException.getLiTVError().getMessage());
                    channelPlayerView.resetPlayers();
                    ChannelPlayerView.callbackErrorWithCode(channelPlayerView, apiException.getLiTVError().getCode(), true);
                    return Unit.INSTANCE;
                }
                // The login card needs the playing lineup, its package in lineUpDTO's package map
                // and a not-logged-in purchase entry with a non-empty image; if any link is
                // missing, control drops out of these ifs to the generic 5602 report at the end.
                EpgLineupDTO epgLineupDTO = channelPlayerView.nowPlayingLineup;
                if (epgLineupDTO != null) {
                    LineUpDTO lineUpDTO = channelPlayerView.lineUpDTO;
                    LinkedTreeMap<String, PackageInfoDTO> packageInfos = lineUpDTO != null ? lineUpDTO.getPackageInfos() : null;
                    PackageInfoDTO packageInfoDTO = packageInfos != null ? packageInfos.get(epgLineupDTO.getPackageInfoId()) : null;
                    PurchaseInfoDTO notLogin = packageInfoDTO != null ? packageInfoDTO.getNotLogin() : null;
                    if (notLogin != null) {
                        String image = notLogin.getImage();
                        if (image != null && image.length() != 0) {
                            // The image name is resolved to a full picture URL through the config
                            // before the state switches to LoginCard.
                            String picsURL = ((TytChannelData) ChannelPlayerView.getChannelDataManager(channelPlayerView)).liTVConfig.getPicsURL(image);
                            channelPlayerView.changeState(new LoginCard(notLogin));
                            ChannelPlayerView.updateProgressBar(channelPlayerView, false);
                            channelPlayerView.logoImageView.setVisibility(View.VISIBLE);
                            // Glide loads the picture into the logo view, which was made visible
                            // just before.
                            Glide.with(channelPlayerView.logoImageView).load(picsURL).into(channelPlayerView.logoImageView);
                            return Unit.INSTANCE;
                        }
                    }
                }
            } else {
                ChannelPlayerView.updateProgressBar(channelPlayerView, false);
                channelPlayerView.showErrorMessage(ChannelPlayerView.getStrChNotAvailableMsg(channelPlayerView), ChannelPlayerView.getStrErrorCodeMsg(channelPlayerView) + " : " + apiException.getLiTVError().getCode() + " - " + apiException.getLiTVError().getMessage());
                channelPlayerView.resetPlayers();
                channelPlayerView.callbackError(apiException.getLiTVError().getCode(), ChannelPlayerView.getStrChNotAvailableMsg(channelPlayerView), false);
                return Unit.INSTANCE;
            }
        } else {
            // Checked before the general I/O test because a SocketTimeoutException is also an
            // IOException and would otherwise take the 5500 path.
            if (exception instanceof SocketTimeoutException) {
                exception.printStackTrace();
                Log.error("ChannelPlayerView", "SocketTimeoutException = " + exception);
                ChannelPlayerView.updateProgressBar(channelPlayerView, false);
                channelPlayerView.showErrorMessage(ChannelPlayerView.getStrChNotAvailableMsg(channelPlayerView), "SocketTimeoutException");
                channelPlayerView.resetPlayers();
                channelPlayerView.callbackError(5502, ChannelPlayerView.getStrIoError(channelPlayerView), false);
                return Unit.INSTANCE;
            }
            // Any IOException, including the listed subclasses, lands here; unlike the timeout
            // path it shows no message and leaves the players as they are, reporting 5500 with the
            // I/O error text.
            if (exception instanceof IOException ? true : exception instanceof UnknownHostException ? true : exception instanceof ConnectException ? true : exception instanceof MalformedURLException ? true : exception instanceof ProtocolException ? true : exception instanceof UnknownServiceException) {
                exception.printStackTrace();
                Log.error("ChannelPlayerView", "IOException = " + exception);
                ChannelPlayerView.updateProgressBar(channelPlayerView, false);
                channelPlayerView.callbackError(5500, ChannelPlayerView.getStrIoError(channelPlayerView), false);
                return Unit.INSTANCE;
            }
        }
        // Reached by non-API, non-I/O failures and by a 42000075 error that could not show a login
        // card.
        Log.error("ChannelPlayerView", "other exception " + exception);
        ChannelPlayerView.callbackErrorWithCode(channelPlayerView, 5602, false);
        return Unit.INSTANCE;
    }
}
