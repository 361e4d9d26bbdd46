package com.teldatro.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldatro.lib_common.R;

/**
 * A page-state view laid over a screen's content: it shows a loading, empty or retry state, and
 * hides itself (showContent) once the content is there. Each state uses the layout set with
 * setLoadingResource / setEmptyResource / setErrorResource, or a plain built-in one; a message
 * given for a state goes into the first TextView of that layout. Tapping the retry state calls
 * the OnRetryClickListener; when an OnCreateClickListener is set, the built-in empty state offers
 * a create button.
 */
public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public interface OnCreateClickListener {
        void onCreateClick();
    }

    private static final int CONTENT = 0;
    private static final int LOADING = 1;
    private static final int EMPTY = 2;
    private static final int RETRY = 3;

    private int state = CONTENT;
    private int loadingResource;
    /** Background colour of the loading view; null leaves the view's own. */
    private Integer loadingBackground;
    private int emptyResource;
    private int errorResource;
    private CharSequence emptyMsg;
    private int emptyIcon;
    /** Whether a custom empty layout shows its title and its create button; null leaves them as laid out. */
    private Boolean emptyShowTitle;
    private Boolean emptyShowCreate;
    private OnRetryClickListener onRetryClickListener;
    private OnCreateClickListener onCreateClickListener;

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadingResource(int layoutRes) {
        loadingResource = layoutRes;
    }

    public void setLoadingBackground(int color) {
        loadingBackground = color;
    }

    public void setEmptyResource(int layoutRes) {
        emptyResource = layoutRes;
    }

    public void setErrorResource(int layoutRes) {
        errorResource = layoutRes;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        onRetryClickListener = listener;
    }

    public void setOnCreateClickListener(OnCreateClickListener listener) {
        onCreateClickListener = listener;
    }

    /** Sets the message of the empty state for the next time it is shown. */
    public void setEmptyWithMsg(int msgRes) {
        emptyMsg = getContext().getString(msgRes);
    }

    public void setEmptyWithMsg(CharSequence msg) {
        emptyMsg = msg;
    }

    /** Sets the message and the picture of the empty state; an iconRes of 0 or below means none. */
    public void setEmptyWithMsg(int msgRes, int iconRes) {
        emptyMsg = getContext().getString(msgRes);
        emptyIcon = iconRes;
    }

    /**
     * Sets the message and picture of the empty state, and whether a custom empty layout shows its
     * title (stateview_text_title) and its create button (stateview_tv_create, which calls the
     * OnCreateClickListener).
     */
    public void setEmptyWithMsg(int msgRes, int iconRes, boolean showTitle, boolean showCreate) {
        setEmptyWithMsg(msgRes, iconRes);
        emptyShowTitle = showTitle;
        emptyShowCreate = showCreate;
    }

    public void showContent() {
        state = CONTENT;
        removeAllViews();
        setVisibility(GONE);
    }

    public void showLoading() {
        show(LOADING, null);
    }

    public void showLoadingStatus() {
        showLoading();
    }

    public void showLoadingWithMsg(int msgRes) {
        show(LOADING, getContext().getString(msgRes));
    }

    public void showLoadingWithMsg(CharSequence msg) {
        show(LOADING, msg);
    }

    /** Shows the empty state and returns its view (e.g. to wire a button of a custom empty layout). */
    public View showEmpty() {
        return show(EMPTY, emptyMsg);
    }

    public void showEmptyStatus() {
        showEmpty();
    }

    public void showEmptyWithMsg(int msgRes) {
        setEmptyWithMsg(msgRes);
        showEmpty();
    }

    public void showEmptyWithMsg(CharSequence msg) {
        setEmptyWithMsg(msg);
        showEmpty();
    }

    public void showRetry() {
        show(RETRY, null);
    }

    public void showRetryStatus() {
        show(RETRY, null);
    }

    public void showRetryWithMsg(CharSequence msg) {
        show(RETRY, msg);
    }

    public boolean isShowLoading() {
        return state == LOADING && getVisibility() == VISIBLE;
    }

    private View show(int newState, CharSequence msg) {
        state = newState;
        removeAllViews();
        View view;
        int layoutRes = newState == LOADING ? loadingResource : newState == EMPTY ? emptyResource : errorResource;
        if (layoutRes != 0) {
            view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
            TextView text = firstTextView(view);
            if (text != null && !TextUtils.isEmpty(msg)) {
                text.setText(msg);
            }
            if (newState == EMPTY) {
                ImageView image = view.findViewById(R.id.stateview_image);
                if (image != null && emptyIcon > 0) {
                    image.setImageResource(emptyIcon);
                }
                View title = view.findViewById(R.id.stateview_text_title);
                if (title != null && emptyShowTitle != null) {
                    title.setVisibility(emptyShowTitle ? VISIBLE : GONE);
                }
                View create = view.findViewById(R.id.stateview_tv_create);
                if (create != null && emptyShowCreate != null) {
                    create.setVisibility(emptyShowCreate ? VISIBLE : GONE);
                }
                if (create != null && onCreateClickListener != null) {
                    create.setOnClickListener(v -> onCreateClickListener.onCreateClick());
                }
            }
        } else {
            view = builtIn(newState, msg);
        }
        if (newState == LOADING && loadingBackground != null) {
            view.setBackgroundColor(loadingBackground);
        }
        if (newState == RETRY) {
            view.setOnClickListener(v -> {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onRetryClick();
                }
            });
        }
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
        return view;
    }

    private View builtIn(int newState, CharSequence msg) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        if (newState == LOADING) {
            box.addView(new ProgressBar(getContext()));
        }
        if (newState == EMPTY && emptyIcon > 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(emptyIcon);
            box.addView(icon);
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(msg);
            box.addView(text);
        }
        if (newState == EMPTY && onCreateClickListener != null) {
            Button create = new Button(getContext());
            create.setText("+");
            create.setOnClickListener(v -> onCreateClickListener.onCreateClick());
            box.addView(create);
        }
        return box;
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
