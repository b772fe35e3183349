/*
 * Shows one message. onCreate binds the layout and applies the company colour. A parcelled
 * "message" extra is shown directly through LOAD_MESSAGE. Otherwise a "messageId" extra is handed
 * to the view model to load. With neither, the screen closes. LOAD_MESSAGE fills the title, date
 * and time, renders the HTML body in a WebView and marks the message read.
 */
package hu.peltafen.tablogworker.view.messagedetail

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.databinding.ActivityMessageDetailBinding
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.MessageHtmlUtil
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.view.messagedetail.MessageDetailViewModel.MessageDetailAction

/**
 * One message: opened with the message itself (extra "message") or with its id (extra
 * "messageId", the notification's deep link), which is then loaded from the server. Showing it
 * marks it read.
 */
class MessageDetailActivity : BaseActivity(), MessageDetailViewModel.IMessageDetailCallback {

    /**
     * binding is assigned in onCreate before initLayout, so updateLayout can use it.
     */
    lateinit var binding: ActivityMessageDetailBinding

    /**
     * lazy creates a single view model on first use, with this activity as its callback.
     */
    val viewModel: MessageDetailViewModel by lazy { MessageDetailViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window must draw the system bar backgrounds, with translucency off, for
        // statusBarColor to apply. updateLayout sets the colour again later.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = CompanyHelper.primaryColor
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail)
        binding.vm = viewModel
        // The layout is coloured before any message is shown.
        initLayout()

        // When both extras are present, the parcelled message wins and no load happens.
        val message = intent.getParcelableExtra<Message>("message")
        when {
            message != null -> {
                // The message area is made visible here, where the content is already in hand.
                viewModel.messageVisibility.set(View.VISIBLE)
                onAction(MessageDetailAction.LOAD_MESSAGE, message)
            }
            // hasExtra is checked first, so the fallback 0 is never the id actually used.
            intent.hasExtra("messageId") -> viewModel.loadMessage(intent.getLongExtra("messageId", 0))
            else -> finish()
        }
    }

    override fun initLayout() {
        updateLayout()
    }

    override fun updateLayout() {
        val pColor = CompanyHelper.primaryColor
        window.statusBarColor = pColor
        binding.toolbarBg.setColorFilter(pColor)
        binding.messageErrorLabel.setTextColor(pColor)
    }

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            MessageDetailAction.BACK -> onBackPressed()
            MessageDetailAction.LOAD_MESSAGE -> {
                val message = data as Message
                viewModel.title.set(message.title)
                binding.toolbarTitle.text = message.title
                // The date and time both come from the message's modified timestamp.
                binding.messageDate.text = TimeUtils.toDottedDate(message.modified)
                binding.messageTime.text = TimeUtils.toTime(message.modified)
                // The asset base URL lets the generated HTML reference bundled files by relative
                // path. Passing null leaves no history URL.
                binding.content.loadDataWithBaseURL(
                    "file:///android_asset/", MessageHtmlUtil.getTopicHtml(message.content), "text/html", "UTF-8", null
                )
                // The message is marked read with its id and modified time as soon as it is shown.
                Dao.setMessageRead(message.id, message.modified)
            }
        }
    }

    /**
     * Errors only show a dialog, and the screen stays open.
     */
    override fun onError(error: Error) {
        showErrorDialog(error.message)
    }
}
