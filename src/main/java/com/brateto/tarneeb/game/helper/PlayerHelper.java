/*
 * Builds a fixed roster of thirteen Player objects when constructed, each with a name from string
 * resources and an icon decoded from a drawable, and exposes them in insertion order through
 * getPlayers.
 */
package com.brateto.tarneeb.game.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brateto.tarneeb.R;
import com.brateto.tarneeb.game.constant.PLAYER_DEGREE;
import com.brateto.tarneeb.game.constant.PLAYER_POSITION;
import com.brateto.tarneeb.game.modal.Player;

import java.util.Vector;

public class PlayerHelper {
	
	Vector<Player> mPlayers = new Vector<Player>();
	
	/**
	 * All thirteen icons are decoded up front on the calling thread, so construction cost grows
	 * with the drawable sizes.
	 */
	public PlayerHelper(Context context) {
		// Only the first three players get distinct positions, RIGHT, TOP and LEFT; the rest are
		// all LEFT.
		Player medhat = new Player(5, context.getString(R.string.medhat), true, PLAYER_POSITION.RIGHT,getIcon(context,R.drawable.boy1),PLAYER_DEGREE.MIN_SCORE);
		Player faten = new Player(5, context.getString(R.string.faten), true, PLAYER_POSITION.TOP,getIcon(context,R.drawable.girl),PLAYER_DEGREE.MIN_SCORE);
		Player othman = new Player(5, context.getString(R.string.othman), true, PLAYER_POSITION.LEFT,getIcon(context,R.drawable.boy7),PLAYER_DEGREE.MIN_SCORE);
		// Degrees run four MIN_SCORE, five AVERAGE, then four MAX_SCORE, while the leading number
		// never rises, going from 5 down to 1.
		Player lobnah = new Player(4, context.getString(R.string.lobnah), true, PLAYER_POSITION.LEFT,getIcon(context,R.drawable.girl6),PLAYER_DEGREE.MIN_SCORE);
		Player sameer = new Player(4, context.getString(R.string.sameer), true, PLAYER_POSITION.LEFT,getIcon(context,R.drawable.boy2),PLAYER_DEGREE.AVERAGE);
		Player hani = new Player(4, context.getString(R.string.hani), true, PLAYER_POSITION.LEFT,getIcon(context,R.drawable.boy3),PLAYER_DEGREE.AVERAGE);
		Player amjad = new Player(3, context.getString(R.string.amjad), true, PLAYER_POSITION.LEFT,getIcon(context,R.drawable.boy4),PLAYER_DEGREE.AVERAGE);
		Player tayseer = new Player(3, context.getString(R.string.tayseer), true, PLAYER_POSITION.LEFT,getIcon(context,R.drawable.boy6),PLAYER_DEGREE.AVERAGE);
		Player blqees = new Player(3, context.getString(R.string.blqees), true, PLAYER_POSITION.LEFT,getIcon(context,R.drawable.girl2),PLAYER_DEGREE.AVERAGE);
		Player nahla = new Player(2, context.getString(R.string.nahla), true, PLAYER_POSITION.LEFT,getIcon(context,R.drawable.girl3),PLAYER_DEGREE.MAX_SCORE);
		Player fawzeiah = new Player(2, context.getString(R.string.fawzeiah), true, PLAYER_POSITION.LEFT,getIcon(context,R.drawable.girl4),PLAYER_DEGREE.MAX_SCORE);
		Player sabah = new Player(1, context.getString(R.string.sabah), true, PLAYER_POSITION.LEFT,getIcon(context,R.drawable.girl5),PLAYER_DEGREE.MAX_SCORE);
		Player zaamoot = new Player(1, context.getString(R.string.zaamoot), true, PLAYER_POSITION.LEFT,getIcon(context,R.drawable.boy5),PLAYER_DEGREE.MAX_SCORE);
		
		// Added in declaration order, so getPlayers index 0 is the first player built and index 12
		// the last.
		mPlayers.add(medhat);
		mPlayers.add(faten);
		mPlayers.add(othman);
		mPlayers.add(lobnah);
		mPlayers.add(sameer);
		mPlayers.add(hani);
		mPlayers.add(amjad);
		mPlayers.add(tayseer);
		mPlayers.add(blqees);
		mPlayers.add(nahla);
		mPlayers.add(fawzeiah);
		mPlayers.add(sabah);
		mPlayers.add(zaamoot);
	}
	
	private Bitmap getIcon(Context context,int drawableid) {
		return BitmapFactory.decodeResource(context.getResources(), drawableid);
	}

	/**
	 * Returns the helper's own vector, not a copy, so changes made by one caller are seen by every
	 * later caller.
	 */
	public Vector<Player> getPlayers() {
		return mPlayers;
	}
}
