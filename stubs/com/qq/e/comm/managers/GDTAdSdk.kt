// Stand-in for the GDT ad SDK (not served by any registry here): called members only; no ad is ever served.
package com.qq.e.comm.managers

import android.content.Context

object GDTAdSdk {
    /** The app id the SDK was initialised with, null before. */
    @JvmStatic
    var appId: String? = null
        private set

    /** Every position id a load asked for, in order. */
    @JvmStatic
    val requestedPosIds = mutableListOf<String>()

    @JvmStatic
    fun initWithoutStart(context: Context, appId: String) {
        this.appId = appId
    }
}
