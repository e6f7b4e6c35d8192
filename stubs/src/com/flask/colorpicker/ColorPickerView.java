// Stand-in for the colour picker library's ColorPickerView: a grid of swatches, one column per
// hue (density hues around the wheel) with rows of pale, mid, full and dark tints plus a grey
// row; a touch selects the swatch under it and reports it to the OnColorChangedListener.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /** Kept for the builder's wheelType; every type shows the same swatch grid. */
    public enum WHEEL_TYPE { FLOWER }

    private static final float[][] TINTS = {{0.35f, 1f}, {0.7f, 1f}, {1f, 1f}, {1f, 0.6f}};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int columns;
    private final int[] colors;
    private int selectedColor;
    private OnColorChangedListener listener;

    public ColorPickerView(Context context, int density, int initialColor) {
        super(context);
        columns = Math.max(2, density);
        colors = new int[columns * (TINTS.length + 1)];
        for (int c = 0; c < columns; c++) {
            for (int r = 0; r < TINTS.length; r++) {
                colors[r * columns + c] = Color.HSVToColor(new float[]{360f * c / columns, TINTS[r][0], TINTS[r][1]});
            }
            int grey = 255 - 255 * c / (columns - 1);
            colors[TINTS.length * columns + c] = Color.rgb(grey, grey, grey);
        }
        selectedColor = initialColor;
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Selects color without telling the listener. */
    public void setColor(int color) {
        selectedColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width / columns * (colors.length / columns));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / columns;
        for (int i = 0; i < colors.length; i++) {
            float left = i % columns * cell, top = i / columns * cell;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(left, top, left + cell, top + cell, paint);
            if (colors[i] == selectedColor) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.luminance(colors[i]) > 0.5f ? Color.BLACK : Color.WHITE);
                canvas.drawRect(left + cell / 6, top + cell / 6, left + cell * 5 / 6, top + cell * 5 / 6, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = (float) getWidth() / columns;
        int column = (int) (event.getX() / cell), row = (int) (event.getY() / cell);
        int index = row * columns + column;
        if (cell > 0 && column >= 0 && column < columns && row >= 0 && index < colors.length
                && colors[index] != selectedColor) {
            setColor(colors[index]);
            if (listener != null) listener.onColorChanged(selectedColor);
        }
        return true;
    }
}
