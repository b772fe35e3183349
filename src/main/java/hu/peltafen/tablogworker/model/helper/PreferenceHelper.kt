/*
 * Stores login, session and calendar settings as typed properties over the app's default
 * SharedPreferences. Reads go to the lazily created preferences each time. Every setter writes
 * through one shared editor and applies at once, so the in-memory value changes immediately while
 * the disk write happens in the background.
 */
package hu.peltafen.tablogworker.model.helper

import androidx.preference.PreferenceManager
import hu.peltafen.tablogworker.TabLogWorkerApp

object PreferenceHelper{
    internal val sharedPref by lazy {
        PreferenceManager.getDefaultSharedPreferences(TabLogWorkerApp.app)
    }

    /**
     * One editor reused by all setters and clear; since each call applies right away, no edit
     * stays pending for the next caller.
     */
    private val editPref by lazy {
        sharedPref.edit()
    }

    var token:String
        get() = sharedPref.getString("token", "") ?: ""
        set(value) {
            editPref.putString("token", value).apply()
        }

    var code:String
        get() = sharedPref.getString("code", "") ?: ""
        set(value) {
            editPref.putString("code", value).apply()
        }

    var loginTime:Long
        get() = sharedPref.getLong("login_time", 0)
        set(value) {
            editPref.putLong("login_time", value).apply()
        }

    /**
     * -1L means no work session id is stored.
     */
    var ongoingSession:Long
        get() =  sharedPref.getLong("current_work_session", -1L)
        set(value) {
            editPref.putLong("current_work_session", value).apply()
        }

    var calendarSetupDone:Boolean
        get() = sharedPref.getBoolean("calendar_setup", false)
        set(value) {
            editPref.putBoolean("calendar_setup", value).apply()
        }

    var calendarSelectDone:Boolean
        get() = sharedPref.getBoolean("calendar_select", false)
        set(value) {
            editPref.putBoolean("calendar_select", value).apply()
        }

    /**
     * Reads as an empty set when nothing is stored. A copy: the set that SharedPreferences holds
     * must not be changed, and a changed one written back would count as no change.
     */
    var selectedCalendars:HashSet<String>
        get() = HashSet(sharedPref.getStringSet("selected_calendars", null) ?: emptySet())
        set(value) {
            editPref.putStringSet("selected_calendars", value).apply()
        }

    /**
     * -1L when no calendar has been chosen.
     */
    var selectedCalendar: Long
        get() = sharedPref.getLong("selected_calendar", -1L)
        set(value) {
            editPref.putLong("selected_calendar", value).apply()
        }

    var calendarSetupCancelled: Boolean
        get() = sharedPref.getBoolean("calendar_setup_cancelled", false)
        set(value) {
            editPref.putBoolean("calendar_setup_cancelled", value).apply()
        }

    /**
     * Removes every key of the default preferences file, including any not declared here.
     */
    fun clear(){
        editPref.clear().apply()
    }

}
