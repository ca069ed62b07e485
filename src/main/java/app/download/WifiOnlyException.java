/*
 * An unchecked DownloadException whose fixed message says the task may download only on wifi.
 */
package app.download;

public final class WifiOnlyException extends DownloadException {
    public WifiOnlyException() {
        super("Only allows downloading this task on the wifi network type");
    }
}
