/*
 * Opens the exit dialog with the back key on several screens. It checks that LoadingScreen.onPause
 * is set while the dialog is open and what each answer does.
 */
package com.game.jolielearnsshapes.screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.dorrotec.JolieLearnsShapes.R;

/** Back asks whether to quit; no goes on, yes closes the app. */
public class ExitDialogTest extends GameRun {
	@Test
	public void backOnMenuAsksAndNoGoesOn() {
		menu();
		device.back();
		assertNotNull(device.exitDialog());
		assertTrue(LoadingScreen.onPause);
		answer(R.id.im_no);
		// answer clicks the button and runs one frame, after which the dialog is gone and the
		// pause flag cleared.
		assertNull(device.exitDialog());
		assertFalse(LoadingScreen.onPause);
		assertTrue(device.screen() instanceof MenuScreen);
	}

	@Test
	public void yesClosesTheApp() {
		level1();
		device.back();
		answer(R.id.im_yes);
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void holdingBackOnPolicyDialogAsks() {
		device.back();
		assertNotNull(device.exitDialog());
		assertTrue(device.screen() instanceof PolicyDialogScreen);
	}

	@Test
	public void backOnLevel2Asks() {
		level2();
		device.back();
		assertNotNull(device.exitDialog());
	}
}
