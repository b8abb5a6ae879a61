/*
 * Handles the JavaScript action "callNativeMethod" by taking its first argument as a URL and
 * launching an activity through an implicit intent that carries that URL as the "url" extra.
 */
package com.renvovia.plugins.vitamio;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenvimex.tvturca.MediaPlayerDemo_Video;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class VitamioPlugin extends CordovaPlugin {
	
	private static final String URL = "url";
	private static final String TAG = "CustomPlugin";
	private CallbackContext callbackContext = null;
	private MediaPlayerDemo_Video activity = null;
	
	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		activity = new MediaPlayerDemo_Video();
	}

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		boolean ok = false;
		
		this.callbackContext = callbackContext;
		Log.d(TAG, this.callbackContext.getCallbackId() + ": " + action);
		
		if(action.equals("callNativeMethod")) { 
			// getString(0) throws JSONException when args is empty, which leaves execute before ok
			// is set.
			this.callNativeMethod(args.getString(0));
			ok = true;
		  
		}
		// Any other action returns false, which Cordova reports to JavaScript as an invalid
		// action.
		return ok;
	}
	
	public void callNativeMethod(String url) {
		Log.d(TAG, url);
		Context context = cordova.getActivity().getApplicationContext();
		Intent startMediaPlayer = new Intent("com.example.vitamiosample.MediaPlayer");
		// The application context is not an Activity, so starting an activity from it requires
		// FLAG_ACTIVITY_NEW_TASK.
		startMediaPlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startMediaPlayer.putExtra(URL, url);
		context.startActivity(startMediaPlayer);
	}

}
