/*
 * The main menu: its own SpriteBatch paints a background, a character built from many atlas
 * regions and the title words, then a BackHome stage with play, more-games and sound buttons is
 * drawn on top. When the static checkVisible flag is set, resetStage() also adds an overlay, a
 * text image, an ad image picked by next, and yes/no images. Play switches to
 * game.getPLayLevel1(), more-games opens a fixed link, and sound toggles the shared
 * Asserts.isMusic flag and the background music. Back quits, and hide() disposes this instance.
 */
package com.game.jolielearnsshapes.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.jolielearnsshapes.Asserts;
import com.game.jolielearnsshapes.MyGdxGame;

public class MenuScreen extends AbstractScreen{
	MyGdxGame game;
	SpriteBatch spriteBatch;
	BackHome stage;
	Button btnPlay, btnMoreGame, btnSound;
	public boolean isRunThread;
	public static float xDraw = 10, yDraw = 90;
	Image text, yes, no;
	Image bgOverlap;
	/**
	 * Static, so it carries across MenuScreen instances until hide() clears it; while it is true,
	 * resetStage() adds the overlay group.
	 */
	public static boolean checkVisible = false;
	public boolean nextScreen;
	// region bg
	TextureRegion bgMenu;
	TextureRegion jolie, learns, shapes;
	TextureRegion tocphai;
	TextureRegion mat, toctrai, mimattren, moidendo, co, vaiaotrai, vaiaophai,
			ao, baptaytrai, baptayphai;
	TextureRegion bantaytrai, chantrai, chanphai, giado;
	String[] urlText = {
			"https://play.google.com/store/apps/details?id=com.example.games.app01",
			"https://play.google.com/store/apps/details?id=com.example.games.app02",
			"https://play.google.com/store/apps/details?id=com.example.games.app03",
			"https://play.google.com/store/apps/details?id=com.example.games.app04",
			"https://play.google.com/store/apps/details?id=com.example.games.app05",
			"https://play.google.com/store/apps/details?id=com.example.games.app06",
			"https://play.google.com/store/apps/details?id=com.example.games.app07",
			"https://play.google.com/store/apps/details?id=com.example.games.app08",
			"https://play.google.com/store/apps/details?id=com.example.games.app09",
			"https://play.google.com/store/apps/details?id=com.example.games.app08",
			"https://play.google.com/store/apps/details?id=com.example.games.app10" };

	/**
	 * Index shared by Asserts.ads and urlText, so the image shown and the link opened come from
	 * the same slot.
	 */
	int next = 0;
	Image btnAds;

	public MenuScreen(MyGdxGame game) {
		this.game = game;

		spriteBatch = new SpriteBatch();
		stage = new BackHome(Asserts.WIDTH, Asserts.HEIGHT, false, this);
		btnPlay = new Button(Asserts.skinMenu, "btnStart");
		btnMoreGame = new Button(Asserts.skinMenu, "btnMore");
		btnSound = new Button(Asserts.skinMenu, "btnSound");
		text = new Image(Asserts.text);

		yes = new Image(Asserts.yes);
		yes.setPosition(300, 345);
		no = new Image(Asserts.no);
		no.setPosition(420, 345);
		bgOverlap = new Image(Asserts.overLap);
		bgOverlap.setPosition(0, 0);
		btnMoreGame.setPosition(20, 20);
		btnPlay.setPosition(455, 310);
		btnSound.setPosition(700, 380);
		// loadContent() fetches the regions that render() draws; listeners are attached once here,
		// then resetStage() builds the first stage.
		loadContent();
		addListenerButton();
		resetStage();
	}

	void resetStage() {
		// Clearing first keeps actors from piling up, since render() calls this every frame.
		stage.clear();
		stage.addActor(btnMoreGame);
		stage.addActor(btnPlay);
		stage.addActor(btnSound);
		if (checkVisible) {
			text.setPosition(250, 420f);
			stage.addActor(bgOverlap);
			stage.addActor(text);
			btnAds = new Image(Asserts.ads[next]);
			btnAds.setPosition(200, 25);
			// Shown at two thirds of the texture size; for example, a 300x150 texture appears as
			// 200x100.
			btnAds.setSize(Asserts.ads[next].getWidth() / 1.5f,
					Asserts.ads[next].getHeight() / 1.5f);

			stage.addActor(btnAds);
			btnAds.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					game.requestHandler.openLink(urlText[next]);

					return true;
				}
			});

			stage.addActor(yes);
			stage.addActor(no);

		}

		// The sound button's checked state is the inverse of isMusic, so checked means music off.
		if (Asserts.isMusic) {
			btnSound.setChecked(false);

		} else {
			btnSound.setChecked(true);
		}
	}

	@Override
	public void show() {
		super.show();
		game.requestHandler.setVisableAdmod(false);
		// Input goes to the stage so Back reaches back() through BackHome; music starts only if
		// isMusic is on.
		Gdx.input.setInputProcessor(stage);
		if (Asserts.isMusic) {
			Asserts.music_bg.setLooping(true);
			Asserts.music_bg.play();
		}
	}

	@Override
	public void hide() {
		super.hide();
		nextScreen = false;
		// Music pauses and checkVisible is cleared so the next menu opens without the overlay.
		Asserts.music_bg.pause();
		checkVisible = false;
		// Each return to the menu builds a new MenuScreen, so this one is released when it is left.
		dispose();
	}

	@Override
	public void dispose() {
		spriteBatch.dispose();
		stage.dispose();
	}

	@Override
	public void pause() {
		super.pause();
		Asserts.music_bg.pause();
	}

	@Override
	public void resume() {
		super.resume();
		// Music resumes only if isMusic is still on.
		if (Asserts.isMusic) {
			Asserts.music_bg.play();
		}
	}

	public void addListenerButton() {
		btnSound.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Flips the music and the shared isMusic flag together; the next resetStage()
				// updates the button's checked look.
				if (Asserts.isMusic) {
					Asserts.music_bg.pause();
					Asserts.isMusic = false;
				} else {
					Asserts.music_bg.setLooping(true);
					Asserts.music_bg.play();
					Asserts.isMusic = true;
				}

				return true;
			}
		});
		btnPlay.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The click sound plays only when music is on and it is not already playing, so
				// rapid taps don't restart it.
				if (!Asserts.music_box_click.isPlaying() && Asserts.isMusic)
					Asserts.music_box_click.play();
				game.setScreen(game.getPLayLevel1());

				return true;
			}
		});
		btnMoreGame.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!Asserts.music_box_click.isPlaying() && Asserts.isMusic)
					Asserts.music_box_click.play();
				game.requestHandler
						.openLink("https://play.google.com/store/apps/developer?id=Example+Studio");

				return true;
			}
		});
	}

	public void loadContent() {
		// Regions are looked up once by name; findRegion gives null for a name the atlas lacks.
		bgMenu = Asserts.atlasMenu.findRegion("bg");
		jolie = Asserts.atlasMenu.findRegion("jolie");
		learns = Asserts.atlasMenu.findRegion("learns");
		shapes = Asserts.atlasMenu.findRegion("shapes");

		mat = Asserts.atlasNVStart.findRegion("mat");
		toctrai = Asserts.atlasNVStart.findRegion("toctrai");
		tocphai = Asserts.atlasNVStart.findRegion("tocphai");
		mimattren = Asserts.atlasNVStart.findRegion("mimattren");
		moidendo = Asserts.atlasNVStart.findRegion("moidendo");
		co = Asserts.atlasNVStart.findRegion("co");
		vaiaotrai = Asserts.atlasNVStart.findRegion("vaiaotrai");
		vaiaophai = Asserts.atlasNVStart.findRegion("vaiaophai");
		ao = Asserts.atlasNVStart.findRegion("ao");
		baptaytrai = Asserts.atlasNVStart.findRegion("baptayphai1");
		baptayphai = Asserts.atlasNVStart.findRegion("baptayphai");
		bantaytrai = Asserts.atlasNVStart.findRegion("bantaytrai");
		chantrai = Asserts.atlasNVStart.findRegion("chantrai");
		chanphai = Asserts.atlasNVStart.findRegion("chanphai");
		giado = Asserts.atlasNVStart.findRegion("giado");


	}

	@Override
	public void render(float delta) {
		super.render(delta);
		spriteBatch.setProjectionMatrix(getCamera().combined);
		spriteBatch.begin();
		// Draw order sets layering: later regions cover earlier ones, so the background goes first
		// and the title words last. The stage, drawn after the batch ends, sits on top.
		spriteBatch.draw(bgMenu, 0, 0);
		spriteBatch.draw(toctrai, 25, 190);
		spriteBatch.draw(baptaytrai, 125, 179);
		spriteBatch.draw(baptayphai, 258, 180);
		spriteBatch.draw(vaiaotrai, 130, 200);
		spriteBatch.draw(vaiaophai, 240, 200);
		spriteBatch.draw(giado, 148, 45);
		spriteBatch.draw(chantrai, 175, 63);
		spriteBatch.draw(chanphai, 218, 63);
		spriteBatch.draw(ao, 140, 123);
		spriteBatch.draw(tocphai, 255, 195);
		spriteBatch.draw(bantaytrai, 278, 177);
		spriteBatch.draw(co, 190, 220);
		spriteBatch.draw(mat, 55, 240);
		spriteBatch.draw(mimattren, 135, 305);
		spriteBatch.draw(moidendo, 203, 250);
		spriteBatch.draw(jolie, 380, 280);
		spriteBatch.draw(learns, 405, 195);
		spriteBatch.draw(shapes, 320, 100);
		spriteBatch.end();
		// Rebuilding the stage each frame lets a change to checkVisible or isMusic show on the
		// next draw.
		resetStage();
		stage.draw();
	}

	@Override
	public void back() {
		// Back or Escape on the menu quits through requestHandler instead of leaving for another
		// screen.
		game.requestHandler.quitGame();
	}

	@Override
	public void power() {

	}

}
