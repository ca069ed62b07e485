package com.pritedor.lib.api.user

import java.io.Serializable

/**
 * A user list (bookmarks, favourite VODs or channels) as it is stored as JSON on the device:
 * {"data_list": [...]}.
 */
class ClientVarDecodedResult<T> : Serializable {
    var data_list: List<T> = arrayListOf()
}
