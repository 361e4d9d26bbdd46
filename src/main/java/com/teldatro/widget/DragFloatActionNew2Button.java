/*
 * A draggable floating widget with a mirrored left and right panel that the user drags inside its
 * parent; on release it snaps to the nearer horizontal edge and shows only the panel on that side.
 * After five idle seconds it slides partly off that edge and fades to half opacity. Position, edge
 * and hidden state are posted on the default EventBus. On creation it plays a timed intro: the
 * panels slide in, looping APNG backgrounds and guide scrollers pop in, then fade. A
 * camera-offline bubble can expand beside the widget and collapse to a help icon. The touch
 * handler, the auto-hide runnables and the tip methods share isLeft, isHide, isShowOrder and one
 * Handler.
 */
package com.teldatro.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.teldatro.event.CustomerFloat.CustomerFloatPositionEvent;
import com.teldatro.event.CustomerFloat.DirectionEvent;
import com.teldatro.event.CustomerFloat.HideEvent;
import com.teldatro.lib_common.R;
import com.teldatro.utils.DensityUtils;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * The inflated children must include every id looked up in initView; several of them are used
 * without null checks.
 */
public class DragFloatActionNew2Button extends RelativeLayout {
    private String TAG = "DragFloatActionNew2Button";

    private Context mContext;
    /**
     * Captured from the parent on each ACTION_DOWN and reused by the move clamping and the edge
     * snap in moveHide, so both read the size as of the latest touch-down.
     */
    private int parentHeight;   //父控件的高度
    private int parentWidth;    //父控件的宽度
    /**
     * Set on ACTION_UP when the gesture moved more than 10 px or the widget was hidden; a true
     * value consumes the release so no click fires.
     */
    private boolean isDrag;
    /**
     * Raw screen coordinates of the previous touch event; each move applies only the difference
     * from them.
     */
    private int lastX, lastY;
    private LinearLayout llLeft;
    private LinearLayout llRight;

    private ImageView imgLeft;
    private ImageView imgRight;
    private ImageView imgBgLeft;
    private ImageView imgBgRight;

    private RelativeLayout rlCameraOfflineTipLeft;
    private RelativeLayout rlCameraOfflineTipRight;
    private TextView tvCameraOfflineTextLeft;
    private TextView tvCameraOfflineTextRight;
    private FrameLayout flLeft;  // 左侧关闭按钮
    private FrameLayout flRight; // 右侧关闭按钮
    /**
     * True once the auto-hide runnable has slid the widget toward the edge, and reset to false by
     * moveHide.
     */
    public boolean isHide;
    /**
     * Created with no looper argument, so it runs tasks on the looper of the thread that builds
     * the view. It carries the auto-hide, tip-show and tip-shrink tasks, and releaseApngResources
     * clears all of them together.
     */
    Handler handler = new Handler();
    /**
     * Which edge the widget last snapped to, set only in moveHide. The auto-hide slide, panel
     * choice and tip placement all branch on it.
     */
    public boolean isLeft;

    /**
     * Set by showOrder and cleared by hideOrder or by the delayed part of the auto-hide. While
     * true, auto-hide first removes the guide views and waits one second before sliding.
     */
    private boolean isShowOrder;
    //引导页
    private ScrollImageView ivTipsLeft;
    private ScrollImageView ivTipsRight;


    /**
     * Holds the delayed second step of the guide-mode auto-hide, so myRunnable and
     * removeMyRunnable can cancel it together with the main runnable.
     */
    Runnable runnableChild;
    private int moveStyle;// 移动风格 ，默认可以到处移动，  1 是只可以左右移动，    2 是只可以上下移动

    // APNG 动画变量
    private APNGDrawable apngDrawableBgLeft;
    private APNGDrawable apngDrawableBgRight;

    private ImageView leftHelpIcon;
    private ImageView rightHelpIcon;

    // 是否显示摄像头离线提示
    private boolean showCameraOffline;

    // 添加点击监听器接口
    public interface OnCameraOfflineTipClickListener {
        /**
         * Receives the current text of whichever bubble was tapped, left or right.
         */
        void onTipClick(String tipText);
    }

    private OnCameraOfflineTipClickListener onCameraOfflineTipClickListener;


    /**
     * Every constructor inflates the layout and calls initView.
     */
    public DragFloatActionNew2Button(Context context) {
        // All three constructors do the same inflate and initView, so a change here must be made
        // in each of them.
        super(context);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.customer_float2, this);
        initView();
    }

    public DragFloatActionNew2Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.customer_float2, this);
        initView();
    }

    public DragFloatActionNew2Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.customer_float2, this);
        initView();
    }

    public void setMoveStyle(int moveStyle) {
        this.moveStyle = moveStyle;
    }

    /**
     * Looks up the child views, gives the bubble texts and help icons their backgrounds, and wires
     * their clicks. It then schedules the intro timeline: panels start 65 dp outside their resting
     * x; at 1.5 s they slide back over 800 ms and their backgrounds reset to invisible at 0.1
     * scale; at 2 s the backgrounds grow in and the guide scrollers start; at 6 s both fade away.
     */
    private void initView() {
        KLog.i(TAG,"initView()~");
        llLeft = findViewById(R.id.ll_left);
        llRight = findViewById(R.id.ll_right);

        // 找到引导页 Ivtips
        ivTipsLeft = findViewById(R.id.iv_tips_left);
        ivTipsRight = findViewById(R.id.iv_tips_right);

        // 一级图标
        imgLeft = findViewById(R.id.img_left);
        imgRight = findViewById(R.id.img_right);
        imgBgLeft = findViewById(R.id.iv_bg_left);
        imgBgRight = findViewById(R.id.iv_bg_right);

        // 二级图标
        rlCameraOfflineTipLeft = findViewById(R.id.rl_camera_offline_tip_left);
        rlCameraOfflineTipRight = findViewById(R.id.rl_camera_offline_tip_right);
        tvCameraOfflineTextLeft = findViewById(R.id.tv_camera_offline_text_left);
        tvCameraOfflineTextRight = findViewById(R.id.tv_camera_offline_text_right);
        flLeft = findViewById(R.id.fl_close_tip_left);
        flRight = findViewById(R.id.fl_close_tip_right);
        leftHelpIcon =findViewById(R.id.left_help_iv);
        rightHelpIcon =findViewById(R.id.right_help_iv);

        // 创建背景Drawable（左侧）
        if (tvCameraOfflineTextLeft != null) {
            ChatBubbleDrawable bubbleDrawableLeft = new ChatBubbleDrawable(
                    Color.parseColor("#E6000000"),
                    DensityUtils.dip2px(mContext, 8f),
                    DensityUtils.dip2px(mContext, 8f),
                    DensityUtils.dip2px(mContext, 12f)
            );
            tvCameraOfflineTextLeft.setBackground(bubbleDrawableLeft);
        }
        // Only leftHelpIcon is null-checked, but both icons get a bubble background here, so the
        // layout must supply the pair together.
        if(leftHelpIcon != null){
            // The left and right bubbles differ only in the final argument, 0 or 1, as with the
            // offline text bubbles.
            ChatBubbleDrawable bubbleDrawableLeft = new ChatBubbleDrawable(
                    Color.parseColor("#E6000000"),
                    DensityUtils.dip2px(mContext, 8f),
                    DensityUtils.dip2px(mContext, 8f),
                    DensityUtils.dip2px(mContext, 12f),
                    0
            );
            leftHelpIcon.setBackground(bubbleDrawableLeft);

            ChatBubbleDrawable bubbleDrawableRight = new ChatBubbleDrawable(
                    Color.parseColor("#E6000000"),
                    DensityUtils.dip2px(mContext, 8f),
                    DensityUtils.dip2px(mContext, 8f),
                    DensityUtils.dip2px(mContext, 12f),
                    1
            );
            rightHelpIcon.setBackground(bubbleDrawableRight);
        }


        if (tvCameraOfflineTextRight != null) {
            ChatBubbleDrawable bubbleDrawableRight = new ChatBubbleDrawable(
                    Color.parseColor("#E6000000"),
                    DensityUtils.dip2px(mContext, 8f),
                    DensityUtils.dip2px(mContext, 8f),
                    DensityUtils.dip2px(mContext, 12f),
                    1
            );
            tvCameraOfflineTextRight.setBackground(bubbleDrawableRight);
        }

        // 添加文本点击事件 - 左侧
        if (tvCameraOfflineTextLeft != null) {
            // The lambda reads the listener field when tapped, so a listener set after
            // construction still takes effect.
            tvCameraOfflineTextLeft.setOnClickListener(v -> {
                if (onCameraOfflineTipClickListener != null) {
                    onCameraOfflineTipClickListener.onTipClick(tvCameraOfflineTextLeft.getText().toString());
                }
            });
        }

        // 添加文本点击事件 - 右侧
        if (tvCameraOfflineTextRight != null) {
            tvCameraOfflineTextRight.setOnClickListener(v -> {
                if (onCameraOfflineTipClickListener != null) {
                    onCameraOfflineTipClickListener.onTipClick(tvCameraOfflineTextRight.getText().toString());
                }
            });
        }


        // 添加关闭按钮点击事件 - 左侧
        if (flLeft != null) {
            // Both close buttons call the same method; hideCameraOfflineTip uses isLeft to decide
            // whether the widget must slide back.
            flLeft.setOnClickListener(v -> {
                hideCameraOfflineTip();
            });
        }

        // 添加关闭按钮点击事件 - 右侧
        if (flRight != null) {
            flRight.setOnClickListener(v -> {
                hideCameraOfflineTip();
            });
        }

        if(leftHelpIcon != null) {
            // Tapping a collapsed help icon re-expands the bubble at once, with no 1.2 s delay.
            leftHelpIcon.setOnClickListener(v -> {
                showCameraOfflineTipNow();
            });

            rightHelpIcon.setOnClickListener(v -> {
                showCameraOfflineTipNow();
            });

        }

        // Each side gets its own loader and drawable so the two animations can be stopped
        // separately. Sharing one drawable between two ImageViews would leave it with a single
        // callback.
        AssetStreamLoader loaderLeft = new AssetStreamLoader(mContext,"chat_bg.png");
        AssetStreamLoader loaderRight = new AssetStreamLoader(mContext,"chat_bg.png");
        apngDrawableBgLeft = new APNGDrawable(loaderLeft);
        apngDrawableBgRight = new APNGDrawable(loaderRight);

        imgBgLeft.setImageDrawable(apngDrawableBgLeft);
        imgBgRight.setImageDrawable(apngDrawableBgRight);

        // 初始化位置
        llLeft.setX(-DensityUtils.dip2px(mContext, 65f));
        llRight.setX(DensityUtils.dip2px(mContext, 65f));;
        KLog.i(TAG, "intview()~setX x: $" + (-DensityUtils.dip2px(mContext, 65f)) + ",y: " + (DensityUtils.dip2px(mContext, 65f)));

        // 延迟展开左右两侧菜单
        llLeft.postDelayed(showLeftLayoutAnimal, 1500);
        llRight.postDelayed(() -> {
            // 使用ViewPropertyAnimator实现平滑动画效果
            llRight.animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(800)
                    .xBy(-DensityUtils.dip2px(mContext, 65f))
                    .start();
            // Resetting alpha and scale here, at 1.5 s, sets the start state for the 2 s grow
            // animation below.
            imgBgRight.setAlpha(0f);
            imgBgRight.setScaleX(0.1f);
            imgBgRight.setScaleY(0.1f);
        }, 1500);

        // 显示icon的动画
        imgBgLeft.postDelayed(() -> {
            imgBgLeft.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(500).start();
        }, 2000);
        imgBgRight.postDelayed(() -> {
            imgBgRight.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(500).start();
        }, 2000);

        // 显示引导页面
        ivTipsLeft.postDelayed(()->{
            ivTipsLeft.setAlpha(1f);
            // The two scrollers get opposite direction arguments, 1 and -1.
            ivTipsLeft.startScrollAnimation(1, 1500);
        }, 2000);
        ivTipsRight.postDelayed(()->{
            ivTipsRight.setAlpha(1f);
            ivTipsRight.startScrollAnimation(-1, 1500);
        }, 2000);

        // 6秒后隐藏
        imgBgLeft.postDelayed(() -> {
            imgBgLeft.animate().alpha(0f).scaleX(0.1f).scaleY(0.1f).setDuration(500).start();
            ivTipsLeft.animate().alpha(0f).setDuration(800).start();

        }, 6000);
        imgBgRight.postDelayed(() -> {
            imgBgRight.animate().alpha(0f).scaleX(0.1f).scaleY(0.1f).setDuration(500).start();
            ivTipsRight.animate().alpha(0f).setDuration(800).start();

        }, 6000);

        // 循环播放背景动画
        apngDrawableBgLeft.setAutoPlay(true);
        apngDrawableBgLeft.start();
        apngDrawableBgLeft.setLoopLimit(Integer.MAX_VALUE);

        apngDrawableBgRight.setAutoPlay(true);
        apngDrawableBgRight.start();
        apngDrawableBgRight.setLoopLimit(Integer.MAX_VALUE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs the release so the looping drawables and the handler's pending tasks stop once the
        // view leaves the window.
        super.onDetachedFromWindow();
        // 当View被分离时，停止动画
        releaseApngResources();
    }

    /**
     * 暂停动画
     */
    public void pauseApngAnimations() {
        // stop only pauses the drawables, and resumeApngAnimations restarts them; neither touches
        // the handler.
        if (apngDrawableBgLeft != null) {
            apngDrawableBgLeft.stop();
        }
        if (apngDrawableBgRight != null) {
            apngDrawableBgRight.stop();
        }
    }

    /**
     * 恢复: 动画
     */
    public void resumeApngAnimations() {
        if (apngDrawableBgLeft != null) {
            apngDrawableBgLeft.start();
        }
        if (apngDrawableBgRight != null) {
            apngDrawableBgRight.start();
        }
    }

    /**
     * 释放 APNG 资源并移除待执行的任务
     */
    public void releaseApngResources() {
        // Each side has its own try, so a failure on the left still lets the right side and the
        // handler cleanup run.
        if (apngDrawableBgLeft != null) {
            try {
                apngDrawableBgLeft.stop();
                // Clearing the callback detaches the drawable from its ImageView's invalidation.
                apngDrawableBgLeft.setCallback(null);
            } catch (Exception e) {
                KLog.e(TAG, "releaseApngResources left error: " + e.getMessage());
            }
        }
        if (apngDrawableBgRight != null) {
            try {
                apngDrawableBgRight.stop();
                apngDrawableBgRight.setCallback(null);
            } catch (Exception e) {
                KLog.e(TAG, "releaseApngResources right error: " + e.getMessage());
            }
        }
        if (handler != null) {
            // A null token removes every task posted to this handler: auto-hide, its delayed
            // child, the delayed tip show and the tip shrink.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Raw coordinates are used because setX and setY move the view itself; view-relative
        // coordinates would shift with every move.
        int mRawX = (int) event.getRawX();
        int mRawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Every gesture starts as a tap. It only becomes a drag on release, after the
                // distance check.
                isDrag = false;
                ViewParent parent = getParent();
                lastX = mRawX;
                downX = mRawX;
                lastY = mRawY;
                downY = mRawY;
                if (parent != null) {
                    // Stops the parent from taking the gesture over, for example to scroll, once a
                    // drag starts. The parent size is read here because the clamping needs it.
                    parent.requestDisallowInterceptTouchEvent(true);
                    parentHeight = ((ViewGroup) parent).getHeight();
                    parentWidth = ((ViewGroup) parent).getWidth();
                }
                setPressed(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int x, y;
                // Style 1 keeps y fixed and style 2 keeps x fixed. Only the axis that moves
                // updates its last coordinate, so the fixed axis never builds up a stale delta.
                if (moveStyle == 1) {//  x轴移动
                    x = mRawX - lastX;
                    y = 0;
                    lastX = mRawX;
                } else if (moveStyle == 2) {// y轴移动
                    x = 0;
                    y = mRawY - lastY;
                    lastY = mRawY;
                } else {// 全局移动
                    x = mRawX - lastX;
                    y = mRawY - lastY;
                    lastX = mRawX;
                    lastY = mRawY;
                }
                // Example: with getX() 100 and a 30 px finger move right, targetX is 130. On a
                // 1080 px parent with a 200 px wide view, anything above 880 is clamped to 880 and
                // anything below 0 to 0.
                float targetX = getX() + x;
                float targetY = getY() + y;

                if (targetX < 0) {
                    targetX = 0;
                } else if (targetX > parentWidth - getWidth()) {
                    targetX = parentWidth - getWidth();
                }


                // Both insets are 0 dp, so the vertical range is exactly 0 to parentHeight -
                // getHeight().
                double top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, this.getResources().getDisplayMetrics());
                double bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, this.getResources().getDisplayMetrics());

                if (targetY < top) {
                    targetY = (float) top;
                } else if (targetY > parentHeight - getHeight() - bottom) {
                    targetY = (float) (parentHeight - getHeight() - bottom);
                }
                KLog.i(TAG, "onTouchEvent()~ACTION_MOVE x: " + targetX + ",y: " + targetY);

                setX(targetX);
                setY(targetY);

                setPressed(true);
                break;
            }
            case MotionEvent.ACTION_UP: {
                int upRawX = (int) event.getRawX();
                int upRawY = (int) event.getRawY();
                // Measures how far the finger travelled from ACTION_DOWN to release. Example: 6 px
                // across and 8 px down gives sqrt(36 + 64) = 10. That is not above 10, so it still
                // counts as a tap.
                int disX = Math.abs(Math.abs(upRawX) - Math.abs(downX));
                int disY = Math.abs(Math.abs(upRawY) - Math.abs(downY));
                int b = (int) Math.sqrt(disX * disX + disY * disY);

                // A tap on a hidden widget counts as a drag, so the first touch only brings the
                // widget back through moveHide and does not fire its click.
                isDrag = b > 10 || isHide;

                // The snap side comes from the finger's last raw x, not the view's position.
                // Example: on a 1080 px parent, a release at x 600 is at or past 540 and snaps
                // right.
                moveHide(lastX);
                // Keeps the pressed state only for a tap, so the click from super.onTouchEvent
                // sees a pressed view.
                setPressed(!isDrag);

                // The raw finger position minus the touch offset inside the view gives the view's
                // on-screen top-left corner.
                EventBus.getDefault().post(new CustomerFloatPositionEvent(lastX - (int) event.getX(), lastY - (int) event.getY()));
                break;
            }
            default:
                break;
        }

        // During ACTION_DOWN and ACTION_MOVE isDrag is false, so the superclass still sees the
        // whole gesture and can deliver a click on release.
        return isDrag || super.onTouchEvent(event);

    }

    private int downX = 0;
    private int downY = 0;


    /**
     * Snaps the widget 20 px inside the chosen edge and shows that side's panel. It clears isHide
     * and announces it, starts a fresh 5 s auto-hide countdown, and posts the new direction.
     */
    private void moveHide(int targetX) {
        KLog.i(TAG, "moveHide()~rawX: " + targetX);

        if (targetX >= parentWidth / 2) {//寄存到右边
            // 使用ViewPropertyAnimator平滑移动到右侧边缘
            animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(parentWidth - getWidth() - getX() - 20)
                    .start();
            KLog.d(TAG, "移动距离targetX:" + targetX + ",parentWidth: " + parentWidth + ",getWidth: " + getWidth()
                    + "getX: " + getX() + ",rlCameraOfflineTipRight.getWidth(): " + rlCameraOfflineTipRight.getWidth() +
                    ",rightHelpIcon.getWidth(): " + rightHelpIcon.getWidth()
            );
            isLeft = false;
            setAlpha(1);
            showRight();
        } else {
            // The left snap animates to the absolute x of 20; the right snap uses a relative
            // offset.
            ObjectAnimator animator =
                    ObjectAnimator.ofFloat(this, "x", getX(),
                            20);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
            isLeft = true;
            setAlpha(1);
            showLeft();
        }
        // 5秒后自动隐藏
        isHide = false;
        EventBus.getDefault().post(new HideEvent(isHide));
        myRunnable(5000);
        EventBus.getDefault().post(new DirectionEvent(isLeft));
    }

    // 放入handler中执行的自动隐藏任务，便于之后移除
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isLeft) { //隐藏到左边
                if (isShowOrder) {
                    ivTipsLeft.setVisibility(View.GONE);
                    ivTipsRight.setVisibility(View.GONE);
                    runnableChild = () -> {
                        imgBgLeft.setVisibility(View.GONE);
                        imgBgRight.setVisibility(View.GONE);

                        int dip2px = DensityUtils.dip2px(mContext, 76f);
                        // The slide is relative. If the runnable fires twice without a moveHide in
                        // between, the widget moves another half step off screen.
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(-dip2px / 2f).start();
                        setAlpha(0.5f);
                        isShowOrder = false;
                    };
                    handler.postDelayed(runnableChild, 1000);

                } else {
                    int dip2px = DensityUtils.dip2px(mContext, 75f);



                    animate().setInterpolator(new DecelerateInterpolator())
                            .setDuration(500)
                            .xBy(-dip2px / 2f)
                            .start();
                    setAlpha(0.5f);
                }

            } else { //隐藏到右边
                if (isShowOrder) {
                    ivTipsLeft.setVisibility(View.GONE);
                    ivTipsRight.setVisibility(View.GONE);
                    runnableChild = () -> {
                        imgBgLeft.setVisibility(View.GONE);
                        imgBgRight.setVisibility(View.GONE);
                        int dip2px = DensityUtils.dip2px(mContext, 75f);
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(dip2px / 2f).start();
                        setAlpha(0.5f);
                        isShowOrder = false;

                    };
                    handler.postDelayed(runnableChild, 1000);


                } else {
                    int dip2px = DensityUtils.dip2px(mContext, 75f);

                    animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(dip2px / 2f).start();

                    setAlpha(0.5f);
                }
            }
            isHide = true;
            EventBus.getDefault().post(new HideEvent(isHide));
        }
    };

    /**
     * Removes any pending hide and child step first, so each call restarts one countdown instead
     * of adding a second slide.
     */
    public void myRunnable(int delayMillis) {
        KLog.i(TAG, "myRunnable()~time: " + delayMillis);
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnableChild);
        handler.postDelayed(runnable, delayMillis);
    }

    public void removeMyRunnable() {
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnableChild);
    }

    /**
     * Shows only the left panel. If the offline tip is active, it carries the collapsed help icon
     * or the open bubble over from the right side to the left.
     */
    public void showLeft() {
        llLeft.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.GONE);
        // Nothing moves unless showCameraOffline is set, and showCameraOfflineTip is the only
        // place that sets it.
        if (rlCameraOfflineTipLeft != null && rlCameraOfflineTipRight != null && showCameraOffline) {
            // 如果右侧帮助图标已显示，则切换到左侧显示
            if (rightHelpIcon.getVisibility() == VISIBLE) {
                leftHelpIcon.setVisibility(VISIBLE);
                rlCameraOfflineTipLeft.setVisibility(GONE);
            } else if (rlCameraOfflineTipRight.getVisibility() == VISIBLE) {
                leftHelpIcon.setVisibility(GONE);
                // 更新新位置的提示框
                rlCameraOfflineTipLeft.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * The mirror of showLeft: it carries the help icon or the open bubble from the left side to
     * the right.
     */
    public void showRight() {
        llLeft.setVisibility(View.GONE);
        llRight.setVisibility(View.VISIBLE);
        if (rlCameraOfflineTipLeft != null && rlCameraOfflineTipRight != null && showCameraOffline) {
            // 如果左侧帮助图标已显示，则切换到右侧显示
            if (leftHelpIcon.getVisibility() == VISIBLE) {
                rightHelpIcon.setVisibility(VISIBLE);
                rlCameraOfflineTipRight.setVisibility(GONE);
            } else if (rlCameraOfflineTipLeft.getVisibility() == VISIBLE) {
                rightHelpIcon.setVisibility(GONE);
                rlCameraOfflineTipRight.setVisibility(VISIBLE);
            }
        }
    }

    //展示引导页
    public void showOrder() {
        // The guide views become visible but at alpha 0; the timed fade-in in initView and the
        // auto-hide's guide branch act on them later.
        isShowOrder = true;
        ivTipsLeft.setVisibility(View.VISIBLE);
        ivTipsLeft.setAlpha(0);
        ivTipsRight.setVisibility(View.VISIBLE);
        ivTipsRight.setAlpha(0);
        imgBgLeft.setVisibility(View.VISIBLE);
        imgBgRight.setVisibility(View.VISIBLE);
    }

    //关闭引导页
    public void hideOrder() {
        isShowOrder = false;
        ivTipsLeft.setVisibility(View.GONE);
        ivTipsRight.setVisibility(View.GONE);
        imgBgLeft.setVisibility(View.GONE);
        imgBgRight.setVisibility(View.GONE);
    }

    /**
     * 判断引导页是否隐藏
     */

    public boolean isHideOrder() {

        // Returns true only when both imgLeft and imgRight are GONE. showOrder and hideOrder never
        // change those two views.
        return imgLeft.getVisibility() == View.GONE && imgRight.getVisibility() == View.GONE;
    }


    /**
     * Only writes a log line and changes no view state.
     */
    public void showLeftTop() {
        KLog.i(TAG, "showLeftTop()~llLeft = visable,llRight = gone");
    }

    public void showCameraOfflineTip(String text) {
        KLog.i(TAG, "showCameraOfflineTip()~text: " + text);
        // 标志位摄像头离线提示
        showCameraOffline = true;
        showLeftTop();
        // 更新文本内容
        if (text != null) {
            tvCameraOfflineTextLeft.setText(text);
            tvCameraOfflineTextRight.setText(text);
        }

        // 设置初始状态
        rlCameraOfflineTipLeft.setVisibility(View.GONE);
        rlCameraOfflineTipLeft.setAlpha(0f);
        rlCameraOfflineTipLeft.setScaleX(0f);
        // A pivot at the left edge, vertically centred, makes the later scaleX animation grow the
        // bubble out from the left. getHeight() is 0 if the bubble has not been laid out yet.
        rlCameraOfflineTipLeft.setPivotX(0f);
        rlCameraOfflineTipLeft.setPivotY(rlCameraOfflineTipLeft.getHeight() / 2f);

        if(leftHelpIcon != null){
            leftHelpIcon.setVisibility(View.GONE);
            rightHelpIcon.setVisibility(View.GONE);
        }
        setAlpha(1);


        // 延迟显示提示框
        handler.postDelayed(() -> {
            if (isLeft) {
                llLeft.setVisibility(View.VISIBLE);
                // 显示提示框
                rlCameraOfflineTipLeft.setVisibility(View.VISIBLE);
                rlCameraOfflineTipLeft.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            } else {
                llRight.setVisibility(View.VISIBLE);
                rlCameraOfflineTipRight.setVisibility(View.VISIBLE);
                // On the right edge the whole widget moves left so the bubble fits. Example:
                // bubble 300 px wide with 45 dp at 135 px gives xBy(-165). shrinkCameraOfflineTip
                // and hideCameraOfflineTip move it back by the same formula.
                animate().setInterpolator(new DecelerateInterpolator())
                        .setDuration(500)
                        .xBy(-(rlCameraOfflineTipRight.getWidth() - DensityUtils.dip2px(mContext, 45f)))
                        .start();
            }
            // 设置自动收起定时器（5秒后自动收起）
            handler.removeCallbacks(hideTipRunnable);
            handler.postDelayed(hideTipRunnable, 5000);

        }, 1200); // 延迟1.2秒显示
    }


    /**
     * The same as the delayed branch of showCameraOfflineTip, but it runs at once, leaves the text
     * as it is and sets no flag. It also hides the help icon of the side being expanded.
     */
    public void showCameraOfflineTipNow() {
        KLog.i(TAG, "showCameraOfflineTipNow()~ ");


        showLeftTop();
        setAlpha(1);
        if (isLeft) {
            llLeft.setVisibility(View.VISIBLE);
            if(leftHelpIcon != null) {
                leftHelpIcon.setVisibility(View.GONE);
            }

            rlCameraOfflineTipLeft.setVisibility(View.VISIBLE);

            // xBy(0) leaves the position unchanged; only the bubble's own alpha and scale animate
            // on this side.
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(0)
                    .start();

            rlCameraOfflineTipLeft.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            llRight.setVisibility(View.VISIBLE);
            if(rightHelpIcon != null) {
                rightHelpIcon.setVisibility(View.GONE);
            }
            rlCameraOfflineTipRight.setVisibility(View.VISIBLE);
            // The bubble's width is read while it is being made visible. If it has not been
            // measured yet, getWidth() returns its last laid-out value, which may be 0.
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(-(rlCameraOfflineTipRight.getWidth() - DensityUtils.dip2px(mContext, 45f)))
                    .start();

            rlCameraOfflineTipRight.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();


        }
        // 设置自动收起定时器（5秒后自动收起）
        handler.removeCallbacks(hideTipRunnable);
        handler.postDelayed(hideTipRunnable, 5000);

    }

    /**
     * 隐藏摄像头离线提示框
     */
    public void hideCameraOfflineTip() {
        if (rlCameraOfflineTipLeft != null) {
            rlCameraOfflineTipLeft.setVisibility(View.GONE);
        }
        if (rlCameraOfflineTipRight != null) {
            // The visibility check must come before the GONE below. Otherwise the widget would not
            // slide back from the offset it took when the right bubble opened.
            if (!isLeft && rlCameraOfflineTipRight.getVisibility() == View.VISIBLE) {
                animate().setInterpolator(new DecelerateInterpolator())
                        .setDuration(500)
                        .xBy(rlCameraOfflineTipRight.getWidth() - DensityUtils.dip2px(mContext, 45f))
                        .start();
            }
            rlCameraOfflineTipRight.setVisibility(View.GONE);
        }
        handler.removeCallbacks(hideTipRunnable);
    }

    /**
     * Points to shrinkCameraOfflineTip, so the 5 s timer and a direct call collapse the bubble the
     * same way.
     */
    private final Runnable hideTipRunnable = this::shrinkCameraOfflineTip;

    // 收起提示框，显示帮助图标
    public void shrinkCameraOfflineTip() {
        if (isLeft) {
            if (leftHelpIcon != null) {
                // 显示左侧帮助图标
                leftHelpIcon.setVisibility(View.VISIBLE);
                animate().setInterpolator(new DecelerateInterpolator())
                        .setDuration(500)
                        .xBy(0)
                        .start();
            }
            if (rlCameraOfflineTipLeft != null) {
                rlCameraOfflineTipLeft.setVisibility(GONE);
            }

            if (rlCameraOfflineTipRight != null) {
                rlCameraOfflineTipRight.setVisibility(GONE);
            }
        } else {
            if (rightHelpIcon != null) {
                rightHelpIcon.setVisibility(View.VISIBLE);
                KLog.d("shrinkCameraOfflineTip", "rlCameraOfflineTipRight.getWidth()" + rlCameraOfflineTipRight.getWidth() + "rightHelpIcon.getWidth() = " + rightHelpIcon.getWidth());
                animate().setInterpolator(new DecelerateInterpolator())
                        .setDuration(500)
                        .xBy(rlCameraOfflineTipRight.getWidth() - DensityUtils.dip2px(mContext, 45f))
                        .start();
            }
            if (rlCameraOfflineTipRight != null) {
                rlCameraOfflineTipRight.setVisibility(GONE);
            }
            if (rlCameraOfflineTipLeft != null) {
                rlCameraOfflineTipLeft.setVisibility(GONE);
            }
        }


    }

    // 添加用于展开左侧栏的runnable
    private final Runnable showLeftLayoutAnimal = new Runnable() {
        @Override
        public void run() {
            llLeft.animate().setInterpolator(new DecelerateInterpolator()).setDuration(800).xBy(DensityUtils.dip2px(mContext, 65f)).start();
            // Sets the start state for the 2 s grow-in of the left background. It mirrors the
            // inline lambda used for the right side.
            imgBgLeft.setAlpha(0f);
            imgBgLeft.setScaleX(0.1f);
            imgBgLeft.setScaleY(0.1f);
        }
    };

    /**
     * 设置点击监听器接口
     *
     * @param listener 点击监听器
     */
    public void setOnCameraOfflineTipClickListener(OnCameraOfflineTipClickListener listener) {
        // A null listener is allowed; both text click handlers check for null before calling it.
        this.onCameraOfflineTipClickListener = listener;
    }

}
