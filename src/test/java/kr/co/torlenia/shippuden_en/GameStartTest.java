/*
 * Boots GameActivity, then idles the main looper and redraws the window 60 times. It checks a
 * pixel of the title screen, then taps the screen centre. It expects exactly nativeCheck_JAVA then
 * nativeServerCheck among the native calls, and an empty mViewFH after the tap.
 */
package kr.co.torlenia.shippuden_en;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kr.co.torlenia.stubs.ShadowGLView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class GameStartTest {

	@Test
	public void bootReachesTitleAndTapLeavesIt() {
		ShadowGLView.calls.clear();
		Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		View window = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, which setup() has already measured for
		// the 800x480dp landscape qualifier.
		Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 60; i++) {
			ShadowLooper.idleMainLooper();
			window.draw(new Canvas(frame));
		}
		// The title's placeholder background fills the screen's left edge.
		assertEquals(0xff14285a, frame.getPixel(5, 240));

		// (400, 240) is the centre of the 800x480 screen; a down and an up together make one tap.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 240, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 240, 0));
		window.draw(new Canvas(frame));
		ShadowLooper.idleMainLooper();

		List<Object> names = new ArrayList<Object>();
		for (Object[] call : ShadowGLView.calls) {
			names.add(call[0]);
		}
		// Only the names are compared, in order. No nativeInit or render call may appear, and
		// nothing may follow nativeServerCheck.
		assertEquals(List.of("nativeCheck_JAVA", "nativeServerCheck"), names);
		assertEquals(0, MainActivity.mViewFH.getChildCount());
	}
}
