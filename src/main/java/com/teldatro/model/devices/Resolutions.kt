/*
 * One stream option with its stream type, name and image size, all non-null strings.
 */
package com.teldatro.model.devices

data class Resolutions(
    var streamType: String,
    var name: String,
    var imageSize: String
)
