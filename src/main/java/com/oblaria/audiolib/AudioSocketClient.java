/*
 * Streams microphone audio to a remote socket endpoint, encoding each captured frame according to
 * the chosen type and device mode. A client is built through getInstance and given its endpoint
 * and mode through one of the onRefreshData overloads; onConnect then opens a SocketClient. Once
 * the socket connects, a mode-specific preamble is sent and capture starts. Each frame from
 * AudioCapturer passes through the listener set in initAudio, which prefixes or encodes it and
 * sends it, while sn, time and the reused AudioData build the running headers. In isYuShi mode,
 * frames are held back until a JSON handshake on the socket sets isSendMsg; disconnecting clears
 * that flag and stops capture.
 */
package com.oblaria.audiolib;

import android.text.TextUtils;
import android.util.Log;

import com.oblaria.audiolib.socket.SocketClient;
import com.oblaria.audiolib.socket.SocketResponsePacket;
import com.dormenex.pcm.PCMEncode;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioSocketClient {
    private static final String TAG = "AudioSocketClient";
    public static final int TYPE_PCM = 1001;//音频格式PCM
    public static final int TYPE_ADPCM = 1002;//音频格式ADPCM
    /**
     * Null until onConnect and again after onStop; the frame listener checks it, so frames
     * captured while unconnected are dropped.
     */
    private SocketClient socketClient;
    private AudioCapturer audioCapturer;
    private int type = TYPE_ADPCM;//默认是ADPCM音频格式
    /**
     * One AudioData is reused by both header builders, so a field set once, such as the PCM
     * enc_type, stays set for later headers.
     */
    private AudioData data;
    /**
     * Frame sequence number; it starts at 0 and is incremented before each header is built, so the
     * first header carries 1.
     */
    private int sn = 0;
    /**
     * Header timestamp, advanced by 256 for every header whatever the frame size.
     */
    private int time;
    /**
     * Payload length of the current frame, written just before its header is built.
     */
    private int dataLength;
    private OnAudioActionCallback callback;
    private String remoteIp;
    private int remotePort;
    private int connectionTimeout = 10 * 1000;
    private String streamKey;
    /**
     * Send gate for isYuShi mode: set by a BridgeReady reply and cleared on disconnect, so each
     * new connection must repeat the handshake.
     */
    private boolean isSendMsg;
    private boolean isYuShi;
    private String voiceFormat;
    private boolean isWdzNvr = false;  //针对网络硬盘录像机适配，一些特殊处理
    /**
     * Passed to startCapture once connected; only the onRefreshData overload that takes a sample
     * rate changes it.
     */
    private int sampleRate = 8000;

    /**
     * The capturer and its frame listener are created here, so setAudioSleepTime and startAudio
     * work before any connection exists.
     */
    private AudioSocketClient() {
        initAudio();
    }

    /**
     * Each call builds a separate client; no instance is shared between calls.
     */
    public static AudioSocketClient getInstance(int type, OnAudioActionCallback callback) {
        AudioSocketClient audioSocketClient = new AudioSocketClient();
        audioSocketClient.type = type;//初始化参数
        audioSocketClient.callback = callback;// 注册回调
        return audioSocketClient;
    }

    /**
     * 必须连接成功才开始录音
     */
    public void onConnect() {
        // The capture size is set before connecting because capture starts from onConnected.
        if (isYuShi){
            audioCapturer.setAudioSize(640);
        }
        // Reads remoteIp, remotePort and streamKey, so an onRefreshData overload must be called
        // first.
        initSocketClient();
    }

    /**
     * Capture stops before the socket is dropped; nulling socketClient makes late frames a no-op
     * and lets a later onConnect build a fresh client.
     */
    public void onStop() {
        if (audioCapturer != null){
            audioCapturer.stopCapture();
        }
        if (socketClient != null){
            socketClient.disconnect();
            socketClient = null;
        }
    }

    /**
     * Each overload changes only the fields it receives; flags such as isYuShi or isWdzNvr keep
     * whatever an earlier call set.
     */
    public void onRefreshData(String remoteIp, int remotePort, String streamKey) {
        this.remoteIp = remoteIp;
        this.remotePort = remotePort;
        this.streamKey = streamKey;
    }

    public void onRefreshData(String remoteIp, int remotePort, String streamKey, boolean isYuShi, String voiceFormat) {
        this.remoteIp = remoteIp;
        this.remotePort = remotePort;
        this.streamKey = streamKey;
        this.isYuShi = isYuShi;
        this.voiceFormat = voiceFormat;
    }

    public void onRefreshData(boolean isWdzNvr,String voiceFormat,String sampleRate,String remoteIp, int remotePort, String streamKey) {
        this.isWdzNvr = isWdzNvr;
        this.voiceFormat = voiceFormat;
        // A null rate becomes 0 instead of failing, but a non-numeric string still makes
        // Integer.parseInt throw NumberFormatException: "16000" gives 16000, while "abc" throws.
        String rate = sampleRate;
        if (rate == null)
        {
            rate = "0";
        }
        this.sampleRate = Integer.parseInt(rate);
        this.remoteIp = remoteIp;
        this.remotePort = remotePort;
        this.streamKey = streamKey;
    }

    public void setAudioSleepTime(int sleepTime) {
        if (audioCapturer != null) {
            audioCapturer.setSleepTime(sleepTime);
        }
    }

    /**
     * Starts capture without a sample rate, unlike the automatic start in onConnected.
     */
    public void startAudio() {
        Log.i(TAG,"startAudio()~"+"audioCapturer:"+audioCapturer);
        if (audioCapturer != null) {
            audioCapturer.startCapture();
        }
    }

    //设备数据初始化
    private void initAudio() {
        Log.i(TAG,"initAudio()~");
        audioCapturer = new AudioCapturer();
        data = new AudioData();
        // The cast keeps only the low 32 bits of the millisecond clock, so the starting timestamp
        // can be negative; each header adds 256 and the value may wrap.
        time = (int) System.currentTimeMillis();
        // Runs once per captured frame; all encoding and sending, plus the volume report, happen
        // only while socketClient is set.
        audioCapturer.setOnAudioFrameCapturedListener(new AudioCapturer.OnAudioFrameCapturedListener() {
            @Override
            public void onAudioFrameCaptured(byte[] audioData) {
                if (socketClient != null) {
                    Log.i(TAG,"onAudioFrameCaptured()~"+"isWdzNvr:"+isWdzNvr+","+"voiceFormat:"+voiceFormat+" , socketClient:"+socketClient);
                    // Any type other than TYPE_PCM or TYPE_ADPCM sends nothing but still reports
                    // the volume.
                    switch (type) {
                        case TYPE_PCM:
                            dataLength = audioData.length;
                            // PCM frames go out as two writes: first the 19-byte header, whose
                            // length field is the raw frame length, then the unmodified frame.
                            byte[] audioHeadDataPcm = getAudioHeadDataPcm();
                            if (socketClient != null) {
                                socketClient.send(audioHeadDataPcm);
                                socketClient.send(audioData);
                            }
                            break;
                        case TYPE_ADPCM:
                            if (isWdzNvr)//针对网络硬盘录像机适配，一些特殊处理
                            {
                                // G.711 output is one byte per 16-bit sample, so a 640-byte frame
                                // becomes 320 shorts and 320 encoded bytes, sent with no header.
                                int encodeLength = (int) (audioData.length / 2);
                                byte[] out = new byte[encodeLength];
                                short[] pcm16Array = DataUtils.bytesToShort(audioData);
                                // voiceFormat chooses between the two G711Code encoders; it must
                                // be non-null here because equals is called on it.
                                if (voiceFormat.equals(""))
                                {
                                    G711Code.G711uEncoder(pcm16Array, out, pcm16Array.length);//压制PCMU
                                } else
                                {
                                    G711Code.G711aEncoder(pcm16Array, out, pcm16Array.length);//压制G711
                                }
                                socketClient.send(out);
                                Log.d(TAG, "byte out length:" + encodeLength + "," + new String(out));
                            } else {
                                if (isYuShi)
                                {
                                    // Frames captured before the BridgeReady reply are dropped,
                                    // not queued.
                                    if (isSendMsg) {
                                        int encodeLength = (int) (audioData.length / 2);
                                        byte[] out = new byte[encodeLength];
                                        short[] pcm16Array = DataUtils.bytesToShort(audioData);
                                        if (voiceFormat.equals("")) {
                                            Log.i(TAG,"voiceFormat is PCMU!~");
                                            G711Code.G711uEncoder(pcm16Array, out, pcm16Array.length);//压制PCMU
                                        } else {
                                            Log.i(TAG,"voiceFormat is PCMA!~");
                                            G711Code.G711aEncoder(pcm16Array, out, pcm16Array.length);//压制G711
                                        }
                                        socketClient.send(out);
                                        Log.d("socket", "".concat(new String(out)));
                                    }
                                } else
                                {
                                    // The ADPCM encoder writes into a fixed 256-byte buffer and
                                    // reports its real length through outStreamSizeBuf[0].
                                    byte[] bytes = new byte[256];
                                    int[] outStreamSizeBuf = new int[1];
                                    PCMEncode.encode2Adpcm(audioData, audioData.length, bytes, outStreamSizeBuf);
                                    dataLength = outStreamSizeBuf[0];
                                    byte[] audioHead = new byte[28];
                                    // Prepends a 28-byte zeroed block to the encoded bytes; with
                                    // 160 encoded bytes the payload is 188 bytes, which matches
                                    // the dataLength + 28 written into the header built next.
                                    byte[] merger = DataUtils.byteMerger(audioHead, bytes, dataLength);
                                    byte[] audioHeadDataAdpcm = getAudioHeadDataAdpcm();
                                    socketClient.send(audioHeadDataAdpcm);
                                    socketClient.send(merger);
                                }
                            }
                            break;
                    }
                    if (callback != null) {
                        // Volume is measured on the raw PCM frame, not on the encoded bytes.
                        callback.onAudioSize(DataUtils.getVolume(audioData));
                    }
                }
            }
        });
    }

    /**把录音数据交给回调处理*/
    private void sendHttpPostAudio(byte[] audioData) {
        Log.i(TAG,"sendHttpPostAudio()~");
        if (callback != null) {
            callback.onRecordAudio(audioData);
        }
    }

    private void initSocketClient() {
        // A new SocketClient replaces any earlier one; line reading and heartbeat are turned off,
        // and the delegate is registered before connect is called.
        socketClient = new SocketClient(remoteIp, remotePort, connectionTimeout);
        socketClient.setSupportReadLine(false);
        socketClient.disableHeartBeat();
        socketClient.registerSocketDelegate(new SocketClient.SocketDelegate() {
            @Override
            public void onConnected(SocketClient socketClient) {
                Log.e(TAG, "onConnected");
                if (isWdzNvr)//针对网络硬盘录像机适配，一些特殊处理
                {
                    // The NVR preamble is an HTTP-style POST whose path is streamKey and whose
                    // Host is remoteIp:remotePort, filled in through MessageFormat placeholders
                    // {0} and {1}.
                    String ip = remoteIp + ":" + remotePort;
                    Object[] objects = new Object[]{streamKey, ip};
                    String pushStreamStr = MessageFormat.format(
                            "POST {0} HTTP/1.1\r\n"
                                    + "Accept: */*\r\n"
                                    + "Accept-Encoding: gzip, deflate, br\r\n"
                                    + "Host:{1} \r\n"
                                    + "Content-Length:99999999\r\n"
                                    + "Connection:keep-alive\r\n"
                                    + "Content-Type:application/octet-stream\r\n\r\n",
                            objects);

                    Log.i(TAG,"send mock http header:"+pushStreamStr);
                    Log.i(TAG,"send sampleRate:"+sampleRate);
                    // The outer field is used because the parameter shadows it; the null check
                    // skips the send if onStop ran first.
                    if (AudioSocketClient.this.socketClient != null) {
                        AudioSocketClient.this.socketClient.send(pushStreamStr);//推流
                    }
                } else {
                    // The default mode announces the stream with a POST /postAudio line carrying
                    // streamKey; isYuShi mode sends nothing and waits for the server's JSON
                    // messages.
                    if (!isYuShi) {
                        String s = MessageFormat.format("POST /postAudio?streamKey={0} RS/1.1\r\nHost: \r\nContent-Length:\r\nSession-Id:\r\nAuthentication:\r\n\r\n", streamKey);
                        if (AudioSocketClient.this.socketClient != null) {
                            AudioSocketClient.this.socketClient.send(s);
                        }
                    }
                }
                // In every mode, capture starts at sampleRate after the preamble send, so audio
                // frames follow the preamble on the socket.
                audioCapturer.startCapture(sampleRate);
                if (callback != null) {
                    callback.onConnected();
                }
            }

            @Override
            public void onDisconnected(SocketClient socketClient) {
                Log.e(TAG, "onDisconnected");
                // Clearing the gate and stopping capture keeps frames off a dead link and forces
                // the isYuShi handshake again on reconnect.
                isSendMsg = false;
                audioCapturer.stopCapture();
                if (callback != null) {
                    callback.onDisconnected();
                }
            }

            @Override
            public void onResponse(SocketClient socketClient, SocketResponsePacket responsePacket) {
                Log.e(TAG, "onResponse===>" + responsePacket.getMessage());
                // Every reply reaches the callback first; only isYuShi mode parses it further, and
                // a non-JSON reply there just prints the JSONException.
                if (callback != null) {
                    callback.onResponse(responsePacket.getMessage());
                }
                try {
                    if (isYuShi) {
                        //自定义发送socket协议
                        String oper = new JSONObject(responsePacket.getMessage()).optString("");
                        // ReleaseRandomKey supplies a random string, which is XOR-scrambled with
                        // streamKey and returned in a RequireSession message; a later BridgeReady
                        // opens the send gate.
                        if (oper.equals("ReleaseRandomKey")) {
                            String random = new JSONObject(responsePacket.getMessage()).optString("random");
                            if (!TextUtils.isEmpty(random)) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("", "RequireSession");
                                jsonObject.put("key", DataUtils.strSimpleEncrypt1(random, streamKey));
                                jsonObject.put("othersidesession", "");
                                if (AudioSocketClient.this.socketClient != null) {
                                    AudioSocketClient.this.socketClient.sendString(jsonObject.toString());
                                }
                                Log.d("SocketClient", jsonObject.toString());
                            }
                        } else if (oper.equals("BridgeReady")) {
                            isSendMsg = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
        connect();
    }

    private void connect() {
        if (socketClient != null) {
            socketClient.connect();
        }
    }

    /**ADPCM格式的命令头*/
    private byte[] getAudioHeadDataAdpcm() {
        // Advances sn and time, then records the length as the encoded size plus the 28-byte
        // block; enc_type is left as data already holds it.
        sn++;
        time += 256;
        data.setTimestamp(time);//时间戳
        data.setDataLen(dataLength + 28);//数据长度
        data.setSn(sn);
        return DataUtils.getBytes(data);
    }

    /**PCM格式的命令头*/
    private byte[] getAudioHeadDataPcm() {
        // Sets enc_type to 8 and records the raw frame length; sn and time advance as in the ADPCM
        // header, since both builders share the same counters.
        sn++;
        time += 256;
        data.setEnc_type((byte) 8);
        data.setTimestamp(time);
        data.setDataLen(dataLength);
        data.setSn(sn);
        return DataUtils.getBytes(data);
    }

}
