/*
 * Runs one shape-matching level: a random target piece is drawn beside a character, and four
 * same-coloured shape images fill a 2x2 grid in random order. A click sends a shape flying to
 * x=194 (moveHinhShapeChon), then checkHinhShapeChon compares its shape index with the target's. A
 * match slides a coloured piece right into one of eight slots through dichuyen, rebuilds the grid
 * in a new colour and picks a new target; a miss shows the crying face for 55 frames. render
 * drives all of this once per frame through shared flags and counters, and after eight matches a
 * reward effect runs for ten seconds before the loading screen.
 */
package com.game.jolielearnsshapes.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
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
import com.game.jolielearnsshapes.Win7;

public class ScreenPLayLevel1 extends AbstractScreen {

	/**
	 * Character faces for the three moods, the current target piece and the two hand overlays, all
	 * drawn directly with spriteBatch rather than through the stage.
	 */
	TextureRegion bgPlay, nvbinhthuong, nvkhoc, nvcuoi, hinhcamtay, bantaytrai, bantayphai;
	Image shapkhuyet, shaptamgiac, shaptron, shapvuong;
	Image imageFalse, imageTrue, miengghepdichuyen;
	/**
	 * Five reward sprites drawn only when the level is finished; xWin/yWin give their draw
	 * positions in the same index order.
	 */
	Win7[] win = new Win7[5];
	float[] xWin = { 320, 80, 550, 250, 430 };
	float[] yWin = { 20, 120, 120, 240, 240 };
	/**
	 * Selects which face render draws and whether the target and hands are shown; only the four
	 * constants below are ever assigned.
	 */
	public int stateCharacter;
	public final int STATE_NORMAL = 1;
	public final int STATE_LAUGHT = 2;
	public final int STATE_CRYING = 3;
	public final int STATE_WINGAME = 4;
	private Animation animation_effect;
	TextureRegion current_blue, current_green, current_red;

	/**
	 * Colour set 1..4 used by both resetShap and getShapeSelect, so the grid shapes and the
	 * sliding piece always match in colour.
	 */
	int color = 0;
	/**
	 * Shape index of the target (1, 2, 3 or 4 per resetHinhCamTay); a match needs it to equal
	 * indexHinhShapeChon, whose values come from the click listeners.
	 */
	int indexHinhCamTay = 0;
	/**
	 * Grid slot of the clicked shape, 1..4, chosen by the listeners from its start position; it
	 * picks which flight path moveHinhShapeChon uses.
	 */
	int indexChonShape = 0;
	int indexHinhShapeChon = 0;
	/**
	 * Set when the flying shape reaches x<=194; it enables checkHinhShapeChon and is cleared when
	 * the result is reset.
	 */
	boolean isCheckDung = false;
	/**
	 * 0 or 1; resetHinhCamTay picks the next target from {1,4} when 0 and from {2,3} when 1.
	 */
	int location = 0;
	int location_first = 0;
	Button btnMoreGame;
	Image btnBack;
	Button btnNext;

	boolean isFnishGame = false;
	private float startTime = 0;

	/**
	 * Start positions of the grid slots: [0]=(450,335), [1]=(450,250), [2]=(565,335),
	 * [3]=(565,250); the listeners map these back to indexChonShape 1, 3, 2 and 4 respectively.
	 */
	private int pos_shap[][] = new int[][] { { 450, 335 }, { 450, 250 }, { 565, 335 }, { 565, 250 } };

	/**
	 * The shape currently flying or being checked; null means no selection, and render skips
	 * moveHinhShapeChon in that case.
	 */
	Image shapduocchon = null;
	/**
	 * Gate for all four shape listeners; cleared on the first accepted click so that no second
	 * shape can start while one is in flight or being judged.
	 */
	boolean isClickShape = true;
	/**
	 * Two-phase flight state: up until the shape passes the first x threshold, then down until
	 * x<=194; both false once it has arrived.
	 */
	boolean isMoveUp = true;
	boolean isMoveDown = false;

	/**
	 * Pieces still to place; it counts down from 8 and selects the target slot in
	 * dichuyenhinhcamtay (8 is the rightmost pair, 1 the leftmost).
	 */
	int somiengghep = 0;
	/**
	 * Frames spent by the sliding piece at its slot; at 50 the next round begins.
	 */
	int thoigianresethinhcamtay = 0;
	/**
	 * Lets dichuyen rebuild the grid only once per placed piece: cleared after the rebuild, set
	 * again when the next round starts.
	 */
	boolean isResetShape = true;
	int mangdichuyen1[][] = new int[][] { { 615, 108 }, { 605, 35 }, { 545, 98 }, { 515, 45 }, { 454, 108 },
			{ 465, 15 }, { 384, 98 }, { 375, 25 } };
	int mangdichuyen2[][] = new int[][] { { 625, 98 }, { 615, 25 }, { 535, 108 }, { 545, 15 }, { 465, 98 },
			{ 454, 25 }, { 375, 108 }, { 384, 15 } };

	/**
	 * Frame counters for the wrong and right result displays; each is reset to 0 when its display
	 * ends, and a zero value marks the first frame of a display.
	 */
	int thoigiancheckdung_sai = 0;
	int thoigiancheckdung_dung = 0;

	// bien scale
	float scale = 1;
	/**
	 * Direction of the idle pulse applied by updateScaleShape; both false freezes scale at its
	 * current value.
	 */
	boolean isScaleShapMin = false, isScaleShapMax = true;
	MyGdxGame game;
	SpriteBatch spriteBatch;
	InputMultiplexer multiplexer;
	BackHome stage;

	/**
	 * Creates the stage before loadButton and Init, because both add actors to it. Init needs the
	 * atlas regions that Asserts already holds, and it builds the shapes that updateScaleShape
	 * expects on the first render.
	 */
	public ScreenPLayLevel1(final MyGdxGame game) {
		this.game = game;
		spriteBatch = new SpriteBatch();
		multiplexer = new InputMultiplexer();
		stage = new BackHome(Asserts.WIDTH, Asserts.HEIGHT, false, this);
		multiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(multiplexer);
		loadButton();
		loadContent();
		loadAnimation();
		Init();

		for (int i = 0; i < 5; i++) {
			win[i] = new Win7();
			win[i].xDraw = xWin[i];
			win[i].yDraw = yWin[i];
		}

	}

	/**
	 * Splits the effect sheet into 200x200 cells and uses the six cells of the first row as frames
	 * at 0.15 s each, so one loop lasts 0.9 s.
	 */
	public void loadAnimation() {
		Texture effectSheet = new Texture(Gdx.files.internal("startgame/effect07_sjelly.png"));
		TextureRegion[][] cells = TextureRegion.split(effectSheet, 200, 200);

		TextureRegion[] frames = new TextureRegion[6 * 1];
		int index = 0;
		for (int i = 0; i < 1; i++) {
			for (int j = 0; j < 6; j++) {
				frames[index++] = cells[i][j];
			}
		}
		animation_effect = new Animation(0.15f, frames);

	}

	public void loadContent() {
		bgPlay = Asserts.atlasPLay1.findRegion("bg");
		bantayphai = Asserts.atlasNVGame.findRegion("tayphai");
		bantaytrai = Asserts.atlasNVGame.findRegion("taytrai");
		imageFalse = new Image(Asserts.atlasPLay1.findRegion("false"));
		imageTrue = new Image(Asserts.atlasPLay1.findRegion("true"));
		imageFalse.setPosition(255, 220);
		imageTrue.setPosition(255, 220);
		nvcuoi = Asserts.atlasPLay1.findRegion("laught");
		nvkhoc = Asserts.atlasPLay1.findRegion("crying");
		nvbinhthuong = Asserts.atlasPLay1.findRegion("nomal");

	}

	/**
	 * resetHinhCamTay runs while location still has its field value 0, so the first target is
	 * index 1 or 4. location is then set from random(1,1), which yields 1, and copied into
	 * location_first, which later picks the slot table in dichuyenhinhcamtay.
	 */
	public void Init() {
		stateCharacter = STATE_NORMAL;
		// MathUtils.random(1, 4) is inclusive at both ends, so every case is reachable and color
		// is never left at 0 here.
		int rd_mau = MathUtils.random(1, 4);
		switch (rd_mau) {
		case 1:
			color = 1;
			break;
		case 2:
			color = 2;
			break;
		case 3:
			color = 3;
			break;
		case 4:
			color = 4;
			break;

		default:
			break;
		}
		resetShap();
		resetHinhCamTay();
		somiengghep = 8;
		location = MathUtils.random(1, 1);
		location_first = location;
		isFnishGame = false;
	}

	/**
	 * Same draw as in Init; it is called by dichuyen before resetShap so the next grid gets a new
	 * colour.
	 */
	public void resetColor() {
		int rd_mau = MathUtils.random(1, 4);
		switch (rd_mau) {
		case 1:
			color = 1;
			break;
		case 2:
			color = 2;
			break;
		case 3:
			color = 3;
			break;
		case 4:
			color = 4;
			break;

		default:
			break;
		}
	}

	/**
	 * If location is neither 0 nor 1, nothing changes and the previous target stays.
	 */
	public void resetHinhCamTay() {
		if (location == 0) {
			int rd = MathUtils.random(1, 2);
			if (rd == 1) {
				hinhcamtay = Asserts.atlasPLay1.findRegion("doto");
				indexHinhCamTay = 1;
			} else {
				indexHinhCamTay = 4;
				hinhcamtay = Asserts.atlasPLay1.findRegion("vuongto");
			}

		} else if (location == 1) {
			int rd = MathUtils.random(1, 2);
			if (rd == 1) {
				hinhcamtay = Asserts.atlasPLay1.findRegion("khuyetto");
				indexHinhCamTay = 2;
			} else {
				hinhcamtay = Asserts.atlasPLay1.findRegion("tamgiacto");
				indexHinhCamTay = 3;
			}
		}

	}

	/**
	 * Creates fresh Image actors for all four shapes in the current colour; with a colour outside
	 * 1..4 the old references stay, and addImageShape would use null fields if they were cleared.
	 */
	public void resetShap() {
		switch (color) {
		case 1:
			shapkhuyet = new Image(Asserts.atlasPLay1.findRegion("shapdokhuyet"));
			shaptamgiac = new Image(Asserts.atlasPLay1.findRegion("shapdotamgiac"));
			shaptron = new Image(Asserts.atlasPLay1.findRegion("shapdotron"));
			shapvuong = new Image(Asserts.atlasPLay1.findRegion("shapdovuong"));
			break;
		case 2:
			shapkhuyet = new Image(Asserts.atlasPLay1.findRegion("shapxanhkhuyet"));
			shaptamgiac = new Image(Asserts.atlasPLay1.findRegion("shapxanhtamgiac"));
			shaptron = new Image(Asserts.atlasPLay1.findRegion("shapxanhtron"));
			shapvuong = new Image(Asserts.atlasPLay1.findRegion("shapxanhvuong"));

			break;
		case 3:
			shapkhuyet = new Image(Asserts.atlasPLay1.findRegion("shaplacaykhuyet"));
			shaptamgiac = new Image(Asserts.atlasPLay1.findRegion("shaplacaytamgiac"));
			shaptron = new Image(Asserts.atlasPLay1.findRegion("shaplacaytron"));
			shapvuong = new Image(Asserts.atlasPLay1.findRegion("shaplacayvuong"));

			break;
		case 4:
			shapkhuyet = new Image(Asserts.atlasPLay1.findRegion("shapvangkhuyet"));
			shaptamgiac = new Image(Asserts.atlasPLay1.findRegion("shapvangtamgiac"));
			shaptron = new Image(Asserts.atlasPLay1.findRegion("shapvangtron"));
			shapvuong = new Image(Asserts.atlasPLay1.findRegion("shapvangvuong"));

			break;
		default:
			break;
		}
		addImageShape();
	}

	/**
	 * Picks one of six fixed layouts, sets each shape at a pos_shap entry and adds it to the
	 * stage. For example, case 1 puts shapkhuyet at (450,335), shaptron at (450,250), shaptamgiac
	 * at (565,335) and shapvuong at (565,250). Listeners are attached afterwards because the Image
	 * objects are new on each call.
	 */
	public void addImageShape() {
		int rd = MathUtils.random(1, 6);
		switch (rd) {
		case 1:
			shapkhuyet.setPosition(pos_shap[0][0], pos_shap[0][1]);
			shaptron.setPosition(pos_shap[1][0], pos_shap[1][1]);
			shapvuong.setPosition(pos_shap[3][0], pos_shap[3][1]);
			shaptamgiac.setPosition(pos_shap[2][0], pos_shap[2][1]);
			stage.addActor(shapkhuyet);
			stage.addActor(shaptron);
			stage.addActor(shapvuong);
			stage.addActor(shaptamgiac);
			break;
		case 2:
			shaptamgiac.setPosition(pos_shap[0][0], pos_shap[0][1]);
			shapvuong.setPosition(pos_shap[1][0], pos_shap[1][1]);
			shapkhuyet.setPosition(pos_shap[3][0], pos_shap[3][1]);
			shaptron.setPosition(pos_shap[2][0], pos_shap[2][1]);

			stage.addActor(shaptamgiac);
			stage.addActor(shapvuong);
			stage.addActor(shapkhuyet);
			stage.addActor(shaptron);

			break;

		case 3:
			shaptron.setPosition(pos_shap[0][0], pos_shap[0][1]);
			shapvuong.setPosition(pos_shap[1][0], pos_shap[1][1]);
			shaptamgiac.setPosition(pos_shap[3][0], pos_shap[3][1]);
			shapkhuyet.setPosition(pos_shap[2][0], pos_shap[2][1]);

			stage.addActor(shaptron);
			stage.addActor(shapvuong);
			stage.addActor(shaptamgiac);
			stage.addActor(shapkhuyet);

			break;

		case 4:
			shapvuong.setPosition(pos_shap[0][0], pos_shap[0][1]);
			shaptron.setPosition(pos_shap[1][0], pos_shap[1][1]);
			shaptamgiac.setPosition(pos_shap[3][0], pos_shap[3][1]);
			shapkhuyet.setPosition(pos_shap[2][0], pos_shap[2][1]);
			stage.addActor(shapvuong);
			stage.addActor(shaptron);
			stage.addActor(shaptamgiac);
			stage.addActor(shapkhuyet);

			break;

		case 5:
			shaptamgiac.setPosition(pos_shap[0][0], pos_shap[0][1]);
			shapkhuyet.setPosition(pos_shap[1][0], pos_shap[1][1]);
			shaptron.setPosition(pos_shap[3][0], pos_shap[3][1]);
			shapvuong.setPosition(pos_shap[2][0], pos_shap[2][1]);
			stage.addActor(shaptamgiac);
			stage.addActor(shapkhuyet);
			stage.addActor(shaptron);
			stage.addActor(shapvuong);
			break;

		case 6:
			shaptron.setPosition(pos_shap[0][0], pos_shap[0][1]);
			shapkhuyet.setPosition(pos_shap[1][0], pos_shap[1][1]);
			shapvuong.setPosition(pos_shap[3][0], pos_shap[3][1]);
			shaptamgiac.setPosition(pos_shap[2][0], pos_shap[2][1]);
			stage.addActor(shaptron);
			stage.addActor(shapkhuyet);
			stage.addActor(shapvuong);
			stage.addActor(shaptamgiac);
			break;

		default:
			break;
		}

		addListenerImageShape();

	}

	/**
	 * Each listener plays its own sound, records the shape index (1 shaptron, 2 shapkhuyet, 3
	 * shaptamgiac, 4 shapvuong) and derives the slot from the exact start coordinates. Exact float
	 * comparison holds because positions come from integer pos_shap values and clicks are blocked
	 * once a shape moves.
	 */
	public void addListenerImageShape() {
		shaptron.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (isClickShape) {
					if (!Asserts.music_circle.isPlaying() && Asserts.isMusic)
						Asserts.music_circle.play();
					isClickShape = false;
					indexHinhShapeChon = 1;
					shapduocchon = shaptron;
					// (565,250) falls through to the else branch as slot 4.
					if (shaptron.getX() == 450 && shaptron.getY() == 335) {
						indexChonShape = 1;
					} else if (shaptron.getX() == 565 && shaptron.getY() == 335) {
						indexChonShape = 2;
					} else if (shaptron.getX() == 450 && shaptron.getY() == 250) {
						indexChonShape = 3;
					} else {
						indexChonShape = 4;
					}
				}
			}
		});
		shapkhuyet.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (isClickShape) {
					if (!Asserts.music_crescent.isPlaying() && Asserts.isMusic)
						Asserts.music_crescent.play();

					isClickShape = false;
					indexHinhShapeChon = 2;
					shapduocchon = shapkhuyet;
					if (shapkhuyet.getX() == 450 && shapkhuyet.getY() == 335) {
						indexChonShape = 1;
					} else if (shapkhuyet.getX() == 565 && shapkhuyet.getY() == 335) {
						indexChonShape = 2;
					} else if (shapkhuyet.getX() == 450 && shapkhuyet.getY() == 250) {
						indexChonShape = 3;
					} else {
						indexChonShape = 4;
					}
				}
			}

		});
		shaptamgiac.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (isClickShape) {
					if (!Asserts.music_triangle.isPlaying() && Asserts.isMusic)
						Asserts.music_triangle.play();

					isClickShape = false;
					indexHinhShapeChon = 3;
					shapduocchon = shaptamgiac;
					if (shaptamgiac.getX() == 450 && shaptamgiac.getY() == 335) {
						indexChonShape = 1;
					} else if (shaptamgiac.getX() == 565 && shaptamgiac.getY() == 335) {
						indexChonShape = 2;
					} else if (shaptamgiac.getX() == 450 && shaptamgiac.getY() == 250) {
						indexChonShape = 3;
					} else {
						indexChonShape = 4;
					}
				}
			}
		});
		shapvuong.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (isClickShape) {
					if (!Asserts.music_rectangle.isPlaying() && Asserts.isMusic)
						Asserts.music_rectangle.play();
					isClickShape = false;
					indexHinhShapeChon = 4;
					shapduocchon = shapvuong;
					if (shapvuong.getX() == 450 && shapvuong.getY() == 335) {
						indexChonShape = 1;
					} else if (shapvuong.getX() == 565 && shapvuong.getY() == 335) {
						indexChonShape = 2;
					} else if (shapvuong.getX() == 450 && shapvuong.getY() == 250) {
						indexChonShape = 3;
					} else {
						indexChonShape = 4;
					}
				}
			}
		});

	}

	/**
	 * Linear interpolation: returns the y of the line through (x1,y1) and (x2,y2) at x. It divides
	 * by x2-x1, so the callers stop the movement at x<=194 before x1 reaches the target x.
	 */
	public float getY_move(float x1, float y1, float x2, float y2, float x) {
		return (((x - x1) / (x2 - x1)) * (y2 - y1)) + y1;
	}

	public void getEclip(int x1, int y1, int x2, int y2, boolean chieu) {
	}

	/**
	 * With getB2, this gives the coefficients of an origin-centred ellipse x²·a2 + y²·b2 = 1.
	 * Given b2, it solves that equation at (x1,y1) for a2.
	 */
	public float getA2(float x1, float y1, float x2, float y2, float b2) {
		return (1 - y1 * y1 * b2) / (x1 * x1);
	}

	/**
	 * Solves the same ellipse equation at both points for b2, which reduces to ((x1²-x2²)/x1²) /
	 * (y2² - x2²·y1²/x1²). The denominator expression is that term written out.
	 */
	public float getB2(float x1, float y1, float x2, float y2) {
		return ((x1 * x1) - (x2 * x2)) / (x1 * x1)
				/ (-y1 * y1 + y2 * y2 + ((x1 * x1) - (x2 * x2)) * y1 * y1 / (x1 * x1));
	}

	/**
	 * Runs each frame while a shape is selected. It steps x left by a slot-specific amount and
	 * takes y from the line between the current position and (194,135), sampled slightly right of
	 * the shape in the up phase and left of it in the down phase. The pulse is held at scale 1
	 * during flight.
	 */
	public void moveHinhShapeChon() {
		switch (indexChonShape) {
		case 1:
			if (shapduocchon != null) {
				isScaleShapMax = false;
				isScaleShapMin = false;
				scale = 1;
				if (isMoveUp) {
					// Arguments are evaluated before setPosition runs, so getY_move still sees the
					// old x. Example from (450,335): x becomes 444.5, and y =
					// (1.5/-256)·(-200)+335 ≈ 336.17, so the shape rises slightly while moving
					// left.
					shapduocchon.setPosition(shapduocchon.getX() - 5.5f,
							getY_move(shapduocchon.getX(), shapduocchon.getY(), 194, 135, 1.5f + shapduocchon.getX()));
					if (shapduocchon.getX() <= 335) {
						isMoveUp = false;
						isMoveDown = true;
					}
				} else if (isMoveDown) {
					shapduocchon.setPosition(shapduocchon.getX() - 5.5f, getY_move(shapduocchon.getX(),
							shapduocchon.getY(), 194, 135, shapduocchon.getX() - 4.5f));
					if (shapduocchon.getX() <= 194) {
						isMoveUp = false;
						isMoveDown = false;
						isCheckDung = true;
					}
				}
			}
			break;
		case 2:
			if (shapduocchon != null) {
				isScaleShapMax = false;
				isScaleShapMin = false;
				scale = 1;
				if (isMoveUp) {
					shapduocchon.setPosition(shapduocchon.getX() - 7f,
							getY_move(shapduocchon.getX(), shapduocchon.getY(), 194, 135, 1.2f + shapduocchon.getX()));
					if (shapduocchon.getX() <= 335) {
						isMoveUp = false;
						isMoveDown = true;
					}
				} else if (isMoveDown) {
					shapduocchon.setPosition(shapduocchon.getX() - 5.5f, getY_move(shapduocchon.getX(),
							shapduocchon.getY(), 194, 135, shapduocchon.getX() - 4.5f));
					if (shapduocchon.getX() <= 194) {
						isMoveUp = false;
						isMoveDown = false;
						isCheckDung = true;
					}
				}
			}
			break;
		case 3:
			if (shapduocchon != null) {
				isScaleShapMax = false;
				isScaleShapMin = false;
				scale = 1;
				if (isMoveUp) {
					shapduocchon.setPosition(shapduocchon.getX() - 5.5f,
							getY_move(shapduocchon.getX(), shapduocchon.getY(), 194, 135, 1.5f + shapduocchon.getX()));
					if (shapduocchon.getX() <= 335) {
						isMoveUp = false;
						isMoveDown = true;
					}
				} else if (isMoveDown) {
					shapduocchon.setPosition(shapduocchon.getX() - 4.5f, getY_move(shapduocchon.getX(),
							shapduocchon.getY(), 194, 135, shapduocchon.getX() - 3.5f));
					if (shapduocchon.getX() <= 194) {
						isMoveUp = false;
						isMoveDown = false;
						isCheckDung = true;
					}
				}
			}
			break;
		case 4:
			if (shapduocchon != null) {
				isScaleShapMax = false;
				isScaleShapMin = false;
				scale = 1;
				if (isMoveUp) {
					shapduocchon.setPosition(shapduocchon.getX() - 7f,
							getY_move(shapduocchon.getX(), shapduocchon.getY(), 194, 135, 2.5f + shapduocchon.getX()));
					// Slot 4 starts at x=565 and moves 7 per frame, so it switches to the down
					// phase at 345 instead of 335.
					if (shapduocchon.getX() <= 345) {
						isMoveUp = false;
						isMoveDown = true;
					}
				} else if (isMoveDown) {
					shapduocchon.setPosition(shapduocchon.getX() - 5.5f, getY_move(shapduocchon.getX(),
							shapduocchon.getY(), 194, 135, shapduocchon.getX() - 4.8f));
					if (shapduocchon.getX() <= 194) {
						isMoveUp = false;
						isMoveDown = false;
						isCheckDung = true;
					}
				}
			}
			break;
		}
	}

	/**
	 * Maps colour and selected shape index to the matching coloured piece region; any value
	 * outside 1..4 returns null.
	 */
	public TextureRegion getShapeSelect() {
		switch (color) {
		case 1:
			switch (indexHinhShapeChon) {
			case 1:// trong
				return Asserts.atlasPLay1.findRegion("trondo");
			case 2: // khuyet
				return Asserts.atlasPLay1.findRegion("khuyetdo");

			case 3: // tam giac
				return Asserts.atlasPLay1.findRegion("tamgiacdo");

			case 4: // vuong
				return Asserts.atlasPLay1.findRegion("vuongdo");

			default:
				break;
			}
			break;
		case 2:
			switch (indexHinhShapeChon) {
			case 1:// trong
				return Asserts.atlasPLay1.findRegion("tronxanh");
			case 2: // khuyet
				return Asserts.atlasPLay1.findRegion("khuyetxanh");

			case 3: // tam giac
				return Asserts.atlasPLay1.findRegion("tamgiacxanh");

			case 4: // vuong
				return Asserts.atlasPLay1.findRegion("vuongxanh");

			default:
				break;
			}
			break;
		case 3:
			switch (indexHinhShapeChon) {
			case 1:// trong
				return Asserts.atlasPLay1.findRegion("tronlacay");
			case 2: // khuyet
				return Asserts.atlasPLay1.findRegion("khuyetlacay");

			case 3: // tam giac
				return Asserts.atlasPLay1.findRegion("tamgiaclacay");

			case 4: // vuong
				return Asserts.atlasPLay1.findRegion("vuonglacay");

			default:
				break;
			}
			break;
		case 4:
			switch (indexHinhShapeChon) {
			case 1:// trong
				return Asserts.atlasPLay1.findRegion("tronvang");
			case 2: // khuyet
				return Asserts.atlasPLay1.findRegion("khuyetvang");

			case 3: // tam giac
				return Asserts.atlasPLay1.findRegion("tamgiacvang");

			case 4: // vuong
				return Asserts.atlasPLay1.findRegion("vuongvang");

			default:
				break;
			}
			break;

		}

		return null;
	}

	/**
	 * Moves the image by (speed1,speed2) each frame. Once x reaches limitX (with set true) it
	 * snaps the image to the limit and, on the first such frame, replaces the grid with a new
	 * colour and sets location from local. After 50 frames at the limit it starts the next round
	 * and decrements somiengghep.
	 */
	public void dichuyen(Image image, float speed1, float speed2, float limitX, float limitY, boolean local,
			boolean set) {
		image.setPosition(image.getX() + speed1, image.getY() + speed2);
		// The piece stays snapped at its slot and is not removed, so placed pieces accumulate as
		// the eight slots fill.
		if (image.getX() >= limitX && set) {
			thoigiancheckdung_dung++;
			if (thoigiancheckdung_dung >= 30) {
				imageTrue.remove();
			}
			image.setX(limitX);
			image.setY(limitY);

			if (isResetShape && somiengghep >= 1) {
				shapduocchon = null;
				imageTrue.remove();
				// Null checks allow for fields already cleared; the fields are reassigned by
				// resetShap a few lines later, so updateScaleShape sees non-null shapes on the
				// next frame.
				if (shapkhuyet != null) {
					shapkhuyet.remove();
					shapkhuyet = null;
				}
				if (shaptamgiac != null) {
					shaptamgiac.remove();
					shaptamgiac = null;
				}
				if (shaptron != null) {
					shaptron.remove();
					shaptron = null;
				}

				if (shapvuong != null) {
					shapvuong.remove();
					shapvuong = null;
				}
				resetColor();
				if (local == true) {
					location = 1;
				} else {
					location = 0;
				}
				resetShap();

				isScaleShapMax = true;
				isScaleShapMin = false;
				scale = 1;
				isResetShape = false;

			}

			thoigianresethinhcamtay++;
			// The somiengghep >= 1 guard stops further rounds after the last piece; when the count
			// drops below 1, isFnishGame switches render to the reward sequence.
			if (thoigianresethinhcamtay >= 50 && somiengghep >= 1) {
				isResetShape = true;
				thoigiancheckdung_dung = 0;
				isCheckDung = false;
				resetHinhCamTay();
				isMoveDown = false;
				isMoveUp = true;
				isClickShape = true;
				stateCharacter = STATE_NORMAL;
				thoigianresethinhcamtay = 0;
				somiengghep--;
				System.out.println("so mieng ghep = " + somiengghep);
				if (somiengghep < 1) {
					System.out.println("vaoooo");
					isFnishGame = true;
					stateCharacter = STATE_WINGAME;

				}

			}
		}
	}

	/**
	 * Chooses per-slot speeds and limits by the number of pieces left. Example with location_first
	 * 1 and 8 pieces: from (147,75) at 12 px per frame it takes 40 frames to pass x=625, y has
	 * risen by 22 to 97, and it snaps to (625,98).
	 */
	public void dichuyenhinhcamtay(Image image) {
		if (location_first == 0) {
			switch (somiengghep) {
			case 1:
				dichuyen(image, 12, -2.75f, 375, 25, true, true);
				break;
			case 2:
				dichuyen(image, 12, 2.4f, 364, 118, false, true);
				break;

			case 3:
				dichuyen(image, 12, -1.7f, 445, 35, true, true);
				break;
			case 4:
				dichuyen(image, 13, 1.25f, 454, 108, true, true);
				break;
			case 5:
				dichuyen(image, 12.1f, -1.6f, 535, 25, false, true);
				break;
			case 6:
				dichuyen(image, 12, 1.35f, 525, 118, false, true);
				break;
			case 7:
				dichuyen(image, 12, -1.0f, 605, 35, true, true);
				break;
			case 8:
				dichuyen(image, 12, 0.85f, 615, 108, true, true);
				break;

			default:
				break;
			}
		} else {
			switch (somiengghep) {
			case 1:
				dichuyen(image, 12, -3.15f, 384, 15, false, true);
				break;
			case 2:
				dichuyen(image, 12, 1.8f, 375, 108, false, true);
				break;

			case 3:
				dichuyen(image, 12, -2.0f, 454, 25, true, true);
				break;
			case 4:
				dichuyen(image, 10.5f, 0.8f, 465, 98, true, true);
				break;
			case 5:
				dichuyen(image, 12, -1.8f, 545, 15, false, true);
				break;
			case 6:
				dichuyen(image, 12, 1.0f, 535, 108, false, true);
				break;
			case 7:
				dichuyen(image, 12, -1.3f, 615, 25, true, true);
				break;
			case 8:
				dichuyen(image, 12, 0.55f, 625, 98, true, true);
				break;

			default:
				break;
			}

		}

	}

	/**
	 * On a match, the first frame (counter 0) swaps the flying shape for a coloured piece at
	 * (147,75) and plays the sounds once. Later frames keep the laughing face and advance the
	 * piece. On a miss, the crying face and false mark stay for 55 frames; then the shape is
	 * removed and clicks resume.
	 */
	public void checkHinhShapeChon() {
		if (isCheckDung) {
			if (indexHinhCamTay == indexHinhShapeChon) {
				if (thoigiancheckdung_dung == 0) {
					isClickShape = false;
					shapduocchon.remove();
					miengghepdichuyen = new Image(getShapeSelect());
					miengghepdichuyen.setPosition(147, 75);
					stage.addActor(miengghepdichuyen);
				}
				if (!Asserts.music_right.isPlaying() && thoigiancheckdung_dung == 0 && Asserts.isMusic)
					Asserts.music_right.play();
				if (!Asserts.music_first_laught.isPlaying() && thoigiancheckdung_dung == 0 && Asserts.isMusic)
					Asserts.music_first_laught.play();
				thoigiancheckdung_dung++;
				// Adding an actor already on the stage moves it rather than duplicating it, so
				// repeating this each frame keeps one mark on top.
				stage.addActor(imageTrue);
				if (thoigiancheckdung_dung != 0) {
					stateCharacter = STATE_LAUGHT;
					dichuyenhinhcamtay(miengghepdichuyen);
				}

			} else {
				isClickShape = false;
				stateCharacter = STATE_CRYING;
				stage.addActor(imageFalse);
				if (!Asserts.music_error.isPlaying() && thoigiancheckdung_sai == 0 && Asserts.isMusic)
					Asserts.music_error.play();
				if (!Asserts.music_first_crying.isPlaying() && Asserts.isMusic)
					Asserts.music_first_crying.play();
				thoigiancheckdung_sai++;
				if (thoigiancheckdung_sai >= 55) {
					imageFalse.remove();
					shapduocchon.remove();
					shapduocchon = null;
					isMoveDown = false;
					isMoveUp = true;
					isScaleShapMax = true;
					isScaleShapMin = false;
					scale = 1;
					isCheckDung = false;
					stateCharacter = STATE_NORMAL;
					thoigiancheckdung_sai = 0;
					isClickShape = true;
				}
			}
		}
	}

	/**
	 * Applies the current scale to all four shapes, then steps it by 0.003 between 1 and 1.1,
	 * about 34 frames each way. It needs all four fields non-null.
	 */
	public void updateScaleShape() {
		shapkhuyet.setScale(scale);
		shaptamgiac.setScale(scale);
		shaptron.setScale(scale);
		shapvuong.setScale(scale);
		if (isScaleShapMax) {
			scale += 0.003f;
			if (scale >= 1.1f) {
				scale = 1.1f;
				isScaleShapMax = false;
				isScaleShapMin = true;
			}
		} else if (isScaleShapMin) {
			scale -= 0.003f;
			if (scale <= 1) {
				scale = 1;
				isScaleShapMin = false;
				isScaleShapMax = true;
			}
		}
	}

	public void removeShape() {
		shapkhuyet.remove();
		shaptamgiac.remove();
		shaptron.remove();
		shapvuong.remove();
	}

	/**
	 * Builds the three corner buttons and their click handlers; each plays the click sound only
	 * when music is on and the sound is not already playing.
	 */
	public void loadButton() {
		btnBack = new Image(Asserts.home);
		btnNext = new Button(Asserts.skinMenu, "btnNext");
		btnMoreGame = new Button(Asserts.skinMenu, "btnMore");
		btnMoreGame.setPosition(20, 20);
		btnBack.setPosition(20, 360);
		btnNext.setPosition(700, 360);
		stage.addActor(btnMoreGame);
		stage.addActor(btnBack);
		stage.addActor(btnNext);

		btnMoreGame.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!Asserts.music_box_click.isPlaying() && Asserts.isMusic)
					Asserts.music_box_click.play();
				// Opens a store page through game.requestHandler.
				game.requestHandler.openLink("https://play.google.com/store/apps/developer?id=Example+Games");
			}
		});

		btnBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!Asserts.music_box_click.isPlaying() && Asserts.isMusic)
					Asserts.music_box_click.play();
				System.out.println("ve menu");
				// Leaving this screen triggers hide, which disposes this instance.
				game.setScreen(game.getMenuScreen());
			}
		});
		btnNext.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!Asserts.music_box_click.isPlaying() && Asserts.isMusic)
					Asserts.music_box_click.play();
				game.setScreen(game.loadingScreen);
			}
		});
	}

	/**
	 * Per frame: batch-drawn background, face, target and hands. Then the pulse, the flight and
	 * the result check, then the stage actors on top. When finished, the reward overlay is drawn.
	 */
	@Override
	public void render(float delta) {

		super.render(delta);
		spriteBatch.setProjectionMatrix(getCamera().combined);
		spriteBatch.begin();

		spriteBatch.draw(bgPlay, 0, 0);
		
		if (stateCharacter == STATE_NORMAL) {
			spriteBatch.draw(nvbinhthuong, 30, 50);
		} else if (stateCharacter == STATE_LAUGHT) {
			spriteBatch.draw(nvcuoi, 30, 50);
		} else if (stateCharacter == STATE_CRYING) {
			spriteBatch.draw(nvkhoc, 30, 50);
		}
		// Target and hands are drawn only in the normal and crying states. Targets 1 and 4 use
		// scale 1 and rotation 0, so they land at (152,75) like a plain draw, while 2 and 3 go to
		// (147,93).
		if (stateCharacter == STATE_NORMAL || stateCharacter == STATE_CRYING) {
			if (indexHinhCamTay == 1) {
				spriteBatch.draw(hinhcamtay, 152, 75, hinhcamtay.getRegionWidth() / 2,
						hinhcamtay.getRegionHeight() / 2, hinhcamtay.getRegionWidth(), hinhcamtay.getRegionHeight(), 1,
						1, 0);
			} else if (indexHinhCamTay == 2 || indexHinhCamTay == 3) {
				spriteBatch.draw(hinhcamtay, 147, 93);

			} else if (indexHinhCamTay == 4) {
				spriteBatch.draw(hinhcamtay, 152, 75, hinhcamtay.getRegionWidth() / 2,
						hinhcamtay.getRegionHeight() / 2, hinhcamtay.getRegionWidth(), hinhcamtay.getRegionHeight(), 1,
						1, 0);
			}

		}
		if (stateCharacter == STATE_NORMAL || stateCharacter == STATE_CRYING) {
			// Hands are rotated about origins near their centres: 350 degrees for the left hand,
			// 180 for the right.
			spriteBatch.draw(bantaytrai, 120, 155, 31, 19, 63, 39, 1, 1, 350);
			spriteBatch.draw(bantayphai, 263, 170, 32, 17, 65, 35, 1, 1, 180);
		}
		// While the win state lasts, clicks and the pulse are forced off every frame.
		if (stateCharacter == STATE_WINGAME) {
			spriteBatch.draw(nvcuoi, 30, 50);
			isClickShape = false;
			isScaleShapMax = false;
			isScaleShapMin = false;
			scale = 1;
			isClickShape = false;

		}

		spriteBatch.end();
		updateScaleShape();
		if (shapduocchon != null) {
			moveHinhShapeChon();

		}
		checkHinhShapeChon();
		stage.draw();

		// startTime is still 0 on the first finished frame, so the reward sound starts once. All
		// three effects sample the same loop time.
		if (isFnishGame) {
			if (!Asserts.music_reward.isPlaying() && startTime == 0 && Asserts.isMusic)
				Asserts.music_reward.play();
			spriteBatch.begin();
			current_blue = animation_effect.getKeyFrame(startTime, true);
			current_green = animation_effect.getKeyFrame(startTime, true);
			current_red = animation_effect.getKeyFrame(startTime, true);

			spriteBatch.draw(current_blue, 400, 250);
			spriteBatch.draw(current_green, 320, 140);
			spriteBatch.draw(current_red, 440, 130);

			spriteBatch.end();

			// Reward sprites appear in a cascade: each one starts drawing after the previous
			// reports frame 4 or later.
			win[0].draw(spriteBatch);

			if (win[0].getCurrentFrames() >= 4) {
				win[1].draw(spriteBatch);
			}
			if (win[1].getCurrentFrames() >= 4) {
				win[2].draw(spriteBatch);
			}
			if (win[2].getCurrentFrames() >= 4) {
				win[3].draw(spriteBatch);
			}
			if (win[3].getCurrentFrames() >= 4) {
				win[4].draw(spriteBatch);
			}
			startTime += delta;
			// After ten seconds of reward, background music is paused and the game moves to the
			// loading screen.
			if (startTime >= 10) {
				Asserts.music_bg.pause();
				game.setScreen(game.loadingScreen);
			}
		}
	}

	@Override
	public void show() {
		// Passes true to game.requestHandler.setVisableAdmod; hide passes false.
		game.requestHandler.setVisableAdmod(true);
		super.show();
		if (Asserts.isMusic) {
			Asserts.music_bg.setLooping(true);
			Asserts.music_bg.play();
		}
	}

	@Override
	public void hide() {
		super.hide();
		// Music is paused before dispose releases this screen's resources.
		Asserts.music_bg.pause();
		game.requestHandler.setVisableAdmod(false);
		// Each visit builds a new level 1, so this one is released when it is left.
		dispose();
	}

	/**
	 * Frees the batch and the stage with its actors. All effect frames share one sheet texture, so
	 * disposing frame 0's texture frees the whole sheet.
	 */
	@Override
	public void dispose() {
		spriteBatch.dispose();
		stage.dispose();
		animation_effect.getKeyFrame(0).getTexture().dispose();
	}

	@Override
	public void pause() {
		super.pause();
		Asserts.music_bg.pause();
	}

	@Override
	public void resume() {
		super.resume();
		if (Asserts.isMusic)
			Asserts.music_bg.play();
	}

	/**
	 * The back action quits the game through requestHandler instead of returning to the menu.
	 */
	@Override
	public void back() {
		game.requestHandler.quitGame();

	}

	@Override
	public void power() {

	}
}
