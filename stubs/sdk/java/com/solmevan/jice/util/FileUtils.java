// Stand-in for the Jice SDK: file helpers.
package com.solmevan.jice.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
    private FileUtils() {
    }

    /** Writes data to path, making its folder; false when that fails. */
    public static boolean writeFile(String path, byte[] data) {
        File file = new File(path);
        File folder = file.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            LOG.e("JiceSDK.FileUtils", "writeFile failed: " + path, e);
            return false;
        }
    }
}
