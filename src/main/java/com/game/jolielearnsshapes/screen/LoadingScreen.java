/*
 * A progress-bar screen: each unpaused frame raises percent by one, the filled bar's width tracks
 * percent out of 120, and at 120 the game switches to game.getPlayLevel2(). reset() rebuilds the
 * stage every frame so the new width shows. hide() zeroes percent so the bar starts over on the
 * next show(). Back quits the game.
 */
package com.game.jolielearnsshapes.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.jolielearnsshapes.Asserts;
import com.game.jolielearnsshapes.MyGdxGame;

public class LoadingScreen extends AbstractScreen implements Screen {
	MyGdxGame game;
	BackHome stage;
	Image barFull, barNull, bgLoading, text;
	private float percent, startX, endX;
	/**
	 * Static flag that stops the bar from filling; PolicyDialogScreen also reads it before letting
	 * Back quit.
	 */
	public static boolean onPause = false;
	private float count = 0;
	Image character, hidden;
	public LoadingScreen(MyGdxGame game) {
		this.game = game;
		stage = new BackHome(Asserts.WIDTH, Asserts.HEIGHT, false, this);
		Texture.setEnforcePotImages(false);
	
		Asserts.barFull = new Texture(Gdx.files
				.internal("animation/bar_full.png"));
		Asserts.barNull = new Texture(Gdx.files
				.internal("animation/bar_null.png"));
		Asserts.loading = new Texture(Gdx.files
				.internal("animation/loading.png"));
		barFull = new Image(Asserts.barFull);
		barNull = new Image(Asserts.barNull);
		bgLoading = new Image(Asserts.loading);
		reset();
	}

	public void reset() {
		stage.clear();
		stage.addActor(bgLoading);
		bgLoading.setPosition(0, 0);
		stage.addActor(barNull);
		barNull.setPosition(200f, 200f);
		stage.addActor(barFull);
		barFull.setPosition(200, 205);
		// For example, percent 60 gives half the bar texture's width, and 120 gives all of it.
		barFull.setWidth(Asserts.barFull.getWidth() * percent / 120);
	}

	boolean nextScreen;

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (!onPause) {
			percent++;
		}
		if (percent >= 120) {
			percent = 120;
			nextScreen = true;

		}
		// From 110 on, setInterstitial() is called each frame while count is below 4; count rises
		// once for each frame in which the switch is requested.
		if (percent >= 110) {
			if (count < 4) {
				game.requestHandler.setInterstitial();
			}
		}
		stage.draw();
		reset();
		if (nextScreen) {
			count++;
			game.setScreen(game.getPlayLevel2());
		}

		game.requestHandler.resume();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		super.show();
		game.requestHandler.setVisableAdmod(false);
		Gdx.input.setInputProcessor(stage);

	}

	@Override
	public void hide() {
		game.requestHandler.setVisableAdmod(false);
		percent = 0;
		nextScreen = false;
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

	@Override
	public void back() {
		game.requestHandler.quitGame();

	}

	@Override
	public void power() {

	}

}
