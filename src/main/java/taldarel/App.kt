package taldarel

import android.app.Application
import android.content.Context

/**
 * The application. It keeps the application context where code without a Context of its own (the
 * stores, the network layer) reads it.
 */
class App : Application() {

    companion object {
        @JvmStatic
        lateinit var appContext: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }
}
