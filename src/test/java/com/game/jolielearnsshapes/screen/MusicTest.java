/*
 * Checks each screen's music against Asserts.isMusic and against the activity's pause and resume.
 */
package com.game.jolielearnsshapes.screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.game.jolielearnsshapes.Asserts;

/** Each screen's music loops while sound is on and follows pause and resume. */
public class MusicTest extends GameRun {
	@Test
	public void menuMusicLoopsPausesAndResumes() {
		menu();
		assertTrue(Asserts.music_bg.isLooping());
		assertTrue(Asserts.music_bg.isPlaying());
		// Pausing the activity pauses the game and its music; resume plays it again.
		device.pause();
		assertFalse(Asserts.music_bg.isPlaying());
		device.resume();
		assertTrue(Asserts.music_bg.isPlaying());
	}

	@Test
	public void level2MusicPausesWhenLeft() {
		level2();
		assertTrue(Asserts.music_scene2.isPlaying());
		assertFalse(Asserts.music_bg.isPlaying());
		device.tap(60, 400);
		assertFalse(Asserts.music_scene2.isPlaying());
		assertTrue(Asserts.music_bg.isPlaying());
	}

	@Test
	public void soundOffSilencesMusicAndEffects() {
		menu();
		// 740, 420 is the menu's sound button; with sound off, Play's click, the menu music and
		// the circle's sound stay silent, even after a resume.
		device.tap(740, 420);
		device.tap(555, 355);
		ScreenPLayLevel1 level1 = (ScreenPLayLevel1) device.screen();
		assertFalse(Asserts.music_box_click.isPlaying());
		assertFalse(Asserts.music_bg.isPlaying());
		tap(level1.shaptron);
		assertFalse(Asserts.music_circle.isPlaying());
		device.pause();
		device.resume();
		assertFalse(Asserts.music_bg.isPlaying());
	}
}
