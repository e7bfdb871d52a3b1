package com.brivanor.android.locationcheater

class JNICall {

    /**
     * Loads on construction; a missing native-lib throws UnsatisfiedLinkError here.
     */
    init {
        System.loadLibrary("native-lib")
    }

    external fun getAmapPageFromJni(contextObject: Any?, debugMode: Boolean): String?
}
