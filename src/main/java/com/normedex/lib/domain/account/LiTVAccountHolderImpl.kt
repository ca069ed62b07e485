/*
 * Stores the logged-in account as a Gson JSON string in a private SharedPreferences file, and
 * passes each write to LiTVAccountObserver so listeners hear of it. Each read parses the stored
 * JSON again. Clearing writes an empty string, which a read treats as no account. With a null
 * context, reads return null and writes do nothing, and the observer is not told either.
 */
package com.normedex.lib.domain.account

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.account.obj.LoginDTO

class LiTVAccountHolderImpl(private val context: Context?) : LiTVAccountHolder {


    companion object {
        private const val PREF_FILE = "com.normedex.tv.pref"
        private const val PREF_KEY_ACCOUNT = "com.normedex.tv.pref.account"
    }

    private fun getLiTVAccount(): LoginDTO? {
        val pref = getPref() ?: return null
        val accountJson = pref.getString(PREF_KEY_ACCOUNT, "") ?: return null
        // An empty string is the marker that clearAccount writes, so it reads back as null.
        if (accountJson.isEmpty()) return null
        val typeToken = object : TypeToken<LoginDTO>() {}.type
        val tryAccount = Gson().fromJson<LoginDTO>(accountJson, typeToken)
        return tryAccount
    }

    private fun getPref(): SharedPreferences? = context?.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)

    override fun clearAccount() {
        val pref = getPref() ?: return
        pref.edit().putString(PREF_KEY_ACCOUNT, "").apply()
        LiTVAccountObserver.setLogin(null)
    }

    override fun getAccount(): LoginDTO? {
        return getLiTVAccount()
    }

    override fun isLogin(): Boolean {

        val account: LoginDTO = getAccount() ?: return false

        // An account whose stored adId was empty fails this check, because setAccount copies adId
        // into accountName.
        if (account.accountId.isEmpty()) return false
        if (account.token.isEmpty()) return false
        if (account.accountName.isEmpty()) return false
        return true
    }

    override fun setAccount(adId: String, accountDTO: LoginDTO) {
        // The also block changes the caller's accountDTO itself, not a copy.
        val dto = accountDTO.also {
            it.accountName = adId
        }

        val toJson = Gson().toJson(dto)

        // With no preferences, this returns after the DTO has been changed but before the observer
        // is told.
        val pref = getPref() ?: return

        pref.edit().putString(PREF_KEY_ACCOUNT, toJson).apply()
        LiTVAccountObserver.setLogin(dto)
    }

}
