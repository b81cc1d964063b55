/*
 * Shows a full-screen gallery of ten drawable pictures from the dm set. Tapping a thumbnail
 * updates the large preview, sets toPhone for the wallpaper, and sets whatpic as the 1-based index
 * used when saving. Saving copies the selected resource's bytes into a JPEG file in a public
 * external storage folder. The wallpaper button opens a dialog that decodes toPhone into a Bitmap
 * and applies it. Back shows an exit dialog, and onStop and onDestroy clear the view and toast
 * references and finish the activity.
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
 * Thumbnail and wallpaper-button clicks come to this class's onClick(View); the back and save
 * buttons have their own anonymous listeners.
 */
public class Extra3 extends Activity implements OnClickListener
{
	 
	public Button CateSel;
	public Button SaveToSD;
	public Button WallpapaBtn;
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
	/**
	 * Drawable ids filled in onCreate; thumbnail n corresponds to rawpicN.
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
	 * Set from whatpic inside the save handler, right before the resource is opened.
	 */
	int picC;
	
	/**
	 * Resource applied as wallpaper; it begins as rawpic1 and changes on every thumbnail tap.
	 */
	int toPhone;
	
	/**
	 * Selected picture number, 1 to 10. It starts at 1 and only the thumbnail cases change it.
	 */
	int whatpic;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Must run before setContentView; requesting a window feature after content is set throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE); 
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    			    				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	         
	    setContentView(R.layout.extra3);   
	    // Saving before any tap therefore writes picture 1.
	    whatpic=1;
	    
	    rawpic1=R.drawable.dm1;
	    rawpic2=R.drawable.dm2;
	    rawpic3=R.drawable.dm3;
	    rawpic4=R.drawable.dm4;
	    rawpic5=R.drawable.dm5;
	    rawpic6=R.drawable.dm6;
	    rawpic7=R.drawable.dm7;	    
	    rawpic8=R.drawable.dm8;
	    rawpic9=R.drawable.dm9;
	    rawpic10=R.drawable.dm10;
	    	    
	    // Created once and reused by the wallpaper dialog; cleared again in onStop and onDestroy.
	    showwall = Toast.makeText(getApplicationContext(), 
				"Wallpaper Set!", Toast.LENGTH_LONG);
	    showfailx = Toast.makeText(getApplicationContext(), 
				"Couldn't set wallpaper!", Toast.LENGTH_LONG);
	    
	    CateSel = (Button) findViewById(R.id.backex1);
		CateSel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Starts Category. This screen ends through onStop once it is hidden.
				Intent i = new Intent(Extra3.this, Category.class);
				startActivity(i);
				
			}
		});
		
		SaveToSD = (Button) findViewById(R.id.bSave2);
		SaveToSD.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			
				File path = Environment
						.getExternalStoragePublicDirectory("/ATR Anime Play/Pictures/");
				// For example, whatpic 10 gives Girls2Ex310.jpg; writing the same name again
				// overwrites the earlier file.
				File file = new File(path, "Girls2Ex3"+whatpic+".jpg");
								
				Toast works = Toast.makeText(Extra3.this,
						"Saved to ATR Anime Play Folder!", Toast.LENGTH_SHORT);
				
				try {
					
					// whatpic never leaves the range 1 to 10, so one case always matches.
					switch(whatpic){
					case 1: picC=rawpic1; break;
					case 2: picC=rawpic2; break;
					case 3: picC=rawpic3; break;
					case 4: picC=rawpic4; break;
					case 5: picC=rawpic5; break;
					case 6: picC=rawpic6; break;
					case 7: picC=rawpic7; break;
					case 8: picC=rawpic8; break;
					case 9: picC=rawpic9; break;
					case 10: picC=rawpic10; break;
					
					}
					
					// A false result from mkdirs is not checked; a folder that cannot be written
					// shows up as an IOException when the file is opened.
					path.mkdirs();
					InputStream is = getResources().openRawResource(picC);
					OutputStream os = new FileOutputStream(file);
				
					// One read into a buffer sized by available(); the raw resource bytes are
					// copied to the file unchanged.
					byte[] data = new byte[is.available()];
					is.read(data);
					os.write(data);
					is.close();
					os.close();
					works.show();
				} catch (IOException e) {
					// Reached for an IOException at any step of opening, reading or writing.
					Toast fail1 = Toast
							.makeText(Extra3.this,
									"Failed! There is something wrong with your SD card.",
									Toast.LENGTH_SHORT);
					fail1.show();
				}
			}
		});

		display=(ImageView)findViewById(R.id.pic0);
		catfit1=(ImageView)findViewById(R.id.pic1);
		catfit2=(ImageView)findViewById(R.id.pic2);
		catfit3=(ImageView)findViewById(R.id.pic3);
		catfit4=(ImageView)findViewById(R.id.pic4);
		catfit5=(ImageView)findViewById(R.id.pic5);
		catfit6=(ImageView)findViewById(R.id.pic6);	
		catfit7=(ImageView)findViewById(R.id.pic7);
		catfit8=(ImageView)findViewById(R.id.pic8);
		catfit9=(ImageView)findViewById(R.id.pic9);
		catfit10=(ImageView)findViewById(R.id.pic10);
		WallpapaBtn=(Button)findViewById(R.id.bSetWall);
		
		// Matches the default whatpic, so both the wallpaper and the save start on picture 1.
		toPhone=rawpic1;
		
		// These eleven views share onClick(View), which switches on the view id.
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
		public boolean onKeyDown(int keycode, KeyEvent e) {
			// Consumes only the back key, keeping the screen open until a choice is made in the
			// dialog; all other keys go to the superclass.
			switch (keycode) {
			case KeyEvent.KEYCODE_BACK:
				
				AlertDialog ad = new AlertDialog.Builder(
						this).create();
				ad.setTitle("Exit");
				ad.setMessage("Choose an option...");

				// GO PRO, Exit and Cancel fill the dialog's three button slots.
				ad.setButton("GO PRO", new OutListener());
				ad.setButton2("Exit", new ComeOut());
				ad.setButton3("Cancel", new BackInListener());
				ad.show();
				 
				return true;
			}

			return super.onKeyDown(keycode, e);
		}
	 
	 /**
	  * Views the market: URI for the package id, then finishes this screen.
	  */
	 class OutListener implements
		DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
					
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.pelvaren.tech.reborn.pic.girls2"));
			startActivity(intent);
			finish();
		}
	}
	 /**
	  * Terminates the entire process immediately.
	  */
	 class ComeOut implements
		DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
					
			System.exit(0);
		}
	}
	
	/**
	 * The dialog dismisses itself on the click; nothing else happens.
	 */
	class BackInListener implements
			DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
						
		}
	}
	 
	   /**
	    * Clears the view and toast references on destruction.
	    */
	   protected void onDestroy()
	    {
	    	super.onDestroy();
	    	
	    	this.showwall=null;
	    	this.showfailx=null;
	    	
	    	this.display=null;
	    	this.CateSel=null;
	    	this.SaveToSD=null;
	    	this.WallpapaBtn=null;
	    	
	    	this.catfit1=null;
	    	this.catfit2=null;
	    	this.catfit3=null;
	    	this.catfit4=null;
	    	this.catfit5=null;
	    	this.catfit6=null;
	    	this.catfit7=null;
	    	this.catfit8=null;
	    	this.catfit9=null;
	    	this.catfit10=null;
	    	
	    	this.finish();
	 
	    }
	   
	   /**
	    * onPause, onResume and onStart just call the superclass.
	    */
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
	     * Because this calls finish on every stop, leaving the screen for Category or another app
	     * ends it, and coming back runs onCreate again.
	     */
	    protected void onStop()
	    {
	        super.onStop();
	        
	        this.showwall=null;
	    	this.showfailx=null;
	    	
	    	this.display=null;
	    	this.CateSel=null;
	    	this.SaveToSD=null;
	    	this.WallpapaBtn=null;
	    	
	    	this.catfit1=null;
	    	this.catfit2=null;
	    	this.catfit3=null;
	    	this.catfit4=null;
	    	this.catfit5=null;
	    	this.catfit6=null;
	    	this.catfit7=null;
	    	this.catfit8=null;
	    	this.catfit9=null;
	    	this.catfit10=null;   	
	    	
	    	this.finish();
	        
	 
	    }

	/**
	 * Covers the wallpaper button and the ten thumbnails; other ids fall through with no effect.
	 */
	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		// toPhone is read only when Set Wallpaper is pressed, so a selection changed while the
		// dialog is open is still honored.
		case R.id.bSetWall: AlertDialog ad1=new AlertDialog.Builder(this).create();
							ad1.setTitle("Settings");
							  ad1.setMessage("Choose an option...");
							  
							  
							  ad1.setButton("Set Wallpaper",new DialogInterface.OnClickListener() {
								  public void onClick(DialogInterface dialog, int which) {
									  // Decodes the chosen resource to a Bitmap, then closes the
									  // stream inside the try.
									  InputStream wall = getResources().openRawResource(toPhone);
									  Bitmap wallpaper= BitmapFactory.decodeStream(wall);
						 				
						 				 try {
						 					wall.close();
						 					// Sets the device wallpaper through the application
						 					// context; an IOException here or from the close shows
						 					// showfailx.
						 					getApplicationContext().setWallpaper(wallpaper);
						 					showwall.show();
						 				} catch (IOException e) {
						 					
						 					showfailx.show();
						 				}
								  }
							  });
							  
							  ad1.setButton2("Cancel", new DialogInterface.OnClickListener() {
								  public void onClick(DialogInterface dialog, int which) {
								  }
							  });
							  ad1.show();
							break;
		// Tapping thumbnail N previews rawpicN and stores it in toPhone and whatpic; for example,
		// pic4 gives toPhone = rawpic4 and whatpic = 4.
		case R.id.pic1:display.setImageResource(rawpic1); toPhone=rawpic1;whatpic=1; break;
		case R.id.pic2:display.setImageResource(rawpic2); toPhone=rawpic2;whatpic=2;break;
		case R.id.pic3:display.setImageResource(rawpic3); toPhone=rawpic3; whatpic=3;break;
		case R.id.pic4:display.setImageResource(rawpic4); toPhone=rawpic4;whatpic=4;break;
		case R.id.pic5:display.setImageResource(rawpic5); toPhone=rawpic5;whatpic=5;break;
		case R.id.pic6:display.setImageResource(rawpic6); toPhone=rawpic6;whatpic=6;break;
		case R.id.pic7:display.setImageResource(rawpic7); toPhone=rawpic7;whatpic=7;break;
		case R.id.pic8:display.setImageResource(rawpic8); toPhone=rawpic8;whatpic=8;break;
		case R.id.pic9:display.setImageResource(rawpic9); toPhone=rawpic9;whatpic=9;break;
		case R.id.pic10:display.setImageResource(rawpic10); toPhone=rawpic10;whatpic=10;break;
		}
		
	}	
	
	Toast showwall; 
	Toast showfailx; 
	
}
