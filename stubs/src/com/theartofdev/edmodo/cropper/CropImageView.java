// Stand-in for the image cropper library's CropImageView: shows a bitmap fitted in the view
// with a crop rectangle that a drag moves (inside it) or resizes (at a corner); guidelines
// split it in thirds when ON, or while touched when ON_TOUCH.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Extends View and draws the image and crop frame itself; the library's CropImageView is a
 * FrameLayout that holds an ImageView and a separate crop overlay view. The library also offers
 * image rotation and fixed aspect ratios, which this stub lacks.
 */
public class CropImageView extends View {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final float handle;
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int corner = -1; // 0..3 = lt, rt, lb, rb; 4 = move; -1 = none
    private float lastX, lastY;

    /**
     * Only a Context constructor exists here, so the view cannot be inflated from XML layouts; the
     * library also has a (Context, AttributeSet) constructor.
     */
    public CropImageView(Context context) {
        super(context);
        handle = 24 * getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
    }

    /** The part of the bitmap under the crop rectangle (the whole bitmap before layout). */
    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.isEmpty()) return bitmap;
        float scale = bitmap.getWidth() / imageRect.width();
        int left = clamp((int) ((cropRect.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int top = clamp((int) ((cropRect.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int width = clamp(Math.round(cropRect.width() * scale), 1, bitmap.getWidth() - left);
        int height = clamp(Math.round(cropRect.height() * scale), 1, bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the bitmap inside the view and sets the crop rectangle to its middle 80%. */
    private void layoutImage() {
        imageRect.setEmpty();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
            imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
            cropRect.set(imageRect);
            cropRect.inset(w / 10, h / 10);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || imageRect.isEmpty()) return;
        canvas.drawBitmap(bitmap, null, imageRect, null);
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(imageRect, Path.Direction.CW);
        shade.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(cropRect, linePaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && corner >= 0)) {
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3, y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, linePaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = -1;
                float[] cx = {cropRect.left, cropRect.right, cropRect.left, cropRect.right};
                float[] cy = {cropRect.top, cropRect.top, cropRect.bottom, cropRect.bottom};
                for (int i = 0; i < 4 && corner < 0; i++) {
                    if (Math.abs(x - cx[i]) <= handle && Math.abs(y - cy[i]) <= handle) corner = i;
                }
                if (corner < 0 && cropRect.contains(x, y)) corner = 4;
                lastX = x;
                lastY = y;
                invalidate();
                return corner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (corner == 4) {
                    float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (corner >= 0) {
                    float min = handle * 2;
                    x = Math.max(imageRect.left, Math.min(imageRect.right, x));
                    y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
                    if (corner % 2 == 0) cropRect.left = Math.min(x, cropRect.right - min);
                    else cropRect.right = Math.max(x, cropRect.left + min);
                    if (corner < 2) cropRect.top = Math.min(y, cropRect.bottom - min);
                    else cropRect.bottom = Math.max(y, cropRect.top + min);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                corner = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
