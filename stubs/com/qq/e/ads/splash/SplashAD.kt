// Stand-in for the GDT ad SDK (not served by any registry here): called members only; no ad is ever served.
package com.qq.e.ads.splash

import android.content.Context
import android.view.ViewGroup
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

interface SplashADListener {
    fun onADDismissed()
    fun onNoAD(adError: AdError?)
}

class SplashAD(context: Context, val posId: String, private val listener: SplashADListener) {
    fun fetchAndShowIn(container: ViewGroup) {
        GDTAdSdk.requestedPosIds.add(posId)
        listener.onNoAD(AdError.noAd())
    }
}
