/*
 * Main menu screen where the user picks a player for each of the top, left and right seats and
 * then starts a game. Seat choices are kept as indexes into the PlayerHelper list. They are loaded
 * from the "trix" preferences at creation and saved again after every pick through the
 * SelectPlayerInterface callback. Tapping a seat records which seat is being edited in mPosition
 * before the picker dialog opens, so the callback knows where the chosen player goes. The start
 * button checks for repeated players and network state, then passes the game type and the three
 * indexes to OptionActivity.
 */
package com.brateto.tarneeb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateto.tarneeb.ads.AdmobHelper;
import com.brateto.tarneeb.dialogs.DialogFactory;
import com.brateto.tarneeb.dialogs.interfaces.SelectPlayerInterface;
import com.brateto.tarneeb.game.constant.GAME_TYPE;
import com.brateto.tarneeb.game.constant.PLAYER_POSITION;
import com.brateto.tarneeb.game.helper.LockHelper;
import com.brateto.tarneeb.game.helper.PlayerHelper;
import com.brateto.tarneeb.game.modal.Player;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MenuActivity extends Activity implements View.OnClickListener,SelectPlayerInterface{

	Button mStartButton ;
	LinearLayout mLayout;
	AdmobHelper mAdmobHelper;
	PlayerHelper mPlayerHelper;
	ImageView mTopImageView,mLeftImageView,mRightImageView;
	TextView mTopTextView,mLeftTextView,mRightTextView;
	LinearLayout mTopLayout,mLeftLayout,mRightLayout;	
	/**
	 * Seat whose picker dialog was opened last; set in onClick and read in onSelectPlayer to
	 * decide which seat receives the chosen player.
	 */
	PLAYER_POSITION mPosition;
	/**
	 * Defaults 0, 1 and 2 give three distinct players and stay in use whenever no saved index
	 * exists.
	 */
	int mTopPlayerIndex = 0;
	int mRightPlayerIndex = 1  ; 
	int mLeftPlayerIndex = 2; 
	
	SharedPreferences mSharedPref ;
	LockHelper mLockHelper ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		

		//Init AdMob
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		
		mStartButton = (Button)findViewById(R.id.buttonStart);
		mLayout = (LinearLayout)findViewById( R.id.linearLayout);
		
		mTopImageView = (ImageView)findViewById(R.id.imageViewTop);
		mTopTextView = (TextView)findViewById(R.id.textViewTopName);
		
		mLeftImageView = (ImageView)findViewById(R.id.ImageViewLeftIcon);
		mLeftTextView = (TextView)findViewById(R.id.textViewLeftName);
		
		mRightImageView = (ImageView)findViewById(R.id.imageViewRightIcon);
		mRightTextView = (TextView)findViewById(R.id.textViewRightName);
		
		mTopLayout = (LinearLayout)findViewById(R.id.linearLayoutTop);
		mRightLayout = (LinearLayout)findViewById(R.id.linearLayoutRight);
		mLeftLayout = (LinearLayout)findViewById(R.id.linearLayoutLeft);
		
		mTopLayout.setOnClickListener(this);
		mRightLayout.setOnClickListener(this);
		mLeftLayout.setOnClickListener(this);

		mStartButton.setOnClickListener( this);
		
		// Must be created before setPlayers runs, because setPlayers reads the player list from
		// it.
		mPlayerHelper = new PlayerHelper(this);
		// A failure to build or load the banner is only printed, so the menu still works without
		// an ad.
		try
		{
			mAdmobHelper = new AdmobHelper(this, AdSize.SMART_BANNER);
			mAdmobHelper.loadAd();
			mLayout.addView(mAdmobHelper.getAdView());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		setPlayers();
		
		// If construction fails, mLockHelper stays null, and the start branch then treats the
		// device as having no offline starts left.
		try
		{
			mLockHelper = new LockHelper(this);
		}catch(Exception ex )
		{
		}
	}

	/**
	 * Return true if the width in dp fits on the current screen.
	 */
	protected boolean canFit(int width) 
	{
		// Convert dp to px
		width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width,getResources().getDisplayMetrics());
		return getResources().getDisplayMetrics().widthPixels >= width;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_menu, menu);
		return true;
	}

	@Override
	public void onClick(View v)
	{
		// Any click that is not on one of the three seat layouts is handled as the start button.
		GAME_TYPE gameType = GAME_TYPE.TARNEEB;
		
		if( v == mTopLayout)
		{
			mPosition = PLAYER_POSITION.TOP;
			DialogFactory.getPlayerDialog(this, mPlayerHelper, this, mTopPlayerIndex);
		}
		else if( v == mLeftLayout)
		{
			mPosition = PLAYER_POSITION.LEFT;
			DialogFactory.getPlayerDialog(this, mPlayerHelper, this, mLeftPlayerIndex);
		}
		else if (v == mRightLayout)
		{
			mPosition = PLAYER_POSITION.RIGHT;
			DialogFactory.getPlayerDialog(this, mPlayerHelper, this, mRightPlayerIndex);
		}
		else if ( mTopPlayerIndex == mRightPlayerIndex || mTopPlayerIndex == mLeftPlayerIndex || mRightPlayerIndex == mLeftPlayerIndex )
		{
			// Start is refused when two seats share an index; for example top 0, right 0 and left
			// 2 shows this error and opens nothing.
			alert("Error", "Please change the similar players.");
		}
		else
		{
			// If anything in this check throws, the empty catch ignores it and the game still
			// starts below.
			try 
			{
				if( !isNetworkConnected() )
				{
					// Offline, a start is allowed only while the lock counter is above zero, and
					// each offline start lowers it by one, while each online start raises it by
					// one; from 0, two online starts make it 2, two offline starts bring it back
					// to 0, and a third offline attempt is refused.
					if( mLockHelper == null || mLockHelper.getValue() <= 0)
					{
						alert("Information","This game requires a running internet connection to be started. please turn on your internet connection and try again.");
						return;
					}
					else if( mLockHelper != null )
					{
						mLockHelper.decrementValue();
					}
				}
				else
				{
					if( mLockHelper != null )
					{
						mLockHelper.incrementValue();
					}
				}
			} catch (Exception e) {
			}
			
			Intent intent = new Intent(MenuActivity.this, OptionActivity.class);
			intent.putExtra("gameType",gameType.name());
			intent.putExtra("topPlayerIndex", mTopPlayerIndex);
			intent.putExtra("rightPlayerIndex", mRightPlayerIndex);
			intent.putExtra("leftPlayerIndex", mLeftPlayerIndex);
			startActivity(intent);
		}
	}

	private void alert(String title,String text)
	{
		new AlertDialog.Builder(this)
		.setTitle(title)
		.setMessage(text)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton) 
			{
			}
		})
		.show();
	}

	private boolean isNetworkConnected() 
    {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Counts the device as connected whenever any active network exists, without checking that
		// the network actually reaches the internet.
		return cm.getActiveNetworkInfo() != null;
    }

	private void setPlayers() 
	{
		try
		{
			// If reading the preferences fails, the default indexes 0, 1 and 2 remain in place for
			// the views below.
			mSharedPref = getSharedPreferences("trix", MODE_PRIVATE);
			
			// load index
			mTopPlayerIndex = mSharedPref.getInt("mTopPlayerIndex", mTopPlayerIndex);
			mRightPlayerIndex = mSharedPref.getInt("mRightPlayerIndex", mRightPlayerIndex);
			mLeftPlayerIndex = mSharedPref.getInt("mLeftPlayerIndex", mLeftPlayerIndex);

		}
		catch(Exception ex)
		{
		}
		// set view
		Player player = mPlayerHelper.getPlayers().get(mTopPlayerIndex);
		mTopImageView.setImageBitmap(player.getIcon());
		mTopTextView.setText(player.getName());
		
		player = mPlayerHelper.getPlayers().get(mLeftPlayerIndex);
		mLeftImageView.setImageBitmap(player.getIcon());
		mLeftTextView.setText(player.getName());
		
		player = mPlayerHelper.getPlayers().get(mRightPlayerIndex);
		mRightImageView.setImageBitmap(player.getIcon());
		mRightTextView.setText(player.getName());
	}

	@Override
	public void onSelectPlayer(Player player, int index) 
	{
		try
		{
			// Only the seat named by mPosition is updated; if mPosition is still null, nothing on
			// screen changes, but all three indexes are still saved.
			if( mPosition == PLAYER_POSITION.TOP )
			{
				mTopImageView.setImageBitmap(player.getIcon());
				mTopTextView.setText(player.getName());
				mTopPlayerIndex = index;
			}
			else if( mPosition == PLAYER_POSITION.LEFT )
			{
				mLeftImageView.setImageBitmap(player.getIcon());
				mLeftTextView.setText(player.getName());
				mLeftPlayerIndex = index;
			}
			else if( mPosition == PLAYER_POSITION.RIGHT )
			{
				mRightImageView.setImageBitmap(player.getIcon());
				mRightTextView.setText(player.getName());
				mRightPlayerIndex = index;
			}
			
			//save data
			SharedPreferences.Editor ed = mSharedPref.edit();
			// All three indexes are written together so the stored set matches the screen; commit
			// writes synchronously before returning.
			ed.putInt("mTopPlayerIndex", mTopPlayerIndex);
			ed.putInt("mRightPlayerIndex", mRightPlayerIndex);
			ed.putInt("mLeftPlayerIndex", mLeftPlayerIndex);
			ed.commit();
		}catch(Exception ex)
		{
		}
	}
	
	@Override
	protected void onDestroy() 
	{
		try
		{
			// mAdmobHelper is null if its setup failed in onCreate; the catch absorbs that case so
			// the activity can still be destroyed.
			mAdmobHelper.destroy();
		}catch(Exception ex)
		{
		}
		super.onDestroy();
	}
}
