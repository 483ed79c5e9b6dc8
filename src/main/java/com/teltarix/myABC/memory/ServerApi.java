/*
 * Sends requests to the score server through one shared asynchronous HTTP client. Each call
 * appends the relative path to the root, which is looked up again on every request, so a change to
 * the property applies to the next call.
 */
package com.teltarix.myABC.memory;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.entity.StringEntity;

public class ServerApi {
	  private static final String ROOT_URL = "http://scores.example:3000/abcmemory/v1";
	  // the system property myabc.scores.url, when set, replaces ROOT_URL (e.g. a local score server)
	  static final String ROOT_URL_PROPERTY = "myabc.scores.url";

	  /**
	   * One client is shared by all calls; it runs requests off the calling thread and reports to
	   * the given handler.
	   */
	  private static AsyncHttpClient client = new AsyncHttpClient();

	  private static String getAbsoluteUrl(String relativeUrl) {
	      return System.getProperty(ROOT_URL_PROPERTY, ROOT_URL) + relativeUrl;
	  }
	  
	  /**
	   * The activity is handed to the client along with the JSON body and its content type.
	   */
	  public static void postJson(Activity cxt, String relativeUrl, StringEntity se, String ct, ResponseHandlerInterface responseHandler){
		  client.post(cxt, getAbsoluteUrl(relativeUrl), se, ct, responseHandler);
		  
	  }
	  

	  public static void get(String relativeUrl, RequestParams params, ResponseHandlerInterface responseHandler) {
	      client.get(getAbsoluteUrl(relativeUrl), params, responseHandler);
	  }

}
