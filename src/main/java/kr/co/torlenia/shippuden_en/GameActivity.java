/*
 * Forwards each lifecycle, key, touch and activity-result callback to mMain, a MainActivity built
 * in onCreate together with a new PurchaseHandler. mMain is called after super for create, pause,
 * resume and results, and before super for destroy. The back key reaches mMain first, and the
 * activity then reports it as handled.
 */
package kr.co.torlenia.shippuden_en;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * 게임의 시작 액티비티. MainActivity를 만들고 생명주기 호출을 넘긴다.
 */
public class GameActivity extends Activity {

	MainActivity mMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMain = new MainActivity(this, new PurchaseHandler());
		mMain.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMain.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMain.onResume();
	}

	@Override
	protected void onDestroy() {
		// mMain is shut down before super.onDestroy, while the activity is still fully alive.
		mMain.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// mMain sees every key first; its result is ignored, and only the key code decides what
		// this method returns.
		mMain.onKeyDown(keyCode, event);
		// 뒤로 키는 종료 팝업이 정한다.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches get no fallback to Activity: whatever mMain returns is the activity's answer.
		return mMain.onTouchEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mMain.onActivityResult(requestCode, resultCode, data);
	}
}
