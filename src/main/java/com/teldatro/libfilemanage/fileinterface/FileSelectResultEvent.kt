/*
 * Wraps a list of FileSelectBean entries as a BaseResultEvent; the list property can be
 * reassigned.
 */
package com.teldatro.libfilemanage.fileinterface

import com.oblaria.cameraview.rxbus.event.BaseResultEvent
import com.teldatro.model.filemanage.FileSelectBean

class FileSelectResultEvent(
        var filesList: List<FileSelectBean>
) : BaseResultEvent {
}
