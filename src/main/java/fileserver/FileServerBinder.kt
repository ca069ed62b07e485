package fileserver

import android.os.Binder

/**
 * Binder that UsbFileHttpServerService hands out on each bind; it adds no calls of its own.
 */
class FileServerBinder : Binder()
