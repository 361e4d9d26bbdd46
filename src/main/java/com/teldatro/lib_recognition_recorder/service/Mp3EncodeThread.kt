package com.teldatro.lib_recognition_recorder.service

import android.os.Environment
import com.socks.library.KLog
import de.sciss.jump3r.lowlevel.LameEncoder
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.LinkedList
import javax.sound.sampled.AudioFormat

/**
 * Encoding thread of RecordHelper: takes the PCM buffers AudioRecordThread reads and writes them to
 * an MP3 file while recording goes on (16 kHz mono 16-bit, as RecordConfig, 32 kbit/s, LAME
 * quality 7 as Mp3Encoder's default). timeCutOutput closes the current file and goes on in a new
 * one (reported with isFinish false); stopSafe encodes what is left, closes the file and reports it
 * with isFinish true, then the thread ends. Encoding is LAME through jump3r, its pure-Java port
 * (the JNI library Mp3Encoder loads is not in the sources).
 */
class Mp3EncodeThread(bufferSize: Int, private val encodeFinishListener: EncodeFinishListener?) : Thread() {

    private val cacheBufferList: MutableList<ChangeBuffer> = Collections.synchronizedList(LinkedList())
    private val config = RecordConfig()
    private val mp3Buffer: ByteArray = ByteArray((7200 + bufferSize * 2 * 1.25).toInt())

    @Volatile
    private var start = true
    @Volatile
    private var cutRequested = false

    private var encoder: LameEncoder? = null
    private var outFile: File? = null
    private var os: FileOutputStream? = null
    private var fileCreateTime: Long = 0
    private val createTimes = HashMap<String, Long>()
    private val lock = Object()

    init {
        openOutput()
    }

    override fun run() {
        try {
            while (start || cacheBufferList.isNotEmpty()) {
                val next = nextBuffer()
                if (next != null) {
                    encode(next)
                }
                if (cutRequested) {
                    cutRequested = false
                    // Everything queued before the cut goes into the file being closed.
                    while (cacheBufferList.isNotEmpty()) {
                        encode(cacheBufferList.removeAt(0))
                    }
                    val file = closeOutput()
                    openOutput()
                    if (file != null) {
                        encodeFinishListener?.onOutput(file, fileCreateTimeOf(file), false)
                    }
                }
            }
        } catch (e: Exception) {
            KLog.e(TAG, e.message)
        }
        val file = closeOutput()
        if (file != null) {
            encodeFinishListener?.onOutput(file, fileCreateTimeOf(file), true)
        }
    }

    private fun fileCreateTimeOf(file: File): Long = createTimes[file.absolutePath] ?: fileCreateTime

    private fun nextBuffer(): ChangeBuffer? {
        synchronized(lock) {
            if (cacheBufferList.isEmpty()) {
                try {
                    lock.wait(WAIT_MS)
                } catch (e: InterruptedException) {
                    return null
                }
            }
            return if (cacheBufferList.isEmpty()) null else cacheBufferList.removeAt(0)
        }
    }

    private fun encode(changeBuffer: ChangeBuffer) {
        val readSize = changeBuffer.readSize
        val enc = encoder ?: return
        if (readSize <= 0) {
            return
        }
        // 16-bit little-endian PCM, as the encoder's source format says.
        val pcm = ByteArray(readSize * 2)
        for (i in 0 until readSize) {
            val s = changeBuffer.rawData[i].toInt()
            pcm[i * 2] = (s and 0xff).toByte()
            pcm[i * 2 + 1] = (s shr 8 and 0xff).toByte()
        }
        var offset = 0
        val chunk = enc.getPCMBufferSize()
        val out = if (mp3Buffer.size >= enc.getMP3BufferSize()) mp3Buffer else ByteArray(enc.getMP3BufferSize())
        while (offset < pcm.size) {
            val len = Math.min(chunk, pcm.size - offset)
            val encoded = enc.encodeBuffer(pcm, offset, len, out)
            if (encoded > 0) {
                os?.write(out, 0, encoded)
            }
            offset += len
        }
    }

    private fun openOutput() {
        fileCreateTime = System.currentTimeMillis()
        val dir = File(Environment.getExternalStorageDirectory(), RECORD_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "record_$fileCreateTime.mp3")
        createTimes[file.absolutePath] = fileCreateTime
        val sourceFormat = AudioFormat(config.sampleRate.toFloat(), config.realEncoding, config.channelCount, true, false)
        encoder = LameEncoder(sourceFormat, BITRATE, LameEncoder.CHANNEL_MODE_MONO, QUALITY, false)
        os = FileOutputStream(file)
        outFile = file
    }

    private fun closeOutput(): File? {
        val enc = encoder ?: return null
        val file = outFile
        try {
            val out = ByteArray(Math.max(enc.getMP3BufferSize(), 7200))
            val flushed = enc.encodeFinish(out)
            if (flushed > 0) {
                os?.write(out, 0, flushed)
            }
            os?.close()
        } catch (e: Exception) {
            KLog.e(TAG, e.message)
        } finally {
            enc.close()
            encoder = null
            os = null
            outFile = null
        }
        return file
    }

    /** Queues one buffer read by the recorder. */
    fun addChangeBuffer(changeBuffer: ChangeBuffer?) {
        if (changeBuffer != null) {
            synchronized(lock) {
                cacheBufferList.add(changeBuffer)
                lock.notifyAll()
            }
        }
    }

    /** Closes the current file once what is queued is encoded; encoding goes on in a new file. */
    fun timeCutOutput() {
        cutRequested = true
        synchronized(lock) { lock.notifyAll() }
    }

    /** Keeps the thread encoding (a stop not yet finished is taken back). */
    fun startSafe() {
        start = true
    }

    /** Ends encoding: what is queued is still written, then the file is reported as finished. */
    fun stopSafe() {
        start = false
        synchronized(lock) { lock.notifyAll() }
    }

    /** One buffer of PCM samples and how many of them were read. */
    class ChangeBuffer(rawData: ShortArray, val readSize: Int) {
        val rawData: ShortArray = rawData.copyOf()
    }

    interface EncodeFinishListener {
        /** A file is written; isFinish is true for the last one of a recording. */
        fun onOutput(outFile: File, fileCreateTime: Long, isFinsh: Boolean)
    }

    companion object {
        private val TAG = Mp3EncodeThread::class.java.simpleName
        private const val RECORD_DIR = "Teldatro/Record"
        private const val BITRATE = 32
        private const val QUALITY = 7
        private const val WAIT_MS = 200L
    }
}
