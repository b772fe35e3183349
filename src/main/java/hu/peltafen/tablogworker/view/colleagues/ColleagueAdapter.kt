/*
 * Shows a list of colleagues in a RecyclerView, with each one's name, position, a tinted state
 * icon and a profile picture loaded with Picasso. The adapter keeps its own copy of the list.
 * reload diffs the incoming list against that copy through ColleagueDiffCallback before replacing
 * its contents, while updateState changes one item's status in place. In selector mode, tapping a
 * row adds it to or removes it from the public selected list, and the detail menu is hidden.
 * Outside that mode, the menu opens a colleague detail dialog. bind reads both the mode and the
 * selected list on each call, so both survive rebinding.
 */
package hu.peltafen.tablogworker.view.colleagues

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.databinding.ItemColleagueBinding
import hu.peltafen.tablogworker.dialog.DialogFactory
import hu.peltafen.tablogworker.model.data.Colleague
import hu.peltafen.tablogworker.model.data.ColleagueState
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.helper.CompanyHelper

class ColleagueAdapter(private val activity: ColleaguesActivity) : RecyclerView.Adapter<ColleagueAdapter.ColleagueViewHolder>() {

    /**
     * The adapter's own copy of the colleagues on screen; reload refills this same list object
     * rather than replacing it.
     */
    private val items = arrayListOf<Colleague>()

    /**
     * Pixel size that downloaded profile images are resized to; lazy, so resources are read on the
     * first bind.
     */
    private val profileImageSize by lazy {
        activity.resources.getDimensionPixelSize(R.dimen.colleagues_list_image_size)
    }

    /**
     * When true, row taps toggle selection and the more menu is hidden.
     */
    private var selectorMode = false
    /**
     * Colleagues picked in selector mode; it is checked with contains and remove, so it depends on
     * how Colleague defines equality.
     */
    val selected = arrayListOf<Colleague>()
    /**
     * Visibility given to each row's state icon in bind; a change reaches only rows bound
     * afterwards, for example after forceReload.
     */
    var stateVisibility = View.VISIBLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColleagueViewHolder {
        val binding = DataBindingUtil.inflate<ItemColleagueBinding>(
                LayoutInflater.from(activity),
                R.layout.item_colleague,
                parent,
                false
        )
        return ColleagueViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The colleague id serves as the item id, which RecyclerView uses only when stable ids are
     * enabled.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    override fun onBindViewHolder(holder: ColleagueViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun reload(colleagues: ArrayList<Colleague>) {
        // The diff must run before items is cleared, because the callback's old list is this same
        // items instance.
        val diffResult =
                DiffUtil.calculateDiff(ColleagueDiffCallback(items, colleagues))
        items.clear()
        items.addAll(colleagues)
        // Sends the computed inserts, removals and moves, so only the affected rows rebind.
        diffResult.dispatchUpdatesTo(this)
    }

    fun forceReload() {
        // Rebinds every row, for changes the diff cannot detect, such as a new stateVisibility.
        notifyDataSetChanged()
    }

    fun toggleSelectorMode(state: Boolean) {
        selectorMode = state
        // All rows must rebind so the more menu and the tap behaviour match the new mode; selected
        // is left unchanged.
        notifyDataSetChanged()
    }

    fun updateState(colleagueState: ColleagueState) {
        // Finds the item by id; with no match, colleague is null, indexOf gives -1, and nothing is
        // changed or notified.
        val colleague = items.firstOrNull { it.id == colleagueState.id }
        val index = items.indexOf(colleague)
        // Changes the stored Colleague object itself, so a later reload diffs against the new
        // status.
        colleague?.status = colleagueState.status
        if (index != -1) {
            // The colleague is passed as a payload, but onBindViewHolder ignores payloads, so the
            // full bind runs again.
            notifyItemChanged(index, colleague)
        }
    }

    inner class ColleagueViewHolder(val binding: ItemColleagueBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(colleague: Colleague) {
            // The primary colour shows behind the profile image while it loads or when it is the
            // placeholder.
            val pColor = CompanyHelper.getPrimaryColor()
            // Round the image once its width is known
            binding.userImage.post {
                // Half the measured width makes a square view round, for example a width of 96 px
                // gives a radius of 48.
                val cornerRadius = binding.userImage.width.toFloat() / 2
                binding.userImage.radius = cornerRadius
            }
            binding.colleagueName.text = "${colleague.firstName} ${colleague.lastName}"
            binding.colleaguePosition.text = colleague.position ?: ""
            binding.colleagueState.visibility = stateVisibility
            // Views are recycled, so an earlier tint must be cleared; a null status, or one
            // matching none of the codes below, leaves the icon untinted.
            binding.colleagueState.clearColorFilter()
            colleague.status?.let { status ->
                if (status == WorkState.CHECKED_IN.code) {
                    binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueActive))
                } else if (status == WorkState.CHECKED_IN_MANUALLY.code) {
                    binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueActiveHome))
                } else if (status == WorkState.CHECKED_OUT.code) {
                    binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueInactive))
                } else if (status == WorkState.ON_BREAK.code) {
                    binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueOnBreak))
                } else if (status == WorkState.ABSENCE.code) {
                    binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueAbsence))
                } else if (status == WorkState.BUSY.code) {
                    binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueBusy))
                }else if (status == WorkState.CLOSED.code) {
                    binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueClosed))
                }
            }
            binding.profileImage.setBackgroundColor(pColor)
            // Cancels any load still aimed at this recycled view, so an older colleague's image
            // cannot land in this row.
            Picasso.get().cancelRequest(binding.profileImage)
            // A download is attempted only when the token is a non-empty String and the colleague
            // has a filename; every other case shows the placeholder drawable.
            val token = DbHandler.get().getToken()
            if (token is String) {
                if (token.isNotEmpty()) {
                    if (!colleague.filename.isNullOrEmpty()) {
                        // Clears the previous picture so only the background colour shows until
                        // the download finishes.
                        binding.profileImage.setImageResource(0)
                        val url =
                                "https://api.example/api/2.0.0/users/profile/${colleague.filename}?token=$token"
                        // Loads a square of profileImageSize with a centre crop; if the load
                        // fails, the placeholder drawable is shown instead.
                        Picasso.get()
                                .load(url)
                                .resize(profileImageSize, profileImageSize)
                                .centerCrop()
                                .into(binding.profileImage, object : Callback {
                                    override fun onSuccess() {}
                                    override fun onError(e: Exception) {
                                        binding.profileImage.setImageResource(R.drawable.ic_artboard)
                                    }
                                })
                    } else {
                        binding.profileImage.setImageResource(R.drawable.ic_artboard)
                    }
                } else {
                    binding.profileImage.setImageResource(R.drawable.ic_artboard)
                }
            } else {
                binding.profileImage.setImageResource(R.drawable.ic_artboard)
            }
            // Hiding the menu in selector mode means the detail dialog can be opened only outside
            // that mode.
            if (selectorMode) {
                binding.moreMenu.visibility = View.GONE
            } else {
                binding.moreMenu.visibility = View.VISIBLE
            }
            binding.moreMenu.setOnClickListener {
                DialogFactory.createColleagueDetailDialog(activity, colleague).show()
            }
            // The background is set from selected on every bind, so a recycled row cannot keep an
            // old highlight.
            if (selected.contains(colleague)) {
                binding.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorColleagueSelected))
            } else {
                binding.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorText2))
            }
            // Outside selector mode a tap does nothing. In selector mode it toggles selection and
            // recolours only this row, without notifying the adapter.
            binding.container.setOnClickListener {
                if (selectorMode) {
                    if (selected.contains(colleague)) {
                        selected.remove(colleague)
                        binding.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorText2))
                    } else {
                        selected.add(colleague)
                        binding.container.setBackgroundColor(
                                ContextCompat.getColor(
                                        activity,
                                        R.color.colorColleagueSelected
                                )
                        )
                    }
                }
            }
        }
    }
}
