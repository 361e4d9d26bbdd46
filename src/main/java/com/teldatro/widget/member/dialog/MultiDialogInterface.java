/*
 * Callback that hands a list of MemberShipSearchModel selections back to its caller.
 */
package com.teldatro.widget.member.dialog;

import com.teldatro.model.ungroup.MemberShipSearchModel;

import java.util.List;

public interface MultiDialogInterface {

    void selectItem(List<MemberShipSearchModel> memberShipSearchModels);

}
