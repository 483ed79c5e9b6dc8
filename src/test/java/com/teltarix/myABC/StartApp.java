/*
 * Renders the launcher screen into an ARGB bitmap and writes it as a PNG so the layout can be
 * looked at. NATIVE graphics mode makes draw produce real pixels. The folder comes from the
 * buildDir system property and falls back to target.
 */
package com.teltarix.myABC;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: MainAct on a landscape screen, its screen saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		View screen = Screens.startMain().getWindow().getDecorView();
		// createBitmap needs a width and height above zero, so this depends on setup having laid
		// out the decor view.
		Bitmap image = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(image));
		File file = new File(System.getProperty("buildDir", "target"), "main-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Main screen saved as " + file.getAbsolutePath());
	}
}
