// Replacement for com.maning.updatelibrary.InstallUtils (not served by any registry here):
// the members the app calls, doing the real work: download, install permission, install intent.
package com.maning.updatelibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class InstallUtils private constructor(private val context: Context) {
    interface DownloadCallBack {
        fun onStart()
        fun onComplete(path: String)
        fun onLoading(total: Long, current: Long)
        fun onFail(e: Exception)
        fun cancle()
    }

    interface InstallPermissionCallBack {
        fun onGranted()
    }

    interface InstallCallBack {
        fun onSuccess()
        fun onFail(e: Exception)
    }

    private var apkUrl = ""
    private var callBack: DownloadCallBack? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setApkUrl(url: String) = apply { apkUrl = url }

    fun setCallBack(callBack: DownloadCallBack) = apply { this.callBack = callBack }

    /**
     * Downloads the URL on a background thread into update.apk in the app's files; the callbacks
     * run on the main thread.
     */
    fun startDownload() {
        val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "update.apk")
        callBack?.onStart()
        Thread {
            try {
                val connection = URL(apkUrl).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw java.io.IOException("HTTP " + connection.responseCode)
                    }
                    val total = connection.contentLengthLong
                    var current = 0L
                    connection.inputStream.use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val count = input.read(buffer)
                                if (count < 0) break
                                output.write(buffer, 0, count)
                                current += count
                                val loaded = current
                                mainHandler.post { callBack?.onLoading(total, loaded) }
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                mainHandler.post { callBack?.onComplete(file.absolutePath) }
            } catch (e: Exception) {
                mainHandler.post { callBack?.onFail(e) }
            }
        }.start()
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = InstallUtils(context.applicationContext)

        /**
         * onGranted when the app may install packages; else opens the setting that allows it.
         */
        @JvmStatic
        fun checkInstallPermission(activity: Activity, callBack: InstallPermissionCallBack) {
            if (Build.VERSION.SDK_INT < 26 || activity.packageManager.canRequestPackageInstalls()) {
                callBack.onGranted()
            } else {
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.packageName))
                )
            }
        }

        @JvmStatic
        fun installAPK(activity: Activity, path: String, callBack: InstallCallBack) {
            try {
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                callBack.onSuccess()
            } catch (e: Exception) {
                callBack.onFail(e)
            }
        }
    }
}
