/*
 * Waits 300 ms, makes the activity window resize for the soft keyboard, then runs the dialog's
 * start action. Action 1 captures a photo, action 2 opens album picking, and any other value does
 * nothing.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.socks.library.KLog
import kotlinx.coroutines.delay

internal suspend fun showDialogActions(self: CruisePhotoBottomDialog ) {
    delay(300)
    self.activity.window.setSoftInputMode(
            SOFT_INPUT_ADJUST_RESIZE)

    when (self.action)
    {
        // 拍照
        1-> {
            // With no source type, the usual photo capture runs.
            if (self.cruiseFromType == null) {
                self.clickToPhoto(self.binding.captureTakePhotoIv, false)
            } else {
                // The remote-main source captures automatically only when autoCapture is 1, using
                // the dialog's stored score values; otherwise nothing is captured.
                if (self.cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type) {
                    val isAutoRemotePhoto = self.autoCapture == 1
                    KLog.i(self.TAG, "do 动截图~！isAutoRemotePhoto:$isAutoRemotePhoto")
                    if (isAutoRemotePhoto) {
                        self.quickShot(self.isScoreModified, self.newScore, self.oldScore, self.extraMark, self.adapterPosition)
                    } else {
                        KLog.i(self.TAG, "do nothing ~不用自动截图~！")
                    }
                } else {
                    self.clickToPhoto(self.binding.captureTakePhotoIv, false)
                }
            }
        }

        // 从相册选择
        2-> self.clickToChoosePic(self.binding.captureIv, false)
        else-> {
        }
    }
}
