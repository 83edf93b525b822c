package com.game.jolielearnsshapes;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.dorrotec.JolieLearnsShapes.R;
import com.game.jolielearnsshapes.device.Device;
import com.game.jolielearnsshapes.screen.PolicyDialogScreen;
import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsPolicyDialogWithEveryAssetLoaded() {
		Device device = new Device();
		ViewGroup layout = (ViewGroup) device.activity.findViewById(R.id.layout);
		assertSame(device.view, layout.getChildAt(layout.getChildCount() - 1));
		ViewGroup ads = (ViewGroup) device.activity.findViewById(R.id.adsContainer);
		assertTrue(ads.getChildAt(0) instanceof AdView);
		assertTrue(Asserts.manager.getProgress() == 1f);
		assertNotNull(Asserts.no4);
		assertNotNull(Asserts.skinMenu);
		assertTrue(device.screen() instanceof PolicyDialogScreen);
		device.frames(3);
	}
}
