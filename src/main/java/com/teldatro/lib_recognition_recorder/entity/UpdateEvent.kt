/*
 * Carries an update flag together with a message string as one mutable value.
 */
package com.teldatro.lib_recognition_recorder.entity

data class UpdateEvent(var update:Boolean,var message:String) {
}
