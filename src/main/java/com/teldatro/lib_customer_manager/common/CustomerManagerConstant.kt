/*
 * Defines the string key, grouped as a bundle key, under which a user id is stored.
 */
package com.teldatro.lib_customer_manager.common

class CustomerManagerConstant {

    interface BundleKey {
        companion object {
            const val USER_ID = "USER_ID"
        }
    }

}
