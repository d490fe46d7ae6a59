/*
 * Plays the Home activity under Robolectric and checks its race state after each step. A touch is
 * given in the 800x480 camera's units and scaled to the render view's pixels, and a tilt is a
 * burst of accelerometer readings sent to the shadowed sensor service. Time moves only when pass
 * advances the main Looper, which is where the engine's frames are posted, so each test sets up a
 * scene, lets frames run and then reads Home's public fields, or private ones through field.
 * launch resets the static Home.timeHandlerPause first, because a static keeps its value from one
 * test to the next.
 */
package com.soldelia.game.car_racing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Predicate;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Plays Home as Android starts it: touches on its render view, tilts, the back key and time passing. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private SensorManager sensors;
	private Home home;
	private View view;

	@Before
	public void launch() {
		Home.timeHandlerPause = false;
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Added before launch so that getDefaultSensor finds an accelerometer both when Home's
		// engine registers for it and when tilt addresses its readings.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		start();
	}

	private void start() {
		// setup drives the activity through create, start and resume; tests also call start
		// mid-test to launch a fresh Home over the same stored preferences.
		home = Robolectric.buildActivity(Home.class).setup().get();
		view = home.findViewById(R.id.xml_rendersurfaceview);
	}

	private void pass(double seconds) {
		// Advances the paused main Looper's clock and runs whatever falls due, so the engine steps
		// a frame each 16 ms of the span: pass(0.5) gives about 31 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Touches the render view at a point of the 800x480 camera. */
	private void touch(int action, float x, float y) {
		// The engine scales the pixels back to camera units, so the point arrives where it was
		// aimed: with a 400-pixel-wide view, x 400 becomes 200 pixels and then 400 again.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800, y * view.getHeight() / 480, 0));
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Only the first two values reach Home, since the engine passes on x and y alone. Each -9
	 * reading turned the car 6 degrees in tiltingTurnsTheCar (five took it from -90 to -120), so
	 * lap sends fifteen for each 90-degree corner.
	 */
	private void tilt(float x, int times) {
		for (int i = 0; i < times; i++) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, 0, 9.8f}).build());
		}
	}

	private void back() {
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@SuppressWarnings("unchecked")
	private <T> T field(String name) throws Exception {
		Field field = Home.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(home);
	}

	private Sprite car() throws Exception {
		return field("carSprite");
	}

	/** Play on the home screen, then a tap on the track: the race is on. */
	private void go() {
		tap(400, 240);
		tap(100, 100);
	}

	private void driveUntil(Predicate<Sprite> reached) throws Exception {
		// One 16 ms frame per round, failing after 300 frames (about 4.8 s) with the car's
		// position, rotation and lap in the message.
		for (int frame = 0; !reached.test(car()); frame++) {
			assertTrue("the car never got there " + car().getX() + "," + car().getY() + " " + car().getRotation() + " lap " + home.lapCount, frame < 300);
			pass(0.016);
		}
	}

	/** Drives once round the loop, turning left by 90 degrees at each corner, and through the opening gate. */
	private void lap() throws Exception {
		// Taken first so that the last wait ends once Home has counted one more lap, whatever
		// count the test began with.
		int lapCount = home.lapCount;
		// The car starts at x 800 facing -90 and heading toward smaller x, as aTapStartsTheRace
		// shows, so the corners come at small x, then large y, large x and small y.
		driveUntil(car -> car.getX() < 140);
		tilt(-9, 15);
		driveUntil(car -> car.getY() > 600);
		tilt(-9, 15);
		driveUntil(car -> car.getX() > 1100);
		tilt(-9, 15);
		driveUntil(car -> car.getY() < 110);
		tilt(-9, 15);
		driveUntil(car -> home.lapCount > lapCount);
	}

	@Test
	public void launchShowsTheHomeScreen() {
		assertSame(home.mHomeScreenScene, home.getEngine().getScene());
		assertEquals(View.GONE, home.findViewById(R.id.imAdview).getVisibility());
		// AdBuddiz here only logs, so its log tag is the only trace that showAd was called.
		assertTrue(ShadowLog.getLogsForTag("AdBuddiz").stream().anyMatch(log -> log.msg.equals("showAd")));
		System.out.println("Home is up: the home screen shows.");
	}

	@Test
	public void playOpensTheRaceAtTheSpawnPoint() throws Exception {
		// The centre of the camera, where the home screen's play button is.
		tap(400, 240);
		assertEquals("Tap to start", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, home.findViewById(R.id.imAdview).getVisibility());
		assertNotSame(home.mHomeScreenScene, home.getEngine().getScene());
		assertEquals("Lap:1", this.<ChangeableText>field("mLapChangeableText").getText());
		assertEquals(800, car().getX(), 0);
		assertEquals(-90, car().getRotation(), 0);
		pass(1);
		assertEquals("the car waits for a tap", 800, car().getX(), 0.5);
	}

	@Test
	public void aTapStartsTheRace() throws Exception {
		go();
		pass(0.5);
		assertTrue(car().getX() < 600);
		// With no tilt the force is 19 long and points straight along the starting heading, toward
		// smaller x.
		assertEquals(-19, home.fx, 0.01);
		assertEquals(0, home.fy, 0.01);
		assertTrue(home.carTime > 0);
	}

	@Test
	public void tiltingTurnsTheCar() throws Exception {
		go();
		pass(0.2);
		tilt(-9, 5);
		pass(0.05);
		// Five readings turn the car 30 degrees, and the force keeps its size of 19 while turning
		// with it: 19 cos 30° ≈ 16.45 on x and 19 sin 30° = 9.5 on y.
		assertEquals(-120, car().getRotation(), 0.01);
		assertEquals(-16.45, home.fx, 0.01);
		assertEquals(9.5, home.fy, 0.01);
		float y = car().getY();
		pass(0.05);
		assertTrue(car().getY() > y);
	}

	@Test
	public void grassSlowsTheCar() throws Exception {
		go();
		pass(0.1);
		tilt(-9, 5);
		pass(0.4);
		// On grass the force's size drops from 19 to 11 whatever its direction, hence the check on
		// the hypotenuse rather than on x or y.
		assertEquals(11, Math.hypot(home.fx, home.fy), 0.01);
	}

	@Test
	public void aSideWallZoomsInAndVibrates() throws Exception {
		go();
		pass(1.6);
		// After 1.6 s of driving straight the car has met a wall, which leaves a 150 ms vibration
		// and a zoom of 2.05; turning away for 0.3 s must bring the zoom back under 1.5.
		assertEquals(150, shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(2.05, home.zoomFactor, 0.01);
		tilt(-9, 15);
		pass(0.3);
		assertTrue(home.zoomFactor < 1.5);
	}

	@Test
	public void theLapClockCountsTenthsAndMinutes() {
		go();
		pass(1);
		// The clock counts tenths of a second, hence the margin of 0.11.
		assertEquals(1, home.carTime, 0.11);
		// A tap during the race must neither restart the clock nor speed it up.
		tap(100, 100);
		pass(1);
		assertEquals("another tap keeps the pace", 2, home.carTime, 0.11);
		// Past sixty seconds the minutes count one and the seconds start again from zero.
		pass(59);
		assertEquals(1, home.carTimeMin);
		assertTrue(home.carTime < 1);
	}

	@Test
	public void theOpeningGateEndsALapAndTheClosingGateShutsTheBarrier() throws Exception {
		go();
		// Backdating firstTime by 12000 makes the recorded lap fall in the 10 to 19 second range
		// that the pattern below expects.
		home.firstTime -= 12000;
		assertTrue(home.obstacle_body.isActive());
		lap();
		assertEquals("Lap 1 Complete", ShadowToast.getTextOfLatestToast());
		assertEquals(2, home.lapCount);
		assertFalse(home.obstacle_body.isActive());
		assertTrue(this.<ChangeableText>field("mFirstLapTimeText").getText().matches("Lap1: 0:1\\d:1\\d{4}"));
		assertEquals("Lap:2", this.<ChangeableText>field("mLapChangeableText").getText());
		// Driving on past x 780 crosses the closing gate, which must turn the barrier back on
		// without counting another lap.
		driveUntil(car -> car.getX() < 780);
		assertTrue(home.obstacle_body.isActive());
		assertEquals("the gate counts once", 2, home.lapCount);
	}

	@Test
	public void thirdLapShowsTheBestLaps() throws Exception {
		go();
		lap();
		lap();
		lap();
		assertSame(home.mGameOverScene, home.getEngine().getScene());
		SharedPreferences preferences = home.getSharedPreferences("car_racing", Context.MODE_PRIVATE);
		// After the third lap Home's best lap must also be committed under min_cartime.
		assertEquals(home.highScore, preferences.getFloat("min_cartime", 0), 0);
		assertTrue(home.highScore > 0);
	}

	@Test
	public void aStoredBestLapIsReplacedOnlyByABetterOne() throws Exception {
		SharedPreferences preferences = home.getSharedPreferences("car_racing", Context.MODE_PRIVATE);
		// A stored best of 1 is below any lap this drive can make, so it must survive the race
		// unchanged.
		preferences.edit().putBoolean("firstTime", true).putFloat("min_cartime", 1).commit();
		go();
		// With lapCount at 3 the next lap is the last, so one lap ends the race.
		home.lapCount = 3;
		lap();
		assertEquals(1, preferences.getFloat("min_cartime", 0), 0);
		assertEquals(1, home.highScore, 0);

		// Any lap beats 1e9; start relaunches Home so that it reads the new value on launch.
		preferences.edit().putFloat("min_cartime", 1e9f).commit();
		start();
		go();
		home.lapCount = 3;
		lap();
		assertTrue(home.currentScore < 1e9f);
		assertEquals(home.currentScore, preferences.getFloat("min_cartime", 0), 0);
		assertEquals(home.currentScore, home.highScore, 0);
	}

	@Test
	public void playAgainRacesFromLapOneAndQuitCloses() throws Exception {
		go();
		home.lapCount = 3;
		lap();
		// The play-again button of the game-over scene.
		tap(290, 240);
		assertNotSame(home.mGameOverScene, home.getEngine().getScene());
		assertEquals("Lap:1", this.<ChangeableText>field("mLapChangeableText").getText());
		assertEquals(800, car().getX(), 0);
		pass(1);
		assertEquals("the car waits for a tap", 800, car().getX(), 0.5);
		tap(100, 100);
		pass(1);
		assertEquals("the clock keeps its pace", 1, home.carTime, 0.11);
		// Backdated again so this race's lap times stay comparable with the first race's.
		home.firstTime -= 12000;
		home.lapCount = 3;
		lap();
		String lapTime = this.<ChangeableText>field("mThirdLapTimeText").getText();
		// The third lap's text must end, after its last colon, with this race's best written as a
		// whole number.
		assertEquals("this race's best", lapTime.substring(lapTime.lastIndexOf(':') + 1), "" + (long) home.currentScore);
		// The quit button of the game-over scene.
		tap(510, 240);
		assertTrue(home.isFinishing());
	}

	@Test
	public void pauseStopsTheRaceUntilResumed() throws Exception {
		go();
		pass(0.3);
		// The pause button in the lower right; a tap at the centre below resumes.
		tap(700, 430);
		float x = car().getX(), time = home.carTime;
		pass(1);
		assertEquals(x, car().getX(), 0);
		assertEquals(time, home.carTime, 0);
		tap(400, 240);
		pass(0.3);
		assertTrue(car().getX() < x);
		assertTrue(home.carTime > time);
	}

	@Test
	public void backKeyPausesAndExitsOnASecondPress() throws Exception {
		go();
		back();
		assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
		// The first press during a race pauses it by opening a child scene over the race scene.
		assertTrue(this.<org.anddev.andengine.entity.scene.Scene>field("scene").hasChildScene());
		back();
		assertTrue(home.isFinishing());
	}

	@Test
	public void backKeyExitsOnlyOnTwoPressesWithinASecond() throws Exception {
		back();
		// Real time is slept here, not passed on the Looper, and 1.1 s puts the second press
		// outside the one-second window; the third press follows it at once and exits.
		Thread.sleep(1100);
		back();
		assertFalse(home.isFinishing());
		back();
		assertTrue(home.isFinishing());
	}

	@Test
	public void menuItemsRestartOrQuit() {
		tap(400, 240);
		// The second argument is a lambda giving the item's id; the menu is opened first by the
		// tap on play.
		assertTrue(home.onMenuItemClicked(null, () -> Home.MENU_RESET, 0, 0));
		// Reset relaunches Home through a new intent and leaves this activity running.
		Intent restart = shadowOf(home).getNextStartedActivity();
		assertEquals(Home.class.getName(), restart.getComponent().getClassName());
		assertFalse(home.isFinishing());
		assertTrue(home.onMenuItemClicked(null, () -> Home.MENU_QUIT, 0, 0));
		assertTrue(home.isFinishing());
	}

	@Test
	public void getInstanceGivesTheRunningGame() {
		assertSame(home, Home.getInstance());
	}
}
