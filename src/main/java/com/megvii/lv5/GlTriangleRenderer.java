/*
 * Prepares a triangle-drawing GL pass. It loads shader sources from raw resources, builds rotated
 * vertex coordinates and triangle texture coordinates, and generates one framebuffer name.
 */
package com.megvii.lv5;

import android.content.Context;
import android.opengl.GLES20;

import com.megvii.lv5.sdk.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

public class GlTriangleRenderer {

    public final String vertexShader;
    public final String fragmentShader;
    public int program;

    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;

    public int[] framebuffer = null;

    public GlTriangleRenderer(final Context context) {
        new LinkedList<Runnable>();
        vertexShader = OpenGlUtils.readRawText(context, R.raw.triangle_vertex);
        fragmentShader = OpenGlUtils.readRawText(context, R.raw.triangle_fragment);

        float[] vertices = OpenGlUtils.transformCoords(OpenGlUtils.CUBE_COORDS, RenderSettings.current.triangleRotation());
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        vertexBuffer.put(vertices).position(0);

        // The buffer is sized by TEXTURE_COORDS but filled with TRIANGLE_TEXTURE_COORDS, so the
        // triangle array must not be longer, or put throws BufferOverflowException.
        textureBuffer = ByteBuffer.allocateDirect(OpenGlUtils.TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureBuffer.put(OpenGlUtils.TRIANGLE_TEXTURE_COORDS).position(0);

        int[] values = new int[1];
        // glGenFramebuffers needs a current GL context on the calling thread, so the constructor
        // must run on the GL thread.
        GLES20.glGenFramebuffers(1, values, 0);
        framebuffer = values;
    }
}
