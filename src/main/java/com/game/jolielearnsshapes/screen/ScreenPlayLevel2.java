/*
 * Runs one round of a libGDX shape-sorting screen. The player taps shape images, arranged in a
 * shuffled 3×3 grid, to drop them one at a time into a box. At construction a random target type
 * from 1 to 4 is chosen. Four shapes of that type and five of the other types are built, placed
 * and wired to click listeners. Each frame, render draws the background, the character and the
 * box, then calls dichuyen (flight animation and verdict), update_y_hop (box shake and cooldown
 * timers) and checkThangCuoc, in that order. Shared flags carry the round from click, through drop
 * and cooldown, to the win effects after four correct drops.
 */
package com.game.jolielearnsshapes.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.jolielearnsshapes.Asserts;
import com.game.jolielearnsshapes.MyGdxGame;
import com.game.jolielearnsshapes.Shapes;
import com.game.jolielearnsshapes.Win7;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Owns its own SpriteBatch and BackHome stage. Both are released by dispose, which hide calls, so
 * an instance serves one visit only.
 */
public class ScreenPlayLevel2 extends AbstractScreen {
	MyGdxGame game;
	SpriteBatch spriteBatch;
	BackHome stage;
	InputMultiplexer multiplexer;
	TextureRegion bgplay2;
	/**
	 * Selects which character region render draws. It holds one of the four STATE_ values below
	 * and is switched by dichuyen, update_y_hop and checkThangCuoc.
	 */
	public int stateCharacter;
	public final int STATE_NORMAL = 1;
	public final int STATE_LAUGHT = 2;
	public final int STATE_CRYING = 3;
	/**
	 * Once this state is reached it is reasserted every frame, because checkThangCuoc runs after
	 * the other per-frame updates.
	 */
	public final int STATE_WINGAME = 4;
	/**
	 * Type (1 to 4) of the shape clicked last. dichuyen compares it with hinhnhiemvu to decide
	 * whether the drop is right or wrong.
	 */
	public int typehinh = 0;
	TextureRegion nvcuoi;
	TextureRegion nvkhoc;
	TextureRegion nvbinhthuong;
	/**
	 * The constructor gives each of the five Win7 objects the paired coordinates; index i uses
	 * (xWin[i], yWin[i]), so win[1] sits at (80, 120).
	 */
	Win7[] win = new Win7[5];
	float[] xWin = {320, 80, 550, 250, 430};
	float[] yWin = {20, 120, 120, 240, 240};
	/**
	 * Gate for shape clicks. A listener acts only while it is true and clears it at once, so only
	 * one shape is in flight at a time. update_y_hop sets it again when a 55-frame cooldown ends.
	 */
	public boolean isClickShape = true;
	TextureRegion hop;
	boolean isWin = false;
	/**
	 * Target shapes still to be dropped. It starts at 4, the number addHinhNhiemVu adds, and each
	 * correct verdict decrements it; the round is won when it falls below 1.
	 */
	public int sohinhnhiemvu;
	/**
	 * Target type, 1 to 4, chosen by resetHinhNhiemVu. It selects the sound in batamthanh and the
	 * caption in resetContent, and is the value typehinh must equal.
	 */
	public int hinhnhiemvu;
	/**
	 * Image of the target type drawn on the box at (520, 260). update_y_hop moves it in step with
	 * the box while the box shakes.
	 */
	Image hinhtrenhop;
	/**
	 * After resetHinhNhiemVu it holds nine entries: four of the target type followed by five of
	 * the other types. That matches the nine grid slots and the nine listeners attached by index.
	 */
	ArrayList<Shapes> listShapes = new ArrayList<Shapes>();
	/**
	 * Grid cell of the clicked shape, taken from its pixel position. vitrix is 0, 1 or 2 for y
	 * 175, 95 or 15 (rows from the top), and vitriy is 0, 1 or 2 for x 410, 550 or 690. dichuyen
	 * switches on both to pick the flight path.
	 */
	int vitrix;
	int vitriy;
	/**
	 * Counts of the non-target types, set in resetHinhNhiemVu. Each count used is 1 or 2, and the
	 * three used in a round total 5.
	 */
	int sohinhkhuyet;
	int sohinhtamgiac;
	int sohinhvuong;
	int sohinhtron;
	/**
	 * Nine slot origins: columns at x 410, 550 and 690, rows at y 15, 95 and 175.
	 * addPositionShapes assigns them through a shuffled index, and the click handlers compare
	 * positions against these exact values.
	 */
	int[][] mangve = {{410, 15}, {410, 95}, {410, 175},
			{550, 15}, {550, 95}, {550, 175}, {690, 15}, {690, 95}, {690, 175}};
	/**
	 * Firework animations built in LoadContent at 0.1 s per frame. They are drawn, looping, only
	 * in the win state.
	 */
	private Animation animation_phaohoa_blue, animation_phaohoa_green, animation_phaohoa_red;
	private TextureRegion[] key_phaohoa_blues, key_phaohoa_greens, key_phaohoa_reds;
	private TextureRegion current_blue, current_green, current_red;
	/**
	 * Seconds spent in the win state. It stays 0 until the first win frame has been drawn, then
	 * grows by delta each frame and drives every win animation.
	 */
	private float startTime = 0;
	/**
	 * content is the caption panel; textcontent is the caption that resetContent picks for
	 * hinhnhiemvu.
	 */
	TextureRegion content, textcontent;
	/**
	 * Image currently flying toward the box, or null. A click handler sets it; it is cleared when
	 * the shape enters the box, or when the shake after a wrong answer ends.
	 */
	public Image hinhdichuyen = null;
	/**
	 * Horizontal speed for side-column climbs. It grows by 0.75 per frame on the left or shrinks
	 * by 0.75 on the right, and is set to 0 after each drop, so only the first climb of the round
	 * starts from 1.
	 */
	float stepX = 1;
	/**
	 * Flight phases: climbing while isMoveUp is set, sinking and shrinking while isMoveDown is
	 * set. With both false, a wrongly chosen shape stays parked in its slot.
	 */
	boolean isMoveUp = true;
	boolean isMoveDown = false;
	/**
	 * Set by a wrong verdict. update_y_hop shakes the box while it is true and then restores
	 * normal play.
	 */
	boolean isDiChuyenHop = false;
	/**
	 * Set when a shape has entered the box. It starts the 55-frame cooldown in update_y_hop.
	 */
	boolean isWinDeVeHop = false;
	int thoigiandichuyenhop = 0;
	/**
	 * Allows the right/wrong verdict once per drop. It is cleared after a correct verdict and set
	 * again when the shape is removed on arrival.
	 */
	boolean isCheckDungSai = true;
	private Animation animation_chitay;
	private TextureRegion current_chitay;
	/**
	 * Box draw position. It rests at 235/460 and swings between 233/458 and 237/462 during a
	 * shake.
	 */
	public int y_hop = 235, x_hop = 460;
	boolean is_up = true, is_down = false;
	/**
	 * Frame counters, not seconds: one for the shake and thoigianvewin for the cooldown after a
	 * drop. Each ends at 55 frames.
	 */
	int thoigianchuyendonghop = 0;
	int thoigianvewin = 0;
	ArrayList<Integer> listVitri;
	Button btnMoreGame, btnReset;
	Image btnBack;

	/**
	 * The stage must exist before LoadContent, because LoadContent adds every actor to it. The
	 * button listeners are attached afterwards, because LoadContent is where the buttons are
	 * created.
	 */
	public ScreenPlayLevel2(MyGdxGame game) {
		this.game = game;
		spriteBatch = new SpriteBatch();
		stage = new BackHome(Asserts.WIDTH, Asserts.HEIGHT, false, this);
		stateCharacter = STATE_NORMAL;
		isWin = false;
		LoadContent();
		// The multiplexer holds only the stage; show installs it as the input processor.
		multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(stage);
		
		// Each Win7 gets its draw position once here; render later draws them as a chained
		// cascade.
		for (int i = 0; i < 5; i++) {
			win[i] = new Win7();
			win[i].xDraw = xWin[i];
			win[i].yDraw = yWin[i];
		}
		
		// Reacts on touchDown rather than on a full click. The static count survives across level
		// instances: presses 1, 3 and 5 open game.loadingScreen, and every other press, including
		// all from the sixth on, opens game.getPlayLevel2().
		btnReset.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The click sound starts only if it is not already playing and music is enabled.
				// The same guard wraps every sound started in this screen.
				if (!Asserts.music_box_click.isPlaying()&&Asserts.isMusic) {
					Asserts.music_box_click.play();

                }
				count++;
				System.out.println(count);
				if (count == 1 || count == 3 || count == 5) {
					game.setScreen(game.loadingScreen);
				}else {
					game.setScreen(game.getPlayLevel2());
				}
				// Returning true from touchDown tells scene2d the touch was handled, so this
				// listener keeps receiving that touch's later events.
				return true;
			}
		});
		
		// Plays the click sound, then asks the platform request handler to open an external store
		// page.
		btnMoreGame.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!Asserts.music_box_click.isPlaying()&&Asserts.isMusic) {
					Asserts.music_box_click.play();

                }
				game.requestHandler.openLink("https://play.google.com/store/apps/developer?id=Example+Developer");
			}
		});
		     
		// Plays the click sound and switches the game to its menu screen.
		btnBack.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!Asserts.music_box_click.isPlaying()&&Asserts.isMusic) {
					Asserts.music_box_click.play();

                }
				game.setScreen(game.getMenuScreen());
			}
		}); 
	
	}
	/**
	 * Static, so it counts reset presses over the whole run of the app, not per level.
	 */
	public static  int count=0;
	/**
	 * Loads regions and builds the round. Order matters: hinhnhiemvu is zeroed, then
	 * resetHinhNhiemVu fills it, listShapes and hinhtrenhop, and only after that do batamthanh,
	 * resetContent, addPositionShapes and addListenerImageShapes read them.
	 */
	public void LoadContent() {
		bgplay2 = Asserts.atlasPLay2.findRegion("bg");
		hop = Asserts.atlasPLay2.findRegion("hop");
												
		nvbinhthuong = Asserts.atlasPLay2.findRegion("play2_normal");
		nvcuoi = Asserts.atlasPLay2.findRegion("play2_laught");
		nvkhoc = Asserts.atlasPLay2.findRegion("play2_crying");
		// Four is the number of target shapes addHinhNhiemVu adds, so the round is won after
		// exactly four correct drops.
		sohinhnhiemvu = 4;
		hinhdichuyen = null;
		hinhnhiemvu = 0;
		typehinh = 0;
		
		// The frame counts 31, 29 and 31 must match the region names in the animation atlas;
		// findRegion returns null for a name it cannot find.
		key_phaohoa_blues = new TextureRegion[31];
		for (int i = 0; i < key_phaohoa_blues.length; i++) {
			key_phaohoa_blues[i] = Asserts.atlasAnimation.findRegion("blue"+i);
		}
		animation_phaohoa_blue = new Animation(0.1f, key_phaohoa_blues);
		
		key_phaohoa_greens = new TextureRegion[29];
		for (int i = 0; i < key_phaohoa_greens.length; i++) {
			key_phaohoa_greens[i] = Asserts.atlasAnimation.findRegion("green"+i);
		}
		animation_phaohoa_green = new Animation(0.1f, key_phaohoa_greens);
		
		key_phaohoa_reds = new TextureRegion[31];
		for (int i = 0; i < key_phaohoa_reds.length; i++) {
			key_phaohoa_reds[i] = Asserts.atlasAnimation.findRegion("red"+i);
		}
		animation_phaohoa_red = new Animation(0.1f, key_phaohoa_reds);
			
		// Three hand frames at 0.15 s each. Their region names count from 1, while the firework
		// frames count from 0.
		TextureRegion chitay[] = new TextureRegion[3];
		for (int i = 0; i < chitay.length; i++) {
			chitay[i] = Asserts.atlasPLay2.findRegion("bantay"+(i+1));
		}
		animation_chitay = new Animation(0.15f, chitay);
		
		listVitri = new ArrayList<Integer>();
		resetHinhNhiemVu();
		// Plays the target's sound as the round opens, using the hinhnhiemvu just chosen.
		batamthanh();
		content = Asserts.atlasPLay2.findRegion("content");
		resetContent();
		addPositionShapes();
		addListenerImageShapes();
		
		// Buttons come from the shared menu skin. btnBack is a plain Image made clickable by its
		// listener. The positions put btnMoreGame bottom-left at (20, 20), btnBack top-left at
		// (20, 360) and btnReset top-right at (700, 360).
		btnMoreGame = new Button(Asserts.skinMenu, "btnMore");
		btnReset = new Button(Asserts.skinMenu, "btnNext");
		
		btnBack = new Image(Asserts.home);

		btnMoreGame.setPosition(20, 20);
		
		btnMoreGame.setWidth(90);
		btnMoreGame.setHeight(92);
		
		btnBack.setPosition(20, 360);
		btnReset.setPosition(700, 360);
		
		stage.addActor(btnBack);
		stage.addActor(btnMoreGame);
		stage.addActor(btnReset);
	}

	/**
	 * Plays the sound for hinhnhiemvu: 1 music_circle, 2 music_crescent, 3 music_triangle, 4
	 * music_rectangle. Any other value, including the 0 set before a target is chosen, plays
	 * nothing.
	 */
	public void batamthanh(){
		switch (hinhnhiemvu) {
		case 1:
			if (!Asserts.music_circle.isPlaying()&&Asserts.isMusic) {
				Asserts.music_circle.play();

            }
			break;
		case 2:
			if (!Asserts.music_crescent.isPlaying()&&Asserts.isMusic) {
				Asserts.music_crescent.play();

            }
			break;
		case 3:
			if (!Asserts.music_triangle.isPlaying()&&Asserts.isMusic) {
				Asserts.music_triangle.play();

            }
			break;
		case 4:
			if (!Asserts.music_rectangle.isPlaying()&&Asserts.isMusic) {
				Asserts.music_rectangle.play();

            }
			break;

		default:
			break;
		}
	}
	/**
	 * Same mapping as batamthanh, but keyed by the clicked shape's own type, so the sound matches
	 * what was picked, not the target.
	 */
	public void batamthanhImage(final Shapes shapes){
		if (shapes.getType()==1) {
			if (!Asserts.music_circle.isPlaying()&&Asserts.isMusic) {
				Asserts.music_circle.play();

            }
		}else if (shapes.getType()==2) {
			if (!Asserts.music_crescent.isPlaying()&&Asserts.isMusic) {
				Asserts.music_crescent.play();

            }
		}else if (shapes.getType()==3) {
			if (!Asserts.music_triangle.isPlaying()&&Asserts.isMusic) {
				Asserts.music_triangle.play();

            }
		}else if (shapes.getType()==4) {
			if (!Asserts.music_rectangle.isPlaying()&&Asserts.isMusic) {
				Asserts.music_rectangle.play();

            }
		}
	}
	/**
	 * Picks the caption region for hinhnhiemvu. For a value outside 1 to 4, textcontent keeps
	 * whatever it held before.
	 */
	public void resetContent(){
		switch (hinhnhiemvu) {
		case 1:
			textcontent = Asserts.atlasPLay2.findRegion("circle");
			break;
			case 2:
			textcontent = Asserts.atlasPLay2.findRegion("crescent");
			break;
			case 3:
			textcontent = Asserts.atlasPLay2.findRegion("triangle");
			break;
			case 4:
			textcontent = Asserts.atlasPLay2.findRegion("rectangle");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shuffles the nine slot indexes and gives shape i the slot listIndex.get(i), so no two shapes
	 * share a slot. For example, if the shuffle begins 4, shape 0 goes to mangve[4] = (550, 95).
	 * listShapes must hold no more than nine entries.
	 */
	public void addPositionShapes(){
		// The box image is added to the stage before the shapes, so the shapes draw over it.
		hinhtrenhop.setPosition(520, 260);
		stage.addActor(hinhtrenhop);
		ArrayList<Integer> listIndex = new ArrayList<Integer>();
		for (int i = 0; i < 9; i++) {
			listIndex.add(i);
		}
		Collections.shuffle(listIndex);
		for (int i = 0; i < listShapes.size(); i++) {
			listShapes.get(i).getImage().setPosition(mangve[listIndex.get(i)][0], mangve[listIndex.get(i)][1]);
		}
		for (int i = 0; i < listShapes.size(); i++) {
			stage.addActor(listShapes.get(i).getImage());
		}
		
	}
	
	/**
	 * Attaches one listener to each index from 0 to 8, so listShapes must hold at least nine
	 * entries. Each listener plays its shape's sound, takes the single move slot through
	 * isClickShape, and converts its pixel position to vitrix and vitriy. It then hands its image
	 * and type to dichuyen through hinhdichuyen and typehinh.
	 */
	public void addListenerImageShapes(){
		listShapes.get(0).getImage().addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Clicks that arrive while another shape is in flight, or during a cooldown, are
				// ignored here.
				if(isClickShape){
					batamthanhImage(listShapes.get(0));
				isClickShape = false;
				// Exact float equality works because a shape's position is only ever one of the
				// mangve values: set here at load, or restored to the same values by dichuyen
				// after a wrong answer. A position matching no slot would leave vitrix and vitriy
				// from the previous click.
				if(listShapes.get(0).getImage().getX()==410){
					if(listShapes.get(0).getImage().getY()==15){
						// y 15 is the bottom row, so vitrix counts rows from the top: 175 gives 0,
						// 95 gives 1, 15 gives 2.
						vitrix=2;
						vitriy=0;
					}else if(listShapes.get(0).getImage().getY()==95){
						vitrix=1;
						vitriy=0;
					}else if(listShapes.get(0).getImage().getY()==175){
						vitrix=0;
						vitriy=0;
					}
				}else if(listShapes.get(0).getImage().getX()==550){
					if(listShapes.get(0).getImage().getY()==15){
						vitrix=2;
						vitriy=1;
					}else if(listShapes.get(0).getImage().getY()==95){
						vitrix=1;
						vitriy=1;
					}else if(listShapes.get(0).getImage().getY()==175){
						vitrix=0;
						vitriy=1;
					}
				}else if(listShapes.get(0).getImage().getX()==690){
					if(listShapes.get(0).getImage().getY()==15){
						vitrix=2;
						vitriy=2;
					}else if(listShapes.get(0).getImage().getY()==95){
						vitrix=1;
						vitriy=2;
					}else if(listShapes.get(0).getImage().getY()==175){
						vitrix=0;
						vitriy=2;
					}
				}
				// From the next frame, render's call to dichuyen starts moving this image.
				hinhdichuyen = listShapes.get(0).getImage();
				stage.addActor(hinhdichuyen);
				// typehinh is read only later, at the verdict, partway through the sink into the
				// box.
				typehinh = listShapes.get(0).getType();
			}
			}
		});
		
		// Same handler bound to listShapes.get(1). The index is fixed when the listener is
		// attached, and nothing after LoadContent reorders the list.
		listShapes.get(1).getImage().addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(isClickShape){
					batamthanhImage(listShapes.get(1));
				isClickShape = false;
				if(listShapes.get(1).getImage().getX()==410){
					if(listShapes.get(1).getImage().getY()==15){
						vitrix=2;
						vitriy=0;
					}else if(listShapes.get(1).getImage().getY()==95){
						vitrix=1;
						vitriy=0;
					}else if(listShapes.get(1).getImage().getY()==175){
						vitrix=0;
						vitriy=0;
					}
				}else if(listShapes.get(1).getImage().getX()==550){
					if(listShapes.get(1).getImage().getY()==15){
						vitrix=2;
						vitriy=1;
					}else if(listShapes.get(1).getImage().getY()==95){
						vitrix=1;
						vitriy=1;
					}else if(listShapes.get(1).getImage().getY()==175){
						vitrix=0;
						vitriy=1;
					}
				}else if(listShapes.get(1).getImage().getX()==690){
					if(listShapes.get(1).getImage().getY()==15){
						vitrix=2;
						vitriy=2;
					}else if(listShapes.get(1).getImage().getY()==95){
						vitrix=1;
						vitriy=2;
					}else if(listShapes.get(1).getImage().getY()==175){
						vitrix=0;
						vitriy=2;
					}
				}
				hinhdichuyen = listShapes.get(1).getImage();
				stage.addActor(hinhdichuyen);
				typehinh = listShapes.get(1).getType();
			}
			}
		});
		
		// Handler for index 2, identical to the others apart from the index.
		listShapes.get(2).getImage().addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(isClickShape){
					batamthanhImage(listShapes.get(2));
				isClickShape = false;
				if(listShapes.get(2).getImage().getX()==410){
					if(listShapes.get(2).getImage().getY()==15){
						vitrix=2;
						vitriy=0;
					}else if(listShapes.get(2).getImage().getY()==95){
						vitrix=1;
						vitriy=0;
					}else if(listShapes.get(2).getImage().getY()==175){
						vitrix=0;
						vitriy=0;
					}
				}else if(listShapes.get(2).getImage().getX()==550){
					if(listShapes.get(2).getImage().getY()==15){
						vitrix=2;
						vitriy=1;
					}else if(listShapes.get(2).getImage().getY()==95){
						vitrix=1;
						vitriy=1;
					}else if(listShapes.get(2).getImage().getY()==175){
						vitrix=0;
						vitriy=1;
					}
				}else if(listShapes.get(2).getImage().getX()==690){
					if(listShapes.get(2).getImage().getY()==15){
						vitrix=2;
						vitriy=2;
					}else if(listShapes.get(2).getImage().getY()==95){
						vitrix=1;
						vitriy=2;
					}else if(listShapes.get(2).getImage().getY()==175){
						vitrix=0;
						vitriy=2;
					}
				}
				hinhdichuyen = listShapes.get(2).getImage();
				stage.addActor(hinhdichuyen);
				typehinh = listShapes.get(2).getType();
				
			}
			}
		});
		
		// Handler for index 3; like every handler, it claims isClickShape before computing the
		// grid cell.
		listShapes.get(3).getImage().addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(isClickShape){
					batamthanhImage(listShapes.get(3));
				isClickShape = false;
				if(listShapes.get(3).getImage().getX()==410){
					if(listShapes.get(3).getImage().getY()==15){
						vitrix=2;
						vitriy=0;
					}else if(listShapes.get(3).getImage().getY()==95){
						vitrix=1;
						vitriy=0;
					}else if(listShapes.get(3).getImage().getY()==175){
						vitrix=0;
						vitriy=0;
					}
				}else if(listShapes.get(3).getImage().getX()==550){
					if(listShapes.get(3).getImage().getY()==15){
						vitrix=2;
						vitriy=1;
					}else if(listShapes.get(3).getImage().getY()==95){
						vitrix=1;
						vitriy=1;
					}else if(listShapes.get(3).getImage().getY()==175){
						vitrix=0;
						vitriy=1;
					}
				}else if(listShapes.get(3).getImage().getX()==690){
					if(listShapes.get(3).getImage().getY()==15){
						vitrix=2;
						vitriy=2;
					}else if(listShapes.get(3).getImage().getY()==95){
						vitrix=1;
						vitriy=2;
					}else if(listShapes.get(3).getImage().getY()==175){
						vitrix=0;
						vitriy=2;
					}
				}
				hinhdichuyen = listShapes.get(3).getImage();
				stage.addActor(hinhdichuyen);
				typehinh = listShapes.get(3).getType();
				
			}
			}
		});
		
		// Handler for index 4, the first of the non-target shapes, because addHinhNhiemVu appended
		// the four target shapes first.
		listShapes.get(4).getImage().addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(isClickShape){
					batamthanhImage(listShapes.get(4));
				isClickShape = false;
				if(listShapes.get(4).getImage().getX()==410){
					if(listShapes.get(4).getImage().getY()==15){
						vitrix=2;
						vitriy=0;
					}else if(listShapes.get(4).getImage().getY()==95){
						vitrix=1;
						vitriy=0;
					}else if(listShapes.get(4).getImage().getY()==175){
						vitrix=0;
						vitriy=0;
					}
				}else if(listShapes.get(4).getImage().getX()==550){
					if(listShapes.get(4).getImage().getY()==15){
						vitrix=2;
						vitriy=1;
					}else if(listShapes.get(4).getImage().getY()==95){
						vitrix=1;
						vitriy=1;
					}else if(listShapes.get(4).getImage().getY()==175){
						vitrix=0;
						vitriy=1;
					}
				}else if(listShapes.get(4).getImage().getX()==690){
					if(listShapes.get(4).getImage().getY()==15){
						vitrix=2;
						vitriy=2;
					}else if(listShapes.get(4).getImage().getY()==95){
						vitrix=1;
						vitriy=2;
					}else if(listShapes.get(4).getImage().getY()==175){
						vitrix=0;
						vitriy=2;
					}
				}
				hinhdichuyen = listShapes.get(4).getImage();
				stage.addActor(hinhdichuyen);
				typehinh = listShapes.get(4).getType();
				
			}
			}
		});
		
		// Handler for index 5.
		listShapes.get(5).getImage().addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(isClickShape){
					batamthanhImage(listShapes.get(5));
				isClickShape = false;
				if(listShapes.get(5).getImage().getX()==410){
					if(listShapes.get(5).getImage().getY()==15){
						vitrix=2;
						vitriy=0;
					}else if(listShapes.get(5).getImage().getY()==95){
						vitrix=1;
						vitriy=0;
					}else if(listShapes.get(5).getImage().getY()==175){
						vitrix=0;
						vitriy=0;
					}
				}else if(listShapes.get(5).getImage().getX()==550){
					if(listShapes.get(5).getImage().getY()==15){
						vitrix=2;
						vitriy=1;
					}else if(listShapes.get(5).getImage().getY()==95){
						vitrix=1;
						vitriy=1;
					}else if(listShapes.get(5).getImage().getY()==175){
						vitrix=0;
						vitriy=1;
					}
				}else if(listShapes.get(5).getImage().getX()==690){
					if(listShapes.get(5).getImage().getY()==15){
						vitrix=2;
						vitriy=2;
					}else if(listShapes.get(5).getImage().getY()==95){
						vitrix=1;
						vitriy=2;
					}else if(listShapes.get(5).getImage().getY()==175){
						vitrix=0;
						vitriy=2;
					}
				}
				hinhdichuyen = listShapes.get(5).getImage();
				stage.addActor(hinhdichuyen);
				typehinh = listShapes.get(5).getType();
				
			}
			}
		});

		
		// Handler for index 6.
		listShapes.get(6).getImage().addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(isClickShape){
					batamthanhImage(listShapes.get(6));
				isClickShape = false;
				if(listShapes.get(6).getImage().getX()==410){
					if(listShapes.get(6).getImage().getY()==15){
						vitrix=2;
						vitriy=0;
					}else if(listShapes.get(6).getImage().getY()==95){
						vitrix=1;
						vitriy=0;
					}else if(listShapes.get(6).getImage().getY()==175){
						vitrix=0;
						vitriy=0;
					}
				}else if(listShapes.get(6).getImage().getX()==550){
					if(listShapes.get(6).getImage().getY()==15){
						vitrix=2;
						vitriy=1;
					}else if(listShapes.get(6).getImage().getY()==95){
						vitrix=1;
						vitriy=1;
					}else if(listShapes.get(6).getImage().getY()==175){
						vitrix=0;
						vitriy=1;
					}
				}else if(listShapes.get(6).getImage().getX()==690){
					if(listShapes.get(6).getImage().getY()==15){
						vitrix=2;
						vitriy=2;
					}else if(listShapes.get(6).getImage().getY()==95){
						vitrix=1;
						vitriy=2;
					}else if(listShapes.get(6).getImage().getY()==175){
						vitrix=0;
						vitriy=2;
					}
				}
				hinhdichuyen = listShapes.get(6).getImage();
				stage.addActor(hinhdichuyen);
				typehinh = listShapes.get(6).getType();
				
			}
			}
		});
		
		// Handler for index 7.
		listShapes.get(7).getImage().addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(isClickShape){
					batamthanhImage(listShapes.get(7));
				isClickShape = false;
				if(listShapes.get(7).getImage().getX()==410){
					if(listShapes.get(7).getImage().getY()==15){
						vitrix=2;
						vitriy=0;
					}else if(listShapes.get(7).getImage().getY()==95){
						vitrix=1;
						vitriy=0;
					}else if(listShapes.get(7).getImage().getY()==175){
						vitrix=0;
						vitriy=0;
					}
				}else if(listShapes.get(7).getImage().getX()==550){
					if(listShapes.get(7).getImage().getY()==15){
						vitrix=2;
						vitriy=1;
					}else if(listShapes.get(7).getImage().getY()==95){
						vitrix=1;
						vitriy=1;
					}else if(listShapes.get(7).getImage().getY()==175){
						vitrix=0;
						vitriy=1;
					}
				}else if(listShapes.get(7).getImage().getX()==690){
					if(listShapes.get(7).getImage().getY()==15){
						vitrix=2;
						vitriy=2;
					}else if(listShapes.get(7).getImage().getY()==95){
						vitrix=1;
						vitriy=2;
					}else if(listShapes.get(7).getImage().getY()==175){
						vitrix=0;
						vitriy=2;
					}
				}
				hinhdichuyen = listShapes.get(7).getImage();
				stage.addActor(hinhdichuyen);
				typehinh = listShapes.get(7).getType();
				
			}
			}
		});
		
		// Handler for index 8, the last of the nine entries.
		listShapes.get(8).getImage().addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(isClickShape){
					batamthanhImage(listShapes.get(8));
				isClickShape = false;
				if(listShapes.get(8).getImage().getX()==410){
					if(listShapes.get(8).getImage().getY()==15){
						vitrix=2;
						vitriy=0;
					}else if(listShapes.get(8).getImage().getY()==95){
						vitrix=1;
						vitriy=0;
					}else if(listShapes.get(8).getImage().getY()==175){
						vitrix=0;
						vitriy=0;
					}
				}else if(listShapes.get(8).getImage().getX()==550){
					if(listShapes.get(8).getImage().getY()==15){
						vitrix=2;
						vitriy=1;
					}else if(listShapes.get(8).getImage().getY()==95){
						vitrix=1;
						vitriy=1;
					}else if(listShapes.get(8).getImage().getY()==175){
						vitrix=0;
						vitriy=1;
					}
				}else if(listShapes.get(8).getImage().getX()==690){
					if(listShapes.get(8).getImage().getY()==15){
						vitrix=2;
						vitriy=2;
					}else if(listShapes.get(8).getImage().getY()==95){
						vitrix=1;
						vitriy=2;
					}else if(listShapes.get(8).getImage().getY()==175){
						vitrix=0;
						vitriy=2;
					}
				}
				hinhdichuyen = listShapes.get(8).getImage();
				stage.addActor(hinhdichuyen);
				typehinh = listShapes.get(8).getType();
				
			}
			}
		});
	
	}
	
	// Moves the selected shape up into the box, shrinking it, and checks whether it is the target shape
	public void dichuyen(){
		// Runs once per frame from render and does nothing while no shape is selected. The outer
		// switch is the row (vitrix) and the inner one the column (vitriy). Columns 0 and 2 curve
		// toward x 550 as they climb, column 1 rises straight up, and lower rows climb faster (12,
		// 14 and 16 pixels per frame). Every path ends at the box mouth, (550, 370).
		if(hinhdichuyen!=null){
			switch (vitrix) {
			case 0:
				switch (vitriy) {
				case 0:
					if(isMoveUp){
						// The left column drifts right by a growing step. stepX adds 0.75 each
						// frame, so starting from 410 it reaches x 550 in roughly 19 frames, at
						// which point the shape snaps to the box mouth.
						hinhdichuyen.setPosition(hinhdichuyen.getX()+stepX, hinhdichuyen.getY()+12);
						stepX+=0.75f;
						if(hinhdichuyen.getX()>=550){
							isMoveUp = false;
							isMoveDown = true;
							hinhdichuyen.setX(550);
							hinhdichuyen.setY(370);
						}
					}else{
						if(isMoveDown){
							// Sinking phase, from (550, 370) at scale 1: 3 pixels down and 0.08
							// smaller per frame. After 7 frames the scale is 0.44 at y 349, so the
							// verdict below fires then. y reaches 334, at or below 335, on frame
							// 12 (370 − 36).
							hinhdichuyen.setY(hinhdichuyen.getY()-3);
							hinhdichuyen.setX(hinhdichuyen.getX()+2);
							hinhdichuyen.setScale(hinhdichuyen.getScaleX()-0.08f, hinhdichuyen.getScaleY()-0.08f);
							// Clamps the scale so it never goes below 0.
							if(hinhdichuyen.getScaleX()<=0||hinhdichuyen.getScaleY()<=0){
								hinhdichuyen.setScale(0);
							}
							// Arrival: the shape leaves the stage and is forgotten, stepX is
							// zeroed for the next climb, the verdict is re-armed, and isWinDeVeHop
							// starts the cooldown that reopens clicks. Only correct shapes arrive,
							// because a wrong one is parked at frame 7.
							if(hinhdichuyen.getY()<=335){
								isMoveDown = false;
								isMoveUp = true;
								stepX=0;
								hinhdichuyen.setY(335);
								hinhdichuyen.setScale(0);
								hinhdichuyen.remove();
								hinhdichuyen = null;
								isWinDeVeHop = true;
								isCheckDungSai = true;
								}
							// The verdict runs once, when the scale first reaches 0.5 or below.
							// The null test skips it on a frame where the shape has just been
							// removed. Snapping to 0.5 gives both outcomes a known starting size.
							if(isCheckDungSai&&hinhdichuyen!=null&&(hinhdichuyen.getScaleX()<=0.5f||hinhdichuyen.getScaleY()<=0.5f)){
								hinhdichuyen.setScale(0.5f);
								// Correct: the count drops, the character laughs and the shape
								// keeps sinking. With the verdict now disarmed, it shrinks from
								// 0.5 through 0.42, 0.34, 0.26 and 0.18 to 0.10 over five frames,
								// then arrives.
								if(typehinh==hinhnhiemvu){
									isCheckDungSai = false;
	    							sohinhnhiemvu--;
	    							stateCharacter=STATE_LAUGHT;
	    							if (!Asserts.music_first_laught.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_laught.play();

                                    }
	    							if (!Asserts.music_right.isPlaying()&&Asserts.isMusic) {
										Asserts.music_right.play();

                                    }
	    						}else{
	    							// Wrong: both phase flags go false, so later calls leave the
	    							// shape alone. It is put back at full size in its own slot,
	    							// (410, 175), and isDiChuyenHop hands control to the box
	    							// shake. isCheckDungSai stays set for the next try.
	    							stateCharacter = STATE_CRYING;
	    							isMoveDown = false;
	    							isMoveUp = false;
	    							isDiChuyenHop = true;
	    							hinhdichuyen.setPosition(410, 175);
	    							hinhdichuyen.setScale(1f);
	    							stepX=0;
	    							if (!Asserts.music_error.isPlaying()&&Asserts.isMusic) {
										Asserts.music_error.play();

		                            }
	    							if (!Asserts.music_first_crying.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_crying.play();

		                            }
	    						}
								}
								}
							}
					break;
				case 1:
					if(isMoveUp){
						// The middle column rises straight up. From y 175 at 12 per frame it
						// passes 370 after 17 frames (175 + 204 = 379) and snaps to the mouth.
						hinhdichuyen.setPosition(hinhdichuyen.getX(), hinhdichuyen.getY()+12);
						if(hinhdichuyen.getY()>=370){
							isMoveUp = false;
							isMoveDown = true;
							hinhdichuyen.setX(550);
							hinhdichuyen.setY(370);
						}
					}else{
						// No horizontal drift here, because the climb already ended at x 550.
						if(isMoveDown){
							hinhdichuyen.setY(hinhdichuyen.getY()-3);
							hinhdichuyen.setScale(hinhdichuyen.getScaleX()-0.08f, hinhdichuyen.getScaleY()-0.08f);
							if(hinhdichuyen.getScaleX()<=0||hinhdichuyen.getScaleY()<=0){
								hinhdichuyen.setScale(0);
							}
							if(hinhdichuyen.getY()<=335){
								isMoveDown = false;
								isMoveUp = true;
								stepX=0;
								hinhdichuyen.setY(335);
								hinhdichuyen.setScale(0);
								hinhdichuyen.remove();
								hinhdichuyen = null;
								isWinDeVeHop = true;
								isCheckDungSai = true;
								}
							if(isCheckDungSai&&hinhdichuyen!=null&&(hinhdichuyen.getScaleX()<=0.5f||hinhdichuyen.getScaleY()<=0.5f)){
								hinhdichuyen.setScale(0.5f);
								if(typehinh==hinhnhiemvu){
									isCheckDungSai = false;
	    							sohinhnhiemvu--;
	    							stateCharacter=STATE_LAUGHT;
	    							if (!Asserts.music_first_laught.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_laught.play();

                                    }
	    							if (!Asserts.music_right.isPlaying()&&Asserts.isMusic) {
										Asserts.music_right.play();

                                    }
	    						}else{
	    							stateCharacter = STATE_CRYING;
	    							isMoveDown = false;
	    							isMoveUp = false;
	    							isDiChuyenHop = true;
	    							// Parked at (550, 175), which the click handler maps back to
	    							// row 0, column 1.
	    							hinhdichuyen.setPosition(550, 175);
	    							hinhdichuyen.setScale(1f);
	    							stepX=0;
	    							if (!Asserts.music_error.isPlaying()&&Asserts.isMusic) {
										Asserts.music_error.play();

		                            }
	    							if (!Asserts.music_first_crying.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_crying.play();

		                            }
	    						}
								}
								}
							}
					break;
				case 2:
					if(isMoveUp){
						// The right column uses the same curve in reverse. stepX goes negative, and
						// the X check is <= 550 because the shape moves leftward.
						hinhdichuyen.setPosition(hinhdichuyen.getX()+stepX, hinhdichuyen.getY()+12);
						stepX-=0.75f;
						if(hinhdichuyen.getX()<=550){
							isMoveUp = false;
							isMoveDown = true;
							hinhdichuyen.setX(550);
							hinhdichuyen.setY(370);
						}
					}else{
						if(isMoveDown){
							hinhdichuyen.setY(hinhdichuyen.getY()-3);
							// Drifts 2 pixels left per frame while sinking, the mirror of the left
							// column's rightward drift.
							hinhdichuyen.setX(hinhdichuyen.getX()-2);
							hinhdichuyen.setScale(hinhdichuyen.getScaleX()-0.08f, hinhdichuyen.getScaleY()-0.08f);
							if(hinhdichuyen.getScaleX()<=0||hinhdichuyen.getScaleY()<=0){
								hinhdichuyen.setScale(0);
							}
							if(hinhdichuyen.getY()<=335){
								isMoveDown = false;
								isMoveUp = true;
								stepX=0;
								hinhdichuyen.setY(335);
								hinhdichuyen.setScale(0);
								hinhdichuyen.remove();
								hinhdichuyen = null;
								isWinDeVeHop = true;
								isCheckDungSai = true;
								}
							
							if(isCheckDungSai&&hinhdichuyen!=null&&(hinhdichuyen.getScaleX()<=0.5f||hinhdichuyen.getScaleY()<=0.5f)){
								hinhdichuyen.setScale(0.5f);
								if(typehinh==hinhnhiemvu){
									isCheckDungSai = false;
	    							sohinhnhiemvu--;
	    							stateCharacter=STATE_LAUGHT;
	    							if (!Asserts.music_first_laught.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_laught.play();

                                    }
	    							if (!Asserts.music_right.isPlaying()&&Asserts.isMusic) {
										Asserts.music_right.play();

                                    }
	    						}else{
	    							stateCharacter = STATE_CRYING;
	    							isMoveDown = false;
	    							isMoveUp = false;
	    							isDiChuyenHop = true;
	    							// Parked at (690, 175), its own slot, so the same listener can
	    							// pick it again.
	    							hinhdichuyen.setPosition(690, 175);
	    							hinhdichuyen.setScale(1f);
	    							stepX=0;
	    							if (!Asserts.music_error.isPlaying()&&Asserts.isMusic) {
										Asserts.music_error.play();

                                    }
	    							if (!Asserts.music_first_crying.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_crying.play();

                                    }
	    						}
								}
								}
							}
					break;

				default:
					break;
				}
				break;
			// Row 1 (y 95) follows the same paths with a 14-pixel climb.
			case 1:
				switch (vitriy) {
				case 0:
					if(isMoveUp){
						hinhdichuyen.setPosition(hinhdichuyen.getX()+stepX, hinhdichuyen.getY()+14);
						// The sideways motion is the same on every row; only the vertical step
						// differs. With stepX at 0 after an earlier drop, 20 frames give 0.75 × (0
						// + 1 + … + 19) = 142.5 pixels, enough to get from 410 to 550. Meanwhile y
						// has risen to 95 + 280 = 375 and is snapped to 370.
						stepX+=0.75f;
						if(hinhdichuyen.getX()>=550){
							isMoveUp = false;
							isMoveDown = true;
							hinhdichuyen.setX(550);
							hinhdichuyen.setY(370);
						}
					}else{
						if(isMoveDown){
							hinhdichuyen.setY(hinhdichuyen.getY()-3);
							hinhdichuyen.setX(hinhdichuyen.getX()+2);
							hinhdichuyen.setScale(hinhdichuyen.getScaleX()-0.08f, hinhdichuyen.getScaleY()-0.08f);
							if(hinhdichuyen.getScaleX()<=0||hinhdichuyen.getScaleY()<=0){
								hinhdichuyen.setScale(0);
							}
							if(hinhdichuyen.getY()<=335){
								isMoveDown = false;
								isMoveUp = true;
								stepX=0;
								hinhdichuyen.setY(335);
								hinhdichuyen.setScale(0);
								hinhdichuyen.remove();
								hinhdichuyen = null;
								isWinDeVeHop = true;
								isCheckDungSai = true;
								}
							
							if(isCheckDungSai&&hinhdichuyen!=null&&(hinhdichuyen.getScaleX()<=0.5f||hinhdichuyen.getScaleY()<=0.5f)){
								hinhdichuyen.setScale(0.5f);
								if(typehinh==hinhnhiemvu){
									isCheckDungSai = false;
	    							sohinhnhiemvu--;
	    							stateCharacter=STATE_LAUGHT;
	    							if (!Asserts.music_first_laught.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_laught.play();

                                    }
	    							if (!Asserts.music_right.isPlaying()&&Asserts.isMusic) {
										Asserts.music_right.play();

                                    }
	    						}else{
	    							stateCharacter = STATE_CRYING;
	    							isMoveDown = false;
	    							isMoveUp = false;
	    							isDiChuyenHop = true;
	    							// Parked at (410, 95), row 1, column 0.
	    							hinhdichuyen.setPosition(410, 95);
	    							hinhdichuyen.setScale(1f);
	    							stepX=0;
	    							if (!Asserts.music_error.isPlaying()&&Asserts.isMusic) {
										Asserts.music_error.play();

		                            }
	    							if (!Asserts.music_first_crying.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_crying.play();

		                            }
	    						}
								}
								}
							}
					break;
				case 1:
					if(isMoveUp){
						// Middle column of row 1: 20 frames to pass 370 (95 + 280 = 375).
						hinhdichuyen.setPosition(hinhdichuyen.getX(), hinhdichuyen.getY()+14);
						if(hinhdichuyen.getY()>=370){
							isMoveUp = false;
							isMoveDown = true;
							hinhdichuyen.setX(550);
							hinhdichuyen.setY(370);
						}
					}else{
						if(isMoveDown){
							hinhdichuyen.setY(hinhdichuyen.getY()-3);
							hinhdichuyen.setScale(hinhdichuyen.getScaleX()-0.08f, hinhdichuyen.getScaleY()-0.08f);
							if(hinhdichuyen.getScaleX()<=0||hinhdichuyen.getScaleY()<=0){
								hinhdichuyen.setScale(0);
							}
							if(hinhdichuyen.getY()<=335){
								isMoveDown = false;
								isMoveUp = true;
								stepX=0;
								hinhdichuyen.setY(335);
								hinhdichuyen.setScale(0);
								hinhdichuyen.remove();
								hinhdichuyen = null;
								isWinDeVeHop = true;
								isCheckDungSai = true;
								}
							
							if(isCheckDungSai&&hinhdichuyen!=null&&(hinhdichuyen.getScaleX()<=0.5f||hinhdichuyen.getScaleY()<=0.5f)){
								hinhdichuyen.setScale(0.5f);
								if(typehinh==hinhnhiemvu){
									isCheckDungSai = false;
	    							sohinhnhiemvu--;
	    							stateCharacter=STATE_LAUGHT;
	    							if (!Asserts.music_first_laught.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_laught.play();

                                    }
	    							if (!Asserts.music_right.isPlaying()&&Asserts.isMusic) {
										Asserts.music_right.play();

                                    }
	    						}else{
	    							stateCharacter = STATE_CRYING;
	    							isMoveDown = false;
	    							isMoveUp = false;
	    							isDiChuyenHop = true;
	    							// Parked at (550, 95).
	    							hinhdichuyen.setPosition(550, 95);
	    							hinhdichuyen.setScale(1f);
	    							stepX=0;
	    							if (!Asserts.music_error.isPlaying()&&Asserts.isMusic) {
										Asserts.music_error.play();

                                    }
	    							if (!Asserts.music_first_crying.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_crying.play();

                                    }
	    						}
								}
								}
							}
					break;
				case 2:
					if(isMoveUp){
						hinhdichuyen.setPosition(hinhdichuyen.getX()+stepX, hinhdichuyen.getY()+14);
						stepX-=0.75f;
						if(hinhdichuyen.getX()<=550){
							isMoveUp = false;
							isMoveDown = true;
							hinhdichuyen.setX(550);
							hinhdichuyen.setY(370);
						}
					}else{
						if(isMoveDown){
							hinhdichuyen.setY(hinhdichuyen.getY()-3);
							hinhdichuyen.setX(hinhdichuyen.getX()+2);
							hinhdichuyen.setScale(hinhdichuyen.getScaleX()-0.08f, hinhdichuyen.getScaleY()-0.08f);
							if(hinhdichuyen.getScaleX()<=0||hinhdichuyen.getScaleY()<=0){
								hinhdichuyen.setScale(0);
							}
							if(hinhdichuyen.getY()<=335){
								isMoveDown = false;
								isMoveUp = true;
								stepX=0;
								hinhdichuyen.setY(335);
								hinhdichuyen.setScale(0);
								hinhdichuyen.remove();
								hinhdichuyen = null;
								isWinDeVeHop = true;
								isCheckDungSai = true;
								}
							
							if(isCheckDungSai&&hinhdichuyen!=null&&(hinhdichuyen.getScaleX()<=0.5f||hinhdichuyen.getScaleY()<=0.5f)){
								hinhdichuyen.setScale(0.5f);
								if(typehinh==hinhnhiemvu){
									isCheckDungSai = false;
	    							sohinhnhiemvu--;
	    							stateCharacter=STATE_LAUGHT;
	    							if (!Asserts.music_first_laught.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_laught.play();

                                    }
	    							if (!Asserts.music_right.isPlaying()&&Asserts.isMusic) {
										Asserts.music_right.play();

                                    }
	    						}else{
	    							stateCharacter = STATE_CRYING;
	    							isMoveDown = false;
	    							isMoveUp = false;
	    							isDiChuyenHop = true;
	    							// Parked at (690, 95).
	    							hinhdichuyen.setPosition(690, 95);
	    							hinhdichuyen.setScale(1f);
	    							stepX=0;
	    							if (!Asserts.music_error.isPlaying()&&Asserts.isMusic) {
										Asserts.music_error.play();

                                    }
	    							if (!Asserts.music_first_crying.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_crying.play();

                                    }
	    						}
								}
								}
							}
					break;

				default:
					break;
				}
				break;
			// Row 2 (y 15), the bottom row, climbs 16 pixels per frame.
			case 2:
				switch (vitriy) {
				case 0:
					if(isMoveUp){
						// On the bottom row the side paths end by x, not by y. After 20 frames y
						// is only 15 + 320 = 335, and the snap below lifts it to 370 in one step.
						hinhdichuyen.setPosition(hinhdichuyen.getX()+stepX, hinhdichuyen.getY()+16);
						stepX+=0.75f;
						if(hinhdichuyen.getX()>=550){
							isMoveUp = false;
							isMoveDown = true;
							hinhdichuyen.setX(550);
							hinhdichuyen.setY(370);
						}
					}else{
						if(isMoveDown){
							hinhdichuyen.setY(hinhdichuyen.getY()-3);
							hinhdichuyen.setX(hinhdichuyen.getX()+2);
							hinhdichuyen.setScale(hinhdichuyen.getScaleX()-0.08f, hinhdichuyen.getScaleY()-0.08f);
							if(hinhdichuyen.getScaleX()<=0||hinhdichuyen.getScaleY()<=0){
								hinhdichuyen.setScale(0);
							}
							if(hinhdichuyen.getY()<=335){
								isMoveDown = false;
								isMoveUp = true;
								stepX=0;
								hinhdichuyen.setY(335);
								hinhdichuyen.setScale(0);
								hinhdichuyen.remove();
								hinhdichuyen = null;
								isWinDeVeHop = true;
								isCheckDungSai = true;
								}
							
							if(isCheckDungSai&&hinhdichuyen!=null&&(hinhdichuyen.getScaleX()<=0.5f||hinhdichuyen.getScaleY()<=0.5f)){
								hinhdichuyen.setScale(0.5f);
								if(typehinh==hinhnhiemvu){
									isCheckDungSai = false;
	    							sohinhnhiemvu--;
	    							stateCharacter=STATE_LAUGHT;
	    							if (!Asserts.music_first_laught.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_laught.play();

                                    }
	    							if (!Asserts.music_right.isPlaying()&&Asserts.isMusic) {
										Asserts.music_right.play();

                                    }
	    						}else{
	    							stateCharacter = STATE_CRYING;
	    							isMoveDown = false;
	    							isMoveUp = false;
	    							isDiChuyenHop = true;
	    							// Parked at (410, 15), the bottom-left slot.
	    							hinhdichuyen.setPosition(410, 15);										
	    							hinhdichuyen.setScale(1f);
	    							stepX=0;
	    							if (!Asserts.music_error.isPlaying()&&Asserts.isMusic) {
										Asserts.music_error.play();

                                    }
	    							if (!Asserts.music_first_crying.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_crying.play();

                                    }
	    						}
								}
								}
							}
					break;
				case 1:
					if(isMoveUp){
						// Middle column of the bottom row: 23 frames to pass 370 (15 + 368 = 383).
						hinhdichuyen.setPosition(hinhdichuyen.getX(), hinhdichuyen.getY()+16);
						if(hinhdichuyen.getY()>=370){
							isMoveUp = false;
							isMoveDown = true;
							hinhdichuyen.setX(550);
							hinhdichuyen.setY(370);
						}
					}else{
						if(isMoveDown){
							hinhdichuyen.setY(hinhdichuyen.getY()-3);
							hinhdichuyen.setScale(hinhdichuyen.getScaleX()-0.08f, hinhdichuyen.getScaleY()-0.08f);
							if(hinhdichuyen.getScaleX()<=0||hinhdichuyen.getScaleY()<=0){
								hinhdichuyen.setScale(0);
							}
							if(hinhdichuyen.getY()<=335){
								isMoveDown = false;
								isMoveUp = true;
								stepX=0;
								hinhdichuyen.setY(335);
								hinhdichuyen.setScale(0);
								hinhdichuyen.remove();
								hinhdichuyen = null;
								isWinDeVeHop = true;
								isCheckDungSai = true;
								}
							
							if(isCheckDungSai&&hinhdichuyen!=null&&(hinhdichuyen.getScaleX()<=0.5f||hinhdichuyen.getScaleY()<=0.5f)){
								hinhdichuyen.setScale(0.5f);
								if(typehinh==hinhnhiemvu){
									isCheckDungSai = false;
	    							sohinhnhiemvu--;
	    							stateCharacter=STATE_LAUGHT;
	    							if (!Asserts.music_first_laught.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_laught.play();

                                    }
	    							if (!Asserts.music_right.isPlaying()&&Asserts.isMusic) {
										Asserts.music_right.play();

                                    }
	    						}else{
	    							stateCharacter = STATE_CRYING;
	    							isMoveDown = false;
	    							isMoveUp = false;
	    							isDiChuyenHop = true;
	    							// Parked at (550, 15).
	    							hinhdichuyen.setPosition(550, 15);
	    							hinhdichuyen.setScale(1f);
	    							stepX=0;
	    							if (!Asserts.music_error.isPlaying()&&Asserts.isMusic) {
										Asserts.music_error.play();

                                    }
	    							if (!Asserts.music_first_crying.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_crying.play();

                                    }
	    						}
								}
								}
							}
					break;
				case 2:
					if(isMoveUp){
						hinhdichuyen.setPosition(hinhdichuyen.getX()+stepX, hinhdichuyen.getY()+16);
						stepX-=0.75f;
						if(hinhdichuyen.getX()<=550){
							isMoveUp = false;
							isMoveDown = true;
							hinhdichuyen.setX(550);
							hinhdichuyen.setY(370);
						}
					}else{
						if(isMoveDown){
							hinhdichuyen.setY(hinhdichuyen.getY()-3);
							hinhdichuyen.setX(hinhdichuyen.getX()+2);
							hinhdichuyen.setScale(hinhdichuyen.getScaleX()-0.08f, hinhdichuyen.getScaleY()-0.08f);
							if(hinhdichuyen.getScaleX()<=0||hinhdichuyen.getScaleY()<=0){
								hinhdichuyen.setScale(0);
							}
							if(hinhdichuyen.getY()<=335){
								isMoveDown = false;
								isMoveUp = true;
								stepX=0;
								hinhdichuyen.setY(335);
								hinhdichuyen.setScale(0);
								hinhdichuyen.remove();
								hinhdichuyen = null;
								isWinDeVeHop = true;
								isCheckDungSai = true;
								}
							
							if(isCheckDungSai&&hinhdichuyen!=null&&(hinhdichuyen.getScaleX()<=0.5f||hinhdichuyen.getScaleY()<=0.5f)){
								hinhdichuyen.setScale(0.5f);
								if(typehinh==hinhnhiemvu){
									isCheckDungSai = false;
	    							sohinhnhiemvu--;
	    							stateCharacter=STATE_LAUGHT;
	    							if (!Asserts.music_first_laught.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_laught.play();

                                    }
	    							if (!Asserts.music_right.isPlaying()&&Asserts.isMusic) {
										Asserts.music_right.play();

                                    }
	    						}else{
	    							stateCharacter = STATE_CRYING;
	    							isMoveDown = false;
	    							isMoveUp = false;
	    							isDiChuyenHop = true;
	    							// Parked at (690, 15).
	    							hinhdichuyen.setPosition(690, 15);
	    							hinhdichuyen.setScale(1f);
	    							stepX=0;
	    							if (!Asserts.music_error.isPlaying()&&Asserts.isMusic) {
										Asserts.music_error.play();

                                    }
	    							if (!Asserts.music_first_crying.isPlaying()&&Asserts.isMusic) {
										Asserts.music_first_crying.play();

                                    }
	    						}
								}
								}
							}
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
	}
	/**
	 * Picks the target type at random (MathUtils.random(1, 4) includes both ends) and creates the
	 * box image and four target shapes for it. It then adds five shapes of the other three types,
	 * one single and two pairs. listShapes is appended to, never cleared, so a single call on the
	 * fresh list yields exactly nine. The target type is never among the other three, so all nine
	 * regions differ.
	 */
	public void resetHinhNhiemVu() {
		int rd = MathUtils.random(1, 4);
		switch (rd) {
		case 1:
			hinhnhiemvu = 1;
			hinhtrenhop = new Image(Asserts.atlasPLay2.findRegion("tron"));
			addHinhNhiemVu();
			// rd1 chooses which other type gets only one shape. For example, rd1 = 2 gives two of
			// type 2, one of type 3 and two of type 4, five in total.
			int rd1 = MathUtils.random(1, 3);
			switch (rd1) {
			case 1:
				sohinhkhuyet = 1;
				sohinhtamgiac = 2;
				sohinhvuong = 2;
				break;
			case 2:
				sohinhkhuyet = 2;
				sohinhtamgiac = 1;
				sohinhvuong = 2;
				break;
			case 3:
				sohinhkhuyet = 2;
				sohinhtamgiac = 2;
				sohinhvuong = 1;
				break;

			default:
				break;
			}
			addHinhKhuyet(sohinhkhuyet);
			addHinhTamGiac(sohinhtamgiac);
			addHinhVuong(sohinhvuong);
			break;

		case 2:
			hinhnhiemvu = 2;
			hinhtrenhop = new Image(Asserts.atlasPLay2.findRegion("khuyet"));
			addHinhNhiemVu();
			int rd2 = MathUtils.random(1, 3);
			switch (rd2) {
			case 1:
				sohinhtron = 1;
				sohinhtamgiac = 2;
				sohinhvuong = 2;
				break;
			case 2:
				sohinhtron = 2;
				sohinhtamgiac = 1;
				sohinhvuong = 2;
				break;
			case 3:
				sohinhtron = 2;
				sohinhtamgiac = 2;
				sohinhvuong = 1;
				break;

			default:
				break;
			}
			addHinhTron(sohinhtron);
			addHinhTamGiac(sohinhtamgiac);
			addHinhVuong(sohinhvuong);
			break;

		case 3:
			hinhnhiemvu = 3;
			hinhtrenhop = new Image(Asserts.atlasPLay2.findRegion("tamgiac"));
			addHinhNhiemVu();
			// In this branch every rd3 value gives the same mix: one of type 1, two of type 2 and
			// two of type 4.
			int rd3 = MathUtils.random(1, 3);
			switch (rd3) {
			case 1:
				sohinhtron = 1;
				sohinhkhuyet = 2;
				sohinhvuong = 2;
				break;
			case 2:
				sohinhtron = 1;
				sohinhkhuyet = 2;
				sohinhvuong = 2;
				break;
			case 3:
				sohinhtron = 1;
				sohinhkhuyet = 2;
				sohinhvuong = 2;
				break;

			default:
				break;
			}
			addHinhTron(sohinhtron);
			addHinhKhuyet(sohinhkhuyet);
			addHinhVuong(sohinhvuong);
			break;

		case 4:
			hinhnhiemvu = 4;
			hinhtrenhop = new Image(Asserts.atlasPLay2.findRegion("vuong"));
			addHinhNhiemVu();
			int rd4 = MathUtils.random(1, 3);
			switch (rd4) {
			case 1:
				sohinhkhuyet = 1;
				sohinhtamgiac = 2;
				sohinhtron = 2;
				break;
			case 2:
				sohinhkhuyet = 2;
				sohinhtamgiac = 1;
				sohinhtron = 2;
				break;
			case 3:
				sohinhkhuyet = 2;
				sohinhtamgiac = 2;
				sohinhtron = 1;
				break;

			default:
				break;
			}
			addHinhKhuyet(sohinhkhuyet);
			addHinhTamGiac(sohinhtamgiac);
			addHinhTron(sohinhtron);
			break;

		default:
			break;
		}
	}
	/**
	 * Adds four distinct variants of the target type: the variant numbers are shuffled and the
	 * first four taken, from 1–6 for type 1 and from 1–5 for the others. A shuffle starting 3, 6,
	 * 1, 5 loads tron3, tron6, tron1 and tron5. Each entry carries its type number as the Shapes
	 * type.
	 */
	public void addHinhNhiemVu() {
		switch (hinhnhiemvu) {
		case 1:
			ArrayList<Integer> lTron = new ArrayList<Integer>();
			for (int i = 0; i < 6; i++) {
				lTron.add(i + 1);
			}	
			Collections.shuffle(lTron);
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tron"+String.valueOf(lTron.get(0)))), 1));	
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tron"+String.valueOf(lTron.get(1)))), 1));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tron"+String.valueOf(lTron.get(2)))), 1));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tron"+String.valueOf(lTron.get(3)))), 1));
			break;
		case 2:
			ArrayList<Integer> lKhuyet = new ArrayList<Integer>();
			for (int i = 0; i < 5; i++) {
				lKhuyet.add(i + 1);
			}	
			Collections.shuffle(lKhuyet);
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("khuyet"+String.valueOf(lKhuyet.get(0)))), 2));	
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("khuyet"+String.valueOf(lKhuyet.get(1)))), 2));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("khuyet"+String.valueOf(lKhuyet.get(2)))), 2));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("khuyet"+String.valueOf(lKhuyet.get(3)))), 2));
			break;
		case 3:
			ArrayList<Integer> lTamGiac = new ArrayList<Integer>();
			for (int i = 0; i < 5; i++) {
				lTamGiac.add(i + 1);
			}	
			Collections.shuffle(lTamGiac);
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tamgiac"+String.valueOf(lTamGiac.get(0)))), 3));	
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tamgiac"+String.valueOf(lTamGiac.get(1)))), 3));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tamgiac"+String.valueOf(lTamGiac.get(2)))), 3));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tamgiac"+String.valueOf(lTamGiac.get(3)))), 3));
			
			break;
		case 4:
			ArrayList<Integer> lVuong = new ArrayList<Integer>();
			for (int i = 0; i < 5; i++) {
				lVuong.add(i + 1);
			}	
			Collections.shuffle(lVuong);
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("vuong"+String.valueOf(lVuong.get(0)))), 4));	
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("vuong"+String.valueOf(lVuong.get(1)))), 4));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("vuong"+String.valueOf(lVuong.get(2)))), 4));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("vuong"+String.valueOf(lVuong.get(3)))), 4));
			
			break;

		default:
			break;
		}
	}
	
	/**
	 * Adds one or two distinct type-1 shapes chosen from six variants. Any other soluong adds
	 * nothing, which would leave listShapes short of the nine entries the listeners expect.
	 */
	public void addHinhTron(int soluong) {
		ArrayList<Integer> lTron = new ArrayList<Integer>();
		for (int i = 0; i < 6; i++) {
			lTron.add(i + 1);
		}	
		Collections.shuffle(lTron);
		switch (soluong) {
		case 1:
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tron"+String.valueOf(lTron.get(0)))), 1));
			break;
		case 2:
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tron"+String.valueOf(lTron.get(0)))), 1));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tron"+String.valueOf(lTron.get(1)))), 1));
			break;

		default:
			break;
		}
	}

	/**
	 * Adds one or two distinct type-2 shapes chosen from five variants, with the same
	 * shuffle-and-take-first method.
	 */
	public void addHinhKhuyet(int soluong) {
		ArrayList<Integer> lKhuyet = new ArrayList<Integer>();
		for (int i = 0; i < 5; i++) {
			lKhuyet.add(i + 1);
		}	
		Collections.shuffle(lKhuyet);
		switch (soluong) {
		case 1:
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("khuyet"+String.valueOf(lKhuyet.get(0)))), 2));
			break;
		case 2:
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("khuyet"+String.valueOf(lKhuyet.get(0)))), 2));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("khuyet"+String.valueOf(lKhuyet.get(1)))), 2));
			break;

		default:
			break;
		}
	}
	
	/**
	 * Adds one or two distinct type-3 shapes chosen from five variants.
	 */
	public void addHinhTamGiac(int soluong) {
		ArrayList<Integer> lTamGiac = new ArrayList<Integer>();
		for (int i = 0; i < 5; i++) {
			lTamGiac.add(i + 1);
		}	
		Collections.shuffle(lTamGiac);
		switch (soluong) {
		case 1:
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tamgiac"+String.valueOf(lTamGiac.get(0)))), 3));
			break;
		case 2:
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tamgiac"+String.valueOf(lTamGiac.get(0)))), 3));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("tamgiac"+String.valueOf(lTamGiac.get(1)))), 3));
			break;

		default:
			break;
		}
	}
	
	/**
	 * Adds one or two distinct type-4 shapes chosen from five variants.
	 */
	public void addHinhVuong(int soluong) {
		ArrayList<Integer> lVuong = new ArrayList<Integer>();
		for (int i = 0; i < 5; i++) {
			lVuong.add(i + 1);
		}
		Collections.shuffle(lVuong);
		switch (soluong) {
		case 1:
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("vuong"+String.valueOf(lVuong.get(0)))), 4));
			break;
		case 2:
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("vuong"+String.valueOf(lVuong.get(0)))), 4));
			listShapes.add(new Shapes(new Image(Asserts.atlasPLay2
					.findRegion("vuong"+String.valueOf(lVuong.get(1)))), 4));
			break;

		default:
			break;
		}
	}
	
	
	

	@Override
	public void render(float delta) {
		// Draws the static layer with this screen's own batch, then runs the three per-frame
		// updates, then draws the stage so shapes and buttons appear above the box. The win
		// effects come last, so they cover everything.
		super.render(delta);
		spriteBatch.setProjectionMatrix(getCamera().combined);
		spriteBatch.begin();
		spriteBatch.draw(bgplay2, 0, 0);

		switch (stateCharacter) {
		case STATE_NORMAL:
			spriteBatch.draw(nvbinhthuong, 15, 20);
			break;
		case STATE_LAUGHT:
			spriteBatch.draw(nvcuoi, 15, 20);
			break;
		case STATE_CRYING:
			spriteBatch.draw(nvkhoc, 15, 20);
			break;

		case STATE_WINGAME:
			// Clears isClickShape on every win frame, so shape listeners stay inactive after the
			// round is won.
			isClickShape = false;
			spriteBatch.draw(nvcuoi, 15, 20);
			break;
		default:
			break;
		}
		spriteBatch.draw(hop, x_hop, y_hop);
		spriteBatch.draw(content, 250, 300);
		// The caption sits at x 270 for types 2 to 4 and 20 pixels further right for type 1.
		if(hinhnhiemvu==3||hinhnhiemvu==4||hinhnhiemvu==2){
			spriteBatch.draw(textcontent, 270, 350);
		}else{
			spriteBatch.draw(textcontent, 290, 350);
		}
		
		spriteBatch.end();
		// Order matters. If a cooldown ends after the fourth correct drop, update_y_hop resets the
		// state to STATE_NORMAL, and checkThangCuoc, running next, restores the win state before
		// anything is drawn from it.
		dichuyen();
		update_y_hop();
		checkThangCuoc();
		
		stage.draw();
		// The reward sound is started only while startTime is still 0, which means on the first
		// win frame.
		if(stateCharacter==STATE_WINGAME){
			if (!Asserts.music_reward.isPlaying()&&startTime==0&&Asserts.isMusic) {
				Asserts.music_reward.play();
            }
			
			spriteBatch.begin();
			// With looping set, getKeyFrame wraps startTime, so the 31-frame blue burst repeats
			// every 3.1 s and the 29-frame green one every 2.9 s.
			current_blue = animation_phaohoa_blue.getKeyFrame(startTime, true);
			current_green = animation_phaohoa_green.getKeyFrame(startTime, true);
			


			
			current_chitay = animation_chitay.getKeyFrame(startTime, true);
			current_red = animation_phaohoa_red.getKeyFrame(startTime, true);
			
			
			spriteBatch.draw(current_blue, 400, 350, 128, 128);
			spriteBatch.draw(current_green, 320, 240, 128, 128);
			spriteBatch.draw(current_red, 440, 230, 128, 128);
			
			// The hand frame is drawn at (700, 220) at its natural size, rotated 180 degrees about
			// its centre.
			spriteBatch.draw(current_chitay, 700, 220, current_chitay.getRegionWidth()/2,
					current_chitay.getRegionHeight()/2, current_chitay.getRegionWidth(),
					current_chitay.getRegionHeight(), 1f, 1f, 180f);

			// startTime advances only here, so the win animations always begin from their first
			// frame.
			startTime+=delta;
			spriteBatch.end();
			// The Win7 objects start one after another: from win[1] on, each is drawn only once
			// the previous one reports at least 5 frames. For example, win[2] appears only after
			// win[0] and then win[1] have each passed that mark.
			win[0].draw(spriteBatch);
			if (win[0].getCurrentFrames() >= 5) {
				win[1].draw(spriteBatch);
			}
			if (win[1].getCurrentFrames() >= 5) {
				win[2].draw(spriteBatch);
			}
			if (win[2].getCurrentFrames() >= 5) {
				win[3].draw(spriteBatch);
			}
			if (win[3].getCurrentFrames() >= 5) {
				win[4].draw(spriteBatch);
			}
		}
	}
	
	/**
	 * Switches to the win state once every target has been dropped. It runs each frame, so it
	 * keeps reasserting that state.
	 */
	public void checkThangCuoc(){
		if(sohinhnhiemvu<1){
			stateCharacter=STATE_WINGAME;
		}
	}
	
	/**
	 * Drives two independent frame timers. While isDiChuyenHop is set, the box moves diagonally
	 * one pixel per frame, carrying its target image, and after 55 frames everything returns to
	 * rest and clicks reopen. While isWinDeVeHop is set, 55 frames of the current face pass before
	 * the character turns normal and clicks reopen.
	 */
	public void update_y_hop(){
		if(isDiChuyenHop){
			thoigianchuyendonghop+=1;
			// Trace from rest: 235, 236, 237 (turn), then four frames down to 233. After the first
			// rise, each full swing takes 8 frames.
			if (is_up){
					y_hop +=1;
					x_hop +=1;
					hinhtrenhop.setPosition(hinhtrenhop.getX()+1, hinhtrenhop.getY()+1);
					if (y_hop >= 237) {
						hinhtrenhop.setPosition(hinhtrenhop.getX(), hinhtrenhop.getY());
						y_hop = 237;
						x_hop = 462;
					is_up = false;
					is_down = true;
					}
				} else if (is_down) {
					y_hop -=1;
					x_hop -=1;
					hinhtrenhop.setPosition(hinhtrenhop.getX()-1, hinhtrenhop.getY()-1);
					if (y_hop <= 233) {
						y_hop = 233;
						x_hop = 458;
						hinhtrenhop.setPosition(hinhtrenhop.getX(), hinhtrenhop.getY());
					is_down = false;
					is_up = true;
					}
				}
			if(thoigianchuyendonghop>=55){
				thoigianchuyendonghop = 0;
				is_down = false;
				is_up = true;
				// Clearing hinhdichuyen stops dichuyen from touching the parked shape. dichuyen
				// already put the shape back in its slot, so its listener can use it again.
				hinhdichuyen = null;
				// These are the same rest values set by addPositionShapes and the field
				// initialisers, undoing any swing left partway through.
				hinhtrenhop.setPosition(520, 260);
				y_hop = 235;
				x_hop = 460;
				isMoveUp = true;
				isMoveDown = false;
				isDiChuyenHop = false;
				stateCharacter = STATE_NORMAL;
				isClickShape = true;
			}
		}
		if(isWinDeVeHop){
			thoigianvewin++;
			// Ends the cooldown after a drop. For a correct drop the laughing face shows for these
			// 55 frames before the character returns to normal.
			if(thoigianvewin>=55){
				thoigianvewin = 0;
				stateCharacter = STATE_NORMAL;
				isWinDeVeHop = false;
				isClickShape = true;
			}
		}
	}

	/**
	 * The back action quits the whole game from this screen, through the platform request handler.
	 */
	@Override
	public void back() {

		game.requestHandler.quitGame();
	}

	@Override
	public void power() {
	}

	/**
	 * Shows the ad view, routes input to the stage through the multiplexer, and starts the looping
	 * level music when music is enabled.
	 */
	@Override
	public void show() {
		game.requestHandler.setVisableAdmod(true);
		super.show();
		Gdx.input.setInputProcessor(multiplexer);
		if(Asserts.isMusic) {
			Asserts.music_scene2.setLooping(true);
			Asserts.music_scene2.play();
		}
	}

	/**
	 * Pauses the music, hides the ad view and releases this screen when leaving it, since each visit
	 * builds a new level 2.
	 */
	@Override
	public void hide() {
		// dispose runs after the music and ad calls, so nothing here uses the batch or stage once
		// they are freed.
		super.hide();
		Asserts.music_scene2.pause();
		game.requestHandler.setVisableAdmod(false);
		dispose();
	}

	/**
	 * Frees the batch and stage that this screen created; the Asserts assets are not touched here.
	 */
	@Override
	public void dispose() {
		spriteBatch.dispose();
		stage.dispose();
	}

	/**
	 * Pauses the level music with the app; resume restarts it only when music is enabled.
	 */
	@Override
	public void pause() {
		super.pause();
		Asserts.music_scene2.pause();
	}

	@Override
	public void resume() {
		super.resume();
		if(Asserts.isMusic) {
			Asserts.music_scene2.play();
		}
	}
}
