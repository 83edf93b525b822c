/*
 * A scene2d Stage that sends Back or Escape key presses to the owning screen's back() and Power to
 * its power(). It returns true for every key, so each one counts as handled.
 */
package com.game.jolielearnsshapes.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class BackHome extends Stage {
    private AbstractScreen screen;

    public BackHome(int scrWidth, int scrHeight, boolean stretch,
                    AbstractScreen screen) {
        super(scrWidth, scrHeight, stretch);
        this.screen = screen;
    }

    @Override
    public boolean keyDown(int keyCode) {
        if (keyCode == Keys.BACK || keyCode == Keys.ESCAPE) {
            screen.back();
        }

        if (keyCode == Keys.POWER) {
            screen.power();
        }

        return true;
    }
}
