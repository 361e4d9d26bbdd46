/*
 * Plain mutable record of one drawn figure: two points plus color, stroke width and creation time.
 * Tools read and change the public fields directly. Each constructor allocates a fresh
 * four-element color array rather than keeping the caller's array.
 */
package com.teldatro.edit.gl.tool;

/**
 * 绘制形状数据类
 * <p>
 * 表示一个可绘制的图形，包含位置、颜色、尺寸等信息
 */
public class Shape {

    public float startX;        // 起点X坐标
    public float startY;        // 起点Y坐标
    public float endX;          // 终点X坐标
    public float endY;          // 终点Y坐标
    public float[] color;       // 颜色 (r,g,b,a)
    public float strokeWidth;   // 笔触宽度
    public long timestamp;      // 创建时间戳

    /**
     * 构造函数
     */
    public Shape() {
        // Defaults to opaque red; the timestamp stays 0.
        this.color = new float[4];
        this.color[0] = 1.0f;  // 默认红色
        this.color[1] = 0.0f;
        this.color[2] = 0.0f;
        this.color[3] = 1.0f;
    }

    /**
     * 构造函数
     */
    public Shape(float startX, float startY, float endX, float endY, float[] color, float strokeWidth) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.color = new float[4];
        // A null or shorter array leaves all four components at 0, which is fully transparent
        // black.
        if (color != null && color.length >= 4) {
            System.arraycopy(color, 0, this.color, 0, 4);
        }
        this.strokeWidth = strokeWidth;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * 复制构造函数
     */
    public Shape(Shape other) {
        this.color = new float[4];
        // A null source gives zero coordinates, a zero color and timestamp 0. A source color
        // shorter than four makes arraycopy throw.
        if (other != null) {
            this.startX = other.startX;
            this.startY = other.startY;
            this.endX = other.endX;
            this.endY = other.endY;
            System.arraycopy(other.color, 0, this.color, 0, 4);
            this.strokeWidth = other.strokeWidth;
            this.timestamp = other.timestamp;
        }
    }

    @Override
    public String toString() {
        // Color and timestamp are left out.
        return "Shape{" +
                "start=(" + startX + ", " + startY + ")" +
                ", end=(" + endX + ", " + endY + ")" +
                ", strokeWidth=" + strokeWidth +
                '}';
    }
}
