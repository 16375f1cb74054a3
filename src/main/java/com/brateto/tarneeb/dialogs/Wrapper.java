/*
 * Hides Android API differences across SDK levels and builds small UI pieces used elsewhere. These
 * include a fill-parent size constant, a half-transparent oval drawable, a background setter that
 * accepts several object types and a hidden progress bar. Volume-key events are also handled here:
 * up and down step the music stream by one within its range, and mute toggles a static flag shared
 * by every caller in the process.
 */
package com.brateto.tarneeb.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.AudioManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class Wrapper {

	/**
	 * Both constants are -1 in Android, so the branch picks only the name and the returned value
	 * is the same either way.
	 */
	public static int getFillParent() {
		int sdk = Build.VERSION.SDK_INT;
		if (sdk < Build.VERSION_CODES.FROYO) {
			return ViewGroup.LayoutParams.FILL_PARENT;
		} else {
			return ViewGroup.LayoutParams.MATCH_PARENT;
		}
	}

	/**
	 * White oval at opacity 127 of 255 with 5-pixel padding on each side.
	 */
	public static Drawable getOval() {
		ShapeDrawable sd = new ShapeDrawable(new OvalShape());
		sd.getPaint().setColor(Color.argb(127, 255, 255, 255));
		sd.setPadding(5, 5, 5, 5);
		return sd;
	}

	@SuppressWarnings("deprecation")
	public static void setBackground(Context context, View view, Object object) {
		if (object instanceof Drawable) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
				view.setBackgroundDrawable((Drawable) object);
			else
				view.setBackground((Drawable) object);
		} else if (object instanceof Bitmap) {
			BitmapDrawable bitmapDrawable = new BitmapDrawable(context
					.getResources(), (Bitmap) object);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
				view.setBackgroundDrawable(bitmapDrawable);
			else
				view.setBackground(bitmapDrawable);
		} else if (object instanceof Integer) {
			view.setBackgroundColor((Integer) object);
		}
	}

	/**
	 * The mute state this class last applied. It starts false and changes only on the mute key, so
	 * muting done elsewhere is not reflected here.
	 */
	private static boolean muted;

	/**
	 * Acts only on key-up events of the three volume keys and returns true for them, so the caller
	 * can treat the event as consumed; key-down events and other keys return false. Example: at
	 * volume 0, volume down keeps 0, and at the stream maximum, volume up keeps the maximum. Flags
	 * 0 means no system volume panel is shown.
	 */
	public static boolean dispatchKeyEvent(Context context, KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)&&(event.getAction()==KeyEvent.ACTION_UP))
	    {
	      AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
	      int newVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC) - 1;
	      if (newVolume < 0) {
	    	  newVolume = 0;
	      }
	      audio.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
	      return true;
	    }

	    if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)&&(event.getAction()==KeyEvent.ACTION_UP))
	    {
	      AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
	      int newVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC) + 1;
	      int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	      if (newVolume > max) {
	    	  newVolume = max;
	      }
	      audio.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
	      return true;
	    }

	    // The mute key mutes the stream and, pressed again, brings its sound back.
	    if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE) && (event.getAction() == KeyEvent.ACTION_UP))
	    {
	      AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
	      muted = !muted;
	      audio.setStreamMute(AudioManager.STREAM_MUSIC, muted);
	      return true;
	    }
	    return false;
	}

	/**
	 * Returns a progress bar of the given style attribute, hidden and at 0 of 100. The horizontal
	 * style spans the parent's width. Any other style wraps its content and carries a
	 * centre-in-parent rule, which applies only inside a RelativeLayout.
	 */
	public static ProgressBar getProgressBar(Context context, int style) throws Exception {
			ProgressBar pb = new ProgressBar(context,null,style);
			RelativeLayout.LayoutParams params;
			if(style == android.R.attr.progressBarStyleHorizontal) {
				params = new RelativeLayout.LayoutParams(
					   Wrapper.getFillParent(),
					   ViewGroup.LayoutParams.WRAP_CONTENT);
			} else {
				params = new RelativeLayout.LayoutParams(
						   ViewGroup.LayoutParams.WRAP_CONTENT,
						   ViewGroup.LayoutParams.WRAP_CONTENT);
				 params.addRule(RelativeLayout.CENTER_IN_PARENT);
			}
			
			params.setMargins(0, 0, 0, 0);
			pb.setPadding(0, 0, 0, 0);
			pb.setLayoutParams(params);
			pb.setVisibility(View.INVISIBLE);
	        pb.setMax(100);
	        pb.setProgress(0);
	        return pb;
	}
}
