/*
 * Shows a menu screen in which each button opens another tool screen through an explicit Intent.
 * onCreate must call setContentView before any button property is read, because each lazy delegate
 * runs findViewById on first access, and the apply blocks below trigger those lookups. The
 * toolbar's back icon closes the menu. The preferences entry is set to GONE, so its click handler
 * stays attached but the button takes no space and gets no taps.
 */
package sk.zalranix.appenlogger.view.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.view.databaseviewer.DatabaseViewerActivity
import sk.zalranix.appenlogger.view.exceptionhandling.ExceptionHandlerActivity
import sk.zalranix.appenlogger.view.explorer.ExplorerActivity
import sk.zalranix.appenlogger.view.livefeed.LiveFeedActivity
import sk.zalranix.appenlogger.view.networking.NetworkingActivity
import sk.zalranix.appenlogger.view.preferenceeditor.PreferenceEditorActivity
import sk.zalranix.appenlogger.view.remotedebug.RemoteDebugActivity

class MenuActivity : AppCompatActivity() {

    /**
     * The view is looked up on first access, not at construction. Reading it before setContentView
     * would search an empty content view and yield null.
     */
    private val mMenuLogButton by lazy { findViewById<AppCompatTextView>(R.id.menu_live_feed_button) }
    private val mMenuExplorerButton by lazy { findViewById<AppCompatTextView>(R.id.menu_explorer_button) }
    private val mMenuNetworkingButton by lazy { findViewById<AppCompatTextView>(R.id.menu_networking_button) }
    private val mMenuPreferencesButton by lazy { findViewById<AppCompatTextView>(R.id.menu_preferences_button) }
    private val mMenuDbViewerButton by lazy { findViewById<AppCompatTextView>(R.id.menu_db_viewer_button) }
    private val mMenuExportButton by lazy { findViewById<AppCompatTextView>(R.id.menu_export_button) }
    private val mMenuRemoteDebugButton by lazy { findViewById<AppCompatTextView>(R.id.menu_remote_debug_button) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        // The title text comes from the app_name string resource, not from the layout.
        findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.app_name)
        // finish() removes this menu and returns to whichever screen started it.
        findViewById<AppCompatImageView>(R.id.back).setOnClickListener { this@MenuActivity.finish() }

        // Init list of menu buttons with actions for each one
        mMenuLogButton.apply {
            visibility = View.VISIBLE
            setOnClickListener(View.OnClickListener {
                // The menu is not finished here, so pressing back in the opened screen returns to
                // this menu.
                this@MenuActivity.startActivity(Intent(this@MenuActivity, LiveFeedActivity::class.java))
            })
        }
        mMenuExplorerButton.apply {
            visibility = View.VISIBLE
            setOnClickListener(View.OnClickListener {
                this@MenuActivity.startActivity(Intent(this@MenuActivity, ExplorerActivity::class.java))
            })
        }
        mMenuNetworkingButton.apply {
            visibility = View.VISIBLE
            setOnClickListener(View.OnClickListener {
                this@MenuActivity.startActivity(Intent(this@MenuActivity, NetworkingActivity::class.java))
            })
        }
        mMenuPreferencesButton.apply {
            // GONE removes the button from the layout. Because its listener is still set, changing
            // this to VISIBLE alone would make the entry work again.
            visibility = View.GONE
            setOnClickListener(View.OnClickListener {
                this@MenuActivity.startActivity(Intent(this@MenuActivity, PreferenceEditorActivity::class.java))
            })
        }
        mMenuDbViewerButton.apply {
            visibility = View.VISIBLE
            setOnClickListener(View.OnClickListener {
                this@MenuActivity.startActivity(Intent(this@MenuActivity, DatabaseViewerActivity::class.java))
            })
        }
        mMenuExportButton.apply {
            visibility = View.VISIBLE
            setOnClickListener(View.OnClickListener {
                this@MenuActivity.startActivity(Intent(this@MenuActivity, ExceptionHandlerActivity::class.java))
            })
        }
        mMenuRemoteDebugButton.apply {
            // Every button's visibility is set here on each creation, so these values override
            // whatever visibility the layout file declares.
            visibility = View.VISIBLE
            setOnClickListener(View.OnClickListener {
                this@MenuActivity.startActivity(Intent(this@MenuActivity, RemoteDebugActivity::class.java))
            })
        }

    }
}
