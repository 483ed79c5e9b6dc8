/*
 * Runs a single-letter task screen. It reads a Task from the "task" extra, sizes a letter from the
 * display so it fits below a reserved band and within 50 mm, and adds a LetterView for task.par1
 * that is its own touch listener. A MediaPlayer is prepared from task.aud unless the "silence"
 * setting is on. On Honeycomb and later, a TimerRunnable holding the progress bar, letter view and
 * score text is posted one second after each resume and removed on each pause. Older versions get
 * a next button instead. A banner ad sits at the top, and the back key finishes through
 * finishWithAction.
 */
package com.teltarix.myABC;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.teltarix.demo.FullscreenHelper;
import com.teltarix.demo.InterstitialAds;

/**
 * Shows task.par1 in a LetterView and hands a score and an action string back to the caller.
 */
public class Task_Letra extends Activity{

    Task task;
    LetterView letterView ;
    int screenWidth;
    int screenHeight;
    int sdkVersion;

    int[] slots;

    MediaPlayer sound;
    int pad;
    /**
     * Sent to the caller as TASK_RESULT. Starts at 0.
     */
    int score=0;

    /**
     * finishWithAction builds a result only when this is true. Otherwise the activity finishes
     * with the default canceled result.
     */
    boolean resultSet=false;

    /**
     * countAndShow runs before the result is built, so adHelper must already exist. It is created
     * at the end of onCreate.
     */
    void finishWithAction(String action)
    {

        adHelper.countAndShow();

        if(resultSet)
        {
            Intent intent = new Intent();
            intent.putExtra("TASK_RESULT",score);
            intent.putExtra("action",action);
            setResult(Activity.RESULT_OK,intent);
        }
        finish();
    }

    InterstitialAds adHelper;

    private Runnable timerTask;
    Handler handler;

    private AdView adView;
    int letterSize;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.act_letra);

        sdkVersion = android.os.Build.VERSION.SDK_INT;

        // task supplies par1, the letter shown, and aud, the sound resource.
        task=getIntent().getParcelableExtra("task");


        //get screen dimensions
        Display display = this.getWindowManager().getDefaultDisplay();

        DisplayMetrics met=new DisplayMetrics();

        display.getMetrics(met);

        screenHeight=met.heightPixels;
        screenWidth=met.widthPixels;

        // reservedHeight scales 50 by xdpi/160, so xdpi 320 gives 100 px.
        int reservedHeight=Math.round((float)met.xdpi/DisplayMetrics.DENSITY_DEFAULT*50);

        // Example: height 720, reservedHeight 100 and margins 24 give (720-100-24)*0.9 = 536.
        letterSize=(int)(((float)screenHeight-reservedHeight-((int) Task_Letra.this.getResources().getDimension(R.dimen.activity_margin_sombra) + (int) Task_Letra.this.getResources().getDimension(R.dimen.activity_margin)))*0.9f);

        // 50 millimetres converted to pixels, about 630 at xdpi 320. letterSize is capped there on
        // large screens.
        int maxSize=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 50, getResources().getDisplayMetrics());
        if(letterSize>maxSize)letterSize=maxSize;

        FullscreenHelper.applyImmersiveMode(this,R.id.bg);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.lay_letra_letra);

        // The activity is passed for both of the first two parameters, followed by the letter
        // text.
        LetterView lv = new LetterView(this,this,task.par1);

        lv.setOnTouchListener(lv);
        layout.addView(lv);

        letterView=lv;

        ProgressBar progressBar=(ProgressBar) findViewById(R.id.progressBar1);

        TextView tvScore=(TextView) findViewById(R.id.tVpuntuacion);

        SharedPreferences settings = getSharedPreferences("setts", MODE_PRIVATE);
        boolean silence = settings.getBoolean("silence", false);

        // Sound is only created when task.aud is nonzero and "silence" is false. Otherwise sound
        // stays null.
        if (task.aud!=0&&(silence==false)) {
            sound = MediaPlayer.create(this, task.aud);
        }

        // Before Honeycomb, handler is never created and stays null, so onPause and onResume skip
        // the timer. The next view gets its icon and a click listener instead.
        if(sdkVersion<Build.VERSION_CODES.HONEYCOMB) {
            final View vw = findViewById(R.id.tv_letra_next);
            vw.setBackgroundResource(R.drawable.ico_nav_next);
            vw.setOnClickListener(new NextClickListener(Task_Letra.this));

        }
        else
        {
            handler=new Handler();
            timerTask=new TimerRunnable(Task_Letra.this,progressBar,letterView,tvScore);

        }

        final View vw = findViewById(R.id.tv_letra_back);


        vw.setOnClickListener(new BackClickListener(Task_Letra.this));

        adView = new AdView(this);
        adView.setAdUnitId("YOUR_LETRA_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        // Add the AdView to the view hierarchy.
        RelativeLayout Lay_rl = (RelativeLayout) findViewById(R.id.lay_letra);
        RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        layParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Lay_rl.addView(adView, layParams);

        // Create an ad request with test devices.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                .addTestDevice("YOUR_TEST_DEVICE_ID_2").tagForChildDirectedTreatment(true)
                .build();
        // Start loading the ad.
        adView.loadAd(adRequest);

        //interstitial ad helper
        adHelper=new InterstitialAds(this,"YOUR_LETRA_AD_UNIT_ID");


    }

    /**
     * The banner and the sound are released before super.onDestroy. The letter view's bitmap is
     * recycled after it, and only if the view was created.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        if (sound != null) {
            sound.release();
        }
        super.onDestroy();

        if(letterView!=null)
        {
            letterView.recycleBitmap();
        }



    }



    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back finishes through finishWithAction with an empty action, and the key event still
        // goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAction("");
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

        //stop the timer

        if(handler!=null) {
            // Removes the pending timer tick while paused. onResume posts it again.
            handler.removeCallbacks(timerTask);
        }

        overridePendingTransition(0, 0);

    }
    @Override
    public void onResume() {
        super.onResume();

        // Resume the AdView.
        if (adView != null) {
            adView.resume();
        }



        FullscreenHelper.applyImmersiveMode(this,R.id.lay_letra);

        //timer

        if(handler!=null) {
            // The first tick after a resume comes one second later.
            handler.postDelayed(timerTask, 1000);
        }

    }


    @Override
    public void onStart() {

        super.onStart();

    }

}
