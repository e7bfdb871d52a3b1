package com.brivanor.android.locationcheater

class JNICall {

    /**
     * Loads on construction; a missing native-lib throws UnsatisfiedLinkError here.
     */
    init {
        System.loadLibrary("native-lib")
    }

    external fun getAmapPageFromJni(contextObject: Any?, debugMode: Boolean): String?

    /**
     * Calls the fragment's startLocationService() when the context belongs to this app.
     */
    external fun checkApp(contextObject: Any?, fragment: Any?, debugMode: Boolean)
}
