/*
 * Plays level 2 through ScreenPlayLevel2's fields. These are its nine Shapes, the named type
 * (hinhnhiemvu), the count still to put (sohinhnhiemvu), the box's y (y_hop) and the character's
 * state. find picks a shape still on stage that is, or is not, of the named type. The tests put
 * right and wrong shapes, win with four right ones, and press Next, Home and more games.
 */
package com.game.jolielearnsshapes.screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.jolielearnsshapes.Asserts;
import com.game.jolielearnsshapes.Shapes;

/** Level 2, put the named shape in the box. */
public class Level2Test extends GameRun {
	Image find(ScreenPlayLevel2 level, boolean right) {
		// Only shapes whose image still has a parent count, so shapes already in the box are
		// skipped; find returns null when none is left.
		for (Shapes shape : level.listShapes)
			if ((shape.getType() == level.hinhnhiemvu) == right && shape.getImage().getParent() != null)
				return shape.getImage();
		return null;
	}

	/** Taps a shape and waits until shapes can be tapped again. */
	void put(ScreenPlayLevel2 level, Image shape) {
		tap(shape);
		for (int i = 0; i < 300 && !level.isClickShape; i++)
			device.frame();
	}

	@Test
	public void namedShapeGoesInTheBoxAndCounts() {
		ScreenPlayLevel2 level = level2();
		assertEquals(9, level.listShapes.size());
		// Four of the nine shapes are of the named type, so the count starts at 4 and one right
		// shape leaves 3.
		assertEquals(4, level.listShapes.stream().filter(s -> s.getType() == level.hinhnhiemvu).count());
		Image right = find(level, true);
		tap(right);
		for (int i = 0; i < 100 && right.getParent() != null; i++)
			device.frame();
		assertNull(right.getParent());
		assertEquals(3, level.sohinhnhiemvu);
		assertEquals(level.STATE_LAUGHT, level.stateCharacter);
		assertTrue(Asserts.music_right.isPlaying());
	}

	@Test
	public void wrongShapeMakesHerCryShakesTheBoxAndGoesBack() {
		ScreenPlayLevel2 level = level2();
		Image wrong = find(level, false);
		float x = wrong.getX(), y = wrong.getY();
		tap(wrong);
		int frames = 0;
		while (level.stateCharacter != level.STATE_CRYING && frames++ < 100)
			device.frame();
		device.frame();
		// One frame into the crying, the box is off its rest y of 235, the wrong shape is back
		// where it was and the count is still 4.
		assertNotEquals(235, level.y_hop);
		assertEquals(x, wrong.getX(), 0);
		assertEquals(y, wrong.getY(), 0);
		assertEquals(4, level.sohinhnhiemvu);
		// Once taps are accepted again, the box is back at 235 and she is normal.
		put(level, wrong);
		assertEquals(235, level.y_hop);
		assertEquals(level.STATE_NORMAL, level.stateCharacter);
	}

	@Test
	public void fourRightShapesWin() {
		ScreenPlayLevel2 level = level2();
		// Three right shapes go in one by one; the fourth is awaited by the win state, since
		// isClickShape stays false after the win.
		for (int i = 0; i < 3; i++)
			put(level, find(level, true));
		tap(find(level, true));
		for (int i = 0; i < 100 && level.stateCharacter != level.STATE_WINGAME; i++)
			device.frame();
		device.frame();
		assertFalse(level.isClickShape);
		assertTrue(Asserts.music_reward.isPlaying());
	}

	@Test
	public void nextOpensLoadingBarOnPresses1_3And5() {
		level2();
		for (int press = 1; press <= 6; press++) {
			device.tap(740, 400);
			boolean loading = device.screen() instanceof LoadingScreen;
			// Odd presses open the loading bar and even ones leave level 2 showing: presses 1, 3
			// and 5 load, 2, 4 and 6 do not.
			assertEquals("press " + press, press % 2 == 1, loading);
			if (loading)
				device.frames(120);
			assertTrue(device.screen() instanceof ScreenPlayLevel2);
		}
	}

	@Test
	public void homeAndMoreGames() {
		level2();
		device.tap(65, 66);
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", openedLink());
		device.tap(60, 400);
		assertTrue(device.screen() instanceof MenuScreen);
	}
}
