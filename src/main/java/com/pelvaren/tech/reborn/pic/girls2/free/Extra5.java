/*
 * Shows ten bundled pictures, one large and ten as tappable thumbnails, and lets the user save the
 * selected one to public external storage or make it the wallpaper. onCreate prepares everything
 * the other methods depend on: the ten drawable ids, the two reusable toasts and all click
 * listeners. The selection lives in whatpic, used by the save button, and toPhone, used by the
 * wallpaper dialog; onClick always writes both. Back opens an exit dialog, and onStop finishes the
 * activity, so this screen does not come back from the background.
 */
package com.pelvaren.tech.reborn.pic.girls2.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Extra5 extends Activity implements View.OnClickListener
{
	/**
	 * Selected picture as a number from 1 to 10. It builds the saved file name and chooses picC.
	 * It defaults to 1, so saving before any tap uses the first picture.
	 */
	int whatpic;

	/**
	 * The ten picture ids, assigned in onCreate. Thumbnail pic n pairs with rawpic n.
	 */
	int rawpic1;
	int rawpic2;
	int rawpic3;
	int rawpic4;
	int rawpic5;
	int rawpic6;
	int rawpic7;
	int rawpic8;
	int rawpic9;
	int rawpic10;

	/**
	 * Success and failure toasts for the wallpaper button, created once rather than on every
	 * click.
	 */
	Toast showwall;
	Toast showfailx;

	/**
	 * Preview that shows the selected picture. The ten catfit views are the thumbnails that change
	 * it.
	 */
	public ImageView display;
	public ImageView catfit1;
	public ImageView catfit2;
	public ImageView catfit3;
	public ImageView catfit4;
	public ImageView catfit5;
	public ImageView catfit6;
	public ImageView catfit7;
	public ImageView catfit8;
	public ImageView catfit9;
	public ImageView catfit10;

	public Button WallpapaBtn;

	public Button CateSel;
	public Button SaveToSD;

	/**
	 * Id of the picture the wallpaper dialog decodes. It always matches the rawpic field chosen by
	 * whatpic.
	 */
	int toPhone;
	/**
	 * Temporary id, worked out from whatpic on every save.
	 */
	int picC;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Has to run before setContentView, since window features can no longer be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.extra5);

		// The first picture is selected at start, consistent with toPhone being set to rawpic1
		// below.
		whatpic = 1;
		rawpic1 = R.drawable.dw1;
		rawpic2 = R.drawable.dw2;
		rawpic3 = R.drawable.dw3;
		rawpic4 = R.drawable.dw4;
		rawpic5 = R.drawable.dw5;
		rawpic6 = R.drawable.dw6;
		rawpic7 = R.drawable.dw7;
		rawpic8 = R.drawable.dw8;
		rawpic9 = R.drawable.dw9;
		rawpic10 = R.drawable.dw10;
		showwall=Toast.makeText(getApplicationContext(), "Wallpaper Set!", Toast.LENGTH_LONG);
		showfailx=Toast.makeText(getApplicationContext(), "Couldn't set wallpaper!", Toast.LENGTH_LONG);

		CateSel = (Button) this.findViewById(R.id.backex1);
		CateSel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the category screen. This activity is not finished here; onStop finishes
				// it when it becomes hidden.
				Intent i = new Intent(Extra5.this, Category.class);

				startActivity(i);
			}
		});

		SaveToSD = (Button) this.findViewById(R.id.bSave2);
		SaveToSD.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Folder under the public external storage root. The name adds whatpic after the
				// prefix, so picture 7 is saved as Girls2Ex57.jpg, and a repeat save overwrites
				// it.
				File path = Environment
						.getExternalStoragePublicDirectory("/ATR Anime Play/Pictures/");
				File file = new File(path, "Girls2Ex5" + whatpic + ".jpg");
				Toast works = Toast.makeText(Extra5.this,
						"Saved to ATR Anime Play Folder!", Toast.LENGTH_SHORT);

				try
				{
					// Turns whatpic into a drawable id. With no default case, it relies on onClick
					// keeping whatpic between 1 and 10.
					switch (whatpic)
					{
					case 1: {
						picC = rawpic1;
						break;
					}
					case 2: {
						picC = rawpic2;
						break;
					}
					case 3: {
						picC = rawpic3;
						break;
					}
					case 4: {
						picC = rawpic4;
						break;
					}
					case 5: {
						picC = rawpic5;
						break;
					}
					case 6: {
						picC = rawpic6;
						break;
					}
					case 7: {
						picC = rawpic7;
						break;
					}
					case 8: {
						picC = rawpic8;
						break;
					}
					case 9: {
						picC = rawpic9;
						break;
					}
					case 10: {
						picC = rawpic10;
						break;
					}
					}
					
					// The directories must exist before FileOutputStream opens the file, or it
					// throws an IOException. The return value is ignored, so a failed mkdirs shows
					// up as that exception.
					path.mkdirs();

					// open raw resource as input stream
					InputStream is = getResources().openRawResource(picC);

					// open output stream for writing, file doesn't need
					// to exist it will be created
					OutputStream os = new FileOutputStream(file);

					// copy file contents
					byte[] data = new byte[is.available()];
					// Copies the resource through one buffer sized by available(), producing the
					// original encoded bytes rather than a decoded and re-encoded image.
					is.read(data);
					os.write(data);

					is.close();
					os.close();

					// Confirms the save only when nothing in the block threw.
					works.show();

				}
				catch (IOException e)
				{
					// unable to create or write the file
					Toast fail = Toast
							.makeText(Extra5.this,
									"Failed! There is something wrong with your SD card.",
									Toast.LENGTH_SHORT);
					// One shared message covers every IOException in the copy, from open to close.
					fail.show();
				}
			}
		});

		display = (ImageView) findViewById(R.id.pic0);
		catfit1 = (ImageView) findViewById(R.id.pic1);
		catfit2 = (ImageView) findViewById(R.id.pic2);
		catfit3 = (ImageView) findViewById(R.id.pic3);
		catfit4 = (ImageView) findViewById(R.id.pic4);
		catfit5 = (ImageView) findViewById(R.id.pic5);
		catfit6 = (ImageView) findViewById(R.id.pic6);
		catfit7 = (ImageView) findViewById(R.id.pic7);
		catfit8 = (ImageView) findViewById(R.id.pic8);
		catfit9 = (ImageView) findViewById(R.id.pic9);
		catfit10 = (ImageView) findViewById(R.id.pic10);

		WallpapaBtn = (Button) findViewById(R.id.bSetWall);

		toPhone = rawpic1;

		catfit1.setOnClickListener(this);
		catfit2.setOnClickListener(this);
		catfit3.setOnClickListener(this);
		catfit4.setOnClickListener(this);
		catfit5.setOnClickListener(this);
		catfit6.setOnClickListener(this);
		catfit7.setOnClickListener(this);
		catfit8.setOnClickListener(this);
		catfit9.setOnClickListener(this);
		catfit10.setOnClickListener(this);

		WallpapaBtn.setOnClickListener(this);

	}

	/**
	 * Catches back presses and returns true, so the system does not perform its usual finish.
	 * Other keys fall through to the superclass.
	 */
	public boolean onKeyDown(int keycode, KeyEvent e)
	{
		switch (keycode)
		{
		case KeyEvent.KEYCODE_BACK:
			AlertDialog ad = new AlertDialog.Builder(this).create();
			ad.setTitle("Exit");
			ad.setMessage("Choose an option...");
			// Launches the store listing through a market URI and finishes this activity.
			ad.setButton("GO PRO", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which)
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=com.pelvaren.tech.reborn.pic.girls2"));
					startActivity(intent);
					finish();
				}
			});
			ad.setButton2("Exit", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which)
				{
					// Stops the entire process immediately instead of finishing a single activity.
					System.exit(0);
				}
			});
			// No action: the dialog closes and the user stays on this screen.
			ad.setButton3("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which)
				{
					
				}
			});
			ad.show();
			return true;
		}
		return super.onKeyDown(keycode, e);
	}

	/**
	 * Releases the toast and view references once the superclass has run.
	 */
	protected void onDestroy()
	{
		
		super.onDestroy();
		showwall=null;
		showfailx=null;
		display=null;
		CateSel=null;
		SaveToSD=null;
		WallpapaBtn=null;
		catfit1=catfit2=catfit3=catfit4=catfit5=catfit6=catfit7=catfit8=catfit9=catfit10=null;
		finish();
	}

	protected void onPause()
	{
		
		super.onPause();
	}

	protected void onResume()
	{
		
		super.onResume();
	}

	protected void onStart()
	{
		
		super.onStart();
	}

	/**
	 * Mirrors onDestroy's clean-up and then finishes, so going to the category screen or leaving
	 * the app ends this screen. Returning later creates a new instance through onCreate.
	 */
	protected void onStop()
	{
		super.onStop();
		showwall=null;
		showfailx=null;
		display=null;
		CateSel=null;
		SaveToSD=null;
		WallpapaBtn=null;
		catfit1=catfit2=catfit3=catfit4=catfit5=catfit6=catfit7=catfit8=catfit9=catfit10=null;
		finish();
	}

	@Override
	public void onClick(View v)
	{
		// Each thumbnail case keeps the preview, toPhone and whatpic in step, so wallpaper and
		// save always use the picture on screen. The wallpaper button is the last case.
		switch (v.getId())
		{
		case R.id.pic1:
		{
			display.setImageResource(rawpic1);
			toPhone = rawpic1;
			whatpic = 1;
			break;
		}
		case R.id.pic2:
		{
			display.setImageResource(rawpic2);
			toPhone = rawpic2;
			whatpic = 2;
			break;
		}
		case R.id.pic3:
		{
			display.setImageResource(rawpic3);
			toPhone = rawpic3;
			whatpic = 3;
			break;
		}
		case R.id.pic4:
		{
			display.setImageResource(rawpic4);
			toPhone = rawpic4;
			whatpic = 4;
			break;
		}
		case R.id.pic5:
		{
			display.setImageResource(rawpic5);
			toPhone = rawpic5;
			whatpic = 5;
			break;
		}
		case R.id.pic6:
		{
			display.setImageResource(rawpic6);
			toPhone = rawpic6;
			whatpic = 6;
			break;
		}
		case R.id.pic7:
		{
			display.setImageResource(rawpic7);
			toPhone = rawpic7;
			whatpic = 7;
			break;
		}
		case R.id.pic8:
		{
			display.setImageResource(rawpic8);
			toPhone = rawpic8;
			whatpic = 8;
			break;
		}
		case R.id.pic9:
		{
			display.setImageResource(rawpic9);
			toPhone = rawpic9;
			whatpic = 9;
			break;
		}
		case R.id.pic10:
		{
			display.setImageResource(rawpic10);
			toPhone = rawpic10;
			whatpic = 10;
			break;
		}
		case R.id.bSetWall:
		{
			// Asks for confirmation: one button applies the wallpaper, and Cancel only closes the
			// dialog.
			AlertDialog ad = new AlertDialog.Builder(this).create();
			ad.setTitle("Settings");
			ad.setMessage("Choose an option...");
			ad.setButton("Set Wallpaper", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which)
				{
					// Turns the resource named by toPhone into a Bitmap. The stream is closed
					// first because the bitmap is fully decoded by then.
					InputStream wall = getResources().openRawResource(toPhone);
					Bitmap wallpaper = BitmapFactory.decodeStream(wall);
					try
					{
						wall.close();
						// Context.setWallpaper swaps the device wallpaper. If it throws
						// IOException, the catch shows the failure toast instead.
						getApplicationContext().setWallpaper(wallpaper);
						showwall.show();
					}
					catch (IOException e)
					{
						showfailx.show();
					}
				}
			});
			ad.setButton2("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which)
				{
					
				}
			});
			ad.show();
			break;
		}
		}
	}

}
