/*
 * Card holder built in two steps. The constructor keeps the name and drawable id and, unless the
 * "silence" flag in the private "setts" preferences is set, creates the MediaPlayer. loadBitmap
 * decodes the picture later, once the card size is known.
 */
package com.teltarix.myABC.memory;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.teltarix.demo.BitmapUtils;

/**
 * One card of the memory board: its name (cards of a group share it), its sound and its picture.
 * mediaPlayer stays null when the "silence" setting is on.
 */
public class SoundBitmapHolder {

	public String name;
	public MediaPlayer mediaPlayer;
	public Bitmap bitmap;
	int imageId;

	Activity activity;

	public SoundBitmapHolder(Activity activity, String name, int imageId, int soundId) {
		this.activity = activity;
		this.name = name;
		this.imageId = imageId;
		SharedPreferences settings = activity.getSharedPreferences("setts", Activity.MODE_PRIVATE);
		if (!settings.getBoolean("silence", false)) {
			// MediaPlayer.create returns null when it fails, so mediaPlayer can be null even with
			// sound on.
			mediaPlayer = MediaPlayer.create(activity, soundId);
		}
	}

	/** The card's picture scaled to fit a card of w x h. */
	public void loadBitmap(int w, int h) {
		// Each call decodes again and replaces bitmap with a picture that fits w x h with its
		// aspect ratio kept.
		bitmap = BitmapUtils.decodeScaledBitmap(activity, imageId, w, h);
	}
}
