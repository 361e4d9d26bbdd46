/*
 * Loads SVGA animations from app assets through the shared SVGAParser and hands each result out
 * wrapped in a new SVGADrawable. The callback overloads decode on every call, while the view
 * overload keeps one decoded entity per file name and counts its holders. Each view load adds one
 * holder. When the view's context is a LifecycleOwner and autoRelease is set, it also registers an
 * observer that drops that holder once the owner is destroyed, and the last drop clears and evicts
 * the entity.
 */
package com.pelrinex.thirdpart.svga

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelrinex.foundationsdk.log.PLVCommonLog
import com.pelrinex.foundationsdk.utils.PLVAppUtils
import com.pelrinex.foundationsdk.utils.PLVSugarUtil

object PLVSvgaHelper {
    private const val TAG = "PLVSvgaHelper"

    /**
     * Runs on first use of the object; the shared parser is initialised only when an application
     * instance is available.
     */
    init {
        PLVAppUtils.getApp()?.let {
            SVGAParser.shareParser().init(it)
        }
    }

    // 已解析的SVGA资源缓存，按文件名索引
    private val svgaVideoEntityMap = mutableMapOf<String, SVGAVideoEntity>()
    // 缓存资源的持有者数量，按文件名索引
    private val svgaRefCountMap = mutableMapOf<String, Int>()
    /**
     * Decodes on every call without touching the cache or the holder counts; on failure it logs
     * and then invokes onError if one was given.
     */
    @JvmStatic
    fun loadFromAssets(fileName: String, onSuccess: PLVSugarUtil.Consumer<SVGADrawable>, onError: PLVSugarUtil.Callback? = null) {
        SVGAParser.shareParser().decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                onSuccess.accept(SVGADrawable(videoItem))
            }

            override fun onError() {
                PLVCommonLog.e(TAG, "loadFromAssets error: $fileName")
                onError?.onCallback()
            }
        })
    }

    @JvmStatic
    fun loadFromAssets(fileName: String, onSuccess: PLVSugarUtil.Consumer<SVGADrawable>) {
        loadFromAssets(fileName, onSuccess, null)
    }

    @JvmStatic
    @JvmOverloads
    fun loadFromAssets(view : SVGAImageView, fileName: String, autoStart: Boolean = true, autoRelease: Boolean = true) {
        val onSuccess: PLVSugarUtil.Consumer<SVGADrawable> = PLVSugarUtil.Consumer {
            view.setImageDrawable(it)
            if (autoStart) {
                view.startAnimation()
            }
        }

        // A cache hit wraps the stored entity in a new drawable and counts the view as a further
        // holder of it.
        val cachedEntity = svgaVideoEntityMap[fileName]
        if (cachedEntity != null) {
            svgaRefCountMap[fileName] = (svgaRefCountMap[fileName] ?: 0) + 1
            onSuccess.accept(SVGADrawable(cachedEntity))
        } else SVGAParser.shareParser().decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaVideoEntityMap[fileName] = videoItem
                svgaRefCountMap[fileName] = (svgaRefCountMap[fileName] ?: 0) + 1
                onSuccess.accept(SVGADrawable(videoItem))
            }

            // Failure only logs: no holder is counted, and the view keeps whatever drawable it
            // already had.
            override fun onError() {
                PLVCommonLog.e(TAG, "loadFromAssets error: $fileName")
            }
        })

        // Without release, the holder counted above is never dropped, so the entity stays cached.
        if (!autoRelease || view.context !is LifecycleOwner) {
            return
        }
        (view.context as LifecycleOwner).lifecycle.addObserver(
            GenericLifecycleObserver { source, event ->
                if (source?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    // When the owner is destroyed, the cached entity is removed and cleared once no holder remains.
                    val count = (svgaRefCountMap[fileName] ?: 0) - 1
                    // For example, two views loading the same file in one owner give a count of 2;
                    // the first observer leaves 1, and the second reaches 0 and evicts.
                    if (count > 0) {
                        svgaRefCountMap[fileName] = count
                    } else {
                        svgaRefCountMap.remove(fileName)
                        svgaVideoEntityMap.remove(fileName)?.clear()
                    }
                }
            }
        )
    }
}
