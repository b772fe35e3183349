/*
 * Supplies the fixed pages of the tutorial pager. Every page inflates the same layout, and the
 * holder's bind fills in title, text and image by position. The title is tinted with the company's
 * primary color.
 */
package hu.peltafen.tablogworker.view.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.databinding.PageTutorialBinding
import hu.peltafen.tablogworker.model.helper.CompanyHelper

class TutorialAdapter(private val activity: TutorialActivity) : RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder>() {

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself.
        val binding = DataBindingUtil.inflate<PageTutorialBinding>(inflater, R.layout.page_tutorial, parent, false)
        return TutorialViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Must match the positions handled in bind (0 to 2); any other position would keep
        // whatever text and image the recycled view last held.
        return 3
    }

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        // The position argument is not used; bind reads the holder's adapterPosition instead.
        holder.bind()
    }

    inner class TutorialViewHolder(private val binding: PageTutorialBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Set on every bind because recycled holders are reused across pages.
            binding.title.setTextColor(CompanyHelper.getPrimaryColor())
            when(adapterPosition) {
                0 -> {
                    binding.title.text = activity.resources.getString(R.string.tutorial_page_1_title)
                    binding.subtitle.text = activity.resources.getString(R.string.tutorial_page_1_text)
                    binding.image.setImageResource(R.drawable.tutorial_1)
                }
                1 -> {
                    binding.title.text = activity.resources.getString(R.string.tutorial_page_2_title)
                    binding.subtitle.text = activity.resources.getString(R.string.tutorial_page_2_text)
                    binding.image.setImageResource(R.drawable.tutorial_3)
                }
                2 -> {
                    binding.title.text = activity.resources.getString(R.string.tutorial_page_3_title)
                    binding.subtitle.text = activity.resources.getString(R.string.tutorial_page_3_text)
                    binding.image.setImageResource(R.drawable.tutorial_2)
                }
            }
        }

    }

}
