package com.dallalix.lib_video.fragment;

/**
 * The cloud talk endpoint of this client: the GB device id it talks as and the audio server
 * (address and port) a cloud talk goes to. Empty until a cloud talk session sets them; the floating
 * player logs them and hands them to the player's talk.
 */
public final class I_CLIENT_INFO {
    public static String GBID_ID = "";
    public static String AUDIO_IP = "";
    public static int AUDIO_PORT = 0;

    private I_CLIENT_INFO() {
    }
}
