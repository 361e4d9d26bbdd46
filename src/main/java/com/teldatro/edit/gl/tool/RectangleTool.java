/*
 * Draws rectangle outlines with the shape shader. Render binds the program and looks up its
 * locations, then generateVertices builds each listed shape, and the in-progress one, into four
 * thick edge bands of two triangles each. The bounds come from the shape's start and end points in
 * any drag direction, and the stroke lies half outside and half inside those bounds. Vertices are
 * rebuilt each frame, so moved shapes and aspect ratio changes appear at once.
 */
package com.teldatro.edit.gl.tool;

import android.opengl.GLES20;
import android.util.Log;

import com.teldatro.edit.gl.ShaderManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 矩形绘制工具
 * <p>
 * 支持绘制矩形边框，可设置颜色和笔触宽度
 * 继承BaseDrawingTool以复用通用功能
 */
public class RectangleTool extends BaseDrawingTool {

    private static final String TAG = "RectangleTool";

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
    public RectangleTool(ShaderManager shaderManager) {
        mShaderManager = shaderManager;
    }

    @Override
    public ToolType getToolType() {
        return ToolType.RECTANGLE;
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
        // Handles are refreshed each frame from the current program before renderRectangle uses
        // them.
        mPositionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        mColorHandle = GLES20.glGetUniformLocation(program, "uColor");
        mMVPMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");

        // 绘制所有已完成的形状
        for (Shape shape : mShapeList) {
            // Completed shapes are drawn first, from a snapshot of the copy-on-write list, then
            // the in-progress one on top.
            renderRectangle(shape, mvpMatrix);
        }

        // 绘制正在绘制的形状
        if (mIsDrawing && mCurrentShape != null) {
            renderRectangle(mCurrentShape, mvpMatrix);
        }
    }

    /**
     * 渲染矩形（带边框）
     */
    private void renderRectangle(Shape shape, float[] mvpMatrix) {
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
        // Rewinds after put so that the attribute pointer starts at the first coordinate.
        vertexBuffer.position(0);

        // 启用顶点属性
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        // 设置颜色
        GLES20.glUniform4fv(mColorHandle, 1, shape.color, 0);

        // 设置MVP矩阵
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);

        // 绘制三角形（每条边用两个三角形）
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

        // 计算矩形的边界
        float left = Math.min(x1, x2);
        // Sorting the corners makes left less than right and bottom less than top, so a drag from
        // lower right to upper left gives the same bounds as the reverse drag.
        float right = Math.max(x1, x2);
        float top = Math.max(y1, y2);
        float bottom = Math.min(y1, y2);

        // 考虑屏幕宽高比，调整线宽
        float halfStrokeWidthX = strokeWidth / 2f;
        // Horizontal edges get their vertical thickness scaled by the aspect ratio. Stroke 0.01
        // with aspect 0.5625 gives half widths of 0.005 in x and about 0.0028 in y.
        float halfStrokeWidthY = strokeWidth * mAspectRatio / 2f;

        // 如果矩形太小，不绘制
        if (Math.abs(right - left) < 0.001f || Math.abs(top - bottom) < 0.001f) {
            // A rectangle thinner than 0.001 on either axis, including one from a tap without
            // movement, draws nothing.
            return new float[0];
        }

        // 生成矩形边框的三角形顶点数组
        float[] vertices = new float[48]; // 4条边 * 2个三角形 * 3个顶点 * 2坐标 = 48
        int index = 0;

        // 上边
        addLineVertices(vertices, index,
                left - halfStrokeWidthX, top + halfStrokeWidthY,
                left - halfStrokeWidthX, top - halfStrokeWidthY,
                right + halfStrokeWidthX, top + halfStrokeWidthY,
                right + halfStrokeWidthX, top - halfStrokeWidthY);
        // Each edge fills 12 floats, so the four edges end at 48, and renderRectangle draws 24
        // vertices.
        index += 12;

        // 下边
        addLineVertices(vertices, index,
                left - halfStrokeWidthX, bottom - halfStrokeWidthY,
                left - halfStrokeWidthX, bottom + halfStrokeWidthY,
                right + halfStrokeWidthX, bottom - halfStrokeWidthY,
                right + halfStrokeWidthX, bottom + halfStrokeWidthY);
        // The top and bottom bands reach past left and right by the half stroke to cover the
        // corners. The side bands run only from bottom+hy to top-hy, so no two bands overlap.
        index += 12;

        // 左边
        addLineVertices(vertices, index,
                left - halfStrokeWidthX, bottom + halfStrokeWidthY,
                left + halfStrokeWidthX, bottom + halfStrokeWidthY,
                left - halfStrokeWidthX, top - halfStrokeWidthY,
                left + halfStrokeWidthX, top - halfStrokeWidthY);
        // Worked case: bounds (0,0)-(0.4,0.2), stroke 0.02 and aspect 1 give a top band at x
        // -0.01..0.41, y 0.19..0.21 and a left band at x -0.01..0.01, y 0.01..0.19.
        index += 12;

        // 右边
        addLineVertices(vertices, index,
                right - halfStrokeWidthX, bottom + halfStrokeWidthY,
                right + halfStrokeWidthX, bottom + halfStrokeWidthY,
                right - halfStrokeWidthX, top - halfStrokeWidthY,
                right + halfStrokeWidthX, top - halfStrokeWidthY);

        return vertices;
    }

    /**
     * 添加线段顶点数据（由四个角组成的两个三角形：a-b-c 与 b-c-d）
     *
     * @param vertices   顶点数组
     * @param startIndex 起始索引
     * @param ax         角a的X
     * @param ay         角a的Y
     * @param bx         角b的X
     * @param by         角b的Y
     * @param cx         角c的X
     * @param cy         角c的Y
     * @param dx         角d的X
     * @param dy         角d的Y
     */
    private void addLineVertices(float[] vertices, int startIndex,
                                 float ax, float ay, float bx, float by,
                                 float cx, float cy, float dx, float dy) {
        // Writes exactly 12 floats from startIndex, so the caller must advance its own index by
        // 12, as generateVertices does.
        int index = startIndex;

        // 第一个三角形
        vertices[index++] = ax;
        vertices[index++] = ay;
        vertices[index++] = bx;
        vertices[index++] = by;
        vertices[index++] = cx;
        vertices[index++] = cy;

        // 第二个三角形
        vertices[index++] = bx;
        vertices[index++] = by;
        vertices[index++] = cx;
        vertices[index++] = cy;
        vertices[index++] = dx;
        vertices[index] = dy;
    }
}
