/*
 * Activity that shows four theme icons in a single row. onCreate reads the "serie" extra and works
 * out a usable area from the screen size and margins. It decodes the four icon images of series 0
 * or 1 at a size derived from that area, spaces them with equal gaps and attaches to each icon a
 * listener that receives the activity and that icon's ContentSeeder tag. onResume reapplies
 * immersive mode whenever the activity returns to the foreground, and onPause turns off the
 * transition animation.
 */
package com.teltarix.myABC;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarix.demo.BitmapUtils;
import com.teltarix.demo.FullscreenHelper;
import com.teltarix.demo.util.ScreenMetrics;
import com.teltarix.myABC.data.ContentSeeder;

public class Temas extends Activity {

	/**
	 * The annotation covers setBackground, setX and setY, which are only called after the SDK
	 * checks further down.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle prm_bundle) {
		super.onCreate(prm_bundle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// requestFeature must come before setContentView, or the window throws; FLAG_FULLSCREEN
		// hides the status bar.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_temas_ico); 	

		Bundle g_bundle = getIntent().getExtras();
		// getInt returns 0 when "serie" is absent, so a missing key falls into case 0. getExtras
		// returns null when the intent carries no extras at all, and this line then throws.
		int g_series = g_bundle.getInt("serie");

		float g_screenWidth = ScreenMetrics.getScreenWidth(this);
		float g_screenHeight = ScreenMetrics.getScreenHeight(this);

		// Usable area is the screen minus the shadow and normal margins on both sides. Width is
		// the short side and height the long one, so 4+16=20 px on a 1280x800 landscape screen
		// gives a work width of 760 and a work height of 1240.
		int g_marginPadding = (int) getResources().getDimension(R.dimen.activity_margin_sombra);  
		int g_marginValue = (int) getResources().getDimension(R.dimen.activity_margin);  
		g_marginPadding += g_marginValue;			        		
		int g_workWidth = (int) g_screenWidth - (g_marginPadding*2);
		int g_workHeight = (int) g_screenHeight - (g_marginPadding*2);
		// Continuing the example: g_imgWidth is 760*0.9 = 684 and g_imgHeight is (1240*0.9)/4 =
		// 279, and the icons are decoded at most 279 wide and 684 high.
		int g_imgWidth = (int) (g_workWidth * 0.90f);
		int g_imgHeight = (int) ((g_workHeight * 0.90f)/4.0f);

		// Only series 0 and 1 fill these variables. The layout code below reads g_bmpIcon1, so it
		// requires one of those two values.
		String g_key1 = null;
		String g_key2 = null;
		String g_key3 = null;
		String g_key4 = null;
		
		Bitmap g_bmpIcon1 = null;
		Bitmap g_bmpIcon2 = null;
		Bitmap g_bmpIcon3 = null;
		Bitmap g_bmpIcon4 = null;

		FullscreenHelper.applyImmersiveMode(this, R.id.Lay_temas);
				
		// Each case pairs icon slot n with its ContentSeeder tag. The same slot order decides
		// which listener class each tag is given further down.
		switch(g_series){
		case 0:
			//decodificamos las imágenes
			g_bmpIcon1 = BitmapUtils.decodeScaledBitmap(this, R.drawable.tema_uppercase, g_imgHeight, g_imgWidth);
			g_key1 = ContentSeeder.abcUpperTag;
			g_bmpIcon2 = BitmapUtils.decodeScaledBitmap(this, R.drawable.tema_lowercase, g_imgHeight, g_imgWidth);
			g_key2 = ContentSeeder.abcLowerTag;
			g_bmpIcon3 = BitmapUtils.decodeScaledBitmap(this, R.drawable.tema_numbers, g_imgHeight, g_imgWidth);
			g_key3 = ContentSeeder.abcNumTag;
			g_bmpIcon4 = BitmapUtils.decodeScaledBitmap(this, R.drawable.tema_lines, g_imgHeight, g_imgWidth);
			g_key4 = ContentSeeder.abcLinesTag;
			break;
		case 1:
			g_bmpIcon1 = BitmapUtils.decodeScaledBitmap(this, R.drawable.tema_animals, g_imgHeight, g_imgWidth);
			g_key1 = ContentSeeder.animalsTag;
			g_bmpIcon2 = BitmapUtils.decodeScaledBitmap(this, R.drawable.tema_fruits, g_imgHeight, g_imgWidth);
			g_key2 = ContentSeeder.fruitsTag;
			g_bmpIcon3 = BitmapUtils.decodeScaledBitmap(this, R.drawable.tema_objects, g_imgHeight, g_imgWidth);
			g_key3 = ContentSeeder.objectsTag;
			g_bmpIcon4 = BitmapUtils.decodeScaledBitmap(this, R.drawable.tema_foods, g_imgHeight, g_imgWidth);
			g_key4 = ContentSeeder.foodsTag;
			break;
		}

		// sdk selects, for every icon, between setBackgroundDrawable plus layout margins on older
		// versions and setBackground plus setX/setY on newer ones.
		final int sdk = android.os.Build.VERSION.SDK_INT;

		int k = 0;
		// g_xSit holds each icon's offset along the long side, and y1 is its offset across the
		// short side.
		int[] g_xSit = new int[4];

		// y1 is shared by all four icons, so they line up in one row, centred across the short
		// side.
		int y1 = (g_workWidth - (g_bmpIcon1.getHeight())) / 2;   
		// Four icons leave five equal gaps of k along the long side. For example, (1240-4*279)/5 =
		// 24 gives positions 24, 327, 630 and 933.
		k = (g_workHeight-(g_bmpIcon1.getWidth()*4))/5;  
		// Every position is computed from icon 1's width, so the row is evenly spaced only when
		// all four decoded icons share one size.
		g_xSit[0] = k;
		for(int i=1; i<4; ++i){
			g_xSit[i] = g_xSit[i-1] + k + g_bmpIcon1.getWidth();
		}

		//mostramos el primer icono
		RelativeLayout mLayout = (RelativeLayout) findViewById(R.id.Lay_temas_bg);
		// Each icon is an empty TextView whose background is the decoded bitmap, so the bitmap is
		// all it shows.
		TextView g_iconItem1 = new TextView(this);
		// setBackground only exists from JELLY_BEAN onward; older versions use the deprecated
		// setBackgroundDrawable for the same effect.
		if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
			g_iconItem1.setBackgroundDrawable(new BitmapDrawable(getResources(), g_bmpIcon1) );
		}else{
			g_iconItem1.setBackground(new BitmapDrawable(getResources(), g_bmpIcon1) );
		}

		//posicionamos
		if(sdk < Build.VERSION_CODES.HONEYCOMB)
		{
			// Before HONEYCOMB there is no setX or setY, so the offsets become left and top
			// margins in wrap-content RelativeLayout parameters instead.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = g_xSit[0];
			params.topMargin = y1;
			g_iconItem1.setLayoutParams(params);
		}
		else
		{
			// No layout rules are set, so the view starts at the top-left of the parent's content
			// area, and setX/setY shift it by the computed offsets.
			g_iconItem1.setX(g_xSit[0]);
			g_iconItem1.setY(y1);
		}
		if(g_key1 != null){
			// The four slots use four different listener classes: Launch, Open, Start and Play.
			// Each receives this activity and its slot's tag, so changing the order of a case's
			// tags changes which listener handles which theme.
			g_iconItem1.setOnClickListener(new ThemeLaunchListener(this, g_key1));
		}
		// Views are added in slot order; if icons overlapped, later ones would draw on top of
		// earlier ones.
		mLayout.addView(g_iconItem1);


		//mostramos el segundo icono
		TextView g_iconItem2 = new TextView(this);
		if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
			g_iconItem2.setBackgroundDrawable(new BitmapDrawable(getResources(), g_bmpIcon2) );
		}else{
			g_iconItem2.setBackground(new BitmapDrawable(getResources(), g_bmpIcon2) );
		}

		//posicionamos
		if(sdk < Build.VERSION_CODES.HONEYCOMB)
		{
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = g_xSit[1];
			params.topMargin = y1;
			g_iconItem2.setLayoutParams(params);
		}
		else
		{
			g_iconItem2.setX(g_xSit[1]);
			g_iconItem2.setY(y1);
		}
		if(g_key2 != null){
			g_iconItem2.setOnClickListener(new ThemeOpenListener(this, g_key2));
		}
		mLayout.addView(g_iconItem2);
		
		
		//mostramos el tercer icono
		TextView g_iconItem3 = new TextView(this);
		if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
			g_iconItem3.setBackgroundDrawable(new BitmapDrawable(getResources(), g_bmpIcon3) );
		}else{
			g_iconItem3.setBackground(new BitmapDrawable(getResources(), g_bmpIcon3) );
		}

		//posicionamos
		if(sdk < Build.VERSION_CODES.HONEYCOMB)
		{
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = g_xSit[2];
			params.topMargin = y1;
			g_iconItem3.setLayoutParams(params);
		}
		else
		{
			g_iconItem3.setX(g_xSit[2]);
			g_iconItem3.setY(y1);
		}
		if(g_key3 != null){
			g_iconItem3.setOnClickListener(new ThemeStartListener(this, g_key3));
		}
		mLayout.addView(g_iconItem3);
		
		
		//mostramos el cuarto icono
		TextView g_iconItem4 = new TextView(this);
		if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
			g_iconItem4.setBackgroundDrawable(new BitmapDrawable(getResources(), g_bmpIcon4) );
		}else{
			g_iconItem4.setBackground(new BitmapDrawable(getResources(), g_bmpIcon4) );
		}

		//posicionamos
		if(sdk < Build.VERSION_CODES.HONEYCOMB)
		{
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = g_xSit[3];
			params.topMargin = y1;
			g_iconItem4.setLayoutParams(params);
		}
		else
		{
			g_iconItem4.setX(g_xSit[3]);
			g_iconItem4.setY(y1);
		}
		if(g_key4 != null){
			g_iconItem4.setOnClickListener(new ThemePlayListener(this, g_key4));
		}
		mLayout.addView(g_iconItem4); 
		
		
		
		//añadimos la escucha al botón de volver
		View backButton = findViewById(R.id.tm_back);
		// The back button's listener receives only this activity and no tag.
		backButton.setOnClickListener(new ThemeCloseListener(this));
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.temas, menu);
		// Returning true lets the menu inflated from R.menu.temas be shown.
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Passing 0 for both animations removes the transition animation when leaving this screen;
		// the call comes after super.onPause.
		overridePendingTransition(0,0);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only after onCreate, so immersive mode is restored each time
		// the activity comes back to the foreground.
		FullscreenHelper.applyImmersiveMode(this, R.id.Lay_temas);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Activity visible to user
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
}
