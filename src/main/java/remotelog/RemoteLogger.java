// The remote log behind com.normedex.lib.utils.Log: while enabled, lines (and the logcat lines a
// reader thread hands to the handler) are appended to a log file that is flushed every minute and
// rotated when it grows past maxFileSize, for upload to the log host.
package remotelog;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class RemoteLogger {
    public static final RemoteLogger instance = new RemoteLogger();
    public static final long maxFileSize = 1024 * 1024;

    public boolean enabled;
    /** Cleared to stop the logcat reader. */
    public volatile boolean running;
    public File logFile;
    public OutputStream outputStream;
    public CountDownTimer timer;
    /** Receives the logcat lines (what 3389) and writes them on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 3389) {
            write(String.valueOf(msg.obj));
        }
        return true;
    });

    public void log(String tag, String msg) {
        write(tag + ": " + msg);
    }

    private synchronized void write(String line) {
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    /** Closes the current file, keeps it as the previous one (".1") when too big, and opens the file again. */
    public synchronized void rotate() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception ignored) {
        }
        outputStream = null;
        if (logFile == null) {
            return;
        }
        if (logFile.length() > maxFileSize) {
            File previous = new File(logFile.getPath() + ".1");
            previous.delete();
            logFile.renameTo(previous);
        }
        try {
            outputStream = new FileOutputStream(logFile, true);
        } catch (Exception ignored) {
        }
    }

    /** After the logcat reader failed: reopens the file; a new reader runs while logging stays enabled. */
    public static void restart(RemoteLogger logger) {
        logger.rotate();
        logger.running = logger.enabled;
    }
}
