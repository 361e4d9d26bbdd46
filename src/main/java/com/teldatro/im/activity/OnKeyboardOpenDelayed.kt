/*
 * After a 400 ms wait, reads the keyboard height from the message input and resizes the scroll
 * area. Then, on the main thread, it slides four bottom views up by that height over 200 ms.
 */
package com.teldatro.im.activity

import com.teldatro.utils.CommonUtils
import com.teldatro.utils.WindowInsetsController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun CustomerGptActivity.onKeyboardOpenDelayed() {
    delay(400)
    imeHeight = WindowInsetsController.imeHeight(viewBinding.etMsg)
    setNsvHeight()
    withContext(Dispatchers.Main) {
        CommonUtils.translationY(
            viewBinding.llGenerateImgBottom,
            0f,
            -imeHeight!!.toFloat(),
            200
        )
        CommonUtils.translationY(viewBinding.llWordsSize, 0f, -imeHeight!!.toFloat(), 200)
        CommonUtils.translationY(
            viewBinding.rvStyle,
            0f,
            -imeHeight!!.toFloat(),
            200
        )
        CommonUtils.translationY(viewBinding.rvRatio, 0f, -imeHeight!!.toFloat(), 200)
    }
}
