/*
 * Logs eCPM details of a mediation ad to logcat under the app's shared log tag. printShowEcpmInfo
 * reads the manager's info for the ad being shown and hands it to logEcpmInfo. logEcpmInfo builds
 * a single multi-line debug message from the info object's fields.
 */
package com.brivanor.android.locationcheater.util

import android.util.Log
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.brivanor.android.locationcheater.Constant

class AdUtils {
    companion object {
        /**
         * Logs nothing when the manager is null or when its showEcpm is null, because the safe
         * calls stop before logEcpmInfo is reached.
         */
        fun printShowEcpmInfo(mediationManager: MediationBaseManager?) {
            val item = mediationManager?.showEcpm
            item?.run { logEcpmInfo(this) }
        }

        /**
         * Can also be called directly with any info object. Each field gets its own line with a
         * Chinese and an English label. A null field prints as the text "null" through the string
         * template.
         */
        fun logEcpmInfo(item: MediationAdEcpmInfo) {
            Log.d(
                Constant.LOG_TAG,
                "EcpmInfo: " +
                        "\n" +
                        "adn名称 SdkName: ${item.sdkName}" +
                        ",\n" +
                        "自定义adn名称 CustomSdkName: ${item.customSdkName}" +
                        ",\n" +
                        "代码位Id SlotId: ${item.slotId}" +
                        ",\n" +
                        "广告价格 Ecpm: ${item.ecpm}" +
                        ",\n" +
                        "广告竞价类型 ReqBiddingType: ${item.reqBiddingType}" +
                        ",\n" +
                        "多阶底价标签 LevelTag: ${item.levelTag}" +
                        ",\n" +
                        "多阶底价标签解析失败原因 ErrorMsg: ${item.errorMsg}" +
                        ",\n" +
                        "adn请求Id RequestId: ${item.requestId}" +
                        ",\n" +
                        "广告类型 RitType: ${item.ritType}" +
                        ",\n" +
                        "AB实验Id AbTestId: ${item.abTestId}" +
                        ",\n" +
                        "场景Id ScenarioId: ${item.scenarioId}" +
                        ",\n" +
                        "流量分组Id SegmentId: ${item.segmentId}" +
                        ",\n" +
                        "流量分组渠道 Channel: ${item.channel}" +
                        ",\n" +
                        "流量分组子渠道 SubChannel: ${item.subChannel}" +
                        ",\n" +
                        "开发者传入的自定义数据 customData: ${item.customData}"
            )
        }
    }
}
