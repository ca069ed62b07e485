package app.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files on the given dispatcher; the field is final, so it cannot be replaced after
 * construction.
 */
public final class ServiceHolder implements ServiceProvider {

    public final CoroutineDispatcher api;

    public ServiceHolder(CoroutineDispatcher api) {
        this.api = api;
    }

    @Override
    public Object download(String url, String dirPath, String fileName, Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(api, (scope, c) -> save(url, dirPath, fileName), continuation);
    }

    /**
     * A failed request, a non-2xx answer or a write error leaves no file behind and gives false.
     */
    private static boolean save(String url, String dirPath, String fileName) {
        File dir = new File(dirPath);
        File file = new File(dir, fileName);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            dir.mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }
}
