/*
 * Builds two detail dialogs, one for a colleague and one for a guest, and fills each from its
 * model object. The colleague dialog stays live: it registers a local broadcast receiver that
 * swaps in the matching updated colleague and redraws its state. While that colleague is on break,
 * a main-thread Handler reposts a runnable each second to show the remaining time. Both dialogs
 * set starting values for the overlay and panel, call showOverlay, route every close through
 * hideOverlay, and return the Dialog to the caller. In the colleague dialog, the dismiss listener
 * stops the countdown and unregisters the receiver.
 */
package hu.peltafen.tablogworker.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.DialogColleagueDetailBinding
import hu.peltafen.tablogworker.databinding.DialogGuestDetailBinding
import hu.peltafen.tablogworker.model.data.Colleague
import hu.peltafen.tablogworker.model.data.Guest
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Keeps no fields of its own; each call builds a fresh binding, handler and receiver, so two open
 * dialogs never share countdown or update state.
 */
object DialogFactory: DialogBaseFactory() {
    /**
     * Builds the colleague dialog: name, position, status text and tint, profile picture, and
     * email, SMS and call actions. The returned dialog keeps tracking status updates until it is
     * dismissed.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun createColleagueDetailDialog(activity: BaseActivity, colleague: Colleague): Dialog {
        val manager = LocalBroadcastManager.getInstance(activity)
        // A var because the update receiver replaces it. The runnable and click listeners read it
        // when they run, not when they are created, so they always use the latest colleague.
        var mColleague = colleague

        // Bound to the activity's main looper so the countdown runnable can write to views
        // directly.
        val handler = Handler(activity.mainLooper)

        val binding = DialogColleagueDetailBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // With cancel disabled, back and outside taps do not close the dialog; closing goes
        // through the overlay or close-image handlers below.
        dialog.setCancelable(false)

        // Refreshes the remaining break time every second
        val counterRunnable = object: Runnable{
            @SuppressLint("SetTextI18n")
            override fun run() {
                // A null break end counts as 0, so nothing is written. Once the end time passes,
                // the label keeps its last text while the runnable keeps ticking.
                if ((mColleague.breakEnds ?: 0) > System.currentTimeMillis()) {
                    runCatching { mColleague.breakEnds!! }.onSuccess { end ->
                        val timeUntilEnd = end - System.currentTimeMillis()
                        val timeUntil = TimeUtils.toReadableTime(timeUntilEnd)
                        val onBreakLabel = activity.resources.getString(R.string.colleague_state_on_break_label)
                        // The triple fills {h}, {m} and {s} in that order. For example, (0,0,42)
                        // shows seconds only, (0,5,30) shows minutes and seconds because the
                        // minutes are at most 10, (0,25,10) shows minutes only, and (1,5,0) shows
                        // hours and minutes.
                        if(timeUntil.first == 0L && timeUntil.second == 0L){
                            binding.infoLabel.text = onBreakLabel + " \n" + activity.resources.getString(R.string.readable_time_second_label)
                                .replace("{s}", timeUntil.third.toString())
                        }else if(timeUntil.first == 0L && timeUntil.second <= 10L){
                            binding.infoLabel.text = onBreakLabel + " \n" + activity.resources.getString(R.string.readable_time_minute_second_label)
                                .replace("{m}", timeUntil.second.toString())
                                .replace("{s}", timeUntil.third.toString())
                        }else if(timeUntil.first == 0L){
                            binding.infoLabel.text = onBreakLabel + " \n" + activity.resources.getString(R.string.readable_time_minute_label)
                                .replace("{m}", timeUntil.second.toString())
                        }else{
                            binding.infoLabel.text = onBreakLabel + " \n" + activity.resources.getString(R.string.readable_time_hour_minute_label)
                                .replace("{h}", timeUntil.first.toString())
                                .replace("{m}", timeUntil.second.toString())
                        }
                    }
                }
                // Reposts itself every second, even after the break is over. It stops only through
                // removeCallbacks, either on dismiss or when a status update arrives.
                handler.postDelayed(this, 1000)
            }
        }

        // Picks up the updated colleague from the broadcast list and refreshes the state
        val updateReceiver = object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                activity.runOnUiThread {
                    // Any missing piece throws inside runCatching and the broadcast is silently
                    // ignored. That covers a null intent, bundle or list, or no colleague with
                    // this id (first throws). The dialog then keeps its previous state.
                    mColleague.runCatching {
                        intent!!.getBundleExtra("colleagues")!!.getParcelableArrayList<Colleague>("colleagues")!!
                            .first { it.id == mColleague.id }
                    }.onSuccess {
                        mColleague = it
                        // Stops the countdown before redrawing, so leaving ON_BREAK halts the
                        // timer. A status matching no branch below keeps the old label and tint
                        // with the timer stopped.
                        handler.removeCallbacks(counterRunnable)
                        when(mColleague.status) {
                            WorkState.CHECKED_IN.code -> {
                                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_in_label)
                                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueActive))
                            }
                            WorkState.CHECKED_IN_MANUALLY.code -> {
                                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_in_manually_label)
                                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueActiveHome))
                            }
                            WorkState.CHECKED_OUT.code -> {
                                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_out_label)
                                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueInactive))
                            }
                            WorkState.ON_BREAK.code -> {
                                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_on_break_label)
                                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueOnBreak))

                                // Removing again before posting guarantees exactly one
                                // self-reposting chain, even if several ON_BREAK updates arrive.
                                runCatching { handler.removeCallbacks(counterRunnable) }
                                handler.post(counterRunnable)
                            }
                            WorkState.ABSENCE.code -> {
                                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_absence_label)
                                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueAbsence))
                                // The end date appears only when awayTo is set and still in the
                                // future; otherwise the generic absence label stays.
                                if ((mColleague.awayTo ?: 0) > System.currentTimeMillis()) {
                                    runCatching { mColleague.awayTo!! }.onSuccess { end ->
                                        val absenceUntilLabel = activity.resources.getString(R.string.colleague_state_absence_until_label)
                                        // Formats with the device's localized date pattern, so the
                                        // date follows the user's locale settings.
                                        binding.infoLabel.text = absenceUntilLabel + " \n" + SimpleDateFormat((android.text.format.DateFormat.getDateFormat(activity) as SimpleDateFormat).toLocalizedPattern()).format(Date(end))
                                    }
                                }
                            }
                            WorkState.BUSY.code -> {
                                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_busy_label)
                                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueBusy))
                            }
                            WorkState.CLOSED.code -> {
                                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_closed_label)
                                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueClosed))
                            }
                        }
                    }
                }
            }
        }
        // Registered as soon as the dialog is built, not when it is shown. It stays registered
        // until the dismiss listener below removes it.
        manager.registerReceiver(updateReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUE_DIALOG"))

        // Starting values handed to showOverlay: overlay fully transparent and panel pushed 10000
        // px down.
        binding.dialogOverlay.alpha = 0f;
        binding.subContainer.translationY = 10000f;

        binding.userNameLabel.text = "${mColleague.firstName} ${mColleague.lastName}"
        binding.userPositionLabel.text = "${mColleague.position}"


        // Dismissal is the only place where the countdown and the receiver are torn down.
        dialog.setOnDismissListener {
            handler.removeCallbacks(counterRunnable)
            manager.unregisterReceiver(updateReceiver)
        }

        // Initial render; it must stay in step with the receiver's branches above. For an
        // unmatched status, the label keeps its layout text and no tint is set.
        when(mColleague.status) {
            WorkState.CHECKED_IN.code -> {
                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_in_label)
                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueActive))
            }
            WorkState.CHECKED_IN_MANUALLY.code -> {
                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_in_manually_label)
                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueActiveHome))
            }
            WorkState.CHECKED_OUT.code -> {
                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_out_label)
                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueInactive))
            }
            WorkState.ON_BREAK.code -> {
                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_on_break_label)
                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueOnBreak))

                // Posting without delay draws the first countdown text immediately, replacing the
                // plain on-break label on the first tick.
                handler.post(counterRunnable)
            }
            WorkState.ABSENCE.code -> {
                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_absence_label)
                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueAbsence))
                if ((mColleague.awayTo ?: 0) > System.currentTimeMillis()) {
                    runCatching { mColleague.awayTo!! }.onSuccess { end ->
                        val absenceUntilLabel = activity.resources.getString(R.string.colleague_state_absence_until_label)
                        binding.infoLabel.text = absenceUntilLabel + " \n" + SimpleDateFormat((android.text.format.DateFormat.getDateFormat(activity) as SimpleDateFormat).toLocalizedPattern()).format(Date(end))
                    }
                }
            }
            WorkState.BUSY.code -> {
                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_busy_label)
                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueBusy))
            }
            WorkState.CLOSED.code -> {
                binding.infoLabel.text = activity.resources.getString(R.string.colleague_state_closed_label)
                binding.colleagueState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueClosed))
            }
        }

        val primaryColor = CompanyHelper.getPrimaryColor()
        binding.profileImage.setBackgroundColor(primaryColor)

        val profileImageSize = activity.resources.getDimensionPixelSize(R.dimen.colleague_image_size)

        // A remote picture is attempted only when a non-empty String token is stored; in every
        // other case the placeholder drawable is shown.
        val token = DbHandler.get().token
        if(token is String && token.isNotEmpty()){
            if(mColleague.filename.isNullOrEmpty()){
                binding.profileImage.setImageResource(R.drawable.ic_artboard)
            }else{
                // Clears the previous image so nothing stale shows while Picasso loads.
                binding.profileImage.setImageResource(0)
                // Loads into a square of the colleague_image_size dimension, center-cropped, with
                // the token as a query parameter. On a load error the placeholder replaces the
                // blank view.
                Picasso.get()
                    .load("https://profiles.example/api/2.0.0/users/profile/${mColleague.filename}?token=${token}")
                    .resize(profileImageSize, profileImageSize)
                    .centerCrop()
                    .into(binding.profileImage, object : Callback {
                        override fun onSuccess() {}

                        override fun onError(e: Exception) {
                            binding.profileImage.setImageResource(R.drawable.ic_artboard)
                        }
                    })
            }
        }else{
            binding.profileImage.setImageResource(R.drawable.ic_artboard)
        }

        // Without an address the action is dimmed to 0.2 and gets no click listener, so tapping it
        // does nothing.
        if(!mColleague.email.isNullOrEmpty()) {
            binding.emailAction.alpha = 1f
            binding.emailAction.setOnClickListener {
                // SENDTO with a bare mailto: URI limits handlers to mail apps. The recipient goes
                // in as a one-element EXTRA_EMAIL array.
                val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                email.putExtra(Intent.EXTRA_EMAIL, arrayOf(mColleague.email))
                activity.startActivity(Intent.createChooser(email, activity.resources.getString(R.string.send_email_label)))
            }
        }else{
            binding.emailAction.alpha = 0.2f
        }

        // The SMS and call actions both depend on the same phone number, so they are enabled or
        // dimmed together.
        if(!mColleague.phoneNumber.isNullOrEmpty()) {
            binding.messageAction.alpha = 1f
            binding.messageAction.setOnClickListener {
                // fromParts encodes the number as the scheme-specific part of an sms: URI.
                val sms = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", mColleague.phoneNumber, null))
                activity.startActivity(sms)
            }
        }else{
            binding.messageAction.alpha = 0.2f
        }

        if(!mColleague.phoneNumber.isNullOrEmpty()) {
            binding.phoneAction.alpha = 1f
            binding.phoneAction.setOnClickListener {
                // DIAL opens the dialer with the number filled in rather than placing the call.
                val phone = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mColleague.phoneNumber))
                activity.startActivity(phone)
            }
        }else{
            binding.phoneAction.alpha = 0.2f
        }

        // Both close paths pass no callback and the NEGATIVE action.
        binding.dialogOverlay.setOnClickListener {
            hideOverlay(dialog, binding.dialogOverlay, binding.subContainer, null, GeneralDialogs.DialogAction.NEGATIVE)
        }

        binding.closeImage.setOnClickListener {
            hideOverlay(dialog, binding.dialogOverlay, binding.subContainer, null, GeneralDialogs.DialogAction.NEGATIVE)
        }

        showOverlay(binding.dialogOverlay, binding.subContainer)

        return dialog
    }

    /**
     * Builds the guest dialog: name, represented company, arrival tint, first parking reservation,
     * and an email action. The parking action is the only path that passes the caller's callback
     * to hideOverlay.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun createGuestDetailDialog(activity: BaseActivity, guest: Guest, callback: IBaseCallback): Dialog {
        val manager = LocalBroadcastManager.getInstance(activity)
        var mGuest = guest

        val handler = Handler(activity.mainLooper)

        val primaryColor = CompanyHelper.getPrimaryColor()
        val secondaryColor = CompanyHelper.getSecondaryColor()

        val binding = DialogGuestDetailBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // As in the colleague dialog, closing happens only through the handlers that call
        // hideOverlay.
        dialog.setCancelable(false)

        binding.dialogOverlay.alpha = 0f;
        binding.subContainer.translationY = 10000f;

        binding.userNameLabel.text = "${mGuest.firstName} ${mGuest.lastName}"
        binding.userPositionLabel.text = "${mGuest.representedCompany}"


        // Green-style active tint for an arrived guest, the inactive tint otherwise, reusing the
        // colleague colors.
        if(mGuest.arrived) {
            binding.guestState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueActive))
        }else{
            binding.guestState.setColorFilter(ContextCompat.getColor(activity, R.color.colorColleagueInactive))
        }

        // A null or empty reservation list shows the parking icon untinted and clears the info
        // text.
        if(mGuest.reservations.isNullOrEmpty()){
            binding.parkingActionIcon.clearColorFilter()
            binding.parkingActionIcon.background.clearColorFilter()

            binding.infoLabel.text = ""
        }else{
            // With reservations, the icon turns white and its background is tinted with the
            // company primary color. SRC_IN keeps the background's shape and replaces its color.
            binding.parkingActionIcon.setColorFilter(android.graphics.Color.WHITE)
            binding.parkingActionIcon.background.colorFilter = PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_IN)

            // Only the first reservation's parking place is shown, even when the guest has
            // several.
            val info = "${activity.resources.getString(R.string.parking_guest_parking_slot_label)} ${mGuest.reservations!!.first().parkingPlace}"
            binding.infoLabel.text = info
        }

        if(!mGuest.email.isNullOrEmpty()) {
            binding.emailAction.alpha = 1f
            binding.emailAction.setOnClickListener {
                val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                email.putExtra(Intent.EXTRA_EMAIL, arrayOf(mGuest.email))
                activity.startActivity(Intent.createChooser(email, activity.resources.getString(R.string.send_email_label)))
            }
        }else{
            binding.emailAction.alpha = 0.2f
        }

        // Passes the caller's callback with POSITIVE whether or not the guest has a reservation.
        binding.parkingAction.setOnClickListener {
            hideOverlay(dialog, binding.dialogOverlay, binding.subContainer, callback, GeneralDialogs.DialogAction.POSITIVE)
        }


        // Overlay and close taps pass a null callback with NEGATIVE, so the callback is handed
        // only to the parking path.
        binding.dialogOverlay.setOnClickListener {
            hideOverlay(dialog, binding.dialogOverlay, binding.subContainer, null, GeneralDialogs.DialogAction.NEGATIVE)
        }

        binding.closeImage.setOnClickListener {
            hideOverlay(dialog, binding.dialogOverlay, binding.subContainer, null, GeneralDialogs.DialogAction.NEGATIVE)
        }

        // Called last, after every view has its content and listeners, so the panel has its final
        // content whenever showOverlay runs.
        showOverlay(binding.dialogOverlay, binding.subContainer)

        return dialog
    }

}
