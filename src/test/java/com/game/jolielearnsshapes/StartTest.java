/*
 * Checks the app right after GameRun's start and its two frames. The game view is the last child
 * of the activity's layout, and an ad view fills the banner container. The asset manager has
 * finished, several loaded assets are in place, and the policy dialog is the first screen.
 */
package com.game.jolielearnsshapes;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import org.junit.Test;

import com.dorrotec.JolieLearnsShapes.R;
import com.game.jolielearnsshapes.screen.GameRun;
import com.game.jolielearnsshapes.screen.PolicyDialogScreen;
import com.google.android.gms.ads.AdView;

/** The launcher activity puts the game and the banner on screen and the game loads. */
public class StartTest extends GameRun {
	@Test
	public void startShowsPolicyDialogWithEveryAssetLoaded() {
		ViewGroup layout = (ViewGroup) device.activity.findViewById(R.id.layout);
		assertSame(device.view, layout.getChildAt(layout.getChildCount() - 1));
		ViewGroup ads = (ViewGroup) device.activity.findViewById(R.id.adsContainer);
		assertTrue(ads.getChildAt(0) instanceof AdView);
		// A progress of exactly 1 is asserted after only two frames, so every queued asset must
		// finish within them.
		assertEquals(1f, Asserts.manager.getProgress(), 0);
		assertNotNull(Asserts.skinMenu);
		assertEquals(2f, Asserts.no4.animationDuration, 1e-6);
		assertEquals(6, Asserts.effect2.length);
		assertTrue(device.screen() instanceof PolicyDialogScreen);
	}
}
