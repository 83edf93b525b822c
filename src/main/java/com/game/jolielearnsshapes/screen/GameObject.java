package com.game.jolielearnsshapes.screen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A sprite's centre (position) and the box it is drawn in (bounds), centred on that position.
 */
public abstract class GameObject {
	public final Vector2 position;
	public final Rectangle bounds;

	/**
	 * bounds starts half the size left of and below x, y: x 100 and width 40 give bounds.x 80.
	 * Position and bounds are separate objects, so moving one leaves the other where it was.
	 */
	public GameObject(float x, float y, float width, float height) {
		position = new Vector2(x, y);
		bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
	}

	public abstract void update(float delta);
}
