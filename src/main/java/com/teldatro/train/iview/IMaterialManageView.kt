/*
 * A single callback that hands a view a mutable TrainMaterialBean list together with an Int id.
 */
package com.teldatro.train.iview

import com.teldatro.model.train.TrainMaterialBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMaterialManageView : MvpView {
    fun setFileList(list : MutableList<TrainMaterialBean>, id : Int)
}
