/*
 * Groups what a training detail response carries: attachment files, a training paper, a TxListInfo
 * object under qCloud, and a list of VideoInfo entries. Each is exposed only through a plain
 * getter and setter. Nothing is initialized, so any part the source leaves out stays null, and
 * callers must check before iterating the lists.
 */
package com.teldatro.model.ungroup;

import com.teldatro.model.live_course.VideoInfo;
import com.teldatro.model.train.ExamModel;

import java.util.List;

/**
 * ================================================
 *
 * 培训详情返回数据实体类
 *
 * ================================================
 */
public class CourseData {
    private List<FileBean> attachList;

    private ExamModel.ContentBean trainingPaper;

    public TxListInfo getqCloud() {
        return qCloud;
    }

    public void setqCloud(TxListInfo qCloud) {
        this.qCloud = qCloud;
    }

    private TxListInfo qCloud;

    public List<VideoInfo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoInfo> videoList) {
        this.videoList = videoList;
    }

    private List<VideoInfo> videoList;

    public List<FileBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<FileBean> attachList) {
        this.attachList = attachList;
    }


    public ExamModel.ContentBean getTrainingPaper() {
        return trainingPaper;
    }

    public void setTrainingPaper(ExamModel.ContentBean trainingPaper) {
        this.trainingPaper = trainingPaper;
    }
}
