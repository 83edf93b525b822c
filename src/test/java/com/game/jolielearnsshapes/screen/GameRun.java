/*
 * Base of the screen tests. Before each test it resets the game's statics, starts a Device and
 * runs two frames. Its helpers reach each screen by tapping where a player would, each one
 * building on the last: menu, level 1, loading bar, level 2. Other helpers tap an actor's centre,
 * read the link the app opened, answer the exit dialog and count ad log lines.
 */
package com.game.jolielearnsshapes.screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.scenes.scene2d.Actor;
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
		// 400, 40 is the policy dialog's OK, which opens the splash; the splash hands over to the
		// menu within 150 frames.
		device.tap(400, 40);
		device.frames(150);
		return (MenuScreen) device.screen();
	}

	protected ScreenPLayLevel1 level1() {
		menu();
		// 555, 355 is the menu's Play button.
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
		// The bar fills over 120 frames, then opens level 2.
		device.frames(120);
		return (ScreenPlayLevel2) device.screen();
	}

	protected void tap(Actor actor) {
		// The actor's x and y are its bottom-left corner, so adding half its size gives its centre
		// in the bottom-left coordinates tap expects.
		device.tap(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
	}

	protected String openedLink() {
		Intent intent = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	protected void answer(int id) {
		device.exitDialog().findViewById(id).performClick();
		// The frame lets the game react to the dialog closing before the test checks anything.
		device.frame();
	}

	protected long adLogs(String message) {
		// Counts only exact matches, such as "interstitial loaded" or "interstitial shown".
		return ShadowLog.getLogsForTag("Ads").stream().filter(item -> item.msg.equals(message)).count();
	}
}
