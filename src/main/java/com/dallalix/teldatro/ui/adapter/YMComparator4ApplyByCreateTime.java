/*
 * Same ordering as YMComparator4Apply but on createTime: newest first, with applications lacking a
 * creation time placed before the rest.
 */
package com.dallalix.teldatro.ui.adapter;

import com.teldatro.model.ungroup.UserApplyEntity;

import java.util.Comparator;

public class YMComparator4ApplyByCreateTime implements Comparator<UserApplyEntity> {
    @Override
    public int compare(UserApplyEntity lhs, UserApplyEntity rhs) {
        if (null == lhs.createTime && null != rhs.createTime) {
            return -1;
        }
        if (null == rhs.createTime && null != lhs.createTime) {
            return 1;
        }
        if (null == rhs.createTime && null == lhs.createTime) {
            return 0;
        }
        return rhs.createTime.compareTo(lhs.createTime);
    }
}
