/*
 * Drives the photo editor under Robolectric. It covers picking frames, adding a text sticker
 * through AddTextActivity's result, adding and deleting emoji stickers, saving a JPEG and browsing
 * it in My Creations, cropping a gallery photo into the PhotoView, and the back and help dialogs.
 * Helpers build the home activity, open the editor through MainMenuTest.open, lay out a
 * RecyclerView so its rows exist, and search a view tree by type and text. For screens started for
 * a result, the test feeds the captured request and the child's result back into the editor.
 */
package com.fennonia.ipl.scores.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.fennonia.ipl.scores.main.MainMenuTest.open;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.ipl.scores.main.Editor.AddTextActivity;
import com.fennonia.ipl.scores.main.Editor.FrameEditorActivityNew;
import com.fennonia.ipl.scores.main.Editor.StickerActivity;
import com.fennonia.ipl.scores.main.Utils.DrawableData;
import com.fennonia.ipl.scores.main.creation.MyCreationActivty;
import com.fennonia.ipl.scores.main.creation.SingleItemView;
import com.fennonia.ipl.scores.main.photoView.PhotoView;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;

import javax.imageio.ImageIO;

/** The photo editor's jobs, each started from the home screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * setup runs create, start, resume and the first visible pass, so the menu's listeners and
     * AdsManager.init have already run when it returns.
     */
    static Main_menu home() {
        return Robolectric.buildActivity(Main_menu.class).setup().get();
    }

    static FrameEditorActivityNew editor() {
        // Clicks btnEditor on a fresh home screen and builds the editor from the Intent that the
        // click started. This also checks that the button targets this class.
        return open(home(), R.id.btnEditor, FrameEditorActivityNew.class);
    }

    /** The item view of row i of a list just made visible, after a layout pass. */
    static View row(RecyclerView list, int i) {
        // Runs queued main-looper work first, such as a visibility change, so the list is current
        // before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView makes no holders until it is measured and laid out. The exact 2000 by 2000
        // pixel size gives rows near the start room to be bound. A row outside that area would
        // have no holder, and the itemView read would throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first view of type cls under root whose text (if a TextView) is text, or null. */
    static <T extends View> T find(View root, Class<T> cls, String text) {
        // With a null text, any view of the type matches. Otherwise the cast assumes cls is a
        // TextView type, such as Button for "Crop".
        if (cls.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return cls.cast(root);
        }
        // Searches depth first with children in index order, and a parent is tested before its
        // children, so the first match in that order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void frameListPutsTappedFrameOnPictureAndCloses() {
        FrameEditorActivityNew editor = editor();
        View frames = editor.findViewById(R.id.layout_recycle);
        ImageView frameImage = editor.findViewById(R.id.frame_image);
        assertEquals(View.GONE, frames.getVisibility());

        editor.findViewById(R.id.btn_frame).performClick();
        assertEquals(View.VISIBLE, frames.getVisibility());
        RecyclerView list = editor.findViewById(R.id.horizontal_recycler_view);
        // There is one row per entry of DrawableData.drawableArrayframe, and the tap on row 4
        // checks the same index on both sides.
        assertEquals(DrawableData.drawableArrayframe.length, list.getAdapter().getItemCount());
        row(list, 4).performClick();

        // getCreatedFromResId reports the resource a drawable was loaded from. This shows that
        // AdapterFrame's click listener put entry 4 into the frame view.
        assertEquals((int) DrawableData.drawableArrayframe[4],
                shadowOf(frameImage.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, frames.getVisibility());
    }

    @Test
    public void addTextReturnsTextFontColourAndBecomesTextSticker() {
        FrameEditorActivityNew editor = editor();
        editor.findViewById(R.id.btnText).performClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(AddTextActivity.class.getName(), request.getComponent().getClassName());
        AddTextActivity addText = Robolectric.buildActivity(AddTextActivity.class, request).setup().get();

        addText.findViewById(R.id.btnDone).performClick();
        // Done with an empty box is refused with this toast, and the activity stays open.
        assertEquals("TextBox is empty!", ShadowToast.getTextOfLatestToast());
        assertFalse(addText.isFinishing());

        EditText text = addText.findViewById(R.id.edText);
        text.setText("Go Chennai");
        // tt5 picks the font that the result later reports as "font5.ttf" in the "style" extra.
        addText.findViewById(R.id.tt5).performClick();
        addText.findViewById(R.id.btnColor).performClick();
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(colours.isShowing());
        // The dialog's first EditText takes a hex ARGB code, and the positive button applies it to
        // the text box.
        find(colours.getWindow().getDecorView(), EditText.class, null).setText("#FF1E88E5");
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click queued on the main thread before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(colours.isShowing());
        assertEquals(0xFF1E88E5, text.getCurrentTextColor());
        // a colour touched and then cancelled is not the one returned
        addText.findViewById(R.id.btnColor).performClick();
        colours = (AlertDialog) ShadowDialog.getLatestDialog();
        find(colours.getWindow().getDecorView(), EditText.class, null).setText("#FFFF0000");
        colours.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        addText.findViewById(R.id.btnDone).performClick();
        assertTrue(addText.isFinishing());
        // The screen only closes once the text is non-empty, and it returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(addText).getResultCode());
        Intent data = shadowOf(addText).getResultIntent();
        assertEquals("Go Chennai", data.getStringExtra("msg"));
        assertEquals("font5.ttf", data.getStringExtra("style"));
        // The colour comes back as a lower-case string, and it is the blue that was applied, not
        // the red typed before cancelling.
        assertEquals("#ff1e88e5", data.getStringExtra("color"));

        // Replays the result to the editor under the same request, so its onActivityResult sees
        // the original request code.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, data);
        TextSticker sticker = (TextSticker) ((StickerView) editor.findViewById(R.id.sticker_view)).getCurrentSticker();
        assertEquals("Go Chennai", sticker.getText());
        assertEquals(0xFF1E88E5, sticker.getTextColor());
        // The sticker's Typeface is the one the edit box had, so it draws with the font chosen in
        // AddTextActivity.
        assertEquals(text.getTypeface(), sticker.getTypeface());
    }

    @Test
    public void emojiStripAddsStickersAndStickerPickerOpensWithGrid() {
        FrameEditorActivityNew editor = editor();
        RecyclerView strip = editor.findViewById(R.id.recyclerSticker);
        StickerView canvas = editor.findViewById(R.id.sticker_view);
        // The emoji strip starts hidden. btnemoji toggles it, as the second click near the end
        // shows.
        assertFalse(strip.isShown());

        editor.findViewById(R.id.btnemoji).performClick();
        assertTrue(strip.isShown());
        // One row is reused for both taps. Each tap adds a new DrawableSticker that becomes
        // current, hence assertNotSame.
        View row = row(strip, 3);
        row.findViewById(R.id.imgSticker).performClick();
        Sticker first = canvas.getCurrentSticker();
        assertTrue(first instanceof DrawableSticker);
        row.findViewById(R.id.imgSticker).performClick();
        assertNotSame(first, canvas.getCurrentSticker());
        // the delete icon sits on the selected sticker's top left corner
        float[] corners = canvas.getCurrentSticker().getMappedCorners();
        // A down and an up 10 ms later at that corner make a tap on the icon, which leaves no
        // current sticker.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, corners[0], corners[1], 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, corners[0], corners[1], 0));
        assertNull(canvas.getCurrentSticker());
        editor.findViewById(R.id.btnemoji).performClick();
        assertFalse(strip.isShown());

        // StickerActivity is built directly rather than through an editor button, so only the size
        // of its grid is checked.
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class,
                new Intent(editor, StickerActivity.class)).setup().get();
        GridView grid = picker.findViewById(R.id.grid_emoji);
        // AdapterEmoji counts its list, so this shows there is one grid cell per
        // DrawableData.drawableArrayEmoji entry.
        assertEquals(DrawableData.drawableArrayEmoji.length, grid.getAdapter().getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView.setImageURI decodes through ImageDecoder
    public void saveWritesJpegThatMyCreationsListsAndShows() throws Exception {
        // the host's storage as on a device: mounted, Pictures under the storage root
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Main_menu home = home();
        open(home, R.id.btnCreation, MyCreationActivty.class);
        // Before anything is saved, My Creations reports that it is empty through this toast.
        assertEquals("No Image Found", ShadowToast.getTextOfLatestToast());

        FrameEditorActivityNew editor = open(home, R.id.btnEditor, FrameEditorActivityNew.class);
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals("Image saved Successfully", ShadowToast.getTextOfLatestToast());
        // The editor saves into Pictures/iplEditor, and a single save leaves exactly one file
        // there.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "iplEditor");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the content is really JPEG and not
            // only named .jpg.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        // Saving also starts My Creations by itself.
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(MyCreationActivty.class.getName(), started.getComponent().getClassName());
        MyCreationActivty creations = Robolectric.buildActivity(MyCreationActivty.class, started).setup().get();
        GridView grid = creations.findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        // The row view comes from getView only because performItemClick needs a view; position 0
        // is the saved file.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);

        Intent single = shadowOf(creations).getNextStartedActivity();
        assertEquals(SingleItemView.class.getName(), single.getComponent().getClassName());
        // The "id" extra is the file Uri of the saved JPEG, which SingleItemView then decodes.
        assertEquals(Uri.fromFile(saved[0]), single.getParcelableExtra("id"));
        SingleItemView view = Robolectric.buildActivity(SingleItemView.class, single).setup().get();
        // A non-null drawable means the JPEG was decoded from that Uri.
        assertNotNull(((ImageView) view.findViewById(R.id.single_image)).getDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView.setImageURI decodes through ImageDecoder
    public void galleryCropsPickedPhotoIntoPhotoViewAndCancelOpensHome() throws Exception {
        FrameEditorActivityNew editor = editor();
        PhotoView photo = editor.findViewById(R.id.load_gallery_image);
        // No photo is loaded until the crop result comes back.
        assertNull(photo.getDrawable());

        editor.findViewById(R.id.btnGallery).performClick();
        // btnGallery opens the cropper, which in turn starts an ACTION_GET_CONTENT picker. Both
        // requests are captured so results can be fed back in turn.
        Intent cropRequest = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropRequest.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Writes a 60 by 40 RGB PNG into the app cache, and the picker result points to it by file
        // Uri.
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", png);
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Pressing the cropper's "Crop" button ends it with RESULT_OK and puts the crop in its
        // result Intent.
        find(cropper.getWindow().getDecorView(), android.widget.Button.class, "Crop").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

        // The editor receives the cropper's own result Intent under the original request.
        shadowOf(editor).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertNotNull(photo.getDrawable());
        // a one-finger drag on the canvas pans the picture
        float[] before = new float[9], after = new float[9];
        photo.getImageMatrix().getValues(before);
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 70, 0));
        photo.getImageMatrix().getValues(after);
        // A down at (50, 50) and a move to (80, 70) make a drag of 30 across and 20 down.
        // PhotoView sets its last point on the down, so the matrix translation grows by exactly 30
        // and 20, which shows the events sent to the sticker view reached the photo.
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] + 20, after[Matrix.MTRANS_Y], 0.01);

        editor.findViewById(R.id.btnGallery).performClick();
        cropRequest = shadowOf(editor).getNextStartedActivityForResult().intent;
        cropper = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cropper).getResultCode());
        shadowOf(editor).receiveResult(cropRequest, Activity.RESULT_CANCELED, shadowOf(cropper).getResultIntent());
        // A cancelled crop makes the editor start Main_menu.
        assertEquals(Main_menu.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesFrameListThenAsksYesNoAndHelpShowsDialog() {
        FrameEditorActivityNew editor = editor();
        View frames = editor.findViewById(R.id.layout_recycle);
        editor.findViewById(R.id.btn_frame).performClick();
        // While the frame list is open, the first back press only hides it, and no dialog appears
        // yet.
        editor.onBackPressed();
        assertEquals(View.GONE, frames.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // With nothing open, back asks before leaving, and No keeps the editor running.
        editor.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btnNo).performClick();
        assertFalse(ask.isShowing());
        assertFalse(editor.isFinishing());

        // The Help control is found by its visible text anywhere in the window.
        find(editor.getWindow().getDecorView(), TextView.class, "Help").performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        // The help dialog is a new one, not the exit dialog shown again.
        assertNotSame(ask, help);
        assertTrue(help.isShowing());
        help.findViewById(R.id.btnok).performClick();
        assertFalse(help.isShowing());

        editor.onBackPressed();
        // Yes in a fresh exit dialog finishes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(editor.isFinishing());
    }
}
