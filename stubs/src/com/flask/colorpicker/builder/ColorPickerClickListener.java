// Stand-in for the colour picker library's ColorPickerClickListener: told the confirmed colour
// when the dialog's positive button is pressed.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {

    /** allColors holds the one selected colour. */
    void onClick(DialogInterface d, int selectedColor, Integer[] allColors);
}
