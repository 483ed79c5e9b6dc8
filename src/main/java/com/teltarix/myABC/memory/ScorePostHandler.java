/*
 * Receives the server's reply to a score upload. Only a JSON object reply is acted on: if it has a
 * newtop key, a long toast tells the player they reached today's top three for the level. A
 * failure with a JSON object body prints the stack trace, and all other replies are ignored.
 */
package com.teltarix.myABC.memory;

import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class ScorePostHandler extends JsonHttpResponseHandler {
	
	final ScorePoster owner;
	
	ScorePostHandler(ScorePoster owner){
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		if(throwable != null) throwable.printStackTrace();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		
		// Only the key's presence matters; its value is never read.
		if(response.has("newtop")){
			Toast.makeText(owner.activity, 
					"Great!!"+System.getProperty("line.separator") +"You are on World top 3 for this level today!!",
					Toast.LENGTH_LONG).show();
		}
	}

}
