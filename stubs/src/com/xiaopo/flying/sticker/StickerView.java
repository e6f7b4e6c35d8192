// Stand-in for the sticker library's StickerView: a FrameLayout that draws its children, then
// its stickers; a touch selects the sticker under it (showing a border and the corner icons),
// a drag moves it, the icons run their events, and save(File) writes the view as a JPEG.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Only one pointer is tracked. ACTION_POINTER_DOWN and ACTION_POINTER_UP reach the default branch
 * and are ignored, so a two-finger pinch neither zooms nor rotates. The library's StickerView
 * scales and rotates the current sticker with two fingers.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final float iconRadius;
    private final int touchSlop;
    private Sticker currentSticker;
    private BitmapStickerIcon activeIcon;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    private float downX, downY, midX, midY, oldDistance, oldRotation;
    private long lastClickTime = -ViewConfiguration.getDoubleTapTimeout();

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = 14 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        iconPaint.setColor(Color.DKGRAY);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /** A locked view shows no selection and leaves every touch to its children. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** A constrained view keeps each dragged sticker's centre inside its bounds. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Adds the sticker centred and scaled to half the view's smaller side, and selects it. */
    public void addSticker(Sticker sticker) {
        float w = getWidth(), h = getHeight();
        if (w > 0 && h > 0) {
            float scale = Math.min(w, h) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
            sticker.getMatrix().setTranslate((w - sticker.getWidth()) / 2f, (h - sticker.getHeight()) / 2f);
            sticker.getMatrix().postScale(scale, scale, w / 2f, h / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
    }

    /**
     * Package-private and returning nothing here; the library's removeCurrentSticker is public and
     * returns whether a sticker was removed.
     */
    void removeCurrentSticker() {
        Sticker sticker = currentSticker;
        if (sticker == null) return;
        stickers.remove(sticker);
        currentSticker = null;
        if (listener != null) listener.onStickerDeleted(sticker);
        invalidate();
    }

    /**
     * Package-private and taking no arguments here; the library's public flipCurrentSticker takes
     * a direction flag, so it can flip either horizontally or vertically.
     */
    void flipCurrentSticker() {
        if (currentSticker == null) return;
        currentSticker.flip();
        if (listener != null) listener.onStickerFlipped(currentSticker);
        invalidate();
    }

    /** Scales and rotates the current sticker about its centre, following the touch point. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null || oldDistance == 0) return;
        float scale = distance(midX, midY, event.getX(), event.getY()) / oldDistance;
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, midX, midY);
        matrix.postRotate(rotation(midX, midY, event.getX(), event.getY()) - oldRotation, midX, midY);
        invalidate();
    }

    /** Renders the view without the selection marks and writes it to file as a JPEG. */
    public void save(File file) {
        Sticker selected = currentSticker;
        currentSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        currentSticker = selected;
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.e("StickerView", "save failed: " + file, e);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null || locked) return;
        float[] c = currentSticker.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            float x = c[icon.position * 2], y = c[icon.position * 2 + 1];
            canvas.drawCircle(x, y, iconRadius, iconPaint);
            icon.drawable.setBounds((int) (x - iconRadius), (int) (y - iconRadius), (int) (x + iconRadius), (int) (y + iconRadius));
            icon.drawable.draw(canvas);
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) return null;
        float[] c = currentSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            if (distance(c[icon.position * 2], c[icon.position * 2 + 1], x, y) <= iconRadius * 1.5f) return icon;
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null) return true;
            if (currentSticker != null) {
                currentSticker = null;
                invalidate();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeIcon = findIcon(x, y);
                if (activeIcon == null) {
                    Sticker sticker = findSticker(x, y);
                    if (sticker == null) return false;
                    currentSticker = sticker;
                    stickers.remove(sticker);
                    stickers.add(sticker);
                }
                downX = x;
                downY = y;
                downMatrix.set(currentSticker.getMatrix());
                PointF mid = currentSticker.getMappedCenter();
                midX = mid.x;
                midY = mid.y;
                oldDistance = distance(midX, midY, x, y);
                oldRotation = rotation(midX, midY, x, y);
                if (activeIcon != null) activeIcon.onActionDown(this, event);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    activeIcon.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.getMatrix().set(downMatrix);
                    currentSticker.getMatrix().postTranslate(x - downX, y - downY);
                    if (constrained) {
                        PointF c = currentSticker.getMappedCenter();
                        currentSticker.getMatrix().postTranslate(
                                Math.max(0, Math.min(getWidth(), c.x)) - c.x, Math.max(0, Math.min(getHeight(), c.y)) - c.y);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (activeIcon != null) {
                    activeIcon.onActionUp(this, event);
                } else if (currentSticker != null && listener != null) {
                    boolean doubleTap = false;
                    if (distance(downX, downY, x, y) < touchSlop) {
                        listener.onStickerClicked(currentSticker);
                        doubleTap = event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout();
                        if (doubleTap) listener.onStickerDoubleTapped(currentSticker);
                    } else {
                        listener.onStickerDragFinished(currentSticker);
                    }
                    // a tap after a double tap or a drag starts a new pair
                    lastClickTime = doubleTap || distance(downX, downY, x, y) >= touchSlop
                            ? -ViewConfiguration.getDoubleTapTimeout() : event.getEventTime();
                }
                activeIcon = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
