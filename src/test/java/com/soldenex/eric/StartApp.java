/*
 * Runs as a JUnit test but acts as the app's launcher. Robolectric takes the activity through
 * create, start and resume. The labels come from the grid's adapter, not from its visible
 * children, and the decor view is drawn with native graphics so the image holds real pixels.
 */
package com.soldenex.eric;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (mvn -q test -Dtest=StartApp): launches MainActivity as Android would, TheApp
 * first, prints the labels the grid shows and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each getView call with a null convertView inflates a new cell, so every label
            // prints, even those not on screen.
            System.out.println(((TextView) grid.getAdapter().getView(i, null, grid)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // Sizes come from the laid-out decor view; createBitmap throws if either of them is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
