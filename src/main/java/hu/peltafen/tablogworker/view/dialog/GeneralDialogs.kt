/*
 * Builds the app's modal dialogs: messages, yes/no choices, errors, success and door
 * confirmations, the NFC scanning info screen, end-of-work confirmation and break length
 * selection. Each factory inflates its own view binding, wraps it in a Dialog with the app theme
 * and a transparent window background, turns off back-key and outside-touch cancelling, wires
 * click listeners and returns the dialog without showing it, so the caller must call show().
 * Choices go back through IBaseCallback.onAction. The message, error and work-close dialogs pass
 * Unit, the option dialog passes a DialogAction, and the break dialog also passes a duration in
 * milliseconds. The check-in, check-out and door-opened dialogs close themselves 3000 ms after
 * creation.
 */
package hu.peltafen.tablogworker.view.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.DialogBreakBinding
import hu.peltafen.tablogworker.databinding.DialogDoorOpenedBinding
import hu.peltafen.tablogworker.databinding.DialogDoorOpeningBinding
import hu.peltafen.tablogworker.databinding.DialogEndWorkBinding
import hu.peltafen.tablogworker.databinding.DialogErrorBinding
import hu.peltafen.tablogworker.databinding.DialogMessageBinding
import hu.peltafen.tablogworker.databinding.DialogOptionsBinding
import hu.peltafen.tablogworker.databinding.DialogSuccessCheckInBinding
import hu.peltafen.tablogworker.databinding.DialogSuccessCheckOutBinding
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.TimeUtils
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own. Every call inflates a new binding and builds a new Dialog, so nothing
 * is shared between dialogs and each returned instance can be shown once by its caller.
 */
object GeneralDialogs {

    /**
     * Passed to IBaseCallback.onAction by the option and break dialogs. The message, error and
     * work-close dialogs pass Unit instead.
     */
    enum class DialogAction {
        POSITIVE, NEGATIVE
    }

    /**
     * Shows a message with an optional title; a null or empty title hides the title view. With no
     * callback a tap still closes the dialog, but nobody is told.
     */
    fun createMessageDialog(
        activity: Activity,
        title: String?,
        message: String,
        callback: IBaseCallback? = null,
    ): Dialog {
        val binding: DialogMessageBinding =
            DialogMessageBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With both cancel routes off, the listeners below are the only way this dialog closes. A
        // non-null callback therefore hears of every close made through them.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // end of basics
        val primeColor: Int = CompanyHelper.getPrimaryColor()
        CompanyHelper.getSecondaryColor() // result is not used
        // Tints the background view with the company primary color, so the dialog follows the
        // active company's branding.
        binding.dialogBg.setColorFilter(primeColor)
        if (title.isNullOrEmpty()) {
            binding.title.visibility = GONE
            // Clears the text as well as hiding the view, so no earlier text stays in the layout.
            binding.title.text = ""
        } else {
            binding.title.visibility = VISIBLE
            binding.title.text = title
        }
        binding.message.text = message
        // Any tap on the container closes the dialog and reports Unit, since there are no positive
        // or negative choices here.
        binding.container.setOnClickListener {
            // The dialog is cancelled before the callback runs, so a callback that opens another
            // dialog does not stack it on this one.
            dialog.cancel()
            callback?.onAction(Unit)
        }
        return dialog
    }

    /**
     * Offers one or two buttons. A null or empty negative label hides the negative button, leaving
     * a single-choice dialog.
     */
    fun createOptionDialog(
        activity: Activity,
        title: String,
        message: String,
        positive: String,
        negative: String?,
        callback: IBaseCallback? = null,
    ): Dialog {
        val binding: DialogOptionsBinding =
            DialogOptionsBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // end of basics
        val primeColor: Int = CompanyHelper.getPrimaryColor()
        CompanyHelper.getSecondaryColor() // result is not used
        // Title and message share one text color from resources, while both buttons get white text
        // on the primary-colored backgrounds set below.
        val textColor = ContextCompat.getColor(activity, R.color.colorText4)
        binding.title.setTextColor(textColor)
        binding.message.setTextColor(textColor)
        binding.positive.setTextColor(Color.WHITE)
        binding.negative.setTextColor(Color.WHITE)
        // SRC_IN keeps the shape and alpha of each button's background drawable but replaces its
        // color with the primary color.
        binding.positive.background.setColorFilter(primeColor, PorterDuff.Mode.SRC_IN)
        binding.negative.background.setColorFilter(primeColor, PorterDuff.Mode.SRC_IN)
        // Unlike the message dialog, this background is tinted white rather than with the primary
        // color.
        binding.dialogBg.setColorFilter(Color.WHITE)
        binding.title.text = title
        binding.message.text = message
        binding.positive.text = positive
        // Falls back to an empty label when negative is null; the visibility check below hides the
        // button in that case.
        binding.negative.text = negative ?: ""
        if (negative.isNullOrEmpty()) {
            binding.negative.visibility = GONE
        } else {
            binding.negative.visibility = VISIBLE
        }
        binding.positive.setOnClickListener {
            dialog.cancel()
            callback?.onAction(DialogAction.POSITIVE)
        }
        binding.negative.setOnClickListener {
            dialog.cancel()
            callback?.onAction(DialogAction.NEGATIVE)
        }
        // A tap anywhere else on the container counts as NEGATIVE, even when the negative button
        // is hidden. A one-button dialog can therefore still report NEGATIVE.
        binding.container.setOnClickListener {
            dialog.cancel()
            callback?.onAction(DialogAction.NEGATIVE)
        }
        return dialog
    }

    /**
     * Shows only a message, with no title or company tint. Any tap on the container reports Unit
     * and closes it.
     */
    fun createErrorDialog(
        activity: Activity,
        message: String,
        callback: IBaseCallback?,
    ): Dialog {
        val binding: DialogErrorBinding =
            DialogErrorBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //end of basics
        binding.message.text = message
        binding.container.setOnClickListener {
            // In this dialog the callback runs before cancel, so it runs while the dialog is still
            // showing.
            callback?.onAction(Unit)
            dialog.cancel()
        }
        return dialog
    }

    /**
     * Confirms a check-in without a callback. It closes after 3000 ms or on a tap, whichever comes
     * first.
     */
    fun createSuccessCheckInDialog(activity: Activity): Dialog {
        val binding: DialogSuccessCheckInBinding =
            DialogSuccessCheckInBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //end of basics
        val handler = Handler(activity.mainLooper)
        handler.postDelayed({
            // After a tap has already closed the dialog, the delayed task still runs and cancels
            // it again. runCatching drops any exception thrown by cancel at that point.
            runCatching {
                dialog.cancel()
            }
        }, 3000)
        binding.container.setOnClickListener {
            dialog.cancel()
        }
        return dialog
    }

    /**
     * Same timing and tap behaviour as the check-in dialog, with the check-out layout.
     */
    fun createSuccessCheckOutDialog(activity: Activity): Dialog {
        val binding: DialogSuccessCheckOutBinding =
            DialogSuccessCheckOutBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //end of basics
        val handler = Handler(activity.mainLooper)
        handler.postDelayed({
            runCatching {
                dialog.cancel()
            }
        }, 3000)
        binding.container.setOnClickListener {
            dialog.cancel()
        }
        return dialog
    }

    /**
     * Confirms that a door opened. It closes after 3000 ms or on a tap.
     */
    fun createDoorOpenedDialog(
        activity: Activity,
        isExit: Boolean,
    ): Dialog {
        val binding: DialogDoorOpenedBinding =
            DialogDoorOpenedBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //end of basics
        binding.title.text = if (isExit)
            activity.resources.getString(R.string.main_door_opening_with_exit_success_description)
        else
            activity.resources.getString(R.string.main_door_opening_success_description)
        val handler = Handler(activity.mainLooper)
        handler.postDelayed({
            // As in the success dialogs, the delayed cancel may run after a tap has already closed
            // the dialog, and runCatching drops any exception from it.
            runCatching {
                dialog.cancel()
            }
        }, 3000)
        binding.container.setOnClickListener {
            dialog.cancel()
        }
        return dialog
    }

    /**
     * Shows the scanning animation from the door-opening layout until the container is tapped. It
     * does not close on a timer.
     */
    fun createNfcScannerInfoDialog(
        activity: Activity,
    ): Dialog {
        val binding: DialogDoorOpeningBinding =
            DialogDoorOpeningBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //end of basics
        val primeColor: Int = CompanyHelper.getPrimaryColor()
        CompanyHelper.getSecondaryColor() // result is not used
        // The Lottie animation restarts from the beginning and loops without end, starting from
        // progress 0.
        binding.image.setRepeatMode(LottieDrawable.RESTART)
        binding.image.setRepeatCount(LottieDrawable.INFINITE)
        binding.image.setProgress(0f)
        binding.image.playAnimation()
        // Only the back action's background is tinted here. Closing is wired on the container tap.
        binding.backAction.background.setColorFilter(primeColor, PorterDuff.Mode.SRC_IN)
        // A dismiss listener also fires after cancel, so the looping animation is paused however
        // the dialog closes.
        dialog.setOnDismissListener {
            binding.image.pauseAnimation()
        }
        binding.container.setOnClickListener {
            dialog.cancel()
        }
        return dialog
    }

    /**
     * Asks to confirm the end of work and shows the worked duration. Only the close action reports
     * to the callback; cancel and container taps close silently.
     */
    fun createWorkCloseDialog(
        activity: Activity,
        duration: Long,
        callback: IBaseCallback,
    ): Dialog {
        val binding: DialogEndWorkBinding =
            DialogEndWorkBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //end of basics
        val primeColor: Int = CompanyHelper.getPrimaryColor()
        binding.closeActionBackground.setColorFilter(primeColor)
        // TimeUtils.toReadableTime returns a pair whose two parts are printed as zero-padded
        // fields: first 7 and second 5 print "07:05". %02d sets only a minimum width, so a part of
        // 123 prints as "123". String.format uses the default locale.
        val time = TimeUtils.toReadableTime(duration)
        binding.dialogEndWorkSumTimeLabel.text =
            String.format("%02d:%02d", time.first, time.second)
        binding.cancelAction.setOnClickListener {
            dialog.cancel()
        }
        binding.container.setOnClickListener {
            dialog.cancel()
        }
        binding.closeActionBackground.setOnClickListener {
            // The dialog closes first, then the callback gets Unit. This is the one route that
            // reports a confirmed close.
            dialog.cancel()
            callback.onAction(Unit)
        }
        return dialog
    }

    /**
     * Lets the user pick a break length from presets of 5, 10, 30 or 60 minutes, or type a custom
     * number of minutes. Start sends POSITIVE with the length in milliseconds; closing through the
     * container sends nothing.
     */
    fun createBreakDialog(
        activity: BaseActivity,
        callback: IBaseCallback,
    ): Dialog {
        val binding: DialogBreakBinding =
            DialogBreakBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.Theme_TablogWorker)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //end of basics
        val primeColor: Int = CompanyHelper.getPrimaryColor()
        CompanyHelper.getSecondaryColor() // result is not used
        // The cast keeps null if the service is missing, and every keyboard call below then
        // becomes a no-op through ?.
        val imm: InputMethodManager? =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        binding.startActionBackground.setColorFilter(primeColor)
        // duration is captured and changed by every listener below, so it holds the current
        // choice. A value of 300000 (5 minutes) is the default, and 0 marks the custom choice.
        var duration = TimeUnit.MINUTES.toMillis(5)
        // The initial styling matches the 5-minute selection, with a solid background and
        // colorText2. The other options get stroke backgrounds and colorText4.
        binding.break5Minutes.setBackgroundResource(R.drawable.background_solid_grey_26)
        binding.break10Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
        binding.break30Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
        binding.break60Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
        binding.breakCustomMinutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
        binding.break5Minutes.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorText2
            )
        )
        binding.break10Minutes.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorText4
            )
        )
        binding.break30Minutes.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorText4
            )
        )
        binding.break60Minutes.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorText4
            )
        )
        // The custom input starts hidden, as in every preset selection.
        binding.breakCustomMinutesInput.visibility = GONE
        imm?.hideSoftInputFromWindow(binding.breakCustomMinutesInput.windowToken, 0)
        // Each preset listener follows one pattern. It sets duration, gives its own option the
        // solid background and colorText2 and gives the others stroke and colorText4, then clears
        // and hides the custom input and hides the keyboard. Clearing the text keeps an old custom
        // value from lingering behind a preset.
        binding.break5Minutes.setOnClickListener {
            duration = TimeUnit.MINUTES.toMillis(5)
            binding.break5Minutes.setBackgroundResource(R.drawable.background_solid_grey_26)
            binding.break10Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break30Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break60Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.breakCustomMinutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break5Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText2
                )
            )
            binding.break10Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break30Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break60Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.breakCustomMinutesInput.setText("")
            binding.breakCustomMinutesInput.visibility = GONE
            imm?.hideSoftInputFromWindow(binding.breakCustomMinutesInput.windowToken, 0)
        }
        // Selects 10 minutes, which is 600000 ms.
        binding.break10Minutes.setOnClickListener {
            duration = TimeUnit.MINUTES.toMillis(10)
            binding.break5Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break10Minutes.setBackgroundResource(R.drawable.background_solid_grey_26)
            binding.break30Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break60Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.breakCustomMinutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break5Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break10Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText2
                )
            )
            binding.break30Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break60Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.breakCustomMinutesInput.setText("")
            binding.breakCustomMinutesInput.visibility = GONE
            imm?.hideSoftInputFromWindow(binding.breakCustomMinutesInput.windowToken, 0)
        }
        // Selects 30 minutes, which is 1800000 ms.
        binding.break30Minutes.setOnClickListener {
            duration = TimeUnit.MINUTES.toMillis(30)
            binding.break5Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break10Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break30Minutes.setBackgroundResource(R.drawable.background_solid_grey_26)
            binding.break60Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.breakCustomMinutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break5Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break10Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break30Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText2
                )
            )
            binding.break60Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.breakCustomMinutesInput.setText("")
            binding.breakCustomMinutesInput.visibility = GONE
            imm?.hideSoftInputFromWindow(binding.breakCustomMinutesInput.windowToken, 0)
        }
        // Selects 60 minutes, which is 3600000 ms.
        binding.break60Minutes.setOnClickListener {
            duration = TimeUnit.MINUTES.toMillis(60)
            binding.break5Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break10Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break30Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break60Minutes.setBackgroundResource(R.drawable.background_solid_grey_26)
            binding.breakCustomMinutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break5Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break10Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break30Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break60Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText2
                )
            )
            binding.breakCustomMinutesInput.setText("")
            binding.breakCustomMinutesInput.visibility = GONE
            imm?.hideSoftInputFromWindow(binding.breakCustomMinutesInput.windowToken, 0)
        }
        // Selects the custom option. duration becomes 0, the input is cleared and shown, it takes
        // focus, and the soft keyboard is requested for it. Only the background of the custom
        // option is changed here; its text color is not set anywhere in this method.
        binding.breakCustomMinutes.setOnClickListener {
            duration = 0
            binding.break5Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break10Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break30Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.break60Minutes.setBackgroundResource(R.drawable.background_stroke_grey_26)
            binding.breakCustomMinutes.setBackgroundResource(R.drawable.background_solid_grey_26)
            binding.break5Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break10Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break30Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.break60Minutes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.breakCustomMinutesInput.setText("")
            binding.breakCustomMinutesInput.visibility = VISIBLE
            binding.breakCustomMinutesInput.requestFocus()
            // Focus is requested first so the keyboard opens for the custom input.
            imm?.showSoftInput(binding.breakCustomMinutesInput, InputMethodManager.SHOW_FORCED)
        }
        // A tap on the background only hides the keyboard and leaves the dialog open.
        binding.bg.setOnClickListener {
            imm?.hideSoftInputFromWindow(binding.breakCustomMinutesInput.windowToken, 0)
        }
        // The keyboard is hidden before closing so it does not stay up over the activity. The
        // callback is not called on this route.
        binding.container.setOnClickListener {
            imm?.hideSoftInputFromWindow(binding.breakCustomMinutesInput.windowToken, 0)
            dialog.cancel()
        }
        // Start either reads the custom minutes or uses the selected preset, then closes and
        // reports POSITIVE with the milliseconds.
        binding.startAction.setOnClickListener {
            // a duration of 0 means the custom minutes input is used
            if (duration == 0L) {
                // The input is parsed as a whole number of minutes. Empty text, non-digits or a
                // value beyond Long's range make toLong throw. runCatching turns that into a
                // failure, so the dialog stays open and nothing is reported.
                runCatching {
                    return@runCatching binding.breakCustomMinutesInput.text.toString().toLong()
                }
                    .onSuccess {
                        dialog.cancel()
                        callback.onAction(DialogAction.POSITIVE, TimeUnit.MINUTES.toMillis(it))
                    }
            } else {
                // Preset path: duration already holds milliseconds, so it is passed on unchanged.
                dialog.cancel()
                callback.onAction(DialogAction.POSITIVE, duration)
            }
        }
        return dialog
    }

}
