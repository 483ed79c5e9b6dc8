/*
 * Fills a top-scores table from the server's reply. A JSON array becomes four newline-joined
 * columns (name, location, moves and formatted time), one line per entry in server order. An empty
 * array shows an invitation message instead. A failure with a JSON object body shows an
 * unavailable message, and other reply shapes are ignored.
 */
package com.teltarix.myABC.memory;

import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TopScoresHandler extends JsonHttpResponseHandler {
	
	final LevelsMemory activity;
	private final TextView nameView;
	private final TextView locationView;
	private final TextView movesView;
	private final TextView timeView;
	private final TextView messageView;
	
	TopScoresHandler(LevelsMemory activity, TextView nameView, TextView locationView, TextView movesView, TextView timeView, TextView messageView){
		this.activity = activity;
		this.nameView = nameView;
		this.locationView = locationView;
		this.movesView = movesView;
		this.timeView = timeView;
		this.messageView = messageView;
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
		messageView.setText("No available");
		if(throwable != null) throwable.printStackTrace();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		try {
			String names = "";
			String locations = "";
			String moves = "";
			String times = "";
			String message = "";			
			// Example: entries with times 65 and 130 give a time column of 01'05" and 02'10", each
			// followed by a line separator.
			for(int i = 0; i < response.length(); i++){				
				JSONObject obj = response.getJSONObject(i);
				names = names + obj.getString("nome")+ System.getProperty("line.separator");
				locations = locations + obj.getString("location") + System.getProperty("line.separator");
				moves = moves + obj.getString("movs") + System.getProperty("line.separator");
				int time = obj.getInt("time");
				times = times + ScoreTracker.formatTime(time) + System.getProperty("line.separator");
			}	
			// Every entry adds at least a separator, so names is empty only when the array had no
			// entries.
			if(names.equals("")){
				message = "Be the first today!";
			}
			nameView.setText(names);
			locationView.setText(locations);
			movesView.setText(moves);
			timeView.setText(times);
			messageView.setText(message);
		  } catch (JSONException e) {
			e.printStackTrace();
		  }		
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {}

}
