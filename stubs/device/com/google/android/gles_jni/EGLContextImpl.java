// Stand-in for Android's JNI EGL context, whose native class init fails under Robolectric: a
// context with no GL behind it (the device stand-in hands libGDX its GL).
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	/**
	 * Null here; Android's context returns its GL object.
	 */
	@Override
	public GL getGL() {
		return null;
	}
}
