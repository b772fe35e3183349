/*
 * View model bound to the emergency layout that ignores every click.
 */
package hu.peltafen.tablogworker.view.emergency

import android.view.View
import hu.peltafen.tablogworker.base.BaseViewModel

class EmergencyViewModel : BaseViewModel() {

    /**
     * Action listeners
     */

    override fun onClick(v: View) {
        // ignore
    }
}
