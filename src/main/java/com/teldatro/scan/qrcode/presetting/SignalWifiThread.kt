/*
 * Sends a device's WiFi credentials once to the fixed AP-mode address and port in SignalManager
 * and reports the device's reply to a handler. run connects, writes the wifiConfig request and
 * does a single read of up to 1024 bytes. It posts that text with what MSG_WIFI_SIGNAL_RESPONSE,
 * and then the thread ends. A failed connection posts MSG_UNKNOW_HOST instead. onDestroy drops any
 * undelivered reply and closes the socket, which also unblocks a pending read.
 */
package com.teldatro.scan.qrcode.presetting

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.teldatro.utils.TLog
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.ConnectException
import java.net.Socket
import java.net.UnknownHostException
import java.nio.charset.Charset

/**
 * WIFI连接信息发送线程
 */

class SignalWifiThread(private var handler: Handler?, ssid: String?,
                       wifi_key: String?, macAddr: String?) : Thread() {
    private var mSocket: Socket? = null
    private var mPrintWriter: PrintWriter? = null
    private var mDataInputStream: DataInputStream? = null
    private var mServerMsg: String? = null
    /**
     * The ssid, key and MAC must be non-null by the time run sends the request, since
     * sendSignalRequest asserts them.
     */
    private var mWifi_SSID: String? = ssid
    private var mWifi_Key: String? = wifi_key
    private var mMacAddr: String? = macAddr

    /**
     * 连接AP模式下的WIFI热点后开启Socket连接
     */
    private fun initSocket() {

        TLog.d(TAG, "initialized socket start")

        // 获取Socket连接实例
        try {
            // All three connect failures below report MSG_UNKNOW_HOST. Only a bad port number is
            // printed without telling the handler.
            mSocket = Socket(SignalManager.AP_MODE_IP, Integer.parseInt(SignalManager.AP_MODE_PORT))

            mPrintWriter = PrintWriter(BufferedWriter(OutputStreamWriter(mSocket!!.getOutputStream())))
            mDataInputStream = DataInputStream(mSocket!!.getInputStream())

            // PrintWriter reports write errors through checkError instead of throwing, so a failed
            // send never reaches the catches below.
            sendSignalRequest()

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (e: ConnectException) {
            e.printStackTrace()

            val msg: Message = Message()
            msg.what = SignalManager.MSG_UNKNOW_HOST
            handler!!.sendMessage(msg)
        } catch (e: UnknownHostException) {
            e.printStackTrace()

            val msg: Message = Message()
            msg.what = SignalManager.MSG_UNKNOW_HOST
            handler!!.sendMessage(msg)
        } catch (e: IOException) {
            e.printStackTrace()

            val msg: Message = Message()
            msg.what = SignalManager.MSG_UNKNOW_HOST
            handler!!.sendMessage(msg)
        }

        TLog.d(TAG, "initialized socket end")
    }

    override fun run() {

        TLog.d(TAG, "SignalThread is Running.")
        // 初始化Socket
        initSocket()
        // When initSocket failed, the streams are null and the thread ends without posting
        // anything more.
        if (mDataInputStream != null) {
            val res: ByteArray = ByteArray(1024)

            try {
                // A single read reports only the bytes that had arrived by then. Any data sent
                // later is never read.
                val len: Int = mDataInputStream!!.read(res)
                // End of stream gives -1, and no message is posted in that case.
                mServerMsg = if (len > 0) String(res, 0, len, Charset.forName("UTF-8")) else null
                if (!TextUtils.isEmpty(mServerMsg)) {
                    TLog.d(TAG, "serverMsg ----> " + mServerMsg)
                    val msg: Message = Message()
                    msg.what = SignalManager.MSG_WIFI_SIGNAL_RESPONSE
                    msg.obj = mServerMsg
                    handler!!.sendMessage(msg)
                }
                mServerMsg = null
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 关闭Socket连接
     */
    fun onDestroy() {
        if (handler != null) {
            // Removing pending replies means a response posted just before destruction is not
            // delivered to the handler.
            handler!!.removeMessages(SignalManager.MSG_WIFI_SIGNAL_RESPONSE)
        }
        if (mDataInputStream != null) {
            try {
                mDataInputStream!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        if (mSocket != null && !mSocket!!.isClosed) {
            // Closing the socket makes a read still blocked in run throw an IOException, which run
            // catches before it ends.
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
    private fun sendSignalRequest() {
        // checkError also flushes the writer. The request is written only while the stream has not
        // failed.
        if (mPrintWriter != null && !mPrintWriter!!.checkError()) {
            val msg: String = SignalManager.instance!!.setSingleReqSignalMsg(mWifi_SSID!!, mWifi_Key!!, mMacAddr!!)
            // 报文含WIFI密码及认证信息，不输出内容
            TLog.d(SignalWifiThread.TAG, "Sending message, length: " + msg.length)

            // println appends the platform line separator after the message, whose own text
            // already ends in a newline.
            mPrintWriter!!.println(msg)
            mPrintWriter!!.flush()

            TLog.d(SignalWifiThread.TAG, "Message send completed.")
        }
    }

    companion object {
        /**
         * TAG
         */
        private const val TAG: String = "SignalWifiThread"
    }
}
