/*
 * Holds an int x array, whose entries also serve as indices, and a float y array for a chart; the
 * constructor and setters keep the caller's arrays, not copies.
 */
package com.teldatro.model.ai.aitrace;

public class AiChartPositionBean {
    private int [] xLine; //顺带索引
    private float [] yLine; //y数值

    public AiChartPositionBean(int[] xLine, float[] yLine) {
        this.xLine = xLine;
        this.yLine = yLine;
    }

    public int[] getxLine() {
        return xLine;
    }

    public void setxLine(int[] xLine) {
        this.xLine = xLine;
    }

    public float[] getyLine() {
        return yLine;
    }

    public void setyLine(float[] yLine) {
        this.yLine = yLine;
    }
}
