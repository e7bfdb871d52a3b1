// Stand-in for the GDT ad SDK (not served by any registry here): called members only; no ad is ever served.
package com.qq.e.comm.util

class AdError(val errorCode: Int, val errorMsg: String) {
    companion object {
        /** What every load of this stand-in reports. */
        fun noAd() = AdError(5004, "no ad")
    }
}
