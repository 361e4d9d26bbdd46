/*
 * Expandable group built from a report's taskName and its openShopDeps child list.
 */
package com.teldatro.model.storehome

import android.os.Parcelable

import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup

data class OpenShopReportGroup(var openShopModel: ShopReportModel)
    : ExpandableGroup<OpenShopDeps>(openShopModel.taskName, openShopModel.openShopDeps), Parcelable
