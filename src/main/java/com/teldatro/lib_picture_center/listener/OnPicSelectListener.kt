/*
 * Delivers a nullable map of Pictures keyed by string to onPicMutiSelect.
 */
package com.teldatro.lib_picture_center.listener

import com.teldatro.model.ungroup.Pictures

interface OnPicSelectListener {
    fun onPicMutiSelect(idMap: Map<String, Pictures>?)
}
