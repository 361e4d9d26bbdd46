/*
 * Carries a multiple store choice: an all-checked flag, a type tag, a SparseArray and text
 * builders for ids, names, address, latitude and longitude.
 */
package com.teldatro.lib_store_choose.event;

import android.util.SparseArray;

public class MultipleStoreChooseEvent {

    public boolean isAllChecked = false;

    public String type = "";

    public SparseArray array = new SparseArray();

    public StringBuilder ids = new StringBuilder();

    public StringBuilder names = new StringBuilder();

    public StringBuilder address = new StringBuilder();

    public StringBuilder latitude = new StringBuilder();

    public StringBuilder longitude = new StringBuilder();

}
