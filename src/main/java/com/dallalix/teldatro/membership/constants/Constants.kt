/*
 * Holds string keys used as names for intent extras, such as the image URL.
 */
package com.dallalix.teldatro.membership.constants

class Constants {
    object KEYS {
        const val IMAGE_URL = "IMAGE_URL"

        const val LOCAL_IMAGE = "LOCAL_IMAGE"
    }
}
