/*
 * Loads the native library "game" once, when the class is first used. A renderer passes surface
 * creation, resizes and each frame to static native calls. The shared static glHandler passes
 * message 20000 (text in obj, length in arg1) to nativeEditText. onDestroy ends the engine with
 * nativeDone.
 */
package kr.co.torlenia.util;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 네이티브 게임 엔진을 그리는 GL 뷰. 렌더러의 호출과 glHandler의 메시지를 엔진으로 넘긴다.
 */
public class GLView extends GLSurfaceView {

	static {
		System.loadLibrary("game");
	}

	// 엔진으로 넘길 메시지 (20000: 에디트 박스 결과)
	public static Handler glHandler;

	public GLView(Activity activity) {
		super(activity);

		// GLSurfaceView calls these renderer methods on its own render thread, not the UI thread,
		// so nativeInit, nativeResize and nativeRender run there.
		setRenderer(new Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				nativeInit();
			}

			public void onSurfaceChanged(GL10 gl, int width, int height) {
				nativeResize(width, height);
			}

			public void onDrawFrame(GL10 gl) {
				nativeRender();
			}
		});

		// Handler() binds to the looper of the thread that builds the view, so the view must be
		// built on a looper thread. Because glHandler is static, each new GLView replaces the
		// handler used by every sender.
		glHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 20000:
					nativeEditText((String) msg.obj, msg.arg1);
					break;
				}
			}
		};
	}

	public void onDestroy() {
		nativeDone();
	}

	public class GameThread extends Thread {
	}

	public native void nativeCheck_JAVA();
	public static native void nativeGoogleSwitch(int sw);
	public static native void nativesendimageByte(int[] pixels, int num);
	public static native void nativeServerCheck();

	static native void nativeInit();
	static native void nativeResize(int width, int height);
	static native void nativeRender();
	static native void nativeDone();
	static native void nativeEditText(String text, int len);
}
