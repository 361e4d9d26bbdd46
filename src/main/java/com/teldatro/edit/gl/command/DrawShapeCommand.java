/*
 * Records the addition of one shape to a caller-owned list so that a command history can undo and
 * redo it. The constructor stores a private copy of the shape. Execute, undo and redo all add or
 * remove that same copy, so edits made to the argument after construction never reach the list.
 */
package com.teldatro.edit.gl.command;

import com.teldatro.edit.gl.tool.Shape;

import java.util.List;

/**
 * 绘制形状命令
 * <p>
 * 用于记录绘制新形状的操作
 */
public class DrawShapeCommand implements ICommand {

    private final List<Shape> shapeList;
    private final Shape shape;
    private final long timestamp;

    /**
     * 构造绘制形状命令
     *
     * @param shapeList 要添加形状的列表
     * @param shape     要添加的形状
     */
    public DrawShapeCommand(List<Shape> shapeList, Shape shape) {
        this.shapeList = shapeList;
        this.shape = new Shape(shape); // 复制形状对象
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public void execute() {
        if (shapeList != null && shape != null) {
            shapeList.add(shape);
        }
    }

    @Override
    public void undo() {
        if (shapeList != null && shape != null) {
            // Shape does not override equals, so remove matches this exact copy by identity, not
            // another shape with equal coordinates.
            shapeList.remove(shape);
        }
    }

    @Override
    public void redo() {
        execute();
    }

    @Override
    public String getDescription() {
        return "Draw Shape: " + (shape != null ? shape.toString() : "null");
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 获取要绘制的形状
     *
     * @return 形状对象
     */
    public Shape getShape() {
        return shape;
    }
}
