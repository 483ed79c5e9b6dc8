package com.teltarix.myABC.memory;

import android.widget.Toast;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class ScorePostHandler extends com.a.a.a.k {
	
	final ScorePoster owner;
	
	ScorePostHandler(ScorePoster owner){
		this.owner = owner;
	}

	@Override
	public void a(int statusCode, Header[] headers, String responseString) {}

	@Override
	public void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		
	}

	@Override
	public void a(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {}

	@Override
	public void a(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		if(throwable != null) throwable.printStackTrace();
	}

	@Override
	public void a(int statusCode, Header[] headers, JSONArray response) {}

	@Override
	public void a(int statusCode, Header[] headers, JSONObject response) {
		
		if(response.has("newtop")){
			Toast.makeText(owner.activity, 
					"Great!!"+System.getProperty("line.separator") +"You are on World top 3 for this level today!!",
					Toast.LENGTH_LONG).show();
		}
	}

}
