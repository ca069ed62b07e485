package remotelog;

import android.os.CountDownTimer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The remote log: while enabled, Log hands it every line, which it appends to logFile. The file is
 * started over by rotate once it outgrows maxFileSize.
 */
public final class RemoteLogger {
    public static final RemoteLogger instance = new RemoteLogger();

    public static long maxFileSize = 1024L * 1024L;

    public boolean enabled;

    public File logFile;

    public OutputStream outputStream;

    public CountDownTimer timer;

    public void log(String tag, String msg) {
        if (outputStream == null) {
            rotate();
        }
        try {
            if (outputStream != null) {
                outputStream.write((tag + ": " + msg + "\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Closes the current stream and starts logFile empty. Without a logFile nothing is opened.
     */
    public void rotate() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception ignored) {
        }
        outputStream = null;
        if (logFile != null) {
            try {
                outputStream = new FileOutputStream(logFile, false);
            } catch (Exception ignored) {
            }
        }
    }
}
