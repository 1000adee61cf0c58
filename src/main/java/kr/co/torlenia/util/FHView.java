package kr.co.torlenia.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/**
 * GL 뷰 위에서 자바 화면을 담는 레이아웃. set(4, state)로 LoadView를 띄운다.
 */
public class FHView extends RelativeLayout {

	Activity mActivity;
	Handler mHandler;
	LoadView mLoadView;

	public FHView(Activity activity, Handler handler) {
		super(activity);
		mActivity = activity;
		mHandler = handler;
	}

	/**
	 * kind 4 replaces the current screen with a LoadView in the given state; the other kinds have
	 * no screen here and are left alone.
	 */
	public void set(int kind, int state) {
		switch (kind) {
		case 4:
			removeView();
			mLoadView = new LoadView(mActivity, mHandler, state);
			addView(mLoadView);
			break;
		}
	}

	public void removeView() {
		if (mLoadView != null) {
			mLoadView.remove();
			removeView(mLoadView);
			mLoadView = null;
		}
	}

	public void removeRelativeLayout(RelativeLayout layout) {
		removeView(layout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (mLoadView != null) {
			return mLoadView.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
