package com.normedex.lib.api.account.obj;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of AccountService.Login: the account id and token later calls send as AccountId and
 * Token, and the account name.
 */
public class LoginDTO implements Serializable {
    @SerializedName("AccountId")
    private String accountId = "";

    @SerializedName("Token")
    private String token = "";

    @SerializedName("AccountName")
    private String accountName = "";

    public String getAccountId() {
        return accountId;
    }

    public String getToken() {
        return token;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
