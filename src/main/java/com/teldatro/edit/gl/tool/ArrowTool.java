/*
 * Draws filled arrows with the shape shader. Render binds the program and looks up the attribute
 * and uniform locations, then generateVertices turns each listed shape, and the in-progress one,
 * into triangles. Each arrow is a two-triangle shaft that stops short of the tip, plus one head
 * triangle that reaches the end point. Geometry is rebuilt from the shape's points and stroke
 * width on every frame, so moves made by the base class's dragging appear without extra work.
 */
package com.teldatro.edit.gl.tool;

import android.opengl.GLES20;
import android.util.Log;

import com.teldatro.edit.gl.ShaderManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 箭头绘制工具
 * <p>
 * 支持绘制箭头形状，可设置颜色和笔触宽度
 * 继承BaseDrawingTool以复用通用功能
 */
public class ArrowTool extends BaseDrawingTool {

    /**
     * Head length and head width are these multiples of the shape's stroke width; with stroke 0.01
     * the head is 0.15 long and 0.08 wide.
     */
    private static final float ARROW_LENGTH_FACTOR = 15f; // 箭头长度因子
    private static final float ARROW_WIDTH_FACTOR = 8f;   // 箭头宽度因子
    private static final String TAG = "ArrowTool";

    private final ShaderManager mShaderManager;

    // 着色器相关
    private int mPositionHandle = -1;
    private int mColorHandle = -1;
    private int mMVPMatrixHandle = -1;

    /**
     * 构造函数
     *
     * @param shaderManager 着色器管理器
     */
    public ArrowTool(ShaderManager shaderManager) {
        mShaderManager = shaderManager;
    }

    @Override
    public ToolType getToolType() {
        return ToolType.ARROW;
    }

    @Override
    public void render(float[] mvpMatrix) {
        if (mShaderManager == null) {
            Log.e(TAG, "ShaderManager is null");
            return;
        }

        if (!mShaderManager.useProgram(ShaderManager.ShaderType.SHAPE)) {
            Log.e(TAG, "Failed to use shape shader");
            return;
        }

        int program = mShaderManager.getProgram(ShaderManager.ShaderType.SHAPE);
        // Locations are read each frame from the program the shader manager returns, and
        // renderArrow relies on these fields being set here first.
        mPositionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        mColorHandle = GLES20.glGetUniformLocation(program, "uColor");
        mMVPMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");

        // 绘制所有已完成的形状
        for (Shape shape : mShapeList) {
            // The loop walks a snapshot of the copy-on-write list, so shapes added or removed
            // during the loop do not disturb it. The in-progress shape is drawn afterwards, on
            // top.
            renderArrow(shape, mvpMatrix);
        }

        // 绘制正在绘制的形状
        if (mIsDrawing && mCurrentShape != null) {
            renderArrow(mCurrentShape, mvpMatrix);
        }
    }

    /**
     * 渲染箭头
     */
    private void renderArrow(Shape shape, float[] mvpMatrix) {
        if (shape == null) {
            return;
        }

        float[] vertices = generateVertices(shape);
        if (vertices == null || vertices.length == 0) {
            return;
        }

        // 创建FloatBuffer
        FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vertices);
        // Rewinds the buffer after put so that glVertexAttribPointer reads from the first
        // coordinate.
        vertexBuffer.position(0);

        // 启用顶点属性
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        // 设置颜色
        GLES20.glUniform4fv(mColorHandle, 1, shape.color, 0);

        // 设置MVP矩阵
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);

        // 绘制三角形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertices.length / 2);

        // 禁用顶点属性
        GLES20.glDisableVertexAttribArray(mPositionHandle);
    }

    @Override
    protected float[] generateVertices(Shape shape) {
        if (shape == null) {
            return new float[0];
        }

        float x1 = shape.startX;
        float y1 = shape.startY;
        float x2 = shape.endX;
        float y2 = shape.endY;
        float strokeWidth = shape.strokeWidth;

        // 计算方向向量
        float dx = x2 - x1;
        float dy = y2 - y1;
        float length = (float) Math.sqrt(dx * dx + dy * dy);

        // A start and end closer than 0.001 give no direction to normalise, so nothing is drawn,
        // as with a tap without movement.
        if (length < 0.001f) {
            return new float[0]; // 长度太小，不绘制
        }

        // 归一化方向向量
        float dirX = dx / length;
        float dirY = dy / length;

        // 垂直方向向量（逆时针旋转90度）
        float perpX = -dirY;
        float perpY = dirX;

        // 考虑屏幕宽高比，调整垂直方向的宽度
        float width = Math.abs(dirX) > Math.abs(perpX) ? strokeWidth * mAspectRatio : strokeWidth;
        float halfWidth = width / 2f;

        // 箭头主体的终点（终点处留出箭头头部的长度）
        float arrowLength = strokeWidth * ARROW_LENGTH_FACTOR;
        // Worked case: start (0,0), end (1,0), stroke 0.01 and aspect 1 give direction (1,0),
        // perpendicular (0,1), half width 0.005 and shaft end (0.85,0). The head corners are then
        // (0.85,±0.04), with the tip at (1,0).
        float bodyEndX = x2 - dirX * arrowLength;
        float bodyEndY = y2 - dirY * arrowLength;

        // 箭头主体矩形的四个顶点
        float bx1 = x1 + perpX * halfWidth;
        float by1 = y1 + perpY * halfWidth;
        float bx2 = x1 - perpX * halfWidth;
        float by2 = y1 - perpY * halfWidth;
        float bx3 = bodyEndX + perpX * halfWidth;
        float by3 = bodyEndY + perpY * halfWidth;
        float bx4 = bodyEndX - perpX * halfWidth;
        float by4 = bodyEndY - perpY * halfWidth;

        // 箭头头部的三个顶点
        float headWidth = strokeWidth * ARROW_WIDTH_FACTOR;
        float headLeftX = bodyEndX + perpX * (headWidth / 2f);
        float headLeftY = bodyEndY + perpY * (headWidth / 2f);
        float headRightX = bodyEndX - perpX * (headWidth / 2f);
        float headRightY = bodyEndY - perpY * (headWidth / 2f);
        float headTipX = x2;
        float headTipY = y2;

        // 生成三角形顶点数组（9个顶点，3个三角形）
        float[] vertices = new float[18];
        // Each vertex takes two floats. The first two triangles share the bx2-bx3 diagonal to fill
        // the shaft, and the last one is the head, so renderArrow draws 18/2 = 9 vertices.
        int index = 0;

        // 箭头主体的两个三角形
        vertices[index++] = bx1;
        vertices[index++] = by1;
        vertices[index++] = bx2;
        vertices[index++] = by2;
        vertices[index++] = bx3;
        vertices[index++] = by3;

        vertices[index++] = bx2;
        vertices[index++] = by2;
        vertices[index++] = bx3;
        vertices[index++] = by3;
        vertices[index++] = bx4;
        vertices[index++] = by4;

        // 箭头头部的三角形
        vertices[index++] = headLeftX;
        vertices[index++] = headLeftY;
        vertices[index++] = headRightX;
        vertices[index++] = headRightY;
        vertices[index++] = headTipX;
        vertices[index] = headTipY;

        return vertices;
    }
}
