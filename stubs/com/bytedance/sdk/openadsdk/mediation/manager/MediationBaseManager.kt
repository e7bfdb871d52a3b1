// Stand-in for the CSJ ad SDK (not served by any registry here): called members only; no ad is ever served.
package com.bytedance.sdk.openadsdk.mediation.manager

interface MediationBaseManager {
    val showEcpm: MediationAdEcpmInfo?
}

class MediationAdEcpmInfo(
    val sdkName: String?,
    val customSdkName: String?,
    val slotId: String?,
    val ecpm: String?,
    val reqBiddingType: Int,
    val levelTag: String?,
    val errorMsg: String?,
    val requestId: String?,
    val ritType: String?,
    val abTestId: String?,
    val scenarioId: String?,
    val segmentId: String?,
    val channel: String?,
    val subChannel: String?,
    val customData: Map<String, String>?
)
