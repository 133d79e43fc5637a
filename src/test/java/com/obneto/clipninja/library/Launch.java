/*
 * Adds one example clip to the current list, refreshes the window and runs 2 s of posted work. It
 * then prints each visible non-empty text in the view tree and renders the decor view into a PNG.
 */
package com.obneto.clipninja.library;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: opens the clip window under Robolectric, prints the texts it shows and writes a
 * picture of it to target/fight_window.png. Run with mvn -B test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		FightWindow window = Robolectric.buildActivity(FightWindow.class).setup().get();
		// The clip is written straight to the database, so updateWindow is needed before it
		// appears.
		window.clipsDb.createClip("Пример: скопированный текст", null, FightWindow.currentList(window));
		window.updateWindow();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View root = window.getWindow().getDecorView();
		print(root);
		// The bitmap takes the decor view's size after layout; the class's native graphics mode is
		// what produces real pixels.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The target directory must already exist; try-with-resources closes the stream even if
		// compressing fails.
		try (FileOutputStream out = new FileOutputStream("target/fight_window.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("target/fight_window.png");
	}

	private static void print(View view) {
		// A view that is not visible is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
