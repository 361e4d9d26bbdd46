package com.teldatro.edit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldatro.edit.EditImageActivity;

/**
 * A tool page of the image editor's bottom bar: its layout, its views, shown when the editor
 * switches to it ({@link #onShow()}), and back to the tool menu ({@link #backToMain()}).
 */
public abstract class BaseEditFragment extends Fragment {

    protected EditImageActivity activity;

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    public abstract void onShow();

    public abstract void backToMain();

    protected EditImageActivity ensureEditActivity() {
        if (activity == null) {
            activity = (EditImageActivity) getActivity();
        }
        return activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (EditImageActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ensureEditActivity();
        initViews(view);
    }
}
