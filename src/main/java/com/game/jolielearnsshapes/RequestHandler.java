/*
 * Callbacks the game uses for ads, links, the exit dialog and resuming.
 */
package com.game.jolielearnsshapes;

public interface RequestHandler {
	public void setVisableAdmod(boolean visible);
	public void setInterstitial();
	public void openLink(String url);
	public void quitGame();
	public void resume();
}
