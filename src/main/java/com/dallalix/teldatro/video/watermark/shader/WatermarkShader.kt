package com.dallalix.teldatro.video.watermark.shader

/**
 * 水印相关的 OpenGL Shader 源码
 *
 * 功能说明:
 * - Vertex Shader: 处理顶点位置和纹理坐标变换
 * - Fragment Shader: 支持视频纹理渲染 + 水印纹理叠加混合
 *
 * 技术特性:
 * - OES 外部纹理支持 (SurfaceTexture)
 * - Alpha 通道混合实现半透明水印
 * - 动态启用/禁用水印
 */
object WatermarkShader {

    /**
     * 顶点着色器
     * 功能：处理顶点位置和纹理坐标
     */
    const val VERTEX_SHADER = """
        attribute vec4 aPosition;
        attribute vec2 aTexCoord;
        varying vec2 vTexCoord;
        uniform mat4 uMVPMatrix;
        uniform mat4 uTexMatrix;
        
        void main() {
            gl_Position = uMVPMatrix * aPosition;
            vTexCoord = (uTexMatrix * vec4(aTexCoord, 0.0, 1.0)).xy;
        }
    """

    /**
     * 片段着色器
     * 功能：
     * 1. 渲染视频帧作为背景
     * 2. 如果位置在水印区域，叠加水印纹理（考虑 alpha 混合）
     * 3. 通过动态分支实现水印开关逻辑
     */
    const val FRAGMENT_SHADER = """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        
        varying vec2 vTexCoord;
        uniform samplerExternalOES uVideoTexture;
        uniform sampler2D uWatermarkTexture;
        uniform vec2 uWatermarkPos;
        uniform vec2 uWatermarkSize;
        uniform int uEnableWatermark;
        
        void main() {
            // 采样视频帧
            vec4 videoColor = texture2D(uVideoTexture, vTexCoord);
            
            if (uEnableWatermark == 1) {
                // 计算水印区域的纹理坐标
                vec2 watermarkCoord = (vTexCoord - uWatermarkPos) / uWatermarkSize;
                
                // 判断当前像素是否在水印区域内
                if (watermarkCoord.x >= 0.0 && watermarkCoord.x <= 1.0 &&
                    watermarkCoord.y >= 0.0 && watermarkCoord.y <= 1.0) {
                    // 采样水印纹理
                    vec4 watermarkColor = texture2D(uWatermarkTexture, watermarkCoord);
                    
                    // Alpha 混合：水印覆盖在视频上
                    gl_FragColor = mix(videoColor, watermarkColor, watermarkColor.a);
                } else {
                    gl_FragColor = videoColor;
                }
            } else {
                gl_FragColor = videoColor;
            }
        }
    """
}
