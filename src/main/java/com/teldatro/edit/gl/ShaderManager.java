/*
 * Compiles the shape and texture GLSL programs from raw resources through ShaderUtils and caches
 * their program ids by ShaderType, so callers look them up instead of recompiling. initShaders
 * must run on the GL thread before getProgram or useProgram can return anything but 0 or false.
 * release deletes the cached programs and empties the cache. BLEND is never compiled here, so
 * lookups for it always give 0.
 */
package com.teldatro.edit.gl;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.teldatro.edit.R;
import com.teldatro.edit.gl.utils.ShaderUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 着色器管理器
 * 
 * <p>负责管理所有 OpenGL 着色器程序的生命周期，包括编译、缓存和释放。
 * GL 相关方法必须在 GL 线程中调用。
 * 
 * <p>集中管理所有 Shader 程序，避免重复编译。
 * 
 */
public class ShaderManager {
    
    private static final String TAG = "ShaderManager";
    
    // ============================================================================
    // Shader 类型定义
    // ============================================================================
    
    /**
     * Shader 类型枚举
     * 
     * <p>定义所有可用的 Shader 类型，便于扩展和管理。
     */
    public enum ShaderType {
        /** 形状绘制（箭头、矩形等） */
        SHAPE,
        
        /** 纹理贴图（底图、已绘制内容的叠加） */
        TEXTURE,
        
        /** 混合模式 - 预留 */
        BLEND
    }
    
    // ============================================================================
    // 成员变量
    // ============================================================================
    
    private final Context mContext;
    
    /** Shader 程序缓存 */
    private final Map<ShaderType, Integer> mProgramCache = new HashMap<>();
    
    // ============================================================================
    // 构造函数
    // ============================================================================
    
    public ShaderManager(Context context) {
        // Keeps the application context, so this manager does not hold on to the caller's context.
        this.mContext = context.getApplicationContext();
    }
    
    // ============================================================================
    // 初始化和释放
    // ============================================================================
    
    /**
     * 初始化所有着色器
     * 
     * <p>必须在 GL 线程中调用。
     * 会编译所有需要的着色器程序并缓存。
     */
    public void initShaders() {
        Log.d(TAG, "Initializing shaders...");
        
        // 初始化形状着色器
        int shapeProgram = ShaderUtils.createProgram(
                mContext,
                R.raw.shape_vertex_shader,
                R.raw.shape_fragment_shader
        );
        // A program id of 0 means creation failed. Failed programs are not cached, so getProgram
        // returns 0 and isInitialized returns false for that type.
        if (shapeProgram != 0) {
            // Calling initShaders again compiles anew and overwrites the cached id for the type.
            mProgramCache.put(ShaderType.SHAPE, shapeProgram);
            Log.d(TAG, "Shape shader initialized: " + shapeProgram);
        } else {
            Log.e(TAG, "Failed to initialize shape shader");
        }
        
        // 初始化纹理着色器
        int textureProgram = ShaderUtils.createProgram(
                mContext,
                R.raw.texture_vertex_shader,
                R.raw.texture_fragment_shader
        );
        // Each program is checked on its own, so a texture shader can be cached even if the shape
        // shader failed.
        if (textureProgram != 0) {
            mProgramCache.put(ShaderType.TEXTURE, textureProgram);
            Log.d(TAG, "Texture shader initialized: " + textureProgram);
        } else {
            Log.e(TAG, "Failed to initialize texture shader");
        }
    }
    
    /**
     * 释放所有着色器程序
     * 
     * <p>必须在 GL 线程中调用。
     */
    public void release() {
        Log.d(TAG, "Releasing shaders...");
        
        // Deletion uses the GL context current on the calling thread, so it must be the one the
        // programs were created in.
        for (Map.Entry<ShaderType, Integer> entry : mProgramCache.entrySet()) {
            int program = entry.getValue();
            if (program != 0) {
                GLES20.glDeleteProgram(program);
                Log.d(TAG, "Deleted shader program: " + entry.getKey() + " (ID: " + program + ")");
            }
        }
        
        // After clearing, every lookup returns 0 until initShaders runs again.
        mProgramCache.clear();
    }
    
    // ============================================================================
    // 程序获取和使用
    // ============================================================================
    
    /**
     * 获取指定类型的着色器程序
     * 
     * @param type 着色器类型
     * @return 程序 ID，如果不存在则返回 0
     */
    public int getProgram(ShaderType type) {
        Integer program = mProgramCache.get(type);
        // 0 is never a valid GL program name, so it serves as the "missing" value.
        return program != null ? program : 0;
    }
    
    /**
     * 使用指定的着色器程序
     * 
     * <p>便捷方法，等效于：
     * <pre>{@code
     * int program = getProgram(type);
     * if (program != 0) {
     *     GLES20.glUseProgram(program);
     * }
     * }</pre>
     * 
     * @param type 着色器类型
     * @return 是否成功使用程序
     */
    public boolean useProgram(ShaderType type) {
        int program = getProgram(type);
        if (program != 0) {
            // This changes which program is current on the GL context, and it stays current for
            // all later draws until another program is selected.
            GLES20.glUseProgram(program);
            return true;
        }
        
        Log.e(TAG, "Program not found for type: " + type);
        return false;
    }
    
    /**
     * 检查指定类型的着色器是否已初始化
     * 
     * @param type 着色器类型
     * @return 是否已初始化
     */
    public boolean isInitialized(ShaderType type) {
        // An id is only cached when it is non-zero, so the != 0 check only adds to containsKey for
        // values that could never be stored.
        return mProgramCache.containsKey(type) && mProgramCache.get(type) != 0;
    }
}
