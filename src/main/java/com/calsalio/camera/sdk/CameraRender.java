/*
 * A GLSurfaceView renderer with two GL programs. onSurfaceCreated makes an external texture, wraps
 * it in the SurfaceTexture that getSurfaceTexture hands out for the camera preview, and builds
 * both programs. On each frame, onDrawFrame recomputes the orientation matrix, latches the newest
 * camera image and draws it on a full-screen quad. It then draws the rectangles from
 * updateRectsOpengl as green outlines. Every GL call runs on the renderer's thread.
 * updateRectsOpengl may be called from another thread, which is why the list is swapped as a
 * whole.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the camera preview (an external OES texture) full screen, turned by the orientation and
 * mirrored for the front camera, and the face rectangles last given over it as line loops.
 */
public class CameraRender extends BaseRender<CameraRender> {
    /**
     * Positions go through uMvp, the rotation and mirror, and texture coordinates go through uTex,
     * the SurfaceTexture's own transform.
     */
    private static final String VERTEX = "uniform mat4 uMvp;uniform mat4 uTex;attribute vec4 aPos;attribute vec4 aTex;"
            + "varying vec2 vTex;void main(){gl_Position=uMvp*aPos;vTex=(uTex*aTex).xy;}";
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;uniform samplerExternalOES sTex;varying vec2 vTex;"
            + "void main(){gl_FragColor=texture2D(sTex,vTex);}";
    private static final String LINE_VERTEX = "attribute vec4 aPos;void main(){gl_Position=aPos;}";
    private static final String LINE_FRAGMENT = "precision mediump float;void main(){gl_FragColor=vec4(0.0,1.0,0.0,1.0);}";
    /**
     * Four clip-space corners in triangle-strip order, so two triangles cover the whole viewport.
     */
    private static final FloatBuffer QUAD = buffer(new float[]{-1, -1, 1, -1, -1, 1, 1, 1});
    private static final FloatBuffer TEX = buffer(new float[]{0, 0, 1, 0, 0, 1, 1, 1});

    private final float[] texMatrix = new float[16];
    private final float[] mvpMatrix = new float[16];
    private SurfaceTexture surfaceTexture;
    private int textureId;
    private int program;
    private int lineProgram;
    /**
     * Volatile and replaced as a whole list, never changed in place, so the GL thread sees either
     * the old set or the new set.
     */
    private volatile ArrayList<FloatBuffer> rects = new ArrayList<>();

    public CameraRender(Context context) {
        super(context);
    }

    /**
     * glVertexAttribPointer reads client memory directly, so the buffer must be direct and in
     * native byte order. Each float takes 4 bytes, and the position is reset to 0 so reading
     * starts at the first value.
     */
    private static FloatBuffer buffer(float[] data) {
        FloatBuffer fb = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(data).position(0);
        return fb;
    }

    /**
     * Compiles the vertex shader, then the fragment shader, attaches both to a new program, links
     * it and returns its handle.
     */
    private static int program(String vertex, String fragment) {
        int p = GLES20.glCreateProgram();
        int[] types = {GLES20.GL_VERTEX_SHADER, GLES20.GL_FRAGMENT_SHADER};
        String[] sources = {vertex, fragment};
        for (int i = 0; i < 2; i++) {
            int shader = GLES20.glCreateShader(types[i]);
            GLES20.glShaderSource(shader, sources[i]);
            GLES20.glCompileShader(shader);
            GLES20.glAttachShader(p, shader);
        }
        GLES20.glLinkProgram(p);
        return p;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // The SurfaceTexture writes camera frames into the texture just created. It exists only
        // after this callback, so getSurfaceTexture returns null before it.
        surfaceTexture = new SurfaceTexture(textureId);
        program = program(VERTEX, FRAGMENT);
        lineProgram = program(LINE_VERTEX, LINE_FRAGMENT);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void calculateMatrix() {
        Matrix.setIdentityM(mvpMatrix, 0);
        // Turns the image by minus the orientation around the screen axis; an orientation of 90
        // gives a -90 degree turn. For the front camera, a y scale of -1 then mirrors the turned
        // image.
        Matrix.rotateM(mvpMatrix, 0, -getOrientation(), 0, 0, 1);
        if (getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Matrix.scaleM(mvpMatrix, 0, 1, -1, 1);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Nothing is drawn before onSurfaceCreated or after onSurfaceDestory has cleared the
        // texture.
        if (surfaceTexture == null) {
            return;
        }
        calculateMatrix();
        // Latches the newest camera frame into the texture. It must run on the thread holding the
        // GL context, and the transform matrix is read only after it because it belongs to the
        // latched frame.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(texMatrix);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMvp"), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTex"), 1, false, texMatrix, 0);
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        int tex = GLES20.glGetAttribLocation(program, "aTex");
        GLES20.glEnableVertexAttribArray(pos);
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, QUAD);
        GLES20.glEnableVertexAttribArray(tex);
        GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 0, TEX);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // The outline program has no matrix, so the rectangles must already be in clip space. They
        // are not turned or mirrored along with the preview.
        GLES20.glUseProgram(lineProgram);
        int linePos = GLES20.glGetAttribLocation(lineProgram, "aPos");
        GLES20.glEnableVertexAttribArray(linePos);
        // The field is read once here, so a swap by updateRectsOpengl during the loop leaves this
        // frame drawing the old list.
        for (FloatBuffer rect : rects) {
            // The position is reset because a buffer drawn on an earlier frame may have been left
            // moved.
            rect.position(0);
            // Three floats per vertex, so each rectangle buffer needs 4 vertices, that is 12
            // floats, for the 4-point loop.
            GLES20.glVertexAttribPointer(linePos, 3, GLES20.GL_FLOAT, false, 0, rect);
            GLES20.glDrawArrays(GLES20.GL_LINE_LOOP, 0, 4);
        }
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public void updateRectsOpengl(ArrayList<FloatBuffer> rects) {
        // Copying the list keeps the caller's later changes out of drawing. The FloatBuffers
        // inside are shared, not copied.
        this.rects = new ArrayList<>(rects);
    }

    @Override
    public void onSurfaceDestory() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }
}
