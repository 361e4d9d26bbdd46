/*
 * Holds the title, axis names and units of a chart with one x axis and four y series, plus the
 * list of rows behind it. It turns the first y series of those rows into MPAndroidChart bar
 * entries. Callers fill the fields through the setters and then call getMonthEntries. That method
 * reads each row's y in list order and writes the bars into one list that the object owns.
 */
package com.teldatro.model.membership;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class XY4StatisticalChartVo {

    /**
     * The title and the axis name and unit strings are only stored and returned; getMonthEntries
     * does not read them.
     */
    private String title;
    private String xName;
    private String xUnit;
    private String y2Name;
    private String y2Unit;
    private String y3Name;
    private String y3Unit;
    private String y4Name;
    private String y4Unit;
    private String yName;
    private String yUnit;
    /**
     * Row order matters, because a row's position in this list becomes its bar's x position.
     */
    private List<XY4Statistical> xY4Statistical;		//统计数据

    /**
     * Created once per object and emptied and refilled by each call to getMonthEntries.
     */
    private List<BarEntry> entries = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getXName() {
        return xName;
    }

    public void setXName(String xName) {
        this.xName = xName;
    }

    public String getXUnit() {
        return xUnit;
    }

    public void setXUnit(String xUnit) {
        this.xUnit = xUnit;
    }

    public String getY2Name() {
        return y2Name;
    }

    public void setY2Name(String y2Name) {
        this.y2Name = y2Name;
    }

    public String getY2Unit() {
        return y2Unit;
    }

    public void setY2Unit(String y2Unit) {
        this.y2Unit = y2Unit;
    }

    public String getY3Name() {
        return y3Name;
    }

    public void setY3Name(String y3Name) {
        this.y3Name = y3Name;
    }

    public String getY3Unit() {
        return y3Unit;
    }

    public void setY3Unit(String y3Unit) {
        this.y3Unit = y3Unit;
    }

    public String getY4Name() {
        return y4Name;
    }

    public void setY4Name(String y4Name) {
        this.y4Name = y4Name;
    }

    public String getY4Unit() {
        return y4Unit;
    }

    public void setY4Unit(String y4Unit) {
        this.y4Unit = y4Unit;
    }

    public String getYName() {
        return yName;
    }

    public void setYName(String yName) {
        this.yName = yName;
    }

    public String getYUnit() {
        return yUnit;
    }

    public void setYUnit(String yUnit) {
        this.yUnit = yUnit;
    }

    public List<XY4Statistical> getXY4Statistical() {
        return xY4Statistical;
    }

    public void setXY4Statistical(List<XY4Statistical> xY4Statistical) {
        this.xY4Statistical = xY4Statistical;
    }


    /**
     * Maps row i to a bar at x = i + 1, with height y cast to float; rows with y of 5, 0 and 12
     * give bars (1,5), (2,0) and (3,12). Returns the shared entries list, so a list returned
     * earlier changes on the next call.
     */
    public List<BarEntry> getMonthEntries(){
        // With no rows set, returns null and leaves the previous entries in place.
        if (getXY4Statistical() != null){
            entries.clear();

            for (int i = 0; i < getXY4Statistical().size(); i++) {
                try {
                    entries.add(new BarEntry(i+1,(float) getXY4Statistical().get(i).getY()));
                }catch (Exception e){
                    // If reading a row throws, for example because the element is null, the row
                    // still gets a bar of height 0, so the later bars keep their x positions.
                    entries.add(new BarEntry(i+1,0.0f));
                    e.printStackTrace();
                }
            }

            return  entries;
        }
        return  null;
    }

    /**
     * One chart row: x is a label string and y to y4 are ints that default to 0. Only y is read by
     * getMonthEntries.
     */
    public static class XY4Statistical{
        private String  x;
        private int y;
        private int y2;
        private int y3;
        private int y4;

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getY2() {
            return y2;
        }

        public void setY2(int y2) {
            this.y2 = y2;
        }

        public int getY3() {
            return y3;
        }

        public void setY3(int y3) {
            this.y3 = y3;
        }

        public int getY4() {
            return y4;
        }

        public void setY4(int y4) {
            this.y4 = y4;
        }
    }
}
