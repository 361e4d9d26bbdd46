/*
 * Name and url of one document listed by ActivityBeanInfo.
 */
package com.teldatro.model.train

data class ActivityDocument (var name:String, var url:String) {
}
