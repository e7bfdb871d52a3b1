// Stand-in for the GDT ad SDK (not served by any registry here): called members only; no ad is ever served.
package com.qq.e.ads.cfg

class VideoOption private constructor(val autoPlayMuted: Boolean, val autoPlayPolicy: Int) {
    class Builder {
        private var autoPlayMuted = true
        private var autoPlayPolicy = 0

        fun setAutoPlayMuted(muted: Boolean) = apply { autoPlayMuted = muted }

        fun setAutoPlayPolicy(policy: Int) = apply { autoPlayPolicy = policy }

        fun build() = VideoOption(autoPlayMuted, autoPlayPolicy)
    }
}
