/*
 * Runs as a WorkManager background job that fetches colleagues through Dao and saves them to the
 * local database when the list is non-empty, then notifies listeners.
 */
package hu.peltafen.tablogworker.model.work

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.response.ColleaguesResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES
import hu.peltafen.tablogworker.util.sendLocalBroadcast

class ColleaguesWork(private val context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        when (val response = Dao.colleagues()) {
            is ColleaguesResponse -> {
                if (!response.users.isNullOrEmpty()) {
                    DbHandler.get().saveColleagues(response.users)
                }
            }
        }
        // This broadcast and the success result happen for any Dao result, even when nothing was
        // saved.
        sendLocalBroadcast(context, Intent(EVENT_UPDATE_COLLEAGUES))
        return Result.success()
    }
}
