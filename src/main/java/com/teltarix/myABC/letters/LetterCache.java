/*
 * Keeps at most one decoded BitmapDrawable per capital letter A to Z, shared across the process
 * through a single static instance. getLetter maps a char to a slot with letterIndex. On the first
 * request for that slot it decodes the matching drawable resource with loadDrawable, and every
 * later request returns the same object. Nothing clears the array, so decoded letters stay in
 * memory for as long as the instance lives.
 */
package com.teltarix.myABC.letters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.teltarix.myABC.R;

public class LetterCache {
	private Context context;
	/**
	 * Slot i holds the drawable for the letter 'A' + i, or null until that letter is first
	 * requested.
	 */
	BitmapDrawable[] cache;
	private static LetterCache instance = null;
	private LetterCache(Context ctx) {
		// Keeping the application Context rather than the caller's stops the static instance from
		// holding an Activity alive.
		context=ctx.getApplicationContext();
		cache=new BitmapDrawable[26];
	}
	/**
	 * The first call's application Context is kept for every later decode; contexts passed
	 * afterwards are ignored.
	 */
	public static LetterCache getInstance(Context ctx) {
		if (instance==null) {
			instance = new LetterCache(ctx);
		}
		return instance;
	}
	
	private BitmapDrawable loadDrawable(char c) {
		// resId stays 0 for any char outside 'A' to 'Z', including lowercase letters and digits,
		// because no case matches.
		int resId=0;
        switch (c) {
            case 'A':
            	resId=R.drawable.ltr_a;
                break;
            case 'B':
            	resId=R.drawable.ltr_b;
                break;
            case 'C':
            	resId=R.drawable.ltr_c;
                break;
            case 'D':
            	resId=R.drawable.ltr_d;
                break;
            case 'E':
            	resId=R.drawable.ltr_e;
                break;
            case 'F':
            	resId=R.drawable.ltr_f;
                break;
            case 'G':
            	resId=R.drawable.ltr_g;
                break;
            case 'H':
            	resId=R.drawable.ltr_h;
                break;
            case 'I':
            	resId=R.drawable.ltr_i;
                break;
            case 'J':
            	resId=R.drawable.ltr_j;
                break;
            case 'K':
            	resId=R.drawable.ltr_k;
                break;
            case 'L':
            	resId=R.drawable.ltr_l;
                break;
            case 'M':
            	resId=R.drawable.ltr_m;
                break;
            case 'N':
            	resId=R.drawable.ltr_n;
                break;
            case 'O':
            	resId=R.drawable.ltr_o;
                break;
            case 'P':
            	resId=R.drawable.ltr_p;
                break;
            case 'Q':
            	resId=R.drawable.ltr_q;
                break;
            case 'R':
            	resId=R.drawable.ltr_r;
                break;
            case 'S':
            	resId=R.drawable.ltr_s;
                break;
            case 'T':
            	resId=R.drawable.ltr_t;
                break;
            case 'U':
            	resId=R.drawable.ltr_u;
                break;
            case 'V':
            	resId=R.drawable.ltr_v;
                break;
            case 'W':
            	resId=R.drawable.ltr_w;
                break;
            case 'X':
            	resId=R.drawable.ltr_x;
                break;
            case 'Y':
            	resId=R.drawable.ltr_y;
                break;
            case 'Z':
            	resId=R.drawable.ltr_z;
                break;
        }
        // Passing the Resources to BitmapDrawable sets its target density from the device, so the
        // drawable reports its size scaled for the screen rather than in raw bitmap pixels.
        Bitmap bmap=BitmapFactory.decodeResource(context.getResources(), resId);
        return new BitmapDrawable(context.getResources(),bmap);
	}
	
	private int letterIndex(char c) {
		// A char outside 'A' to 'Z' matches no case and keeps index 0, the slot used by 'A'.
		int idx=0;
        // Each case returns c - 'A' for capitals, so 'D' gives 3 and 'Z' gives 25. A change here
        // must stay in step with the 26-slot array.
        switch (c) {
            case 'A':
            	idx=0;
                break;
            case 'B':
            	idx=1;
                break;
            case 'C':
            	idx=2;
                break;
            case 'D':
            	idx=3;
                break;
            case 'E':
            	idx=4;
                break;
            case 'F':
            	idx=5;
                break;
            case 'G':
            	idx=6;
                break;
            case 'H':
            	idx=7;
                break;
            case 'I':
            	idx=8;
                break;
            case 'J':
            	idx=9;
                break;
            case 'K':
            	idx=10;
                break;
            case 'L':
            	idx=11;
                break;
            case 'M':
            	idx=12;
                break;
            case 'N':
            	idx=13;
                break;
            case 'O':
            	idx=14;
                break;
            case 'P':
            	idx=15;
                break;
            case 'Q':
            	idx=16;
                break;
            case 'R':
            	idx=17;
                break;
            case 'S':
            	idx=18;
                break;
            case 'T':
            	idx=19;
                break;
            case 'U':
            	idx=20;
                break;
            case 'V':
            	idx=21;
                break;
            case 'W':
            	idx=22;
                break;
            case 'X':
            	idx=23;
                break;
            case 'Y':
            	idx=24;
                break;
            case 'Z':
            	idx=25;
                break;
        }
        return idx;
	}
	
	public BitmapDrawable getLetter(char c) {
		int i=letterIndex(c);
		// Only the first request for a slot decodes. For example, getLetter('C') decodes ltr_c
		// into slot 2 once and returns that object afterwards. Since 'A' and any unmatched char
		// share slot 0, whichever is requested first decides what slot 0 holds from then on.
		if (cache[i]==null) cache[i]=loadDrawable(c);
		return cache[i];
	}

}
