package com.teldatro.edit.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.teldatro.edit.gl.tool.IEditTool;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of {@link GLEditView}: the picture as a texture filling the view (the tools draw in the
 * same [-1, 1] coordinates), the current tool's shapes over it; commitToTexture burns the shapes
 * into the picture, captureResult reads picture + shapes back at the picture's size.
 * Runs on the GL thread.
 */
public class GLEditRenderer implements GLSurfaceView.Renderer {

    public interface OnRenderListener {
        void onRenderFrame();

        void onSurfaceReady();
    }

    public interface CaptureCallback {
        void onCapture(Bitmap bitmap);

        void onError(String error);
    }

    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /** Bitmap rows run top-down: texture t = 0 is the picture's top. */
    private static final float[] TEX_BITMAP = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
    /** A texture rendered by GL (bottom-up rows). */
    private static final float[] TEX_RENDERED = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final Context mContext;
    private final float[] mIdentity = new float[16];
    private final FloatBuffer mQuad = buffer(QUAD);
    private final FloatBuffer mTexBitmap = buffer(TEX_BITMAP);
    private final FloatBuffer mTexRendered = buffer(TEX_RENDERED);

    private ShaderManager mShaderManager;
    private OnRenderListener mListener;
    private volatile IEditTool mCurrentTool;
    private volatile Bitmap mPendingBitmap;
    private int mTexture;
    private boolean mTextureRendered;
    private int mImageWidth;
    private int mImageHeight;
    private int mViewWidth;
    private int mViewHeight;

    public GLEditRenderer(Context context) {
        mContext = context.getApplicationContext();
        Matrix.setIdentityM(mIdentity, 0);
    }

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(values).position(0);
        return fb;
    }

    public void setOnRenderListener(OnRenderListener listener) {
        mListener = listener;
    }

    public ShaderManager getShaderManager() {
        return mShaderManager;
    }

    public void setBaseBitmap(Bitmap bitmap) {
        synchronized (this) {
            mPendingBitmap = bitmap;
        }
    }

    public void setCurrentTool(IEditTool tool) {
        mCurrentTool = tool;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mShaderManager = new ShaderManager(mContext);
        mShaderManager.initShaders();
        mTexture = 0;
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        if (mListener != null) {
            mListener.onSurfaceReady();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        uploadPendingBitmap();
        GLES20.glViewport(0, 0, mViewWidth, mViewHeight);
        drawScene();
        if (mListener != null) {
            mListener.onRenderFrame();
        }
    }

    private void uploadPendingBitmap() {
        Bitmap bitmap = mPendingBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        synchronized (this) {
            if (mPendingBitmap == bitmap) {
                mPendingBitmap = null;
            }
        }
        deleteTexture();
        mTexture = newTexture();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        mTextureRendered = false;
        mImageWidth = bitmap.getWidth();
        mImageHeight = bitmap.getHeight();
    }

    private static int newTexture() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return ids[0];
    }

    private void drawScene() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (mTexture != 0 && mShaderManager.useProgram(ShaderManager.ShaderType.TEXTURE)) {
            int program = mShaderManager.getProgram(ShaderManager.ShaderType.TEXTURE);
            int position = GLES20.glGetAttribLocation(program, "aPosition");
            int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mIdentity, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
            GLES20.glEnableVertexAttribArray(position);
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, mQuad);
            GLES20.glEnableVertexAttribArray(texCoord);
            GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0,
                    mTextureRendered ? mTexRendered : mTexBitmap);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(position);
            GLES20.glDisableVertexAttribArray(texCoord);
        }
        IEditTool tool = mCurrentTool;
        if (tool != null) {
            tool.render(mIdentity);
        }
    }

    /** Draws picture + shapes into a new texture of the picture's size; returns {fbo, texture}. */
    private int[] renderToTexture() {
        int target = newTexture();
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mImageWidth, mImageHeight, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        int[] fbo = new int[1];
        GLES20.glGenFramebuffers(1, fbo, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                target, 0);
        GLES20.glViewport(0, 0, mImageWidth, mImageHeight);
        drawScene();
        return new int[]{fbo[0], target};
    }

    private void endRenderToTexture(int[] fboAndTexture) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, new int[]{fboAndTexture[0]}, 0);
        GLES20.glViewport(0, 0, mViewWidth, mViewHeight);
    }

    /** The current shapes become part of the picture. */
    public void commitToTexture() {
        uploadPendingBitmap();
        if (mTexture == 0) {
            return;
        }
        int[] result = renderToTexture();
        endRenderToTexture(result);
        deleteTexture();
        mTexture = result[1];
        mTextureRendered = true;
    }

    /** Picture + shapes as a bitmap of the picture's size. */
    public void captureResult(CaptureCallback callback) {
        uploadPendingBitmap();
        if (mTexture == 0 || mImageWidth <= 0 || mImageHeight <= 0) {
            callback.onError("no image");
            return;
        }
        try {
            int[] result = renderToTexture();
            ByteBuffer pixels = ByteBuffer.allocateDirect(mImageWidth * mImageHeight * 4).order(ByteOrder.nativeOrder());
            GLES20.glReadPixels(0, 0, mImageWidth, mImageHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
            endRenderToTexture(result);
            GLES20.glDeleteTextures(1, new int[]{result[1]}, 0);
            int[] argb = new int[mImageWidth * mImageHeight];
            pixels.position(0);
            for (int y = 0; y < mImageHeight; y++) {
                int row = (mImageHeight - 1 - y) * mImageWidth;
                for (int x = 0; x < mImageWidth; x++) {
                    int r = pixels.get() & 0xFF;
                    int g = pixels.get() & 0xFF;
                    int b = pixels.get() & 0xFF;
                    int a = pixels.get() & 0xFF;
                    argb[row + x] = (a << 24) | (r << 16) | (g << 8) | b;
                }
            }
            callback.onCapture(Bitmap.createBitmap(argb, mImageWidth, mImageHeight, Bitmap.Config.ARGB_8888));
        } catch (RuntimeException e) {
            callback.onError(String.valueOf(e.getMessage()));
        }
    }

    private void deleteTexture() {
        if (mTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{mTexture}, 0);
            mTexture = 0;
        }
    }

    public void release() {
        mCurrentTool = null;
        mPendingBitmap = null;
        if (mShaderManager != null) {
            mShaderManager.release();
        }
    }
}
