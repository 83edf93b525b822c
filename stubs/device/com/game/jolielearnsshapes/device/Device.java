// Stand-in for the Android device under the game: Robolectric has no GPU, EGL, touch screen or GL
// thread, so this plays the GL thread on Robolectric's main thread with a GL that draws nothing,
// one frame each 1/60 s of game time, and turns taps and the back key into events of the window on top.
package com.game.jolielearnsshapes.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.dorrotec.JolieLearnsShapes.R;
import com.game.jolielearnsshapes.MainActivity;

public class Device {
	public static final int WIDTH = 800, HEIGHT = 480;
	private static final long FRAME_NANOS = 1000000000L / 60;
	private static int names;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final View view;
	private final AndroidGraphics graphics;
	private final GL10 gl;

	/** Starts MainActivity, then creates and sizes the surface, which runs the game's create(). */
	public Device() {
		// Every sound plays for half a second. Robolectric's media player doubles its pending
		// events on each loop, so the two tracks the game loops last an hour instead.
		DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
				source.equals(asset("sound/sound_bg.ogg")) || source.equals(asset("sound/shape_scene2.ogg"))
						? 3600000 : 500, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) Gdx.graphics;
		view = graphics.getView();
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class, GL11.class },
				(proxy, method, args) -> answer(method, args));
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
		idle();
	}

	private static DataSource asset(String path) {
		try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(path)) {
			return DataSource.toDataSource(String.valueOf(fd.getStartOffset()));
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The exit dialog if it is showing, else null. */
	public Dialog exitDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public boolean bannerShown() {
		ViewGroup ads = (ViewGroup) activity.findViewById(R.id.adsContainer);
		return ads.getChildAt(0).getVisibility() == View.VISIBLE;
	}

	public Screen screen() {
		return ((Game) activity.getApplicationListener()).getScreen();
	}

	/** One frame of 1/60 s: the game renders, then the main thread's posted work runs. */
	public void frame() {
		set("lastFrameTime", System.nanoTime() - FRAME_NANOS);
		graphics.onDrawFrame(gl);
		idle();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++)
			frame();
	}

	/** The window on top, which takes touches and keys: the exit dialog while it shows, else the game view. */
	private View top() {
		Dialog dialog = exitDialog();
		return dialog == null ? view : dialog.getWindow().getDecorView();
	}

	/** A finger down and up at x, y of the game's 800x480 screen (origin bottom left), on the window on top. */
	public void tap(float x, float y) {
		View target = top();
		// Robolectric lays every window out at the screen's top left; a device places a dialog by its gravity.
		Rect frame = new Rect(0, 0, WIDTH, HEIGHT);
		if (target != view)
			Gravity.apply(exitDialog().getWindow().getAttributes().gravity, target.getWidth(), target.getHeight(),
					new Rect(frame), frame);
		// This device keeps a dialog open on a touch outside it (its config_closeDialogWhenTouchOutside is
		// off), so such a touch reaches no window.
		if (frame.contains((int) x, (int) (HEIGHT - y))) {
			long now = SystemClock.uptimeMillis();
			target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - frame.left, HEIGHT - y - frame.top, 0));
			target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x - frame.left, HEIGHT - y - frame.top, 0));
		}
		frame();
	}

	/** The back key, held for one frame, on the window on top. */
	public void back() {
		View target = top();
		target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	public void pause() {
		whileDrawing(() -> controller.pause());
	}

	public void resume() {
		controller.resume();
		frame();
	}

	/** Closes the app as Android does once it has finished. */
	public void close() {
		if (!activity.isFinishing())
			activity.finish();
		whileDrawing(() -> controller.pause().stop().destroy());
	}

	private void idle() {
		// Integer division makes this 16 ms, so 60 frames move posted work on by 960 ms while the
		// game counts 1 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_NANOS / 1000000));
	}

	/**
	 * libGDX's pause and destroy wait for the GL thread's next frame, so another thread draws the
	 * frames they wait for while the action runs.
	 */
	private void whileDrawing(Runnable action) {
		AtomicBoolean done = new AtomicBoolean();
		Thread thread = new Thread(() -> {
			while (!done.get()) {
				if (get("pause") || get("destroy"))
					graphics.onDrawFrame(gl);
				Thread.yield();
			}
		});
		thread.start();
		try {
			action.run();
		} finally {
			done.set(true);
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		idle();
	}

	private boolean get(String name) {
		try {
			return field(name).getBoolean(graphics);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void set(String name, long value) {
		try {
			field(name).setLong(graphics, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field field(String name) throws NoSuchFieldException {
		Field field = AndroidGraphics.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	/** The GL: glGen* hands out new names, glGetString a version; everything else does nothing. */
	private static Object answer(Method method, Object[] args) {
		String name = method.getName();
		if (name.startsWith("glGen")) {
			int count = (Integer) args[0];
			for (int i = 0; i < count; i++) {
				if (args[1] instanceof IntBuffer)
					((IntBuffer) args[1]).put(((IntBuffer) args[1]).position() + i, ++names);
				else
					((int[]) args[1])[(Integer) args[2] + i] = ++names;
			}
		}
		if (name.equals("glGetString"))
			return "OpenGL ES-CM 1.1 (device stand-in)";
		if (name.equals("toString"))
			return "GL (device stand-in)";
		// Other calls return 0, false or null and fill no buffer, unlike a real GL, so queries
		// such as glGetIntegerv read whatever the buffer held.
		Class<?> type = method.getReturnType();
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == float.class)
			return 0f;
		if (type == long.class)
			return 0L;
		return null;
	}
}
