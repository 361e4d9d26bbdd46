/*
 * Action callback for download, reject, temp gallery and forward, with no arguments on any method.
 */
package com.teldatro.libtask.iview

interface ITaskExecuteAction {

    fun onDownloadPic()

    fun onReject()

    fun onTempGallery()

    fun onForward()
}
