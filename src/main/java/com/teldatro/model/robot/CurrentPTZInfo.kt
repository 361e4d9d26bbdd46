/*
 * Holds one channel's pan, tilt and zoom positions, with a range and a speed range for each axis;
 * each field is nullable but starts non-null.
 */
package com.teldatro.model.robot

data class CurrentPTZInfo(
    var channelName: String? = "",
    var panRange: SpeedRange? = SpeedRange(),
    var panSpeedRange: SpeedRange? = SpeedRange(),
    var posPan: Double? = 0.0,
    var posTilt: Double? = 0.0,
    var posZoom: Double? = 0.0,
    var tiltRange: SpeedRange? = SpeedRange(),
    var tiltSpeedRange: SpeedRange? = SpeedRange(),
    var zoomRange: SpeedRange? = SpeedRange(),
    var zoomSpeedRange: SpeedRange? = SpeedRange()
)
