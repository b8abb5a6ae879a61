/*
 * Plays the stream whose address arrives in the launching intent's "url" extra on a full-screen
 * SurfaceView. onCreate only registers the activity as the surface callback. Once the surface
 * exists, surfaceCreated builds a MediaPlayer, binds it to the holder and prepares it
 * asynchronously, and onPrepared starts playback. The mediaPlayer field links creation in
 * surfaceCreated to release in surfaceDestroyed.
 */
package com.zenvimex.tvturca;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenvimex.tvturca2.R;

import java.io.IOException;

public class MediaPlayerDemo_Video extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {

	private static final String URL = "url";
	private static final String TAG = "MediaPlayerDemo_Video";
	private MediaPlayer mediaPlayer = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediaplayer_2);
		SurfaceView surface = findViewById(R.id.surface);
		// Playback cannot begin here because setDisplay needs a holder whose surface already
		// exists.
		surface.getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		String url = getIntent().getStringExtra(URL);
		Log.d(TAG, "playing " + url);
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(url);
			mediaPlayer.setDisplay(holder);
			mediaPlayer.setOnPreparedListener(this);
			// Returns at once without blocking the UI thread, so start is deferred to onPrepared.
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			Log.e(TAG, "cannot play " + url, e);
		}
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		player.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			// Clearing the field makes a second surfaceDestroyed call a no-op.
			mediaPlayer = null;
		}
	}

}
