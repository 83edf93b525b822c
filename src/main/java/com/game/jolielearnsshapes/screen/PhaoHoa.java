/*
 * A GameObject that plays one of four animations at a random point and, every two seconds, jumps
 * to a new point and animation. update() must run before drawing, since it sets texture and
 * bounds.
 */
package com.game.jolielearnsshapes.screen;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.game.jolielearnsshapes.Asserts;

public class PhaoHoa extends GameObject {

	public Animation texture;
	int type;
	public float state;

	public PhaoHoa(float x, float y, float width, float height) {
		super(x, y, width, height);
		// Both ends are included, so type is 0 to 3 and state starts at 0, 1 or 2.
		type = MathUtils.random(0, 3);
		state = MathUtils.random(0, 2);
		position.x = MathUtils.random(0, Asserts.WIDTH);
		position.y = MathUtils.random(0, Asserts.HEIGHT);

	}

	@Override
	public void update(float delta) {
		state += delta;
		if (type == 0) {
			bounds.width = 120;
			bounds.height = 123;
		} else {
			bounds.width = 100;
			bounds.height = 103;
		}
		switch (type) {
		case 0:
			texture = Asserts.no1;
			break;
		case 1:
			texture = Asserts.no2;
			break;
		case 2:
			texture = Asserts.no3;
			break;
		case 3:
			texture = Asserts.no4;
			break;

		default:
			break;
		}
		// restart at a new random spot with a new animation every 2 seconds
		if (state > 2) {
			state = 0;
			type = MathUtils.random(0, 3);
			position.x = MathUtils.random(0, Asserts.WIDTH);
			position.y = MathUtils.random(0, Asserts.HEIGHT);
		}
		// Centres the bounds on position; for example, type 0 at (400,240) gives x 340 and y
		// 178.5.
		bounds.x = position.x - bounds.width / 2;
		bounds.y = position.y - bounds.height / 2;

	}

}
