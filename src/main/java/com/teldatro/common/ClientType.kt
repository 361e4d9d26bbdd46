package com.teldatro.common

/**
 * Kind of customer created by the new-customer flow; shopType is the code sent for it.
 */
enum class ClientType(val shopType: Int) {
    DEFAULT(0)
}
