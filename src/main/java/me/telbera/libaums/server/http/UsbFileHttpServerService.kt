/*
 * Android service whose onBind returns a new FileServerBinder on each call.
 */
package me.telbera.libaums.server.http

import fileserver.FileServerBinder
import android.app.Service
import android.content.Intent
import android.os.IBinder

class UsbFileHttpServerService : Service() {
  override fun onBind(intent: Intent?): IBinder {
    return FileServerBinder()
  }
}
