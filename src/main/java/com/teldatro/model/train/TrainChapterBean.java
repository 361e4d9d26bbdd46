package com.teldatro.model.train;

import com.teldatro.model.ungroup.EmptyInterface;

import java.io.Serializable;
import java.util.List;

/**
 * A chapter of a course (getTrainingChapter): name, isLock (1 locked), the pass score of its exam, its videos and attachments
 * (chapterVideos, chapterAttachs) and its exam (trainingPaper).
 */
public class TrainChapterBean implements Serializable {

    private String name;
    private int isLock;
    /** The score the chapter's exam must reach before the next chapter unlocks. */
    private int score;
    private List<ChapterChildBean> chapterVideos;
    private List<ChapterChildBean> chapterAttachs;
    private ExamModel.ContentBean trainingPaper;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<ChapterChildBean> getChapterVideos() {
        return chapterVideos;
    }

    public void setChapterVideos(List<ChapterChildBean> chapterVideos) {
        this.chapterVideos = chapterVideos;
    }

    public List<ChapterChildBean> getChapterAttachs() {
        return chapterAttachs;
    }

    public void setChapterAttachs(List<ChapterChildBean> chapterAttachs) {
        this.chapterAttachs = chapterAttachs;
    }

    public ExamModel.ContentBean getTrainingPaper() {
        return trainingPaper;
    }

    public void setTrainingPaper(ExamModel.ContentBean trainingPaper) {
        this.trainingPaper = trainingPaper;
    }

    public static class ChapterChildBean implements EmptyInterface, Serializable {

        private int id;
        private int chapterId;
        private String fileName;
        private String url;
        private int isFinish;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
        }

        /** The row marker of a course file row (anything but the exam marker). */
        @Override
        public String emptyImp() {
            return "TYPE_COURSE";
        }
    }
}
