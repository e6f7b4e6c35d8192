/*
 * Picks a path for a new JPEG named by the current timestamp. The file goes in a subfolder of the
 * public Pictures directory when external storage is mounted, and in the app's internal files
 * directory otherwise. Only the folder is created, never the file itself.
 */
package com.fennonia.ipl.scores.main.Utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Creates the subfolder if it is missing and returns an empty string when mkdirs fails, which
     * getNewFile turns into a null result.
     */
    public static String getFolderName(String path) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return "";
            }
        }
        return file.getAbsolutePath();
    }

    private static boolean isSDAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static File getNewFile(Context context, String floder) {
        // The name is eight date digits, an underscore and six time digits, so two calls within
        // the same second produce the same path.
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        Date date = new Date();
        String fileName = timeStampFormat.format(date);
        String filePath;
        if (isSDAvailable()) {
            String folderName = getFolderName(floder);
            filePath = TextUtils.isEmpty(folderName) ? null : folderName + File.separator + fileName + ".jpg";
        } else {
            filePath = context.getFilesDir().getPath() + File.separator + fileName + ".jpg";
        }
        // Reached as null only on the external path, when the folder could not be made.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return new File(filePath);

    }
}
