/*
 * Folds long text to a set number of lines, ending with an ellipsis and a clickable open suffix,
 * and switches to the full text plus a close suffix when a suffix is tapped. setOriginalText
 * measures the text with StaticLayouts at the width passed to initWidth, builds both the folded
 * and the full spannable, and shows the folded one when the text overflows. A tap on a suffix span
 * calls switchOpenClose, which flips isClosed and then either swaps text and line limit at once or
 * animates the view height between the two measured heights. initWidth and the suffix settings
 * must be set before setOriginalText, because measuring and appending read them at that moment.
 */
package com.teldatro.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;

public class ExpandableTextView extends AppCompatTextView {

    /**
     * 展开收起动画时间
     */
    private static final int ANIMATION_DURATION = 400;

    private static final String TAG = "ExpandableTextView";

    /**
     * Both default suffixes start with a space, which keeps them apart from the ellipsis or text
     * they are appended to; for the close suffix that first character also carries the alignment
     * span and lies outside the clickable range.
     */
    private static final String DEFAULT_CLOSE_SUFFIX = " 收起";
    private static final String DEFAULT_OPEN_SUFFIX = " 展开";
    private static final int DEFAULT_MAX_LINE = 3;

    //私有变量
    volatile boolean animating = false;
    /**
     * True while the folded text is shown; setOriginalText sets it to whether the text overflowed,
     * and switchOpenClose flips it before calling close or open, so it already names the target
     * state.
     */
    boolean isClosed = false;
    /**
     * Whether the last text given to setOriginalText needed more than mMaxLines lines;
     * switchOpenClose does nothing while this is false.
     */
    private boolean mExpandable;

    /**
     * Fold limit read by setOriginalText and close; -1 turns off measuring, so the text is then
     * never folded.
     */
    private int mMaxLines = DEFAULT_MAX_LINE;//默认显示3行

    //字段高度
    //打开时高度
    private int mOpenHeight;
    //关闭时高度
    private int mCLoseHeight;

    /**
     * Full view width used only for measuring; createStaticLayout subtracts horizontal padding
     * from it. It must be set before setOriginalText, since the measured line counts depend on it.
     */
    private int initWidth = 0;

    /**
     * Chooses between the height animation and the instant text swap in open and close.
     */
    private boolean hasAnimation = false;

    private View.OnClickListener mOnClickListener;

    //收起时展示的字符
    private SpannableStringBuilder mCloseSpannableStr;
    //展开时展示的字符
    private SpannableStringBuilder mOpenSpannableStr;

    //原始字符串文本
    private CharSequence originalText;
    //展开文案
    private String mOpenSuffixStr = DEFAULT_OPEN_SUFFIX;
    /**
     * Bold, coloured, clickable copy of mOpenSuffixStr appended after the ellipsis of the folded
     * text; null when the string is empty or the buttons are hidden, in which case only the
     * ellipsis is added.
     */
    private SpannableString mOpenSuffixSpan;
    //收起文案
    private String mCloseSuffixStr = DEFAULT_CLOSE_SUFFIX;
    /**
     * Clickable copy of mCloseSuffixStr appended to the full text; null under the same conditions
     * as the open suffix span.
     */
    private SpannableString mCloseSuffixSpan;
    //展开和收起按钮颜色
    private int mOpenSuffixColor;
    /**
     * Both start as the same red in initialize; the ClickableSpans read these fields each time
     * they draw rather than copying them.
     */
    private int mCloseSuffixColor;

    //收起按钮是否在新的一行，居右展示
    private boolean mCloseInNewLine;
    //是否隐藏展开和收起的按钮
    private boolean mHideControlBtn;

    //下面是一些回调函数
    public OpenAndCloseCallback mOpenCloseCallback;
    /**
     * Cleared by setOriginalText and built lazily on the first animated open or close, so their
     * fixed start and end heights always belong to the current text.
     */
    private Animation mOpenAnim, mCloseAnim;
    private CharSequenceToSpannableHandler mCharSequenceToSpannableHandler;

    //展开/收起回调
    public interface OpenAndCloseCallback {
        /**
         * Called from open right after the text swap or the animation start, not when an animation
         * ends; the same holds for onClose.
         */
        void onOpen();

        void onClose();
    }


    /**
     * 省略号
     */
    public static final String ELLIPSIS_STRING = new String(new char[]{'\u2026'});

    /**
     * Every constructor runs initialize after the superclass constructor, so both suffix spans
     * exist before any text is set.
     */
    public ExpandableTextView(Context context) {
        super(context);
        initialize();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        mOpenSuffixColor = mCloseSuffixColor = Color.parseColor("#F23030");

        //默认给了后缀按钮一个超链接的样式
        setMovementMethod(OverLinkMovementMethod.getInstance());
        // createStaticLayout copies getIncludeFontPadding, so turning it off here keeps measured
        // heights equal to the drawn ones.
        setIncludeFontPadding(false);

        updateOpenSuffixSpan();
        updateCloseSuffixSpan();
    }

    /**
     * 设置展示的文本内容，会自动判定是否展示更多
     *
     * @param originalText
     * @return
     */
    public boolean setOriginalText(CharSequence originalText) {
        // Returns whether the text overflows mMaxLines at the initWidth width. Both display
        // strings are rebuilt from scratch, and the cached animations are dropped because they
        // hold heights measured for the previous text.
        this.originalText = originalText;
        mExpandable = false;
        mOpenAnim = null;
        mCloseAnim = null;

        //默认初始化给一个空文本
        mCloseSpannableStr = new SpannableStringBuilder();

        int maxLines = mMaxLines;

        //构造收起时字符串
        SpannableStringBuilder spannableOrigin = charSequenceToSpannable(originalText);
        //默认的展开文本，就是原来的文本
        mOpenSpannableStr = charSequenceToSpannable(originalText);

        // With -1 nothing is measured: the full text is shown and the method reports the text as
        // not expandable.
        if (maxLines != -1) {
            Layout layout = createStaticLayout(spannableOrigin);

            // E.g. with mMaxLines 3, text wrapping to 5 lines is expandable, while text that fits
            // in 3 lines is shown whole with no suffix.
            mExpandable = layout.getLineCount() > maxLines;
            if (mExpandable) {
                //超过了最大行数，那么判断是否需要折叠到新行
                if (mCloseInNewLine) {
                    // The newline puts the close suffix on its own line, where the alignment span
                    // from updateCloseSuffixSpan applies.
                    mOpenSpannableStr.append("\n");
                }
                if (mCloseSuffixSpan != null) {
                    //默认展开文本还要再拼接一个收起按钮
                    //至此完成了展开文本的构建
                    mOpenSpannableStr.append(mCloseSuffixSpan);
                }

                //找到第maxLines行
                int endPos = layout.getLineEnd(maxLines - 1);
                // The cut starts at endPos, the offset just past the last allowed line
                // (getLineEnd(2) for 3 lines); the length check keeps subSequence from going past
                // the end of the text.
                if (originalText.length() <= endPos) {
                    mCloseSpannableStr = charSequenceToSpannable(originalText);
                } else {
                    mCloseSpannableStr = charSequenceToSpannable(originalText.subSequence(0, endPos));
                }

                //在折叠文本后面追加省略号和展开按钮，再测量是否超出最大行数
                SpannableStringBuilder ellipsis = charSequenceToSpannable(mCloseSpannableStr).append(ELLIPSIS_STRING);
                // The candidate folded string is the cut plus ellipsis plus open suffix, and it is
                // measured again because these additions can spill onto an extra line.
                if (mOpenSuffixSpan != null) {
                    ellipsis.append(mOpenSuffixSpan);
                }

                layout = createStaticLayout(ellipsis);
                //这时只剩下一种情况了，就是展开的按钮在当前行，需要把多的字符裁掉
                while (layout.getLineCount() > maxLines) {
                    // Each pass drops one trailing character from the current cut, then rebuilds
                    // and measures the candidate again until it fits; e.g. a 4-line candidate
                    // loses characters one by one until it wraps to 3 lines.
                    int lastSpace = mCloseSpannableStr.length() - 1;
                    // An empty cut means even the ellipsis and suffix alone overflow; the loop
                    // stops here instead of cutting further.
                    if (lastSpace == -1) {
                        break;
                    }

                    if (originalText.length() <= lastSpace) {
                        mCloseSpannableStr = charSequenceToSpannable(originalText);
                    } else {
                        mCloseSpannableStr = charSequenceToSpannable(originalText.subSequence(0, lastSpace));
                    }

                    ellipsis = charSequenceToSpannable(mCloseSpannableStr).append(ELLIPSIS_STRING);
                    if (mOpenSuffixSpan != null) {
                        ellipsis.append(mOpenSuffixSpan);
                    }
                    layout = createStaticLayout(ellipsis);
                }

                //这里是收起文本，也就是默认的折叠状态下的收起按钮文本
                mCLoseHeight = layout.getHeight() + getPaddingTop() + getPaddingBottom();
                // The same ellipsis and suffix measured above are appended only now, so the shown
                // folded text matches the measured candidate.
                mCloseSpannableStr.append(ELLIPSIS_STRING);
                if (mOpenSuffixSpan != null) {
                    mCloseSpannableStr.append(mOpenSuffixSpan);
                }
            }
        }

        // The assignment stores the new state in isClosed and tests it in one step.
        if ((isClosed = mExpandable)) {
            //收起状态，使用折叠文本
            setText(mCloseSpannableStr);
            //收起状态，禁用文本的点击事件
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            //展开状态，直接设置文本即可
            setText(mOpenSpannableStr);
        }

        return mExpandable;
    }

    /**
     * 计算textView 中包含的英文字符个数
     */
    private int hasEnCharCount(CharSequence textStr) {
        // Counts characters in the printable ASCII range from space to tilde; e.g. "ab 中" gives 3,
        // and null or empty input gives 0.
        if (TextUtils.isEmpty(textStr)) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < textStr.length(); i++) {
            char c = textStr.charAt(i);
            if (c >= ' ' && c <= '~') { // 空格到~
                count++;
            }
        }
        return count;
    }

    /**
     * Taps are ignored while the text fits or while an animation runs, so the state cannot flip
     * during an animation.
     */
    public void switchOpenClose() {
        if (mExpandable && !animating) {
            isClosed = !isClosed;
            if (isClosed) {
                //上次是打开的，这次要关闭
                close();
            } else {
                //打开
                open();
            }
        }
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    private void open() {
        // Without animation the line limit is lifted through super.setMaxLines, which leaves
        // mMaxLines holding the fold limit for the next close, and the full text is set at once.
        if (hasAnimation) {
            mOpenHeight = createStaticLayout(mOpenSpannableStr).getHeight() + getPaddingTop() + getPaddingBottom();
            executeOpenAnim();

        } else {
            //移除限制行
            super.setMaxLines(Integer.MAX_VALUE);
            setText(mOpenSpannableStr);
        }

        // The callback fires here whichever branch ran, before any animation has finished.
        if (mOpenCloseCallback != null) {
            mOpenCloseCallback.onOpen();
        }
    }

    private void close() {
        // Without animation the saved fold limit and folded text are applied at once; with
        // animation both happen in the close animation's end callback.
        if (hasAnimation) {
            executeCloseAnim();

        } else {
            //设置最大行数
            super.setMaxLines(mMaxLines);
            setText(mCloseSpannableStr);
        }

        if (mOpenCloseCallback != null) {
            mOpenCloseCallback.onClose();
        }
    }

    /**
     * Sets the target's layout height on each frame to a linear mix of two fixed pixel heights;
     * e.g. from 120 to 300 at interpolated time 0.5 it sets 210.
     */
    class ExpandCollapseAnimation extends Animation {
        private final View mTargetView;
        private final int mStartHeight;
        private final int mEndHeight;

        ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
            mTargetView = view;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            setDuration(ANIMATION_DURATION);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Keeps the content scrolled to its top while the height changes.
            mTargetView.setScrollY(0);
            final ViewGroup.LayoutParams layoutParams = mTargetView.getLayoutParams();
            // The view must already have layout params, meaning it has been added to a parent.
            layoutParams.height = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            mTargetView.requestLayout();
        }
    }

    private void executeOpenAnim() {
        if (mOpenAnim == null) {
            // Built once per text. Later calls reuse the close and open heights captured here.
            mOpenAnim = new ExpandCollapseAnimation(this, mCLoseHeight, mOpenHeight);
            mOpenAnim.setFillAfter(true);

            // At start the limit is lifted and the full text set, so the growing height reveals
            // more of it; at the end the height is pinned to mOpenHeight.
            mOpenAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    //移除限制行
                    ExpandableTextView.super.setMaxLines(Integer.MAX_VALUE);
                    //展开内容
                    setText(mOpenSpannableStr);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //设置展开高度
                    getLayoutParams().height = mOpenHeight;
                    requestLayout();

                    // Cleared only when the expansion ends, so switchOpenClose ignores taps until
                    // then.
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        }

        // A call during a running animation returns after the lazy build; otherwise the flag is
        // set before starting, which blocks further toggles.
        if (animating) {
            return;
        }
        animating = true;
        // Drops any animation still held on the view, as both kinds fill after, before starting
        // this one.
        clearAnimation();
        startAnimation(mOpenAnim);
    }

    private void executeCloseAnim() {
        if (mCloseAnim == null) {
            // Built once per text with the heights that exist at that time.
            mCloseAnim = new ExpandCollapseAnimation(this, mOpenHeight, mCLoseHeight);
            mCloseAnim.setFillAfter(true);
            // Nothing changes at start, so the full text stays visible while the view shrinks; at
            // the end the line limit, folded text and closed height are applied together.
            mCloseAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;

                    //设置最大行数
                    ExpandableTextView.super.setMaxLines(mMaxLines);
                    //收起内容
                    setText(mCloseSpannableStr);
                    //设置高度
                    getLayoutParams().height = mCLoseHeight;
                    requestLayout();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        if (animating) {
            return;
        }
        animating = true;
        clearAnimation();
        startAnimation(mCloseAnim);
    }

    /**
     * Builds a layout for measuring only, with paint, font padding and line spacing copied from
     * this view so line counts and heights match what it draws; e.g. initWidth 1080 with 24 px
     * padding on each side measures at 1032.
     */
    private Layout createStaticLayout(SpannableStringBuilder builder) {
        //这里构造负责测量的staticLayout，仅做测量，不会进行绘制
        int contentWidth = initWidth - getPaddingLeft() - getPaddingRight();

        StaticLayout.Builder builder1 =
                StaticLayout.Builder.obtain(builder, 0, builder.length(), getPaint(), contentWidth);
        builder1.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        builder1.setIncludePad(getIncludeFontPadding());
        builder1.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier());

        return builder1.build();
    }

    /**
     * Looks up a field declared on the runtime class by name through reflection and reads it as a
     * float; an empty name, no match or an IllegalAccessException gives defValue.
     */
    private float getFloatField(String fieldName, float defValue) {
        if (!TextUtils.isEmpty(fieldName)) {
            try {
                Class myClass = getClass();
                Field[] fields = myClass.getDeclaredFields();

                for (Field f : fields) {
                    if (TextUtils.equals(fieldName, f.getName())) {
                        return f.getFloat(this);
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return defValue;
    }

    /**
     * A handler result is used as is; with no handler or a null result a new
     * SpannableStringBuilder is made, so callers always get a non-null builder to append to.
     */
    private SpannableStringBuilder charSequenceToSpannable(CharSequence originalText) {
        SpannableStringBuilder result = null;

        //如果外界设置的有自定义的转换方法，走自定义的转换规则进行转换
        if (mCharSequenceToSpannableHandler != null) {
            result = mCharSequenceToSpannableHandler.charSequenceToSpannable(originalText);
        }

        //默认或者自定义转换失败，使用默认原生方法转换
        if (result == null) {
            result = new SpannableStringBuilder(originalText);
        }

        return result;
    }

    public void initWidth(int width) {
        this.initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Only stores the limit and applies it to the view; the folding is not rebuilt until
        // setOriginalText runs again.
        this.mMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    // public-api
    public void setOpenSuffix(String openSuffixStr) {
        // The span is rebuilt now but reaches the screen only through the next setOriginalText,
        // which appends it.
        this.mOpenSuffixStr = openSuffixStr;
        updateOpenSuffixSpan();
    }

    // public-api
    public void setOpenSuffixColor(int openSuffixColor) {
        // Spans already shown also pick up the new colour when they are next drawn, because their
        // ClickableSpan reads this field.
        this.mOpenSuffixColor = openSuffixColor;
        updateOpenSuffixSpan();
    }

    // public-api
    public void setCloseSuffix(String closeSuffixStr) {
        this.mCloseSuffixStr = closeSuffixStr;
        updateCloseSuffixSpan();
    }

    // public-api
    public void setCloseSuffixColor(int closeSuffixColor) {
        this.mCloseSuffixColor = closeSuffixColor;
        updateCloseSuffixSpan();
    }

    // public-api
    public void setCloseInNewLine(boolean closeInNewLine) {
        // Rebuilds the close span to add or drop its alignment span; the newline itself is
        // inserted by setOriginalText.
        this.mCloseInNewLine = closeInNewLine;
        updateCloseSuffixSpan();
    }

    public void setControlBtn(Boolean hideControlBtn) {
        // Hiding nulls both spans at once; passing false only clears the flag, and a span returns
        // when its suffix setter rebuilds it.
        mHideControlBtn = hideControlBtn;
        if (mHideControlBtn){
            mOpenSuffixSpan = null;
            mCloseSuffixSpan = null;
        }
    }

    private void updateOpenSuffixSpan() {
        if (TextUtils.isEmpty(mOpenSuffixStr) || mHideControlBtn) {
            mOpenSuffixSpan = null;
            return;
        }

        mOpenSuffixSpan = new SpannableString(mOpenSuffixStr);
        // The whole suffix is bold and clickable; the clickable span's inclusive end would grow
        // over text inserted directly after it.
        mOpenSuffixSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, mOpenSuffixStr.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        mOpenSuffixSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                switchOpenClose();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mOpenSuffixColor);
                ds.setUnderlineText(false);
            }
        }, 0, mOpenSuffixStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    private void updateCloseSuffixSpan() {
        if (TextUtils.isEmpty(mCloseSuffixStr) || mHideControlBtn) {
            mCloseSuffixSpan = null;
            return;
        }

        mCloseSuffixSpan = new SpannableString(mCloseSuffixStr);
        mCloseSuffixSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, mCloseSuffixStr.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        //如果要换行，需要给空格居右放一下
        if (mCloseInNewLine) {
            // The alignment span covers only the first character, which is the leading space in
            // the default close suffix.
            AlignmentSpan alignmentSpan = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
            mCloseSuffixSpan.setSpan(alignmentSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The clickable range starts at index 1, so the first character is not tappable; for a
        // one-character suffix the range is empty.
        mCloseSuffixSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                switchOpenClose();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mCloseSuffixColor);
                ds.setUnderlineText(false);
            }
        }, 1, mCloseSuffixStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Keeps the listener in mOnClickListener instead of passing it to the superclass.
        this.mOnClickListener = l;
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the framework apply alpha without drawing into an offscreen buffer
        // first.
        return false;
    }

    public void setOpenAndCloseCallback(OpenAndCloseCallback mOpenCloseCallback) {
        this.mOpenCloseCallback = mOpenCloseCallback;
    }

    /**
     * The handler is used for every conversion in setOriginalText, including the two separate
     * copies of the original text, so set it before that call.
     */
    public void setCharSequenceToSpannableHandler(CharSequenceToSpannableHandler mCharSequenceToSpannableHandler) {
        this.mCharSequenceToSpannableHandler = mCharSequenceToSpannableHandler;
    }

    public interface CharSequenceToSpannableHandler {
        /**
         * Returning null makes charSequenceToSpannable fall back to a plain SpannableStringBuilder
         * copy.
         */
        SpannableStringBuilder charSequenceToSpannable(CharSequence charSequence);
    }


}
