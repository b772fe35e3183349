package sk.zalranix.appenlogger.editor

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.view.editor.EditorActivity

/**
 * The text editor's field: a monospace EditText with undo and redo of the user's edits (the
 * editor menu's im_undo and im_redo items).
 */
class Editor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private class Edit(val start: Int, val before: CharSequence, val after: CharSequence)

    private val undoStack = ArrayList<Edit>()
    private val redoStack = ArrayList<Edit>()
    private var listening = true
    private var removed: CharSequence = ""

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (listening) removed = s.subSequence(start, start + count).toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!listening) return
            undoStack.add(Edit(start, removed, s.subSequence(start, start + count).toString()))
            redoStack.clear()
        }

        override fun afterTextChanged(s: Editable) {
            if (listening) (context as? EditorActivity)?.updateTextSyntax()
        }
    }

    fun setupEditor() {
        typeface = Typeface.MONOSPACE
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        setHorizontallyScrolling(!PreferenceHelper.getWrapContent(context))
        addTextChangedListener(watcher)
    }

    /** Forgets the edits and stops recording until enableTextChangedListener, while a file loads. */
    fun resetVariables() {
        clearHistory()
        listening = false
    }

    fun clearHistory() {
        undoStack.clear()
        redoStack.clear()
    }

    fun disableTextChangedListener() {
        listening = false
    }

    fun enableTextChangedListener() {
        listening = true
    }

    /**
     * Shows the given text (or the current text again when null) without recording an edit,
     * keeping the cursor where it was as far as the new text allows.
     */
    fun replaceTextKeepCursor(text: String?) {
        val start = selectionStart
        val end = selectionEnd
        val wasListening = listening
        listening = false
        setText(text ?: getText().toString())
        listening = wasListening
        val length = length()
        if (start >= 0) setSelection(start.coerceAtMost(length), end.coerceAtMost(length))
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        return when (id) {
            R.id.im_undo -> move(undoStack, redoStack, true)
            R.id.im_redo -> move(redoStack, undoStack, false)
            else -> super.onTextContextMenuItem(id)
        }
    }

    /**
     * Takes the last edit from one stack, reverts (undo) or repeats (redo) it, and keeps it on the
     * other stack.
     */
    private fun move(from: ArrayList<Edit>, to: ArrayList<Edit>, undo: Boolean): Boolean {
        val edit = from.removeLastOrNull() ?: return false
        val old = if (undo) edit.after else edit.before
        val new = if (undo) edit.before else edit.after
        listening = false
        text?.replace(edit.start, edit.start + old.length, new)
        listening = true
        setSelection(edit.start + new.length)
        to.add(edit)
        return true
    }
}
