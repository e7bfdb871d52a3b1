/*
 * Hilt-generated application base that, on creation, stores itself as a global instance and then
 * starts GDT and then CSJ ad setup with app IDs from Constant.
 */
package com.brivanor.android.locationcheater

import android.app.Application
import com.qq.e.comm.managers.GDTAdSdk
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {
    companion object {
        /**
         * Being lateinit, reading this before onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initAdSdk()
    }

    private fun initAdSdk() {
        initGDT()
        initCSJ()
    }

    private fun initGDT() {
        GDTAdSdk.initWithoutStart(
            applicationContext,
            Constant.DEFAULT_GDT_APPID
        )
    }

    private fun initCSJ() {
        TTAdManagerHolder.init(applicationContext, Constant.DEFAULT_CSJ_APPID)
    }
}
