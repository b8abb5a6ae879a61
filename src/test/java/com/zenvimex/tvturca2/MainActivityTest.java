/*
 * Drives the Cordova plugin bridge of a launched MainActivity and checks which activity it starts,
 * if any. launch builds and sets up the activity, then returns the plugin manager of its web view.
 * Each test passes exec a service name, an action, a callback id and a JSON argument array. It
 * then inspects the application's next started activity.
 */
package com.zenvimex.tvturca2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.apache.cordova.PluginManager;
import org.apache.cordova.engine.SystemWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private PluginManager launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The view with id 100 is cast to SystemWebView, and its CordovaWebView owns the plugin
		// manager.
		return ((SystemWebView) activity.findViewById(100)).getCordovaWebView().getPluginManager();
	}

	@Test
	public void callNativeMethodOpensThePlayerOnTheUrl() {
		launch().exec("VitamioPlugin", "callNativeMethod", "VitamioPlugin1", "[\"http://localhost/live.m3u8\"]");
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("http://localhost/live.m3u8", intent.getStringExtra("url"));
		// The intent is resolved through the package manager to find its target activity instead
		// of reading the intent's component.
		assertEquals("com.zenvimex.tvturca.MediaPlayerDemo_Video",
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
	}

	@Test
	public void unknownActionOrMissingUrlOpensNothing() {
		PluginManager pluginManager = launch();
		pluginManager.exec("VitamioPlugin", "stop", "VitamioPlugin2", "[\"http://localhost/live.m3u8\"]");
		pluginManager.exec("VitamioPlugin", "callNativeMethod", "VitamioPlugin3", "[]");
		// One null check covers both calls: neither the "stop" action nor the empty argument array
		// starts an activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

}
