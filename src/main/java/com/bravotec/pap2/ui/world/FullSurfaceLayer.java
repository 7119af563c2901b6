/*
 * Draws one texture over the whole surface as a single quad. The shader maps each screen pixel
 * back into texture pixels through a 3×3 matrix and shows a checkerboard wherever the texture is
 * missing or not fully opaque. initialize() builds the shader program and needs a current GL
 * context before draw() runs. setTransform() stores the view matrix, and draw() combines it with
 * the view's pre- and post-transforms, uploads the uniforms and draws. draw() does nothing while
 * view is null, and release() unlocks the held texture and drops it.
 */
package com.bravotec.pap2.ui.world;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import app.gl.BillingDialogs;
import clip.ClipLambda;
import app.cache2.AppLogger;
import app.cache2.Dimension;
import expr.GlErrorChecker;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;
import plot.geometry.Quad2;
import app.colorpicker.CoroutineScopes;
import linalg.Mat3;
import linalg.Vec3;
import linalg.Vector2;
import messages.LogMessages;
import parser.ExpressionParser;
import app.render.FrameBufferPool;
import app.render.GlContextHolder;
import app.render.GlTexture;
import app.render.MultiTask;
import linalg.Matrices;
import app.imagefx.ui.UiUtilsKt;

public final class FullSurfaceLayer implements Layer {
    public final GlContextHolder glEnv;
    /**
     * Four x,y,z corners of clip space, ordered bottom-left, bottom-right, top-left, top-right, so
     * that a four-vertex triangle strip covers the full surface.
     */
    public final float[] vertices;
    public final boolean flipY;
    /**
     * Only feeds the checkerboard's aspect ratio in draw(); starts at 100×100.
     */
    public Dimension surfaceSize;
    /**
     * Stays 0 until initialize() links a program successfully.
     */
    public int program;
    /**
     * GL texture name that draw() binds to texture unit 0.
     */
    public int textureId;
    public GlTexture texture;
    public boolean darkMode;
    public Mat3 transform;
    /**
     * Direct, native-order buffer that GL reads from; draw() refills it from vertices each frame.
     */
    public final FloatBuffer vertexBuffer;
    /**
     * One short texture coordinate pair per corner, in the same order as vertices; filled once in
     * the constructor.
     */
    public final ShortBuffer texCoordBuffer;
    public EvalResult view;

    public FullSurfaceLayer(GlContextHolder glEnv) {
        super();
        this.glEnv = glEnv;
        this.vertices = new float[]{-1.0F, -1.0F, 0.0F, 1.0F, -1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 1.0F, 1.0F, 0.0F};
        short[] texCoords = (short[])(new short[]{(short)0, (short)0, (short)1, (short)0, (short)0, (short)1, (short)1, (short)1});
        this.surfaceSize = new Dimension(100, 100);
        this.flipY = true;
        this.transform = Matrices.identity();
        // 12 floats × 4 bytes gives 48 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(this.vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer = buffer;
        ShortBuffer buf = ByteBuffer.allocateDirect(texCoords.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        this.texCoordBuffer = buf;
        // Rewinds to 0 after put so GL reads from the first coordinate.
        this.texCoordBuffer.put(texCoords).position(0);
    }

    @Override
    public void initialize() {
        // release() runs on the UI thread, where no GL context is current, so the program of an
        // earlier producer (its context shares objects with this one) is deleted here instead.
        GLES20.glDeleteProgram(this.program);
        this.program = 0;
        int[] compileStatus = new int[1];
        // 35633 is GL_VERTEX_SHADER; the vertex shader passes positions through unchanged and
        // forwards the texture coordinates.
        int vertexShader = BillingDialogs.loadShader(35633, "attribute vec4 a_position;    \nattribute vec2 a_texCoords; \nvarying vec2 v_texCoords; \nvoid main()                  \n{                            \n   gl_Position = a_position;  \n    v_texCoords = a_texCoords; \n}                            \n");
        // 35632 is GL_FRAGMENT_SHADER. The shader scales v_texCoords from 0..1 to -arv..arv and
        // applies u_Transform to get a texture-pixel position u. It samples only inside
        // 0..u_Dimensions and gives transparent color elsewhere. Opaque texels pass through;
        // otherwise a checkerboard 200 cells high and 200×u_canvasAspectRatio cells wide is
        // blended in by alpha. For example, a 0.5625 ratio gives 112.5 cells across.
        int fragmentShader = BillingDialogs.loadShader(35632, "\nprecision mediump float;\t\t\t\t\t  \nuniform sampler2D u_Texture; \nuniform vec2 u_Dimensions;\nuniform float u_aspectRatio;\nuniform mat3 u_Transform;\nuniform float u_canvasAspectRatio;\nuniform bool u_DarkMode;\nvarying vec2 v_texCoords; \nvoid main() {        \n  vec2 arv = vec2(u_aspectRatio, 1.);\n  vec2 u = ((u_Transform) * vec3(v_texCoords * 2. * arv - arv, 1.)).xy;\n  vec4 col = vec4(0.);\n  if (u.x>=0. && u.x<=u_Dimensions.x && u.y>=0. && u.y<=u_Dimensions.y) {\n    col = texture2D(u_Texture, u/u_Dimensions);\n    //gl_FragColor = vec4(1.0, vec2(v_texCoords.y), 1.0);\n  }\n  \n  if (col.a>=1.0) gl_FragColor = col;\n  else {\n    vec2 cu = v_texCoords - 0.5;\n    cu *= vec2(200.*u_canvasAspectRatio, 200.);\n    float g = mix(u_DarkMode ? 0.2 : 0.8, u_DarkMode ? 0.4 :  0.95, mod(floor(cu.x)+floor(cu.y), 2.));\n    vec4 bkg = vec4(vec3(g), 1.0);\n    \n    if (col.a<=0.0) gl_FragColor = bkg;\n    else gl_FragColor = vec4(mix(bkg.rgb, col.rgb, col.a + (1.0-bkg.a)*(1.0-col.a)), 1.0);\n  }\n\n}                                            \n");
        int programObject = GLES20.glCreateProgram();
        if (programObject != 0) {
            GLES20.glAttachShader(programObject, vertexShader);
            GLES20.glAttachShader(programObject, fragmentShader);
            // Bound before linking so that attribute indexes 0 and 1 match the
            // glVertexAttribPointer calls in draw().
            GLES20.glBindAttribLocation(programObject, 0, "a_position");
            GLES20.glBindAttribLocation(programObject, 1, "a_texCoords");
            GLES20.glLinkProgram(programObject);
            GLES20.glGetProgramiv(programObject, 35714, compileStatus, 0);
            // 35714 is GL_LINK_STATUS. On failure the program object is deleted and program stays
            // 0.
            if (compileStatus[0] == 0) {
                AppLogger logger = AppLogger.INSTANCE;
                logger.error("GLFullSurfaceLayer", "Error linking program:");
                String infoLog = GLES20.glGetProgramInfoLog(programObject);
                logger.error("GLFullSurfaceLayer", infoLog);
                GLES20.glDeleteProgram(programObject);
            } else {
                this.program = programObject;
            }
        }

        // Linked programs keep their compiled code, so the shader objects are no longer needed
        // after linking.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);

        // Transparent black, used by the glClear in draw().
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public Bounds2D getBounds() {
        Bounds2D result;
        EvalResult view = this.view;
        // Returns the view's bounds only when both the view and its bounds are present; otherwise
        // it returns the square from (-1,-1) to (1,1).
        if (view != null) {
            result = view.bounds;
            if (result != null) {
                return result;
            }
        }

        result = new Bounds2D(new Vector2(-1.0F, -1.0F), new Vector2(1.0F, 1.0F));
        return result;
    }

    @Override
    public void setTransform(Mat3 transform) {
        this.transform = transform;
    }

    @Override
    public void release() {
        AppLogger.INSTANCE.debugLazy("GLSingleLayer", LogMessages.ON_RELEASE);
        // Unlocks the texture once and clears the field, so a repeated release does not unlock it
        // again; no GL calls are made here.
        GlTexture current = this.texture;
        if (current != null) {
            current.unlock();
        }

        this.texture = null;
    }

    @Override
    public void attachProducer(ProducerThread glProducerThread) {
        // No producer-specific setup for this layer.
    }

    @Override
    public void draw() {
        EvalResult view = this.view;
        if (view == null) {
            return;
        }
        boolean flipY = this.flipY;
        // flipY is always true, so the view transform is premultiplied by diag(1,-1,1), which
        // mirrors y; for example, (2,3) becomes (2,-3).
        Mat3 tr = flipY ? (new Mat3(new Vec3(1.0F, 0.0F, 0.0F), new Vec3(0.0F, -1.0F, 0.0F), new Vec3(0.0F, 0.0F, 1.0F))).times(this.transform) : this.transform;

        Bounds2D bounds = view.bounds;
        Quad2 q = ExpressionParser.transform(tr, bounds.toQuad());

        // These reordered corners go only to the debug log.
        Vector2 c1 = flipY ? q.corner1 : q.corner2;
        Vector2 c2 = flipY ? q.corner4 : q.corner3;
        Vector2 c3 = flipY ? q.corner2 : q.corner1;
        Vector2 c4 = flipY ? q.corner3 : q.corner4;

        AppLogger logger = AppLogger.INSTANCE;
        logger.debugLazy("GLSingleLayer", new ClipLambda(this, c1, c2, c3, c4, 4));
        logger.debugLazy("GLFullSurfaceLayer", new DrawDebugMessage(this, 0));

        FloatBuffer fb = this.vertexBuffer;
        // put advances the position, so it is rewound to 0 before GL reads the buffer.
        fb.put(this.vertices).position(0);

        logger.debugLazy("GLSingleLayer", new DrawDebugMessage(this, 1));

        GlErrorChecker c = FrameBufferPool.errorChecker;
        c.check("GLView: pre drawFrame " + this.vertices);

        // 16384 is GL_COLOR_BUFFER_BIT.
        GLES20.glClear(16384);
        GLES20.glUseProgram(this.program);

        // 5126 is GL_FLOAT, with three per vertex. Attribute 1 uses 5122, GL_SHORT, unnormalized,
        // so stored 0 and 1 arrive as 0.0 and 1.0.
        GLES20.glVertexAttribPointer(0, 3, 5126, false, 0, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glVertexAttribPointer(1, 2, 5122, false, 0, this.texCoordBuffer);
        GLES20.glEnableVertexAttribArray(1);
        // 33984 is GL_TEXTURE0, the unit the sampler is pointed at by glUniform1i(textureHandle,
        // 0).
        GLES20.glActiveTexture(33984);
        c.check("GLView: pre bind texture");
        GLES20.glBindTexture(3553, this.textureId);
        // 3553 is GL_TEXTURE_2D. Magnification uses nearest (9728), so zoomed-in pixels show as
        // sharp squares, and minification uses linear (9729).
        GLES20.glTexParameterf(3553, 10240, 9728.0F);
        GLES20.glTexParameterf(3553, 10241, 9729.0F);
        c.check("GLView: post bind texture");
        int textureHandle = GLES20.glGetUniformLocation(this.program, "u_Texture");
        int dimensionsHandle = GLES20.glGetUniformLocation(this.program, "u_Dimensions");
        Vector2 dimensions = view.dimensions;
        GLES20.glUniform2f(dimensionsHandle, dimensions.x, dimensions.y);
        int canvasAspectRatioHandle = GLES20.glGetUniformLocation(this.program, "u_canvasAspectRatio");
        Dimension size = this.surfaceSize;
        GLES20.glUniform1f(canvasAspectRatioHandle, (float)size.width / size.height);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.program, "u_aspectRatio"), (float)view.aspectRatio());
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "u_DarkMode"), this.darkMode ? 1 : 0);
        int transformHandle = GLES20.glGetUniformLocation(this.program, "u_Transform");

        // The width-to-height ratio of the view bounds; 4×2 bounds give 2.0.
        double aspect = bounds.getWidth() / bounds.getHeight();
        Mat3 t1 = (Mat3) view.preTransform.getValue();
        // The shader needs to go from screen space back to texture space, so the forward
        // scale-then-view matrix is inverted before the view's own pre- and post-transforms wrap
        // it.
        Mat3 t2 = (Mat3) view.postTransform.getValue();
        // Order matters: pre × inverse(scale × tr) × post.
        tr = t1.times(CoroutineScopes.inverse(UiUtilsKt.scaleMatrix2d(aspect, 1.0).times(tr))).times(t2);

        float[] mat = tr.toArray();

        logger.debugLazy("GLView", new MultiTask(view, 9, tr));

        GLES20.glUniformMatrix3fv(transformHandle, 1, true, mat, 0);

        c.check("GLView: post glGetUniformLocation u_Texture");
        GLES20.glUniform1i(textureHandle, 0);
        c.check("GLView: pre draw array");
        logger.debugLazy("GLView", new DrawDebugMessage(this, 2));
        // 5 is GL_TRIANGLE_STRIP: four vertices form two triangles that cover the surface.
        GLES20.glDrawArrays(5, 0, 4);
        c.check("GLView: drawFrame");
    }
}
