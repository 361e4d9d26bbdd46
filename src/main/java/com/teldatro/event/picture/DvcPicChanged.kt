/*
 * Immutable record of an image path, a position and an operation code. The two-argument
 * constructor fixes the operation at EDIT (1), while the three-argument constructor stores any Int
 * it is given, not only EDIT or DELETE.
 */
package com.teldatro.event.picture

class DvcPicChanged {

    val imagePath: String
    val position: Int
    val operation: Int

    constructor(imagePath: String, position: Int) {
        this.imagePath = imagePath
        this.position = position
        operation = EDIT
    }

    constructor(imagePath: String, position: Int, operation: Int) {
        this.imagePath = imagePath
        this.position = position
        this.operation = operation
    }

    companion object {
        const val EDIT = 1
        const val DELETE = 2
    }
}
