/*
 * Shows the captured photo from the shared reference's element, read when run, else from localPath
 * if null.
 */
package com.teldatro.lib_patrol_shop.activity

import kotlin.jvm.internal.Ref

internal class PreviewShowTask(
    private val activity: CruiseShopSignActivity,
    private val previewSource: Ref.ObjectRef<Any?>
) {
    fun run() {
        activity.showCapturedPhotoUi(previewSource.element ?: activity.localPath)
    }
}
