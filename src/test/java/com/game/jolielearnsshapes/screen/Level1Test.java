/*
 * Plays level 1 through ScreenPLayLevel1's fields: the shape she holds (indexHinhCamTay), the
 * shape chosen, the pieces left and the character's state. It taps the four shape images at their
 * centres and waits frame by frame for taps to be accepted again. The cases are a right answer, a
 * wrong one, a full game of eight pieces, and the Home, Next and more-games buttons.
 */
package com.game.jolielearnsshapes.screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.jolielearnsshapes.Asserts;

/** Level 1, match the shape she holds. */
public class Level1Test extends GameRun {
	/** The stage's shape of the given type: 1 circle, 2 crescent, 3 triangle, 4 square. */
	static Image shape(ScreenPLayLevel1 level, int type) {
		// The array maps types 1 to 4 onto the images in order; any other type is out of bounds.
		return new Image[] { level.shaptron, level.shapkhuyet, level.shaptamgiac, level.shapvuong }[type - 1];
	}

	/** Taps the shape she holds and waits for the next round. */
	void match(ScreenPLayLevel1 level) {
		tap(shape(level, level.indexHinhCamTay));
		// Waits at most 300 frames, five seconds, stopping as soon as isClickShape is true again.
		for (int i = 0; i < 300 && !level.isClickShape; i++)
			device.frame();
	}

	@Test
	public void matchingShapeGoesToHerHandAndItsPieceToThePicture() {
		ScreenPLayLevel1 level = level1();
		Image held = shape(level, level.indexHinhCamTay);
		tap(held);
		assertSame(held, level.shapduocchon);
		for (int i = 0; i < 100 && held.getParent() != null; i++)
			device.frame();
		assertNull(held.getParent());
		assertEquals(level.STATE_LAUGHT, level.stateCharacter);
		Image piece = level.miengghepdichuyen;
		// After a match, the freed piece sits at 625, 98 in the picture and the pieces left drop
		// from 8 to 7.
		match(level);
		assertEquals(625, piece.getX(), 0);
		assertEquals(98, piece.getY(), 0);
		assertNotNull(piece.getParent());
		assertEquals(7, level.somiengghep);
		assertEquals(level.STATE_NORMAL, level.stateCharacter);
		assertNotSame(held, shape(level, level.indexHinhShapeChon));
	}

	@Test
	public void wrongShapeMakesHerCryAndLeavesAfter55Frames() {
		ScreenPLayLevel1 level = level1();
		// type % 4 + 1 picks the next type round the four: 4 gives 1 and 2 gives 3, so it is never
		// the held one.
		Image wrong = shape(level, level.indexHinhCamTay % 4 + 1);
		tap(wrong);
		int frames = 0;
		while (level.stateCharacter != level.STATE_CRYING && frames++ < 100)
			device.frame();
		assertTrue(Asserts.music_error.isPlaying());
		// The wrong shape is still on stage 53 frames after the crying starts and gone 2 frames
		// later, 55 in all.
		device.frames(53);
		assertNotNull(wrong.getParent());
		device.frames(2);
		assertNull(wrong.getParent());
		assertEquals(level.STATE_NORMAL, level.stateCharacter);
		assertTrue(level.isClickShape);
		assertEquals(8, level.somiengghep);
	}

	@Test
	public void eightPiecesWinThenLoadingBarAfter10Seconds() {
		ScreenPLayLevel1 level = level1();
		for (int piece = 0; piece < 8; piece++)
			match(level);
		assertTrue(level.isFnishGame);
		assertEquals(level.STATE_WINGAME, level.stateCharacter);
		device.frame();
		assertTrue(Asserts.music_reward.isPlaying());
		// The win frame plus 590 frames keep the level; 12 more open the loading bar, so the
		// switch comes within 603 frames, about ten seconds.
		device.frames(590);
		assertSame(level, device.screen());
		device.frames(12);
		assertTrue(device.screen() instanceof LoadingScreen);
		device.frames(120);
		assertTrue(device.screen() instanceof ScreenPlayLevel2);
	}

	@Test
	public void homeNextAndMoreGames() {
		level1();
		// 65, 66 is more games, 60, 400 is Home and 740, 400 is Next.
		device.tap(65, 66);
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Games", openedLink());
		device.tap(60, 400);
		assertTrue(device.screen() instanceof MenuScreen);
		device.tap(555, 355);
		device.tap(740, 400);
		assertTrue(device.screen() instanceof LoadingScreen);
	}
}
