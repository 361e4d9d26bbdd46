/*
 * Callback through which DialogSingleDownView delivers the one model the user confirmed.
 */
package com.teldatro.widget.member.dialog;

import com.teldatro.model.ungroup.MemberShipSearchModel;

public interface SingleDialogInterface {

    void selectItem(MemberShipSearchModel memberShipSearchModel);

}
