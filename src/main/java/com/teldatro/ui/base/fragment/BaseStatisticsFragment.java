package com.teldatro.ui.base.fragment;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.teldatro.lib_common.R;
import com.teldatro.utils.ToastUtil;

import java.util.List;

/**
 * Base of the app's fragments: tracks whether the fragment is visible to the user (resumed, not
 * hidden, its user-visible hint set and its parent visible) and reports each change through
 * onVisibleToUserChanged; loads its data lazily (fetchData) once visible; runs code behind
 * runtime permissions as BaseActivity does.
 */
public abstract class BaseStatisticsFragment extends Fragment {

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    /** Results with this request code are handled here. */
    private static final int PERMISSION_REQUEST_CODE = 88;

    private boolean mVisibleToUser = false;
    private boolean mDataFetched = false;
    private PermissionCallback mPermissionCallback;

    public boolean isVisibleToUser() {
        return mVisibleToUser;
    }

    /**
     * Called when the fragment becomes visible or invisible to the user; invokeInResumeOrPause is
     * true when the change comes from onResume/onPause, false when from a hint or hide/show.
     */
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        // Child fragments follow their parent's visibility.
        if (isAdded()) {
            List<Fragment> children = getChildFragmentManager().getFragments();
            for (Fragment child : children) {
                if (child instanceof BaseStatisticsFragment) {
                    ((BaseStatisticsFragment) child).checkVisibility(invokeInResumeOrPause);
                }
            }
        }
    }

    private boolean computeVisible() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof BaseStatisticsFragment) {
            return ((BaseStatisticsFragment) parent).isVisibleToUser();
        }
        return parent == null || (parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint());
    }

    private void checkVisibility(boolean invokeInResumeOrPause) {
        boolean visible = computeVisible();
        if (visible != mVisibleToUser) {
            mVisibleToUser = visible;
            onVisibleToUserChanged(visible, invokeInResumeOrPause);
            if (visible && (!mDataFetched || forceFetchData())) {
                mDataFetched = true;
                fetchData();
            }
        }
    }

    /**
     * Lazy loading: called the first time the fragment's view is visible to the user, and again on
     * each later return to the user while forceFetchData() is true.
     */
    protected void fetchData() {
    }

    /** Whether every return to the user loads the data again through fetchData(). */
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view loads its data again.
        mDataFetched = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibility(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility(false);
    }

    /**
     * Runs callback.hasPermission() at once when every permission is granted, else asks for them
     * (after a rationale dialog when the system says one is due) and reports the answer.
     */
    public void performCodeWithPermission(String rationale, PermissionCallback callback, String... permissions) {
        if (permissions.length == 0) {
            return;
        }
        mPermissionCallback = callback;
        boolean granted = true;
        boolean rationaleDue = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
            if (shouldShowRequestPermissionRationale(permission)) {
                rationaleDue = true;
            }
        }
        if (granted) {
            if (mPermissionCallback != null) {
                mPermissionCallback.hasPermission();
                mPermissionCallback = null;
            }
        } else if (rationaleDue) {
            new AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.prompt))
                    .setMessage(rationale)
                    .setPositiveButton(getString(R.string.allow),
                            (dialog, which) -> requestPermissions(permissions, PERMISSION_REQUEST_CODE))
                    .show();
        } else {
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        PermissionCallback callback = mPermissionCallback;
        mPermissionCallback = null;
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.hasPermission();
        } else {
            ToastUtil.showToast(requireContext(), getString(R.string.no_permission_operations));
            callback.noPermission();
        }
    }
}
