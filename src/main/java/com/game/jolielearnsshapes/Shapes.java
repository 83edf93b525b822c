package com.game.jolielearnsshapes;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A level-2 shape: its image on the stage and its type (1 circle, 2 crescent, 3 triangle, 4
 * rectangle).
 */
public class Shapes {
	private Image image;
	private int type;

	/**
	 * The type is stored as given, with no check that it lies in 1 to 4.
	 */
	public Shapes(Image image, int type) {
		this.image = image;
		this.type = type;
	}

	public Image getImage() {
		return image;
	}

	public int getType() {
		return type;
	}
}
