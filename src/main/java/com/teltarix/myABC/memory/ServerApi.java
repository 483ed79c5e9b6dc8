package com.teltarix.myABC.memory;

import android.app.Activity;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ServerApi {
	  private static final String ROOT_URL = "http://scores.example:3000/abcmemory/v1";

	  private static com.a.a.a.b client = new com.a.a.a.b();

	  private static String getAbsoluteUrl(String relativeUrl) {
	      return ROOT_URL + relativeUrl;
	  }
	  
	  public static void postJson(Activity cxt, String relativeUrl, StringEntity se, String ct, com.a.a.a.h responseHandler){
		  client.a(cxt, getAbsoluteUrl(relativeUrl), (HttpEntity) se, ct, responseHandler);
		  
	  }
	  

	  public static void get(String relativeUrl, com.a.a.a.v params, com.a.a.a.h responseHandler) {
	      client.a(getAbsoluteUrl(relativeUrl), params, responseHandler);
	  }

}
