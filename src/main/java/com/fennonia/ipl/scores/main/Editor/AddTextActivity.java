/*
 * Lets the user type a caption, choose one of thirty bundled fonts and a text color, and hands
 * these back to the activity that started it. onCreate finds the views and attaches every
 * listener. Each font sample's click stores its asset file name in fontStyles and applies that
 * font to the edit box. The color dialog's confirm button stores a hex string in fontColor and
 * tints the edit box text. Done reads the typed text and, when it is non-empty, puts text, color
 * and font name into a result intent and finishes; fontColor and fontStyles are only read at that
 * moment.
 */
package com.fennonia.ipl.scores.main.Editor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.fennonia.ipl.scores.main.R;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * Activity meant to be started for a result: on RESULT_OK the caller reads the string extras
 * "msg", "color" and "style" from the returned intent, and "color" and "style" may be null.
 */
public class AddTextActivity extends AppCompatActivity{

    public EditText edtText;
    /**
     * Rebuilt from the current text on every successful Done tap and not kept between taps.
     */
    TextSticker textSticker;
    ImageView btnTT,btnDone,btnColor,btnKeyboard;
    HorizontalScrollView horizontalScrollView;
    /**
     * Set only by the color dialog's confirm button, as "#" plus lowercase ARGB hex; null until
     * the user confirms a color.
     */
    String fontColor;
    /**
     * Asset file name of the last font sample tapped, passed back as "style" so the caller can
     * load the same asset; null if no sample was tapped.
     */
    String fontStyles;
    private AdView fbbanner;
    private com.google.android.gms.ads.AdView mAdView;


    /**
     * Thirty font previews, each showing its text in one bundled asset font and applying that font
     * to edtText when tapped.
     */
    TextView tt1,tt2,tt3,tt4,tt5,tt6,tt7,tt8,tt9,tt10,tt11,tt12,tt13,tt14,tt15,tt16,tt17,tt18,tt19,tt20,tt21,tt22,tt23,tt24,tt25,tt26,tt27,tt28,tt29,tt30;

    /**
     * Typeface most recently applied to edtText by a font sample click; each click overwrites it.
     */
    Typeface tf;

    /**
     * Builds the screen. The layout must be set before any findViewById call, and edtText must be
     * assigned before the listeners run because they all read it. Each font asset is opened twice:
     * once here for its preview and again inside its click handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);

        // Requires a view with id adView in activity_add_text; if it is missing, findViewById
        // returns null and loadAd throws.
        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        // A default request with no extra targeting, loaded once when the activity is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        edtText = (EditText) findViewById(R.id.edText);
        btnTT = (ImageView) findViewById(R.id.btnTT);
        btnDone = (ImageView) findViewById(R.id.btnDone);
        btnColor = (ImageView) findViewById(R.id.btnColor);
        btnKeyboard = (ImageView) findViewById(R.id.btnKeyboard) ;
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.hs);

        btnKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the input method to show the keyboard for edtText. SHOW_IMPLICIT marks the
                // request as not made explicitly by the user, so the system may ignore it or hide
                // the keyboard again.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtText, InputMethodManager.SHOW_IMPLICIT);

            }
        });

        btnTT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the font preview row. Any state other than VISIBLE, including INVISIBLE,
                // is switched to VISIBLE. Hiding uses GONE, so the row also gives up its layout
                // space.
                if (horizontalScrollView.getVisibility() == View.VISIBLE){
                    horizontalScrollView.setVisibility(View.GONE);
                }else {
                    horizontalScrollView.setVisibility(View.VISIBLE);
                }
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read when Done is tapped, so the latest edits and font choice are
                // included.
                String val = edtText.getText().toString();
                // Only zero-length text is refused. Whitespace such as "   " has length 3 and
                // passes through to the result.
                if (val.isEmpty()){
                    Toast.makeText(AddTextActivity.this, "TextBox is empty!", Toast.LENGTH_SHORT).show();
                } else {
                    // Builds a sticker from the text in white with centered alignment. resizeText
                    // runs last so that sizing uses the text and alignment already set.
                    textSticker = new TextSticker(AddTextActivity.this);
                    textSticker.setText(val);
                    textSticker.setTextColor(Color.WHITE);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.resizeText();

                    // Extras are keyed "color", "msg" and "style". If no color or font was chosen,
                    // putExtra stores null, so the caller must handle missing values.
                    Intent intent = new Intent();
                    intent.putExtra("color",fontColor);
                    intent.putExtra("msg",val);
                    intent.putExtra("style",fontStyles);
                    // The result must be set before finish() for the caller to receive RESULT_OK
                    // with this intent. Calling finish() alone would report RESULT_CANCELED.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on currentBackgroundColor: white the first time, then the last
                // confirmed color. The color-edit box lets the user type a value directly.
                ColorPickerDialogBuilder
                        .with(AddTextActivity.this)
                        .setTitle("Select any color")
                        .initialColor(currentBackgroundColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorChangedListener(new OnColorChangedListener() {
                            // Fires while the user drags on the wheel. It only logs; fontColor and
                            // the edit box change only when "ok" is tapped.
                            @Override
                            public void onColorChanged(int selectedColor) {
                                // Handle on color change
                                Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));

                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Only the confirmed color reaches the edit box and the result;
                                // the list of colors built below is not used anywhere.
                                // toHexString gives the full ARGB value, e.g. opaque red
                                // 0xFFFF0000 becomes "#ffff0000".
                                fontColor = "#"+Integer.toHexString(selectedColor);
                                // Saves the color so the next dialog opens on it, and sets
                                // edtText's text color so the preview matches what is returned.
                                changeBackgroundColor(selectedColor);
                                // allColors may be null, and null entries are skipped. Example:
                                // 0xFF00FF00 would be appended as "#FF00FF00", upper case because
                                // of toUpperCase.
                                if (allColors != null) {
                                    StringBuilder sb = null;
                                    for (Integer color : allColors) {
                                        if (color != null) {
                                            if (sb == null) {
                                                sb = new StringBuilder("Color List:");
                                            }
                                            sb.append("\r\n#" + Integer.toHexString(color.intValue()).toUpperCase());
                                        }
                                    }
                                }
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            // Cancelling leaves fontColor, currentBackgroundColor and the edit box
                            // color as they were.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .showColorEdit(true)
                        .setColorEditTextColor(ContextCompat.getColor(AddTextActivity.this, android.R.color.holo_blue_bright))
                        .build()
                        .show();
            }
        });



// getting reference to all Text view
        tt1 = (TextView) findViewById(R.id.tt1);
        // Asset names are matched exactly, including case, so "font4.TTF" and "font4.ttf" are
        // different files. Each name here must match the one in the same view's click handler
        // below.
        Typeface Tf1 = Typeface.createFromAsset(getAssets(), "font1.ttf");
        tt1.setTypeface(Tf1);

        tt2 = (TextView) findViewById(R.id.tt2);
        Typeface Tf2 = Typeface.createFromAsset(getAssets(), "font2.ttf");
        tt2.setTypeface(Tf2);

        tt3 = (TextView) findViewById(R.id.tt3);
        Typeface Tf3 = Typeface.createFromAsset(getAssets(), "font3.ttf");
        tt3.setTypeface(Tf3);

        tt4 = (TextView) findViewById(R.id.tt4);
        // This asset name uses an upper-case .TTF extension, and so do those for tt6, tt10 and
        // tt16; their click handlers use the same spelling.
        Typeface Tf4 = Typeface.createFromAsset(getAssets(), "font4.TTF");
        tt4.setTypeface(Tf4);

        tt5 = (TextView) findViewById(R.id.tt5);
        Typeface Tf5 = Typeface.createFromAsset(getAssets(), "font5.ttf");
        tt5.setTypeface(Tf5);

        tt6 = (TextView) findViewById(R.id.tt6);
        Typeface Tf6 = Typeface.createFromAsset(getAssets(), "font6.TTF");
        tt6.setTypeface(Tf6);

        tt7 = (TextView) findViewById(R.id.tt7);
        Typeface Tf7 = Typeface.createFromAsset(getAssets(), "font7.ttf");
        tt7.setTypeface(Tf7);

        tt8 = (TextView) findViewById(R.id.tt8);
        Typeface Tf8 = Typeface.createFromAsset(getAssets(), "font8.ttf");
        tt8.setTypeface(Tf8);

        tt9 = (TextView) findViewById(R.id.tt9);
        Typeface Tf9 = Typeface.createFromAsset(getAssets(), "font9.ttf");
        tt9.setTypeface(Tf9);

        tt10 = (TextView) findViewById(R.id.tt10);
        Typeface Tf10 = Typeface.createFromAsset(getAssets(), "font10.TTF");
        tt10.setTypeface(Tf10);

        tt11 = (TextView) findViewById(R.id.tt11);
        Typeface Tf11 = Typeface.createFromAsset(getAssets(), "font11.ttf");
        tt11.setTypeface(Tf11);

        tt12 = (TextView) findViewById(R.id.tt12);
        Typeface Tf12 = Typeface.createFromAsset(getAssets(), "font12.ttf");
        tt12.setTypeface(Tf12);

        tt13 = (TextView) findViewById(R.id.tt13);
        // From here on, several previews load an asset whose number differs from the view's number
        // (tt13 uses font33, tt14 font39.otf, tt15 font32, tt21 font38, tt28 font34), so the view
        // number cannot be used to work out the file name.
        Typeface Tf13 = Typeface.createFromAsset(getAssets(), "font33.ttf");
        tt13.setTypeface(Tf13);

        tt14 = (TextView) findViewById(R.id.tt14);
        // The only OpenType asset here; Typeface.createFromAsset loads it the same way as the .ttf
        // files.
        Typeface Tf14 = Typeface.createFromAsset(getAssets(), "font39.otf");
        tt14.setTypeface(Tf14);

        tt15 = (TextView) findViewById(R.id.tt15);
        Typeface Tf15 = Typeface.createFromAsset(getAssets(), "font32.ttf");
        tt15.setTypeface(Tf15);

        tt16 = (TextView) findViewById(R.id.tt16);
        Typeface Tf16 = Typeface.createFromAsset(getAssets(), "font16.TTF");
        tt16.setTypeface(Tf16);

        tt17 = (TextView) findViewById(R.id.tt17);
        Typeface Tf17 = Typeface.createFromAsset(getAssets(), "font17.ttf");
        tt17.setTypeface(Tf17);

        tt18 = (TextView) findViewById(R.id.tt18);
        Typeface Tf18 = Typeface.createFromAsset(getAssets(), "font18.ttf");
        tt18.setTypeface(Tf18);

        tt19 = (TextView) findViewById(R.id.tt19);
        Typeface Tf19 = Typeface.createFromAsset(getAssets(), "font19.ttf");
        tt19.setTypeface(Tf19);

        tt20 = (TextView) findViewById(R.id.tt20);
        Typeface Tf20 = Typeface.createFromAsset(getAssets(), "font20.ttf");
        tt20.setTypeface(Tf20);

        tt21 = (TextView) findViewById(R.id.tt21);
        Typeface Tf21 = Typeface.createFromAsset(getAssets(), "font38.ttf");
        tt21.setTypeface(Tf21);

        tt22 = (TextView) findViewById(R.id.tt22);
        Typeface Tf22 = Typeface.createFromAsset(getAssets(), "font22.ttf");
        tt22.setTypeface(Tf22);

        tt23 = (TextView) findViewById(R.id.tt23);
        Typeface Tf23 = Typeface.createFromAsset(getAssets(), "font23.ttf");
        tt23.setTypeface(Tf23);

        tt24 = (TextView) findViewById(R.id.tt24);
        Typeface Tf24 = Typeface.createFromAsset(getAssets(), "font24.ttf");
        tt24.setTypeface(Tf24);

        tt25 = (TextView) findViewById(R.id.tt25);
        Typeface Tf25 = Typeface.createFromAsset(getAssets(), "font25.ttf");
        tt25.setTypeface(Tf25);

        tt26 = (TextView) findViewById(R.id.tt26);
        Typeface Tf26 = Typeface.createFromAsset(getAssets(), "font26.ttf");
        tt26.setTypeface(Tf26);

        tt27 = (TextView) findViewById(R.id.tt27);
        Typeface Tf27 = Typeface.createFromAsset(getAssets(), "font27.ttf");
        tt27.setTypeface(Tf27);

        tt28 = (TextView) findViewById(R.id.tt28);
        Typeface Tf28 = Typeface.createFromAsset(getAssets(), "font34.ttf");
        tt28.setTypeface(Tf28);

        tt29 = (TextView) findViewById(R.id.tt29);
        Typeface Tf29 = Typeface.createFromAsset(getAssets(), "font29.ttf");
        tt29.setTypeface(Tf29);

        tt30 = (TextView) findViewById(R.id.tt30);
        Typeface Tf30 = Typeface.createFromAsset(getAssets(), "font30.ttf");
        tt30.setTypeface(Tf30);


        // adding action
        tt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fontStyles and the loaded asset use the same string, so the name returned to the
                // caller always matches the font shown in the edit box. Changing one without the
                // other breaks that match.
                fontStyles = "font1.ttf";
                // A new Typeface is created from the asset on every tap. The preview's local Tf1
                // is not reused here.
                tf = Typeface.createFromAsset(getAssets(), "font1.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font2.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font2.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font3.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font3.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extension is upper case here, matching the preview lookup for tt4.
                fontStyles = "font4.TTF";
                tf = Typeface.createFromAsset(getAssets(), "font4.TTF");
                edtText.setTypeface(tf);
            }
        });

        tt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font5.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font5.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font6.TTF";
                tf = Typeface.createFromAsset(getAssets(), "font6.TTF");
                edtText.setTypeface(tf);
            }
        });

        tt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font7.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font7.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font8.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font8.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font9.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font9.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font10.TTF";
                tf = Typeface.createFromAsset(getAssets(), "font10.TTF");
                edtText.setTypeface(tf);
            }
        });

        tt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font11.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font11.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font12.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font12.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tt13 stores and loads font33.ttf, the same asset its preview uses.
                fontStyles = "font33.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font33.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tt14 returns an .otf name, so a caller that assumes ".ttf" would miss this font.
                fontStyles = "font39.otf";
                tf = Typeface.createFromAsset(getAssets(), "font39.otf");
                edtText.setTypeface(tf);
            }
        });

        tt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tt15 stores and loads font32.ttf, matching its preview.
                fontStyles = "font32.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font32.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upper-case .TTF extension, matching the preview lookup for tt16.
                fontStyles = "font16.TTF";
                tf = Typeface.createFromAsset(getAssets(), "font16.TTF");
                edtText.setTypeface(tf);
            }
        });

        tt17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font17.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font17.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font18.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font18.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font19.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font19.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font20.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font20.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tt21 stores and loads font38.ttf, matching its preview.
                fontStyles = "font38.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font38.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font22.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font22.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font23.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font23.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font24.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font24.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font25.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font25.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font26.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font26.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font27.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font27.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tt28 stores and loads font34.ttf, matching its preview.
                fontStyles = "font34.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font34.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontStyles = "font29.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font29.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Last sample. Adding a font means adding a view to the layout, a field, a preview
                // lookup and a click handler that all use the same asset name.
                fontStyles = "font30.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font30.ttf");
                edtText.setTypeface(tf);
            }
        });


        }

    /**
     * Initialized when the activity is constructed, before onCreate, so the first color dialog
     * opens on white.
     */
    private int currentBackgroundColor = Color.WHITE;


    /**
     * Despite the name, this sets edtText's text color, not a background. The field is updated
     * first so the next dialog's initialColor reflects the confirmed choice.
     */
    private void changeBackgroundColor(int selectedColor) {
        currentBackgroundColor = selectedColor;
        edtText.setTextColor(currentBackgroundColor);

    }

    /**
     * Delegates to the default back behavior, which finishes without calling setResult. The caller
     * then gets RESULT_CANCELED with no extras, and any typed text, font or color is discarded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    }
