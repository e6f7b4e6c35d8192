// Stand-in for the colour picker library's ColorPickerDialogBuilder: builds an AlertDialog
// holding a ColorPickerView swatch grid and, with showColorEdit(true), a hex field whose valid
// input (#RRGGBB or #AARRGGBB, the # optional) also sets the colour.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;

/**
 * The builder only stores settings until build(), which creates the ColorPickerView and the
 * optional hex field, and the positive button reads that view, so it works only on a dialog that
 * came from build(). A grid pick rewrites the hex field, and typed hex that parses and differs
 * moves the grid. The inequality checks stop these two from setting each other again, so the
 * builder's listener hears each change once.
 */
public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder builder;
    private final Context context;
    private int initialColor = Color.WHITE;
    private int density = 10;
    private OnColorChangedListener onColorChangedListener;
    private boolean showColorEdit;
    private Integer colorEditTextColor;
    private ColorPickerView pickerView;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /** Ignored: the stand-in always shows a swatch grid. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /** The number of hues (grid columns). */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        this.onColorChangedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int color = pickerView.getSelectedColor();
                listener.onClick(dialog, color, new Integer[]{color});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean showColorEdit) {
        this.showColorEdit = showColorEdit;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        colorEditTextColor = color;
        return this;
    }

    public AlertDialog build() {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, 0);
        pickerView = new ColorPickerView(context, density, initialColor);
        layout.addView(pickerView);
        final EditText edit = showColorEdit ? new EditText(context) : null;
        pickerView.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                if (edit != null) edit.setText(hex(selectedColor));
                if (onColorChangedListener != null) onColorChangedListener.onColorChanged(selectedColor);
            }
        });
        if (edit != null) {
            edit.setSingleLine(true);
            edit.setText(hex(initialColor));
            if (colorEditTextColor != null) edit.setTextColor(colorEditTextColor);
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString().trim();
                    if (!text.startsWith("#")) text = "#" + text;
                    int color;
                    try {
                        color = Color.parseColor(text);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    if (color != pickerView.getSelectedColor()) {
                        pickerView.setColor(color);
                        if (onColorChangedListener != null) onColorChangedListener.onColorChanged(color);
                    }
                }
            });
            layout.addView(edit);
        }
        builder.setView(layout);
        return builder.create();
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
