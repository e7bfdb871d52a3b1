package com.brivanor.android.locationcheater.domain

/**
 * Snake_case names match the JSON keys, which Gson maps by field name.
 */
data class BaiduAddressComponent(
    val country: String, // 如 "中国", "Japan"
    val country_code: Int, // 如 0
    val country_code_iso: String, // 如 "CHN" , "JPN"
    val country_code_iso2: String // 如 "CN", "JP"
)
