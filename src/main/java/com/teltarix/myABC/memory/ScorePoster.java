/*
 * Sends one finished game's result to the score server as a JSON body. The body holds game, level
 * as a string, moves, seconds, the player name and location from the setts preferences, and the
 * device's ANDROID_ID. The reply is handled asynchronously by ScorePostHandler; a JSON or encoding
 * error is printed and the score is not sent.
 */
package com.teltarix.myABC.memory;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

public class ScorePoster {
	Activity activity;
	public ScorePoster(Activity activity){
		this.activity = activity;
	}

	public void submitScore(String game, int level, int mov, int time) {
		SharedPreferences sharedPref = activity.getSharedPreferences("setts", Context.MODE_PRIVATE);
		// These defaults are sent when no name or location was ever stored.
		String nombre = sharedPref.getString("name", "unknow");
		String location = sharedPref.getString("location", "World");
		
		JSONObject jsonParams = new JSONObject();
		StringEntity entity;
		try {
			String android_id = Settings.Secure.getString(activity.getContentResolver(),Settings.Secure.ANDROID_ID);
			jsonParams.put("game", game);
			jsonParams.put("level", String.valueOf(level));
			jsonParams.put("movs", mov);
			jsonParams.put("time", time);
			jsonParams.put("nome", nombre);
			jsonParams.put("location", location);
			jsonParams.put("dev_id", android_id);
			entity = new StringEntity(jsonParams.toString());
			entity.setContentType(new BasicHeader("Content-Type", "application/json"));
			// An empty relative path posts to the root URL itself.
			ServerApi.postJson(activity, "", entity, "application/json", new ScorePostHandler(this));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

}
