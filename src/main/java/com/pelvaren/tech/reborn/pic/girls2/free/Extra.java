/*
 * Shows a fullscreen gallery of ten drawables. Tapping thumbnail pic1 to pic10 shows that picture
 * in the large display view and records it in toPhone, its resource id, and whatpic, its index
 * from 1 to 10. The save button copies the chosen resource's bytes to a file in a public external
 * directory named after whatpic. The wallpaper button asks for confirmation, then decodes toPhone
 * into a Bitmap and sets it as the wallpaper. The back key and onStop behave as in Category: a GO
 * PRO, Exit or Cancel dialog, and clearing the fields plus finish when the screen is left.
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
import android.view.View.OnClickListener;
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

/**
 * Implements OnClickListener so the ten thumbnails and the wallpaper button can share one onClick,
 * which branches on the view id.
 */
public class Extra extends Activity implements OnClickListener {
	public ImageView display, catfit1, catfit2, catfit3, catfit4, catfit5, catfit6, catfit7, catfit8, catfit9, catfit10;
	public Button CateSel, WallpapaBtn, SaveToSD;
	Toast showwall, showfailx;
	/**
	 * rawpic1 to rawpic10 map each index to a drawable. whatpic and toPhone both describe the
	 * current picture, one for saving and one for the wallpaper. picC is the resource id the save
	 * handler resolves from whatpic.
	 */
	int toPhone, rawpic1, rawpic2, rawpic3, rawpic4, rawpic5, rawpic6, rawpic7, rawpic8,
	rawpic9, rawpic10, whatpic, picC;
	@Override
	public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.extra);
		//declarations
		whatpic = 1;
		rawpic1 = R.drawable.da1;
		rawpic2 = R.drawable.da2;
		rawpic3 = R.drawable.da3;
		rawpic4 = R.drawable.da4;
		rawpic5 = R.drawable.da5;
		rawpic6 = R.drawable.da6;
		rawpic7 = R.drawable.da7;
		rawpic8 = R.drawable.da8;
		rawpic9 = R.drawable.da9;
		rawpic10 = R.drawable.da10;
		showwall = Toast.makeText(getApplicationContext(), "Wallpaper Set!", Toast.LENGTH_LONG);
		showfailx = Toast.makeText(getApplicationContext(), "Couldn't set wallpaper!", Toast.LENGTH_LONG);
		CateSel = (Button) findViewById(R.id.backex1);
		// CateSel has its own anonymous listener, so it never reaches the activity's onClick
		// switch.
		CateSel.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			Intent i = new Intent(Extra.this, Category.class);
    			startActivity(i);
    		}
    		});
    	//Save image to SD Card
    	SaveToSD = (Button) findViewById(R.id.bSave2);
    	SaveToSD.setOnClickListener(new OnClickListener(){
    	public void onClick(View v){
    	// The argument is appended to the external storage root, which gives a fixed folder shared
    	// with other apps.
    	File path = Environment.getExternalStoragePublicDirectory("/Sample Pics/Pictures/");  
    	// The file name comes from the index. For example, whatpic 3 gives "Girls2Ex3.jpg", and
    	// saving the same picture again overwrites that file.
    	File file = new File(path, "Girls2Ex" + whatpic + ".jpg");
    	Toast works = Toast.makeText(Extra.this, "Saved to Sample Pics Folder!", Toast.LENGTH_SHORT);
    	try{
    	// Converts the 1-based index back to a resource id. In this class whatpic is only ever set
    	// to 1 through 10, so the default case is not reached.
    	switch(whatpic){
    		case 1:{
    			picC = rawpic1;//call the raw picture saved in memory
    			break;
    		}
    		case 2:{
    			picC = rawpic2;
    			break;
    		}
    		case 3:{
    			picC = rawpic3;
    			break;
    		}
    		case 4:{
    			picC = rawpic4;
    			break;
    		}
    		case 5:{
    			picC = rawpic5;
    			break;
    		}
    		case 6:{
    			picC = rawpic6;
    			break;
    		}
    		case 7:{
    			picC = rawpic7;
    			break;
    		}
    		case 8:{
    			picC = rawpic8;
    			break;
    		}
    		case 9:{
    			picC = rawpic9;
    			break;
    		}
    		case 10:{
    			picC = rawpic10;
    			break;
    		}
    		default: {
    			break;
    		}
    		}
    		// The folder must exist before FileOutputStream opens the file. Otherwise the open
    		// throws an IOException, which the handler below catches.
    		path.mkdirs();//make directories if needed
    		InputStream is = getResources().openRawResource(picC);//get image from persistent memory
    		OutputStream os = new FileOutputStream(file);//open stream
    		byte[] data = new byte[is.available()];//find out how large the image is
    		is.read(data);//read the available bytes to data
    		// The bytes are copied unchanged, so the file keeps the resource's own encoding
    		// whatever the .jpg name suggests.
    		os.write(data);//write data to the image
    		is.close();//close stream
    		os.close();//close stream
    		works.show();
    	}
    	catch(IOException e){
    		// Any IOException while opening, reading or writing ends up here, and the success
    		// toast is skipped.
    		Toast fail = Toast.makeText(Extra.this, "Failed! There is something wrong with your SD card.", Toast.LENGTH_SHORT); 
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
	    // Sets the wallpaper source to match the starting whatpic of 1.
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
	@Override
	public boolean onKeyDown(int keycode, KeyEvent e){
		switch (keycode){
		case KeyEvent.KEYCODE_BACK:
		AlertDialog ad = new AlertDialog.Builder(this). create();
		ad.setTitle("Exit");
		ad.setMessage("Choose an option...");
		ad.setButton("GO PRO", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which){
	    	Intent intent = new Intent(Intent.ACTION_VIEW);    
	    	intent.setData(Uri.parse("market://details?id=com.pelvaren.tech.reborn.pic.girls2"));
	    	startActivity(intent);
	    	finish();
		}
		});
		ad.setButton2("Exit", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which){
			System.exit(0);
		    } 
		});
		ad.setButton3("Cancel", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which){
		} 
		});
		ad.show();
		return true;
		default:
			return super.onKeyDown(keycode, e);
		}
		}
	public void onClick(View v){
		// Every thumbnail case updates the display, toPhone and whatpic together, so saving and
		// the wallpaper keep acting on the picture shown. For example, tapping pic4 shows rawpic4,
		// sets toPhone to rawpic4 and sets whatpic to 4, so a save writes Girls2Ex4.jpg.
		switch(v.getId()){
		case R.id.pic1:{
		    display.setImageResource(rawpic1);
		    toPhone = rawpic1;
		    whatpic = 1;
		    break;
			}
		case R.id.pic2:{
			display.setImageResource(rawpic2);
		    toPhone = rawpic2;
		    whatpic = 2;
		    break;
			}
		case R.id.pic3:{
			display.setImageResource(rawpic3);
		    toPhone = rawpic3;
		    whatpic = 3;
		    break;
			}
		case R.id.pic4:{
			display.setImageResource(rawpic4);
		    toPhone = rawpic4;
		    whatpic = 4;
		    break;
			}
		case R.id.pic5:{
			display.setImageResource(rawpic5);
		    toPhone = rawpic5;
		    whatpic = 5;
		    break;
			}
		case R.id.pic6:{
			display.setImageResource(rawpic6);
		    toPhone = rawpic6;
		    whatpic = 6;
		    break;
			}
		case R.id.pic7:{
			display.setImageResource(rawpic7);
		    toPhone = rawpic7;
		    whatpic = 7;
		    break;
			}
		case R.id.pic8:{
			display.setImageResource(rawpic8);
		    toPhone = rawpic8;
		    whatpic = 8;
		    break;
			}
		case R.id.pic9:{
			display.setImageResource(rawpic9);
		    toPhone = rawpic9;
		    whatpic = 9;
		    break;
			}
		case R.id.pic10:{
			display.setImageResource(rawpic10);
		    toPhone = rawpic10;
		    whatpic = 10;
		    break;
			}
		// Only opens a dialog here. toPhone is read when "Set Wallpaper" is pressed, not when the
		// dialog appears.
		case R.id.bSetWall:{
			AlertDialog ad = new AlertDialog.Builder(this). create();
			ad.setTitle("Settings");
			ad.setMessage("Choose an option...");
			ad.setButton("Set Wallpaper", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which){
			    // Decodes the full-size resource into a Bitmap and closes the stream before
			    // setting it. An IOException from the close or from setWallpaper shows the failure
			    // toast instead of the success toast.
			    InputStream wall = getResources().openRawResource(toPhone);
			    Bitmap wallpaper = BitmapFactory.decodeStream(wall);
			    try {
			    	wall.close();
			    	getApplicationContext().setWallpaper(wallpaper);
			    	showwall.show();
			    	}
			    catch (IOException e){
			    		showfailx.show();
				    }
			}
			});
			// Has an empty handler; the dialog closes on the click by itself.
			ad.setButton2("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which){
			} 
			});
		ad.show();
		} 
		}
	}
	/**
	 * Repeats the onStop cleanup for the case where the activity is destroyed without stopping
	 * first.
	 */
	protected void onDestroy() {
		super.onDestroy();
		showwall = null;
		showfailx = null;
		display = null;
	    CateSel = null;
	    SaveToSD = null;
	    WallpapaBtn = null;
	    catfit1 = null;
	    catfit2 = null;
	    catfit3 = null;
	    catfit4 = null;
	    catfit5 = null;
	    catfit6 = null;
	    catfit7 = null;
	    catfit8 = null;
	    catfit9 = null;
	    catfit10 = null;
		finish();
	}
	protected void onPause() {
		super.onPause();
	}
	protected void onResume() {
		super.onResume();
	}
	protected void onStart() {
		super.onStart();
	}
	/**
	 * Clears the references and finishes whenever the screen is no longer visible, for example
	 * after CateSel starts Category, so this gallery is never resumed.
	 */
	protected void onStop() {
		super.onStop();
		showwall = null;
		showfailx = null;
		display = null;
	    CateSel = null;
	    SaveToSD = null;
	    WallpapaBtn = null;
	    catfit1 = null;
	    catfit2 = null;
	    catfit3 = null;
	    catfit4 = null;
	    catfit5 = null;
	    catfit6 = null;
	    catfit7 = null;
	    catfit8 = null;
	    catfit9 = null;
	    catfit10 = null;
		finish();
	}
}
