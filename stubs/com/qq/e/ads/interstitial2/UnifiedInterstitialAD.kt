// Stand-in for the GDT ad SDK (not served by any registry here): called members only; no ad is ever served.
package com.qq.e.ads.interstitial2

import android.app.Activity
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

interface UnifiedInterstitialADListener {
    fun onADReceive()
    fun onADExposure()
    fun onADClicked()
    fun onADLeftApplication()
    fun onADClosed()
    fun onVideoCached()
    fun onNoAD(adError: AdError?)
    fun onADOpened()
    fun onRenderSuccess()
    fun onRenderFail()
}

/** Loading reports no ad, so there is never anything to show. */
class UnifiedInterstitialAD(
    activity: Activity,
    val posId: String,
    private val listener: UnifiedInterstitialADListener
) {
    fun setVideoOption(option: VideoOption) {}

    fun setMinVideoDuration(seconds: Int) {}

    fun setMaxVideoDuration(seconds: Int) {}

    fun loadAD() {
        GDTAdSdk.requestedPosIds.add(posId)
        listener.onNoAD(AdError.noAd())
    }

    fun show() {}

    fun close() {}

    fun destroy() {}
}
