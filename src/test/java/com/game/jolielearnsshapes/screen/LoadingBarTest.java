/*
 * Checks the loading bar's timing, its halt while the exit dialog is open, and which loads ask for
 * the interstitial.
 */
package com.game.jolielearnsshapes.screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.dorrotec.JolieLearnsShapes.R;

/** The loading bar between the levels. */
public class LoadingBarTest extends GameRun {
	@Test
	public void fillsOver120FramesAsksForInterstitialThenOpensLevel2() {
		LoadingScreen loading = loadingBar();
		device.frames(59);
		// The tap's own frame plus 59 make 60 of the 120 frames, so the bar is at half its
		// preferred width.
		assertEquals(loading.barFull.getPrefWidth() / 2, loading.barFull.getWidth(), 0);
		long shown = adLogs("interstitial shown");
		device.frames(59);
		assertSame(loading, device.screen());
		// At 119 frames the bar still shows and has asked for the interstitial; frame 120 opens
		// level 2.
		assertTrue(adLogs("interstitial shown") > shown);
		device.frame();
		assertTrue(device.screen() instanceof ScreenPlayLevel2);
	}

	@Test
	public void stopsWhileExitDialogIsOpen() {
		LoadingScreen loading = loadingBar();
		device.back();
		// 200 frames with the dialog open leave the bar where it is; after No, 120 frames finish
		// it.
		device.frames(200);
		assertSame(loading, device.screen());
		answer(R.id.im_no);
		device.frames(120);
		assertTrue(device.screen() instanceof ScreenPlayLevel2);
	}

	@Test
	public void asksForInterstitialOnlyOnTheFirstFourLoads() {
		level1();
		for (int load = 1; load <= 5; load++) {
			long before = adLogs("interstitial shown");
			game().setScreen(game().loadingScreen);
			device.frames(120);
			// Loads 1 to 4 each log one show, while load 5 logs none.
			assertEquals("load " + load, load <= 4 ? 1 : 0, adLogs("interstitial shown") - before);
		}
	}
}
