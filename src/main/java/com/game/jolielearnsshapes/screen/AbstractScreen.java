package com.game.jolielearnsshapes.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.game.jolielearnsshapes.Asserts;

/**
 * Base of the game's screens: an 800x480 camera centred on the virtual screen, a render that
 * clears the screen and updates that camera, and the back and power keys that BackHome forwards.
 * show leaves the input processor to each screen.
 */
public abstract class AbstractScreen implements Screen {
	private OrthographicCamera camera;

	/**
	 * Centring the camera on the middle of the virtual screen makes it show x 0 to WIDTH and y 0
	 * to HEIGHT, with the origin bottom left.
	 */
	public AbstractScreen() {
		camera = new OrthographicCamera(Asserts.WIDTH, Asserts.HEIGHT);
		camera.position.set(Asserts.WIDTH / 2, Asserts.HEIGHT / 2, 0);
	}

	public OrthographicCamera getCamera() {
		return camera;
	}

	/**
	 * Subclasses that call this first draw on a cleared screen with an up-to-date camera matrix.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		camera.update();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	public abstract void back();

	public abstract void power();
}
