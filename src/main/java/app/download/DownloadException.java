/*
 * An unchecked exception that carries only a message; WifiOnlyException extends it.
 */
package app.download;

public class DownloadException extends RuntimeException {
    public DownloadException(String message) {
        super(message);
    }
}
