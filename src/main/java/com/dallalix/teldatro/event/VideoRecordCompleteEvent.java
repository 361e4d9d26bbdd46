/*
 * Event carrying one recorded file path as a public, reassignable string field.
 */
package com.dallalix.teldatro.event;

@SuppressWarnings("ALL")
public class VideoRecordCompleteEvent {
    public String recordFilePath;

    public VideoRecordCompleteEvent(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }
}
