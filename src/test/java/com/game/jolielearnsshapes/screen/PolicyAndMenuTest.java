/*
 * Checks the policy dialog's OK and link area, and the splash's timing. It also checks the menu's
 * camera and its Play, more-games and sound buttons. Finally it checks that a trip to level 1 and
 * back frees what the trip made.
 */
package com.game.jolielearnsshapes.screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;
import com.game.jolielearnsshapes.Asserts;

/** The policy dialog, the splash and the main menu. */
public class PolicyAndMenuTest extends GameRun {
	@Test
	public void okOpensSplashWhichOpensMenuAfter150Frames() {
		device.tap(400, 40);
		Loading loading = (Loading) device.screen();
		assertEquals(5, loading.phaoHoas.size());
		// The tap's frame plus 148 keep the splash; two frames later the menu shows.
		device.frames(148);
		assertSame(loading, device.screen());
		device.frames(2);
		assertTrue(device.screen() instanceof MenuScreen);
	}

	@Test
	public void linkAreaOpensPrivacyPolicy() {
		device.tap(300, 250);
		assertEquals("http://www.studio.example/PrivacyPolicy.php", openedLink());
		assertTrue(device.screen() instanceof PolicyDialogScreen);
	}

	@Test
	public void playOpensLevel1WithClickSound() {
		MenuScreen menu = menu();
		// Projecting the corner 800, 480 through the camera's combined matrix gives 1, 1 in
		// normalized coordinates, so the 800x480 camera spans the whole view.
		Vector3 corner = new Vector3(800, 480, 0).prj(menu.getCamera().combined);
		assertEquals(1f, corner.x, 1e-4);
		assertEquals(1f, corner.y, 1e-4);
		device.tap(555, 355);
		assertTrue(device.screen() instanceof ScreenPLayLevel1);
		assertTrue(Asserts.music_box_click.isPlaying());
	}

	@Test
	public void returningToTheMenuReleasesTheScreensLeft() {
		level1();
		device.tap(60, 400);
		// Counts taken after a first trip must match those after a second, so leaving level 1
		// releases the meshes and textures it made.
		String meshes = Mesh.getManagedStatus();
		int textures = Texture.getNumManagedTextures();
		device.tap(555, 355);
		device.tap(60, 400);
		assertTrue(device.screen() instanceof MenuScreen);
		assertEquals(meshes, Mesh.getManagedStatus());
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void moreGamesOpensStorePage() {
		menu();
		device.tap(65, 66);
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", openedLink());
	}

	@Test
	public void soundButtonTurnsMusicOffAndOnAndShowsIt() {
		MenuScreen menu = menu();
		assertTrue(Asserts.music_bg.isPlaying());
		// Each tap flips isMusic, stops or starts the menu music and toggles the button's checked
		// state, so two taps restore the start.
		device.tap(740, 420);
		assertFalse(Asserts.isMusic);
		assertFalse(Asserts.music_bg.isPlaying());
		assertTrue(menu.btnSound.isChecked());
		device.tap(740, 420);
		assertTrue(Asserts.isMusic);
		assertTrue(Asserts.music_bg.isPlaying());
		assertFalse(menu.btnSound.isChecked());
	}
}
