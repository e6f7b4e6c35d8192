/*
 * Runs a photo-frame editor: the user crops a gallery picture into a zoomable PhotoView, picks a
 * frame from a vertical list, and layers emoji and text stickers on a StickerView, which is saved
 * to a new file before the creations screen opens. Button listeners set up in onCreate start child
 * activities whose results come back through onActivityResult, matched by request code: the
 * cropper's own code, 2 for AddTextActivity and 4 for the StickerActivity emoji grid. The isframe
 * flag is shared by the toolbar back button and onBackPressed, so a back press closes an open
 * frame list before anything else happens. The horizontal sticker strip is shown and hidden from
 * the emoji button and is filled by the inner OverlayAdapter.
 */
package com.fennonia.ipl.scores.main.Editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fennonia.ipl.scores.main.Adapter.AdapterFrame;
import com.fennonia.ipl.scores.main.Main_menu;
import com.fennonia.ipl.scores.main.R;
import com.fennonia.ipl.scores.main.Utils.DrawableData;
import com.fennonia.ipl.scores.main.Utils.FileUtil;
import com.fennonia.ipl.scores.main.creation.MyCreationActivty;
import com.fennonia.ipl.scores.main.model.Arraylist;
import com.fennonia.ipl.scores.main.model.sticker;
import com.fennonia.ipl.scores.main.photoView.PhotoView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements StickerIconEvent so the activity can handle down, move and up touches on a sticker
 * icon: a move zooms and rotates the current sticker, and a release reports a finished zoom.
 */
public class FrameEditorActivityNew extends AppCompatActivity implements StickerIconEvent {

    private static final String TAG = FrameEditorActivityNew.class.getSimpleName();
    public StickerView stickerView;
    ImageView FrameImage;
    LinearLayout linLayoutMain, LinLayoutRecycle;
    /**
     * btnYes is reused: onBackDialog and onHelpDialog both assign it, so a later call replaces the
     * reference, while listeners already attached stay on their own dialog's views.
     */
    TextView btnYes, btnNo;
    ImageView btnGallery, btnSave, btnBack, btnFrame,
            btnText, btnEmoji;
    private TextSticker textSticker;
    private LinearLayoutManager frameLayoutManager;
    private AdapterFrame frameAdapter;
    private ArrayList<Arraylist> FrameList;
    private RecyclerView frame_recycler_view;
    /**
     * True while the frame list is open. btnFrame sets it, and either back path clears it and
     * hides the list instead of leaving.
     */
    Boolean isframe = false;
    /**
     * Uri string of the last successful crop, kept alongside the image shown in loadImgeGallery.
     */
    String imagePath;
    PhotoView loadImgeGallery;
    private ImageView imgOverlayView;
     BitmapStickerIcon deleteIcon;
     BitmapStickerIcon zoomIcon;
     BitmapStickerIcon flipIcon;

    int alpha;

    ImageView overLayImageView;
    private RecyclerView recyclerView;
    private RecyclerView recyclerOverlay;
    /**
     * The last sticker read by OverlayAdapter. It is written both when a row is bound and when a
     * row is tapped, so it holds whichever of these happened last.
     */
    sticker sticker;
    public SeekBar seekOverlay;
    private boolean isOverlayVisible = false;

    public static ArrayList<Sticker> emojilist;


    /**
     * Replaced by a freshly built list each time the emoji strip is opened.
     */
    ArrayList<sticker> stickerArrayList;
    Dialog dialogBack,dialogGallery,help;

    /**
     * Request code passed with the storage permission prompt in onCreate.
     */
    public static final int PERM_RQST_CODE = 110;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        // Prompts when either write or read access is missing, but the request names only the
        // write permission. requestPermissions does not wait for an answer, so the rest of
        // onCreate runs while the prompt is up.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERM_RQST_CODE);
        }


        // The sticker strip starts invisible. btnEmoji toggles it, and btnSave hides it again.
        recyclerOverlay = (RecyclerView) findViewById(R.id.recyclerSticker);

        recyclerOverlay.setVisibility(View.INVISIBLE);

        btnGallery = (ImageView) findViewById(R.id.btnGallery);
        btnText = (ImageView) findViewById(R.id.btnText);
        btnFrame = (ImageView) findViewById(R.id.btn_frame);
        btnSave = (ImageView) findViewById(R.id.btnSave);
        btnBack = (ImageView) findViewById(R.id.btnBack);
        btnEmoji = (ImageView) findViewById(R.id.btnemoji);

        loadImgeGallery = (PhotoView) findViewById(R.id.load_gallery_image);
        FrameImage = (ImageView) findViewById(R.id.frame_image);
        linLayoutMain = (LinearLayout) findViewById(R.id.linearLayout_main);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        LinLayoutRecycle = (LinearLayout) findViewById(R.id.layout_recycle);

        frame_recycler_view = (RecyclerView) findViewById(R.id.horizontal_recycler_view);

        // Adds one Arraylist entry per drawable in DrawableData.drawableArrayframe, in array
        // order, so adapter position i corresponds to drawableArrayframe[i].
        FrameList = new ArrayList<>();
        for (int i = 0; i < DrawableData.drawableArrayframe.length; i++) {
            FrameList.add(new Arraylist(DrawableData.drawableArrayframe[i]));
        }

        // AdapterFrame receives the frame ImageView and both layouts together with the list, which
        // gives it direct references to the views it works on.
        frameAdapter = new AdapterFrame(FrameList, FrameImage, linLayoutMain,LinLayoutRecycle);

        // Frame choices scroll vertically, unlike the horizontal sticker strip.
        frameLayoutManager = new LinearLayoutManager(FrameEditorActivityNew.this, LinearLayoutManager.VERTICAL, false);
        frame_recycler_view.setLayoutManager(frameLayoutManager);
        frame_recycler_view.setAdapter(frameAdapter);


            //currently you can config your own icons and icon event
             deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
                    BitmapStickerIcon.LEFT_TOP);
            // Three corner handles are set up: the top-left one deletes the sticker, the
            // bottom-right one scales it and the top-right one flips it horizontally.
            deleteIcon.setIconEvent(new DeleteIconEvent());
             zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp),
                    BitmapStickerIcon.RIGHT_BOTOM);
            zoomIcon.setIconEvent(new ZoomIconEvent());
             flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                    BitmapStickerIcon.RIGHT_TOP);

            flipIcon.setIconEvent(new FlipHorizontallyEvent());


            stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon,flipIcon));
            stickerView.setBackgroundColor(Color.WHITE);
            // Unlocked, so stickers can be selected, moved and edited. The constrained setting
            // limits how far they can be dragged within the view.
            stickerView.setLocked(false);
            stickerView.setConstrained(true);

        // Prepares a placeholder text sticker in the field. onActivityResult builds a new sticker
        // the same way for each text returned from AddTextActivity.
        textSticker = new TextSticker(FrameEditorActivityNew.this);
        textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        textSticker.setText("Hello, world!");
        textSticker.setTextColor(Color.WHITE);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.resizeText();

        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2 sends the entered text back to the text-sticker branch of
                // onActivityResult.
                Intent intent = new Intent(FrameEditorActivityNew.this, AddTextActivity.class);
                startActivityForResult(intent, 2);
            }
        });

        btnEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Works as a toggle. A visible strip is hidden; otherwise the strip is shown, and
                // a new list of 21 sticker drawables and a new adapter are attached each time.
                if (recyclerOverlay.isShown()) {
                    recyclerOverlay.setVisibility(View.INVISIBLE);
                } else {
                    recyclerOverlay.setVisibility(View.VISIBLE);

                    stickerArrayList = new ArrayList<>();

                    stickerArrayList.add(new sticker(R.drawable.beard10, 16));
                    stickerArrayList.add(new sticker(R.drawable.beard12, 15));
                    stickerArrayList.add(new sticker(R.drawable.beard13, 15));
                    stickerArrayList.add(new sticker(R.drawable.c1, 15));
                    stickerArrayList.add(new sticker(R.drawable.c2, 15));
                    stickerArrayList.add(new sticker(R.drawable.c3, 15));
                    stickerArrayList.add(new sticker(R.drawable.c4, 15));
                    stickerArrayList.add(new sticker(R.drawable.c5, 15));
                    stickerArrayList.add(new sticker(R.drawable.g3, 15));
                    stickerArrayList.add(new sticker(R.drawable.g4, 15));
                    stickerArrayList.add(new sticker(R.drawable.g9, 15));
                    stickerArrayList.add(new sticker(R.drawable.g10, 15));
                    stickerArrayList.add(new sticker(R.drawable.m2, 15));
                    stickerArrayList.add(new sticker(R.drawable.m3, 15));
                    stickerArrayList.add(new sticker(R.drawable.m5, 15));
                    stickerArrayList.add(new sticker(R.drawable.m6, 15));
                    stickerArrayList.add(new sticker(R.drawable.sticks19, 15));
                    stickerArrayList.add(new sticker(R.drawable.sticks21, 15));
                    stickerArrayList.add(new sticker(R.drawable.sticks23, 15));
                    stickerArrayList.add(new sticker(R.drawable.sticks29, 15));
                    stickerArrayList.add(new sticker(R.drawable.sticks30, 15));

                    // Horizontal strip. Tapping an item adds that drawable as a new sticker
                    // through OverlayAdapter.
                    OverlayAdapter adapter = new OverlayAdapter(stickerArrayList);
                    recyclerOverlay.setLayoutManager(new LinearLayoutManager(FrameEditorActivityNew.this, LinearLayoutManager.HORIZONTAL, false));
                    recyclerOverlay.setAdapter(adapter);
                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                recyclerOverlay.setVisibility(View.INVISIBLE);
                // getNewFile may return null; in that case nothing is saved and the user only sees
                // a toast. Otherwise stickerView writes its contents into the file, and the
                // creations screen opens with this editor still on the back stack.
                File file = FileUtil.getNewFile(FrameEditorActivityNew.this, "iplEditor");
                if (file != null) {
                    stickerView.save(file);
                    Toast.makeText(FrameEditorActivityNew.this, "Image saved Successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(FrameEditorActivityNew.this, MyCreationActivty.class);
                    startActivity(intent);

                } else {
                    Toast.makeText(FrameEditorActivityNew.this, "the file is null", Toast.LENGTH_SHORT).show();
                }

            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toolbar back button closes an open frame list first; otherwise it finishes
                // at once. The system back key instead asks for confirmation through onBackDialog.
                if (isframe) {
                    LinLayoutRecycle.setVisibility(View.GONE);
                    isframe = false;
                } else {
                    finish();
                }

            }
        });
        btnFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isframe = true;
                LinLayoutRecycle.setVisibility(View.VISIBLE);
            }
        });
        // Every callback only logs. This listener is also the one that onActionUp reports finished
        // zooms to.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }
        });
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

             // With no source Uri, the cropper first lets the user pick an image. Its result
             // arrives in onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
             CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(FrameEditorActivityNew.this);

            }
        });

    }
    /**
     * Shows a dialog with a single gallery button. The button launches the same cropper as
     * btnGallery and then dismisses the dialog; the passed activity serves as the dialog's
     * context.
     */
    public void LoadImage(FrameEditorActivityNew frameEditorActivityNew) {


        dialogGallery = new Dialog(frameEditorActivityNew);
        dialogGallery.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGallery.show();
        dialogGallery.setCancelable(true);
        dialogGallery.setContentView(R.layout.dialog_load_image);
        // The button lookup must come after setContentView, because the dialog has no views before
        // the layout is set.
        Button btnGallery_d=(Button)dialogGallery.findViewById(R.id.Gallery_d);

        btnGallery_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(FrameEditorActivityNew.this);
                dialogGallery.dismiss();

            }
        });


    }

    /**
     * Confirmation dialog shown by onBackPressed. Because it is not cancelable, touching outside
     * or pressing back does nothing: only Yes (finish the activity) or No (close the dialog)
     * dismisses it.
     */
    public void onBackDialog(FrameEditorActivityNew frameEditorActivityNew) {


        dialogBack = new Dialog(frameEditorActivityNew);
        dialogBack.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogBack.show();
        dialogBack.setCancelable(false);
        dialogBack.setContentView(R.layout.on_back_dialog);

        btnYes = (TextView) dialogBack.findViewById(R.id.btnYes);
        btnNo = (TextView) dialogBack.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBack.dismiss();
                finish();

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBack.dismiss();
            }
        });
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // Each move event scales and rotates the selected sticker to follow the touch.
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Null-checked because StickerView's listener is optional. In this activity it is set in
        // onCreate and only logs.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onBackPressed() {
        // Handles an open frame list the same way as btnBack, but otherwise asks before leaving
        // instead of finishing directly.
        if (isframe) {
            LinLayoutRecycle.setVisibility(View.GONE);
            isframe = false;
        } else {
            onBackDialog(FrameEditorActivityNew.this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            // A missing data Intent sends the user to Main_menu, without finishing this activity.
            if (data == null) {

                startActivity(new Intent(this, Main_menu.class));

            } else if (resultCode == Activity.RESULT_OK) {

                // On success, the cropped Uri is shown in the PhotoView and its string is kept in
                // imagePath. Any other result code that comes with data changes nothing.
                loadImgeGallery.setImageURI(result.getUri());
                imagePath = result.getUri().toString();
            }
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {

                String color = data.getStringExtra("color");
                String msg = data.getStringExtra("msg");
                String style = data.getStringExtra("style");

                // Missing extras fall back to a bundled asset font name and white. A colour string
                // that Color.parseColor cannot read throws IllegalArgumentException, and
                // createFromAsset throws if the named asset does not exist.
                if (style == null) {
                    style = "font14.TTF";
                }
                if (color == null) {
                    color = "#ffffff";
                }
                final Typeface typeface = Typeface.createFromAsset(getAssets(), style);

                //adding text sticker
                textSticker = new TextSticker(FrameEditorActivityNew.this);
                // Each result builds its own TextSticker, so text stickers added earlier stay on
                // the canvas unchanged.
                textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
                textSticker.setText(msg);
                textSticker.setTextColor(Color.parseColor(color));
                textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                textSticker.resizeText();
                textSticker.setTypeface(typeface);
                stickerView.addSticker(textSticker);

            }
        }
        if (requestCode == 4){
            if (resultCode ==Activity.RESULT_OK) {

                // The "position" extra is an index into StickerActivity.emojilist, which
                // StickerActivity fills in its onCreate. A missing extra defaults to 0, the first
                // emoji. For example, tapping the third grid cell returns 2, and the sticker added
                // is drawableArrayEmoji[2].
                int positions=data.getIntExtra("position",0);
                Drawable drawable = ContextCompat.getDrawable(FrameEditorActivityNew.this, StickerActivity.emojilist.get(positions).getImage());
                stickerView.addSticker(new DrawableSticker(drawable));
            }
        }
    }

    /**
     * Has the View-parameter signature that layout android:onClick attributes require, and only
     * opens the help dialog.
     */
    public void help(View view) {

        onHelpDialog(FrameEditorActivityNew.this);
    }
    /**
     * Help dialog that is not cancelable and closes only through its OK button. It reuses the
     * btnYes field for that button.
     */
    public void onHelpDialog(FrameEditorActivityNew frameEditorActivityNew) {


        help = new Dialog(frameEditorActivityNew);
        help.requestWindowFeature(Window.FEATURE_NO_TITLE);
        help.show();
        help.setCancelable(false);
        help.setContentView(R.layout.help);

        btnYes = (TextView) help.findViewById(R.id.btnok);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                help.dismiss();

            }
        });
    }

    /**
     * Feeds the horizontal sticker strip. Each row shows its drawable through Glide and, when
     * tapped, adds the same drawable to stickerView as a new DrawableSticker, so one drawable can
     * be added many times.
     */
    public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.MyViewHolder> {

        private ArrayList<sticker> StickersList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgSticker;

            public MyViewHolder(View view) {
                super(view);

                imgSticker = (ImageView) view.findViewById(R.id.imgSticker);

            }
        }


        /**
         * Keeps the caller's list by reference. btnEmoji passes a newly built list each time the
         * strip opens.
         */
        public OverlayAdapter(ArrayList<sticker> StickerList) {
            this.StickersList = StickerList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_view_sticker_category_asf, viewGroup, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(OverlayAdapter.MyViewHolder holder, final int position) {
            // Writes the activity's shared sticker field while binding, so that field ends up
            // holding the most recently bound row.
            sticker = StickersList.get(position);
            Glide.with(FrameEditorActivityNew.this).load(sticker.stickerId)
                    .into(holder.imgSticker);
            holder.imgSticker.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View view) {

                    // Looks the row up again by the position captured at bind time. The list is
                    // never changed after the adapter is created, so this gives the same drawable
                    // that was shown.
                    sticker = StickersList.get(position);
                    Drawable drawable = ContextCompat.getDrawable(FrameEditorActivityNew.this, sticker.stickerId);
                    stickerView.addSticker(new DrawableSticker(drawable));

                }
            });


        }

        @Override
        public int getItemCount() {
          // The row count is the list size, which is 21 as built by btnEmoji.
          return  StickersList.size();
        }
    }
}
