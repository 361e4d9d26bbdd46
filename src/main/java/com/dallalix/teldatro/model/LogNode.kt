/*
 * Tree node for browsing logs: it wraps a file, an indent level and a mutable list of children,
 * with an expanded flag changed in place.
 */
package com.dallalix.teldatro.model

import java.io.File

data class LogNode(
    val file: File,
    val level: Int,  // 缩进级别
    val children: MutableList<LogNode> = mutableListOf(),
    var isExpanded: Boolean = false
) {
    /**
     * Set once from the file when the node is built, so it does not follow later changes on disk;
     * being declared in the body, it is left out of equals and hashCode.
     */
    val isDirectory: Boolean = file.isDirectory
}
