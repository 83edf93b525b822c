/*
 * A timed splash screen: each frame it draws a fixed background and five PhaoHoa animations, and
 * after 150 rendered frames it sets a new MenuScreen. The constructor builds the camera, batch,
 * textures and a BackHome stage. Because back() and power() are empty here, those keys do nothing.
 * show() plays a sound, calls setVisableAdmod(false) and routes input to the stage, and hide()
 * disposes the batch, background and stage.
 */
package com.game.jolielearnsshapes.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.jolielearnsshapes.Asserts;
import com.game.jolielearnsshapes.MyGdxGame;

import java.util.ArrayList;

public class Loading extends AbstractScreen {
	ArrayList<PhaoHoa> phaoHoas;
	MyGdxGame game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	BackHome stage;
	public static Texture bgloading;

	Animation texture;
	/**
	 * Counts rendered frames, not seconds, so how long the splash lasts depends on the frame rate.
	 */
	int counter;
	int type;

	public Loading(MyGdxGame game) {
		this.game = game;

		guiCam = new OrthographicCamera(Asserts.WIDTH, Asserts.HEIGHT);
		guiCam.position.set(Asserts.WIDTH / 2, Asserts.HEIGHT / 2, 0);
		batcher = new SpriteBatch();

		getTextureLoading();
		counter = 0;
		type = 0;
		stage = new BackHome(Asserts.WIDTH, Asserts.HEIGHT, false, this);
	}

	public void getTextureLoading() {

		bgloading = new Texture(
				Gdx.files.internal("intro/dorrotec802_601.png"));
		phaoHoas = new ArrayList<PhaoHoa>();
		for (int i = 0; i < 5; i++) {
			// The zero arguments do not decide where it appears: PhaoHoa's constructor picks a
			// random position and update() sets its size.
			phaoHoas.add(new PhaoHoa(0, 0, 0, 0));
		}

	}

	public void renderedPhaoHoa() {
		for (PhaoHoa phaoHoa : phaoHoas) {
			TextureRegion keyFrame = phaoHoa.texture.getKeyFrame(
					phaoHoa.state, true);
			batcher.draw(keyFrame, phaoHoa.bounds.x, phaoHoa.bounds.y,
					phaoHoa.bounds.width, phaoHoa.bounds.height);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.begin();
		batcher.enableBlending();
		batcher.draw(bgloading, -1, -60, 802, 601);
		// Each PhaoHoa is updated before renderedPhaoHoa() runs, because update() sets the texture
		// and bounds that it reads.
		for (PhaoHoa phaoHoa : phaoHoas) {
			phaoHoa.update(delta);
		}
		renderedPhaoHoa();
		batcher.end();
		counter++;
		// switch to the menu after 150 frames
		if (counter >= 150) {
			game.setScreen(new MenuScreen(game));
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		Asserts.dorrotecStudio.play(1);
		game.requestHandler.setVisableAdmod(false);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
		// The splash is shown once, so it is released when it is left.
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		batcher.dispose();
		bgloading.dispose();
		stage.dispose();
	}

	@Override
	public void back() {

	}

	@Override
	public void power() {

	}

}
