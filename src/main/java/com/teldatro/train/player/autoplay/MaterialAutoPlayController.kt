/*
 * Chooses what plays after the current attachment: the next attachment in the same chapter, or
 * else the first one in the following chapter. It stops when it hits a locked item or runs out of
 * content. The caller acts on the returned Decision, and Target carries the chosen indices and
 * attachment.
 */
package com.teldatro.train.player.autoplay

import com.teldatro.model.train.TrainContent
import com.teldatro.model.train.TrainContentChapterAttach

class MaterialAutoPlayController {

    sealed interface Decision {
        data class PlayNext(val target: Target) : Decision
        data object StopWithLockedChapterToast : Decision
        data object StopAndShowRelearn : Decision
        data object StopPlayback : Decision
    }

    data class Target(
        val chapterIndex: Int,
        val attachIndex: Int,
        val attach: TrainContentChapterAttach,
    )

    fun decideNext(
        content: TrainContent,
        currentChapterIndex: Int,
        currentAttachIndex: Int,
    ): Decision {
        val chapters = content.chapterVos
        if (chapters.isEmpty()) return Decision.StopAndShowRelearn
        if (currentChapterIndex !in chapters.indices) return Decision.StopAndShowRelearn

        var chapterIndex = currentChapterIndex
        /**
         * Starts one past the current attachment, and a negative current index such as -5 is
         * clamped to start at 0.
         */
        var attachIndex = (currentAttachIndex + 1).coerceAtLeast(0)
        while (chapterIndex in chapters.indices) {
            val attachments = chapters[chapterIndex].chapterAttachs.orEmpty()
            if (attachIndex in attachments.indices) {
                val next = attachments[attachIndex]
                if (next.isLock != 0) return Decision.StopPlayback
                return Decision.PlayNext(
                    Target(
                        chapterIndex = chapterIndex,
                        attachIndex = attachIndex,
                        attach = next,
                    ),
                )
            }
            if (chapterIndex >= chapters.lastIndex) return Decision.StopAndShowRelearn
            chapterIndex += 1
            // Entering a locked chapter stops with the locked-chapter toast, whereas a locked
            // attachment just stops playback; an unlocked chapter with no attachments is skipped
            // by the next loop pass.
            if (chapters[chapterIndex].isLock != 0) return Decision.StopWithLockedChapterToast
            attachIndex = 0
        }
        return Decision.StopAndShowRelearn
    }
}
