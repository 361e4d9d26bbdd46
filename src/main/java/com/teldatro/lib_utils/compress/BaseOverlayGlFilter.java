package com.teldatro.lib_utils.compress;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.linkedin.android.litr.filter.GlFilter;
import com.linkedin.android.litr.filter.Transform;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Base of the video overlay filters: draws a texture as a quad over every frame. Its place is a
 * rectangle in frame fractions (0..1, origin top left) or a Transform (size and centre as
 * fractions, rotation in degrees). Subclasses create their texture with createOverlayTexture and
 * draw it from apply with renderOverlayTexture.
 */
public abstract class BaseOverlayGlFilter implements GlFilter {

    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = uMVPMatrix * aPosition;\n"
                    + "  vTextureCoord = aTextureCoord;\n"
                    + "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "uniform sampler2D uTexture;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vTextureCoord);\n"
                    + "}\n";
    /** x, y, u, v of a unit quad spanning -1..1. */
    private static final float[] QUAD = {
            -1f, -1f, 0f, 1f,
            1f, -1f, 1f, 1f,
            -1f, 1f, 0f, 0f,
            1f, 1f, 1f, 0f,
    };

    private final float sizeX;
    private final float sizeY;
    private final float centerX;
    private final float centerY;
    private final float rotation;
    private final float[] mvpMatrix = new float[16];
    private final FloatBuffer quad;
    private int program;

    protected BaseOverlayGlFilter(RectF overlayRect) {
        this(overlayRect.width(), overlayRect.height(), overlayRect.centerX(), overlayRect.centerY(), 0f);
    }

    protected BaseOverlayGlFilter(Transform transform) {
        this(transform.size.x, transform.size.y, transform.position.x, transform.position.y, transform.rotation);
    }

    private BaseOverlayGlFilter(float sizeX, float sizeY, float centerX, float centerY, float rotation) {
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.centerX = centerX;
        this.centerY = centerY;
        this.rotation = rotation;
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(QUAD).position(0);
        Matrix.setIdentityM(mvpMatrix, 0);
    }

    @Override
    public void init() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
    }

    /** Places the quad: the frame spans -1..1, so a size fraction s is s units wide and centre c sits at 2c-1. */
    @Override
    public void setVpMatrix(float[] vpMatrix, int vpMatrixOffset) {
        float[] model = new float[16];
        Matrix.setIdentityM(model, 0);
        Matrix.translateM(model, 0, centerX * 2f - 1f, 1f - centerY * 2f, 0f);
        Matrix.rotateM(model, 0, -rotation, 0f, 0f, 1f);
        Matrix.scaleM(model, 0, sizeX, sizeY, 1f);
        Matrix.multiplyMM(mvpMatrix, 0, vpMatrix, vpMatrixOffset, model, 0);
    }

    @Override
    public void release() {
        GLES20.glDeleteProgram(program);
    }

    /** Uploads [bitmap] into a new texture and returns its id. */
    protected int createOverlayTexture(Bitmap bitmap) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return textures[0];
    }

    /** Draws texture [textureId] over the frame, blended by its alpha. */
    protected void renderOverlayTexture(int textureId) {
        GLES20.glUseProgram(program);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
