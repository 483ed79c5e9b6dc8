/*
 * Runs a connect-the-dots task passed in the "task" extra: par1 is parsed as a picture number that
 * selects both the dot list and the picture resource, and a ConnectDotsView draws the dots and
 * handles touches on them. par2 decides whether a banner ad appears and where it is placed.
 * Leaving through the back key reports TASK_RESULT 3 with RESULT_OK only when the view's state is
 * 3 or 4; otherwise the caller receives no result.
 */
package com.teltarix.myABC;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.teltarix.demo.FullscreenHelper;
import com.teltarix.myABC.dots.DotPictures;

import java.util.List;

public class ConDotsActivity extends Activity{

	private AdView adView;
	int pictureResId;
	int taskResult = 3;
	Task task;
	int sdkVersion;
	List dotList;
	View.OnClickListener backListener;
	ConnectDotsView dotsView;
	

	/**
	 * Without setResult the activity finishes with RESULT_CANCELED, so a caller that checks for
	 * RESULT_OK, as Activity_Index does, records nothing for an unfinished puzzle.
	 */
	void finishWithResult(){
		if(dotsView.state==3 || dotsView.state==4){
			Intent intent = new Intent();
			intent.putExtra("TASK_RESULT", taskResult);
			setResult(Activity.RESULT_OK, intent);
		}
		finish();
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
		WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	 	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_con_dots);
		       
		task=getIntent().getParcelableExtra("task");


		FullscreenHelper.applyImmersiveMode(this,R.id.ly_dots_bg);
		
	    // Integer.valueOf throws NumberFormatException when par1 is not a decimal integer, so the
	    // launching intent must carry a Task with a numeric par1.
	    dotList = DotPictures.getDotsForPicture(Integer.valueOf(task.par1).intValue());
	    pictureResId = DotPictures.getPictureResource(Integer.valueOf(task.par1).intValue());
		
		LinearLayout parentLayout = (LinearLayout)findViewById(R.id.ly_canvas);
		
	    dotsView = new ConnectDotsView(this, this, dotList);
	    dotsView.setOnTouchListener(dotsView);
	    parentLayout.addView(dotsView);
	    
	    sdkVersion=android.os.Build.VERSION.SDK_INT;
	    View b = findViewById(R.id.tm_back);
		// The on-screen back button gets a RestartListener rather than calling finishWithResult
		// directly.
		backListener = new RestartListener(this);
		b.setOnClickListener(backListener);

		RelativeLayout rl = (RelativeLayout) findViewById(R.id.ly_dots_bg);  
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		
		// par2 selects the ad position: UL top-left, DC bottom-centre, NO no ad
		if(task.par2!=null && task.par2.equals("UL")){
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		}
		
		if(task.par2!=null && task.par2.equals("DC")){
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}

		// A null par2 skips every branch, so no ad is created and adView stays null, which the
		// lifecycle methods check for; any value other than UL, DC or NO still gets an ad, but
		// with no placement rule, so it sits at the layout's top-left.
		if(task.par2!=null && !task.par2.equals("NO")){
			adView = new AdView(this);
			adView.setAdUnitId("YOUR_DOTS_AD_UNIT_ID");
			adView.setAdSize(AdSize.BANNER);
			rl.addView(adView, lp);
			
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("YOUR_TEST_DEVICE_ID_1")
					.addTestDevice("YOUR_TEST_DEVICE_ID_2")
					.tagForChildDirectedTreatment(true)
					.build();
			adView.loadAd(adRequest);
		}

	}
	
    @Override
    public void onDestroy() {
      if (adView != null) {
        adView.destroy();
      }
      // The view's bitmaps are released only when the screen is destroyed, so a stopped screen
      // draws again when it comes back.
      dotsView.releaseBitmaps();
      super.onDestroy();
    }
    

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Back first runs finishWithResult, and the event then still goes to super, as every other
      // key does.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
    	  finishWithResult();
      }
      return super.onKeyDown(keyCode, event);
    }
	
	@Override
	public void onPause() {
	  if (adView != null) {
	    adView.pause();
	  }
	  super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		FullscreenHelper.applyImmersiveMode(this, R.id.ly_dots_bg);
	}

	@Override
	public void onStart() {
	  super.onStart();
	}
	
	@Override
	public void onStop() {
	  super.onStop();
	}

}
