/*
 * Tests the pattern-lock screens under Robolectric by sending simulated finger strokes and reading
 * back the drawn grid. draw sends down, move and up events through the top layout, and pixel
 * renders the grid into a bitmap and samples the centre of one cell. The tests walk through
 * choosing a pattern (too short, surviving a recreate, wrong confirm, right confirm), help, retry
 * and cancel, and the forced confirm when a pattern is already saved. Cells are numbered row * 3 +
 * column throughout, and cell height is taken to equal cell width.
 */
package com.obneto.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obneto.clipninja.library.StringIds;
import com.obneto.clipninja.library.ViewIds;
import com.obneto.lockscreen.widget.Cell;
import com.obneto.lockscreen.widget.LockPatternUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics makes Canvas drawing write real pixels, which pixel() depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockPatternTest {

	// The finger lands above the grid (the top layout passes it on), then drags through the cells
	// (row * 3 + column) in one batched move.
	private static void draw(Activity activity, int... cells) {
		View top = activity.findViewById(ViewIds.topLayout);
		View grid = activity.findViewById(ViewIds.lockPattern);
		// size is one cell's side as a float, so a width such as 301 does not lose its remainder.
		// The down point is the first column's centre at y = 1.
		float size = grid.getWidth() / 3f, x = grid.getLeft() + size / 2, y = 1;
		top.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		MotionEvent move = MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, x, y, 0);
		for (int cell : cells) {
			// For example, cell 5 gives column 2 and row 1, so the point is (left + 2.5 * size,
			// top + 1.5 * size).
			x = grid.getLeft() + (cell % 3 + .5f) * size;
			y = grid.getTop() + (cell / 3 + .5f) * size;
			// Each addBatch makes the new point current and moves the previous one into history,
			// so the single move event carries every cell in order.
			move.addBatch(1, x, y, 1, 1, 0);
		}
		top.dispatchTouchEvent(move);
		// x and y still hold the last cell, so the finger lifts there. With no cells given, it
		// lifts at the start point.
		top.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static int pixel(Activity activity, int cell) {
		View grid = activity.findViewById(ViewIds.lockPattern);
		// ARGB_8888 keeps full colour, so a cell can be compared exactly with Color.RED. An
		// undrawn centre reads 0.
		Bitmap bitmap = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
		grid.draw(new Canvas(bitmap));
		// Integer division: a width of 301 gives size 100, so cell 4 is sampled at (150, 150).
		int size = grid.getWidth() / 3;
		return bitmap.getPixel(cell % 3 * size + size / 2, cell / 3 * size + size / 2);
	}

	@Test
	public void choosesAndConfirmsPattern() {
		// setup() takes the activity through resume and makes it visible, so the grid is laid out
		// before draw reads its size.
		ActivityController<ChooseLockPattern> controller = Robolectric.buildActivity(ChooseLockPattern.class).setup();
		ChooseLockPattern activity = controller.get();
		draw(activity, 0, 1, 2);
		assertEquals(UiStage.ChoiceTooShort, activity.uiStage);
		assertEquals(Color.RED, pixel(activity, 1));
		// After two seconds on the main looper the red marking is gone and the centre pixel reads
		// 0 again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(0, pixel(activity, 1));
		// The second visit to cell 1 is not added again, so the result is "01425".
		draw(activity, 0, 1, 4, 1, 2, 5); // 1 is crossed twice
		List<Cell> chosen = LockPatternUtils.stringToPattern("01425");
		assertEquals(chosen, activity.chosenPattern);
		assertTrue(activity.rightFooterButton.isEnabled());
		// Recreating the activity must keep both the stage and the chosen pattern.
		activity = controller.recreate().get();
		assertEquals(UiStage.FirstChoiceValid, activity.uiStage);
		assertEquals(chosen, activity.chosenPattern);
		activity.rightFooterButton.performClick();
		// 0125 differs from the chosen 01425, so confirmation fails without finishing.
		draw(activity, 0, 1, 2, 5);
		assertEquals(UiStage.ConfirmWrong, activity.uiStage);
		draw(activity, 0, 1, 4, 2, 5);
		activity.rightFooterButton.performClick();
		LockPatternUtils utils = new LockPatternUtils(activity);
		// Confirming saves the pattern, turns the lock on and closes the wizard.
		assertTrue(utils.checkPattern(chosen) && utils.isLockPatternEnabled() && activity.isFinishing());
		SharedPreferences timer = activity.getSharedPreferences("lock", 0);
		assertTrue(timer.contains("startTime"));
		// isLocked is stored as a long, and 1 is taken to mean locked.
		assertEquals(1, timer.getLong("isLocked", 0));
	}

	@Test
	public void helpRetryAndCancel() {
		ChooseLockPattern activity = Robolectric.buildActivity(ChooseLockPattern.class).setup().get();
		// MENU opens help, and BACK returns to the introduction instead of closing the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(UiStage.HelpScreen, activity.uiStage);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(UiStage.Introduction, activity.uiStage);
		draw(activity, 3, 4, 5, 8);
		// With a pattern drawn, the left button acts as retry and clears the choice. Pressed again
		// from the introduction, it cancels the activity.
		activity.leftFooterButton.performClick();
		assertEquals(UiStage.Introduction, activity.uiStage);
		assertNull(activity.chosenPattern);
		activity.leftFooterButton.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void savedPatternMustBeConfirmed() {
		// A pattern is saved before the wizard starts, so the wizard must first ask for it.
		new LockPatternUtils(RuntimeEnvironment.getApplication()).saveLockPattern(LockPatternUtils.stringToPattern("0124"));
		ChooseLockPattern wizard = Robolectric.buildActivity(ChooseLockPattern.class).setup().get();
		// Only the class of the started intent is checked; the confirm screen is then built on its
		// own.
		assertEquals(ConfirmLockPattern.class.getName(),
				shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
		ConfirmLockPattern activity = Robolectric.buildActivity(ConfirmLockPattern.class).setup().get();
		// A wrong pattern keeps the screen open, shows the error header and marks cell 5 red.
		draw(activity, 0, 1, 2, 5);
		assertFalse(activity.isFinishing());
		assertEquals(activity.getString(StringIds.patternWrong),
				((TextView) activity.findViewById(ViewIds.headerText)).getText().toString());
		assertEquals(Color.RED, pixel(activity, 5));
		draw(activity, 0, 1, 2, 4);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void patternStringRoundTrip() {
		List<Cell> pattern = Arrays.asList(Cell.of(2, 2), Cell.of(0, 1), Cell.of(1, 0));
		// Cell.of takes row then column, and each cell becomes one digit: (2,2) gives 8, (0,1)
		// gives 1, (1,0) gives 3.
		assertEquals("813", LockPatternUtils.patternToString(pattern));
		assertEquals(pattern, LockPatternUtils.stringToPattern("813"));
	}
}
