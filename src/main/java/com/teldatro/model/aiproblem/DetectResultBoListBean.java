/*
 * Serializable data for one detection result: label identity, image and result strings, timing,
 * alarm and shop settings, crowd-popup thresholds and two nested label lists. Every accessor reads
 * or writes one field directly, with no validation, so coded ints keep whatever value they are
 * given, and unset ones hold 0, which for some fields is itself one of the listed codes.
 */
package com.teldatro.model.aiproblem;

import com.teldatro.model.problem.DatalabeBean;
import com.teldatro.model.problemaudit.NewLabel;

import java.io.Serializable;
import java.util.List;

public class DetectResultBoListBean implements Serializable {
    private int modelLabelId;
    private String modelLabelPinyin;
    private String modelLabelName;
    private String imageUrl;
    private String baiduResult;
    /**
     * An int with no unit stated in this class, unlike duration below, whose comment gives
     * minutes.
     */
    private int existTime;
    private int alarmConfig;
    private int dbViewShopType;
    private List<DatalabeBean> datalabelList;
    /**
     * The accessors are isGrey() and setGrey(boolean), so JavaBeans introspection reports a
     * property named grey, not isGrey.
     */
    private boolean isGrey;//是否置灰
    private String appearTime;//出现时间
    private int duration; //持续时间(分钟)
    /**
     * Separate from normalNum below; nothing here keeps the two in step, so setting one leaves the
     * other unchanged.
     */
    private int isNormal;
    /**
     * A new object holds 0, which is outside the listed codes 1 to 3.
     */
    private int degree;  //异常客流弹窗 degree  过度拥挤  1有轻微  2明显   3严重
    /**
     * Stored as a float with no range check, so values below 0 or above 1 are kept as given.
     */
    private float vacancyRatio;  //异常客流弹窗 vacancyRatio  空置比例
    /**
     * Also starts at 0, outside the listed codes 1 to 3.
     */
    private int rangeType;  //异常客流弹窗 rangeType  计算方法   1确定值 2范围   3比例
    /**
     * Kept as a raw String; nothing in this class parses it.
     */
    private String normalNums;  //normalNums  正常值

    /**
     * 0 is both the default and a listed code, so a new object reads as source 0 until
     * setDataSource is called.
     */
    private int dataSource; //数据来源 0抓拍 1实时无标注 2 实时
    /**
     * Likewise 0 is the default and means regular detection, so only an explicit setExeCategory(3)
     * gives the other listed category.
     */
    private int exeCategory; //检测类别  0 常规检测  3专利标准化
    private String warningConf;
    private String dbViewShopName;
    private int num;
    /**
     * Starts at 0, so a fresh object reads as abnormal (grey) rather than normal.
     */
    private int normalNum; //图片有无异常 [0=>异常灰色，1=>正常绿色]

    private String detectContent;
    /**
     * Holds NewLabel items, a different type from the DatalabeBean items in datalabelList.
     */
    private List<NewLabel> labels;

    public List<NewLabel> getLabels() {
        return labels;
    }

    public void setLabels(List<NewLabel> labels) {
        this.labels = labels;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public float getVacancyRatio() {
        return vacancyRatio;
    }

    public void setVacancyRatio(float vacancyRatio) {
        this.vacancyRatio = vacancyRatio;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public String getNormalNums() {
        return normalNums;
    }

    public void setNormalNums(String normalNums) {
        this.normalNums = normalNums;
    }

    public String getWarningConf() {
        return warningConf;
    }

    public void setWarningConf(String warningConf) {
        this.warningConf = warningConf;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public int getExeCategory() {
        return exeCategory;
    }

    public void setExeCategory(int exeCategory) {
        this.exeCategory = exeCategory;
    }

    public String getDbViewShopName() {
        return dbViewShopName;
    }

    public void setDbViewShopName(String dbViewShopName) {
        this.dbViewShopName = dbViewShopName;
    }

    public String getDetectContent() {
        return detectContent;
    }

    public void setDetectContent(String detectContent) {
        this.detectContent = detectContent;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    public int getModelLabelId() {
        return modelLabelId;
    }

    public void setModelLabelId(int modelLabelId) {
        this.modelLabelId = modelLabelId;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public String getModelLabelPinyin() {
        return modelLabelPinyin;
    }

    public void setModelLabelPinyin(String modelLabelPinyin) {
        this.modelLabelPinyin = modelLabelPinyin;
    }

    public String getModelLabelName() {
        return modelLabelName;
    }

    public void setModelLabelName(String modelLabelName) {
        this.modelLabelName = modelLabelName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBaiduResult() {
        return baiduResult;
    }

    public void setBaiduResult(String baiduResult) {
        this.baiduResult = baiduResult;
    }

    public int getExistTime() {
        return existTime;
    }

    public void setExistTime(int existTime) {
        this.existTime = existTime;
    }

    public int getAlarmConfig() {
        return alarmConfig;
    }

    public void setAlarmConfig(int alarmConfig) {
        this.alarmConfig = alarmConfig;
    }

    public int getDbViewShopType() {
        return dbViewShopType;
    }

    public void setDbViewShopType(int dbViewShopType) {
        this.dbViewShopType = dbViewShopType;
    }

    public boolean isGrey() {
        return isGrey;
    }

    public void setGrey(boolean grey) {
        isGrey = grey;
    }

    /**
     * Returns the stored list itself, null until set, so changes to it alter this bean's data;
     * getLabels works the same way.
     */
    public List<DatalabeBean> getDatalabelList() {
        return datalabelList;
    }

    public void setDatalabelList(List<DatalabeBean> datalabelList) {
        this.datalabelList = datalabelList;
    }

    public String getAppearTime() {
        return appearTime;
    }

    public void setAppearTime(String appearTime) {
        this.appearTime = appearTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
