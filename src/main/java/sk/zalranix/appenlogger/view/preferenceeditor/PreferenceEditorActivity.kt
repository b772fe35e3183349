/*
 * Lists every entry of the app's default SharedPreferences through PreferenceAdapter. The layout
 * and adapter are wired up once in onCreate. The list is reloaded in onStart each time the screen
 * becomes visible, so values changed elsewhere show up when the user returns. The adapter diffs
 * each reload against the rows already shown.
 */
package sk.zalranix.appenlogger.view.preferenceeditor

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sk.zalranix.appenlogger.R

class PreferenceEditorActivity : AppCompatActivity() {

    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance
     * survives configuration changes.
     */
    val viewModel: PreferenceEditorViewModel by lazy {
        ViewModelProvider(this).get(PreferenceEditorViewModel::class.java)
    }
    private val adapter: PreferenceAdapter by lazy { PreferenceAdapter(this) }
    private val handler: Handler by lazy { Handler(mainLooper) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_preference_editor)

        findViewById<AppCompatImageView>(R.id.toolbar_back_action).setOnClickListener { onBackPressed() }

        // The same RecyclerView is looked up for each property. Turning off padding and outline
        // clipping lets rows draw into the padded edge while scrolling.
        findViewById<RecyclerView>(R.id.preference_editor_recyclerview).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.preference_editor_recyclerview).adapter = adapter
        findViewById<RecyclerView>(R.id.preference_editor_recyclerview).clipToPadding = false
        findViewById<RecyclerView>(R.id.preference_editor_recyclerview).clipToOutline = false
    }

    override fun onStart() {
        super.onStart()
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        // When there are no preferences, an empty list is still passed to load so the diff removes
        // any rows left from an earlier visit instead of leaving them stale.
        if (!pref.all.isNullOrEmpty()) {
            // toList() may return a non-ArrayList list, so copy it
            val allPref = ArrayList(pref.all.toList())
            adapter.load(allPref)
        } else {
            adapter.load(ArrayList<Pair<String, Any?>>())
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

}
