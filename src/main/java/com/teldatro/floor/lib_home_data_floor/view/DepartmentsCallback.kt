package com.teldatro.floor.lib_home_data_floor.view

/**
 * The store data of ViewDataBoardTop2: the same values as DepartmentsStatisticsCallback.
 */
class DepartmentsCallback(dataId: String, view: ViewDataBoardTop2) :
    DepartmentsStatisticsCallback(dataId, view::updateData)
