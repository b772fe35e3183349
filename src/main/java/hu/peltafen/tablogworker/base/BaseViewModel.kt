/*
 * ViewModel base that requires every subclass to handle view clicks in onClick.
 */
package hu.peltafen.tablogworker.base

import android.view.View

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel(){
	abstract fun onClick(v: View)
}
