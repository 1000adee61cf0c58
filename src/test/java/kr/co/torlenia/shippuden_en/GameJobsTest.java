/*
 * Drives GameActivity by posting messages (what, arg1, arg2, obj) to MainActivity.mHandlerMain.
 * The main looper is idled after each post so the handling has run before the asserts. Results are
 * read from dialogs, started intents, the native calls kept by ShadowGLView and the messages kept
 * by PurchaseHandler. Both lists are static, so start() clears them before each test builds a
 * fresh activity.
 */
package kr.co.torlenia.shippuden_en;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kr.co.torlenia.stubs.ShadowGLView;
import kr.co.torlenia.util.ActivityEditText;
import kr.co.torlenia.util.LoadView;
import kr.co.torlenia.util.PhoneInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class GameJobsTest {

	ActivityController<GameActivity> game;
	Activity activity;

	@Before
	public void start() {
		ShadowGLView.calls.clear();
		PurchaseHandler.messages.clear();
		// setup() takes the activity through create, start and resume, so mMain's onCreate has run
		// before any test body.
		game = Robolectric.buildActivity(GameActivity.class).setup();
		activity = game.get();
	}

	/**
	 * sendMessage only queues the message. Idling the main looper runs it and anything it posts
	 * before send returns.
	 */
	void send(int what, int arg1, int arg2, Object obj) {
		MainActivity.mHandlerMain.sendMessage(MainActivity.mHandlerMain.obtainMessage(what, arg1, arg2, obj));
		ShadowLooper.idleMainLooper();
	}

	/** The latest dialog's message, after clicking the given button. */
	String answer(int button) {
		// The message is read before the click, and the looper is idled after it, so a finish
		// triggered by the button is visible to the caller.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		return message;
	}

	@Test
	public void quitDialogFromBackAnd100() {
		// Both down and up are dispatched. GameActivity answers the down as handled, so the quit
		// dialog, not the system, decides whether the game ends.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());
		assertEquals("Quit the game?", answer(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(activity.isFinishing());

		// Message 100 is expected to raise the same quit dialog; this time the positive button
		// finishes the activity.
		send(100, 0, 0, null);
		assertEquals("Quit the game?", answer(DialogInterface.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void quitAtOnce() {
		// Message 104 is expected to finish the activity without any dialog.
		send(104, 0, 0, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void editBoxHandsTextToEngine() {
		// arg1 8 is expected to become the box's "Max" extra, and the box is started for a result.
		send(20000, 8, 5, null);
		Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ActivityEditText.class.getName(), edit.getComponent().getClassName());
		assertEquals(8, edit.getIntExtra("Max", 0));

		// Done, the button and back each end the box with the typed text; only the system destroys it.
		List<Activity> destroyed = new ArrayList<Activity>();
		activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, Bundle state) {}
			public void onActivityStarted(Activity a) {}
			public void onActivityResumed(Activity a) {}
			public void onActivityPaused(Activity a) {}
			public void onActivityStopped(Activity a) {}
			public void onActivitySaveInstanceState(Activity a, Bundle state) {}
			public void onActivityDestroyed(Activity a) { destroyed.add(a); }
		});
		// Each pass builds a new box from the same intent and ends it a different way: 0 by the
		// IME Done action, 1 by the btnChange button, 2 by the back key. In every case the 11
		// typed letters come back cut to Max 8, "abcdefgh".
		for (int way = 0; way < 3; way++) {
			ActivityEditText box = Robolectric.buildActivity(ActivityEditText.class, edit).setup().get();
			EditText text = box.findViewById(R.id.editText);
			text.setText("abcdefghijk");
			if (way == 0) {
				text.onEditorAction(EditorInfo.IME_ACTION_DONE);
			} else if (way == 1) {
				box.findViewById(R.id.btnChange).performClick();
			} else {
				box.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
			assertTrue(box.isFinishing());
			assertTrue(destroyed.isEmpty());
			assertEquals(Activity.RESULT_OK, shadowOf(box).getResultCode());
			assertEquals("abcdefgh", shadowOf(box).getResultIntent().getStringExtra("EditValue"));
		}

		Intent typed = new Intent().putExtra("EditValue", "hello world").putExtra("EditLen", 11);
		// A cancelled result must reach no engine call, even though it carries text.
		shadowOf(activity).receiveResult(edit, Activity.RESULT_CANCELED, typed);
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowGLView.calls.isEmpty());

		// A text longer than the maximum is cut to it.
		shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, typed);
		ShadowLooper.idleMainLooper();
		// "hello world" (11 chars) is cut to Max 8, giving "hello wo". The length passed on is the
		// EditLen extra, 11, not the cut length.
		assertArrayEquals(new Object[] { "nativeEditText", "hello wo", 11 }, ShadowGLView.calls.get(0));
	}

	@Test
	public void tipScreensShowAndGo() {
		View window = activity.getWindow().getDecorView();
		Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		// Message 101 with arg1 4 and the state in arg2 is expected to put a LoadView first in
		// mViewFH, for both states 4 and 5.
		for (int state = 4; state <= 5; state++) {
			send(101, 4, state, null);
			assertTrue(MainActivity.mViewFH.getChildAt(0) instanceof LoadView);
			window.draw(new Canvas(frame));
			// The tip box's placeholder, above the tip text.
			assertEquals(0xff323246, frame.getPixel(128, 112));
		}
		// Message 102 is expected to empty mViewFH.
		send(102, 0, 0, null);
		assertEquals(0, MainActivity.mViewFH.getChildCount());

		View view = new View(activity);
		RelativeLayout layout = new RelativeLayout(activity);
		MainActivity.mViewFH.addView(view);
		MainActivity.mViewFH.addView(layout);
		// Message 103 removes the view given in obj; it is tried with both a plain View and a
		// RelativeLayout.
		send(103, 0, 0, view);
		send(103, 0, 0, layout);
		assertEquals(0, MainActivity.mViewFH.getChildCount());
	}

	@Test
	public void storeRequestsReachPurchaseHandler() {
		// Each store request is expected to reach PurchaseHandler renumbered: 300, 301 and 304
		// become 200, 201 and 204. 302 becomes 202, with arg1 0 mapped to leaderboard_rank0, arg1
		// 4 to leaderboard_rank1, and the Integer score turned into a String. 302 with arg1 2
		// sends nothing, which is why there are seven expected entries for eight sends. 303 with
		// arg1 5 becomes 203 with achievement05, and 131072 is passed on as what 0 with its args
		// and obj unchanged.
		send(300, 0, 0, null);
		send(301, 0, 0, null);
		send(304, 0, 0, null);
		send(302, 0, 0, 1234);
		send(302, 4, 0, 99);
		send(302, 2, 0, 5);
		send(303, 5, 0, null);
		send(131072, 7, 8, "x");
		Object[][] expected = {
				{ 200, 0, 0, null }, { 201, 0, 0, null }, { 204, 0, 0, null },
				{ 202, R.string.leaderboard_rank0, 0, "1234" }, { 202, R.string.leaderboard_rank1, 0, "99" },
				{ 203, R.string.achievement05, 0, null }, { 0, 7, 8, "x" } };
		assertArrayEquals(expected, PurchaseHandler.messages.toArray());
	}

	@Test
	public void shareInvitation() {
		PhoneInfo.TEL_ID = 42;
		// Message 305 is expected to open a chooser wrapping a plain-text ACTION_SEND.
		send(305, 0, 0, null);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("post.php?tel=4"));
	}

	@Test
	public void inquiryMail() {
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setLine1Number("+82 10-1234-5678");
		PhoneInfo.TEL_ID = 42;
		// Message 131073 is expected to open an ACTION_SENDTO mail. Its body shows the line number
		// "+82 10-1234-5678" rewritten as "01012345678".
		send(131073, 0, 0, null);
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:help@gamestudio.example", mail.getDataString());
		assertEquals("[Game] 게임 문의", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.startsWith("PhoneNumber : 01012345678\nMarket : Google\nPhoneModel : "));
		assertTrue(body, body.endsWith("\nGameVer : 1.0\nGameTitle : Game\nInquiry : "));
	}

	@Test
	public void marketLinksAndRestart() {
		// Both 30005 and 50004 are expected to open obj, a String, as an ACTION_VIEW data URI.
		for (int what : new int[] { 30005, 50004 }) {
			send(what, 0, 0, "market://details?id=" + what);
			Intent view = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("market://details?id=" + what, view.getDataString());
		}

		// Message 30006 finishes the activity and starts its own launch intent again.
		send(30006, 0, 0, null);
		assertTrue(activity.isFinishing());
		assertEquals(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void testPeriodIsOver() {
		// Message 10000 is expected to show a notice whose positive button finishes the activity.
		send(10000, 0, 0, null);
		assertEquals("테스트 기간이 지났습니다.", answer(DialogInterface.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void crackCheck() {
		// An ordinary start shows no dialog at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		PackageInfo cracker = new PackageInfo();
		cracker.packageName = "cn.maocai.gamekiller";
		// The package is installed before a second GameActivity is built, so the check that runs
		// at creation sees it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cracker);
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals("Detecting hack program. You can't use this app.", answer(DialogInterface.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void engineCalls() {
		// Index 0 is nativeCheck_JAVA, from message 50006, which shows that setup recorded no
		// renderer calls. onSignSwitch(1) adds nativeGoogleSwitch 1. Of the pause, resume, stop
		// and destroy steps, only destroy adds a call, nativeDone.
		send(50006, 0, 0, null);
		game.get().mMain.onSignSwitch(1);
		game.pause().resume().pause().stop().destroy();
		assertArrayEquals(new Object[] { "nativeCheck_JAVA" }, ShadowGLView.calls.get(0));
		assertArrayEquals(new Object[] { "nativeGoogleSwitch", 1 }, ShadowGLView.calls.get(1));
		assertArrayEquals(new Object[] { "nativeDone" }, ShadowGLView.calls.get(2));
	}
}
