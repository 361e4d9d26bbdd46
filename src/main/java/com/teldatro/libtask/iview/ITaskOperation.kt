/*
 * Operation callback with one argument-free method for each task action, from reminders to
 * copying.
 */
package com.teldatro.libtask.iview

interface ITaskOperation {

    fun onPressTodo()

    fun onOncePass()

    fun onModify()

    fun onReadRecord()

    fun onForward()

    fun onOpen()

    fun onClose()

    fun onDelete()

    fun onCopy()
}
