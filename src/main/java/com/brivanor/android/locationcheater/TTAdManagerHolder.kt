package com.brivanor.android.locationcheater

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Initialises the CSJ ad SDK once for the process.
 */
object TTAdManagerHolder {
    fun init(context: Context, appId: String) {
        TTAdSdk.init(context, TTAdConfig.Builder().appId(appId).build())
    }
}
