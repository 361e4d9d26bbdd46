/*
 * Wraps a list of FileSelectBean entries as a BaseResultEvent; the constructor and setter store
 * the caller's list reference itself, so later changes to that list show through the getter.
 */
package com.teldatro.libfilemanage.fileinterface.impl;

import com.oblaria.cameraview.rxbus.event.BaseResultEvent;
import com.teldatro.model.filemanage.FileSelectBean;

import java.util.List;

public class FileSelectResultEvent implements BaseResultEvent {

    private List<FileSelectBean>filesList;

    public FileSelectResultEvent(List<FileSelectBean> filesList) {
        this.filesList = filesList;
    }

    public List<FileSelectBean> getFilesList() {
        return filesList;
    }

    public void setFilesList(List<FileSelectBean> filesList) {
        this.filesList = filesList;
    }
}
