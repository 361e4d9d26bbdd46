/*
 * Orders user applications by start-work time, latest first. Entries without a start time come
 * before all others, and two missing times compare equal.
 */
package com.dallalix.teldatro.ui.adapter;

import com.teldatro.model.ungroup.UserApplyEntity;

import java.util.Comparator;

/**
 * 按开始工作时间倒序比较用户申请
 */

public class YMComparator4Apply implements Comparator<UserApplyEntity> {

    @Override
    public int compare(UserApplyEntity lhs, UserApplyEntity rhs) {
        if (null == lhs.startWork && null != rhs.startWork) {
            return -1;
        }
        if (null == rhs.startWork && null != lhs.startWork) {
            return 1;
        }
        if (null == rhs.startWork && null == lhs.startWork) {
            return 0;
        }
        return rhs.startWork.compareTo(lhs.startWork);// 比较开始工作时间
    }

}
