/*
 * Menu callback for the temp gallery, search and agent handover, with no arguments.
 */
package com.teldatro.libtask.iview

interface ITaskListMoreCallback {

    fun onTempGallery()

    fun onSearch()

    fun onAgentHandover()
}
