/*
 * Shows a day's work logs in a RecyclerView, with an optional creator row at the top for entering
 * a new log. The shared items list mixes WorkLog entries with Triple day keys that addCreator puts
 * first. getItemViewType maps each element's runtime type to a layout id, and onCreateViewHolder
 * reuses that id to pick the holder. reload, addCreator and removeCreator replace the list and
 * dispatch a DiffUtil result. selectedForEditing and selectedForDeletion hold the adapter position
 * of the row whose inline editor or delete prompt is open, and bind reads them to fade panels in
 * or out. User choices leave through callback.onAction as WorkLogAction values with their
 * payloads.
 */
package hu.peltafen.tablogworker.view.worklog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ItemCreateWorkLogBinding
import hu.peltafen.tablogworker.databinding.ItemWorkLogBinding
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.abs

/**
 * activity supplies the LayoutInflater, string resources and nothing else here. callback receives
 * every user action from both holder types.
 */
class WorkLogAdapter(
    private val activity: WorkLogActivity,
    private val callback: IBaseCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = WorkLogAdapter::class.java.simpleName
    /**
     * Formats timestamps as 24-hour clock times in the default locale and time zone. For example,
     * a check-in at 14:05:30 prints as "14:05". Every holder of this adapter shares this one
     * instance.
     */
    private val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * The runtime type of each element decides its row: a WorkLog gives a log row, and a Triple
     * gives the creator row. getItemViewType throws on anything else.
     */
    private val items = ArrayList<Any>()

    /**
     * Holds the adapter position of the row whose editor is open, or null when none is open. When
     * a new row is chosen, the old position is notified so that its rebind closes that editor.
     */
    private var selectedForEditing: Int? = null
    /**
     * Same scheme as selectedForEditing, but for the row whose delete confirmation is showing.
     */
    private var selectedForDeletion: Int? = null

    /**
     * The view type is the layout resource id itself, so it is passed straight to inflate. A type
     * that matches neither layout throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_create_work_log -> WorkLogCreateViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    viewType,
                    parent,
                    false
                )
            )
            R.layout.item_work_log -> WorkLogViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    viewType,
                    parent,
                    false
                )
            )
            else -> throw RuntimeException("Invalid type")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The casts below depend on getItemViewType having chosen the holder from the same element at
     * this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WorkLogViewHolder -> {
                // A log row gets its WorkLog.
                holder.bind(items[position] as WorkLog)
            }
            is WorkLogCreateViewHolder -> {
                // The creator row gets its day key: year, zero-based month, day of month.
                holder.bind(items[position] as Triple<Int, Int, Int>)
            }
        }
    }

    /**
     * Only the outer type can be checked at runtime, so any Triple counts as the creator, whatever
     * it holds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is WorkLog -> R.layout.item_work_log
            is Triple<*, *, *> -> R.layout.item_create_work_log
            else -> throw RuntimeException("Invalid type")
        }
    }

    /**
     * Replaces the whole list with m. Because m holds only WorkLogs, a creator row disappears on
     * reload. The selection positions are left as they are.
     */
    fun reload(m: ArrayList<WorkLog>) {
        // items itself is passed as the old list, so calculateDiff must run before items is
        // cleared.
        val diffCallback = WorkLogDiffCallback(items, ArrayList(m))
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(m)
        // Dispatch runs after the swap, so the notifications match what getItemCount and
        // onBindViewHolder now read.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Inserts the day key at index 0 and shifts every log down one place; for example, the log at
     * position 0 moves to 1. No check is made for an existing creator, so a second call puts
     * another Triple in front.
     */
    fun addCreator(day: Triple<Int, Int, Int>) {
        // The new list is built on a copy, so the diff can compare it against the untouched items.
        val withCreator = ArrayList<Any>(items)
        withCreator.add(0, day)
        val diffCallback = WorkLogDiffCallback(
            items,
            ArrayList<Any>(withCreator)
        )
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(withCreator)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Drops the first element only when it is a Triple. An empty list, or one that starts with a
     * WorkLog, is left alone and nothing is notified.
     */
    fun removeCreator() {
        val current = ArrayList<Any>(items)
        if (current.isNotEmpty() && current.first() is Triple<*, *, *>) {
            val withoutCreator = ArrayList<Any>(current)
            withoutCreator.removeFirst()
            val diffCallback = WorkLogDiffCallback(
                items,
                ArrayList<Any>(withoutCreator)
            )
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            items.clear()
            items.addAll(withoutCreator)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Clears the editor selection and rebinds the row that had it, so that row's bind finds no
     * match and takes the closing branch. If no editor is open, no row is notified.
     */
    fun removeEditor() {
        if (selectedForEditing != null) {
            val prevSelected = selectedForEditing!!
            selectedForEditing = null
            notifyItemChanged(prevSelected)
        } else {
            selectedForEditing = null
        }
    }

    /**
     * Works like removeEditor, but for the delete confirmation.
     */
    fun removeDeletion() {
        if (selectedForDeletion != null) {
            val prevSelected = selectedForDeletion!!
            selectedForDeletion = null
            notifyItemChanged(prevSelected)
        } else {
            selectedForDeletion = null
        }
    }

    /**
     * Backs the creator row. It collects a start time and an end time on the row's day and reports
     * them when the user saves.
     */
    inner class WorkLogCreateViewHolder(
        private val binding: ItemCreateWorkLogBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts at 2 and is not changed anywhere in this holder. It is sent as the third element
         * of the save payload.
         */
        private var statusId: Int = 2
        /**
         * An epoch-millisecond time, where 0 means not picked yet. updateUi and the save check
         * both treat 0 as unset.
         */
        private var startTime: Long = 0
        private var endTime: Long = 0

        /**
         * Resets the picks because a recycled holder would otherwise keep another bind's times.
         * The listeners capture day, so each rebind replaces them with ones for the new day key.
         */
        fun bind(day: Triple<Int, Int, Int>) {
            startTime = 0
            endTime = 0
            updateUi()
            binding.workLogEditorStartTimeLabel.text = "00:00"
            binding.workLogEditorEndTimeLabel.text = "00:00"
            binding.workLogEditorStartTimeLabel.setOnClickListener {
                // The dialog opens at the current time of day, not at a previous pick.
                val curr = GregorianCalendar()
                TimePickerDialog(
                    binding.root.context,
                    { _, hourOfDay, minute ->
                        binding.workLogEditorStartTimeLabel.text =
                            String.format("%02d:%02d", hourOfDay, minute)
                        // Builds the timestamp from the day key plus the picked hour and minute,
                        // in the default time zone. For example, picking 8 and 5 gives
                        // 08:05:00.000 on day.third and shows "08:05".
                        val picked = GregorianCalendar()
                        picked.set(GregorianCalendar.YEAR, day.first)
                        // Calendar.MONTH is zero-based, so day.second must already be zero-based
                        // (0 is January). Seconds and milliseconds are zeroed, so startTime falls
                        // on a whole minute.
                        picked.set(GregorianCalendar.MONTH, day.second)
                        picked.set(GregorianCalendar.DAY_OF_MONTH, day.third)
                        picked.set(GregorianCalendar.HOUR_OF_DAY, hourOfDay)
                        picked.set(GregorianCalendar.MINUTE, minute)
                        picked.set(GregorianCalendar.SECOND, 0)
                        picked.set(GregorianCalendar.MILLISECOND, 0)

                        // Only startTime changes here; no order against endTime is checked in this
                        // holder.
                        startTime = picked.timeInMillis
                        updateUi()
                    },
                    curr.get(Calendar.HOUR_OF_DAY),
                    curr.get(Calendar.MINUTE),
                    true
                ).apply {
                    show()
                }
            }

            // The end time is built the same way on the same day, so both times always share the
            // day key's date.
            binding.workLogEditorEndTimeLabel.setOnClickListener {
                val curr = GregorianCalendar()
                TimePickerDialog(
                    binding.root.context,
                    { _, hourOfDay, minute ->
                        binding.workLogEditorEndTimeLabel.text = String.format(
                            "%02d:%02d",
                            hourOfDay,
                            minute
                        )

                        val picked = GregorianCalendar()
                        picked.set(GregorianCalendar.YEAR, day.first)
                        picked.set(GregorianCalendar.MONTH, day.second)
                        picked.set(GregorianCalendar.DAY_OF_MONTH, day.third)
                        picked.set(GregorianCalendar.HOUR_OF_DAY, hourOfDay)
                        picked.set(GregorianCalendar.MINUTE, minute)
                        picked.set(GregorianCalendar.SECOND, 0)
                        picked.set(GregorianCalendar.MILLISECOND, 0)

                        // Stored in endTime, which with startTime set lets updateUi raise the save
                        // button to full opacity.
                        endTime = picked.timeInMillis
                        updateUi()
                    },
                    curr.get(Calendar.HOUR_OF_DAY),
                    curr.get(Calendar.MINUTE),
                    true
                ).apply {
                    show()
                }
            }

            // Fires only once both times are non-zero. The payload is Triple(startMs, endMs,
            // statusId). The holder clears neither its fields nor the creator row after firing.
            binding.workLogEditorSaveBackground.setOnClickListener {
                if (startTime != 0L && endTime != 0L) {
                    callback.onAction(
                        WorkLogAction.SAVE_CREATED_WORK_LOG,
                        Triple(startTime, endTime, statusId)
                    )
                }
            }
        }

        /**
         * Dims the save controls to 40% opacity until both times are set. Clicks still reach the
         * save listener, which does its own check.
         */
        private fun updateUi() {
            if (startTime == 0L || endTime == 0L) {
                binding.workLogEditorSaveBackground.alpha = 0.40f
                binding.workLogEditorSaveIcon.alpha = 0.40f
            } else {
                binding.workLogEditorSaveBackground.alpha = 1f
                binding.workLogEditorSaveIcon.alpha = 1f
            }
        }
    }

    /**
     * Shows one log, with an inline editor and a delete confirmation. Each panel is driven by
     * data-binding variables for alpha and visibility.
     */
    inner class WorkLogViewHolder(
        val binding: ItemWorkLogBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The editor's working copy, which the time pickers change instead of the bound workLog.
         * Close sets it to null. Save sends it with SAVE_MODIFIED.
         */
        private var workLogEdit: WorkLog? = null

        /**
         * Both panels are first set hidden and transparent, so a recycled holder starts closed.
         * The selection checks further down then open the panel that belongs to this position.
         */
        fun bind(workLog: WorkLog) {
            binding.editorAlpha = 0F
            binding.editorVisibility = View.GONE
            binding.deleteAlpha = 0f
            binding.deleteVisibility = View.GONE
            // Applies the binding variables at once rather than on the next frame, so the row does
            // not draw with the previous log's panel state.
            binding.executePendingBindings()

            binding.container.clipToOutline = false
            binding.container.clipToPadding = false
            // Tints the remove button with the colour CompanyHelper returns.
            val color = CompanyHelper.getPrimaryColor()
            binding.workLogRemoveBackground.setColorFilter(color)
            // Post-created logs get a label string in front of the title; other logs get no
            // prefix.
            val pre = if (workLog.isPostCreatedWorklog) {
                activity.resources.getString(R.string.work_log_post_created_label)
            } else {
                ""
            }

            when {
                (workLog.statusId == WorkState.CHECKED_IN.code) ||
                (workLog.statusId == WorkState.CHECKED_IN_MANUALLY.code) -> {
                    // Checked-in and manually checked-in logs share the timer icon, and on-break
                    // logs get the pause icon. Other statusIds set no icon here, so the image
                    // stays as the layout or an earlier bind left it.
                    binding.icon.setImageResource(R.drawable.ic_timer)
                }
                (workLog.statusId == WorkState.ON_BREAK.code) -> {
                    binding.icon.setImageResource(R.drawable.ic_pause)
                }
            }

            // A null or zero checkOut means the log is still open. Edit and remove are shown only
            // for finished logs.
            if (workLog.checkOut == null || (workLog.checkOut != null && workLog.checkOut == 0L)) {
                binding.workLogEdit.visibility = View.GONE
                binding.workLogRemoveBackground.visibility = View.GONE
                binding.workLogRemoveIcon.visibility = View.GONE
            } else {
                binding.workLogEdit.visibility = View.VISIBLE
                binding.workLogRemoveBackground.visibility = View.VISIBLE
                binding.workLogRemoveIcon.visibility = View.VISIBLE
            }

            // Builds the title. For example, check-in 08:00 and check-out 16:30 give "08:00 -
            // 16:30", and an open log gives "08:00 - ", each after the prefix. A null checkIn
            // throws inside runCatching, which leaves the title empty.
            runCatching {
                if (workLog.checkOut == null || (workLog.checkOut != null && workLog.checkOut == 0L)) {
                    pre + sdf.format(Date(workLog.checkIn!!)) + " - "
                } else {
                    pre + sdf.format(Date(workLog.checkIn!!)) + " - " + sdf.format(Date(workLog.checkOut!!))
                }
            }.onSuccess {
                binding.title.text = it
            }.onFailure {
                binding.title.text = ""
            }
            // The editor's start label falls back to "XX:XX" when checkIn is null.
            runCatching {
                sdf.format(Date(workLog.checkIn!!))
            }.onSuccess {
                binding.workLogEditorStartTimeLabel.text = it
            }.onFailure {
                binding.workLogEditorStartTimeLabel.text = "XX:XX"
            }
            // An open log has no end to show, so its label reads "XX:XX" like a failed format.
            runCatching {
                if (workLog.checkOut == null || (workLog.checkOut != null && workLog.checkOut == 0L)) {
                    "XX:XX"
                } else {
                    sdf.format(Date(workLog.checkOut!!))
                }
            }.onSuccess {
                binding.workLogEditorEndTimeLabel.text = it
            }.onFailure {
                binding.workLogEditorEndTimeLabel.text = "XX:XX"
            }
            // An open log is measured against the current time, so its duration only changes when
            // the row is bound again. abs keeps the difference positive even if the end comes
            // before the start.
            runCatching {
                if (workLog.checkOut == null || (workLog.checkOut != null && workLog.checkOut == 0L)) {
                    val endMs = System.currentTimeMillis()
                    val startMs = workLog.checkIn!!
                    val diffMs = abs(endMs - startMs)
                    val pair = TimeUtils.toReadableTime(diffMs)
                    // Prints the first and second values of the pair from TimeUtils as two-digit
                    // fields; for example, (7, 5) prints as "07:05".
                    String.format("%02d:%02d", pair.first, pair.second)
                } else {
                    val endMs = workLog.checkOut!!
                    val startMs = workLog.checkIn!!
                    val diffMs = abs(endMs - startMs)
                    val pair = TimeUtils.toReadableTime(diffMs)
                    String.format("%02d:%02d", pair.first, pair.second)
                }
            }.onSuccess {
                binding.time.text = it
            }.onFailure {
                binding.time.text = ""
            }

            // The delete check comes first, so if both selections name this position, only the
            // delete panel opens.
            if ((selectedForDeletion != null) && (adapterPosition == selectedForDeletion)) {
                if (binding.deleteVisibility == View.GONE) {
                    binding.deleteAlpha = 0F
                    binding.deleteVisibility = View.VISIBLE
                    binding.executePendingBindings()

                    // A 200 ms fade from 0 to 1. Each frame writes deleteAlpha and flushes the
                    // binding so that the view updates during the animation.
                    ValueAnimator.ofFloat(0F, 1F).setDuration(200L).apply {
                        addUpdateListener {
                            binding.deleteAlpha = it.animatedValue as Float
                            binding.executePendingBindings()
                        }

                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            // Pins the end values, so the panel finishes fully opaque and visible
                            // whatever the last frame set.
                            override fun onAnimationEnd(animation: Animator) {
                                binding.deleteAlpha = 1F
                                binding.deleteVisibility = View.VISIBLE
                                binding.executePendingBindings()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })

                        start()
                    }
                }
            } else if ((selectedForEditing != null) && (adapterPosition == selectedForEditing)) {
                // A recycled holder may hold no copy, or another entry's; picks already made stay.
                if (workLogEdit?.id != workLog.id) workLogEdit = workLog.copy()
                // The editor panel fades in the same way as the delete panel above.
                if (binding.editorVisibility == View.GONE) {
                    binding.editorAlpha = 0F
                    binding.editorVisibility = View.VISIBLE
                    binding.executePendingBindings()

                    ValueAnimator.ofFloat(0F, 1F).setDuration(200L).apply {
                        addUpdateListener {
                            binding.editorAlpha = it.animatedValue as Float
                            binding.executePendingBindings()
                        }

                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                binding.editorAlpha = 1F
                                binding.editorVisibility = View.VISIBLE
                                binding.executePendingBindings()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })

                        start()
                    }
                }
            } else {
                // Neither selection names this row, so any panel still showing fades from 1 to 0
                // and ends GONE.
                if (binding.editorVisibility == View.VISIBLE) {
                    binding.editorAlpha = 1F
                    binding.editorVisibility = View.VISIBLE
                    binding.executePendingBindings()

                    ValueAnimator.ofFloat(1F, 0F).setDuration(200L).apply {
                        addUpdateListener {
                            binding.editorAlpha = it.animatedValue as Float
                            binding.executePendingBindings()
                        }

                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                binding.editorAlpha = 0F
                                binding.editorVisibility = View.GONE
                                binding.executePendingBindings()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })

                        start()
                    }
                }

                // The delete panel closes the same way as the editor above.
                if (binding.deleteVisibility == View.VISIBLE) {
                    binding.deleteAlpha = 1F
                    binding.deleteVisibility = View.VISIBLE
                    binding.executePendingBindings()

                    ValueAnimator.ofFloat(1F, 0F).setDuration(200L).apply {
                        addUpdateListener {
                            binding.deleteAlpha = it.animatedValue as Float
                            binding.executePendingBindings()
                        }

                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                binding.deleteAlpha = 0F
                                binding.deleteVisibility = View.GONE
                                binding.executePendingBindings()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })

                        start()
                    }
                }
            }

            // Announces DELETE_OPENED and moves the delete selection to this row. The old row is
            // notified so that its rebind closes its prompt, while this row animates directly
            // without a rebind.
            binding.workLogRemoveBackground.setOnClickListener {
                callback.onAction(WorkLogAction.DELETE_OPENED)
                if (selectedForDeletion != null) {
                    val prevSelected = selectedForDeletion!!
                    selectedForDeletion = adapterPosition
                    notifyItemChanged(prevSelected)
                } else {
                    selectedForDeletion = adapterPosition
                }

                binding.deleteAlpha = 0f
                binding.deleteVisibility = View.VISIBLE
                binding.executePendingBindings()
                ValueAnimator.ofFloat(0F, 1F).setDuration(200L).apply {
                    addUpdateListener {
                        binding.deleteAlpha = it.animatedValue as Float
                        binding.executePendingBindings()
                    }

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.deleteAlpha = 1F
                            binding.deleteVisibility = View.VISIBLE
                            binding.executePendingBindings()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    start()
                }
            }
            // Sends the bound workLog, not the editor copy. The selection is not cleared here.
            binding.workLogActionDeleteBackground.setOnClickListener {
                callback.onAction(WorkLogAction.DELETE_WORK_LOG, workLog)
            }
            // Clears the selection without notifying any row, then fades this row's own prompt
            // out.
            binding.workLogActionDeleteCancelBackground.setOnClickListener {
                selectedForDeletion = null
                binding.deleteAlpha = 1F
                binding.deleteVisibility = View.VISIBLE
                binding.executePendingBindings()

                ValueAnimator.ofFloat(1F, 0F).setDuration(200L).apply {
                    addUpdateListener {
                        binding.deleteAlpha = it.animatedValue as Float
                        binding.executePendingBindings()
                    }

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.deleteAlpha = 0F
                            binding.deleteVisibility = View.GONE
                            binding.executePendingBindings()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    start()
                }
            }

            // Every click starts the editor from a fresh copy of the bound log, dropping picks
            // from any earlier open. The previously selected row is notified so that its editor
            // closes.
            binding.workLogEdit.setOnClickListener {
                callback.onAction(WorkLogAction.EDITOR_OPENED)
                workLogEdit = workLog.copy()
                if (selectedForEditing != null) {
                    val prevSelected = selectedForEditing!!
                    selectedForEditing = adapterPosition
                    notifyItemChanged(prevSelected)
                } else {
                    selectedForEditing = adapterPosition
                }

                binding.editorAlpha = 0f
                binding.editorVisibility = View.VISIBLE

                binding.executePendingBindings()
                ValueAnimator.ofFloat(0F, 1F).setDuration(200L).apply {
                    addUpdateListener {
                        binding.editorAlpha = it.animatedValue as Float
                        binding.executePendingBindings()
                    }

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.editorAlpha = 1F
                            binding.editorVisibility = View.VISIBLE
                            binding.executePendingBindings()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    start()
                }
            }
            // Discards the working copy, so a later open starts again from the bound log.
            binding.workLogEditorClose.setOnClickListener {
                workLogEdit = null
                selectedForEditing = null
                binding.editorAlpha = 1F
                binding.editorVisibility = View.VISIBLE
                binding.executePendingBindings()

                ValueAnimator.ofFloat(1F, 0F).setDuration(200L).apply {
                    addUpdateListener {
                        binding.editorAlpha = it.animatedValue as Float
                        binding.executePendingBindings()
                    }

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.editorAlpha = 0F
                            binding.editorVisibility = View.GONE
                            binding.executePendingBindings()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    start()
                }
            }
            // Sends workLogEdit even when no time was changed. It stays set after saving, until
            // the next edit click or close.
            binding.workLogEditorSaveBackground.setOnClickListener {
                callback.onAction(WorkLogAction.SAVE_MODIFIED, workLogEdit)
                selectedForEditing = null
                binding.editorAlpha = 1F
                binding.editorVisibility = View.VISIBLE
                binding.executePendingBindings()

                ValueAnimator.ofFloat(1F, 0F).setDuration(200L).apply {
                    addUpdateListener {
                        binding.editorAlpha = it.animatedValue as Float
                        binding.executePendingBindings()
                    }

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.editorAlpha = 0F
                            binding.editorVisibility = View.GONE
                            binding.executePendingBindings()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    start()
                }
            }

            // The picker opens only when workLogEdit and its checkIn are both non-null. Otherwise
            // runCatching swallows the error and the click does nothing.
            binding.workLogEditorStartTimeLabel.setOnClickListener {
                runCatching {
                    GregorianCalendar().apply {
                        timeInMillis = workLogEdit!!.checkIn!!
                    }
                }.onSuccess {
                    TimePickerDialog(
                        binding.root.context,
                        { _, hourOfDay, minute ->
                            val picked = GregorianCalendar().apply {
                                timeInMillis = workLogEdit!!.checkIn!!
                            }
                            picked.set(GregorianCalendar.HOUR_OF_DAY, hourOfDay)
                            picked.set(GregorianCalendar.MINUTE, minute)
                            // Accepted only if the new start is strictly before checkOut; with
                            // checkOut at 16:00, picking 16:00 shows the error toast. The label
                            // changes only when the pick is accepted.
                            if (workLogEdit?.checkOut!! > picked.timeInMillis) {
                                workLogEdit!!.checkIn = picked.timeInMillis
                                runCatching {
                                    sdf.format(Date(workLogEdit!!.checkIn!!))
                                }.onSuccess {
                                    binding.workLogEditorStartTimeLabel.text = it
                                }.onFailure {
                                    binding.workLogEditorStartTimeLabel.text = "XX:XX"
                                }
                            } else {
                                Toast.makeText(
                                    binding.root.context,
                                    activity.resources.getString(R.string.work_log_modification_start_error_label),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        },
                        it.get(Calendar.HOUR_OF_DAY),
                        it.get(Calendar.MINUTE),
                        true
                    ).apply {
                        show()
                    }
                }
            }

            // Mirrors the start picker, starting from the current checkOut.
            binding.workLogEditorEndTimeLabel.setOnClickListener {
                runCatching {
                    GregorianCalendar().apply {
                        timeInMillis = workLogEdit!!.checkOut!!
                    }
                }.onSuccess {
                    TimePickerDialog(
                        binding.root.context,
                        { _, hourOfDay, minute ->
                            val picked = GregorianCalendar().apply {
                                // Keeps checkOut's date, seconds and milliseconds and swaps in the
                                // picked hour and minute.
                                timeInMillis = workLogEdit!!.checkOut!!
                            }
                            picked.set(GregorianCalendar.HOUR_OF_DAY, hourOfDay)
                            picked.set(GregorianCalendar.MINUTE, minute)
                            // The new end must be strictly after checkIn, or the error toast shows
                            // and checkOut is left unchanged.
                            if (workLogEdit?.checkIn!! < picked.timeInMillis) {
                                workLogEdit?.checkOut = picked.timeInMillis
                                runCatching {
                                    sdf.format(Date(workLogEdit!!.checkOut!!))
                                }.onSuccess {
                                    binding.workLogEditorEndTimeLabel.text = it
                                }.onFailure {
                                    binding.workLogEditorEndTimeLabel.text = "XX:XX"
                                }
                            } else {
                                Toast.makeText(
                                    binding.root.context,
                                    activity.resources.getString(R.string.work_log_modification_end_error_label),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                        it.get(Calendar.HOUR_OF_DAY),
                        it.get(Calendar.MINUTE),
                        true
                    ).apply {
                        show()
                    }
                }
            }
        }
    }
}
