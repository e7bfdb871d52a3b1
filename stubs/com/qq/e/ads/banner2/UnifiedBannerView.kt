// Stand-in for the GDT ad SDK (not served by any registry here): called members only; no ad is ever served.
package com.qq.e.ads.banner2

import android.app.Activity
import android.widget.FrameLayout
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

interface UnifiedBannerADListener {
    fun onNoAD(adError: AdError?)
    fun onADReceive()
    fun onADExposure()
    fun onADClosed()
    fun onADClicked()
    fun onADLeftApplication()
    fun onADOpenOverlay()
    fun onADCloseOverlay()
}

/** A real, empty view: loading reports no ad. */
class UnifiedBannerView(
    activity: Activity,
    val posId: String,
    private val listener: UnifiedBannerADListener
) : FrameLayout(activity) {
    fun setRefresh(seconds: Int) {}

    fun loadAD() {
        GDTAdSdk.requestedPosIds.add(posId)
        listener.onNoAD(AdError.noAd())
    }

    fun destroy() {
        removeAllViews()
    }
}
