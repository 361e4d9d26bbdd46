/*
 * Lets an object hold a reference to an image request of any type.
 */
package com.teldatro.lib_utils.image

interface ImageRequestAssociation {
    var request: Any?
}
