/*
 * Serializable set of counters that also implements MvpView and adds no methods of its own. Every
 * counter is a boxed Integer that stays null until set, so an absent count can be told apart from
 * zero.
 */
package com.teldatro.model.workgroup;

import com.teldatro.ui.base.mvp.view.MvpView;

import java.io.Serializable;

public class IndexCountBean implements Serializable,MvpView{
    /**
     * Unboxing a null counter into an int throws NullPointerException, and comparing two Integers
     * with == tests identity. Use equals, or check for null first.
     */
    private Integer create;
    private Integer all;
    private Integer join;
    private Integer message;
    private Integer gradeNum;
    private Integer replyNum;

    public Integer getAll() {
        return all;
    }

    public void setAll(Integer all) {
        this.all = all;
    }

    public Integer getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(Integer replyNum) {
        this.replyNum = replyNum;
    }

    public Integer getCreate() {
        return create;
    }

    public void setCreate(Integer create) {
        this.create = create;
    }

    public Integer getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(Integer gradeNum) {
        this.gradeNum = gradeNum;
    }

    public Integer getJoin() {
        return join;
    }

    public void setJoin(Integer join) {
        this.join = join;
    }

    public Integer getMessage() {
        return message;
    }

    public void setMessage(Integer message) {
        this.message = message;
    }
}
