package com.brivanor.android.locationcheater.domain

// app 版本信息
data class AppVersion(
    val versionCode: Int,
    val versionName: String,
    val downloadLink: String,
    val size: String,  // 如112M
    val updateText: String, // 改动说明
)
