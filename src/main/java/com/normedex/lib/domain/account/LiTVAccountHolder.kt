package com.normedex.lib.domain.account

import com.normedex.lib.api.account.obj.LoginDTO

/**
 * Keeps the logged-in LiTV account (the AccountService.Login result) for the account and favorite
 * code.
 */
interface LiTVAccountHolder {
    fun clearAccount()

    fun getAccount(): LoginDTO?

    fun isLogin(): Boolean

    fun setAccount(adId: String, accountDTO: LoginDTO)
}
