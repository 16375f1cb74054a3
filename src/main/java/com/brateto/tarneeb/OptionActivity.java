/*
 * Options screen shown between the menu and the game: it collects the knock, mute and speed
 * choices and then starts GameActivity. The mute box starts from SoundHelper's current silent flag
 * and is written back to it when the game starts. Game type and the three seat indexes are read
 * from the intent that opened this screen and forwarded unchanged, with -1 for any index that is
 * missing.
 */
package com.brateto.tarneeb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.brateto.tarneeb.ads.AdmobHelper;
import com.brateto.tarneeb.game.helper.SoundHelper;
import com.google.android.gms.ads.AdSize;

public class OptionActivity extends Activity implements View.OnClickListener {

	CheckBox mKnockCB,mMuteCB;
	RadioButton mFastRB,mSlowRB;
	Button mStartBtn;
	LinearLayout mAdLL;
	AdmobHelper mAdmobHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_option);
		
		mKnockCB = (CheckBox)findViewById( R.id.knockCB);
		mMuteCB = (CheckBox)findViewById(R.id.muteCB);
		
		mFastRB = (RadioButton)findViewById(R.id.fastRB);
		mSlowRB = (RadioButton)findViewById(R.id.slowRB);
		
		mStartBtn = (Button)findViewById(R.id.startButton);
		mAdLL = (LinearLayout)findViewById(R.id.adLL);
		
		mStartBtn.setOnClickListener(this);
		mMuteCB.setChecked(SoundHelper.isSilent());
		
		// Banner failures are ignored so the options stay usable without an ad.
		try
		{
			mAdmobHelper  = new AdmobHelper(this, AdSize.SMART_BANNER);
			mAdmobHelper.loadAd();
			mAdLL.addView(mAdmobHelper.getAdView());
		}
		catch(Exception ex)
		{
		}
	}
	
	@Override
	protected void onDestroy() 
	{
		try
		{
			// Null if the banner setup failed in onCreate; the catch absorbs that case.
			mAdmobHelper.destroy();
		}
		catch(Exception ex)
		{
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		
		// The silent flag is set before launching, so the game starts with the chosen sound
		// setting.
		SoundHelper.setSilent( mMuteCB.isChecked() );
		Intent intent = new Intent(this,GameActivity.class);
		
		intent.putExtra("isKnock", mKnockCB.isChecked());
		// Only the fast button is read; whenever it is not checked, including when the slow button
		// is, false is sent.
		intent.putExtra("isFast", mFastRB.isChecked());
		intent.putExtra("gameType",getIntent().getStringExtra("gameType"));
		intent.putExtra("topPlayerIndex", getIntent().getIntExtra("topPlayerIndex", -1));
		intent.putExtra("rightPlayerIndex", getIntent().getIntExtra("rightPlayerIndex", -1));
		intent.putExtra("leftPlayerIndex", getIntent().getIntExtra("leftPlayerIndex", -1));
		
		startActivity(intent);

		
	}
}
