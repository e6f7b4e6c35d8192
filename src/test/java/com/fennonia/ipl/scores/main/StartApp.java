/*
 * Runs one Robolectric test that starts the feed server on a free port and sets the proxy
 * properties the way the ScoreFeed rule does. It then builds whichever activity the manifest marks
 * as launcher and reads the resulting decor view twice: once for its visible text and once drawn
 * into a PNG.
 */
package com.fennonia.ipl.scores.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import scorefeed.ScoreFeedServer;

/**
 * The app's start in its host, Robolectric (README): serves the score feed from stubs/server,
 * points the JVM's HTTP proxy at it, starts the manifest's launcher activity, prints the text
 * of its screen and saves a screenshot to target/start-screen.png. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        ScoreFeedServer server = ScoreFeedServer.start(new File("stubs/server/matches.json"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("http.nonProxyHosts", "");

        // The launcher is looked up through the package manager from ACTION_MAIN and
        // CATEGORY_LAUNCHER, so changing the start activity in the manifest needs no change here;
        // the same intent is passed to the activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + launcher.activityInfo.name + " (feed on port " + server.getPort() + ")");

        View screen = activity.getWindow().getDecorView();
        printText(screen);
        // The bitmap takes the decor view's laid-out size, which the w360dp-h640dp qualifier sets;
        // NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/start-screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: target/start-screen.png");
        server.stop();
    }

    private static void printText(View view) {
        // Prints only TextViews that are shown, meaning they and every ancestor are visible, and
        // recurses into every ViewGroup, so buttons, being TextViews, are printed too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
