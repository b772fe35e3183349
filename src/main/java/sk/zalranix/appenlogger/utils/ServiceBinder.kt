package sk.zalranix.appenlogger.utils

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import sk.zalranix.appenlogger.service.DebugService

object ServiceBinder {
    /**
     * Bind existing service from the client app to Appen logger.
     */
    fun bindService(context: Context, serviceConnection: ServiceConnection, flag: Int = Context.BIND_AUTO_CREATE) {
        val intent = Intent(context, DebugService::class.java)
        // The result is not returned, so success shows only through serviceConnection callbacks.
        // BIND_AUTO_CREATE starts DebugService if it is not running.
        context.bindService(intent, serviceConnection, flag)
    }
}
