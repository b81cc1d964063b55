/*
 * Robolectric tests that drive a resumed Category through clicks, focus changes and lifecycle
 * steps, then check the intents, toasts, dialogs, animation and ad banner that result. Each test
 * gets a fresh activity from setUp. The static helpers at the end are shared with GalleryTest,
 * which repeats the back-key dialog check on every gallery.
 */
package com.pelvaren.tech.reborn.pic.girls2.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
	private ActivityController<Category> controller;
	private Category category;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start, resume and visible, so listeners and
		// layout exist; the controller is kept for the later focus and lifecycle calls.
		controller = Robolectric.buildActivity(Category.class).setup();
		category = controller.get();
	}

	private Intent click(int id) {
		category.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns and gives null when the click
		// started nothing, which the locked-button test relies on.
		return shadowOf(category).getNextStartedActivity();
	}

	@Test
	public void galleryButtonsOpenTheirGalleriesAndBackOpensMain() {
		// The two arrays are paired by index: cate3 at index 2 must open Extra3, and back1 at
		// index 5 must open Main.
		int[] buttons = {R.id.cate1, R.id.cate2, R.id.cate3, R.id.cate4, R.id.cate5, R.id.back1};
		Class<?>[] screens = {Extra.class, Extra2.class, Extra3.class, Extra4.class, Extra5.class, Main.class};
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(screens[i].getName(), click(buttons[i]).getComponent().getClassName());
		}
	}

	@Test
	public void lockedButtonsOnlyToast() {
		int[] locked = {R.id.cate6, R.id.cate7, R.id.cate8, R.id.cate9, R.id.cate10, R.id.cate11,
				R.id.cate12, R.id.cate13, R.id.cate14, R.id.cate15, R.id.cate22};
		for (int i = 0; i < locked.length; i++) {
			// Counting toasts before each click proves that each locked button shows exactly one
			// toast, not only that the latest text matches.
			int shown = ShadowToast.shownToastCount();
			assertNull(click(locked[i]));
			assertEquals(shown + 1, ShadowToast.shownToastCount());
			// Only cate22 expects "Coming Soon!"; the other ten expect "Locked!".
			assertEquals(locked[i] == R.id.cate22 ? "Coming Soon!" : "Locked!", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void unlockImageAnimatesWithFocusAndOpensStoreListing() {
		AnimationDrawable frames = (AnimationDrawable) category.findViewById(R.id.unlockanim).getBackground();
		// Focus goes through the controller because the test expects the animation to start when
		// focus is gained and stop when it is lost.
		controller.windowFocusChanged(true);
		assertTrue(frames.isRunning());
		controller.windowFocusChanged(false);
		assertFalse(frames.isRunning());

		assertStoreListing(click(R.id.unlockanim));
		// Opening the store listing is also expected to finish Category.
		assertTrue(category.isFinishing());
	}

	@Test
	public void bannerIsLoadedIntoAdLayoutAndDestroyedOnStop() {
		// The banner is expected as the first child of adlayout.
		View banner = ((LinearLayout) category.findViewById(R.id.adlayout)).getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// In the stub AdView only destroy() sets GONE, so this checks that Category calls destroy
		// somewhere between pause and destroy.
		controller.pause().stop().destroy();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void backKeyOpensExitDialog() {
		assertBackKeyOpensExitDialog(category);
	}

	static void assertStoreListing(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The expected listing is the package without the .free suffix.
		assertEquals("market://details?id=com.pelvaren.tech.reborn.pic.girls2", intent.getDataString());
	}

	static AlertDialog latestDialog(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The title is read through the shadow because AlertDialog has no public getter for it.
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	static void clickDialogButton(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// A dialog button click posts its dismissal to the main looper, so the looper is idled
		// before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	/** Cancel and GO PRO are clicked; Exit is not, since System.exit would end the test JVM. */
	static void assertBackKeyOpensExitDialog(Activity activity) {
		// true means the activity consumed the back key rather than passing it on.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = latestDialog("Exit");
		assertEquals("GO PRO", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		clickDialogButton(dialog, DialogInterface.BUTTON_NEUTRAL);
		// Cancel must neither finish the activity nor start another.
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The first dialog is already dismissed, so a second back press is needed to reach GO PRO.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		clickDialogButton(latestDialog("Exit"), DialogInterface.BUTTON_POSITIVE);
		assertStoreListing(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}
}
