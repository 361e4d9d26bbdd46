package com.teldatro.model.filemanage

/**
 * An option of the file manager's bottom option sheet: type (which action; the caller's own code),
 * name (the row text) and colorId (a colour resource for the text). The row's view tag is the type,
 * so a click on the view alone tells which option was chosen.
 */
class FileOptionsModel(var type: Int, var name: String, var colorId: Int) {
    val tag: Int
        get() = type
}
