/*
 * Shows a base image under an OpenGL ES 2.0 surface and lets the user draw arrows or rectangles on
 * it, rendering only when a redraw is requested. The constructor wires up the renderer. When the
 * renderer reports the surface ready, both tools are built on the GL thread from its
 * ShaderManager, and any tool chosen earlier is applied back on the main thread. Touches are
 * converted to normalized device coordinates and passed to the current tool, which also backs
 * undo, redo, reset and unsaved-change queries. GL work goes through queueEvent, and listener and
 * capture results are posted to the main thread.
 */
package com.teldatro.edit.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.teldatro.edit.gl.tool.ArrowTool;
import com.teldatro.edit.gl.tool.BaseDrawingTool;
import com.teldatro.edit.gl.tool.IEditTool;
import com.teldatro.edit.gl.tool.RectangleTool;
import com.teldatro.edit.gl.tool.ToolType;

/**
 * OpenGL ES 编辑视图
 * 
 * <p><b>特性</b>:
 * <ul>
 *   <li>GL 操作在渲染线程执行，回调切回主线程</li>
 *   <li>按需渲染</li>
 * </ul>
 * 
 */
public class GLEditView extends GLSurfaceView {
    
    private static final String TAG = "GLEditView";
    
    // ============================================================================
    // 渲染器和工具
    // ============================================================================
    
    /** OpenGL ES 渲染器 */
    private GLEditRenderer mRenderer;
    
    /**
     * Tool that receives touches, undo and redo; null until setCurrentTool has succeeded once. It
     * is set on the main thread, and the renderer is given the same tool separately through a
     * queued event.
     */
    private IEditTool mCurrentTool;
    
    /** 箭头工具（延迟加载） */
    private ArrowTool mArrowTool;
    
    /** 矩形工具（延迟加载） */
    private RectangleTool mRectangleTool;
    
    // ============================================================================
    // 状态管理
    // ============================================================================
    
    /** 待设置的工具类型（OpenGL 初始化前的设置） */
    private ToolType mPendingToolType;
    
    /** 是否已完成初始化 */
    private boolean mIsInitialized = false;
    
    /**
     * May be null; every call to it goes through post(), so the listener always runs on the main
     * thread.
     */
    private OnDrawingStateChangeListener mDrawingStateListener;
    
    // ============================================================================
    // 视口尺寸
    // ============================================================================
    
    private int mViewWidth;
    /**
     * Last size from onSizeChanged, zero before the first layout; tools only receive these values
     * when both are positive.
     */
    private int mViewHeight;
    
    // ============================================================================
    // 构造函数
    // ============================================================================
    
    public GLEditView(Context context) {
        super(context);
        init(context);
    }
    
    public GLEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    // ============================================================================
    // 初始化
    // ============================================================================
    
    /**
     * 初始化 OpenGL 环境
     * 
     * @param context 上下文
     */
    private void init(Context context) {
        // 设置 OpenGL ES 版本为 2.0
        setEGLContextClientVersion(2);
        
        // The renderer must exist before setRenderer below. setRenderMode may only be called after
        // setRenderer, because GLSurfaceView creates its GL thread there.
        mRenderer = new GLEditRenderer(context);
        
        // The listener is registered before setRenderer starts the GL thread, so the surface-ready
        // report cannot arrive before a listener exists.
        mRenderer.setOnRenderListener(new GLEditRenderer.OnRenderListener() {
            @Override
            public void onRenderFrame() {
            }
            
            // Each surface-ready report runs initTools, which creates new ArrowTool and
            // RectangleTool instances and replaces the fields.
            @Override
            public void onSurfaceReady() {
                // Surface 就绪，在渲染线程中初始化工具
                initTools();
            }
        });
        
        // 设置渲染器
        setRenderer(mRenderer);
        
        // 按需渲染模式，通过 requestRender() 触发重绘
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        
        // 点击和焦点
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        
        // Set when the constructor finishes, which is before the surface exists, so it does not
        // mean the tools are ready.
        mIsInitialized = true;
    }
    
    /**
     * 在渲染线程中初始化工具
     */
    private void initTools() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // If the renderer has no ShaderManager yet, no tools are created and any pending
                // tool type stays stored.
                ShaderManager shaderManager = mRenderer.getShaderManager();
                if (shaderManager != null) {
                    mArrowTool = new ArrowTool(shaderManager);
                    mRectangleTool = new RectangleTool(shaderManager);
                    
                    // 处理待设置的工具
                    // The selection is posted back to the main thread, where setCurrentTool
                    // normally runs. The pending type is read when the Runnable runs, so the
                    // latest request wins.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The pending type is consumed only once the tools exist, so a tool
                            // picked before the surface was ready still takes effect.
                            if (mPendingToolType != null) {
                                setCurrentTool(mPendingToolType);
                                mPendingToolType = null;
                            }
                        }
                    });
                }
            }
        });
    }
    
    // ============================================================================
    // 图片设置
    // ============================================================================
    
    /**
     * 设置底图
     * 
     * @param bitmap 底图
     */
    public void setBaseImage(Bitmap bitmap) {
        // A null bitmap is ignored, and the earlier base image stays in place with no redraw.
        if (bitmap == null) {
            return;
        }
        
        mRenderer.setBaseBitmap(bitmap);

        requestRender();
    }
    
    // ============================================================================
    // 工具管理
    // ============================================================================
    
    /**
     * 设置当前工具
     * 
     * @param type 工具类型
     */
    public void setCurrentTool(ToolType type) {
        if (type == null) {
            return;
        }
        
        // 工具未就绪，保存待设置类型
        if (mArrowTool == null || mRectangleTool == null) {
            // The tools do not exist yet, so only the type is remembered. Later calls overwrite
            // it, and initTools applies only the last request.
            mPendingToolType = type;
            return;
        }
        
        // ⭐ 工具切换时先提交当前工具的绘制内容到纹理
        if (mCurrentTool != null && type.isOpenGLTool() && mCurrentTool.getToolType().isOpenGLTool()) {
            // A commit happens only when both the outgoing and incoming tools are OpenGL tools,
            // including reselecting the same one. For example, ARROW to RECTANGLE, or ARROW to
            // ARROW, bakes the arrows into the texture before the switch.
            commitCurrentTool();
        }
        
        if (mCurrentTool != null) {
            // The outgoing tool is hidden before the new one is chosen.
            mCurrentTool.onHide();
        }
        
        switch (type) {
            case ARROW:
                mCurrentTool = mArrowTool;
                break;
            case RECTANGLE:
                mCurrentTool = mRectangleTool;
                break;
            default:
                // For any other type the method returns here. mCurrentTool still points to the old
                // tool, onHide has already been called on it, and no render is requested.
                return;
        }
        
        // 设置当前工具并同步视口尺寸
        if (mCurrentTool != null) {
            if (mViewWidth > 0 && mViewHeight > 0) {
                // Skipped before the first layout; in that case onSizeChanged pushes the size to
                // the tools later.
                mCurrentTool.setViewportSize(mViewWidth, mViewHeight);
            }
            mCurrentTool.onShow();
            // 绑定到渲染器
            // Queued after any commit queued above, so that commit still renders the outgoing
            // tool's shapes.
            final IEditTool tool = mCurrentTool;
            // The tool is captured in a final local, so the GL thread binds the tool chosen now
            // even if mCurrentTool changes before the event runs.
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.setCurrentTool(tool);
                }
            });
        }
        
        // 请求渲染（GLSurfaceView 模式下）
        requestRender();
    }
    
    
    /**
     * 获取当前工具
     * 
     * @return 当前工具
     */
    public IEditTool getCurrentTool() {
        // The returned tool may not be bound in the renderer yet, since that binding is queued to
        // the GL thread.
        return mCurrentTool;
    }
    
    // ============================================================================
    // 事件监听
    // ============================================================================
    
    /**
     * 设置绘制状态变化监听器
     * 
     * @param listener 监听器
     */
    public void setOnDrawingStateChangeListener(OnDrawingStateChangeListener listener) {
        // Passing null stops all drawing-state callbacks.
        this.mDrawingStateListener = listener;
    }
    
    // ============================================================================
    // 触摸事件处理
    // ============================================================================
    
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() keeps the pointer-index bits, so secondary-pointer events match none of the
        // cases below and are left unhandled.
        int action = event.getAction();
        
        if (mCurrentTool == null) {
            // Without a tool, touches fall through to the default View handling, such as clicks.
            return super.onTouchEvent(event);
        }

        // View 坐标 -> OpenGL NDC 坐标 [-1, 1]
        float normalizedX = (event.getX() / getWidth()) * 2.0f - 1.0f;
        // Y轴反转（Android 原点在左上角，OpenGL 在左下角）
        float normalizedY = -((event.getY() / getHeight()) * 2.0f - 1.0f);
        
        // In the coordinates computed above, on a 1080×1920 view a touch at (270, 480) gives x =
        // 0.25·2−1 = −0.5 and y = −(0.25·2−1) = 0.5.
        boolean handled = false;
        
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handled = mCurrentTool.onTouchDown(normalizedX, normalizedY);
                break;
                
            case MotionEvent.ACTION_MOVE:
                handled = mCurrentTool.onTouchMove(normalizedX, normalizedY);
                break;
                
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is finished like a normal lift, so the tool closes the shape
                // at the last position.
                handled = mCurrentTool.onTouchUp(normalizedX, normalizedY);
                
                // 通知绘制完成
                if (handled && mDrawingStateListener != null) {
                    // Completion is reported only when the tool says it handled the lift.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mDrawingStateListener.onDrawingComplete();
                        }
                    });
                }
                break;
        }
        
        // A redraw is requested only when the tool used the event; other events cause no GL work.
        if (handled) {
            // 请求渲染（GLSurfaceView 模式下）
            requestRender();
        }
        
        // Unhandled events still reach super, so click and focus behaviour keeps working.
        return handled || super.onTouchEvent(event);
    }
    
    // ============================================================================
    // 视图生命周期
    // ============================================================================
    
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        // 保存视口尺寸（真实尺寸）
        this.mViewWidth = w;
        this.mViewHeight = h;
        
        // Runs on the main thread. The tools may not exist yet; if so, setCurrentTool applies the
        // stored size when a tool is chosen.
        updateToolsViewportSize();
    }
    
    /**
     * 更新工具的视口尺寸
     */
    private void updateToolsViewportSize() {
        if (mViewWidth > 0 && mViewHeight > 0) {
            if (mArrowTool != null) {
                mArrowTool.setViewportSize(mViewWidth, mViewHeight);
            }
            if (mRectangleTool != null) {
                mRectangleTool.setViewportSize(mViewWidth, mViewHeight);
            }
            if (mCurrentTool != null) {
                mCurrentTool.setViewportSize(mViewWidth, mViewHeight);
            }
        }
    }
    
    /**
     * 释放资源
     */
    public void release() {
        // 释放工具资源
        if (mArrowTool != null) {
            // onDestroy is called on the calling thread, not through queueEvent. The tool fields
            // keep their references afterwards.
            mArrowTool.onDestroy();
        }
        if (mRectangleTool != null) {
            mRectangleTool.onDestroy();
        }
        
        // 释放渲染器资源
        if (mRenderer != null) {
            mRenderer.release();
        }
    }
    
    // ============================================================================
    // 撤销/重做
    // ============================================================================
    
    /**
     * 撤销
     * 
     * @return 是否成功
     */
    public boolean undo() {
        // With nothing to undo, the method returns false without a redraw or a listener callback.
        if (mCurrentTool == null || !mCurrentTool.canUndo()) {
            return false;
        }
        
        // 通过工具核心的撤销/重做功能
        boolean result = mCurrentTool.undo();
        // 请求渲染（GLSurfaceView 模式下）
        requestRender();
        
        // The listener is notified after any undo attempt, whatever the tool's result was.
        if (mDrawingStateListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    mDrawingStateListener.onUndoRedoStateChanged();
                }
            });
        }
        
        return result;
    }
    
    /**
     * 重做
     * 
     * @return 是否成功
     */
    public boolean redo() {
        // Works like undo(): it returns false early with no redraw or callback, and otherwise
        // always notifies the listener.
        if (mCurrentTool == null || !mCurrentTool.canRedo()) {
            return false;
        }
        
        // 通过工具核心的重做功能
        boolean result = mCurrentTool.redo();
        // 请求渲染（GLSurfaceView 模式下）
        requestRender();
        
        if (mDrawingStateListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    mDrawingStateListener.onUndoRedoStateChanged();
                }
            });
        }
        
        return result;
    }
    
    /**
     * 是否可以撤销
     * 
     * @return 是否可以撤销
     */
    public boolean canUndo() {
        // False when no tool is selected, including while the tools are still being created.
        return mCurrentTool != null && mCurrentTool.canUndo();
    }
    
    /**
     * 是否可以重做
     * 
     * @return 是否可以重做
     */
    public boolean canRedo() {
        return mCurrentTool != null && mCurrentTool.canRedo();
    }
    
    // ============================================================================
    // 绘制内容管理
    // ============================================================================
    
    /**
     * 提交当前工具的绘制内容到纹理
     * 
     * <p>在渲染线程中由渲染器提交到纹理，完成后在主线程重置当前工具并请求重绘。
     * 
     */
    public void commitCurrentTool() {
        // Only BaseDrawingTool instances hold a shape list to commit; a null tool also fails the
        // instanceof test.
        if (mCurrentTool == null || !(mCurrentTool instanceof BaseDrawingTool)) {
            return;
        }
        
        // The tool is captured now, so the later reset clears the tool that held these shapes even
        // if mCurrentTool changes meanwhile.
        final BaseDrawingTool drawingTool = (BaseDrawingTool) mCurrentTool;
        
        // With no shapes, nothing is queued and the tool is not reset.
        if (drawingTool.getShapeList() == null || drawingTool.getShapeList().isEmpty()) {
            return;
        }
        
        // 在渲染线程操作
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // If commitToTexture throws, the exception is swallowed and the reset is never
                // posted, so the shapes stay in the tool.
                try {
                    // 通知渲染器执行提交
                    mRenderer.commitToTexture();
                    
                    // 提交完成后，在主线程请求重绘
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after the shapes are in the texture. The tool that held the
                            // committed shapes is the one reset.
                            drawingTool.reset();
                            // Queued after the reset, so the next frame shows the texture without
                            // the shapes drawn twice.
                            requestRender();
                        }
                    });
                } catch (Exception e) {
                    // 忽略提交过程中的异常
                }
            }
        });
    }
    
    /**
     * 重置视图
     * 
     * <p>重置当前工具的绘制内容。
     * 
     */
    public void reset() {
        // Only the current tool is reset. The other tool and content already committed to the
        // renderer's texture are not touched.
        if (mCurrentTool != null) {
            // 重置当前工具
            mCurrentTool.reset();
            // 请求渲染（GLSurfaceView 模式下）
            requestRender();
        }
    }
    
    /**
     * 清空所有绘制
     * 
     * <p>与 {@link #reset()} 相同。
     */
    public void clearAll() {
        // Identical in effect to reset().
        if (mCurrentTool != null) {
            mCurrentTool.reset();
            // 请求渲染（GLSurfaceView 模式下）
            requestRender();
        }
    }
    
    /**
     * 获取未保存的更改状态
     * 
     * @return 是否有未保存的更改
     */
    public boolean hasUnsavedChanges() {
        // False when no tool is selected, even if content was committed before.
        return mCurrentTool != null && mCurrentTool.hasUnsavedChanges();
    }
    
    // ============================================================================
    // 截图导出
    // ============================================================================
    
    /**
     * 截取编辑结果（包括底图和绘制内容）
     * 
     * <p>GL 操作在渲染线程中异步执行。
     * 
     * @param callback 回调，在主线程调用
     */
    public void captureResult(CaptureResultCallback callback) {
        // A null callback means nothing is captured.
        if (callback == null) {
            return;
        }
        
        // 在渲染线程中异步执行
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // The capture runs on the GL thread. Both success and error are posted, so the
                // callback always runs on the main thread.
                mRenderer.captureResult(new GLEditRenderer.CaptureCallback() {
                    @Override
                    public void onCapture(final Bitmap bitmap) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCaptureSuccess(bitmap);
                            }
                        });
                    }
                    
                    @Override
                    public void onError(final String error) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCaptureError(error);
                            }
                        });
                    }
                });
            }
        });
    }
    
    /**
     * 截取编辑结果的回调接口
     */
    public interface CaptureResultCallback {
        /**
         * Receives the bitmap exactly as the renderer produced it.
         */
        void onCaptureSuccess(Bitmap result);
        void onCaptureError(String error);
    }
    
    // ============================================================================
    // 回调接口定义
    // ============================================================================
    
    /**
     * 绘制状态变化监听器
     * 
     * <p>回调通过 post() 在主线程调用。
     */
    public interface OnDrawingStateChangeListener {
        
        /**
         * 每次绘制操作完成后回调
         */
        void onDrawingComplete();
        
        /**
         * 撤销/重做状态变化回调
         * 
         * <p>用于更新 UI 按钮的可用状态。
         */
        void onUndoRedoStateChanged();
    }
}
