/*
 * Shows a fullscreen menu of category buttons with a banner ad and an animated unlock image.
 * Buttons cate1 to cate5 open Extra to Extra5, cate6 to cate15 show a "Locked!" toast, cate22
 * shows "Coming Soon!", and back starts Main. The unlock image and the back key's "GO PRO" option
 * open a market details page and finish this activity. The unlock animation runs while the window
 * has focus. onStop and onDestroy clear the fields, destroy the ad view and call finish, so this
 * activity ends whenever another screen covers it.
 */
package com.pelvaren.tech.reborn.pic.girls2.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Category extends Activity{
    private Button cate1, cate2, cate3, cate4, cate5, cate6, cate7, cate8, cate9, cate10, cate11, cate13, cate12, cate14, cate15
    ,cate22, back;
    /**
     * Built once in onCreate and reused by every locked or coming-soon click, so repeated taps
     * reshow the same toast objects.
     */
    Toast buy, soon;
	/**
	 * Read from unlock's background on each focus change, and set back to null in onStop and
	 * onDestroy.
	 */
	public AnimationDrawable frameAnimation = null;
	public ImageView unlock;
	/**
	 * Kept as a field so onStop and onDestroy can call destroy on the same banner that onCreate
	 * added.
	 */
	private AdView adshower;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	// requestWindowFeature must come before setContentView, or Android rejects the feature
    	// request.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.category);
		//ad
		LinearLayout adshow = (LinearLayout) findViewById(R.id.adlayout);
		// The banner is placed inside the layout's adlayout container and then asked for an ad
		// with a default AdRequest.
		adshower = new AdView(this,AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID");
		adshow.addView(adshower);
		AdRequest request = new AdRequest();
		adshower.loadAd(request);
		//declarations
		buy = Toast.makeText(getApplicationContext(), "Locked!", Toast.LENGTH_SHORT);
		soon = Toast.makeText(getApplicationContext(), "Coming Soon!", Toast.LENGTH_SHORT);
		unlock = (ImageView) findViewById(R.id.unlockanim);
		// unlockb is set as the background so onWindowFocusChanged can cast it to
		// AnimationDrawable, which holds only if this drawable is a frame animation.
		unlock.setBackgroundResource(R.drawable.unlockb);
		
		cate1 = (Button) findViewById(R.id.cate1);
    	cate2 = (Button) findViewById(R.id.cate2);
    	cate3 = (Button) findViewById(R.id.cate3);
    	cate4 = (Button) findViewById(R.id.cate4);
    	cate5 = (Button) findViewById(R.id.cate5);
    	cate6 = (Button) findViewById(R.id.cate6);
    	cate7 = (Button) findViewById(R.id.cate7);
    	cate8 = (Button) findViewById(R.id.cate8);
    	cate9 = (Button) findViewById(R.id.cate9);
    	cate10 = (Button) findViewById(R.id.cate10);
    	cate11 = (Button) findViewById(R.id.cate11);
    	cate12 = (Button) findViewById(R.id.cate12);
    	cate13 = (Button) findViewById(R.id.cate13);
    	cate14 = (Button) findViewById(R.id.cate14);
    	cate15 = (Button) findViewById(R.id.cate15);
    	cate22 = (Button) findViewById(R.id.cate22);
    	back = (Button) findViewById(R.id.back1);
    	// Each category button starts its activity without calling finish here; this screen still
    	// ends, because onStop calls finish once the new activity covers it.
    	cate1.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			Intent i = new Intent(Category.this, Extra.class);
    			startActivity(i);
    		}
    	});
    	cate2.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			Intent i = new Intent(Category.this, Extra2.class);
    			startActivity(i);
    		}
    	});
    	cate3.setOnClickListener(new OnClickListener(){
    		public void onClick(View v){
    			Intent i = new Intent(Category.this, Extra3.class);
    			startActivity(i);
    		}
    	});
    	cate4.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			Intent i = new Intent(Category.this, Extra4.class);
    			startActivity(i);
    		}
    	});
    	cate5.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			Intent i = new Intent(Category.this, Extra5.class);
    			startActivity(i);
    		}
    	});
    	// cate6 through cate15 all share this behaviour: they show the "Locked!" toast and open
    	// nothing.
    	cate6.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			buy.show();
    		}
    	});
    	cate7.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			buy.show();
    		}
    	});
    	cate8.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			buy.show();
    		}
    	});
    	cate9.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			buy.show();
    		}
    	});
    	cate10.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			buy.show();
    		}
    	});
    	cate11.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			buy.show();
    		}
    	});
    	cate12.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			buy.show();
    		}
    	});
    	cate13.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			buy.show();
    		}
    	});
    	cate14.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			buy.show();
    		}
    	});
    	cate15.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			buy.show();
    		}
    	});
    	cate22.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			soon.show();
    		}
    	});
    	// Main is started as a new activity rather than returned to, and this screen then finishes
    	// through onStop.
    	back.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			Intent i = new Intent(Category.this, Main.class);
    			startActivity(i);
    		}
    	});
		unlock.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
		    	// Opens the market details page through ACTION_VIEW, then finishes so that
		    	// returning from the store does not land back on this menu.
		    	Intent intent = new Intent(Intent.ACTION_VIEW);    
		    	intent.setData(Uri.parse("market://details?id=com.pelvaren.tech.reborn.pic.girls2"));
		    	startActivity(intent);
		    	finish();
			}
		});
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		// The background is fetched again on every call because onStop and onDestroy null
		// frameAnimation. The animation starts when focus is gained and stops when it is lost, for
		// example under a dialog.
		frameAnimation = (AnimationDrawable) unlock.getBackground();
		if(hasFocus){
			frameAnimation.start();
		}else{
			frameAnimation.stop();
		}
	}
	@Override
	public boolean onKeyDown(int keycode, KeyEvent e){
		// Back is consumed by returning true, which shows a three-choice dialog instead of the
		// default back handling. Every other key goes to the superclass.
		switch (keycode){
		case KeyEvent.KEYCODE_BACK:
		AlertDialog ad = new AlertDialog.Builder(this). create();
		ad.setTitle("Exit");
		ad.setMessage("Choose an option...");
		// setButton, setButton2 and setButton3 fill the dialog's first, second and third button
		// slots.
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
			// System.exit ends the whole process, not only this activity.
			System.exit(0);
		    } 
		});
		// Has an empty handler; the dialog closes on the click by itself.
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
	/**
	 * Repeats the onStop cleanup in case the activity is destroyed without passing through it.
	 */
	protected void onDestroy() {
		super.onDestroy();
		frameAnimation = null;
		unlock = null;
		cate1 = null;
    	cate2 = null;
    	cate3 = null;
    	cate4 = null;
    	cate5 = null;
    	cate6 = null;
    	cate7 = null;
    	cate8 = null;
    	cate9 = null;
    	cate10 = null;
    	cate11 = null;
    	cate11 = null;
    	cate12 = null;
    	cate13 = null;
    	cate14 = null;
    	cate15 = null;
    	cate22 = null;
    	back = null;
    	buy = null;
    	soon = null;
    	adshower.destroy();
		finish();
	}
	protected void onPause() {
		super.onPause();
	}
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Clears the view and toast references, destroys the banner and finishes, so leaving this
	 * screen always ends it and onDestroy follows.
	 */
	protected void onStop() {
		super.onStop(); 
		frameAnimation = null;
		unlock = null;
		cate1 = null;
    	cate2 = null;
    	cate3 = null;
    	cate4 = null;
    	cate5 = null;
    	cate6 = null;
    	cate7 = null;
    	cate8 = null;
    	cate9 = null;
    	cate10 = null;
    	cate11 = null;
    	cate11 = null;
    	cate12 = null;
    	cate13 = null;
    	cate14 = null;
    	cate15 = null;
    	cate22 = null;
    	back = null;
    	buy = null;
    	soon = null;
    	adshower.destroy();
		finish();
	}
}
