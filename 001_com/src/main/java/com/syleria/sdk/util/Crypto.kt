package com.syleria.sdk.util

import java.security.MessageDigest

/**
 * Requests are signed for the current one-hour time window.
 */
object Crypto {
    private const val WINDOW_MILLIS = 3600000L

    /**
     * How far the clock is into the current window. Near either end the server may see another
     * window, so a refused request is worth one retry.
     */
    @JvmStatic
    fun getOffsetInMillis(): Long = System.currentTimeMillis() % WINDOW_MILLIS

    /**
     * SHA-256 of the text joined to the current window's number, as lower-case hex.
     */
    @JvmStatic
    fun sign(text: String): String {
        val window = System.currentTimeMillis() / WINDOW_MILLIS
        val digest = MessageDigest.getInstance("SHA-256").digest("$text:$window".toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
