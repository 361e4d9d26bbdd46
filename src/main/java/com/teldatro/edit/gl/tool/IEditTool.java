package com.teldatro.edit.gl.tool;

import com.teldatro.edit.gl.command.CommandHistory;

/**
 * 绘制工具统一接口
 * <p>
 * 所有绘制工具（箭头、矩形、圆形、线条等）必须实现此接口
 * 提供统一的生命周期管理、渲染、触摸交互和状态管理方法
 */
public interface IEditTool {

    // ==================== 基础信息 ====================

    /**
     * 获取工具类型标识
     *
     * @return 工具类型枚举
     */
    ToolType getToolType();

    // ==================== 生命周期管理 ====================

    /**
     * 工具显示时调用
     */
    void onShow();

    /**
     * 工具隐藏时调用
     * 用于清理临时状态
     */
    void onHide();

    /**
     * 工具销毁时调用
     * 用于清理数据
     */
    void onDestroy();

    // ==================== 渲染管理 ====================

    /**
     * 渲染工具的所有图形
     *
     * @param mvpMatrix MVP变换矩阵
     */
    void render(float[] mvpMatrix);

    // ==================== 触摸交互 ====================

    /**
     * 触摸按下事件
     *
     * @param glX OpenGL坐标系X坐标
     * @param glY OpenGL坐标系Y坐标
     * @return true表示消费了事件，false表示未处理
     */
    boolean onTouchDown(float glX, float glY);

    /**
     * 触摸移动事件
     *
     * @param glX OpenGL坐标系X坐标
     * @param glY OpenGL坐标系Y坐标
     * @return true表示消费了事件，false表示未处理
     */
    boolean onTouchMove(float glX, float glY);

    /**
     * 触摸抬起事件
     *
     * @param glX OpenGL坐标系X坐标
     * @param glY OpenGL坐标系Y坐标
     * @return true表示消费了事件，false表示未处理
     */
    boolean onTouchUp(float glX, float glY);

    // ==================== 绘制参数设置 ====================

    /**
     * 设置绘制颜色
     *
     * @param color RGBA颜色数组，范围0-1
     */
    void setColor(float[] color);

    /**
     * 设置笔触宽度
     *
     * @param strokeWidth 笔触宽度，OpenGL坐标系单位
     */
    void setStrokeWidth(float strokeWidth);

    /**
     * 设置视口尺寸（用于计算宽高比）
     *
     * @param width  视口宽度（像素）
     * @param height 视口高度（像素）
     */
    void setViewportSize(int width, int height);

    // ==================== 撤销/重做 ====================

    /**
     * 撤销操作
     *
     * @return true表示撤销成功，false表示无法撤销
     */
    boolean undo();

    /**
     * 检查是否可以撤销
     *
     * @return true表示可以撤销，false表示无法撤销
     */
    boolean canUndo();

    /**
     * 重做操作
     *
     * @return true表示重做成功，false表示无法重做
     */
    boolean redo();

    /**
     * 检查是否可以重做
     *
     * @return true表示可以重做，false表示无法重做
     */
    boolean canRedo();

    // ==================== 状态管理 ====================

    /**
     * 重置工具状态
     * 清空所有已绘制的图形和历史记录
     */
    void reset();

    /**
     * 获取命令历史管理器
     *
     * @return 命令历史管理器
     */
    CommandHistory getCommandHistory();

    /**
     * 检查是否有未保存的更改
     *
     * @return true表示有未保存的更改，false表示没有
     */
    boolean hasUnsavedChanges();
}
