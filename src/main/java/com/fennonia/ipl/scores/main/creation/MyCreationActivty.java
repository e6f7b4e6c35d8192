/*
 * Gallery screen that shows each entry of the Pictures/iplEditor folder on external storage as a
 * grid of thumbnails and opens a tapped one in SingleItemView. onCreate loads two banner ads,
 * attaches ImageAdapter to the grid, then fills the adapter's itemList with absolute paths and
 * sorts it. The click handler indexes that same sorted list, so a grid position and its path stay
 * in step. Each thumbnail is decoded from disk in two passes, first for its bounds and then at a
 * reduced sample size aimed at 220 pixels. The Facebook banner is created in onCreate and released
 * in onDestroy.
 */
package com.fennonia.ipl.scores.main.creation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.fennonia.ipl.scores.main.AdsManager;
import com.fennonia.ipl.scores.main.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivty  extends AppCompatActivity {

    GridView gridview;
    ImageAdapter myImageAdapter;
    String ExternalStorageDirectoryPath;
    String targetPath;
    File targetDirector;
File[] files;
    /**
     * Public static so the last tapped image's Uri can be read outside this activity; it is also
     * sent to SingleItemView as the "id" extra.
     */
    public static Uri myUri;
    private AdView fbbanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);


//        Fb add

        String add = this.getResources().getString(R.string.fbbanner);
        // The banner placement string comes from resources; the view is added to banner_container
        // before loadAd, and onDestroy must destroy it.
        fbbanner = new com.facebook.ads.AdView(this, add,  AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        fbbanner.loadAd();



//        AdMob Banner
        AdRequest adRequest = new AdRequest.Builder().build();

        // The AdMob banner is declared in the layout as adViewWork and is loaded here with a
        // default request.
        com.google.android.gms.ads.AdView mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adViewWork);
        mAdView.loadAd(adRequest);




        gridview = (GridView)findViewById(R.id.gridview);
        // The adapter is set while still empty; paths are added below, still inside onCreate.
        myImageAdapter = new ImageAdapter(this);
        gridview.setAdapter(myImageAdapter);

        ExternalStorageDirectoryPath
                = Environment.getExternalStorageDirectory()
                .getAbsolutePath();

        targetPath = ExternalStorageDirectoryPath + "/Pictures/iplEditor";

        targetDirector = new File(targetPath);

        // A missing folder shows the toast and leaves the grid empty; a folder that exists but
        // holds no files shows an empty grid with no toast.
        if (targetDirector.exists()) {
            files = targetDirector.listFiles();
            // listFiles() returns null when the directory cannot be read
            if (files != null) {
                for (File file : files) {
                    myImageAdapter.add(file.getAbsolutePath());
                }
                // Sorts the absolute path strings in reverse lexical order; all share one folder
                // prefix, so the file names decide the order, e.g. b.png comes before a.png.
                Collections.sort(myImageAdapter.itemList, Collections.reverseOrder());
            }
        } else {

            Toast.makeText(this, "No Image Found", Toast.LENGTH_SHORT).show();
        }

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Position indexes itemList directly; getItem is not used here because it returns
                // a hash code, not the path.
                String item = myImageAdapter.itemList.get(position);


                // Written into the static field before the intent is built, so both carry the same
                // Uri.
                myUri = Uri.fromFile(new File(item));// parse the image to URI
                Intent i = new Intent(MyCreationActivty.this, SingleItemView.class);
                i.putExtra("id", myUri); //passing the information to the SingleItemView Activity
                startActivity(i);

                // The counter is set to 1 just before asking AdsManager to show an interstitial on
                // each tap.
                AdsManager.ad_count =1;
                AdsManager.instance().showAdmobInterstitalAds();



            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back simply finishes this activity.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook banner before the activity itself is torn down.
        fbbanner.destroy();
        super.onDestroy();
    }
    /**
     * Grid adapter over a list of absolute file paths; itemList is package-private so the activity
     * fills, sorts and reads it directly.
     */
    public static class ImageAdapter extends BaseAdapter {
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
        }
        ArrayList<String> itemList = new ArrayList<String>();
        void add(String path){
            itemList.add(path);
        }

        public int getCount() {
            return itemList.size();
        }

        public Object getItem(int position) {
            // Returns the path's String hash code boxed as an Integer, not the path itself.
            return itemList.get(position).hashCode();
        }

        public long getItemId(int position) {
            // Every item reports id 0, so ids cannot tell rows apart.
            return 0;
        }


        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // A recycled view keeps its 220 by 220 pixel size, padding and crop from when it was
            // first made; only a new view is configured.
            if (convertView == null) {
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams(220, 220));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
            } else {
                imageView = (ImageView) convertView;
            }

            // The bitmap is decoded from disk on every bind, on the thread that calls getView; a
            // file that cannot be decoded gives null, and setImageBitmap(null) leaves the cell
            // blank.
            Bitmap bmp = decodeSampledBitmapFromUri(itemList.get(position), 220, 220); // resize the bitmap size too fit in Grid View

            imageView.setImageBitmap(bmp);
            return imageView;  // Returns the ImageView to be displayed
        }

        //For resizing
        public Bitmap decodeSampledBitmapFromUri(String path, int reqWidth, int reqHeight) {

            Bitmap bm = null;
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // returns no pixels, so the size is known cheaply.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // The same options object is reused, now with inSampleSize set and bounds-only turned
            // off, so this pass returns the reduced bitmap.
            bm = BitmapFactory.decodeFile(path, options);


            return bm;
        }

        /**
         * Scales by the smaller side so that side ends near the target, which suits CENTER_CROP. A
         * 1080x1920 image takes the else branch: round(1080/220) = round(4.91) = 5. A 4000x3000
         * image takes the width > height branch: round(3000/220) = round(13.64) = 14. An image no
         * larger than 220 on both sides keeps 1. A 1000x100 image gives round(100/220) =
         * round(0.45) = 0.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            if (height > reqHeight || width > reqWidth) {
                if (width > height) {
                    inSampleSize = Math.round((float)height / (float)reqHeight);
                } else {
                    inSampleSize = Math.round((float)width / (float)reqWidth);
                }

            }
            return inSampleSize;
        }
    }
}
