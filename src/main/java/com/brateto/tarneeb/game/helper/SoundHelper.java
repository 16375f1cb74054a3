/*
 * Plays short sound effects from raw resources, each call creating a new MediaPlayer that releases
 * itself when playback completes. A static silent flag makes every play method return without
 * sound. The fields only keep a reference to the latest player of each kind.
 */
package com.brateto.tarneeb.game.helper;

import android.app.Activity;
import android.media.MediaPlayer;

import com.brateto.tarneeb.R;
import com.brateto.tarneeb.game.levels.Level;
import com.brateto.tarneeb.game.modal.Card;

public class SoundHelper {
	private Activity context;
	private MediaPlayer shufflingMP;
	private MediaPlayer moveCardMP;
	private MediaPlayer moveDuplicatedMP;
	private MediaPlayer passMP;
	private MediaPlayer cannotMP;
	private MediaPlayer moveCardsMP;
	/**
	 * Static, so setSilent mutes every SoundHelper at once, not just one instance.
	 */
	private static boolean silent = false;
	
	public SoundHelper(Activity context) {
		this.setContext(context);
	}
	
	/**
	 * Only drops the references; players already started keep playing and still release themselves
	 * on completion.
	 */
	public void resetSounds(){
		this.moveCardMP = null;
		this.shufflingMP = null;
		this.moveDuplicatedMP = null;
		this.passMP = null;
		this.cannotMP = null;
		this.moveCardsMP = null;
	}
	
	public void playCannotPlaySound(){
		try {
			if (isSilent())
				return;
			// MediaPlayer.create returns null when the resource cannot be prepared; the resulting
			// exception on start is caught and printed, so a failed sound never reaches the
			// caller.
			cannotMP = MediaPlayer.create(getContext(), R.raw.cannotplay);
			cannotMP.start();
			// Releasing in the completion callback frees each player's native resources once its
			// clip ends, since a new player is created on every call.
			cannotMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
	
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void playPassSound(){
		try {
			if (isSilent())
				return;
			passMP = MediaPlayer.create(getContext(), R.raw.pass);
			passMP.start();
			passMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
	
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void playMoveDuplicatedCardSound(){
		if (isSilent())
			return;
		
		try {
			moveDuplicatedMP = MediaPlayer.create(getContext(), R.raw.movedupliactedcard);
			moveDuplicatedMP.start();
			moveDuplicatedMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
	
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void playShufflingSound(){
		if (isSilent())
			return;
		
		try {
			shufflingMP = MediaPlayer.create(getContext(), R.raw.shuffling);
			shufflingMP.start();
			shufflingMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
	
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void playMoveCardsSound(){
		if (isSilent())
			return;
		
		try {
			moveCardsMP = MediaPlayer.create(getContext(), R.raw.move);
			moveCardsMP.start();
			moveCardsMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
	
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The card and level arguments are not used; every card move plays the same clip.
	 */
	public void playMoveCardSound(Card card,Level level){
		if (isSilent())
			return;

		try {
			moveCardMP = MediaPlayer.create(getContext(), R.raw.movecard);
			moveCardMP.start();
			moveCardMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
	
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isSilent() {
		return silent;
	}

	public static void setSilent(boolean s) {
		silent = s;
	}

	public Activity getContext() {
		return context;
	}

	public void setContext(Activity context) {
		this.context = context;
	}
	
}
