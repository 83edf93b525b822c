/*
 * A one-time policy dialog: a stage holds a background, a policy image, an invisible link area and
 * an OK button. Until Asserts.manager reports progress above 0.96, the screen is only cleared. The
 * link area opens the policy page, OK moves to a new Loading screen, and Back quits unless
 * LoadingScreen.onPause is set. hide() disposes the three textures made here and the stage.
 */
package com.game.jolielearnsshapes.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.jolielearnsshapes.Asserts;
import com.game.jolielearnsshapes.MyGdxGame;

public class PolicyDialogScreen implements Screen {

    /**
     * Static, so a second instance overwrites these; dispose() reaches the textures through them.
     */
    public static Image background, whileBackground, btnOK, link;
    MyGdxGame game;
    OrthographicCamera guiCam;
    Stage stage;
    Rectangle rectangle;

    public PolicyDialogScreen(MyGdxGame game) {
        this.game = game;
        guiCam = new OrthographicCamera(Asserts.WIDTH, Asserts.HEIGHT);
        guiCam.position.set(Asserts.WIDTH / 2, Asserts.HEIGHT / 2, 0);
        stage = new Stage(Asserts.WIDTH, Asserts.HEIGHT, false);

        getTextureLoading();

    }

    private void getTextureLoading() {
        whileBackground = new Image(new Texture(Gdx.files.internal("term/800x480/_0002_Background.png")));
        background = new Image(new Texture(Gdx.files.internal("term/800x480/__kids_and_parents.png")));
        btnOK = new Image(new Texture(Gdx.files.internal("term/800x480/_0000_OK.png")));
        background.setPosition(80, 120);
        // invisible clickable area over the policy link text
        link = new Image();
        // An Image with no drawable draws nothing but still takes touches within its bounds, here
        // 380x20 at (130,240).
        link.setBounds(130, 240, 380, 20);
        // Centres OK on x=400 with its middle 10 units above y=50; for example, a 100x40 button
        // lands at (350,40).
        btnOK.setPosition(400 - btnOK.getWidth() / 2, 50 - btnOK.getHeight() / 2 + 10);
        resetStage();
    }

    private void resetStage() {
        stage.clear();
        stage.addActor(whileBackground);
        stage.addActor(background);
        stage.addActor(link);
        stage.addActor(btnOK);
        link.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.requestHandler.openLink("http://www.studio.example/PrivacyPolicy.php");
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        btnOK.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // OK hides the banner before switching to a fresh Loading screen, whose show()
                // calls setVisableAdmod(false) again.
                game.requestHandler.setVisableAdmod(false);
                game.setScreen(new Loading(game));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0, 0, 0, 0);
        // The viewport is reset each frame to the camera size without keeping the aspect ratio.
        stage.setViewport(guiCam.viewportWidth, guiCam.viewportHeight, false);
        guiCam.update();

        if (Asserts.manager.getProgress() > 0.96f) {
            stage.act();
            stage.draw();
            // Back is polled each frame, and only once the dialog is visible.
            if (Gdx.input.isKeyPressed(Keys.BACK) && !LoadingScreen.onPause) {

                game.requestHandler.quitGame();
            }
        }
        game.requestHandler.resume();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        game.requestHandler.setVisableAdmod(false);
    }

    @Override
    public void hide() {
        // The dialog is shown once, so it is released when it is left.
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
        // Only the three images built from textures are freed; the cast holds because
        // Image(Texture) wraps its texture in a TextureRegionDrawable.
        for (Image image : new Image[] { whileBackground, background, btnOK })
            ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
        stage.dispose();
    }

}
