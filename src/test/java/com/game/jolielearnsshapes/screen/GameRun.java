package com.game.jolielearnsshapes.screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrotec.JolieLearnsShapes.R;
import com.game.jolielearnsshapes.Asserts;
import com.game.jolielearnsshapes.MyGdxGame;
import com.game.jolielearnsshapes.device.Device;

/** Starts the app on the device stand-in and walks it to each screen as a player would. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
	protected Device device;

	/** The game's statics outlive a test in Robolectric's sandbox, as they would a restart. */
	@Before
	public void start() {
		Asserts.isMusic = true;
		LoadingScreen.onPause = false;
		ScreenPlayLevel2.count = 0;
		device = new Device();
		device.frames(2);
	}

	protected MyGdxGame game() {
		return (MyGdxGame) device.activity.getApplicationListener();
	}

	protected MenuScreen menu() {
		device.tap(400, 40);
		device.frames(150);
		return (MenuScreen) device.screen();
	}

	protected ScreenPLayLevel1 level1() {
		menu();
		device.tap(555, 355);
		return (ScreenPLayLevel1) device.screen();
	}

	protected LoadingScreen loadingBar() {
		level1();
		device.tap(740, 400);
		return (LoadingScreen) device.screen();
	}

	protected ScreenPlayLevel2 level2() {
		loadingBar();
		device.frames(120);
		return (ScreenPlayLevel2) device.screen();
	}

	protected void tap(Actor actor) {
		device.tap(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
	}

	protected String openedLink() {
		Intent intent = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	protected Dialog exitDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	protected void answer(int id) {
		exitDialog().findViewById(id).performClick();
		device.frame();
	}

	protected boolean bannerShown() {
		ViewGroup ads = (ViewGroup) device.activity.findViewById(R.id.adsContainer);
		return ads.getChildAt(0).getVisibility() == View.VISIBLE;
	}

	protected long adLogs(String message) {
		return ShadowLog.getLogsForTag("Ads").stream().filter(item -> item.msg.equals(message)).count();
	}
}
