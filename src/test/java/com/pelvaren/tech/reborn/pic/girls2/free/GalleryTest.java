/*
 * Robolectric tests that open each of the five galleries, tap the fourth thumbnail and check the
 * large view, the saved file, the wallpaper, navigation and the failure toasts. Arrays indexed by
 * gallery hold the expected drawables, folder and file name. NATIVE graphics mode decodes real
 * bitmaps, so centre pixels can tell pictures apart.
 */
package com.pelvaren.tech.reborn.pic.girls2.free;

import static com.pelvaren.tech.reborn.pic.girls2.free.CategoryTest.assertBackKeyOpensExitDialog;
import static com.pelvaren.tech.reborn.pic.girls2.free.CategoryTest.clickDialogButton;
import static com.pelvaren.tech.reborn.pic.girls2.free.CategoryTest.latestDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** Each test runs over all five galleries; picture 4 is picked, the first being preselected. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
	/**
	 * All five arrays must keep the same length and order: index 1 means Extra2, dq1, dq4, "ATR
	 * Anime Play" and Girls2Ex24.jpg.
	 */
	private static final Class<?>[] GALLERIES = {Extra.class, Extra2.class, Extra3.class, Extra4.class, Extra5.class};
	private static final int[] FIRST = {R.drawable.da1, R.drawable.dq1, R.drawable.dm1, R.drawable.de1, R.drawable.dw1};
	private static final int[] FOURTH = {R.drawable.da4, R.drawable.dq4, R.drawable.dm4, R.drawable.de4, R.drawable.dw4};
	private static final String[] FOLDERS = {"Sample Pics", "ATR Anime Play", "ATR Anime Play", "ATR Anime Play", "ATR Anime Play"};
	private static final String[] FILES = {"Girls2Ex4.jpg", "Girls2Ex24.jpg", "Girls2Ex34.jpg", "Girls2Ex44.jpg", "Girls2Ex54.jpg"};

	private static Activity open(int gallery) {
		return Robolectric.buildActivity(GALLERIES[gallery].asSubclass(Activity.class)).setup().get();
	}

	private static File savedFile(int gallery) {
		// For gallery 0 this gives Sample Pics/Pictures/Girls2Ex4.jpg under the public external
		// storage directory.
		File folder = Environment.getExternalStoragePublicDirectory("/" + FOLDERS[gallery] + "/Pictures/");
		return new File(folder, FILES[gallery]);
	}

	private static int centrePixel(Bitmap bitmap) {
		// Only the centre pixel is compared, which works only while the first and fourth pictures
		// differ there; the test checks that they do.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private static int colourOf(Activity activity, int picture) {
		return centrePixel(BitmapFactory.decodeStream(activity.getResources().openRawResource(picture)));
	}

	private static byte[] bytesOf(Activity activity, int picture) throws IOException {
		InputStream in = activity.getResources().openRawResource(picture);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// The loop stops when read returns -1 at end of stream, and also on a zero-byte read.
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	private static void setWallpaper(Activity activity) {
		activity.findViewById(R.id.bSetWall).performClick();
		// The positive button of the "Settings" dialog confirms setting the wallpaper.
		clickDialogButton(latestDialog("Settings"), DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void tappedPictureIsShownSavedSetAsWallpaperAndBackOpensCategory() throws IOException {
		for (int g = 0; g < GALLERIES.length; g++) {
			Activity gallery = open(g);
			gallery.findViewById(R.id.pic4).performClick();
			ImageView large = (ImageView) gallery.findViewById(R.id.pic0);
			int colour = colourOf(gallery, FOURTH[g]);
			assertEquals(colour, centrePixel(((BitmapDrawable) large.getDrawable()).getBitmap()));
			// Without this check, the pixel match above could pass while the preselected first
			// picture was still shown.
			assertNotEquals(colourOf(gallery, FIRST[g]), colour);

			File saved = savedFile(g);
			// The finally block deletes the file so a later gallery or test never finds it already
			// there.
			try {
				gallery.findViewById(R.id.bSave2).performClick();
				assertEquals("Saved to " + FOLDERS[g] + " Folder!", ShadowToast.getTextOfLatestToast());
				// The saved file must be byte-identical to the raw resource, so re-encoding the
				// picture would fail this check.
				assertArrayEquals(bytesOf(gallery, FOURTH[g]), Files.readAllBytes(saved.toPath()));
			} finally {
				saved.delete();
			}

			WallpaperManager wallpapers = WallpaperManager.getInstance(gallery);
			gallery.findViewById(R.id.bSetWall).performClick();
			// The negative button must dismiss the dialog without setting any wallpaper, which the
			// null bitmap below confirms.
			clickDialogButton(latestDialog("Settings"), DialogInterface.BUTTON_NEGATIVE);
			assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
			setWallpaper(gallery);
			assertEquals("Wallpaper Set!", ShadowToast.getTextOfLatestToast());
			assertEquals(colour, centrePixel(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM)));
			// The reset clears the wallpaper the shadow holds, so the null check passes again for
			// the next gallery.
			ShadowWallpaperManager.reset();

			gallery.findViewById(R.id.backex1).performClick();
			assertEquals(Category.class.getName(),
					shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void unwritableFileToastsFailure() {
		for (int g = 0; g < GALLERIES.length; g++) {
			Activity gallery = open(g);
			gallery.findViewById(R.id.pic4).performClick();
			File blocked = savedFile(g);
			// A directory at the target path makes the gallery's write fail; mkdirs gives false if
			// the path already exists, so a leftover would fail the test here.
			assertTrue(blocked.mkdirs());
			try {
				gallery.findViewById(R.id.bSave2).performClick();
				assertEquals("Failed! There is something wrong with your SD card.", ShadowToast.getTextOfLatestToast());
			} finally {
				// delete removes only the leaf directory, leaving its empty parent folders in
				// place.
				blocked.delete();
			}
		}
	}

	/** An application whose wallpaper service always fails, as Context.setWallpaper may. */
	public static class NoWallpaperApplication extends Application {
		/**
		 * Every call throws, so each gallery's wallpaper attempt reaches its failure path.
		 */
		@Override
		public void setWallpaper(Bitmap bitmap) throws IOException {
			throw new IOException("no wallpaper service");
		}
	}

	@Test
	@Config(application = NoWallpaperApplication.class)
	public void failedWallpaperToastsOnlyFailure() {
		for (int g = 0; g < GALLERIES.length; g++) {
			int shown = ShadowToast.shownToastCount();
			setWallpaper(open(g));
			// Exactly one new toast proves that no success toast was shown before or after the
			// failure toast.
			assertEquals(shown + 1, ShadowToast.shownToastCount());
			assertEquals("Couldn't set wallpaper!", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void backKeyOpensExitDialog() {
		for (int g = 0; g < GALLERIES.length; g++) {
			// Each gallery gets a fresh activity, so dialogs from an earlier gallery do not carry
			// over.
			assertBackKeyOpensExitDialog(open(g));
		}
	}
}
