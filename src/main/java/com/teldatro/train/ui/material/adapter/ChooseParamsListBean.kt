/*
 * Holds one choice: the text shown in the list and an integer value.
 */
package com.teldatro.train.ui.material.adapter

data class ChooseParamsListBean(val name : String,val value : Int)
