package com.teldatro.lib_patrol_shop.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Album pick of the check item sheet: the picked files (the sheet's cruseTempResultList) are added
 * from the first one; [paths] gets their paths. The adding (watermarks, OSS upload) runs on the
 * main thread, as the sheet's other picture paths do.
 */
internal class PhotoSaveAction(
    private val dialog: NewBottomCheckItemDialog,
    private val paths: ArrayList<String>,
    private val isOriginal: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        dialog.cruseTempResultList.forEach { paths.add(it.photoPath) }
        withContext(Dispatchers.Main) {
            dialog.addPicList(mutableListOf(), isOriginal, 0)
        }
    }
}
