/*
 * Top-level libGDX game that loads all shared assets, opens the policy screen first, and hands out
 * new screen instances on request.
 */
package com.game.jolielearnsshapes;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.game.jolielearnsshapes.screen.LoadingScreen;
import com.game.jolielearnsshapes.screen.MenuScreen;
import com.game.jolielearnsshapes.screen.PolicyDialogScreen;
import com.game.jolielearnsshapes.screen.ScreenPLayLevel1;
import com.game.jolielearnsshapes.screen.ScreenPlayLevel2;

public class MyGdxGame extends Game {
	public RequestHandler requestHandler;
	public MyGdxGame(RequestHandler requestHandler){
		this.requestHandler=requestHandler;
	}
	public MyGdxGame(){
		
	}
	public LoadingScreen loadingScreen;
	/**
	 * Each call returns a fresh screen, so nothing from an earlier visit carries over.
	 */
	public MenuScreen getMenuScreen(){
		return new MenuScreen(this);
	}
	public ScreenPLayLevel1 getPLayLevel1(){
		return new ScreenPLayLevel1(this);
	}
	public ScreenPlayLevel2 getPlayLevel2(){
		return new ScreenPlayLevel2(this);
	}
	@Override
	public void create() {		
		// Order matters here: getLoad reads what load queued, and the screens built below depend
		// on both.
		Asserts.loadMusic();
		Asserts.load();
		Asserts.getLoad();
		Gdx.input.setCatchBackKey(true);
		loadingScreen=new LoadingScreen(this);
		setScreen(new PolicyDialogScreen(this));
		
	}
}
