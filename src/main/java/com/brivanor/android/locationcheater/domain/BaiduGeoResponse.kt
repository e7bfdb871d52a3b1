/*
 * Gson target for a Baidu geo reply, holding a status code and its result.
 */
package com.brivanor.android.locationcheater.domain

data class BaiduGeoResponse(
    val status: Int, // 如 0:成功
    val result: BaiduGeoResult
)
