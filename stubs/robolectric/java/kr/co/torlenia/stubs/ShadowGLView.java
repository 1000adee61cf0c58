package kr.co.torlenia.stubs;

import kr.co.torlenia.util.GLView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the native game engine behind GLView, which is not rebuilt: a Robolectric shadow
 * that skips the library load and keeps each native call, its name and arguments, in order.
 */
@Implements(GLView.class)
public class ShadowGLView extends ShadowGLSurfaceView {

	/** Each call as { name, arguments... }. */
	public static final List<Object[]> calls = Collections.synchronizedList(new ArrayList<Object[]>());

	static void keep(Object... call) {
		calls.add(call);
	}

	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected void nativeCheck_JAVA() {
		keep("nativeCheck_JAVA");
	}

	@Implementation
	protected static void nativeGoogleSwitch(int sw) {
		keep("nativeGoogleSwitch", sw);
	}

	@Implementation
	protected static void nativesendimageByte(int[] pixels, int num) {
		keep("nativesendimageByte", pixels, num);
	}

	@Implementation
	protected static void nativeServerCheck() {
		keep("nativeServerCheck");
	}

	@Implementation
	protected static void nativeInit() {
		keep("nativeInit");
	}

	@Implementation
	protected static void nativeResize(int width, int height) {
		keep("nativeResize", width, height);
	}

	@Implementation
	protected static void nativeRender() {
		keep("nativeRender");
	}

	@Implementation
	protected static void nativeDone() {
		keep("nativeDone");
	}

	@Implementation
	protected static void nativeEditText(String text, int len) {
		keep("nativeEditText", text, len);
	}
}
