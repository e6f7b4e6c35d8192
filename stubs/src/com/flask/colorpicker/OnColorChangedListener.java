// Stand-in for the colour picker library's OnColorChangedListener: told each colour the user
// picks in the dialog, before it is confirmed.
package com.flask.colorpicker;

public interface OnColorChangedListener {

    void onColorChanged(int selectedColor);
}
