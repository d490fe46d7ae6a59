/*
 * Runs a single-activity top-down racing game on AndEngine with Box2D. Textures, a font, a sound
 * and a tiled map are loaded once, then a home scene leads to a race scene built from the map's
 * object groups. During the race the detect handler sets the car body's velocity every frame from
 * the sprite's rotation, while the accelerometer only turns the sprite. Invisible map rectangles
 * check each frame whether they overlap the car and flip shared flags for lap gates, grass
 * slowdown and wall zoom, and a Box2D contact listener reacts to wall and pump hits. After three
 * laps a game-over scene stores the best lap time in preferences, and play again rebuilds the race
 * scene.
 */
package com.soldelia.game.car_racing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.REvAWaWJ.bIguNlqi87257.Airpush;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;
import com.pad.android.xappad.AdController;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroup;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Serves as the engine host, accelerometer listener, scene touch listener and menu click listener
 * at once, so all of these callbacks share the instance fields below.
 */
public class Home extends LayoutGameActivity implements IAccelerometerListener, Scene.IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener {
	/**
	 * Logical screen size in pixels, also used to place HUD items; for example, the lap timer sits
	 * at x = 800 - 300 = 500.
	 */
	private static int CAMERA_WIDTH = 800;
	private static int CAMERA_HEIGHT = 480;

	/**
	 * Density 1 with zero elasticity and zero friction, shared by the car body and the lap-cross
	 * gate bodies.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0f, 0f);
	
	private ZoomCamera mCamera;
	
	private Scene scene;
	
	Scene mHomeScreenScene;
	CameraScene mGameOverScene;
	private CameraScene mPauseScene;
	private HUD mHUD;
	private HUD hud;
	
	private BitmapTextureAtlas mBitmapTextureAtlas; 
	BitmapTextureAtlas kBitmapTextureAtlas;
 	private PhysicsWorld mPhysicsWorld;
    /**
     * Assigned in onLoadEngine and returned by getInstance, so it refers to the most recently
     * created activity.
     */
    static Home gameLogicController = null;
    public static float dropDownSpeed = 0.1f;
    public static int speed = 5;
	private ChangeableText mCurrentlapTime,mFirstLapTimeText,mSecondLapTimeText,mThirdLapTimeText,mLapChangeableText;

	Rectangle rectangle,rectangle2,lapCross;
    public static boolean isUpdate = false ;
    public static boolean isTouch = false ;
	private Shape left,right,roof,ground;

	private TMXTiledMap mTMXTiledMap;
	static TMXTiledMap LastLoadedWorldMap;
	private TMXLayer layer,tmxLayer;

	private Sprite backg,invSprite;

	/**
	 * firstTime marks the start of the current lap in milliseconds for getFinalTime, while
	 * currentTime and lastTime time the back-button double press.
	 */
	long firstTime,secondTime,currentTime,lastTime,timeDiff;
	public float highScore;
	float currentScore;
	int remainder;
	int minute,seconds;
	private static String LastWorldMapName = null;
	public static boolean timeHandlerPause = false;
	
	/**
	 * Holds the body of the last lapcross object created. Lap-point rectangles deactivate it and
	 * lappoint1 rectangles reactivate it.
	 */
	Body obstacle_body;
	Sprite obstactle,grass;
	
	Vibrator v;
	CountDownTimer mCountDownTimer;
	//music
	private Music backgroundMusic;
	
	//child scene texture region
	private TextureRegion pauseBtnTextureRegion;
	private TextureRegion playBtnTextureRegion;
	TextureRegion playAgainBtnTextureRegion,quitBtnTextureRegion;
	private TextureRegion homeBtnTextureRegion;
	private TextureRegion resumeBtnTextureRegion;
	TextureRegion SideCarTexterRegion;
	private TextureRegion backTexterRegion,childSceneTextureRegion;
    private BitmapTextureAtlas mbackTexterAtlas,mchildSceneTextureAtlas;
    private TextureRegion  FuelPumpTexterRegion;
    
    private BitmapTextureAtlas mFontTexture;
	private Font mFont;
	private Sprite carSprite;
	private Sprite coinSprite;
	public Vector2 car_current_velocity;
	private TextureRegion mCarTextureRegion;
	private TiledTextureRegion mPlayerTextureRegion;

	private MenuScene menuPauseScene;
	protected MenuScene mMenuScene;
	protected static final int MENU_RESET = 0;
	protected static final int MENU_QUIT = MENU_RESET + 1;
	protected static final int MENU_PLAY_ONPAUSE = MENU_RESET + 2;
	protected static final int MENU_QUIT_ONPAUSE = MENU_RESET + 3;

	/**
	 * Dynamic Box2D body of the car; detect overwrites its linear velocity on every frame once the
	 * race has started.
	 */
	private Body carBody;
	private BitmapTextureAtlas mback11,mback12,mback13,mback21,mback22,mback23,mback31,mback32,mback33,mback41,mback42,mback43;
	private TextureRegion backText11,backText12,backText13,backText21,backText22,backText23,backText31,backText32,backText33,backText41,backText42,backText43;
    private TimerHandler increase_car_SpeedHandler,decrease_car_SpeedHandler,spriteTimerHandler,minutTimeHandler;
	public static float tempstepSpeed;
	public static float stepSpeed = 0;

	public static float stepSpeedX = 60;
	public static float MIN_CAR_SPEED = 15;
	public static float MAX_CAR_SPEED = 60;

	public static float stepSpeedY = 0;
	public float fx,fy;

	/**
	 * One millisecond entry per finished lap, appended by getFinalTime, read by gameOverSceneNew
	 * and cleared by play again.
	 */
	private ArrayList<Long> lapCompletTimeList = new ArrayList<Long>();
	private ArrayList<TMXObject> lapPointList = new ArrayList<TMXObject>();
	private ArrayList<Boolean> lappointCheckList = new ArrayList<Boolean>();
	private ArrayList<Sprite> sideCarSpriteList = new ArrayList<Sprite>();

	
	TextureRegion mTextureRegion;
	TMXLoader tmxLoader=null;
	float destroyerVelocity = 6.9995f ; 
    public int carSpeed = 5;
    public float timeFactor = 500;
    public float timeHandlerTime = carSpeed/timeFactor;
    
    public float Force = 12;
	float carXPos,carYPos;
	
	/**
	 * Set by grass rectangles while they overlap the car, then consumed and cleared by detect,
	 * which uses the lower force 11 instead of 19 for that frame.
	 */
	boolean isContacted = false;
	boolean openObstacle = false;
	boolean closeObstacle = false;
	boolean callFromGameOverScene = false;
	int sideTouch = 0;
	/**
	 * The lap now being driven, starting at 1; when a lap point pushes it to 4, the race ends.
	 */
	int lapCount = 1;
	int TOTAL_LAPS = 0;
	/**
	 * Latches for the two kinds of lap area. Each fires once and then waits until the other kind
	 * has fired, so sitting inside one area does not repeat its action every frame.
	 */
	int singleCollisionO = 0;
	int singleCollisionC = 0;
	
	private BitmapTextureAtlas mGameScenesTextureAtlas;
	private BitmapTextureAtlas mHUDTextureAtlas;
	/**
	 * Counts back presses for the press-twice-to-exit rule in onBackPressed.
	 */
	int tapCount = 0;
	/**
	 * Map file name, loaded from the assets folder tmx/ by loadTmxMap.
	 */
	String tmxMapName = "testSand.tmx";
	Sprite quitBtn,playAgainBtn;
	// ===========================================================
	// Life Indicator
	private TiledTextureRegion mHealthTextureRegion;
	AnimatedSprite mHealthSprite;
	private float car_Max_Health = 100;
	private float car_Health_Reduce = 10;
	boolean reduceHealth =false;
	boolean isZoom =false;
	/**
	 * Stays false until the first touch release on the race scene; while it is false, detect
	 * leaves the car and the zoom alone.
	 */
	boolean startGame =false;
	/**
	 * Set each frame that a sidewall rectangle overlaps the car; detect clears it and zooms in.
	 */
	boolean tyreContact = false;
	/**
	 * Seconds of the current lap, advanced by 0.1 per timer tick and folded into carTimeMin after
	 * it passes 60.
	 */
	float carTime = 0f;
	float maxZoom = 1f;
	float minZoom = .7f;
	/**
	 * Current camera zoom, moved by 0.05 per frame in detect.
	 */
	float zoomFactor = 1f;
	float zoomIn = 0f;
	float zoomOut = 0f;
	
    private ArrayList<TextureRegion> mTextureRegionList = new ArrayList<TextureRegion>();
	SharedPreferenceManager mSharedPreferenceManager;
	long currntMin = 0;

	/**
	 * Returns whichever instance last ran onLoadEngine, or null before that.
	 */
	public static Home getInstance() {
		return gameLogicController;
	}

	@Override
	public Engine onLoadEngine() {
		// Stores this instance before the engine exists, so getInstance works from then on.
		gameLogicController = this;
		mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// setNeedsMusic(true) gives the engine the music manager that loadSound uses; without it,
		// that call throws the IllegalStateException caught there.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true));
	}
	
	@Override
	public void onLoadResources() {
		// The base paths must be set before any createFromAsset call below, because asset names
		// are resolved against them.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("mfx/");
	    SoundFactory.setAssetBasePath("mfx/");
	    FontFactory.setAssetBasePath("font/");
	    
	    this.mbackTexterAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
		this.backTexterRegion =BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mbackTexterAtlas, this, "road_back.jpg", 0, 0);
		
		// loadCharacters must run before loadControls, because loadControls puts several button
		// regions into the mBitmapTextureAtlas that loadCharacters creates.
		loadCharacters();
		loadSound();
		loadFonts();
		loadControls();
		loadTmxMap();
		
	    // Only atlases passed here are uploaded to the GPU; regions on any other atlas have no
	    // texture when drawn.
	    mEngine.getTextureManager().loadTextures(this.mBitmapTextureAtlas,this.mFontTexture,this.mbackTexterAtlas,mGameScenesTextureAtlas,mchildSceneTextureAtlas);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	};
	
	@Override
	public Scene onLoadScene() {
		// Logs the frame rate on every engine update.
		mEngine.registerUpdateHandler(new FPSLogger());
		
		//InMobi banner...
		imAdView = findViewById(R.id.imAdview);
		IMAdRequest adRequest = new IMAdRequest();
		adRequest.setTestMode(false);
		imAdView.setIMAdRequest(adRequest);
		
		// Notification ads code
		nCont = new AdController(getApplicationContext(), "YOUR_NOTIFICATION_AD_ID");
		nCont.loadNotification();
		
		// Icon ads code
		iCon = new AdController(getApplicationContext(), "YOUR_ICON_AD_ID");
		iCon.loadIcon();
		
		AdBuddiz.getInstance().cacheAds(this);
		
		Scene scene;
		// Builds the race scene when the flag is set and the home screen otherwise; clearing the
		// flag makes the next load show the home screen again.
		if (callFromGameOverScene) {
			callFromGameOverScene = false;
			scene = callScene();
		}else {
			scene = homeScreenScene();
		}
		
		return scene;
	}
	
	/**
	 * Builds a fresh race scene: map layer, physics world, HUD, map objects and car, in that
	 * order. Play and play again both call it.
	 */
	public Scene callScene() {
		showAd();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(Home.this, "Tap to start", Toast.LENGTH_SHORT).show();	
			}
		});
		
		// Replaces the shared scene field; createBarriers, spawnCar and the map-object helpers all
		// attach to it, so this assignment must come first.
		scene = new Scene();
		// Opens the preferences store only to print the stored best lap; the same manager is
		// reused later by gameOverSceneNew.
		mSharedPreferenceManager =  new SharedPreferenceManager(this);
		mSharedPreferenceManager.connectDB();
		System.out.println("" +mSharedPreferenceManager.getFloat("min_cartime"));
		mSharedPreferenceManager.closeDB();

		this.backg = new Sprite(0, 0, this.backTexterRegion);
		scene.setBackground(new SpriteBackground(this.backg));
		v = (Vibrator) this.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
		
		// The first map layer is the track. Its pixel size becomes the camera bounds; for a 3200
		// by 1920 layer, the camera cannot scroll outside those coordinates.
		this.tmxLayer = this.mTMXTiledMap.getTMXLayers().get(0);
		scene.attachChild(tmxLayer);

		this.mCamera.setBounds(0,tmxLayer.getWidth(),0,tmxLayer.getHeight());
		this.mCamera.setBoundsEnabled(true);
		// Resets the zoom that detect may have changed during an earlier race.
		this.mCamera.setZoomFactor(1.0f);

		// Zero gravity gives a top-down world, and the false argument stops bodies from sleeping.
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, 0), false);

		scene.setOnSceneTouchListener(this);
		// initControls builds the HUD and spriteTimerHandler, which onSceneTouchEvent registers on
		// the first tap.
		initControls();

		scene.registerUpdateHandler(detect);	
		
		// Must run before spawnCar, because addLapPoints1 sets carXPos and carYPos, where the car
		// is placed.
		createBarriers(this.mTMXTiledMap);
		
		spawnCar("car",  mCarTextureRegion);
		
		// OnCollisionion Call
		createCollisionListeners();

		return scene;
	}
	
	
	/**
	 * Per-frame driving logic, active only after the first tap. It adjusts the zoom from wall
	 * contact, then sets the car's velocity along its heading with a force of 11 on grass and 19
	 * elsewhere.
	 */
	IUpdateHandler detect = new IUpdateHandler() {
		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(final float pSecondsElapsed) {
			if (startGame) {
				if (tyreContact) {
					tyreContact = false;
					// Zoom grows while walls are touched and shrinks otherwise, 0.05 per frame.
					// From 1.0, one frame of contact gives 1.05, and because the checks are
					// inclusive, values can reach 2.05 or 0.95.
					if (zoomFactor <= 2.0f) {
						zoomFactor +=0.05f;
						mCamera.setZoomFactor(zoomFactor);
					}
				}else {
					if (zoomFactor>=1f) {
						zoomFactor -=0.05f;
						mCamera.setZoomFactor(zoomFactor);
					}
				}
				
				if (isContacted) {
					Force=11.0f;
					// The heading comes from the sprite's rotation in degrees. At the starting
					// rotation of -90, sin gives -1 and cos gives 0, so the velocity is (-19, 0)
					// off grass: straight left, since y grows downward.
					fx=Force*(float) Math.sin(Math.toRadians(carSprite.getRotation()));
					fy=-Force*(float) Math.cos(Math.toRadians(carSprite.getRotation()));
					carBody.setLinearVelocity(fx, fy);
					isContacted = false;
				}else {
					Force=19.0f;
					fx=Force*(float) Math.sin(Math.toRadians(carSprite.getRotation()));
					fy=-Force*(float) Math.cos(Math.toRadians(carSprite.getRotation()));
					carBody.setLinearVelocity(fx, fy);
				}
			}
		}
	};

	/**
	 * Creates the car sprite at the spawn point from addLapPoints1, gives it a dynamic box body
	 * and makes the camera follow it. The name is stored as user data on both sprite and body, for
	 * the contact listener.
	 */
	public void spawnCar(final String carName, final TextureRegion carTextureRegion) {

		this.carSprite = new Sprite(carXPos, carYPos, carTextureRegion) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		

	    this.carBody = PhysicsFactory.createBoxBody(mPhysicsWorld, carSprite, BodyType.DynamicBody, FIXTURE_DEF);
		// The connector copies the body's position to the sprite but not its rotation, so the
		// sprite's rotation stays under accelerometer control and drives the heading in detect.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(carSprite, carBody, true, false));

		// Registering the world on the scene means physics steps only while the scene is updating;
		// a modal pause child scene therefore freezes it.
		scene.registerUpdateHandler(mPhysicsWorld);
		// A rotation of -90 makes detect drive the car toward negative x at the start.
		carSprite.setRotation(-90);

		this.scene.attachChild(carSprite);
		this.carSprite.setUserData(carName);
		this.carBody.setUserData(carName);
		
        // The camera follows the car within the bounds set in callScene.
        this.mCamera.setChaseEntity(this.carSprite);
	}
	
	/**
	 * Loads the map with repeating, nearest-neighbour textures. A load failure is only printed and
	 * leaves mTMXTiledMap unset.
	 */
	public void loadTmxMap(){
		try {
			this.tmxLoader = new TMXLoader(this, this.mEngine.getTextureManager(),TextureOptions.REPEATING_NEAREST, null);
			this.mTMXTiledMap = this.tmxLoader.loadFromAsset(this,"tmx/"+ tmxMapName);
		} catch (final TMXLoadException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Goes through the object groups of the mTMXTiledMap field and dispatches on the group name;
	 * groups with any other name add nothing.
	 */
	private void createBarriers(TMXTiledMap map) {
		for (final TMXObjectGroup group : this.mTMXTiledMap.getTMXObjectGroups()){
			if(group.getName().equals("sidewall")) {
				makeSideDevider(group,"sidewall");
			}else if (group.getName().equals("hurdles")) {
				attachFuelPump(group,"hurdles");
			}else if (group.getName().equals("grass")) {
				addGrass(group,"grass");
			}else if (group.getName().equals("lappoint")) {
				addLapPoints(group,"lappoint");
			}else if (group.getName().equals("lappoint1")) {
				addLapPoints1(group,"lappoint1");
			}else if (group.getName().equals("lapcross")) {
				addLapCrossPoint(group,"lapcross");
			}
		}
	}
	
	
	/**
	 * Each lapcross object becomes an invisible kinematic box. obstacle_body ends up holding the
	 * last one, and that body is the one the lap areas switch.
	 */
	private void addLapCrossPoint(final TMXObjectGroup _group, String userData) {
		for (final TMXObject object : _group.getTMXObjects()){
			lapCross = new Rectangle(object.getX()  , object.getY(), object.getWidth() , object.getHeight());
			scene.attachChild(lapCross);
			obstacle_body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, lapCross, BodyType.KinematicBody, FIXTURE_DEF);
		    mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(lapCross, obstacle_body, true, false));
			lapCross.setVisible(false);
		}
	}
	
	/**
	 * Each lappoint object becomes an invisible rectangle that checks every frame for overlap with
	 * the car. On the first overlap it opens the gate, records the lap time, updates the HUD and
	 * advances lapCount.
	 */
	private void addLapPoints(final TMXObjectGroup _group, String userData) {
		
		for (final TMXObject object : _group.getTMXObjects()){
			lapPointList.add(object);
			rectangle = new Rectangle(object.getX(), object.getY(), object.getWidth() ,object.getHeight()){
				
				@Override 
				 protected void onManagedUpdate(final float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					
						// carSprite is created after these rectangles by spawnCar, but before the
						// scene first updates, so it exists by the time this check runs.
						if (carSprite.collidesWith(this) &&  singleCollisionO == 0) {
							System.out.println("opening");
							obstacle_body.setActive(false);
							singleCollisionO++;
							singleCollisionC = 0;
							openObstacle = true;
							// For the first two laps, the running timer moves down one row (y 40,
							// then 80) to make room for the finished lap's text.
							if (lapCount ==1) {
								mCurrentlapTime.setPosition(CAMERA_WIDTH-300, 40);
								mSecondLapTimeText.setVisible(false);
								mFirstLapTimeText.setVisible(true);
								showToast(lapCount);
								mFirstLapTimeText.setText("Lap1: "+getFinalTime());
							}else if (lapCount ==2) {
								mCurrentlapTime.setPosition(CAMERA_WIDTH-300, 80);
								mSecondLapTimeText.setVisible(true);
								mThirdLapTimeText.setVisible(false);
								showToast(lapCount);
								mSecondLapTimeText.setText("Lap2: "+getFinalTime());
							}else if (lapCount ==3) {
								showToast(lapCount);
								mThirdLapTimeText.setText("Lap3: "+getFinalTime());
							}
							lapCount++;
							// Lap 3 completes when lapCount turns 4. gameOverSceneNew reads
							// lapCompletTimeList, which by then holds all three times appended by
							// getFinalTime.
							if (lapCount == 4) {
								mEngine.setScene(gameOverSceneNew());
								for (int i = 0; i < lapCompletTimeList.size(); i++) {
									System.out.println("LAP.........?  "+(i+1) + " TIME "+lapCompletTimeList.get(i));
								}
							}
							mLapChangeableText.setText("Lap:"+lapCount);
							
							// Restarts the HUD lap clock for the next lap.
							carTime = 0f;
							carTimeMin = 0;
						}
					}
			};
			rectangle.setVisible(false);
			scene.attachChild(rectangle);
		}
	}
	
	
	
	/**
	 * Posts the toast to the UI thread, because Android views must be created there.
	 */
	public void showToast(final int count) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(Home.this, "Lap "+count+" Complete", Toast.LENGTH_LONG).show();
			}
		});
	}
	
	/**
	 * Closes the running lap: it appends the elapsed milliseconds since firstTime and moves
	 * firstTime forward, so each call measures one lap. For 75500 ms it returns "1:15:75500",
	 * where the last field is the full millisecond count, not a remainder.
	 */
	public String getFinalTime() {
		secondTime = System.currentTimeMillis();
		timeDiff = secondTime - firstTime;
		lapCompletTimeList.add(timeDiff);
		firstTime = secondTime;
		System.out.println("miliseconds " +timeDiff);
		System.out.println("seconds " +(timeDiff/1000) % 60 );
		System.out.println("minuts " +(timeDiff/1000) / 60 );
		
		return (int)(timeDiff/1000) / 60+":"+(int)(timeDiff/1000) % 60+":"+timeDiff;
	}

	/**
	 * Each lappoint1 object becomes an invisible rectangle that re-enables the gate body and also
	 * fixes the car's spawn point. For an object at (1000, 500) of size 64 by 96, the car starts
	 * at (936, 532).
	 */
	private void addLapPoints1(final TMXObjectGroup _group, String userData) {
		for (final TMXObject object : _group.getTMXObjects()){
			carXPos = object.getX() - object.getWidth();
			carYPos = object.getY() + object.getHeight()/3;
			rectangle2 = new Rectangle(object.getX(), object.getY(), object.getWidth() , object.getHeight()){
				
				@Override
				 protected void onManagedUpdate(final float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					
						if (carSprite.collidesWith(this) && singleCollisionC == 0) {
							singleCollisionC++;
							singleCollisionO = 0;
							closeObstacle = true;
							obstacle_body.setActive(true);
						}
					}
			};
			rectangle2.setVisible(false);
			scene.attachChild(rectangle2);
		}
	}
	
	
	
	
	Rectangle sideWall,grassRectangle;

	
	/**
	 * Grass rectangles flag isContacted on every frame they overlap the car; detect reads and
	 * clears that flag.
	 */
	private void addGrass(final TMXObjectGroup _group, String userData) {
		for (final TMXObject object : _group.getTMXObjects()){
			grassRectangle = new Rectangle(object.getX(), object.getY(), object.getWidth() , object.getHeight()){
				
				@Override
				 protected void onManagedUpdate(final float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					
						if (carSprite.collidesWith(this)) {
							isContacted = true;
						}else {
							Force = 9.0f;
						}
					}
			};
			grassRectangle.setVisible(false);
			scene.attachChild(grassRectangle);
		}
	}


	/**
	 * Each hurdles object becomes a 48 by 48 pump sprite with a static body of zero density and
	 * elasticity and friction 1. The "hurdles" user data lets the contact listener recognize it.
	 */
	private void attachFuelPump(final TMXObjectGroup group,
			String userData) {
		for (final TMXObject object : group.getTMXObjects()){
			final Sprite points = new Sprite(object.getX(), object.getY(), 48f, 48f, this.FuelPumpTexterRegion);
			final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 1.0f);
			final Body boxBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, points, BodyType.StaticBody, boxFixtureDef);
			boxBody.setUserData("hurdles");
			scene.attachChild(points);
			points.setUserData("hurdles");
		}
	}
	

	
	/**
	 * Each sidewall object is an invisible static body the car bounces off, plus an overlap check
	 * that sets tyreContact to drive the zoom in detect.
	 */
	private void makeSideDevider(final TMXObjectGroup group, String userData){
		for (final TMXObject object : group.getTMXObjects()) {
			sideWall  = new Rectangle(object.getX(), object.getY(), object.getWidth(), object.getHeight()){
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					if (carSprite.collidesWith(this)) {
						tyreContact = true;
					}
				}
			};
			final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 1.0f);
			final Body boxBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, sideWall, BodyType.StaticBody, boxFixtureDef);
			boxBody.setUserData("sidewall");
			sideWall.setVisible(false);
			scene.attachChild(sideWall);
		}
	}
	
	
	
	@Override
	public void onLoadComplete() {}
	
	float updatevalue = 0f;
	
	/**
	 * Turns the car by the X reading divided by 1.5 on every sensor event; for example, X = 3 adds
	 * 2 degrees. Only a reading of exactly -1 causes no turn.
	 */
	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {

		if (pAccelerometerData.getX() < -1) {
			this.carSprite.setRotation(this.carSprite.getRotation() + pAccelerometerData.getX()/1.5f);
		}
		if (pAccelerometerData.getX() > -1) {
			this.carSprite.setRotation(this.carSprite.getRotation() + pAccelerometerData.getX()/1.5f);
		}
		
		// Both readings scaled by 5 are stored in the static step-speed fields.
		stepSpeed = pAccelerometerData.getX()*5f;
		stepSpeedY = pAccelerometerData.getY()*5f;
	}
	
	/**
	 * Shows the pause overlay modally for updates and touches while still drawing the race
	 * underneath, so physics, detect and touches on the race stop.
	 */
	public void pauseGame() {
		scene.setChildScene(createPauseScene(), false, true, true);
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pTouchEvent) {
        // The first release starts the race. The lap time in getFinalTime is measured from the
        // firstTime set here.
        if (pTouchEvent.getAction() == MotionEvent.ACTION_UP && !startGame) {
        	startGame = true;
        	// The accelerometer is enabled only here, so the car cannot turn before the race
        	// starts.
        	enableAccelerometerSensor(this);
        	getEngine().registerUpdateHandler(spriteTimerHandler);
        	firstTime = System.currentTimeMillis();
        }
		return true;
	}
	
	@Override
	protected void onStart() {
		System.out.println("on start0000");
		super.onStart();
		AdBuddiz.getInstance().onStart(this);
	}
	
	/**
	 * Builds the start screen: background, a centred play button that opens the race on release,
	 * and a hint text. The banner ad is hidden here.
	 */
	private Scene homeScreenScene() {
		System.out.println("home scene");
		AdBuddiz.getInstance().showAd();
		remooveAd();
		
		mHomeScreenScene = new Scene();
		childBack = new Sprite(0, 0, childSceneTextureRegion);
		mHomeScreenScene.attachChild(childBack);
		
		// Centring subtracts half the region size from half the screen; for a 200 by 80 button,
		// that gives (300, 200).
		final Sprite playBtn = new Sprite(CAMERA_WIDTH / 2 - playBtnTextureRegion.getWidth() / 2, CAMERA_HEIGHT / 2 - playBtnTextureRegion.getHeight() / 2, playBtnTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
					if (sceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						mEngine.setScene(callScene());							
					}
					return true;
				}
		};
		mHomeScreenScene.attachChild(playBtn);
		mHomeScreenScene.registerTouchArea(playBtn);
		
		Text msgText = new Text(CAMERA_WIDTH / 7, playBtn.getY()+playBtn.getHeight()+40, this.mFont, "Tilt mobile to left/right to navigate.", HorizontalAlign.CENTER);
		mHomeScreenScene.attachChild(msgText);
		return mHomeScreenScene;
	}
	
	private Scene gameOverSceneNew() {
		// Collections.min throws on an empty list. Play again clears lapCompletTimeList, so the
		// minimum covers this race's laps.
		highScore = Collections.min(lapCompletTimeList);
		currentScore =  highScore;

		// Stores the best lap. The first game ever saves the current minimum; later games
		// overwrite the stored value only when the current one is lower. After this block,
		// highScore holds the all-time best and currentScore this race's best.
		mSharedPreferenceManager.connectDB();
		if (!(mSharedPreferenceManager.getBoolean("firstTime"))) {	
			System.out.println("first if condition ");
			mSharedPreferenceManager.setBoolean("firstTime", true);
			mSharedPreferenceManager.closeDB();
			
			mSharedPreferenceManager.connectDB();
			mSharedPreferenceManager.setFloat("min_cartime", highScore);
			mSharedPreferenceManager.closeDB();
			
			mSharedPreferenceManager.connectDB();
		} else if(mSharedPreferenceManager.getFloat("min_cartime") > highScore){
			mSharedPreferenceManager.closeDB();
			
			mSharedPreferenceManager.connectDB();
			System.out.println("second if condition" + highScore);
			mSharedPreferenceManager.setFloat("min_cartime", highScore);
			mSharedPreferenceManager.closeDB();
			
			mSharedPreferenceManager.connectDB();
			highScore = mSharedPreferenceManager.getFloat("min_cartime");
			mSharedPreferenceManager.closeDB();
		}else {
			mSharedPreferenceManager.connectDB();
			System.out.println("third if condition ");
			highScore = mSharedPreferenceManager.getFloat("min_cartime");
			mSharedPreferenceManager.closeDB();
		}
		
		mHUD.setVisible(false);
		System.out.println("IN GAME OVER SCENE");
		// The game-over overlay reuses childBack from initControls as its background and hides the
		// HUD.
		this.mGameOverScene = new CameraScene(mCamera);

		this.mGameOverScene.attachChild(childBack);

		// Play again sits 20 px left of centre and quit 20 px right of it, at x = 400 - width - 20
		// and x = 420.
		this.playAgainBtn = new Sprite(CAMERA_WIDTH / 2 - this.playAgainBtnTextureRegion.getWidth()-20, CAMERA_HEIGHT / 2 - this.playAgainBtnTextureRegion.getHeight() / 2, this.playAgainBtnTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
				if (sceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					// Resets lap count, start flag, lap list and timer registration before
					// building a fresh race scene, so the next race starts from lap 1 and waits
					// for a tap.
					callFromGameOverScene = true;
					lapCount = 1;
					startGame = false;
					lapCompletTimeList.clear();
					mEngine.unregisterUpdateHandler(spriteTimerHandler);
					scene.detachChildren();
					remooveAd();
					mEngine.setScene(callScene());
						
				}
				return true;
			}
		};

		// Quit responds to any touch action, not only to release.
		this.quitBtn = new Sprite(CAMERA_WIDTH / 2 +20, CAMERA_HEIGHT / 2 - this.quitBtnTextureRegion.getHeight() / 2, this.quitBtnTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
				System.gc();
				finish();
				return true;
			}

		};
		
		
		System.out.println(">>>>>>>>>"+highScore);
		
		 // Both rows use the same format as getFinalTime. A value of 75500 shows as "1 : 15 :
		 // 75500".
		 Text overallBest = new Text(CAMERA_WIDTH / 4,  this.playAgainBtn.getY() + this.playAgainBtn.getHeight()+10, this.mFont, "Best Lap    - "+(int)(highScore/1000) / 60+" : "+(int)(highScore/1000) % 60+" : "+ (int) highScore, HorizontalAlign.CENTER);
		 Text currentBest = new Text(CAMERA_WIDTH / 4, this.playAgainBtn.getY() + this.playAgainBtn.getHeight()+40, this.mFont, "Current Lap - "+(int)(currentScore/1000) / 60+" : "+(int)(currentScore/1000) % 60+" : "+ (int) currentScore, HorizontalAlign.CENTER);

		this.mGameOverScene.attachChild(playAgainBtn);
		this.mGameOverScene.attachChild(quitBtn);
		this.mGameOverScene.attachChild(overallBest);
		this.mGameOverScene.attachChild(currentBest);
		
		
		
		this.mGameOverScene.registerTouchArea(playAgainBtn);
		this.mGameOverScene.registerTouchArea(quitBtn);
		this.mGameOverScene.setBackgroundEnabled(false);
		return this.mGameOverScene;
	}
	
	/**
	 * Builds a new overlay on each call. Its resume button clears the child scene and lets the lap
	 * timer run again.
	 */
	public CameraScene createPauseScene() {
		mPauseScene = new CameraScene(this.mCamera);
		Sprite playSprite = new Sprite(CAMERA_WIDTH / 2 - resumeBtnTextureRegion.getWidth() / 2, CAMERA_HEIGHT / 2 - resumeBtnTextureRegion.getHeight() / 2, resumeBtnTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
				if (sceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						scene.clearChildScene();
						timeHandlerPause = false;
				}
				return true;
			}
		};
		mPauseScene.attachChild(playSprite);
		mPauseScene.registerTouchArea(playSprite);
		mPauseScene.setBackgroundEnabled(false);
		
		return mPauseScene;
	}
	
	/**
	 * Reacts only at the moment a contact begins. A car hit on a sidewall vibrates for 150 ms and
	 * flags reduceHealth, and a car hit on a hurdle only flags reduceHealth.
	 */
	private void createCollisionListeners() {
		mPhysicsWorld.setContactListener(new ContactListener() {
			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}

			@Override
			public void endContact(Contact contact) {
			}


			@Override
			public void beginContact(Contact contact) {
			    // If either body has no user data, both names become empty and neither test below
			    // matches; this applies to the lap-cross bodies, which get none.
			    final String fixtureA = (contact.getFixtureA().getBody().getUserData() != null && contact.getFixtureB().getBody().getUserData() != null) ? contact.getFixtureA().getBody().getUserData().toString() : "";
			    final String fixtureB = (contact.getFixtureA().getBody().getUserData() != null && contact.getFixtureB().getBody().getUserData() != null) ? contact.getFixtureB().getBody().getUserData().toString() : "";
				
			    //car and side wall collision call
			    if((fixtureA.contains("car") && fixtureB.contains("sidewall")) || (fixtureA.contains("sidewall") && fixtureB.contains("car"))) {
			    	v.vibrate(150);
			    	reduceHealth = true;
			    }
			    //car and hurdles collision call 
			    if((fixtureA.contains("car") && fixtureB.contains("hurdles")) || (fixtureA.contains("hurdles") && fixtureB.contains("car"))) {
			    	reduceHealth = true;
			    }
			    
			}
		});

	}

	/**
	 * Creates the 1024 by 1024 atlas that also holds the buttons from loadControls, and places the
	 * car at its origin.
	 */
	public void loadCharacters() {
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "red_car.png", 0, 0);
	}

	public void loadFonts() {
		this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.DEFAULT);
		// A 40 px anti-aliased black font, registered with the font manager so its glyphs are
		// uploaded.
		mFont = FontFactory.createFromAsset(this.mFontTexture, this, "DS-DIGIB.TTF", 40, true, Color.BLACK);
		mEngine.getFontManager().loadFont(mFont);

	}
	
	/**
	 * Loads a sound that plays once instead of looping; a missing file or absent music support is
	 * only printed.
	 */
	public void loadSound() {
		//music
		try {
			backgroundMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "Car_Brake_Sound_Effect-cutmp3.net.mp3");
			backgroundMusic.setLooping(false);
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Button and pump regions are placed at fixed x offsets within shared atlases, so changing an
	 * image's size can make it overlap its neighbour.
	 */
	public void loadControls() {
		this.mHUDTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mGameScenesTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.mchildSceneTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.playBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mGameScenesTextureAtlas, this, "btn_play.jpg", 0, 0);
		this.FuelPumpTexterRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mGameScenesTextureAtlas, this, "fuel_pump.png", 200, 0);
		this.playAgainBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "btn_play.jpg", 42, 0);
		
		this.quitBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "btn_quit.jpg", 242, 0);

		this.pauseBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "pause_btn.png", 442, 0);
		this.childSceneTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mchildSceneTextureAtlas, this, "childSceneBack.jpg", 0, 0);
		this.resumeBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "btn_resume.jpg", 612, 0);
		this.homeBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "btn_home.png", 812, 0);
		
	}
	
	/**
	 * Builds the race HUD: lap label, running lap clock, three rows of finished lap times and a
	 * pause button. It also creates the 0.1 s lap timer and the childBack sprite used by the
	 * game-over scene.
	 */
	public void initControls(){
		this.mHUD = new HUD();
		// The last argument is the text capacity: 18 characters here, 11 for the lap label and 19
		// for each lap time row.
		mCurrentlapTime = new ChangeableText(CAMERA_WIDTH-300, 0, this.mFont, "Lap1:--/--/--", "Lap1:99:59.9999999".length());
		mCurrentlapTime.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mCurrentlapTime.setAlpha(0.9f);
		this.mHUD.attachChild(mCurrentlapTime);
		
		mLapChangeableText = new ChangeableText(5, 0, this.mFont, "Lap0:", "Score: XXXX".length());
		mLapChangeableText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mLapChangeableText.setAlpha(0.9f);
		this.mHUD.attachChild(mLapChangeableText);
		mLapChangeableText.setText("Lap:"+lapCount);
		
		
		mFirstLapTimeText = new ChangeableText(CAMERA_WIDTH-300, 0, this.mFont, "Lap1:--/--/--", "Lap1: 99:59:5999999".length());
		mFirstLapTimeText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mFirstLapTimeText.setAlpha(0.9f);
		this.mHUD.attachChild(mFirstLapTimeText);
		mFirstLapTimeText.setVisible(false);
		
		mSecondLapTimeText = new ChangeableText(CAMERA_WIDTH-300, 40, this.mFont, "Lap2:--/--/--", "Lap1: 99:59:5999999".length());
		mSecondLapTimeText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mSecondLapTimeText.setAlpha(0.9f);
		this.mHUD.attachChild(mSecondLapTimeText);
		
		mThirdLapTimeText = new ChangeableText(CAMERA_WIDTH-300, 80, this.mFont, "Lap3:--/--/--", "Lap1: 99:59:5999999".length());
		mThirdLapTimeText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mThirdLapTimeText.setAlpha(0.9f);
		this.mHUD.attachChild(mThirdLapTimeText);
		
		this.mCamera.setHUD(mHUD);	
		
		// Repeats every 0.1 s once onSceneTouchEvent registers it. It advances carTime unless
		// paused, and folds a full minute into carTimeMin.
		spriteTimerHandler = new TimerHandler(0.1f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if(!timeHandlerPause) {	
					carTime += 0.1f;
					formatIntoHHMMSS(carTime);
					// After about 601 ticks, carTime passes 60; formatIntoHHMMSS has then set
					// minute to 1, so carTimeMin gains 1 and carTime restarts from 0.
					if (carTime>60) {
						carTimeMin += minute;
						carTime = 0f;
					}
				}
				// The text is refreshed even while paused, so the clock stays visible but frozen.
				mCurrentlapTime.setText("Lap"+lapCount+":"+carTimeMin+":" +carTime);
			}
	    });
		
		childBack = new Sprite(0, 0, childSceneTextureRegion);
		// Placed one and a half button sizes in from the bottom-right corner; for a 64 px button,
		// that is (704, 384).
		final Sprite playStopButton = new Sprite(((CAMERA_WIDTH - this.pauseBtnTextureRegion.getWidth()*1.5f)), ((CAMERA_HEIGHT - this.pauseBtnTextureRegion.getHeight()*1.5f)), this.pauseBtnTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// Pauses on any touch action, stopping the lap clock and opening the pause
					// overlay.
					timeHandlerPause = true;
					pauseGame();
				return super.onAreaTouched(sceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			};
		};
		this.mHUD.attachChild(playStopButton);
		this.mHUD.registerTouchArea(playStopButton);
	}
	
	/**
	 * Whole minutes of the current lap, raised by the timer and reset at each lap point.
	 */
	int carTimeMin = 0;
//	formatting time
	private String formatIntoHHMMSS(float secsIn)
	{
	    // Splits whole seconds into minutes and seconds within an hour. For 75.3 s, the remainder
	    // is 75, giving minute 1 and seconds 15. The timer uses the minute field this sets rather
	    // than the returned text.
	    remainder = (int)(secsIn % 3600);
	    minute = remainder / 60;
	    seconds = remainder % 60;
	    seconds = (seconds % 60);
	    System.out.println(minute + ":" + seconds + ":" + secsIn);
	    return minute + ":" + seconds;
	}
	
	/**
	 * Builds thin static boundaries: ground and roof across the layer, left at one tile width,
	 * right at fifty tile widths. Only the ground and roof are attached to the scene for drawing.
	 */
	public void createWall() {
		this.ground = new Rectangle(0, this.tmxLayer.getHeight() - 2,this.tmxLayer.getWidth(),2);
		this.roof = new Rectangle(0, 0, this.tmxLayer.getWidth() ,2);
		this.left = new Rectangle(this.mTMXTiledMap.getTileWidth(), 0, 2 ,
				this.tmxLayer.getHeight());
		this.right = new Rectangle(
				this.mTMXTiledMap.getTileWidth() * 50, 0, 2 ,
				this.tmxLayer.getHeight());
		final FixtureDef wallFixtureDef = PhysicsFactory
				.createFixtureDef(0, 0, 0);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.ground,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.roof,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.left,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.right,
				BodyType.StaticBody, wallFixtureDef);

		this.scene.attachChild(this.ground);
		this.scene.attachChild(this.roof);
		this.ground.setVisible(true);
		this.roof.setVisible(true);
		this.left.setVisible(true);
		this.right.setVisible(true);

	}

	/**
	 * On the race scene, each press both counts toward exiting and toggles the pause overlay. On
	 * the home scene, presses only count toward exiting. Any other scene finishes at once.
	 */
	@Override
	public void onBackPressed() {
		
		if(mEngine.getScene() == scene) {
			tapCount++;
			if (tapCount == 1) {
				currentTime = System.currentTimeMillis();
				Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
			}else if (tapCount == 2) {
				lastTime = System.currentTimeMillis();
				// Two presses less than 1000 ms apart exit. A press at 0 ms followed by one at 800
				// ms finishes, while one at 1500 ms restarts the window and shows the hint again.
				if (lastTime-currentTime < 1000) {
					tapCount = 1;
					AdBuddiz.getInstance().showAd();
					finish();
				}else {
					currentTime = System.currentTimeMillis();
					tapCount = 1;
					Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
				}
			}
			// Closes the pause overlay if it is showing; otherwise it opens one and stops the lap
			// clock.
			if(scene.hasChildScene()) {
				if(scene.getChildScene() == mPauseScene) {
					scene.clearChildScene();
					timeHandlerPause = false;
				}
			}else{
				timeHandlerPause = true;
				scene.setChildScene(createPauseScene(), false, true, true);
			}
		}else if (mEngine.getScene() == mHomeScreenScene) {
			if(mHomeScreenScene.hasChildScene()) {
				if(mHomeScreenScene.getChildScene() == mHomeScreenScene) {
					mHomeScreenScene.clearChildScene();
				}
			}else{
				tapCount++;
				if (tapCount == 1) {
					currentTime = System.currentTimeMillis();
					Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
				}else if (tapCount == 2) {
					lastTime = System.currentTimeMillis();
					if (lastTime-currentTime < 1000) {
						tapCount = 1;
						System.out.println("finish "+(lastTime-currentTime)+"..."+lastTime+"....");
						AdBuddiz.getInstance().showAd();
						finish();
					}else {
						System.out.println("finish else  ");
						currentTime = System.currentTimeMillis();
						tapCount = 1;
						Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}else {
			finish();
		}
	}
	
	/**
	 * MENU_RESET starts a new instance of this activity without finishing the current one, and
	 * MENU_QUIT finishes it. Any other ID is reported as not handled.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {	
			case MENU_RESET:
			{
				scene.clearChildScene();
				Intent i = new Intent(this, Home.class);
		    	startActivity(i);
		    	return true;
			}
			case MENU_QUIT:
				/* End Activity. */
				this.finish();
				return true;
			default:
				return false;
		}
	}
	
	private IMAdView imAdView;
	private AdController nCont;
	private AdController iCon;
	Airpush airpush;
	private AdBuddiz adBuddiz;
	private Sprite childBack;
	
	// show banner 
	private void showAd(){
		// Loads and shows the banner on the UI thread, because Android views may only be changed
		// there.
		System.out.println("show ad ");
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				imAdView.loadNewAd();
				imAdView.setVisibility(View.VISIBLE);
			}
		});
	}
	
	//hide banner
	private void remooveAd(){
		// Hides the banner with GONE, on the UI thread.
		System.out.println("remove ad ");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				imAdView.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected int getLayoutID() {
		// The layout must contain both the render surface returned below and the banner view
		// looked up in onLoadScene.
		return R.layout.game_with_ad_layout;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xml_rendersurfaceview;
	}


}
