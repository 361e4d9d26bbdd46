/*
 * Holds the shared state and touch handling for shape tools. A press either grabs an existing
 * shape near its start point or begins a new one, and moves then drag or stretch it. Release
 * either finishes the drag in place or wraps the new shape in a DrawShapeCommand run through this
 * tool's own command history. Subclasses supply render and generateVertices and read mShapeList,
 * mCurrentShape, mIsDrawing and mAspectRatio to draw. Color and stroke are copied into each shape
 * at press time, while the aspect ratio is read at render time and so affects every shape.
 */
package com.teldatro.edit.gl.tool;

import android.util.Log;

import com.teldatro.edit.gl.command.CommandHistory;
import com.teldatro.edit.gl.command.DrawShapeCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 绘制工具基类
 * <p>
 * 实现IEditTool接口的通用功能，减少各个工具类的重复代码
 * 子类需要实现render和generateVertices方法来定义如何渲染特定形状
 */
public abstract class BaseDrawingTool implements IEditTool {

    protected static final String TAG = "BaseDrawingTool";

    // 命中检测阈值
    protected static final float HIT_TEST_THRESHOLD = 0.08f;
    // 拖拽时的透明度
    protected static final float DRAG_ALPHA = 0.5f;

    // 存储所有已绘制的形状
    protected final CopyOnWriteArrayList<Shape> mShapeList = new CopyOnWriteArrayList<>();

    // 命令历史管理器
    protected final CommandHistory mCommandHistory = new CommandHistory();

    // 当前正在绘制的形状
    protected Shape mCurrentShape = null;

    // 当前绘制参数
    protected float[] mCurrentColor = {1.0f, 0.0f, 0.0f, 1.0f}; // 默认红色
    protected float mCurrentStrokeWidth = 0.01f;
    protected float mAspectRatio = 1.0f;

    // 绘制状态
    protected boolean mIsDrawing = false;

    // 拖拽状态
    protected boolean mIsDragging = false;
    /**
     * The press point and the shape's original coordinates are kept so that each move is computed
     * from the press, not from the previous move.
     */
    protected Shape mDraggedShape = null;
    protected float mDragStartX = 0.0f;
    protected float mDragStartY = 0.0f;
    protected float mOriginalStartX = 0.0f;
    protected float mOriginalStartY = 0.0f;
    protected float mOriginalEndX = 0.0f;
    protected float mOriginalEndY = 0.0f;
    /**
     * Alpha the dragged shape had before being dimmed to DRAG_ALPHA; it is written back on release
     * or hide.
     */
    protected float mOriginalAlpha = 1.0f;

    @Override
    public void onShow() {
        // 遍历形状列表，当前无额外处理
        for (int i = 0; i < mShapeList.size(); i++) {
            Shape shape = mShapeList.get(i);
        }
    }

    @Override
    public void onHide() {
        // 默认实现：清理临时状态
        // 取消当前绘制
        if (mIsDrawing) {
            mCurrentShape = null;
            mIsDrawing = false;
        }

        // 恢复拖拽对象的透明度
        if (mIsDragging && mDraggedShape != null) {
            // Restores the dimmed shape's alpha so that hiding in the middle of a drag does not
            // leave it half transparent.
            mDraggedShape.color[3] = mOriginalAlpha;
        }
        mIsDragging = false;
        mDraggedShape = null;
        mOriginalAlpha = 1.0f;

        // 遍历形状列表，当前无额外处理
        for (int i = 0; i < mShapeList.size(); i++) {
            Shape shape = mShapeList.get(i);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, getToolType().getDisplayName() + " - onDestroy");
        // 清理所有资源
        reset();
        mCommandHistory.clear();
    }

    /**
     * 根据触摸位置查找形状
     *
     * @param x 触摸X坐标（OpenGL坐标系）
     * @param y 触摸Y坐标（OpenGL坐标系）
     * @return 找到的形状，未找到返回null
     */
    protected Shape findShapeAtPoint(float x, float y) {
        // 从后向前遍历形状列表
        for (int i = mShapeList.size() - 1; i >= 0; i--) {
            // Walking from the end means the most recently added shape wins when several start
            // points lie within range.
            Shape shape = mShapeList.get(i);

            // 计算点到形状起点的距离
            float dx = x - shape.startX;
            float dy = y - shape.startY;
            // Only the start point is tested. A touch at (0.05,0.05) hits a shape starting at
            // (0,0), because the distance of about 0.071 is within 0.08, whatever the shape's
            // extent.
            float distance = (float) Math.sqrt(dx * dx + dy * dy);

            // 如果距离在阈值内，认为命中
            if (distance <= HIT_TEST_THRESHOLD) {
                return shape;
            }
        }

        return null;
    }

    /**
     * 处理触摸按下事件
     * 子类可以重写以添加特定的交互逻辑
     */
    @Override
    public boolean onTouchDown(float glX, float glY) {
        // 检查是否点击到已有形状
        Shape clickedShape = findShapeAtPoint(glX, glY);

        if (clickedShape != null) {
            // 选中已有形状，准备拖拽
            mIsDragging = true;
            // mDraggedShape is the instance held in mShapeList itself, so the changes below appear
            // on the next render, and no command is recorded for the move.
            mDraggedShape = clickedShape;
            mDragStartX = glX;
            mDragStartY = glY;
            mOriginalStartX = clickedShape.startX;
            mOriginalStartY = clickedShape.startY;
            mOriginalEndX = clickedShape.endX;
            mOriginalEndY = clickedShape.endY;
            mOriginalAlpha = clickedShape.color[3];

            // 设置半透明
            clickedShape.color[3] = DRAG_ALPHA;
            return true;
        } else {
            // 开始绘制新形状
            mIsDrawing = true;
            // Otherwise a zero-length shape starts at the touch point with the current color and
            // stroke copied in, so later setColor calls do not recolour it.
            mCurrentShape = new Shape();
            mCurrentShape.startX = glX;
            mCurrentShape.startY = glY;
            mCurrentShape.endX = glX;
            mCurrentShape.endY = glY;
            System.arraycopy(mCurrentColor, 0, mCurrentShape.color, 0, 4);
            mCurrentShape.strokeWidth = mCurrentStrokeWidth;
            return true;
        }
    }

    /**
     * 处理触摸移动事件
     * 子类可以重写以添加特定的交互逻辑
     */
    @Override
    public boolean onTouchMove(float glX, float glY) {
        if (mIsDragging && mDraggedShape != null) {
            // 拖拽形状
            float offsetX = glX - mDragStartX;
            float offsetY = glY - mDragStartY;

            // Worked case: pressing at (0.2,0.2) on a shape starting at (0.18,0.22), then moving
            // to (0.3,0.1), gives offset (0.1,-0.1) and a new start of (0.28,0.12). The end moves
            // by the same offset.
            mDraggedShape.startX = mOriginalStartX + offsetX;
            mDraggedShape.startY = mOriginalStartY + offsetY;
            mDraggedShape.endX = mOriginalEndX + offsetX;
            mDraggedShape.endY = mOriginalEndY + offsetY;

            return true;
        } else if (mIsDrawing && mCurrentShape != null) {
            // 更新正在绘制的形状
            mCurrentShape.endX = glX;
            mCurrentShape.endY = glY;
            return true;
        }

        // Returns false when no press started a drag or a drawing, for example a move that arrives
        // after onHide.
        return false;
    }

    /**
     * 处理触摸抬起事件
     * 子类可以重写以添加特定的交互逻辑
     */
    @Override
    public boolean onTouchUp(float glX, float glY) {
        if (mIsDragging && mDraggedShape != null) {
            // 完成拖拽
            float offsetX = glX - mDragStartX;
            float offsetY = glY - mDragStartY;

            mDraggedShape.startX = mOriginalStartX + offsetX;
            mDraggedShape.startY = mOriginalStartY + offsetY;
            mDraggedShape.endX = mOriginalEndX + offsetX;
            mDraggedShape.endY = mOriginalEndY + offsetY;

            // 恢复透明度
            mDraggedShape.color[3] = mOriginalAlpha;

            mIsDragging = false;
            mDraggedShape = null;
            mOriginalAlpha = 1.0f;

            return true;
        } else if (mIsDrawing && mCurrentShape != null) {
            // 完成绘制
            mCurrentShape.endX = glX;
            mCurrentShape.endY = glY;

            // 使用命令模式添加形状
            DrawShapeCommand command = new DrawShapeCommand(mShapeList, mCurrentShape);
            // The command holds its own copy of mCurrentShape, so clearing the field below does
            // not affect the copy the command adds. A release at the press point still records a
            // command.
            mCommandHistory.executeCommand(command);

            mCurrentShape = null;
            mIsDrawing = false;

            return true;
        }

        return false;
    }

    /**
     * 设置绘制颜色
     */
    @Override
    public void setColor(float[] color) {
        if (color != null && color.length >= 4) {
            // A null array, or one shorter than four, is ignored, and the previous color stays.
            System.arraycopy(color, 0, mCurrentColor, 0, 4);
        }
    }

    /**
     * 设置笔触宽度
     */
    @Override
    public void setStrokeWidth(float strokeWidth) {
        // The value is not checked; it is copied into shapes at their next press.
        mCurrentStrokeWidth = strokeWidth;
    }

    /**
     * 设置视口尺寸（用于计算宽高比）
     */
    @Override
    public void setViewportSize(int width, int height) {
        if (height > 0) {
            // A non-positive height keeps the previous ratio; a viewport of 1080 by 1920 gives
            // 0.5625.
            mAspectRatio = (float) width / height;
        }
    }

    /**
     * 撤销操作
     */
    @Override
    public boolean undo() {
        return mCommandHistory.undo();
    }

    /**
     * 检查是否可以撤销
     */
    @Override
    public boolean canUndo() {
        return mCommandHistory.canUndo();
    }

    /**
     * 重做操作
     */
    @Override
    public boolean redo() {
        return mCommandHistory.redo();
    }

    /**
     * 检查是否可以重做
     */
    @Override
    public boolean canRedo() {
        return mCommandHistory.canRedo();
    }

    /**
     * 重置工具状态
     */
    @Override
    public void reset() {
        mShapeList.clear();
        mCommandHistory.clear();
        mCurrentShape = null;
        mIsDrawing = false;
    }

    /**
     * 获取命令历史管理器
     */
    @Override
    public CommandHistory getCommandHistory() {
        return mCommandHistory;
    }

    /**
     * 检查是否有未保存的更改
     */
    @Override
    public boolean hasUnsavedChanges() {
        return !mShapeList.isEmpty() || mCommandHistory.canUndo();
    }

    /**
     * 获取形状列表
     */
    public List<Shape> getShapeList() {
        // Shallow copy: changing the returned list leaves mShapeList alone, but the Shape objects
        // are shared with the tool.
        return new ArrayList<>(mShapeList);
    }

    /**
     * 获取当前形状
     */
    public Shape getCurrentShape() {
        // Returns the live shape being drawn, or null when no drawing is in progress.
        return mCurrentShape;
    }

    /**
     * 生成顶点数据（子类必须实现）
     * 不同的绘制工具需要生成不同的顶点数据
     *
     * @param shape 要生成顶点的形状
     * @return 顶点数据数组
     */
    protected abstract float[] generateVertices(Shape shape);
}
