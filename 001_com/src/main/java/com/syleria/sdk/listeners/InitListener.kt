/*
 * Receives UptodownSdk.init's result: the server's user id, or an error code and message.
 */
package com.syleria.sdk.listeners

interface InitListener {
    fun onInitialized(userId: String)
    fun onInitializedFailed(errorCode: Int, msg: String)
}
