/*
 * Inflates the main layout in a full-screen window with no title bar and makes start1 launch
 * Category with an explicit intent; Main never calls finish, so it stays beneath Category.
 */
package com.pelvaren.tech.reborn.pic.girls2.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Launcher screen. Its one button opens Category, and Category's back1 returns here.
 */
public class Main extends Activity{
	private Button start;

	@Override
	public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	// Window features must be requested before setContentView, or Android throws an
    	// AndroidRuntimeException.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		start = (Button) findViewById(R.id.start1);
		start.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
    			Intent i = new Intent(Main.this, Category.class);
    			startActivity(i);
    		}
    	});
	}
}
