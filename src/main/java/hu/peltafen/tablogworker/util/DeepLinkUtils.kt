/*
 * Opens a detail screen from intent extras. A messageId opens MessageDetailActivity; otherwise an
 * inviteId opens MeetingDetailActivity, with the id passed on as a Long under the same key. When
 * both are present the message wins, and when neither is present nothing happens. Any failure is
 * logged and swallowed.
 */
package hu.peltafen.tablogworker.util

import android.content.Context
import android.content.Intent
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity
import hu.peltafen.tablogworker.view.messagedetail.MessageDetailActivity

private const val TAG = "DeepLinkUtils"

object DeepLinkUtils {

    fun startDeepLinkIfHas(context: Context, intent: Intent)
    {
        try {
            if (intent.hasExtra("messageId"))
            {
                // The string template accepts either String or numeric extras; "42" and 42 both
                // become 42L, while a null value becomes "null" and throws, which the catch below
                // handles.
                val id : Long = "${intent.extras!!.get("messageId")}".toLong()
                val messageIntent = Intent(context, MessageDetailActivity::class.java)
                messageIntent.putExtra("messageId", id)
                context.startActivity(messageIntent)
            }
            else if (intent.hasExtra("inviteId"))
            {
                val inviteId : Long = "${intent.extras!!.get("inviteId")}".toLong()
                val meetingIntent = Intent(context, MeetingDetailActivity::class.java)
                meetingIntent.putExtra("inviteId", inviteId)
                context.startActivity(meetingIntent)
            }
        }
        catch (ex: Exception) {
            log(TAG, "deeplinking")
            log(TAG, ex)
        }
    }
}
