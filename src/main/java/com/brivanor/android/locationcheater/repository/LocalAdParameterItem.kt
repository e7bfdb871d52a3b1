/*
 * Holds one ad slot's type code and its two keys.
 */
package com.brivanor.android.locationcheater.repository

data class LocalAdParameterItem(
    val adType: Int,
    val key1: String,
    val key2: String,
)
