/*
 * Builds a word puzzle from the Task in the "task" extra. One slot tile per letter of task.par1
 * goes in one row, and the same letters, shuffled, go in another row as touch-enabled tiles, each
 * wrapped in a WordTileView on lay_twords_front. Tile size comes from the display, so a row fits
 * 80% of the width and no tile exceeds 20% of the height. checkMatches colours the slots by the
 * letter tiles lying over them and flags wrong drops. checkCompleted reacts once every slot is
 * matched, and finishWithAction turns the flags into a lives score for the caller. An optional
 * picture from task.pic, a sound from task.aud, a banner ad and an interstitial helper complete
 * the screen.
 */
package com.teltarix.myABC;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.teltarix.demo.BitmapUtils;
import com.teltarix.demo.FullscreenHelper;
import com.teltarix.demo.InterstitialAds;

/**
 * Word task: the shuffled letters of task.par1 are dragged onto one slot per letter of the word.
 */
@SuppressLint("NewApi")
public class Task_Words extends Activity {

    Task task;
    String word;
    int wordLength;


    int screenWidth;
    int screenHeight;
    int sdkVersion;

    /**
     * Slot tiles in word order. checkMatches sets colorIndex to 3 on reset, to 1 when the covering
     * letter matches, and to 2 otherwise.
     */
    WordTile wordTiles[];
    /**
     * Letter tiles in shuffled order. Their missed flags are counted by finishWithAction.
     */
    WordTile letterTiles[];

    RelativeLayout frontLayout;
    RelativeLayout backLayout;
    MediaPlayer sound;
    int tileSize;
    int halfTile;
    int letterRatio;
    InterstitialAds adHelper;

    /**
     * topRowY is bottomRowY plus two tiles. Because y grows downward, the slot row lies below the
     * letter row.
     */
    int topRowY;
    int bottomRowY;


    /**
     * Returns a new ARGB_8888 copy of src with an opaque white rectangle from 10% to 87% of its
     * width and 72% to 88.8% of its height. src itself is not drawn on. For a 200 x 250 bitmap the
     * rectangle is (20,180)-(174,222).
     */
    private Bitmap whitenStrip(Bitmap src) {

        Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        colorPaint.setColor(Color.WHITE);


        Bitmap newBmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas cs = new Canvas(newBmp);
        //draw original

        cs.drawBitmap(src, 0, 0, colorPaint);

        int x = (int) ((float) src.getWidth() * 20f / 200f);
        int y = (int) ((float) src.getHeight() * 180f / 250f);

        int tx = (int) ((float) src.getWidth() * 174f / 200f);
        int ty = (int) ((float) src.getHeight() * 222f / 250f);

        //paint a white strip near the bottom of the image
        Rect rc1 = new Rect(x, y, tx, ty);

        cs.drawRect(rc1, colorPaint);


        return newBmp;

    }


    /**
     * Centres wordLength tiles with half-tile gaps. Width 1000, tile 120 and 3 letters give x =
     * 260, 440, 620.
     */
    private int slotX(int position)
    {

        return (screenWidth)/2-(tileSize*wordLength+halfTile*(wordLength-1))/2+(tileSize+halfTile)*position;

    }

    /**
     * n tiles plus n-1 half-tile gaps span t*(3n-1)/2, so t = 1.6W/(3n-1). Width 1000 and 3
     * letters give 800*2/8 = 200, and a 600 px height then caps it at 120.
     */
    private int slotWidth(int slots)
    {
        //fit the tiles of the word, with half-tile gaps, into 80% of the screen width
        int tileHeight;
        tileHeight=(int)((int)(screenWidth*0.8)*2/(slots*3-1f));

        //limit tiles to 20% of the screen height
        tileHeight=(float)tileHeight>screenHeight*0.2f?(int)(screenHeight*0.2f):tileHeight;

        return tileHeight;

    }

    /**
     * Measures the ink width of "W" at text size 100 and returns tileSize as a percentage of it. A
     * 70 px wide W and tileSize 120 give 171. It must run after tileSize is set.
     */
    private int letterRatioOf()
    {

        Paint testPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        testPaint.setTextSize(100);

        Rect drawRect=new Rect();
        testPaint.getTextBounds("W",0,1,drawRect);

        int letterWidth=drawRect.right-drawRect.left;


        return (int)(((float)tileSize/letterWidth)*100);
    }

    /**
     * Scales by xdpi over 160 rather than by the density bucket, so at xdpi 320 the value 130
     * becomes 260.
     */
    public int dpToPx(int dp) {

        DisplayMetrics displayMetrics = Task_Words.this.getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));

    }

    /**
     * Redraws only the slot views. Letter tile views are not invalidated here.
     */
    void invalidateTiles()
    {

        for(WordTile wt:wordTiles)
        {
            wt.view.invalidate();
        }

    }

    /**
     * Lives start at 3, lose one per letter tile flagged missed, and never go below 1. Two flags
     * give 1, none gives 3. A result is only set once the word was completed.
     */
    void finishWithAction(String action)
    {
        adHelper.countAndShow();

        if(completed) {
            //setResult
            Intent intent = new Intent();

            int errors = 0;
            for (WordTile wt : letterTiles) {
                if (wt.missed)
                    errors++;
            }
            lives -= errors;
            if (lives < 1) lives = 1;

            intent.putExtra("TASK_RESULT", lives);
            intent.putExtra("action",action);
            setResult(Activity.RESULT_OK,intent);
        }
        finish();

    }



    //Collision detection: true when the overlap covers more than 20% of the first rectangle
    boolean overlaps(int[] r1,int[] r2)
    {

        // Each array holds left, top, right, bottom. Only r1's area sets the threshold, so
        // argument order matters; checkMatches passes the letter tile first. The 20% is truncated
        // to int and the test is strict: a 100 x 100 r1 needs more than 2000 px of overlap, so a
        // 40 x 50 overlap fails.
        int r1l=r1[0],r1t=r1[1],r1r=r1[2],r1b=r1[3];
        int r2l=r2[0],r2t=r2[1],r2r=r2[2],r2b=r2[3];

        //clip the second rectangle to the first one
        r2l= r1l>r2l?r1l:r2l;
        r2t= r1t>r2t?r1t:r2t;
        r2r= r1r<r2r?r1r:r2r;
        r2b= r1b<r2b?r1b:r2b;

        int intersectionArea=r2l<r2r&&r2t<r2b?(r2b-r2t)*(r2r-r2l):0;

        int comparisonArea=(r1b-r1t)*(r1r-r1l);

        comparisonArea*=0.2;

        return intersectionArea>comparisonArea?true:false;
    }

    /**
     * Places each character of st, in order, at a random index, or at the nearest free index below
     * it, wrapping from 0 to len-1. A blank marks a free place. Example: len 4, drawing 2 when 2
     * and 1 are taken tries 0 next, and wraps to 3 if 0 is taken too.
     */
    String shuffle(String st)
    {
        int len=st.length();
        char result[]=new char[len];
        //mark every place as free
        for(int i=0;i<len;i++)
        {
            result[i]=' ';
        }

        int index;

        for(int i=0;i<len;i++)
        {
            //random index in [0,len-1]
            index=(int)(Math.floor(Math.random()*(double)(len)));

            //find the next free place going backwards, wrapping around
            for (int place=0;place<len;place++)
            {
                if(index<0)
                    index+=len;

                if(result[index]==' ')
                {
                    result[index]=st.charAt(i);
                    break;
                }
                index--;
            }

        }

        return new String(result);
    }

    /**
     * Recomputes every slot colour from scratch on each call. For each letter tile over a slot, a
     * slot still at 3 becomes 1 on equal text or 2 otherwise, and a slot already set by an earlier
     * tile becomes 2. A wrong first hit also marks the letter tile missed, which this method never
     * clears.
     */
    void checkMatches()
    {
        resetStates();

        //for every letter tile check against tiles on the screen

        for(WordTile ws:letterTiles)
        {
            for(WordTile wt:wordTiles)
            {

                if(overlaps(ws.bounds,wt.bounds)) {

                    if (wt.colorIndex == 3) {
                        if (ws.text.equals(wt.text)) {

                            wt.colorIndex = 1;

                        } else {
                            wt.colorIndex = 2;
                            ws.missed=true;
                        }
                    }
                    else
                    {
                        wt.colorIndex = 2;
                    }
                }

            }
        }

    }

    /**
     * Succeeds only when every slot has colorIndex 1, so it depends on checkMatches having run. On
     * success it adds a check mark a fifth of the screen in size, gives the whole front layout and
     * the back button a shared WordsClearListener, and shows the next button.
     */
    void checkCompleted()
    {

        boolean cleared=true;

        for(WordTile wt: wordTiles)
        {

            if(wt.colorIndex!=1) cleared=false;

        }

        if(cleared)
        {

            ImageView checkMark=new ImageView(this);

            checkMark.setImageResource(R.drawable.visto_bueno);

            checkMark.setLayoutParams(new FrameLayout.LayoutParams(screenWidth/5,screenHeight/5));

            FrameLayout lay_front = (FrameLayout) findViewById(R.id.lay_twords_main);

            lay_front.addView(checkMark);

            View.OnClickListener clearListener=new WordsClearListener(this);

            lay_front.setOnClickListener(clearListener);


            View btReset = findViewById(R.id.twords_back);
            btReset.setOnClickListener(clearListener);

            View btNext= findViewById(R.id.twords_next);
            btNext.setVisibility(View.VISIBLE);
            btNext.setOnClickListener(new WordsNextListener(this));

            // completed is tested before it is set, so the sound plays only on the first success,
            // even if the word is matched again.
            if (task.aud!=0&&(!completed)&&sound!=null) {
                sound.start();
            }
            completed=true;

        }

    }

    /**
     * Becomes true on the first full match. It gates the result in finishWithAction and the
     * completion sound.
     */
    boolean completed=false;
    void resetStates()
    {
        //reset tile states
        for(WordTile wt:wordTiles)
        {
            wt.colorIndex=3;
        }

    }
    int lives=3;

	 @Override
	 @SuppressLint("NewApi")
	 protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         task=getIntent().getParcelableExtra("task");

         // wordLength drives every size and tile count below, so it is set before any layout work.
         word=task.par1;
         wordLength=word.length();


         this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
         getWindow().requestFeature(Window.FEATURE_NO_TITLE);
         setContentView(R.layout.act_task_words);

         sdkVersion = android.os.Build.VERSION.SDK_INT;

         //Obtain display info
         Display display = this.getWindowManager().getDefaultDisplay();

         DisplayMetrics met=new DisplayMetrics();

         display.getMetrics(met);

         screenHeight=met.heightPixels;
         screenWidth=met.widthPixels;

         //Set sizes and positions according to word length and display data
         tileSize=slotWidth(wordLength);
         // tileSize and halfTile must both be set before letterRatioOf and slotX use them.
         halfTile=tileSize/2;
         letterRatio=letterRatioOf();

         // The letter row starts 10% down plus a quarter of what is left of 80% of the height
         // after two tiles. Height 600 and tile 120 give 60 + 60 = 120, and topRowY then becomes
         // 360.
         bottomRowY=(int)((float)screenHeight*0.1f+((double)((double)screenHeight*0.8-tileSize*2))/4);

         topRowY=(int)(bottomRowY+tileSize*2f);

         frontLayout = (RelativeLayout) findViewById(R.id.lay_twords_front);

         wordTiles=new WordTile[wordLength];
         letterTiles=new WordTile[wordLength];

         for(int i=0;i<wordLength;i++)
         {
             // Slot i and letter tile i share the same column x.
             int sX=slotX(i);

             String c=(word.substring(i,i+1));

             // Slots are type 1 and get no touch listener. Only letter tiles, type 3, are
             // draggable.
             WordTile wt=new WordTile(this,sX,topRowY,tileSize,1,c);

             wordTiles[i]=wt;

             WordTileView wtv=new WordTileView(this,this,wt);

             frontLayout.addView(wtv);

             // The slot keeps its view so invalidateTiles can redraw it.
             wt.setView(wtv);
         }

         //do not allow word to shuffle to it's own spelling, unless it is one letter repeated
         String result;
         while((result=shuffle(word)).compareTo(word)==0&&!word.matches("(.)\\1*"));

         // result equals word only for one repeated letter. Letter tile j shows result[j] at slot j.
         for(int j=0;j<wordLength;j++)
         {
             int sX=slotX(j);

             String c=(result.substring(j,j+1));

             // Letter tile j starts in slot j's column on the bottomRowY row.
             WordTile wt=new WordTile(this,sX,bottomRowY,tileSize,3,c);
             letterTiles[j]=wt;

             WordTileView wtv=new WordTileView(this,this,wt);

             wtv.setOnTouchListener(wtv);

             frontLayout.addView(wtv);
         }


         SharedPreferences settings = getSharedPreferences("setts", MODE_PRIVATE);
         boolean silence = settings.getBoolean("silence", false);

         // The same rule as elsewhere: no player is created when task.aud is 0 or "silence" is
         // set, and sound stays null.
         if (task.aud!=0&&(silence==false)) {
             sound = MediaPlayer.create(this, task.aud);
         }

         // The picture is only added when task.pic is nonzero. It goes top right with 50 px margins.
         if(task.pic!=0)
         {

             backLayout = (RelativeLayout) findViewById(R.id.lay_twords_back);
             ImageView controlView=new ImageView(this);
             controlView.setId(111);

             // Requests a 130 dp square, converted through dpToPx's xdpi scaling.
             Bitmap pictureBmp= BitmapUtils.decodeScaledBitmap(this, task.pic,dpToPx(130),dpToPx(130));

             // The condition is constant, so the white strip is always applied.
             if(true)
                 pictureBmp=whitenStrip(pictureBmp);


             if(sdkVersion<Build.VERSION_CODES.JELLY_BEAN)
             {
                 controlView.setBackgroundDrawable(new BitmapDrawable(getResources(), pictureBmp));
             }
             else
             {
                 controlView.setBackground(new BitmapDrawable(getResources(), pictureBmp));
             }

             RelativeLayout.LayoutParams layoutP=new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
             layoutP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

             layoutP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
             layoutP.rightMargin=50;
             layoutP.topMargin=50;

             backLayout.addView(controlView,layoutP);
         }
         View btReset = findViewById(R.id.twords_back);

         // Until the word is completed, back goes through WordsResetListener. checkCompleted later
         // replaces this with the clear listener.
         btReset.setOnClickListener(new WordsResetListener(this));

         View btNext= findViewById(R.id.twords_next);
         // Hidden, taking no space, until checkCompleted makes it visible.
         btNext.setVisibility(View.GONE);


         adView = new AdView(this);
         adView.setAdUnitId("YOUR_WORDS_AD_UNIT_ID");
         adView.setAdSize(AdSize.BANNER);
         // Add the AdView to the view hierarchy.
         RelativeLayout Lay_rl = (RelativeLayout) findViewById(R.id.lay_twords);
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
         adHelper=new InterstitialAds(this,"YOUR_WORDS_AD_UNIT_ID");


     }

    @Override
    public void onDestroy() {
        // The banner and the sound are released before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        if (sound != null) {
            sound.release();
        }
        super.onDestroy();


    }

    private AdView adView;


    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back finishes through finishWithAction with an empty action, and the key event still
        // reaches super.onKeyDown.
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
        // Turns off the transition animation for the screen change that caused this pause.
        overridePendingTransition(0, 0);

    }


    @Override
     public void onResume() {
           super.onResume();
        if (adView != null) {
            adView.resume();
        }

        // Reapplied on every resume so full-screen mode also holds after returning to this screen.
        FullscreenHelper.applyImmersiveMode(this,R.id.lay_twords);

    }
     @Override
     public void onStart() {
         super.onStart();
     }

}
