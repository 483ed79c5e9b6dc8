/*
 * Hosts a full-screen painting screen: onCreate builds a PaintView canvas, six colour buttons, a
 * clear button, a back button and a tall, narrow brush-size ruler with a draggable handle, then
 * loads a child-directed banner ad at the bottom. Clicks go to listener objects that are given
 * this activity, and the activity keeps the current colour and brush size in package-visible
 * fields. Leaving by the back or volume-down key compresses the canvas bitmap to PNG and returns
 * it as the "image" extra with RESULT_OK. The banner is paused, resumed and destroyed along with
 * the activity.
 */
package com.teltarix.myABC;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.teltarix.demo.FullscreenHelper;

import java.io.ByteArrayOutputStream;

@SuppressLint("NewApi")
public class ActBabypaint extends Activity {
	PaintView canvas;
	byte[] imageBytes;
	TextView colorBtn1, colorBtn2, colorBtn3,colorBtn4,colorBtn5,colorBtn6;
	int minBrushSize;
	int maxBrushSize;
	LinearLayout rulerLayout;
	private AdView adView;
	int brushSize;
	int sdkVersion;
	
	/**
	 * The selected colour starts as the same value as colorBlue.
	 */
	int selectedColor=Color.parseColor("#0C9FE8");
	int colorPink=Color.parseColor("#FA89E9");
	int colorBlue=Color.parseColor("#0C9FE8");
	int colorGreen=Color.parseColor("#33AB0D");
	int colorOrange=Color.parseColor("#FA9507");
	int colorRed=Color.parseColor("#FF1C03");
	int colorWhite=Color.parseColor("#FFFFFF");
	
	
	
	/**
	 * PNG is lossless, so Android ignores the quality argument of 50 and the whole bitmap is kept;
	 * the bytes go back under the same "image" key that onCreate reads its input from, and
	 * finish() then closes the screen with that result.
	 */
	void returnImageResult() {
		Intent intent = new Intent();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		canvas.bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
		intent.putExtra("image", stream.toByteArray());
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    getWindow().setFlags(
	    	    WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The no-title feature has to be requested before setContentView, because the window
		// rejects feature requests once content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.act_babypaint);

	    // imageBytes is null when the launching intent carries no "image" extra.
	    imageBytes = getIntent().getByteArrayExtra("image");

	    sdkVersion=android.os.Build.VERSION.SDK_INT;

	    Display display = getWindowManager().getDefaultDisplay();
	    DisplayMetrics dm = new DisplayMetrics();
	    display.getMetrics(dm);	
		float sW=dm.widthPixels;

		LinearLayout parentLayout = (LinearLayout)findViewById(R.id.ll1);

	    // The canvas gets this activity as well as the context and handles its own touches.
	    canvas = new PaintView(this, this);
	    canvas.setOnTouchListener(canvas);
	    parentLayout.addView(canvas);

	    
		TextView tB = (TextView)findViewById(R.id.borr);

		TextView tBack = (TextView)findViewById(R.id.tv_bbp_back);
		
		colorBtn1 = (TextView)findViewById(R.id.col1);
		colorBtn2 = (TextView)findViewById(R.id.col2);
		colorBtn3 = (TextView)findViewById(R.id.col3);
		colorBtn4 = (TextView)findViewById(R.id.col4);
		colorBtn5 = (TextView)findViewById(R.id.col5);
		colorBtn6 = (TextView)findViewById(R.id.col6);
		
		
		OnClickListener colorClickListener=new BabypaintColorClickListener(this);
		
		// margen is the base margin plus the shadow margin; it is also the height of each colour
		// button and the width of the ruler.
		int margenbtn=(int)getResources().getDimension(R.dimen.activity_margin_sombra);

		int margen=(int)getResources().getDimension(R.dimen.activity_margin)+margenbtn;
		
		int anchoTotal=(int)sW-(3*margen);//totalW-padding-margenBtns
		int altoBtnColores=margen;
		int anchoBtnColores=(int)((anchoTotal)/6f)-(int)getResources().getDimension(R.dimen.activity_margin_sombra);
		int anchoMaxBtnColores=(int)((int)(altoBtnColores*2.5)*1.5);

	
		// The colour-button width is the smaller of a height-based width and a sixth of the row;
		// with a 1280-pixel screen, a 16-pixel margin and a 4-pixel shadow margin, margen is 20,
		// anchoTotal is 1220, the share is 1220/6 = 203 minus 4 = 199, and the height-based width
		// is (int)(20*2.5)*1.5 = 75, so the buttons are 75 wide and 20 tall.
		if (anchoMaxBtnColores>anchoBtnColores)
			anchoMaxBtnColores=anchoBtnColores;
		
		
		colorBtn1.setBackgroundResource(R.drawable.bbp_col1u);
		colorBtn2.setBackgroundResource(R.drawable.bbp_col2d);
		colorBtn3.setBackgroundResource(R.drawable.bbp_col3u);
		colorBtn4.setBackgroundResource(R.drawable.bbp_col4u);
		colorBtn5.setBackgroundResource(R.drawable.bbp_col5u);
		colorBtn6.setBackgroundResource(R.drawable.bbp_col6u);
		
		
		
		// One LayoutParams object is shared by all six buttons, so any later change to it applies
		// to every button; its right margin spaces them by the shadow margin.
		LinearLayout.LayoutParams btnColorSize = new LinearLayout.LayoutParams(anchoMaxBtnColores, altoBtnColores);
		
		btnColorSize.setMargins(0, 0, ((int)getResources().getDimension(R.dimen.activity_margin_sombra)), 0);
		colorBtn1.setOnClickListener(colorClickListener);
		colorBtn1.setLayoutParams(btnColorSize);

		colorBtn2.setOnClickListener(colorClickListener);
		colorBtn2.setLayoutParams(btnColorSize);
		colorBtn3.setOnClickListener(colorClickListener);
		colorBtn3.setLayoutParams(btnColorSize);
		colorBtn4.setOnClickListener(colorClickListener);
		colorBtn4.setLayoutParams(btnColorSize);
		colorBtn5.setOnClickListener(colorClickListener);
		colorBtn5.setLayoutParams(btnColorSize);
		colorBtn6.setOnClickListener(colorClickListener);
		colorBtn6.setLayoutParams(btnColorSize);
		
		// The clear button is a square 1.3 times the colour-button height, for example 26 pixels
		// for a height of 20, with half that height as its bottom margin.
		LinearLayout.LayoutParams btnBorrSize = new LinearLayout.LayoutParams((int)(altoBtnColores*1.3f), (int)(altoBtnColores*1.3f));
		btnBorrSize.setMargins(0,0,0,(altoBtnColores/2));
		tB.setLayoutParams(btnBorrSize);
		

		// The ruler is margen wide and ten times as tall and is pushed down by one margen; the
		// slider handle is added inside it and handles its own touches.
		RelativeLayout.LayoutParams rulerSize = new RelativeLayout.LayoutParams(margen, margen*10);
		rulerSize.setMargins(0,margen, 0, 0);
		
		rulerLayout=(LinearLayout) findViewById(R.id.ly_regla);
		rulerLayout.setLayoutParams(rulerSize);
		
		rulerLayout.setBackgroundResource(R.drawable.bbp_regla);
		
		SliderHandle sliderbbp = new SliderHandle(this, this);
		sliderbbp.setBackgroundResource(R.drawable.bbp_regla_curs);
		sliderbbp.setOnTouchListener(sliderbbp);
		rulerLayout.addView(sliderbbp);
		
		minBrushSize = (int)getResources().getDimension(R.dimen.pincelMin);
		
		maxBrushSize = (int)getResources().getDimension(R.dimen.pincelMax);

		// brushSize starts halfway between the two dimension limits, for example (4 + 40) / 2 =
		// 22; integer division drops the half pixel when the sum is odd.
		brushSize = (minBrushSize+maxBrushSize)/2;
		
		tB.setOnClickListener(new PaintClearListener(this,canvas));
		tBack.setOnClickListener(new PaintBackListener(this));
		
		 adView = new AdView(this);
		    adView.setAdUnitId("YOUR_PAINT_AD_UNIT_ID");
		    adView.setAdSize(AdSize.BANNER);
		    RelativeLayout rl=(RelativeLayout)findViewById(R.id.bg);

		    RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(
			        RelativeLayout.LayoutParams.WRAP_CONTENT,
			        RelativeLayout.LayoutParams.WRAP_CONTENT
			      );
			  lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			  lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			  
			  rl.addView(adView,lp);

			  // The request marks the content as child-directed and lists the emulator and two
			  // device ids as test devices, which then receive test ads.
			  AdRequest adRequest = new AdRequest.Builder()
		      .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		      .addTestDevice("YOUR_TEST_DEVICE_ID_1")
		      .addTestDevice("YOUR_TEST_DEVICE_ID_2")
		      .tagForChildDirectedTreatment(true)
		      .build();
		  // Initiate a generic request to load it with an ad
		  adView.loadAd(adRequest);		
		  
			// onResume applies immersive mode again each time the screen returns.
			FullscreenHelper.applyImmersiveMode(this, R.id.bg);
	  }

	@Override
	public void onDestroy() {
	  if (adView != null) {
	    adView.destroy();
	  }
	  super.onDestroy();
	}

	/**
	 * Every key is reported as handled and super is never called, so no key reaches the default
	 * Activity handling; volume down returns the image only on its ACTION_DOWN event, and back
	 * returns it and then falls through to the default case, which also returns true.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int action = event.getAction();
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (action == KeyEvent.ACTION_DOWN) {
				returnImageResult();
			}
			return true;
		case KeyEvent.KEYCODE_BACK:
			returnImageResult();
		default:
			return true;
		}
	}

	/**
	 * The banner is paused before super.onPause, and it is resumed after super.onResume with
	 * immersive mode applied again.
	 */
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
		FullscreenHelper.applyImmersiveMode(this, R.id.bg);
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
