// Stand-in for the sticker library's TextSticker: text laid out with a StaticLayout inside a
// background drawable's bounds; resizeText picks the largest text size that fits them.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextSticker(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(32 * density);
        paint.setColor(Color.BLACK);
        setDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Setters here return void; in the library, TextSticker's setters return the sticker itself so
     * that calls can be chained.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, w > 0 ? w : (int) (240 * density), h > 0 ? h : (int) (120 * density));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /** Sets the font and fits the text again, since glyph sizes differ between fonts. */
    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        resizeText();
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    /** Shrinks the text size from 32dp in 1dp steps (to 6dp at least) until it fits the bounds. */
    public void resizeText() {
        float size = 32 * density;
        paint.setTextSize(size);
        while (size > 6 * density && layout().getHeight() > textHeight()) {
            size -= density;
            paint.setTextSize(size);
        }
    }

    @Override
    public int getWidth() {
        return drawable.getBounds().width();
    }

    @Override
    public int getHeight() {
        return drawable.getBounds().height();
    }

    private int padding() {
        return (int) (4 * density);
    }

    private int textHeight() {
        return getHeight() - 2 * padding();
    }

    private StaticLayout layout() {
        return new StaticLayout(text, paint, Math.max(1, getWidth() - 2 * padding()), alignment, 1f, 0f, false);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.draw(canvas);
        StaticLayout layout = layout();
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.translate(padding(), padding() + (textHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
