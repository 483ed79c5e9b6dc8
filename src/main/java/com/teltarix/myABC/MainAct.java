/*
 * Builds the home screen in code. It sizes a frame from the screen and the margin dimensions,
 * decodes six menu icons at sizes taken from that frame, and adds them as buttons in two rows of
 * three to the Lay_main_bg layout, each with its own click listener object that receives this
 * activity. It then scales the exit icon, wires the exit, settings and name views, and runs the
 * content version check, the cookie notice and the demo check in that order. The window is set to
 * full screen with no title before setContentView, and immersive mode is applied again on every
 * resume.
 */
package com.teltarix.myABC;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarix.demo.BitmapUtils;
import com.teltarix.demo.CookieConsent;
import com.teltarix.demo.DemoChecker;
import com.teltarix.demo.FullscreenHelper;
import com.teltarix.demo.util.ScreenMetrics;
import com.teltarix.myABC.data.ContentSeeder;

@SuppressLint("NewApi")
public class MainAct extends Activity {

    /**
     * Holds the array sent back under the "image" extra by a RESULT_OK result for request code 1.
     * It stays null until such a result arrives.
     */
    byte[] imageBytes;
    ViewGroup container;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1 is handled. A result other than RESULT_OK leaves imageBytes
        // unchanged.
        switch (requestCode) {
            case 1:
                // keep the image bytes passed back
                if (resultCode == Activity.RESULT_OK) {
                    imageBytes = data.getByteArrayExtra("image");

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both window changes come before setContentView, because requestFeature must be called
        // before any content is added.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.act_main);

        float devScrW = ScreenMetrics.getScreenWidth(this);
        float devScrH = ScreenMetrics.getScreenHeight(this);

        //get margin resources
        int margenMasSombra = (int) MainAct.this.getResources().getDimension(R.dimen.activity_margin_sombra) + (int) MainAct.this.getResources().getDimension(R.dimen.activity_margin);

        int margen = (int) MainAct.this.getResources().getDimension(R.dimen.activity_margin);
        int mgAds = (int) MainAct.this.getResources().getDimension(R.dimen.activity_margin_ads);

        // The frame is the screen less the margin-plus-shadow on both sides. Example: 1280 x 720
        // with margenMasSombra 20 gives marco 1240, altoMarco 680, tam 680/4 = 170 and tamAlto
        // (int)(1240/2.5) = 496.
        int marco = (int) (devScrW) - margenMasSombra * 2;
        int altoMarco = (int) (devScrH) - margenMasSombra * 2;
        int tam = altoMarco / 4;
        int tamAlto = (int) ((float) marco / 2.5f);

        // All six menu buttons are added to this layout.
        RelativeLayout lay_main_bg = (RelativeLayout) findViewById(R.id.Lay_main_bg);


        FullscreenHelper.applyImmersiveMode(this, R.id.Lay_main);

        // Chooses the positioning API and the background API for every button below.
        int sdkVersion = android.os.Build.VERSION.SDK_INT;


        //place the 3 main buttons in a row, evenly spaced from the right edge

        Bitmap btSrcBmp = BitmapUtils.decodeScaledBitmap(this, R.drawable.ico_main_abc, tam, tamAlto);
        // The three first-row icons all request the same size, tam by tamAlto.
        Bitmap btSrcBmp2 = BitmapUtils.decodeScaledBitmap(this, R.drawable.ico_main_words, tam, tamAlto);
        Bitmap btSrcBmp3 = BitmapUtils.decodeScaledBitmap(this, R.drawable.ico_main_aisfor, tam, tamAlto);

        RelativeLayout.LayoutParams lp;
        // The first row's top is the frame width less one icon height and one margin.
        int firstRowY = marco - btSrcBmp.getHeight() - margen;

        // The loop runs p = 1 and then 0, so each entry is one icon width plus one margin less
        // than the entry after it. All three use btSrcBmp's width. Example: altoMarco 680, margen
        // 10 and width 170 give pos = 140, 320, 500.
        int[] pos = new int[3];
        //calculate positions from the right edge, one button width and margin apart
        pos[2] = altoMarco - margen - btSrcBmp.getWidth();

        for (int p = 1; p >= 0; p--) {
            pos[p] = pos[p + 1] - margen - btSrcBmp.getWidth();
        }

        Button bt = new Button(this);
        // setX and setY exist only from Honeycomb. Older versions place the button through the
        // leftMargin and topMargin of new wrap-content layout params instead.
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            lp.leftMargin = pos[0];
            lp.topMargin = firstRowY;

            bt.setLayoutParams(lp);

        } else {
            bt.setX(pos[0]);
            bt.setY(firstRowY);
        }

        // setBackground exists only from Jelly Bean. Older versions pass the same drawable to the
        // deprecated setBackgroundDrawable.
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            bt.setBackgroundDrawable(new BitmapDrawable(getResources(), btSrcBmp));
        } else {
            bt.setBackground(new BitmapDrawable(getResources(), btSrcBmp));
        }

        // Each button gets its own listener instance, constructed with this activity.
        bt.setOnClickListener(new FirstSerieListener(this));

        lay_main_bg.addView(bt);


        // Same placement and background pattern as bt, in the middle slot pos[1].
        Button bt2 = new Button(this);
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            lp.leftMargin = pos[1];
            lp.topMargin = firstRowY;

            bt2.setLayoutParams(lp);

        } else {
            bt2.setX(pos[1]);
            bt2.setY(firstRowY);
        }

        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            bt2.setBackgroundDrawable(new BitmapDrawable(getResources(), btSrcBmp2));
        } else {
            bt2.setBackground(new BitmapDrawable(getResources(), btSrcBmp2));
        }

        bt2.setOnClickListener(new SecondSerieListener(this));

        lay_main_bg.addView(bt2);


        // Same pattern again, in the rightmost slot pos[2].
        Button bt3 = new Button(this);
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            lp.leftMargin = pos[2];
            lp.topMargin = firstRowY;

            bt3.setLayoutParams(lp);

        } else {
            bt3.setX(pos[2]);
            bt3.setY(firstRowY);
        }

        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            bt3.setBackgroundDrawable(new BitmapDrawable(getResources(), btSrcBmp3));
        } else {
            bt3.setBackground(new BitmapDrawable(getResources(), btSrcBmp3));
        }

        bt3.setOnClickListener(new OpenAisForListener(this));

        lay_main_bg.addView(bt3);


        //smaller square icons for the second row
        tamAlto *= 0.7f;

        // tamAlto has just been multiplied by 0.7 and truncated back to int, so 496 becomes 347.
        // The second-row icons request that value for both dimensions.
        btSrcBmp = BitmapUtils.decodeScaledBitmap(this, R.drawable.ico_main_paint, tamAlto, tamAlto);
        btSrcBmp2 = BitmapUtils.decodeScaledBitmap(this, R.drawable.ico_main_dots, tamAlto, tamAlto);
        btSrcBmp3 = BitmapUtils.decodeScaledBitmap(this, R.drawable.ico_main_memory, tamAlto, tamAlto);

        // This row's top depends only on the margin, not on where the first row sits.
        int secondRowY = margen * 2;

        // Positions are recomputed from the second-row icon width, so the smaller icons keep the
        // same right-hand start with narrower spacing.
        pos = new int[3];
        //calculate positions from the right edge, one button width and margin apart
        pos[2] = altoMarco - margen - btSrcBmp.getWidth();


        for (int p = 1; p >= 0; p--) {
            pos[p] = pos[p + 1] - margen - btSrcBmp.getWidth();
        }

        Button bt4 = new Button(this);
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            lp.leftMargin = pos[0];
            lp.topMargin = secondRowY;

            bt4.setLayoutParams(lp);

        } else {
            bt4.setX(pos[0]);
            bt4.setY(secondRowY);
        }

        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            bt4.setBackgroundDrawable(new BitmapDrawable(getResources(), btSrcBmp));
        } else {
            bt4.setBackground(new BitmapDrawable(getResources(), btSrcBmp));
        }

        lay_main_bg.addView(bt4);

        bt4.setOnClickListener(new OpenPaintListener(this));

        Button bt5 = new Button(this);
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            lp.leftMargin = pos[1];
            lp.topMargin = secondRowY;

            bt5.setLayoutParams(lp);

        } else {
            bt5.setX(pos[1]);
            bt5.setY(secondRowY);
        }

        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            bt5.setBackgroundDrawable(new BitmapDrawable(getResources(), btSrcBmp2));
        } else {
            bt5.setBackground(new BitmapDrawable(getResources(), btSrcBmp2));
        }

        lay_main_bg.addView(bt5);
        bt5.setOnClickListener(new OpenIndexListener(this));

        Button bt6 = new Button(this);
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            lp.leftMargin = pos[2];
            lp.topMargin = secondRowY;

            bt6.setLayoutParams(lp);

        } else {
            bt6.setX(pos[2]);
            bt6.setY(secondRowY);
        }

        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            bt6.setBackgroundDrawable(new BitmapDrawable(getResources(), btSrcBmp3));
        } else {
            bt6.setBackground(new BitmapDrawable(getResources(), btSrcBmp3));
        }

        lay_main_bg.addView(bt6);

        bt6.setOnClickListener(new OpenMemoryListener(this));


        //set exit button background size and behaviour
        Bitmap btExitBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ico_nav_exit);

        Matrix m = new Matrix();

        // Scales the exit icon so its width matches the ads margin, but only ever down. When fs is
        // 1 or more the matrix stays identity. Example: mgAds 50 and width 100 give fs 0.5 and a
        // 50 px icon, while a 40 px icon stays 40.
        float fs = (float) mgAds / btExitBmp.getWidth();

        if (fs < 1) {
            m.setScale(fs, fs);
        }

        // With the matrix applied, the new bitmap has the scaled size. With an identity matrix it
        // has the source size.
        btExitBmp = Bitmap.createBitmap(btExitBmp, 0, 0, btExitBmp.getWidth(), btExitBmp.getHeight(), m, false);


        View bt_exit = findViewById(R.id.bt_main_exit);
        //apply images

        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            bt_exit.setBackgroundDrawable(new BitmapDrawable(getResources(), btExitBmp));
        } else {
            bt_exit.setBackground(new BitmapDrawable(getResources(), btExitBmp));
        }


        bt_exit.setOnClickListener(new ExitDialogListener(this));


        View bt_setts = findViewById(R.id.bt_main_setts);

        bt_setts.setOnClickListener(new SettingsListener(this));

        // Runs on every creation of this activity, before the stored name is read.
        ContentSeeder.checkVersion(this);

        String myName = UserNameLoader.loadName(this);

        TextView tv_name = (TextView) findViewById(R.id.tv_main_name);


        // A null or empty stored name leaves the text from the layout in place.
        if (myName != null && !myName.equals("")) {
            tv_name.setText(myName);
        }

        tv_name.setOnClickListener(new NameClickListener(this));

        // The cookie notice and the demo check run only after every view is built and wired.
        CookieConsent.showCookieNotice(MainAct.this);

        DemoChecker.checkDemo(MainAct.this, "ABC", 1, "", 10, false);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0, 0 turns off the transition animation for the screen change that caused this
        // pause.
        overridePendingTransition(0, 0);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume, not only in onCreate, so the full-screen state also holds
        // after returning from another screen.
        FullscreenHelper.applyImmersiveMode(this, R.id.Lay_main);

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
