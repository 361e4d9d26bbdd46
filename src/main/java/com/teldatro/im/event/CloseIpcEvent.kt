/*
 * Holds a single mutable IpcEntity as the payload of an event.
 */
package com.teldatro.im.event

import com.teldatro.model.conversation.IpcEntity

data class CloseIpcEvent(var ipcEntity: IpcEntity)
