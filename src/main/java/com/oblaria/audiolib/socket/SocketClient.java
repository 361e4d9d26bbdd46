package com.oblaria.audiolib.socket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.oblaria.audiolib.socket.util.CharsetNames;
import com.oblaria.audiolib.socket.util.SocketSplitter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A TCP client: connect() opens the socket on a thread of its own, sends go out in order on a
 * writer thread, and what the server sends comes back as packets, split at CR LF when reading by
 * line is on, else as the chunks read. The delegates hear of connect, disconnect and every packet
 * on the main thread. This client sends no heartbeat.
 */
public class SocketClient {
    private static final String TAG = "SocketClient";

    public interface SocketDelegate {
        void onConnected(SocketClient client);

        void onDisconnected(SocketClient client);

        void onResponse(SocketClient client, SocketResponsePacket responsePacket);
    }

    private final String remoteIp;
    private final int remotePort;
    private final int connectionTimeout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SocketDelegate> delegates = new ArrayList<>();
    private boolean supportReadLine = true;
    private volatile Socket socket;
    private volatile boolean connected;
    private volatile boolean disconnecting;
    private ExecutorService writer;

    public SocketClient(String remoteIp, int remotePort, int connectionTimeout) {
        this.remoteIp = remoteIp;
        this.remotePort = remotePort;
        this.connectionTimeout = connectionTimeout;
    }

    public void setSupportReadLine(boolean supportReadLine) {
        this.supportReadLine = supportReadLine;
    }

    /**
     * This client never sends a heartbeat, so there is nothing to turn off.
     */
    public void disableHeartBeat() {
    }

    public void registerSocketDelegate(SocketDelegate delegate) {
        synchronized (delegates) {
            if (delegate != null && !delegates.contains(delegate)) {
                delegates.add(delegate);
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void connect() {
        if (socket != null) {
            return;
        }
        disconnecting = false;
        final Socket s = new Socket();
        socket = s;
        writer = Executors.newSingleThreadExecutor();
        new Thread(() -> {
            try {
                s.connect(new InetSocketAddress(remoteIp, remotePort), connectionTimeout);
            } catch (Exception e) {
                Log.e(TAG, "connect " + remoteIp + ":" + remotePort + " failed: " + e.getMessage());
                closeSocket(s);
                return;
            }
            synchronized (this) {
                if (socket != s) {
                    return;
                }
                connected = true;
                post(d -> d.onConnected(this));
            }
            readLoop(s);
        }, TAG).start();
    }

    public void disconnect() {
        disconnecting = true;
        Socket s = socket;
        if (s != null) {
            closeSocket(s);
        }
    }

    public void send(byte[] data) {
        final Socket s = socket;
        final ExecutorService w = writer;
        if (s == null || w == null || data == null || w.isShutdown()) {
            return;
        }
        w.execute(() -> {
            if (!connected) {
                return;
            }
            try {
                OutputStream out = s.getOutputStream();
                out.write(data);
                out.flush();
            } catch (IOException e) {
                Log.e(TAG, "send failed: " + e.getMessage());
                closeSocket(s);
            }
        });
    }

    public void send(String message) {
        if (message == null) {
            return;
        }
        send(toBytes(message));
    }

    /**
     * Sends the message as one line, ended with CR LF.
     */
    public void sendString(String message) {
        if (message == null) {
            return;
        }
        send(toBytes(message + SocketSplitter.Splitter));
    }

    private static byte[] toBytes(String message) {
        try {
            return message.getBytes(CharsetNames.UTF_8);
        } catch (UnsupportedEncodingException e) {
            return message.getBytes();
        }
    }

    private void readLoop(Socket s) {
        try {
            InputStream in = s.getInputStream();
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (!supportReadLine) {
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    deliver(chunk);
                    continue;
                }
                for (int i = 0; i < read; i++) {
                    line.write(buffer[i]);
                    byte[] bytes = line.toByteArray();
                    int n = bytes.length;
                    if (n >= 2 && bytes[n - 2] == SocketSplitter.SplitterFirst && bytes[n - 1] == SocketSplitter.SplitterLast) {
                        byte[] packet = new byte[n - 2];
                        System.arraycopy(bytes, 0, packet, 0, n - 2);
                        line.reset();
                        deliver(packet);
                    }
                }
            }
        } catch (IOException e) {
            if (!disconnecting) {
                Log.e(TAG, "read failed: " + e.getMessage());
            }
        }
        closeSocket(s);
    }

    private void deliver(byte[] data) {
        String message;
        try {
            message = new String(data, CharsetNames.UTF_8);
        } catch (UnsupportedEncodingException e) {
            message = new String(data);
        }
        final SocketResponsePacket packet = new SocketResponsePacket(data, message);
        post(d -> d.onResponse(this, packet));
    }

    private void closeSocket(Socket s) {
        boolean wasConnected;
        synchronized (this) {
            if (socket != s) {
                return;
            }
            socket = null;
            wasConnected = connected;
            connected = false;
            if (writer != null) {
                writer.shutdown();
                writer = null;
            }
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
        // A failed connect reports a disconnect too, so the caller learns that no link is up.
        post(d -> d.onDisconnected(this));
        if (!wasConnected) {
            Log.i(TAG, "no connection to " + remoteIp + ":" + remotePort);
        }
    }

    private interface DelegateCall {
        void call(SocketDelegate delegate);
    }

    private void post(DelegateCall call) {
        final List<SocketDelegate> copy;
        synchronized (delegates) {
            copy = new ArrayList<>(delegates);
        }
        mainHandler.post(() -> {
            for (SocketDelegate d : copy) {
                call.call(d);
            }
        });
    }
}
