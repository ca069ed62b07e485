/*
 * Holds one shared last-known account and a list of listeners. setLogin calls each listener only
 * when the new account differs from the stored one by equals, and then stores the new account.
 * initAccountWithoutCallback stores an account without calling anyone, so a later setLogin with an
 * equal value stays silent. Listeners run one after another on the caller's thread, in the order
 * they were added.
 */
package com.normedex.lib.domain.account

import androidx.annotation.VisibleForTesting
import com.normedex.lib.api.account.obj.LoginDTO
import com.normedex.lib.utils.Log
import java.util.ArrayList

object LiTVAccountObserver {
    private var listeners: ArrayList<Listener> = arrayListOf()
    interface Listener {
        fun onAccountStateChange(account: LoginDTO?)
    }

    fun addListener(listener: Listener) {
        // Removing first keeps each listener in the list once and moves a re-added listener to the
        // end of the call order.
        listeners.remove(listener)
        listeners.add(listener)
        Log.error(TAG, " addListener = $listener")
    }


    @VisibleForTesting
    internal fun getListenerForUnitTest() = listeners

	private const val TAG = "LiTVAccountObserver"
    private var loginDTO: LoginDTO? = null

    @VisibleForTesting
    internal fun getLoginDTOForUnitTest() = loginDTO

    @VisibleForTesting
    internal fun setLoginDTOForUnitTest(value: LoginDTO?) {
        loginDTO = value
    }

    fun initAccountWithoutCallback(loginDTO: LoginDTO?) {
        this.loginDTO = loginDTO
		Log.d(TAG, " initAccountWithoutCallback $loginDTO")
    }

    fun removeAllListeners() {
        listeners.clear()
    }

    fun removeListener(listener : Listener){
        listeners.remove(listener)
		Log.error(TAG, " removeListener = $listener")
    }

    fun setLogin(account: LoginDTO?) {
		// 如果不同才通知
		if (loginDTO != account) {
            listeners.forEach {
                it.onAccountStateChange(account)
            }
        }
		// This logs the previous account, because the assignment comes after it.
		Log.d(TAG, " setLogin $loginDTO")
        this.loginDTO = account
    }

}
