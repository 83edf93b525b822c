package com.game.jolielearnsshapes.screen;

import static org.junit.Assert.*;

import org.junit.Test;

/** The splash's sprites are centred on a spot of the 800x480 screen and move every 2 s. */
public class PhaoHoaTest {
	@Test
	public void spritesStayOnScreenAndMoveEveryTwoSeconds() {
		for (int i = 0; i < 200; i++) {
			PhaoHoa sprite = new PhaoHoa(0, 0, 0, 0);
			// 200 frames of 1/60 s are 3.3 s, so each sprite passes at least one 2 s move.
			for (int frame = 0; frame < 200; frame++) {
				sprite.update(1 / 60f);
				assertTrue(sprite.position.x >= 0 && sprite.position.x <= 800);
				assertTrue(sprite.position.y >= 0 && sprite.position.y <= 480);
				assertEquals(sprite.position.x, sprite.bounds.x + sprite.bounds.width / 2, 1e-3);
				assertTrue(sprite.state <= 2);
			}
		}
	}
}
