/*
 * Checks under Robolectric that the player activity plays the address passed in its intent. A
 * create listener captures the MediaPlayer the activity builds. The test fires surfaceCreated on
 * the fake holder by hand, then idles the main looper so the asynchronous prepare finishes and
 * onPrepared starts playback.
 */
package com.zenvimex.tvturca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenvimex.tvturca2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerDemo_VideoTest {

	private MediaPlayer player;

	@Test
	public void playsTheUrlItWasOpenedWith() {
		DataSource url = DataSource.toDataSource("http://localhost/live.m3u8");
		// Gives the shadow player a 60000 ms duration and zero preparation delay for this source
		// so that it can be prepared.
		ShadowMediaPlayer.addMediaInfo(url, new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
		// The extra key must match the activity's "url" constant, or the activity reads null.
		Intent intent = new Intent("com.example.vitamiosample.MediaPlayer").putExtra("url", "http://localhost/live.m3u8");
		MediaPlayerDemo_Video activity = Robolectric.buildActivity(MediaPlayerDemo_Video.class, intent).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surface)).getFakeSurfaceHolder();
		// The fake holder does not report surface creation on its own, so each registered callback
		// is invoked directly.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// Runs queued main-thread work, including the prepared callback, before playback is
		// checked.
		ShadowLooper.idleMainLooper();
		assertTrue(player.isPlaying());
		assertEquals(url, shadowOf(player).getDataSource());
	}

}
