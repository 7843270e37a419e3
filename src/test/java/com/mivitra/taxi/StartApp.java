/*
 * Runs the app's entry screen in a JVM test and dumps it two ways: as text, by walking the view
 * tree, and as pixels, by drawing the window's root view. The activity is found through the
 * package manager rather than named in the code, so the test follows the manifest.
 */
package com.mivitra.taxi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host of the start command: launches the manifest's launcher activity under Robolectric
 * (against the server setting, by default the stand-in in stubs/), prints what the screen shows
 * and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Matches MAIN plus LAUNCHER within this package, the same filter a home screen uses to
        // find an app's entry activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.mivitra.taxi");
        // Takes the first match. get() throws when the manifest declares no launcher activity.
        Intent intent = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).stream().findFirst()
                .map(info -> new Intent().setClassName(info.activityInfo.packageName, info.activityInfo.name)).get();
        // setup() runs create, start, resume and visible, so the views are attached and laid out
        // before they are read or drawn.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The cast fails here if the launcher activity is not an AppCompatActivity.
        System.out.println("Screen: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        print(root);
        // The root's size comes from the 360x640 dp qualifier in Config. Native graphics mode
        // makes draw() paint real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text field prints its hint in brackets, so inputs still show up. Buttons
            // are TextViews too, so their labels print.
            System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
