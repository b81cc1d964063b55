/*
 * Resolves the package's launch intent, checks that it names Main, builds Main from it and expects
 * a click on start1 to start Category.
 */
package com.pelvaren.tech.reborn.pic.girls2.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void launcherStartsMainWhoseButtonOpensCategory() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pelvaren.tech.reborn.pic.girls2.free");
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());

		// Building from the launch intent gives Main the same intent a launcher would.
		Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
		main.findViewById(R.id.start1).performClick();
		assertEquals(Category.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
