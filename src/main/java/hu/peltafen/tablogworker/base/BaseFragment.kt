/*
 * Generic fragment base holding a nullable binding and view model of chosen types, with a no-op
 * reload hook and a back-press hook that returns false.
 */
package hu.peltafen.tablogworker.base

import androidx.fragment.app.Fragment

abstract class BaseFragment<B, VM> : Fragment(){
    var viewModel: VM? = null
    var binding: B? = null

    //OPTIONAL METHODS------------------------------------------------------------------------------------------------------------------------------------
    open fun reloadFragment(){}
    open fun handleBackpress(): Boolean{
        return false
    }
}
