package com.brivanor.android.locationcheater.domain

/**
 * A WGS-84 point, as GPS reports it.
 */
data class WSGPointer(
    val latitude: Double,
    val longitude: Double
)
