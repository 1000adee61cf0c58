package kr.co.torlenia.shippuden_en;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.torlenia.stubs.ShadowGLView;

/**
 * The start command's host, standing in for a phone: it launches the game on a landscape screen,
 * draws the window every 50 ms for -Dseconds (default 4), taps the screen's centre at the seconds
 * in -Dtaps (comma-separated), writes the last frame to target/screen.png and prints the engine
 * stand-in's calls and the purchase handler's messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class Play {

	@Test
	public void play() throws Exception {
		double seconds = Double.parseDouble(System.getProperty("seconds", "4"));
		List<Long> taps = new ArrayList<Long>();
		for (String t : System.getProperty("taps", "").split(",")) {
			if (!t.trim().isEmpty()) {
				taps.add(Math.round(Double.parseDouble(t.trim()) * 20));
			}
		}

		Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		View window = activity.getWindow().getDecorView();
		Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		for (long f = 1; f <= Math.round(seconds * 20); f++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			if (taps.contains(f)) {
				long now = SystemClock.uptimeMillis();
				float x = window.getWidth() / 2f, y = window.getHeight() / 2f;
				activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
			}
			window.draw(new Canvas(frame));
		}
		ShadowLooper.idleMainLooper();
		window.draw(new Canvas(frame));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		System.out.println("Engine calls:");
		for (Object[] call : ShadowGLView.calls.toArray(new Object[0][])) {
			System.out.println("  " + show(call));
		}
		System.out.println("Purchase handler messages:");
		for (Object[] msg : PurchaseHandler.messages) {
			System.out.println("  " + show(msg));
		}
		System.out.println("Screen: target/screen.png, " + frame.getWidth() + "x" + frame.getHeight()
				+ (activity.isFinishing() ? ", game ended" : ""));
	}

	static String show(Object[] call) {
		StringBuilder s = new StringBuilder();
		for (Object o : call) {
			s.append(o instanceof int[] ? "int[" + ((int[]) o).length + "]" : String.valueOf(o)).append(' ');
		}
		return s.toString().trim();
	}
}
