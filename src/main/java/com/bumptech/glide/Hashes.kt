package com.bumptech.glide

import java.security.MessageDigest

/**
 * Message digests as lower-case hex strings.
 */
object Hashes {
    @JvmStatic
    fun sha256(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it.toInt() and 255) }
}
