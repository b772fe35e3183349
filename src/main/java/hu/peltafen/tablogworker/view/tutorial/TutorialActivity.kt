/*
 * The activity shows a ViewPager2 filled by TutorialAdapter and binds TutorialViewModel to the
 * layout. The view model reports button presses back through onAction as a TutorialAction, and the
 * activity moves the pager or finishes from there. A page-change callback hides the previous
 * button on the first page, whether that page was reached by button or by swipe.
 */
package hu.peltafen.tablogworker.view.tutorial

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.databinding.ActivityTutorialBinding
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.view.tutorial.TutorialViewModel.TutorialAction

/**
 * The app's tutorial (from the main screen's camera hint): three pages, stepped with the
 * previous and next buttons or by swiping; next on the last page and back close it.
 */
class TutorialActivity : BaseActivity(), TutorialViewModel.ITutorialCallback {

    lateinit var binding: ActivityTutorialBinding

    /**
     * Created lazily with this activity as its callback, on first access when onCreate binds it to
     * the layout.
     */
    val viewModel: TutorialViewModel by lazy { TutorialViewModel(this) }

    private val adapter: TutorialAdapter by lazy { TutorialAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)
        binding.vm = viewModel
        initLayout()
    }

    override fun initLayout() {
        binding.tutorialPager.adapter = adapter
        binding.tutorialPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Nothing comes before the first page.
                binding.previousAction.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            }
        })
        // Hidden from the start as well, so the button matches page 0 before any page-selected
        // callback has run.
        binding.previousAction.visibility = View.INVISIBLE
    }

    override fun updateLayout() {
        // Rebinds every page.
        adapter.notifyDataSetChanged()
    }

    override fun onAction(action: Any, data: Any?) {
        // Read at the moment of the action, so a swipe made beforehand counts.
        val page = binding.tutorialPager.currentItem
        when (action) {
            TutorialAction.BACK -> finish()
            TutorialAction.PREVIOUS -> if (page > 0) binding.tutorialPager.currentItem = page - 1
            // With three pages, from page 1 this moves to page 2; on page 2 the check 2 < 2 fails
            // and the activity finishes.
            TutorialAction.NEXT -> if (page < adapter.itemCount - 1) binding.tutorialPager.currentItem = page + 1 else finish()
        }
    }

    /**
     * Errors are ignored here.
     */
    override fun onError(error: Error) {}
}
