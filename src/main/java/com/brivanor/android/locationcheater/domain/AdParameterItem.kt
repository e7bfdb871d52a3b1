/*
 * Plain value holder for one ad parameter: a name, an Int type and two keys.
 */
package com.brivanor.android.locationcheater.domain

data class AdParameterItem(
    val name: String,
    val type: Int,
    val key1: String,
    val key2: String
)
