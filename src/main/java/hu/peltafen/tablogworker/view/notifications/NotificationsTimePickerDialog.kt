package hu.peltafen.tablogworker.view.notifications

import android.app.TimePickerDialog
import hu.peltafen.tablogworker.R

/** 24-hour time picker preset to 08:00. */
class NotificationsTimePickerDialog(

    private val owner: NotificationsActivity,
    listener: TimePickerDialog.OnTimeSetListener

) :
    TimePickerDialog(
        owner, R.style.TimePicker, listener, 8, 0, true
    )
