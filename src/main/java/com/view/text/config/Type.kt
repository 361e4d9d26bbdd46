package com.view.text.config

/** What a tag shows: text, an image, or both. */
enum class Type {
    TEXT,
    IMAGE,
    TEXT_IMAGE
}
