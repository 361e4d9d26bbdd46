package com.teldatro.lib_recognition_recorder.service

import android.os.Environment
import com.socks.library.KLog
import de.sciss.jump3r.mp3.BitStream
import de.sciss.jump3r.mp3.GainAnalysis
import de.sciss.jump3r.mp3.GetAudio
import de.sciss.jump3r.mp3.ID3Tag
import de.sciss.jump3r.mp3.Lame
import de.sciss.jump3r.mp3.LameGlobalFlags
import de.sciss.jump3r.mp3.MPEGMode
import de.sciss.jump3r.mp3.Parse
import de.sciss.jump3r.mp3.Presets
import de.sciss.jump3r.mp3.Quantize
import de.sciss.jump3r.mp3.QuantizePVT
import de.sciss.jump3r.mp3.Reservoir
import de.sciss.jump3r.mp3.Takehiro
import de.sciss.jump3r.mp3.VBRTag
import de.sciss.jump3r.mp3.Version
import de.sciss.jump3r.mpg.Common
import de.sciss.jump3r.mpg.Interface
import de.sciss.jump3r.mpg.MPGLib
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.LinkedList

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

    private var encoder: LameMp3? = null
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
        val encoded = enc.encode(changeBuffer.rawData, readSize, mp3Buffer)
        if (encoded > 0) {
            os?.write(mp3Buffer, 0, encoded)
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
        encoder = LameMp3(config.sampleRate, config.channelCount, BITRATE, QUALITY)
        os = FileOutputStream(file)
        outFile = file
    }

    private fun closeOutput(): File? {
        val enc = encoder ?: return null
        val file = outFile
        try {
            val flushed = enc.flush(mp3Buffer)
            if (flushed > 0) {
                os?.write(mp3Buffer, 0, flushed)
            }
        } catch (e: Exception) {
            KLog.e(TAG, e.message)
        } finally {
            try {
                os?.close()
            } catch (e: Exception) {
                KLog.e(TAG, e.message)
            }
            enc.close()
            encoder = null
            os = null
            outFile = null
        }
        return file
    }

    /** Queues one buffer read by the recorder (a read that got nothing, or failed, has nothing to encode). */
    fun addChangeBuffer(changeBuffer: ChangeBuffer?) {
        if (changeBuffer != null && changeBuffer.readSize > 0) {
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
        val rawData: ShortArray = if (readSize > 0) rawData.copyOf(readSize) else ShortArray(0)
    }

    /**
     * LAME (jump3r) set up for 16-bit PCM in, constant-bitrate MP3 out: the modules wired as jump3r's
     * own LameEncoder does, without its javax.sound formats (not on Android).
     */
    private class LameMp3(sampleRate: Int, channels: Int, bitrate: Int, quality: Int) {
        private val lame = Lame()
        private val gfp: LameGlobalFlags

        init {
            val ga = GainAnalysis()
            val bs = BitStream()
            val presets = Presets()
            val qupvt = QuantizePVT()
            val qu = Quantize()
            val vbr = VBRTag()
            val ver = Version()
            val id3 = ID3Tag()
            val rv = Reservoir()
            val tak = Takehiro()
            val parse = Parse()
            val mpg = MPGLib()
            val intf = Interface()
            val common = Common()
            lame.setModules(ga, bs, presets, qupvt, qu, vbr, ver, id3, mpg)
            bs.setModules(ga, mpg, ver, vbr)
            id3.setModules(bs, ver)
            presets.setModules(lame)
            qu.setModules(bs, rv, qupvt, tak)
            qupvt.setModules(tak, rv, lame.enc.psy)
            rv.setModules(bs)
            tak.setModules(qupvt)
            vbr.setModules(lame, bs, ver)
            GetAudio().setModules(parse, mpg)
            parse.setModules(ver, id3, presets)
            mpg.setModules(intf, common)
            intf.setModules(vbr, common)
            gfp = lame.lame_init()
            gfp.num_channels = channels
            gfp.in_samplerate = sampleRate
            gfp.out_samplerate = sampleRate
            gfp.mode = if (channels == 1) MPEGMode.MONO else MPEGMode.JOINT_STEREO
            gfp.brate = bitrate
            gfp.quality = quality
            id3.id3tag_init(gfp)
            gfp.write_id3tag_automatic = false
            gfp.findReplayGain = true
            lame.lame_init_params(gfp)
        }

        /** Encodes n samples (mono: one channel for both sides); returns the MP3 bytes written to out. */
        fun encode(pcm: ShortArray, n: Int, out: ByteArray): Int {
            // LAME's int input is full-scale 32-bit.
            val samples = IntArray(n) { pcm[it].toInt() shl 16 }
            return lame.lame_encode_buffer_int(gfp, samples, samples, n, out, 0, out.size)
        }

        fun flush(out: ByteArray): Int = lame.lame_encode_flush(gfp, out, 0, out.size)

        fun close() {
            lame.lame_close(gfp)
        }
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
