package com.dallalix.teldatro.video.watermark.shader

import android.opengl.GLES20
import com.socks.library.KLog

/**
 * OpenGL Shader 程序管理类
 * 负责编译、链接和管理 OpenGL ES Shader
 *
 * 使用示例:
 * ```
 * val program = ShaderProgram.createProgram(vertexSource, fragmentSource)
 * // ... 使用完毕后释放
 * ShaderProgram.deleteProgram(program)
 * ```
 *
 * 注意事项:
 * - 必须在 OpenGL 线程（EGL 上下文所在线程）中调用
 */
object ShaderProgram {

    private const val TAG = "ShaderProgram"

    /**
     * 加载并编译 Shader
     *
     * @param type Shader 类型 (GL_VERTEX_SHADER 或 GL_FRAGMENT_SHADER)
     * @param source Shader 源码
     * @return Shader ID
     * @throws RuntimeException 创建或编译失败时抛出
     */
    fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        if (shader == 0) {
            // glCreateShader returns 0 when it cannot create a shader, for example when no EGL
            // context is current on this thread.
            throw RuntimeException("Failed to create shader")
        }

        // 加载源码
        GLES20.glShaderSource(shader, source)

        // 编译 Shader
        GLES20.glCompileShader(shader)

        // 检查编译状态
        val compileStatus = IntArray(1)
        // GL_COMPILE_STATUS is 0 on failure. The info log is read before glDeleteShader because
        // the shader name is no longer valid once it is deleted.
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)

        if (compileStatus[0] == 0) {
            val errorLog = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw RuntimeException("Shader compilation failed: $errorLog")
        }

        return shader
    }

    /**
     * 创建 Shader 程序
     *
     * @param vertexSource 顶点着色器源码
     * @param fragmentSource 片段着色器源码
     * @return Program ID
     * @throws RuntimeException 编译或链接失败时抛出
     */
    fun createProgram(vertexSource: String, fragmentSource: String): Int {
        // 编译顶点和片段着色器
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        // The vertex shader is compiled first. A compile error in either shader throws before any
        // program object is created.
        val fragmentShader = try {
            loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        } catch (e: RuntimeException) {
            GLES20.glDeleteShader(vertexShader)
            throw e
        }

        // 创建程序
        val program = GLES20.glCreateProgram()
        if (program == 0) {
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(fragmentShader)
            throw RuntimeException("Failed to create program")
        }

        // 附加 Shader
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)

        // 链接程序
        GLES20.glLinkProgram(program)

        // 检查链接状态
        val linkStatus = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)

        // The program's info log must be read before glDeleteProgram, just as with shaders.
        if (linkStatus[0] == 0) {
            val errorLog = GLES20.glGetProgramInfoLog(program)
            GLES20.glDeleteProgram(program)
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(fragmentShader)
            throw RuntimeException("Program linking failed: $errorLog")
        }

        // 清理 Shader（程序已链接，Shader 可以删除）
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)

        KLog.d(TAG, "Created shader program ID: $program")
        return program
    }

    /**
     * 删除 Shader 程序
     *
     * @param program Program ID
     * @note 调用后不可再使用该 Program
     */
    fun deleteProgram(program: Int) {
        GLES20.glDeleteProgram(program)
        KLog.d(TAG, "Deleted shader program ID: $program")
    }
}
