/*
 * Holds the tuning constants for a camera pipeline that records video with an OpenGL watermark:
 * resolution codes, frame rates, thread priorities, watermark sizes and positions, frame-time
 * thresholds, and ready-made presets. A caller can pass CPU core count and memory to
 * detectDevicePerformanceLevel, then pass the resulting level to getRecommendedConfig. The
 * resolution code in the returned config then goes to getWidth, getHeight and
 * getRecommendedBitrate. The only mutable state is the two logging flags in Performance. They are
 * process-wide, so a change made anywhere is seen by every reader.
 */
package com.oblaria.cameraview.opengl

/**
 * OpenGL 性能配置类
 * 
 * 管理所有与性能相关的配置参数，方便统一调优
 */
object PerformanceConfig {

    /**
     * 视频编码配置
     */
    object VideoEncoding {
        // 默认视频分辨率
        const val RESOLUTION_HD = 0      // 720p (1280x720)
        /**
         * Resolutions are plain Int codes rather than an enum, so any Int can be passed. Each
         * getter below maps unknown codes to the FHD values (1920x1080, 8 Mbps).
         */
        const val RESOLUTION_FHD = 1     // 1080p (1920x1080) - 默认
        const val RESOLUTION_2K = 2      // 1440p (2560x1440)

        // 帧率配置
        const val FRAME_RATE_24 = 24     // 电影感，性能最佳
        /**
         * Unlike the resolution codes, these are literal frames-per-second values and can be used
         * directly as rates.
         */
        const val FRAME_RATE_30 = 30     // 标准流畅度 - 默认
        const val FRAME_RATE_60 = 60     // 极致流畅，可能影响性能

        // I帧间隔（秒）
        const val I_FRAME_INTERVAL = 1

        /**
         * 获取推荐的编码比特率
         * 
         * @param resolution 分辨率枚举值
         * @return 推荐比特率（bps）
         */
        fun getRecommendedBitrate(resolution: Int): Int {
            // For example, getRecommendedBitrate(7) returns 8_000_000, the same as FHD. When
            // adding a resolution code, add a branch to all three getters, or it silently gets
            // 1080p values.
            return when (resolution) {
                RESOLUTION_HD -> 5_000_000      // 5 Mbps
                RESOLUTION_FHD -> 8_000_000     // 8 Mbps
                RESOLUTION_2K -> 12_000_000     // 12 Mbps
                else -> 8_000_000
            }
        }

        /**
         * 获取分辨率宽度
         */
        fun getWidth(resolution: Int): Int {
            // Width and height come from separate lookups, so the same code must be passed to
            // both. Otherwise the width and height can come from different resolutions.
            return when (resolution) {
                RESOLUTION_HD -> 1280
                RESOLUTION_FHD -> 1920
                RESOLUTION_2K -> 2560
                else -> 1920
            }
        }

        /**
         * 获取分辨率高度
         */
        fun getHeight(resolution: Int): Int {
            return when (resolution) {
                RESOLUTION_HD -> 720
                RESOLUTION_FHD -> 1080
                RESOLUTION_2K -> 1440
                else -> 1080
            }
        }
    }

    /**
     * 线程优先级配置
     */
    object Threading {
        /**
         * ENCODING_THREAD_PRIORITY repeats the value of THREAD_PRIORITY_HIGH instead of referring
         * to it, so changing one does not change the other.
         */
        const val ENCODING_THREAD_PRIORITY = -8  // 高优先级
        const val THREAD_PRIORITY_HIGH = -8
        const val THREAD_PRIORITY_NORMAL = 0
        const val THREAD_PRIORITY_LOW = 10
    }

    object Watermark {
        // Bitmap 尺寸配置（像素）
        const val BITMAP_WIDTH = 512     // 默认 512
        const val BITMAP_HEIGHT = 256    // 默认 256

        // 文字大小配置
        const val TEXT_SIZE_LARGE = 32f  // 大水印
        const val TEXT_SIZE_MEDIUM = 28f // 中等水印 - 默认
        const val TEXT_SIZE_SMALL = 24f  // 小水印

        // 背景透明度（0-255）
        const val BG_ALPHA_HIGH = 180    // 高透明度
        const val BG_ALPHA_MEDIUM = 128  // 中等透明度 - 默认
        const val BG_ALPHA_LOW = 80      // 低透明度

        // OpenGL 渲染尺寸配置（归一化坐标）
        const val SIZE_LARGE = 0.45f      // 大水印
        /**
         * These normalized sizes are the Float values carried by RecommendedConfig.watermarkSize
         * in the presets and in getRecommendedConfig.
         */
        const val SIZE_MEDIUM = 0.35f     // 中等水印 - 默认
        const val SIZE_SMALL = 0.25f      // 小水印

        /**
         * 获取水印位置偏移（归一化坐标）
         *
         * @param position 水印位置枚举
         * @return Pair(x, y) 偏移坐标
         */
        fun getPositionCoords(position: Position): Pair<Float, Float> {
            // The offsets are fixed at ±0.6 horizontally and ±0.8 vertically, so TOP_RIGHT gives
            // (0.6, 0.8) and BOTTOM_LEFT gives (-0.6, -0.8). The when has no else branch, so
            // adding a Position value will not compile until it gets a branch here.
            val offsetX = 0.6f
            val offsetY = 0.8f
            return when (position) {
                Position.TOP_LEFT -> Pair(-offsetX, offsetY)
                Position.TOP_RIGHT -> Pair(offsetX, offsetY)
                Position.BOTTOM_LEFT -> Pair(-offsetX, -offsetY)
                Position.BOTTOM_RIGHT -> Pair(offsetX, -offsetY)
                Position.CENTER -> Pair(0f, 0f)
            }
        }

        /**
         * 水印位置枚举
         */
        enum class Position {
            TOP_LEFT,
            TOP_RIGHT,
            BOTTOM_LEFT,
            BOTTOM_RIGHT,
            CENTER
        }
    }

    /**
     * 性能监控配置
     */
    object Performance {
        // 性能日志开关
        var enablePerformanceLog = true

        // Debug级别日志开关
        var enableDebugLog = false

        // 性能统计间隔（帧数）
        const val STATS_INTERVAL_FRAMES = 30

        // 警告阈值（毫秒）
        const val WARNING_THRESHOLD_MS = 33  // 30 FPS (33.33ms)

        // 严重阈值（毫秒）
        const val CRITICAL_THRESHOLD_MS = 50 // 20 FPS

        // 目标帧时间（毫秒）
        const val TARGET_FRAME_TIME_MS = 33  // 30 FPS (33.33ms)
    }

    /**
     * 预设配置组合
     */
    object Presets {
        /**
         * 性能优先配置
         */
        val PERFORMANCE_FOCUSED = RecommendedConfig(
            resolution = VideoEncoding.RESOLUTION_HD,
            frameRate = VideoEncoding.FRAME_RATE_24,
            watermarkSize = Watermark.SIZE_SMALL,
            enablePerformanceMonitoring = true
        )

        /**
         * 平衡配置
         */
        val BALANCED = RecommendedConfig(
            resolution = VideoEncoding.RESOLUTION_FHD,
            frameRate = VideoEncoding.FRAME_RATE_30,
            watermarkSize = Watermark.SIZE_MEDIUM,
            enablePerformanceMonitoring = true
        )

        /**
         * 质量优先配置
         */
        val QUALITY_FOCUSED = RecommendedConfig(
            resolution = VideoEncoding.RESOLUTION_FHD,
            frameRate = VideoEncoding.FRAME_RATE_30,
            watermarkSize = Watermark.SIZE_LARGE,
            enablePerformanceMonitoring = false
        )
    }

    /**
     * 推荐配置数据类
     */
    data class RecommendedConfig(
        val resolution: Int,
        val frameRate: Int,
        val watermarkSize: Float,
        val enablePerformanceMonitoring: Boolean
    )

    /**
     * 设备性能等级检测
     */
    enum class DevicePerformanceLevel {
        /**
         * The constants are declared in the order LOW, MEDIUM, HIGH, so their ordinals and
         * compareTo follow that ranking.
         */
        LOW,    // 低端设备
        MEDIUM, // 中端设备
        HIGH    // 高端设备
    }

    /**
     * 根据设备性能等级获取推荐配置
     * 
     * @param deviceLevel 设备性能等级
     * @return 推荐配置
     */
    fun getRecommendedConfig(deviceLevel: DevicePerformanceLevel): RecommendedConfig {
        // Each call builds a new instance. Because RecommendedConfig is a data class, the LOW
        // result equals Presets.PERFORMANCE_FOCUSED and the MEDIUM result equals Presets.BALANCED.
        // HIGH matches neither preset: it uses the medium watermark and turns monitoring off.
        return when (deviceLevel) {
            DevicePerformanceLevel.LOW -> RecommendedConfig(
                resolution = VideoEncoding.RESOLUTION_HD,
                frameRate = VideoEncoding.FRAME_RATE_24,
                watermarkSize = Watermark.SIZE_SMALL,
                enablePerformanceMonitoring = true
            )
            DevicePerformanceLevel.MEDIUM -> RecommendedConfig(
                resolution = VideoEncoding.RESOLUTION_FHD,
                frameRate = VideoEncoding.FRAME_RATE_30,
                watermarkSize = Watermark.SIZE_MEDIUM,
                enablePerformanceMonitoring = true
            )
            DevicePerformanceLevel.HIGH -> RecommendedConfig(
                resolution = VideoEncoding.RESOLUTION_FHD,
                frameRate = VideoEncoding.FRAME_RATE_30,
                watermarkSize = Watermark.SIZE_MEDIUM,
                enablePerformanceMonitoring = false
            )
        }
    }

    /**
     * 检测设备性能等级（简单版本）
     * 
     * 注意：这是一个简单的检测逻辑，生产环境建议使用更复杂的检测方法
     * 
     * @param cpuCores CPU核心数
     * @param totalMemoryMB 总内存（MB）
     * @return 设备性能等级
     */
    fun detectDevicePerformanceLevel(cpuCores: Int, totalMemoryMB: Long): DevicePerformanceLevel {
        // The branches are checked in order, and each one needs both its core limit and its memory
        // limit to hold. For example, 4 cores with 2999 MB gives LOW; 4 cores with 4000 MB fails
        // the memory limit for LOW and gives MEDIUM; 8 cores with 2000 MB fails both core limits
        // and gives HIGH.
        return when {
            cpuCores <= 4 && totalMemoryMB < 3000 -> DevicePerformanceLevel.LOW
            cpuCores <= 6 && totalMemoryMB < 6000 -> DevicePerformanceLevel.MEDIUM
            else -> DevicePerformanceLevel.HIGH
        }
    }

    /**
     * 性能优化建议
     */
    object OptimizationTips {
        const val TIP_RESOLUTION = "降低视频分辨率可以显著提升性能"
        const val TIP_FRAMERATE = "降低帧率到 24fps 可以提升 20% 性能"
        const val TIP_WATERMARK = "简化水印内容，减少文字行数"
        const val TIP_BITMAP = "使用更小的水印 Bitmap（推荐 512x256）"
        const val TIP_TRANSPARENCY = "减少透明度计算，使用纯色背景"
        const val TIP_GPU = "确保设备支持 OpenGL ES 2.0 硬件加速"

        /**
         * The list order differs from the declaration order, with the frame-rate tip third. A new
         * list is built on each call.
         */
        fun getAllTips(): List<String> {
            return listOf(
                TIP_RESOLUTION,
                TIP_WATERMARK,
                TIP_FRAMERATE,
                TIP_BITMAP,
                TIP_TRANSPARENCY,
                TIP_GPU
            )
        }
    }
}
