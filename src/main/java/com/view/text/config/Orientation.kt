package com.view.text.config

/** Where a tag's image stands beside its text. */
enum class Orientation {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
