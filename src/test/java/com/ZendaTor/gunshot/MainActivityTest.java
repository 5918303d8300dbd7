/*
 * Starts the app through its launcher intent and checks that the menu shows four guns, each
 * opening the gun screen with its type. GUNS and IMAGES are parallel arrays indexed by type - 1.
 * GunActivityTest reuses launch and clickGun, so both test classes build the gun screen from the
 * intent the menu really sends.
 */
package com.ZendaTor.gunshot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final int[] GUNS = { R.drawable.xm8, R.drawable.colt050, R.drawable.p14_45, R.drawable.tt33 };
	static final int[] IMAGES = { R.id.img1, R.id.img2, R.id.img3, R.id.img4 };

	static MainActivity launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ZendaTor.gunshot");
		// Confirms the manifest's launcher entry resolves to MainActivity before anything is built
		// from it.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	static Intent clickGun(MainActivity menu, int type) {
		menu.findViewById(IMAGES[type - 1]).performClick();
		// Nothing is started during the click; the shadow only records the intent, which the
		// caller may build itself.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void launcherShowsFourGunsAndEachOpensItsType() {
		MainActivity menu = launch();
		// Launch must ask for an interstitial, seen through the log line InterstitialManager
		// writes under that tag.
		assertFalse(ShadowLog.getLogsForTag("InterstitialManager").isEmpty());
		for (int type = 1; type <= 4; type++) {
			ImageView image = menu.findViewById(IMAGES[type - 1]);
			assertEquals(GUNS[type - 1], shadowOf(image.getDrawable()).getCreatedFromResId());
			Intent started = clickGun(menu, type);
			assertEquals(GunActivity.class.getName(), started.getComponent().getClassName());
			// Default 0 lies outside 1 to 4, so a missing extra fails for every type.
			assertEquals(type, started.getIntExtra("type", 0));
		}
	}
}
