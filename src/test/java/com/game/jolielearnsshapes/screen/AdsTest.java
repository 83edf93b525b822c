/*
 * Follows the banner's visibility from screen to screen and drives the activity's setInterstitial.
 * It counts the log lines tagged "Ads" to see when an interstitial is loaded or shown.
 */
package com.game.jolielearnsshapes.screen;

import static org.junit.Assert.*;

import org.junit.Test;

/** The banner on the level screens only, and the interstitial. */
public class AdsTest extends GameRun {
	@Test
	public void bannerShowsOnLevelsOnly() {
		assertFalse(device.bannerShown());
		level1();
		assertTrue(device.bannerShown());
		// 740, 400 is Next on level 1, which opens the loading bar with the banner hidden; the
		// banner shows again once level 2 opens 120 frames later, and 60, 400 is Home.
		device.tap(740, 400);
		assertFalse(device.bannerShown());
		device.frames(120);
		assertTrue(device.bannerShown());
		device.tap(60, 400);
		assertFalse(device.bannerShown());
	}

	@Test
	public void interstitialIsShownWhenLoadedElseLoadedAgain() {
		device.activity.setInterstitial();
		assertEquals(0, adLogs("interstitial shown"));
		// Each frame idles the main thread 16 ms, so 63 frames pass 1008 ms, just past the
		// one-second load; the next call shows that ad, and the one after starts a new load.
		device.frames(63);
		assertEquals(1, adLogs("interstitial loaded"));
		device.activity.setInterstitial();
		assertEquals(1, adLogs("interstitial shown"));
		device.activity.setInterstitial();
		device.frames(63);
		assertEquals(2, adLogs("interstitial loaded"));
		assertEquals(1, adLogs("interstitial shown"));
	}
}
