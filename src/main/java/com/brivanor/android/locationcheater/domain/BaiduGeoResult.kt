/*
 * Holds the address component of a Baidu reverse geocoding result.
 */
package com.brivanor.android.locationcheater.domain

data class BaiduGeoResult(
    val addressComponent: BaiduAddressComponent
)
