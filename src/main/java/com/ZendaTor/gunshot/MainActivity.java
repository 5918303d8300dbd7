/*
 * Shows four gun images and an interstitial ad at startup; tapping an image opens GunActivity with
 * a "type" extra that selects which gun it shows and plays.
 */
package com.ZendaTor.gunshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.appnext.appnextinterstitial.InterstitialManager;

public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		InterstitialManager.showInterstitial(MainActivity.this, "YOUR_APPNEXT_PLACEMENT_ID", 1);
		gun1 = findViewById(R.id.img1);
		gun2 = findViewById(R.id.img2);
		gun3 = findViewById(R.id.img3);
		gun4 = findViewById(R.id.img4);

		gun1.setOnClickListener(this);
		gun2.setOnClickListener(this);
		gun3.setOnClickListener(this);
		gun4.setOnClickListener(this);

	}

	/**
	 * These are held only so onCreate can attach this activity as their click listener.
	 */
	private ImageView gun1, gun2, gun3, gun4;
	@Override
	public void onClick(View v) {
		// Each image id maps to a fixed type, img1 to 1 through img4 to 4, the same numbers
		// GunActivity's switch handles; other ids do nothing.
		switch (v.getId()) {
		case R.id.img1:
			Intent guni1 = new Intent(getApplicationContext(), GunActivity.class);
			guni1.putExtra("type", 1);
			startActivity(guni1);
			break;
		case R.id.img2:
			Intent guni2 = new Intent(getApplicationContext(), GunActivity.class);
			guni2.putExtra("type", 2);
			startActivity(guni2);
			break;
		case R.id.img3:
			Intent guni3 = new Intent(getApplicationContext(), GunActivity.class);
			guni3.putExtra("type", 3);
			startActivity(guni3);
			break;
		case R.id.img4:
			Intent guni4 = new Intent(getApplicationContext(), GunActivity.class);
			guni4.putExtra("type", 4);
			startActivity(guni4);
			break;

		default:
			break;
		}
	}

}
