/*
 * Enumerates the editing modes, each with a lookup key and a display name; BaseDrawingTool logs
 * the display name on destroy. fromKey maps a stored key back to its constant, and isOpenGLTool
 * separates the four shape tools from the filter mode.
 */
package com.teldatro.edit.gl.tool;

/**
 * 可编辑工具类型枚举
 * <p>
 * 定义所有支持的编辑工具类型
 */
public enum ToolType {
    ARROW("arrow", "箭头"),
    RECTANGLE("rectangle", "矩形"),
    CIRCLE("circle", "圆形"),
    LINE("line", "直线"),
    FILTER("filter", "滤镜");  // 滤镜作为一个特殊的编辑模式

    private final String key;
    private final String displayName;

    ToolType(String key, String displayName) {
        this.key = key;
        this.displayName = displayName;
    }

    public String getKey() {
        return key;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * 根据key获取工具类型
     *
     * @param key 工具key
     * @return 工具类型，如果没有找到返回null
     */
    public static ToolType fromKey(String key) {
        for (ToolType type : values()) {
            // Matching is case-sensitive; a null or unknown key matches no constant, so the method
            // returns null.
            if (type.key.equals(key)) {
                return type;
            }
        }
        return null;
    }

    /**
     * 检查工具是否需要OpenGL渲染
     *
     * @return 如果需要OpenGL渲染返回true
     */
    public boolean isOpenGLTool() {
        return this == ARROW || this == RECTANGLE || this == CIRCLE || this == LINE;
    }
}
