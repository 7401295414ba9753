/*
 * Draws the image as a center-cropped disc with an optional ring. The constructor reads the border
 * attributes into borderPaint. onDraw converts the drawable to a bitmap once per drawable object,
 * maps it with a shader matrix and fills a circle with it, then strokes the ring over the edge.
 */
package com.garsano.maozhuake.general.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garsano.maozhuake.R;

/**
 * 圆形头像：图片按中心裁剪后画在一个圆里，可加一圈边框。
 * 属性（R.styleable.CircleImageView）：border_width 边框宽度（缺省0，无边框），border_color 边框颜色（缺省黑色）。
 */
public class CircleImageView extends ImageView {
    private int borderWidth;
    /**
     * Both paints are reused every frame; only the shader on bitmapPaint changes.
     */
    private final Paint bitmapPaint = new Paint();
    private final Paint borderPaint = new Paint();
    /** 上次画的图片，图片换了才重新取位图 */
    private Drawable lastDrawable;
    /**
     * Holds toBitmap's result for lastDrawable. It is rebuilt only when getDrawable() returns a
     * different object.
     */
    private Bitmap bitmap;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        borderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK));
        a.recycle();
        bitmapPaint.setAntiAlias(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout or without an image, which also keeps toBitmap from being
        // asked for a zero-size bitmap.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        if (drawable != lastDrawable) {
            lastDrawable = drawable;
            bitmap = toBitmap(drawable, width, height);
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The circle fits the shorter side; for example, 200x100 content gives a radius of 50.
        float radius = Math.min(width, height) / 2f;

        // 按中心裁剪（centerCrop）把位图铺到内容区
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Scaling by the larger ratio makes the bitmap cover the whole area. For example, a
        // 100x100 bitmap in 200x100 content scales by 2 to 200x200 and starts 50 above the content
        // top, so its middle lines up with the centre.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        shader.setLocalMatrix(matrix);
        bitmapPaint.setShader(shader);
        // The image disc shrinks by the full border width, and the ring is stroked at radius minus
        // half the border width. Its stroke then spans from the image edge out to radius; for
        // example, radius 50 and border 4 give an image radius of 46 and a ring from 46 to 50.
        canvas.drawCircle(cx, cy, radius - borderWidth, bitmapPaint);
        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }

    private static Bitmap toBitmap(Drawable drawable, int width, int height) {
        // A BitmapDrawable's own bitmap is reused at its own size, and the shader matrix does the
        // scaling.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // 颜色、形状等没有固有尺寸的图片按控件大小画成位图
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, w, h);
        drawable.draw(c);
        // The original bounds are restored so the drawable's layout in the ImageView is left as it
        // was.
        drawable.setBounds(bounds);
        return bm;
    }
}
