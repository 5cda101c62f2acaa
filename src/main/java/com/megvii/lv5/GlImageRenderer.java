/*
 * Prepares CPU-side data for an image-drawing GL pass: shader sources read from raw resources,
 * plus vertex and texture coordinate buffers. The vertex coordinates are rotated by
 * RenderSettings.current.imageRotation() once, at construction, so a later rotation change needs a
 * new instance.
 */
package com.megvii.lv5;

import android.content.Context;

import com.megvii.lv5.sdk.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

public class GlImageRenderer {

    public final String vertexShader;
    public final String fragmentShader;

    public int imageWidth;
    public int imageHeight;
    public int outputWidth;
    public int outputHeight;

    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;

    public final LinkedList<Runnable> runOnDraw = new LinkedList<Runnable>();

    public float[] textureMatrix;

    public boolean initialized;

    public GlImageRenderer(final Context context) {
        vertexShader = OpenGlUtils.readRawText(context, R.raw.image_vertex);
        fragmentShader = OpenGlUtils.readRawText(context, R.raw.image_fragment);

        float[] vertices = OpenGlUtils.transformCoords(OpenGlUtils.CUBE_COORDS, RenderSettings.current.imageRotation());
        // GL reads these buffers through native memory, so they are direct, in native byte order,
        // and sized at 4 bytes per float.
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Rewinding to 0 after put lets GL read from the first coordinate.
        vertexBuffer.put(vertices).position(0);

        textureBuffer = ByteBuffer.allocateDirect(OpenGlUtils.TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureBuffer.put(OpenGlUtils.TEXTURE_COORDS).position(0);
    }
}
