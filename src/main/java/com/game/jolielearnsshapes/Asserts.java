/*
 * Holds the game's shared media as static fields and fills them in three steps that
 * MyGdxGame.create runs in order. loadMusic opens fourteen Music streams straight from internal
 * files. load queues atlases, textures and one Sound on an AssetManager and blocks until they are
 * in memory. getLoad then takes each asset back out by the same path and builds the skin and the
 * frame animations. Because getLoad reads from the manager, it must run after load, and every path
 * string in getLoad has to match one queued in load exactly. Screens and helpers such as Win7 read
 * the fields directly once these steps are done.
 */
package com.game.jolielearnsshapes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Asserts {
	public static int WIDTH = 800;
	public static int HEIGHT = 480;
	public static boolean isMusic=true;
	public static Music music_bg;
	public static Music music_crescent;
	public static Music music_right;
	public static Music music_error;
	public static Music music_bang;
	public static Music music_box_click;
	public static Music music_change;
	public static Music music_circle;
	public static Music music_first_crying;
	public static Music music_first_laught;
	public static Music music_rectangle;
	public static Music music_triangle;
	public static Music music_reward;
	public static Music music_scene2;
	/**
	 * Set by getLoad; win is the sprite sheet that no1 to no4 are cut from.
	 */
	public static Texture exit,overLap,no,win,yes,text,home;
	public static AssetManager manager;
	public static TextureAtlas atlasMenu;
	public static TextureAtlas atlasNVStart;
	public static TextureAtlas atlasPLay1;
	public static TextureAtlas atlasPLay2;
	public static TextureAtlas atlasNVGame;
	public static TextureAtlas atlasAnimation;
	/**
	 * ads holds the eleven jpg textures in the order they were queued, and effect2 holds the six
	 * numbered effect images, index i for file i+1.png.
	 */
	public static Texture[] ads,effect2;
	public static Skin skinMenu;
	/**
	 * Ten-frame animations cut from the win sheet in getLoad, each frame lasting 0.2 seconds.
	 */
	public static Animation no1, no2, no3, no4;
	public static Sound dorrotecStudio;
	public static Texture loading,barNull,barFull;
	
	/**
	 * These Music objects are opened directly, not through the AssetManager, so they can be used
	 * as soon as this returns and do not depend on load or getLoad.
	 */
	public static void loadMusic(){
		music_bg=Gdx.audio.newMusic(Gdx.files.internal("sound/sound_bg.ogg"));
		music_bang=Gdx.audio.newMusic(Gdx.files.internal("sound/bang.ogg"));
		music_box_click=Gdx.audio.newMusic(Gdx.files.internal("sound/box_click.ogg"));
		music_change=Gdx.audio.newMusic(Gdx.files.internal("sound/change.ogg"));
		music_circle=Gdx.audio.newMusic(Gdx.files.internal("sound/circle.ogg"));
		music_crescent=Gdx.audio.newMusic(Gdx.files.internal("sound/crescent.ogg"));
		music_first_crying=Gdx.audio.newMusic(Gdx.files.internal("sound/first_crying.ogg"));
		music_first_laught=Gdx.audio.newMusic(Gdx.files.internal("sound/first_laugh.ogg"));
		music_rectangle=Gdx.audio.newMusic(Gdx.files.internal("sound/rectangle.ogg"));
		music_triangle=Gdx.audio.newMusic(Gdx.files.internal("sound/triangle.ogg"));
		music_error=Gdx.audio.newMusic(Gdx.files.internal("sound/sound_error.ogg"));
		music_right=Gdx.audio.newMusic(Gdx.files.internal("sound/sound_right.ogg"));
		music_reward=Gdx.audio.newMusic(Gdx.files.internal("sound/rewardsound.ogg"));
		music_scene2=Gdx.audio.newMusic(Gdx.files.internal("sound/shape_scene2.ogg"));
				
	}
	public static void load(){
		// Allows textures whose sides are not powers of two, and is set before the manager creates
		// any texture below.
		Texture.setEnforcePotImages(false);
		// A new manager is made on each call, so load is expected to run once before getLoad.
		manager=new AssetManager();
		manager.load("startgame/startgame.atlas", TextureAtlas.class);
		manager.load("nhanvatstart/nhanvatstart.atlas", TextureAtlas.class);
		manager.load("play1/play1.atlas", TextureAtlas.class);
		manager.load("play2/play2.atlas", TextureAtlas.class);
		manager.load("animation/animation.atlas", TextureAtlas.class);
		manager.load("nvgame/nhanvatnho.atlas", TextureAtlas.class);
		
		manager.load("startgame/exit.png", Texture.class);
		manager.load("startgame/bg_overlap.png", Texture.class);
		manager.load("xml_purplestudio/baby_at_doctor_FREE.jpg", Texture.class);
		manager.load("xml_purplestudio/hair_salon_FREE.jpg", Texture.class);
		manager.load("xml_purplestudio/nail_spa_FREE.jpg", Texture.class);
		manager.load("xml_purplestudio/romantic_date_dress_up_FREE.jpg", Texture.class);
		manager.load("xml_purplestudio/sister_baby_cand_care_FREE.jpg", Texture.class);
		manager.load("xml_purplestudio/tornie_care_and_bath_FREE.jpg", Texture.class);
		manager.load("xml_purplestudio/xml_cleaning_baby_room_free.jpg", Texture.class);
		manager.load("xml_purplestudio/xml_diva_hair_salon_FREE.jpg", Texture.class);
		manager.load("xml_purplestudio/xml_free_baby_learns_to_walk.jpg", Texture.class);
		manager.load("xml_purplestudio/xml_free_babypimplecaretreatment.jpg", Texture.class);
		manager.load("xml_purplestudio/xml_schoolyardbabycare_FREE.jpg", Texture.class);
		manager.load("animation/text.png", Texture.class);
		manager.load("animation/yes.png", Texture.class);
		manager.load("animation/no.png", Texture.class);
		manager.load("animation/home.png", Texture.class);
		// Queues data/effect/1.png through 6.png; the i+1 offset makes the file names start at one
		// while the loop starts at zero.
		for(int i=0;i<6;i++){
			manager.load("data/effect/"+(i+1)+".png", Texture.class);
		}
		manager.load("background/win_object.png", Texture.class);
		manager.load("intro/bxappsstudio.mp3", Sound.class);
		// Blocks the calling thread until every queued asset is loaded, so getLoad can call get
		// straight away; a file that fails to load makes this call throw.
		manager.finishLoading();
	}
	public static void  getLoad(){
		atlasMenu=manager.get("startgame/startgame.atlas", TextureAtlas.class);
		atlasNVStart=manager.get("nhanvatstart/nhanvatstart.atlas", TextureAtlas.class);
		atlasPLay1=manager.get("play1/play1.atlas", TextureAtlas.class);
		atlasPLay2=manager.get("play2/play2.atlas", TextureAtlas.class);
		atlasNVGame=manager.get("nvgame/nhanvatnho.atlas", TextureAtlas.class);
		atlasAnimation=manager.get("animation/animation.atlas", TextureAtlas.class);
		// The skin looks up its drawables in the menu atlas, so atlasMenu must already be set, as
		// it is just above.
		skinMenu=new Skin(Gdx.files.internal("startgame/skinMenu.json"), atlasMenu);
		exit=manager.get("startgame/exit.png", Texture.class);
		overLap=manager.get("startgame/bg_overlap.png", Texture.class);
		// Slots follow the order the jpgs were queued in load: index 0 is the first file and index
		// 10 the last.
		ads=new Texture[11];
		ads[0]=manager.get("xml_purplestudio/baby_at_doctor_FREE.jpg", Texture.class);
		ads[1]=manager.get("xml_purplestudio/hair_salon_FREE.jpg", Texture.class);
		ads[2]=manager.get("xml_purplestudio/nail_spa_FREE.jpg", Texture.class);
		ads[3]=manager.get("xml_purplestudio/romantic_date_dress_up_FREE.jpg", Texture.class);
		ads[4]=manager.get("xml_purplestudio/sister_baby_cand_care_FREE.jpg", Texture.class);
		ads[5]=manager.get("xml_purplestudio/tornie_care_and_bath_FREE.jpg", Texture.class);
		ads[6]=manager.get("xml_purplestudio/xml_cleaning_baby_room_free.jpg", Texture.class);
		ads[7]=manager.get("xml_purplestudio/xml_diva_hair_salon_FREE.jpg", Texture.class);
		ads[8]=manager.get("xml_purplestudio/xml_free_baby_learns_to_walk.jpg", Texture.class);
		ads[9]=manager.get("xml_purplestudio/xml_free_babypimplecaretreatment.jpg", Texture.class);
		ads[10]=manager.get("xml_purplestudio/xml_schoolyardbabycare_FREE.jpg", Texture.class);
		text=manager.get("animation/text.png", Texture.class);
		yes=manager.get("animation/yes.png", Texture.class);
		no=manager.get("animation/no.png", Texture.class);
		effect2=new Texture[6];
		// Same i+1 naming as in load, so effect2[0] is 1.png and effect2[5] is 6.png; Win7 reads
		// all six.
		for(int i=0;i<6;i++){
			effect2[i]=manager.get("data/effect/"+(i+1)+".png", Texture.class);
		}
		home=manager.get("animation/home.png", Texture.class);
		
		win=manager.get("background/win_object.png", Texture.class);
		// Ten frames of 120 by 123 pixels along the top row of the sheet, with x stepping by 120
		// from 0 to 1080; at 0.2 seconds each, one pass lasts 2 seconds.
		no1 = new Animation(0.2f, new TextureRegion(win,0,0, 120, 123),
				new TextureRegion(win,120,0, 120, 123), new TextureRegion(win,240,0, 120, 123),
				new TextureRegion(win,360,0, 120, 123), new TextureRegion(win,480,0, 120, 123),
				new TextureRegion(win,600,0, 120, 123), new TextureRegion(win,720,0, 120, 123),
				new TextureRegion(win,840,0, 120, 123), new TextureRegion(win,960,0, 120, 123),
				new TextureRegion(win,1080,0, 120, 123));
		// Ten frames of 100 by 103: five across at y 123 (x 0 to 400), then five on the row below
		// at y 226, since 123 plus 103 is 226.
		no2 = new Animation(0.2f, new TextureRegion(win,0,123, 100, 103),
				new TextureRegion(win,100,123, 100, 103), new TextureRegion(win,200,123, 100, 103),
				new TextureRegion(win,300,123, 100, 103), new TextureRegion(win,400,123, 100, 103),
				new TextureRegion(win,0,226, 100, 103), new TextureRegion(win,100,226, 100, 103),
				new TextureRegion(win,200,226, 100, 103), new TextureRegion(win,300,226, 100, 103),
				new TextureRegion(win,400,226, 100, 103));
		// Same grid as no2 moved down two rows, at y 329 (226 plus 103) and y 432.
		no3 = new Animation(0.2f, new TextureRegion(win,0,329, 100, 103),
				new TextureRegion(win,100,329, 100, 103), new TextureRegion(win,200,329, 100, 103),
				new TextureRegion(win,300,329, 100, 103), new TextureRegion(win,400,329, 100, 103),
				new TextureRegion(win,0,432, 100, 103), new TextureRegion(win,100,432, 100, 103),
				new TextureRegion(win,200,432, 100, 103), new TextureRegion(win,300,432, 100, 103),
				new TextureRegion(win,400,432, 100, 103));
		// Same two rows as no2 but in the right-hand block, with x running from 500 to 900.
		no4 = new Animation(0.2f, new TextureRegion(win,500,123, 100, 103),
				new TextureRegion(win,600,123, 100, 103), new TextureRegion(win,700,123, 100, 103),
				new TextureRegion(win,800,123, 100, 103), new TextureRegion(win,900,123, 100, 103),
				new TextureRegion(win,500,226, 100, 103), new TextureRegion(win,600,226, 100, 103),
				new TextureRegion(win,700,226, 100, 103), new TextureRegion(win,800,226, 100, 103),
				new TextureRegion(win,900,226, 100, 103));
		// Loaded as a Sound, not a Music, so the whole clip is held in memory as queued in load.
		dorrotecStudio=manager.get("intro/bxappsstudio.mp3", Sound.class);
	}
	 
	
}
