// Stand-in for the CSJ ad SDK (not served by any registry here): called members only; no ad is ever served.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.view.View

class TTAdConfig private constructor(val appId: String) {
    class Builder {
        private var appId = ""

        fun appId(appId: String) = apply { this.appId = appId }

        fun build() = TTAdConfig(appId)
    }
}

object TTAdSdk {
    /** The config the SDK was initialised with, null before. */
    @JvmStatic
    var config: TTAdConfig? = null
        private set

    /** Every code id a load asked for, in order. */
    @JvmStatic
    val requestedCodeIds = mutableListOf<String>()

    @JvmStatic
    fun init(context: Context, config: TTAdConfig) {
        this.config = config
    }

    @JvmStatic
    fun getAdManager() = TTAdManager()
}

class TTAdManager {
    fun createAdNative(context: Context) = TTAdNative()
}

enum class TTAdLoadType { PRELOAD, LOAD }

class TTAdConstant {
    enum class RitScenes { GAME_GIFT_BONUS }
}

class AdSlot private constructor(val codeId: String) {
    class Builder {
        private var codeId = ""

        fun setCodeId(codeId: String) = apply { this.codeId = codeId }

        /**
         * These setters drop their values, since the built slot keeps only the code id; the SDK's
         * own builder carries them into the request.
         */
        fun setAdLoadType(type: TTAdLoadType) = this

        fun setAdCount(count: Int) = this

        fun setExpressViewAcceptedSize(width: Float, height: Float) = this

        fun build() = AdSlot(codeId)
    }
}

/** Every load reports no ad through the listener's onError. */
class TTAdNative {
    interface FullScreenVideoAdListener {
        fun onError(code: Int, message: String)
        fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd)
        fun onFullScreenVideoCached()
        fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd)
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String)
        fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>)
    }

    interface SplashAdListener {
        fun onError(code: Int, message: String)
        fun onSplashAdLoad(ad: TTSplashAd)
    }

    fun loadFullScreenVideoAd(adSlot: AdSlot, listener: FullScreenVideoAdListener) =
        noAd(adSlot, listener::onError)

    fun loadBannerExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener) =
        noAd(adSlot, listener::onError)

    fun loadSplashAd(adSlot: AdSlot, listener: SplashAdListener, timeout: Int) =
        noAd(adSlot, listener::onError)

    /**
     * Runs inside each load call, so onError fires before the load returns and with a fixed code;
     * the SDK itself fetches an ad over the network and answers later.
     */
    private fun noAd(adSlot: AdSlot, onError: (Int, String) -> Unit) {
        TTAdSdk.requestedCodeIds.add(adSlot.codeId)
        onError(20001, "no ad")
    }
}

interface TTAppDownloadListener {
    fun onIdle()
    fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onInstalled(fileName: String?, appName: String?)
    fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?)
}

interface TTFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
    }

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener)
    fun setDownloadListener(listener: TTAppDownloadListener)
    fun showFullScreenVideoAd(activity: Activity, scenes: TTAdConstant.RitScenes, scene: String?)
}

interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View?, type: Int)
        fun onAdShow(view: View?, type: Int)
        fun onRenderFail(view: View?, msg: String?, code: Int)
        fun onRenderSuccess(view: View?, width: Float, height: Float)
    }

    fun setSlideIntervalTime(intervalTime: Int)
    fun setExpressInteractionListener(listener: ExpressAdInteractionListener)
    fun render()
    fun destroy()
}

interface TTSplashAd {
    fun interface SplashInteractionListener {
        fun onAdEnd()
    }

    val splashView: View
    fun setSplashInteractionListener(listener: SplashInteractionListener)
}
