/*
 * Serializable holder for the devices currently playing; the list starts empty rather than null,
 * though setPlayingDevices can replace it with null.
 */
package com.teldatro.model.video;

import com.teldatro.model.ungroup.Device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoLimitModel implements Serializable {



    private List<Device> playingDevices = new ArrayList<>();


    public List<Device> getPlayingDevices() {
        return playingDevices;
    }

    public void setPlayingDevices(List<Device> playingDevices) {
        this.playingDevices = playingDevices;
    }
}
