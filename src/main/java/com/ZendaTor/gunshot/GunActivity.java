/*
 * Plays one of four guns chosen by the integer "type" extra: onCreate maps it to an image, a frame
 * animation and a sound. Touching the gun image runs the animation and sound until the finger
 * lifts. The shared MediaPlayer is replaced after each stop so the next press can start it again,
 * and onDestroy frees it.
 */
package com.ZendaTor.gunshot;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class GunActivity extends Activity {
	private int type = 1;
	private int mainBackground, animBackground, soundRes;
	private ImageView gunView, animView;
	private MediaPlayer player;
	private AnimationDrawable frameAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gun);
		// The launching intent must carry extras; a type outside 1 to 4 hits the default branch
		// and leaves all three resource fields at 0.
		type = getIntent().getExtras().getInt("type");
		switch (type) {
		case 1:
			mainBackground = R.drawable.xm8;
			animBackground = R.drawable.anim_x8;
			soundRes = R.raw.gun1;
			break;
		case 2:
			mainBackground = R.drawable.colt050;
			animBackground = R.drawable.anim_colt;
			soundRes = R.raw.gun2;
			break;
		case 3:
			mainBackground = R.drawable.p14_45;
			animBackground = R.drawable.anim_p14;
			soundRes = R.raw.gun3;
			break;
		case 4:
			mainBackground = R.drawable.tt33;
			animBackground = R.drawable.anim_tt;
			soundRes = R.raw.gun4;
			break;
		default:
			break;
		}
		player = MediaPlayer.create(GunActivity.this, soundRes);
		gunView = findViewById(R.id.imageView1);
		animView = findViewById(R.id.ivtaser);
		gunView.setBackgroundResource(mainBackground);
		animView.setBackgroundResource(mainBackground);

		gunView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {

					animView.setBackgroundResource(animBackground);
					frameAnimation = (AnimationDrawable) animView.getBackground();
					frameAnimation.start();
					playSound();
					// keep the sound looping while the gun is held
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						// Restarting on completion makes the clip repeat until the release branch
						// stops it.
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.start();
						}
					});

				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					frameAnimation.stop();
					animView.setBackgroundResource(0);
					stopSound();
				}

				// Returning true consumes the press, so this view also receives the later UP or
				// CANCEL for the same gesture.
				return true;
			}
		});

	}

	public void playSound() {
		player.start();
	}

	/**
	 * A stopped MediaPlayer cannot start again without preparing, so a fresh one is created from
	 * the same soundRes for the next press.
	 */
	public void stopSound() {
		try {
			player.stop();
			player.release();
			player = MediaPlayer.create(GunActivity.this, soundRes);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		stopSound();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees whichever player is current, including one created by the last stopSound.
		player.release();
	}

}
