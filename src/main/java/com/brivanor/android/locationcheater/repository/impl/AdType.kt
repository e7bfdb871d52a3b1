/*
 * Names the three ad slots: splash, banner and interstitial.
 */
package com.brivanor.android.locationcheater.repository.impl

enum class AdType {
    SPLASH,
    BANNER,
    INTER
}
