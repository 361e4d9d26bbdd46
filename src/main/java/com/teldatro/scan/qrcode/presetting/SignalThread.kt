/*
 * Keeps a socket to the device's gateway server open on a background thread. Once started, it
 * connects, sends one getPosition listening request with action 2, then keeps reading whatever the
 * server sends. Each non-empty chunk is posted to the handler as a Message whose obj is the
 * decoded text. The loop runs until the server closes the stream, or until onDestroy clears
 * isRunning and closes the socket from another thread.
 */
package com.teldatro.scan.qrcode.presetting

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.utils.TLog
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.Socket
import java.nio.charset.Charset

/**
 * 网关服务器信号收发线程
 */

class SignalThread(private var handler: Handler?, private var device: Device?) : Thread() {

    private var mSocket: Socket? = null
    private var mPrintWriter: PrintWriter? = null
    private var mDataInputStream: DataInputStream? = null
    private var mServerMsg: String? = null
    /**
     * Volatile so that the read loop sees the flag cleared by onDestroy on another thread.
     */
    @Volatile
    private var isRunning: Boolean = true

    private fun initSocket() {
        // 获取Socket连接实例
        try {
            // A null gatewayPort falls back to port 0.
            mSocket = Socket(device!!.gatewayServer,
                    if (device != null && device!!.gatewayPort != null) device!!.gatewayPort!!.toInt() else 0)
            mSocket!!.keepAlive = true

            mPrintWriter = PrintWriter(BufferedWriter(OutputStreamWriter(mSocket!!.getOutputStream())))
            mDataInputStream = DataInputStream(mSocket!!.getInputStream())

            // 发送服务器监听消息
            sendSignalRequest(SignalManager.COMMAND, device, 2)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    override fun run() {

        // 初始化Socket
        initSocket()
        while (isRunning) {
            // If the connection failed, the streams stay null and the loop only sleeps once per
            // second until onDestroy stops it.
            if (mDataInputStream != null) {
                val res: ByteArray = ByteArray(1024)

                try {
                    // The read blocks until data arrives, the stream ends or the socket is closed.
                    // Closing the socket in onDestroy makes it throw; the exception is caught, and
                    // the loop then exits on the cleared flag after its sleep.
                    val len: Int = mDataInputStream!!.read(res)
                    // -1 means the server closed the connection, which ends the thread.
                    if (len < 0) break
                    // Each read yields whatever bytes had arrived, up to 1024, so one server reply
                    // can reach the handler split across several messages.
                    mServerMsg = String(res, 0, len, Charset.forName("UTF-8"))
                    if (!TextUtils.isEmpty(mServerMsg)) {
                        TLog.d(SignalThread.TAG, "serverMsg ----> " + mServerMsg)
                        val msg: Message = Message()
                        msg.obj = mServerMsg
                        // what is left at 0, so receivers tell these messages apart only by obj.
                        handler!!.sendMessage(msg)
                    }
                    mServerMsg = null
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            try {
                sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 关闭Socket连接
     */
    fun onDestroy() {
        isRunning = false
        if (mDataInputStream != null) {
            try {
                mDataInputStream!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        if (mSocket != null && !mSocket!!.isClosed) {
            try {
                mSocket!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

    }

    /**
     * 发送服务器监听消息
     */
    private fun sendSignalRequest(command: String, device: Device?, actionId: Int) {
        if (mPrintWriter != null && !mPrintWriter!!.checkError()) {
            val msg: String = SignalManager.instance!!.setReqSignalMsg(command, device!!, actionId)
            // 报文含认证信息，不输出内容
            TLog.d(SignalThread.TAG, "Sending message, length: " + msg.length)

            mPrintWriter!!.println(msg)
            mPrintWriter!!.flush()

            TLog.d(SignalThread.TAG, "Message send completed.")
        }
    }

    companion object {
        /**
         * TAG
         */
        private const val TAG: String = "SignalThread"
    }
}
