/*
 * Wraps a Java-WebSocket client and sends its open, message, close and error events on to an
 * optional OnGetWebSocketCallback. getInstance parses the url, builds the client with the RFC 6455
 * draft, the given headers and a 30000 ms connect timeout, and attaches the callback. Events are
 * dropped while no callback is set.
 */
package com.teldatro.websocket

import java.net.URI
import java.net.URISyntaxException

import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake

class JavaWebSocket(serverUri: URI?, protocolDraft: Draft?, httpHeaders: Map<String?, String?>?, connectTimeout: Int) : WebSocketClient(serverUri, protocolDraft, httpHeaders, connectTimeout) {


    /**
     * Set only by getInstance. While it is null, each event override does nothing.
     */
    private var callback: OnGetWebSocketCallback? = null

    interface OnGetWebSocketCallback {
        fun onOpen(handshakedata: ServerHandshake?)
        fun onMessage(message: String?)
        fun onClose(code: Int, reason: String?, remote: Boolean)
        fun onError(ex: Exception?)
    }

    override fun onOpen(handshakedata: ServerHandshake) {
        callback?.onOpen(handshakedata)
    }

    override fun onMessage(message: String) {
        callback?.onMessage(message)
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        callback?.onClose(code, reason, remote)
    }

    override fun onError(ex: Exception) {
        callback?.onError(ex)
    }

    companion object {

        @JvmStatic
        fun getInstance(url: String?, httpHeaders: MutableMap<String?, String?>?, callback: OnGetWebSocketCallback?): JavaWebSocket {
            var uri: URI? = null
            try {
                // A malformed url is rejected, with the syntax error kept as the cause.
                uri = URI(url)
            } catch (e: URISyntaxException) {
                throw IllegalArgumentException("Malformed websocket url", e)
            }

            // The client is returned unconnected; the caller starts it with the library's connect
            // calls.
            var instance = JavaWebSocket(uri, Draft_6455(), httpHeaders, 30000)
            instance.callback = callback

            return instance
        }
    }

}
