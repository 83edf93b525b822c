/*
 * Plays a looping six-frame effect from Asserts.effect2 at a position set through xDraw and yDraw.
 */
package com.game.jolielearnsshapes;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Win7 {
	TextureRegion currentFrame;
	float stateTime;
	Animation animation;
	public float xDraw, yDraw, count;
	public int frame = 6;
	TextureRegion[] frames = new TextureRegion[frame];
	TextureRegion[] animationFrames;

	public Win7() {
		for (int i = 0; i < frame; i++) {
			frames[i] = new TextureRegion(Asserts.effect2[i]);
		}
		animationFrames = new TextureRegion[6];
		update();
	}

	public void update() {
		int index = 0;
		for (int i = 0; i < frame; i++) {
			animationFrames[index++] = frames[i];
		}
		animation = new Animation(0.025f, animationFrames);
	}

	/**
	 * Not wrapped to the loop: a stateTime of 0.1 gives 4, and the value keeps growing past 5.
	 */
	public int getCurrentFrames() {
		return (int) (stateTime / animation.frameDuration);
	}

	/**
	 * Opens and closes the batch itself, so it must be called outside any begin/end pair.
	 */
	public void draw(SpriteBatch batch) {
		// Time grows by a fixed 0.002 per draw rather than by frame delta; with 0.025 per frame,
		// each frame shows for 12.5 draws and a full loop of six frames takes 75 draws.
		stateTime += 0.002f;
		currentFrame = animation.getKeyFrame(stateTime, true);
		batch.begin();
		batch.draw(currentFrame, xDraw, yDraw, currentFrame.getRegionWidth(), currentFrame.getRegionHeight());
		batch.end();
	}

}
