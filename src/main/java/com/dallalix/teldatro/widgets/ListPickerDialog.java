/*
 * A DialogFragment that shows a string array as a plain AlertDialog item list and passes each
 * click to a DialogInterface listener. show stores the array and the listener, then shows the
 * fragment under the tag listPicker, and onCreateDialog builds the dialog from those fields.
 */
package com.dallalix.teldatro.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 数组选择框
 *
 */
public class ListPickerDialog extends DialogFragment {

    String[] list;
    String tag = "listPicker";
    DialogInterface.OnClickListener listener;

    public void show(String[] list, FragmentManager fm, DialogInterface.OnClickListener listener) {
        this.list = list;
        this.listener = listener;

        show(fm, tag);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The list and listener exist only in fields set by show and are not written to any Bundle
        // here.
        builder.setItems(list, listener);
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
