/*
 * Builds the parking dialogs: booking a slot and cancelling a booking, each for the user and for a
 * guest, plus the click handlers behind their action buttons. Each builder gets the
 * activity-scoped ParkingViewModel, inflates a binding and tints its progress bars with
 * CompanyHelper.primaryColor. It then starts a query through observeOnce and hands the binding,
 * view model, date or reservation, dialog and callback to a listener object for the action button.
 * The on...Click methods send the reserve or cancel request and swap the button for a spinner
 * while it runs. On success they cancel the dialog and notify the callback; a success value that
 * is an Error becomes a toast through ErrorHandler.
 */
package hu.peltafen.tablogworker.view.dialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.work.OneTimeWorkRequest
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.DialogCreateParkingReservationBinding
import hu.peltafen.tablogworker.databinding.DialogDeleteParkingReservationBinding
import hu.peltafen.tablogworker.model.data.Guest
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.model.data.response.ParkingFreeSlotsResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.work.UserWork
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.util.observeOnce
import hu.peltafen.tablogworker.view.parking.ParkingViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own. Each dialog's state lives in local values captured by its observer
 * and listeners, so separate dialogs share only the view model that belongs to the activity.
 */
object DialogsParking {

    /**
     * Returns the dialog without showing it, so the caller must call show(). The date is always
     * tomorrow on the device calendar, and the callback may be null.
     */
    fun createParkingReservationDialog(activity: BaseActivity, callback: IBaseCallback? = null): Dialog {

        // With the activity as owner, the provider hands back the same ParkingViewModel to every
        // dialog built on that activity. The view model therefore lives as long as the activity,
        // not the dialog.
        val viewModel = ViewModelProvider(activity).get(ParkingViewModel::class.java)

        val binding = DialogCreateParkingReservationBinding.inflate(LayoutInflater.from(activity))

        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        // A transparent window background leaves the inflated layout as the only thing drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // The primary color tints both progress bars and later the reservation button, once a
        // positive slot count arrives.
        val primeColor = CompanyHelper.primaryColor
        val secondaryColor = CompanyHelper.secondaryColor

        // Calendar.add carries into month and year. Adding one day to the last day of a month
        // therefore gives the first day of the next month.
        val calendar = GregorianCalendar()
        calendar.add(Calendar.DATE, 1)

        // The pattern gives a dotted year.month.day string, with month and day padded to two
        // digits.
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

        // This one string is both shown in dateLabel and sent to the view model. Changing the
        // date pattern above changes what the server receives.
        val parkingDate = dateFormat.format(calendar.time)

        // INVISIBLE hides the count but keeps its space in the layout, unlike the GONE hint views.
        binding.noAvailableSlotsIcon.visibility = View.GONE
        binding.noAvailableSlotsLabel.visibility = View.GONE
        binding.parkingSlotLabel.visibility = View.INVISIBLE
        binding.parkingSlotProgress.visibility = View.GONE

        // These three tint lists cover determinate, secondary and indeterminate drawing. The bar
        // shows the company color whichever mode the layout uses.
        binding.reservationProgress.progressTintList = ColorStateList.valueOf(primeColor)
        binding.reservationProgress.secondaryProgressTintList = ColorStateList.valueOf(primeColor)
        binding.reservationProgress.indeterminateTintList = ColorStateList.valueOf(primeColor)
        binding.reservationProgress.visibility = View.GONE

        binding.parkingSlotProgress.progressTintList = ColorStateList.valueOf(primeColor)
        binding.parkingSlotProgress.secondaryProgressTintList = ColorStateList.valueOf(primeColor)
        binding.parkingSlotProgress.indeterminateTintList = ColorStateList.valueOf(primeColor)
        binding.parkingSlotProgress.visibility = View.VISIBLE

        // SRC_IN keeps the drawable's shape and alpha but replaces its color. The button looks
        // grey until a positive count repaints it.
        binding.reservationLabel.background.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(activity, R.color.grey),
                PorterDuff.Mode.SRC_IN
            )
        )

        binding.dateLabel.text = parkingDate

        // The lifecycle owner passed here is the activity, not the dialog.
        viewModel.parkingFreeSlots(parkingDate).observeOnce(activity) {

            // Three outcomes are possible. A thrown exception, an Error payload sent back as a
            // success value, or a ParkingFreeSlotsResponse. Any other payload leaves the label
            // INVISIBLE until the visibility update at the end of this observer reveals it.
            if (it.exceptionOrNull() == null) {

                // The success value is typed loosely, so the branches below pick the outcome with
                // is checks.
                val response = it.getOrNull()

                // A server Error shows a count of zero and the no-slots hint. In this dialog the
                // button keeps its enabled state and its grey tint.
                if (response is Error) {

                    binding.parkingSlotLabel.text = "0"
                    binding.parkingSlotLabel.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.grey
                        )
                    )
                    binding.noAvailableSlotsIcon.visibility = View.VISIBLE
                    binding.noAvailableSlotsLabel.visibility = View.VISIBLE

                } else if (response is ParkingFreeSlotsResponse) {

                    // With zero free slots the button is disabled and keeps the grey tint set
                    // during setup.
                    if (response.freeParkingCount == 0) {

                        binding.parkingSlotLabel.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.grey
                            )
                        )
                        binding.noAvailableSlotsIcon.visibility = View.VISIBLE
                        binding.noAvailableSlotsLabel.visibility = View.VISIBLE

                        binding.reservationLabel.isEnabled = false

                    } else {

                        // For a positive count the button turns the primary color and becomes
                        // enabled. For example, freeParkingCount 3 shows "3" in colorText8 and
                        // hides the hint.
                        binding.reservationLabel.background.setColorFilter(
                            PorterDuffColorFilter(
                                primeColor,
                                PorterDuff.Mode.SRC_IN
                            )
                        )

                        binding.parkingSlotLabel.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorText8
                            )
                        )
                        binding.noAvailableSlotsIcon.visibility = View.GONE
                        binding.noAvailableSlotsLabel.visibility = View.GONE

                        binding.reservationLabel.isEnabled = true

                        binding.reservationLabel.background.setColorFilter(
                            PorterDuffColorFilter(
                                primeColor,
                                PorterDuff.Mode.SRC_IN
                            )
                        )
                    }

                    // The count is written after the if/else, so a zero count shows "0" as well.
                    binding.parkingSlotLabel.text = response.freeParkingCount.toString()
                }
            } else {

                // A thrown exception is shown the same way as an empty day: "0" in grey with the
                // hint visible.
                binding.parkingSlotLabel.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey
                    )
                )
                binding.parkingSlotLabel.text = "0"
                binding.noAvailableSlotsIcon.visibility = View.VISIBLE
                binding.noAvailableSlotsLabel.visibility = View.VISIBLE
            }

            // This runs for every outcome, so the spinner never stays up once a reply has arrived.
            binding.parkingSlotLabel.visibility = View.VISIBLE
            binding.parkingSlotProgress.visibility = View.GONE
        }

        // The listener gets the same parkingDate string that was shown and queried, so the booking
        // targets that exact day.
        binding.reservationLabel.setOnClickListener(CreateReservationClickListener(binding, viewModel, parkingDate, activity, dialog, callback))
        // A tap on the container closes the dialog and reports 0. Dialog.cancel() also runs any
        // cancel listener before dismissing.
        binding.container.setOnClickListener {
            dialog.cancel()
            if (callback != null) {
                callback.onAction(0)
            }
        }

        return dialog
    }

    /**
     * Same layout as the user's booking dialog, but for a guest. The date is given in
     * milliseconds, and companyId scopes the free-slot query.
     */
    fun createParkingGuestReservationDialog(
        activity: BaseActivity, guest: Guest, date: Long, companyId: Long, callback: IBaseCallback? = null
    ): Dialog {

        val viewModel = ViewModelProvider(activity).get(ParkingViewModel::class.java)

        val binding = DialogCreateParkingReservationBinding.inflate(LayoutInflater.from(activity))

        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        val primeColor = CompanyHelper.primaryColor
        val secondaryColor = CompanyHelper.secondaryColor

        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

        // Date(Long) reads its argument as milliseconds since the epoch. No
        // seconds-to-milliseconds scaling happens here.
        val parkingDate = dateFormat.format(Date(date))

        binding.noAvailableSlotsIcon.visibility = View.GONE
        binding.noAvailableSlotsLabel.visibility = View.GONE
        binding.parkingSlotLabel.visibility = View.INVISIBLE
        binding.parkingSlotProgress.visibility = View.GONE

        binding.reservationProgress.progressTintList = ColorStateList.valueOf(primeColor)
        binding.reservationProgress.secondaryProgressTintList = ColorStateList.valueOf(primeColor)
        binding.reservationProgress.indeterminateTintList = ColorStateList.valueOf(primeColor)
        binding.reservationProgress.visibility = View.GONE

        binding.parkingSlotProgress.progressTintList = ColorStateList.valueOf(primeColor)
        binding.parkingSlotProgress.secondaryProgressTintList = ColorStateList.valueOf(primeColor)
        binding.parkingSlotProgress.indeterminateTintList = ColorStateList.valueOf(primeColor)
        binding.parkingSlotProgress.visibility = View.VISIBLE

        binding.reservationLabel.background.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(activity, R.color.grey),
                PorterDuff.Mode.SRC_IN
            )
        )

        binding.dateLabel.text = parkingDate

        // The company id goes along with the day because the guest query is made on a company's
        // behalf.
        viewModel.parkingGuestFreeSlots(parkingDate, companyId).observeOnce(activity) {

            if (it.exceptionOrNull() == null) {

                val response = it.getOrNull()

                if (response is Error) {

                    binding.parkingSlotLabel.text = "0"
                    binding.parkingSlotLabel.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.grey
                        )
                    )
                    binding.noAvailableSlotsIcon.visibility = View.VISIBLE
                    binding.noAvailableSlotsLabel.visibility = View.VISIBLE

                    // Unlike the user's booking dialog, an Error here also disables the button.
                    binding.reservationLabel.isEnabled = false

                } else if (response is ParkingFreeSlotsResponse) {

                    if (response.freeParkingCount == 0) {

                        binding.parkingSlotLabel.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.grey
                            )
                        )
                        binding.noAvailableSlotsIcon.visibility = View.VISIBLE
                        binding.noAvailableSlotsLabel.visibility = View.VISIBLE

                        binding.reservationLabel.isEnabled = false

                    } else {

                        // This branch applies the primary tint once and then enables the button,
                        // so it stays usable only while slots remain.
                        binding.reservationLabel.background.setColorFilter(
                            PorterDuffColorFilter(
                                primeColor,
                                PorterDuff.Mode.SRC_IN
                            )
                        )

                        binding.parkingSlotLabel.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorText8
                            )
                        )
                        binding.noAvailableSlotsIcon.visibility = View.GONE
                        binding.noAvailableSlotsLabel.visibility = View.GONE

                        binding.reservationLabel.isEnabled = true
                    }

                    binding.parkingSlotLabel.text = response.freeParkingCount.toString()
                }
            } else {

                binding.parkingSlotLabel.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey
                    )
                )
                // An exception also disables the button, so a guest booking cannot start without a
                // known count.
                binding.reservationLabel.isEnabled = false
                binding.parkingSlotLabel.text = "0"
                binding.noAvailableSlotsIcon.visibility = View.VISIBLE
                binding.noAvailableSlotsLabel.visibility = View.VISIBLE
            }

            binding.parkingSlotLabel.visibility = View.VISIBLE
            binding.parkingSlotProgress.visibility = View.GONE
        }

        // The guest is handed on so a successful booking can be written into its reservations
        // list.
        binding.reservationLabel.setOnClickListener(CreateGuestReservationClickListener(binding, viewModel, parkingDate, guest, activity, dialog, callback))
        binding.container.setOnClickListener {
            dialog.cancel()
            if (callback != null) {
                callback.onAction(0)
            }
        }

        return dialog
    }

    /**
     * Looks up the user's reservation for tomorrow, shows its parking place and lets the delete
     * button cancel it. The cancel button and the container both close the dialog.
     */
    fun cancelParkingReservationDialog(activity: BaseActivity, callback: IBaseCallback? = null): Dialog {

        val viewModel = ViewModelProvider(activity).get(ParkingViewModel::class.java)

        val binding = DialogDeleteParkingReservationBinding.inflate(LayoutInflater.from(activity))

        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        val primeColor = CompanyHelper.primaryColor
        val secondaryColor = CompanyHelper.secondaryColor

        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

        binding.deleteProgress.progressTintList = ColorStateList.valueOf(primeColor)
        binding.deleteProgress.secondaryProgressTintList = ColorStateList.valueOf(primeColor)
        binding.deleteProgress.indeterminateTintList = ColorStateList.valueOf(primeColor)
        binding.deleteProgress.visibility = View.GONE

        // This mutable box is shared between the observer below, which fills it, and the delete
        // listener, which is built before the reply arrives. The listener must read element at
        // click time; while it is null, a delete tap does nothing.
        val reservation = Ref.ObjectRef<Reservation?>()

        viewModel.getReservations().observeOnce(activity) {

            // The success value is already a list of Reservation. A null, empty or
            // failed result falls through to the "ERROR" label.
            val res = it.getOrNull()
            if (it.exceptionOrNull() == null && res != null && res.isNotEmpty()) {

                // pick the reservation for tomorrow
                val calendar = GregorianCalendar()
                calendar.add(Calendar.DATE, 1)

                // candidate.date is multiplied by 1000 because reservation dates are compared in
                // milliseconds; 86_400 becomes 86_400_000. The multiplier is a Long, so the
                // product is a Long too. With an Int multiplier and an Int date, anything past
                // 2_147_483 seconds would overflow. The first reservation that
                // TimeUtils.isSameDate puts on tomorrow's calendar day wins.
                reservation.element = res.firstOrNull { candidate -> TimeUtils.isSameDate(calendar.timeInMillis, (1000.toLong() * candidate.date)) }

                // If no reservation falls on tomorrow, element stays null. The label reads
                // "ERROR", and delete stays a no-op.
                if (reservation.element == null) {
                    binding.parkingSlotName.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.colorText6
                        )
                    )
                    binding.parkingSlotName.text = "ERROR"
                } else {

                    binding.parkingSlotName.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.colorText8
                        )
                    )
                    // The place comes from the matched reservation, which delete will cancel by
                    // its reservationId.
                    binding.parkingSlotName.text = reservation.element!!.parkingPlace
                }
            } else {
                binding.parkingSlotName.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorText6
                    )
                )
                binding.parkingSlotName.text = "ERROR"
            }
        }

        // The listener gets the box itself, not its current null content, so it sees the match
        // once the observer sets it.
        binding.deleteLabel.setOnClickListener(DeleteReservationClickListener(reservation, binding, viewModel, activity, dialog, callback))

        // Cancel and a container tap behave alike: close the dialog and report 0.
        binding.cancelLabel.setOnClickListener {
            dialog.cancel()
            if (callback != null) {
                callback.onAction(0)
            }
        }
        binding.container.setOnClickListener {
            dialog.cancel()
            if (callback != null) {
                callback.onAction(0)
            }
        }

        return dialog
    }

    /**
     * No query runs here: the slot shown comes from the guest object's own reservations list.
     */
    fun cancelParkingGuestReservationDialog(activity: BaseActivity, guest: Guest, callback: IBaseCallback? = null): Dialog {

        val viewModel = ViewModelProvider(activity)[ParkingViewModel::class.java]

        val binding = DialogDeleteParkingReservationBinding.inflate(LayoutInflater.from(activity))

        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        val primeColor = CompanyHelper.primaryColor
        val secondaryColor = CompanyHelper.secondaryColor

        binding.deleteProgress.progressTintList = ColorStateList.valueOf(primeColor)
        binding.deleteProgress.secondaryProgressTintList = ColorStateList.valueOf(primeColor)
        binding.deleteProgress.indeterminateTintList = ColorStateList.valueOf(primeColor)
        binding.deleteProgress.visibility = View.GONE

        // Only the first reservation is shown. A null or empty list leaves parkingSlotName with
        // whatever text the layout gives it.
        val res = guest.reservations
        if (res != null && res.isNotEmpty()) {
            binding.parkingSlotName.setTextColor(ContextCompat.getColor(activity, R.color.colorText8))
            binding.parkingSlotName.text = res.first().parkingPlace.toString()
        }

        // A null list is replaced by an empty ArrayList, so the handler always gets a non-null
        // list, and an empty list makes delete do nothing.
        binding.deleteLabel.setOnClickListener(DeleteGuestClickListener(res ?: arrayListOf(), binding, viewModel, activity, guest, dialog, callback))

        binding.cancelLabel.setOnClickListener {
            dialog.cancel()
            if (callback != null) {
                callback.onAction(0)
            }
        }
        binding.container.setOnClickListener {
            dialog.cancel()
            if (callback != null) {
                callback.onAction(0)
            }
        }

        return dialog
    }

    /**
     * The click of the dialog's delete button, as its click listener hands it on.
     */
    fun onDeleteGuestClick(list: ArrayList<Reservation>, binding: DialogDeleteParkingReservationBinding, model: ParkingViewModel, activity: BaseActivity, guest: Guest, dialog: Dialog, callback: IBaseCallback?, view: View) {

        // An empty list ends the click silently, with no request and no message.
        if (list != null && list.isNotEmpty()) {

            // The button is disabled and hidden while the spinner shows, so a second tap cannot
            // send a second cancel during the first.
            binding.deleteLabel.isEnabled = false
            binding.deleteLabel.visibility = View.INVISIBLE
            binding.deleteProgress.visibility = View.VISIBLE

            // Only the first reservation's id is cancelled, matching the one the dialog shows.
            model.cancelReservation(list.first().reservationId).observeOnce(activity) {

                // The button comes back before the outcome is checked, so after a failure the user
                // can try again.
                binding.deleteLabel.isEnabled = true
                binding.deleteLabel.visibility = View.VISIBLE
                binding.deleteProgress.visibility = View.GONE

                val response = it.getOrNull()

                if (it.exceptionOrNull() == null) {
                    if (response is Error) {

                        // The server's error code is turned into a message through ErrorHandler.
                        val error = ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, response.code)
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                    } else {

                        // The guest's local list is emptied so the caller sees it without a
                        // booking without reloading. The callback gets POSITIVE, not 0.
                        guest.reservations!!.clear()

                        dialog.cancel()

                        if (callback != null) {
                            callback.onAction(GeneralDialogs.DialogAction.POSITIVE)
                        }
                    }
                } else {
                    // A thrown exception shows "ERROR" in the slot name instead of a toast, and
                    // the dialog stays open.
                    binding.parkingSlotName.setTextColor(ContextCompat.getColor(activity, R.color.colorText6))
                    binding.parkingSlotName.text = "ERROR"
                }
            }
        }
    }

    /**
     * The click of the dialog's delete button, as its click listener hands it on.
     */
    fun onDeleteReservationClick(ref: Ref.ObjectRef<Reservation?>, binding: DialogDeleteParkingReservationBinding, model: ParkingViewModel, activity: BaseActivity, dialog: Dialog, callback: IBaseCallback?, view: View) {

        // The box is null while the lookup is pending or when no reservation matched tomorrow;
        // then the click does nothing.
        val res = ref.element
        if (res != null) {

            // This matches the guest delete: the button is hidden and the spinner shows until the
            // reply.
            binding.deleteLabel.isEnabled = false
            binding.deleteLabel.visibility = View.INVISIBLE
            binding.deleteProgress.visibility = View.VISIBLE

            model.cancelReservation(res.reservationId).observeOnce(activity) {

                binding.deleteLabel.isEnabled = true
                binding.deleteLabel.visibility = View.VISIBLE
                binding.deleteProgress.visibility = View.GONE

                val response = it.getOrNull()

                if (it.exceptionOrNull() == null) {

                    if (response is Error) {
                        val error =
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, response.code)
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                    } else {

                        // Any success value that is not an Error counts as done; its content is
                        // not read.
                        val userTask = OneTimeWorkRequest.Builder(UserWork::class.java).build()
                        activity.workManager.enqueue(userTask)

                        // Unlike the guest delete, success reports 0, the same code as a plain
                        // dismissal.
                        dialog.cancel()
                        if (callback != null) {
                            callback.onAction(0)
                        }
                    }
                } else {
                    // On an exception the dialog stays open and the slot name changes to "ERROR".
                    binding.parkingSlotName.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.colorText6
                        )
                    )
                    binding.parkingSlotName.text = "ERROR"
                }
            }
        }
    }

    /**
     * The click of the dialog's reservation button, as its click listener hands it on.
     */
    fun onCreateGuestReservationClick(binding: DialogCreateParkingReservationBinding, model: ParkingViewModel, value: String, guest: Guest, activity: BaseActivity, dialog: Dialog, callback: IBaseCallback?, view: View) {

        // Hiding the button with GONE while the spinner shows stops repeat bookings. value is the
        // day string built when the dialog was made.
        binding.reservationProgress.visibility = View.VISIBLE
        binding.reservationLabel.visibility = View.GONE

        // The booking is made under the guest's id for the day the dialog showed.
        model.reserveGuestParking(value, guest.id).observeOnce(activity) {

            binding.reservationProgress.visibility = View.GONE
            binding.reservationLabel.visibility = View.VISIBLE

            val response = it.getOrNull()
            val exception = it.exceptionOrNull()

            if (exception == null) {
                if (response is Error) {

                    val error = ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, response.code)
                    Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()

                } else if (response is Reservation) {

                    // The new Reservation replaces the guest's list. If reservations is null, both
                    // calls are skipped, but the dialog still closes and reports POSITIVE.
                    guest.reservations?.clear()
                    guest.reservations?.add(response)

                    dialog.cancel()
                    if (callback != null) {
                        callback.onAction(GeneralDialogs.DialogAction.POSITIVE)
                    }
                } else {
                    // A success value that is neither an Error nor a Reservation gives an
                    // UNKNOWN_ERROR toast, and the dialog stays open.
                    val error =
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR, response)
                    Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                }
            } else {
                // The throwable itself goes to ErrorHandler, so the toast text comes from the
                // resolved error.
                val error =
                    ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR, exception)
                Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The click of the dialog's reservation button, as its click listener hands it on.
     */
    fun onCreateReservationClick(binding: DialogCreateParkingReservationBinding, model: ParkingViewModel, value: String, activity: BaseActivity, dialog: Dialog, callback: IBaseCallback?, view: View) {

        // Unlike the guest variant, this one closes on any non-Error success value without
        // checking its type.
        binding.reservationProgress.visibility = View.VISIBLE
        binding.reservationLabel.visibility = View.GONE

        model.reserveParking(value).observeOnce(activity) {

            binding.reservationProgress.visibility = View.GONE
            binding.reservationLabel.visibility = View.VISIBLE

            val response = it.getOrNull()
            val exception = it.exceptionOrNull()

            if (exception == null) {
                if (response is Error) {

                    val error = ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, response.code)
                    Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()

                } else {

                    // A one-time UserWork request is queued on the activity's WorkManager before
                    // the dialog closes.
                    val userTask = OneTimeWorkRequest.Builder(UserWork::class.java).build()
                    activity.workManager.enqueue(userTask)

                    // The callback gets 0 both here and on a backdrop tap (binding.container), so the code
                    // alone does not tell a booking from a dismissal.
                    dialog.cancel()
                    if (callback != null) {
                        callback.onAction(0)
                    }
                }
            } else {
                // A thrown exception keeps the dialog open and shows an UNKNOWN_ERROR toast built
                // from the throwable.
                val error =
                    ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR, exception)
                Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
