package sk.zalranix.appenlogger

import android.app.Application
import android.content.Context
import android.content.Intent
import okhttp3.OkHttpClient
import sk.zalranix.appenlogger.interceptors.NetworkTrafficInterceptor
import sk.zalranix.appenlogger.view.menu.MenuActivity

/**
 * The caller's part, as the README's example shows it: the app installs the library in its
 * process, logs its OkHttp traffic through NetworkTrafficInterceptor and opens the library's menu.
 */
class ExampleApp : Application() {
    lateinit var client: OkHttpClient

    override fun onCreate() {
        super.onCreate()
        AppenLogger.install(this)
        client = OkHttpClient.Builder()
            .addInterceptor(NetworkTrafficInterceptor(this).apply { redactHeader("Authorization") })
            .build()
    }

    fun openDebugMenu(context: Context) =
        context.startActivity(Intent(context, MenuActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
