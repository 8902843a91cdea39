/*
 * Stores itself as the process-wide instance, then sets up routing, skinning and analytics in that
 * order. getInstance throws if it is read before onCreate has run.
 */
package com.lanlatra.basic.app

import android.app.Application
import app.analytics.AnalyticsManager
import com.alibaba.android.arouter.launcher.ARouter
import skin.SkinInitializer

open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        ARouter.init(this)
        SkinInitializer.init(this)
        AnalyticsManager.initSdks()
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
