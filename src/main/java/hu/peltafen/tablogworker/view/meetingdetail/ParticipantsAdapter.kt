/*
 * Shows a meeting's mixed participant list, in which colleagues, guests and attendees sit in one
 * untyped list and each gets its own row layout and view holder. getItemViewType maps the runtime
 * class of each item to a layout resource id, and onCreateViewHolder uses that same id both to
 * inflate the row and to pick the holder class. onBindViewHolder then casts the item at that
 * position and hands it to the matching holder. The items list is replaced only through reload,
 * while updateState patches one colleague in place, and the guest dialog reports back to the
 * activity through callback.
 */
package hu.peltafen.tablogworker.view.meetingdetail

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.PlaceholderViewHolder
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ItemAttendeeBinding
import hu.peltafen.tablogworker.databinding.ItemColleagueBinding
import hu.peltafen.tablogworker.databinding.ItemGuestBinding
import hu.peltafen.tablogworker.databinding.ItemNoBinding
import hu.peltafen.tablogworker.dialog.DialogFactory
import hu.peltafen.tablogworker.model.data.Attendee
import hu.peltafen.tablogworker.model.data.Colleague
import hu.peltafen.tablogworker.model.data.ColleagueState
import hu.peltafen.tablogworker.model.data.Guest
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs

class ParticipantsAdapter(private val activity: MeetingDetailActivity, internal val callback : IBaseCallback)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds Colleague, Guest and Attendee objects side by side; anything else gets the empty
     * placeholder row and an id of 0.
     */
    private val items = ArrayList<Any>()

    /**
     * viewType is always a layout id from getItemViewType, so it is passed straight to inflate;
     * any id other than the three known rows inflates the placeholder binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_attendee -> {

                val binding = DataBindingUtil.inflate<ItemAttendeeBinding>(LayoutInflater.from(activity), viewType, parent, false)

                AttendeeViewHolder(binding)
            }
            R.layout.item_colleague -> {

                val binding = DataBindingUtil.inflate<ItemColleagueBinding>(LayoutInflater.from(activity), viewType, parent, false)

                ColleagueViewHolder(binding)
            }
            R.layout.item_guest -> {

                val binding = DataBindingUtil.inflate<ItemGuestBinding>(LayoutInflater.from(activity), viewType, parent, false)

                GuestViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemNoBinding>(LayoutInflater.from(activity), viewType, parent, false)
                PlaceholderViewHolder(binding)
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The placeholder holder matches no branch and is left unbound; each cast is safe only because
     * the holder type was chosen from the same item's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ColleagueViewHolder -> {
                val colleague = items[position] as Colleague
                holder.bind(colleague)
            }
            is AttendeeViewHolder -> {
                val attendee = items[position] as Attendee
                holder.bind(attendee)
            }
            is GuestViewHolder -> {
                val guest = items[position] as Guest
                holder.bind(guest)
            }
        }
    }

    /**
     * Checks run in order, so an item matching more than one type gets the first listed row
     * (Colleague, then Guest, then Attendee).
     */
    override fun getItemViewType(position: Int) = when {
        items[position] is Colleague -> {
            R.layout.item_colleague
        }
        items[position] is Guest -> {
            R.layout.item_guest
        }
        items[position] is Attendee -> {
            R.layout.item_attendee
        }
        else -> R.layout.item_no
    }


    /**
     * Ids come from each model's own id field, so a colleague and a guest with equal ids give the
     * same value here.
     */
    override fun getItemId(position: Int): Long {
        return when {
            items[position] is Colleague -> {
                (items[position] as Colleague).id
            }
            items[position] is Guest -> {
                (items[position] as Guest).id
            }
            items[position] is Attendee -> {
                (items[position] as Attendee).id
            }
            else -> {
                0
            }
        }
    }


    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not show until reload is called again; a full data change is signalled because any row
     * may differ.
     */
    fun reload(list: ArrayList<Any>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Finds the first colleague with the same id, stores the new status on that object and
     * refreshes only its row; an unknown id changes nothing. With no payload handling in
     * onBindViewHolder, the row is fully rebound.
     */
    fun updateState(colleagueState: ColleagueState) {
        val matchingColleague = items.firstOrNull { it is Colleague && it.id == colleagueState.id } as? Colleague
        matchingColleague?.let { colleague ->
            val index = items.indexOf(colleague)
            colleague.status = colleagueState.status
            if (index != -1) {
                notifyItemChanged(index, colleague)
            }
        }
    }

    /**
     * Redraws every row without touching items, so bind rereads states and the token from
     * DbHandler.
     */
    fun forceReload() {
        notifyDataSetChanged()
    }

    inner class ColleagueViewHolder(private val binding: ItemColleagueBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(colleague: Colleague) {

            val pColor = CompanyHelper.getPrimaryColor()
            CompanyHelper.getSecondaryColor()

            // Width is known only after layout, so the radius is set in a post; a 96 px wide image
            // gets radius 48, half the width, which makes it round.
            binding.userImage.post {
                val radius = binding.userImage.width / 2f
                binding.userImage.setRadius(radius)
            }


            binding.colleagueName.text = colleague.firstName + " " + colleague.lastName
            binding.colleaguePosition.text = colleague.position ?: ""

            // The dot colour comes from the state stored in DbHandler for this id, not from
            // colleague.status. A code matching none of these branches leaves whatever filter a
            // recycled view already had.
            when (DbHandler.get().getColleagueState(colleague.id)) {
                WorkState.CHECKED_IN.code -> binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueActive))
                WorkState.CHECKED_IN_MANUALLY.code -> binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueActiveHome))
                WorkState.CHECKED_OUT.code -> binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueInactive))
                WorkState.ON_BREAK.code -> binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueOnBreak))
                WorkState.ABSENCE.code -> binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueAbsence))
                WorkState.BUSY.code -> binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueBusy))
                WorkState.CLOSED.code -> binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueClosed))
            }

            binding.profileImage.setBackgroundColor(pColor)

            binding.userImage.visibility = VISIBLE

            // The remote photo is loaded only when a non-empty token and a file name both exist;
            // otherwise the default drawable is shown.
            val token = DbHandler.get().getToken()

            if (token is String && token.isNotEmpty() && !colleague.filename.isNullOrEmpty()) {
                // Clears the previous picture so a recycled row does not show another colleague's
                // photo while the new one loads.
                binding.profileImage.setImageResource(0)

                // The token goes in the query string of the profile image request.
                val url = "https://backend.example/api/2.0.0/users/profile/" + colleague.filename + "?token=" + token
                // Posted so the view's measured width is used to request a square image of that
                // size, cropped to the centre.
                binding.profileImage.post {
                    val size = binding.profileImage.width
                    Picasso.get()
                            .load(url)
                            .resize(size, size)
                            .centerCrop()
                            .into(binding.profileImage)
                }
            } else {
                binding.profileImage.setImageResource(R.drawable.ic_artboard)
            }

            // The dialog captures this colleague, so each rebind replaces the listener with one
            // for the current item.
            binding.moreMenu.setOnClickListener { view ->
                val dialog = DialogFactory.createColleagueDetailDialog(activity, colleague)
                dialog.show()
            }
        }
    }

    inner class GuestViewHolder(private val binding: ItemGuestBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(guest: Guest) {

            CompanyHelper.getPrimaryColor()
            CompanyHelper.getSecondaryColor()


            // The comment label is only shown when there is text to open.
            if (guest.comment.isNullOrEmpty()) {
                binding.commentLabel.visibility = GONE
            } else {
                binding.commentLabel.visibility = VISIBLE
            }

            // A first or last name that is null, empty or a single space makes the row fall back
            // to the email. Names "Ann" and " " show the email, or an empty line if the email is
            // also missing.
            if (guest.firstName.isNullOrEmpty() || guest.firstName == " " || guest.lastName.isNullOrEmpty() || guest.lastName == " ") {
                if (!guest.email.isNullOrEmpty()) {
                    binding.participantName.text = guest.email ?: ""
                } else {
                    binding.participantName.text = ""
                }
            } else {
                binding.participantName.text = guest.firstName + " " + guest.lastName
            }
            binding.participantDescription.text = guest.representedCompany ?: ""

            // Only two states are shown for guests: arrived uses the active colour, anything else
            // the inactive one.
            if (guest.arrived) binding.participantState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueActive))
            else binding.participantState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueInactive))

            binding.userImage.visibility = GONE

            // Only the POSITIVE action of the guest dialog is forwarded, as GUEST_PARKING with
            // this guest, to the callback given to the adapter; other actions are ignored.
            binding.moreMenu.setOnClickListener { view ->
                val dialog = DialogFactory.createGuestDetailDialog(activity, guest, object : IBaseCallback {
                    override fun onAction(action: Any, data: Any?) {
                        when (action) {
                            GeneralDialogs.DialogAction.POSITIVE -> {
                                callback.onAction(MeetingDetailViewModel.MeetingDetailAction.GUEST_PARKING, guest)
                            }
                        }
                    }
                })
                dialog.show()
            }
            // The click listener is only attached when a comment exists; without one the label is
            // hidden, so an older listener on a recycled view cannot be tapped.
            if (!guest.comment.isNullOrEmpty()){
                binding.commentLabel.setOnClickListener {
                    GeneralDialogs.createMessageDialog(activity, activity.resources.getString(R.string.meetings_participant_comment), guest.comment).show()
                }
            }
        }
    }

    inner class AttendeeViewHolder(private val binding: ItemAttendeeBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(attendee: Attendee) {

            CompanyHelper.getPrimaryColor()
            CompanyHelper.getSecondaryColor()

            // Attendee rows never show a comment or photo, and both are hidden explicitly because
            // the views may be recycled.
            binding.commentLabel.visibility = GONE
            binding.userImage.visibility = GONE

            // Status codes 0 to 4 each get their own calendar colour. Any other value, for example
            // 7, falls back to the colour used for 0.
            when (attendee.status) {
                0 -> binding.participantState.setColorFilter(ContextCompat.getColor(activity, R.color.colorCalendarAttendeeStatusNone))
                1 -> binding.participantState.setColorFilter(ContextCompat.getColor(activity, R.color.colorCalendarAttendeeStatusAccepted))
                2 -> binding.participantState.setColorFilter(ContextCompat.getColor(activity, R.color.colorCalendarAttendeeStatusDeclined))
                3 -> binding.participantState.setColorFilter(ContextCompat.getColor(activity, R.color.colorCalendarAttendeeStatusInvited))
                4 -> binding.participantState.setColorFilter(ContextCompat.getColor(activity, R.color.colorCalendarAttendeeStatusTentative))
                else -> binding.participantState.setColorFilter(ContextCompat.getColor(activity, R.color.colorCalendarAttendeeStatusNone))
            }

            // Empty or null values are written as "" so a recycled row never keeps the previous
            // attendee's text.
            if (!attendee.name.isNullOrEmpty()) {
                binding.participantName.text = attendee.name.toString()
            } else {
                binding.participantName.text = ""
            }

            if (!attendee.email.isNullOrEmpty()) {
                binding.participantDescription.text = attendee.email.toString()
            } else {
                binding.participantDescription.text = ""
            }
        }
    }

}
