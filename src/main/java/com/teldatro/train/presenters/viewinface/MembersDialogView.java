/*
 * Callback for a members dialog that is handed a MemberInfo ArrayList to show either the member
 * list or the full list.
 */
package com.teldatro.train.presenters.viewinface;

import com.teldatro.model.train.MemberInfo;

import java.util.ArrayList;

public interface MembersDialogView {
    public void showMembersList(ArrayList<MemberInfo> memberInfoList);
    public void showMembersAllList(ArrayList<MemberInfo> memberInfoList);
}
