/*
 * Robolectric tests for the gun screen, reached the way a user reaches it from the menu. open
 * builds GunActivity from the intent that MainActivityTest.clickGun captures. press sends a touch
 * to the gun image and returns the activity's private player. shown reports which resource a
 * view's drawable was inflated from. The media info provider must be set before the activity is
 * built, so each sound has a known 300 ms length.
 */
package com.ZendaTor.gunshot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GunActivityTest {
	/**
	 * Animation resources for types 1 to 4, read at index type - 1 as with MainActivityTest.GUNS.
	 */
	static final int[] ANIMS = { R.drawable.anim_x8, R.drawable.anim_colt, R.drawable.anim_p14, R.drawable.anim_tt };

	static GunActivity open(MainActivity menu, int type) {
		// The host's part: its media player takes each sound as 300 ms long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		return Robolectric.buildActivity(GunActivity.class, MainActivityTest.clickGun(menu, type)).setup().get();
	}

	static MediaPlayer press(GunActivity gun, int action) {
		gun.findViewById(R.id.imageView1).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
		// The field is read after the touch is handled, so callers get the player the activity
		// holds at that moment.
		return ReflectionHelpers.getField(gun, "player");
	}

	static int shown(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void eachGunShowsFiresWhileHeldAndStopsOnRelease() {
		MainActivity menu = MainActivityTest.launch();
		for (int type = 1; type <= 4; type++) {
			GunActivity gun = open(menu, type);
			View animView = gun.findViewById(R.id.ivtaser);
			assertEquals(MainActivityTest.GUNS[type - 1], shown(gun.findViewById(R.id.imageView1)));
			assertEquals(MainActivityTest.GUNS[type - 1], shown(animView));

			MediaPlayer held = press(gun, MotionEvent.ACTION_DOWN);
			AnimationDrawable anim = (AnimationDrawable) animView.getBackground();
			assertEquals(ANIMS[type - 1], shadowOf(anim).getCreatedFromResId());
			assertTrue(anim.isRunning() && held.isPlaying());
			// 450 ms is longer than the 300 ms sound, so playback has ended once; still playing
			// means it was started again.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
			assertTrue("the sound starts again while held", held.isPlaying());

			assertFalse(press(gun, MotionEvent.ACTION_UP).isPlaying());
			assertFalse(anim.isRunning());
			// Release must both stop the animation and clear the background, and must take the
			// player to END, its released state.
			assertNull(animView.getBackground());
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(held).getState());
		}
	}

	@Test
	public void backWhileHeldFinishesAndStopsTheSound() {
		GunActivity gun = open(MainActivityTest.launch(), 2);
		MediaPlayer held = press(gun, MotionEvent.ACTION_DOWN);
		gun.onBackPressed();
		// Back is pressed mid-shot; the activity must finish and still release the held player.
		assertTrue(gun.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(held).getState());
	}
}
