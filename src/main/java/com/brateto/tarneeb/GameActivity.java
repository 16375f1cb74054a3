/*
 * Draws a four-seat card table and passes the human player's taps to a Controller, which drives
 * the screen back through the DisplayInterface callbacks below. onCreate scales the card sizes to
 * pixels, binds the layout views and builds the Controller from intent extras. Opponents' hands
 * are small rotated card backs in per-seat layouts, tracked in imageViews and the per-seat
 * vectors, while the human hand is a row of full-size faces along the bottom kept in mCardsViews.
 * Each played card flies toward the centre and is held in mPlayedCars; at four cards they are
 * copied into the centre layout, which moveCenterCardsToPosition later sweeps toward a seat.
 * setLevel and removeCard read mPlayers, which only setPlayersName assigns, so that call has to
 * come first.
 */
package com.brateto.tarneeb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brateto.tarneeb.ads.AdmobInterstitialHelper;
import com.brateto.tarneeb.ads.MyInterstitial;
import com.brateto.tarneeb.game.Controller;
import com.brateto.tarneeb.game.ControllerInterface;
import com.brateto.tarneeb.game.DisplayInterface;
import com.brateto.tarneeb.game.constant.GAME_TYPE;
import com.brateto.tarneeb.game.constant.PLAYER_POSITION;
import com.brateto.tarneeb.game.helper.OrderHelper;
import com.brateto.tarneeb.game.helper.SoundHelper;
import com.brateto.tarneeb.game.levels.Level;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class GameActivity extends Activity implements OnClickListener,
		DisplayInterface {

	RelativeLayout mMainRelativeLayout, mRightCardLayout, mLeftCardLayout,
			mTopCardLayout, mCenterRelativeLayout;
	TextView mTopName, mLeftName, mRightName, mTopScore, mBottomScore,
			mLeftScore, mRightScore;
	ImageView mTopKing, mBottomKing, mLeftKing, mRightKing;
	TextView mLevelTextView;
	LinearLayout mAdLayout;
	ImageView mLevelImageView, mTurn;
	ImageButton mMuteImageButton;
	ControllerInterface mController;
	SoundHelper mSoundHelper;
	int PLAYING_SPEED = 500;
	/**
	 * Card sizes start as dp values and are turned into pixels in onCreate before any view is
	 * built; at density 2, WIDTH 56 becomes 112 and HEIGHT 76 becomes 152.
	 */
	int WIDTH = 56;
	int HEIGHT = 76;
	/**
	 * Size of the small card backs fanned at the opponent seats, also scaled by density in
	 * onCreate.
	 */
	int PLAYER_CARD_WIDTH = 20;
	int PLAYER_CARD_HEIGHT = 30;
	/**
	 * Static flags read from the intent in onCreate: isFast halves each animation duration, and
	 * isKnock turns on the table-tap knock.
	 */
	public static boolean isFast, isKnock;
	int TRIX_BOARED_WIDTH = 130;
	int TRIX_BOARED_HEIGHT = 205;
	int TRIX_MARGIN = 20;
	private static final String ADMOB_M_REC_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
	/**
	 * Raw display size in pixels, used to place the bottom hand and to size the fly-in and sweep
	 * animations.
	 */
	int screenWidth = 0;
	int screenHeight = 0;
	float density;
	private AudioManager mAudio;

	boolean mAdLoaded;
	private ImageView mRightIcon = null;
	private ImageView mLeftIcon = null;
	private ImageView mTopIcon = null;
	Player mHumanPlayer;
	/**
	 * Cards the controller currently allows. When this is null, onClick accepts any card in the
	 * hand.
	 */
	Vector<Card> mPossibleCards;
	/**
	 * Set by setCanPlay and cleared as soon as the human plays, so a card can't be played twice in
	 * one turn.
	 */
	Boolean mCanPlay = false;
	/**
	 * Maps each card shown as a thumbnail by onVisibleCard to its view, so removeDuplicatedCard
	 * can hide that thumbnail once the card is played.
	 */
	Hashtable<Card, ImageView> mDuplicatedCardsMap = new Hashtable<Card, ImageView>();
	/**
	 * One thumbnail row per player, created on the first onVisibleCard call and emptied and
	 * refilled on later calls.
	 */
	Hashtable<Player, LinearLayout> mPlayerLayout = new Hashtable<Player, LinearLayout>();
	/**
	 * Order badges added by onOrder; clearOrders and moveCenterCardsToPosition take them off the
	 * main layout.
	 */
	Vector<View> mRemoveOnClearViews = new Vector<View>();
	/**
	 * The human's bottom-row card views, plus any face-up opponent cards from drawPlayerCardsSet
	 * with bigger set; displayBelowCards removes all of them from the main layout before it
	 * redraws.
	 */
	Vector<ImageView> mCardsViews = new Vector<ImageView>();
	/**
	 * Views of the trick in progress. When the fourth arrives, animationToCenter copies them into
	 * the centre layout and empties this list.
	 */
	Vector<ImageView> mPlayedCars = new Vector<ImageView>();
	/**
	 * Every seat card view, searched by tag in removeCard and detached in clearPlayersCards.
	 */
	Vector<ImageView> imageViews = new Vector<ImageView>();
	/**
	 * The order of views in each seat vector sets each card's fan angle in redrawPlayerCardsSet.
	 */
	Vector<ImageView> imageViewsTop = new Vector<ImageView>();
	Vector<ImageView> imageViewsLeft = new Vector<ImageView>();
	Vector<ImageView> imageViewsRight = new Vector<ImageView>();
	AdmobInterstitialHelper mAdmobHelper;
	/**
	 * Current level, passed to the sound helper so the move sound can depend on it.
	 */
	Level mLevel;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The interstitial is loaded up front so that forceFinish can show it when the player
		// quits.
		mAdmobHelper = new AdmobInterstitialHelper(this);
		mAdmobHelper.loadAd();

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth(); // deprecated
		screenHeight = display.getHeight();
		density = this.getResources().getDisplayMetrics().density;

		// Scaling has to happen before any card view is created, because every view size and
		// margin below reads these fields; at density 1.5, WIDTH becomes 84 and HEIGHT 114.
		WIDTH = (int) (WIDTH * density);
		HEIGHT = (int) (HEIGHT * density);
		TRIX_BOARED_WIDTH = (int) (TRIX_BOARED_WIDTH * density);
		TRIX_BOARED_HEIGHT = (int) (TRIX_BOARED_HEIGHT * density);
		TRIX_MARGIN = (int) (TRIX_MARGIN * density);
		PLAYER_CARD_WIDTH = (int) (PLAYER_CARD_WIDTH * density);
		PLAYER_CARD_HEIGHT = (int) (PLAYER_CARD_HEIGHT * density);

		setContentView(R.layout.activity_game);

		mMainRelativeLayout = (RelativeLayout) findViewById(R.id.relativeLayoutMain);
		mCenterRelativeLayout = (RelativeLayout) findViewById(R.id.relativeLayoutCenter);
		mTopCardLayout = (RelativeLayout) findViewById(R.id.relativeLayoutCardsTop);
		mRightCardLayout = (RelativeLayout) findViewById(R.id.relativeLayoutCardsRight);
		mLeftCardLayout = (RelativeLayout) findViewById(R.id.relativeLayoutCardsLeft);
		mAdLayout = (LinearLayout) findViewById(R.id.linearLayoutAd);

		mMuteImageButton = (ImageButton) findViewById(R.id.imageButtonMute);
		mTurn = (ImageView) findViewById(R.id.imageViewTurn);
		mTopName = (TextView) findViewById(R.id.textViewTopName);
		mTopScore = (TextView) findViewById(R.id.textViewTopScore);
		mBottomScore = (TextView) findViewById(R.id.textViewBottomScore);
		mLeftName = (TextView) findViewById(R.id.textViewLeftName);
		mLeftScore = (TextView) findViewById(R.id.textViewLeftScore);
		mRightName = (TextView) findViewById(R.id.textViewRightName);
		mRightScore = (TextView) findViewById(R.id.textViewRightScore);
		mLevelTextView = (TextView) findViewById(R.id.textViewLevelName);
		mLevelImageView = (ImageView) findViewById(R.id.imageViewLevel);

		mTopKing = (ImageView) findViewById(R.id.imageViewTopKing);
		mBottomKing = (ImageView) findViewById(R.id.imageViewBottomKing);
		mLeftKing = (ImageView) findViewById(R.id.imageViewLeftKing);
		mRightKing = (ImageView) findViewById(R.id.imageViewRightKing);

		mTopIcon = (ImageView) findViewById(R.id.imageViewTopIcon);
		mLeftIcon = (ImageView) findViewById(R.id.ImageViewLeftIcon);
		mRightIcon = (ImageView) findViewById(R.id.imageViewRightIcon);

		// The king markers stay hidden until setKing shows one of them.
		hideKingImageView();

		// The gameType extra must be the exact name of a GAME_TYPE constant; valueOf throws on any
		// other name and on null.
		GAME_TYPE type = GAME_TYPE.valueOf(getIntent().getStringExtra(
				"gameType"));
		// Seat indices default to 0, 1 and 2. Note that the Controller takes them in the order
		// top, left, right, which differs from the order they are read here.
		int topPlayerIndex = getIntent().getIntExtra("topPlayerIndex", 0);
		int rightPlayerIndex = getIntent().getIntExtra("rightPlayerIndex", 1);
		int leftPlayerIndex = getIntent().getIntExtra("leftPlayerIndex", 2);

		// The activity is passed both as the Android context and as the DisplayInterface the
		// controller draws through.
		mController = new Controller(this, this, type, topPlayerIndex,
				leftPlayerIndex, rightPlayerIndex);

		mLevelImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mController.displayScoreDialog();

			}
		});

		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// If this fails, the fields stay null. Every sound call in this class is made inside a try
		// block, so a missing SoundHelper only silences the game.
		try {
			mSoundHelper = new SoundHelper(this);
			mAudio = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
		} catch (Exception e) {
		}

		// The mute icon mirrors the static silent flag in SoundHelper, so it carries over between
		// games.
		if (SoundHelper.isSilent())
			mMuteImageButton.setImageResource(R.drawable.soundoff);
		else
			mMuteImageButton.setImageResource(R.drawable.soundon);

		mMuteImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					SoundHelper.setSilent(!SoundHelper.isSilent());

					if (SoundHelper.isSilent())
						mMuteImageButton
								.setImageResource(R.drawable.soundoff);
					else
						mMuteImageButton.setImageResource(R.drawable.soundon);
				} catch (Exception e) {
				}
			}
		});
		// A tap on the table background counts as a knock only if knocking is enabled and the
		// human played a card less than 2000 ms ago. A card played at t and a tap at t+1500 ms
		// knocks on that card; a tap at t+2500 ms does nothing.
		mMainRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					if (mLastPlayingCard != null
							&& isKnock
							&& Calendar.getInstance().getTimeInMillis()
									- mLastPlayingTime < 2000) {
						mController.onHumanKnock(mLastPlayingCard);
						mSoundHelper.playPassSound();
					}
				} catch (Exception e) {
				}
			}
		});
		// Both flags default to true. They are read after the Controller is built, and because
		// they are static they keep any earlier value from this process until these lines run.
		isFast = getIntent().getBooleanExtra("isFast", true);
		isKnock = getIntent().getBooleanExtra("isKnock", true);

	}

	/**
	 * Volume keys change the music stream and show the system volume UI, and Back opens the quit
	 * confirmation. True is returned for every key, so no key reaches the default Activity
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		case KeyEvent.KEYCODE_VOLUME_UP:
			mAudio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			return true;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mAudio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			return true;

		case KeyEvent.KEYCODE_BACK:
			backPressed();
			return true;
		}
		return true;
	}

	public void backPressed() {
		// If a view with this id is on screen, it is dismissed as a MyInterstitial and no quit
		// dialog is shown; otherwise the confirmation dialog below appears.
		try {
			if (findViewById(21111984) != null) {
				((MyInterstitial) findViewById(21111984)).dismiss();
				return;
			}
		} catch (Exception e) {
		}
		try {
			new AlertDialog.Builder(this)
					.setTitle(getString(R.string.confirm))
					.setMessage(
							getString(R.string.are_you_sure_you_want_to_quit_))
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									forceFinish();
								}

							})
					.setNegativeButton(android.R.string.no,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).show();
		} catch (Exception ex) {
		}

	}

	@Override
	protected void onDestroy() {
		// Errors are swallowed here so that super.onDestroy is always reached.
		try {
			// forceFinish has already ended and dropped the controller when the user quit.
			if (mController != null)
				((Controller) mController).destroy();
			mAdmobHelper.destroy();
		} catch (Exception e) {
		}
		super.onDestroy();

	}

	/**
	 * Passes bigger=false, so the view shows the card back at seat size.
	 */
	private ImageView createPlayerImageView(Bitmap cardBack, Card card,
			int... rules) {
		return createPlayerImageView(false, cardBack, card, rules);
	}

	/**
	 * When bigger is set, the view shows the card face at WIDTH×HEIGHT. Otherwise it shows cardBack at
	 * the small seat size. The tag is always the card, because removeCard matches on it.
	 */
	private ImageView createPlayerImageView(boolean bigger, Bitmap cardBack,
			Card card, int... rules) {
		ImageView imageView = new ImageView(GameActivity.this);
		imageView.setImageBitmap(cardBack);
		imageView.setTag(card);
		RelativeLayout.LayoutParams layoutParams;
		if (bigger) {
			layoutParams = new RelativeLayout.LayoutParams(WIDTH, HEIGHT);
			imageView.setImageBitmap(card.getBitmap());
		} else
			layoutParams = new RelativeLayout.LayoutParams(PLAYER_CARD_WIDTH,
					PLAYER_CARD_HEIGHT);
		// Each rule is a RelativeLayout verb with no anchor view, such as CENTER_IN_PARENT.
		for (int rule : rules)
			layoutParams.addRule(rule);
		imageView.setLayoutParams(layoutParams);
		return imageView;
	}

	/**
	 * Seat-ordered players, assigned by setPlayersName.
	 */
	Player[] mPlayers;

	/**
	 * Linear search over mPlayers; returns null when no player sits at the given position.
	 */
	private Player getPlayer(PLAYER_POSITION position) {

		for (Player p : mPlayers) {
			if (p.getPosition() == position)
				return p;
		}
		return null;

	}

	private void clearPlayersCards() {
		// Each view is removed from all four parents it could have been added to, so it doesn't
		// matter which seat or which drawing mode created it.
		for (ImageView deletedImageView : imageViews) {
			mLeftCardLayout.removeView(deletedImageView);
			mRightCardLayout.removeView(deletedImageView);
			mTopCardLayout.removeView(deletedImageView);
			mMainRelativeLayout.removeView(deletedImageView);
		}
		imageViewsTop.clear();
		imageViewsLeft.clear();
		imageViewsRight.clear();
		imageViews.clear();
		mMainRelativeLayout.requestLayout();
		mLeftCardLayout.requestLayout();
		mRightCardLayout.requestLayout();
		mTopCardLayout.requestLayout();
	}

	/**
	 * Finds the first seat view whose tag equals the card and detaches it from its layout and from
	 * the tracking vectors, then re-fans the rest of that seat's hand.
	 */
	private void removeCard(Card card, PLAYER_POSITION position) {
		for (ImageView imageView : imageViews) {
			if (imageView.getTag().equals(card)) {
				mLeftCardLayout.removeView(imageView);
				mRightCardLayout.removeView(imageView);
				mTopCardLayout.removeView(imageView);
				imageViewsTop.remove(imageView);
				imageViewsLeft.remove(imageView);
				imageViewsRight.remove(imageView);
				imageViews.remove(imageView);
				// The break is needed: the loop iterates over imageViews, and continuing after
				// removing from it would make the Vector iterator throw
				// ConcurrentModificationException.
				break;
			}
		}
		redrawPlayerCardsSet(getPlayer(position));
	}

	private void redrawPlayerCardsSet(Player p) {

		// The guard prevents a division by zero below once a hand is empty.
		if (p.getCards().size() < 1)
			return;

		// The fan step is 180 degrees over the number of cards the model holds, capped at 45. With
		// 13 cards the step is 13 and the angles run 90, 77, …, -66. With 3 cards the step is 60,
		// capped to 45, so the fan starts at 45 and gives 45, 0, -45.
		int dist = 180 / p.getCards().size();
		if (dist > 45)
			dist = 45;

		int i = 0;

		Vector<ImageView> views = null;
		if (p.getPosition() == PLAYER_POSITION.LEFT)
			views = imageViewsLeft;
		else if (p.getPosition() == PLAYER_POSITION.RIGHT)
			views = imageViewsRight;
		else if (p.getPosition() == PLAYER_POSITION.TOP)
			views = imageViewsTop;

		for (ImageView iv : views) {
			iv.clearAnimation();
			// The 4-argument RotateAnimation takes its pivot in absolute pixels, here three
			// quarters of the small card's width and height.
			RotateAnimation animation = new RotateAnimation(0, (dist == 45 ? 45
					: 90) - i * dist, PLAYER_CARD_WIDTH * 3 / 4,
					PLAYER_CARD_HEIGHT * 3 / 4);
			animation.setFillAfter(true);
			iv.startAnimation(animation);
			i++;
			imageViews.add(iv);
		}
	}

	private void drawPlayerCardsSet(Player p) {
		drawPlayerCardsSet(p, false);
	}

	/**
	 * With bigger set, an opponent's hand is laid face up at full size over the main layout
	 * (onOrder uses this). Otherwise the hand is added as small card backs to the seat layout. The
	 * card-back bitmap is decoded again on every call.
	 */
	private void drawPlayerCardsSet(Player p, boolean bigger) {

		Bitmap cardBack = BitmapFactory.decodeResource(GameActivity.this
				.getResources(), R.drawable.cardbg);
		// The step is 180 over the hand size, so with 13 cards each card turns 13 degrees more
		// than the one before.
		int dist = 180 / p.getCards().size();
		int i = 0;
		for (Card card : p.getCards()) {
			ImageView iv;
			RotateAnimation animation;
			if (p.getPosition() == PLAYER_POSITION.LEFT) {
				iv = createPlayerImageView(bigger, cardBack, card, RelativeLayout.CENTER_IN_PARENT);
				if (bigger) {
					mMainRelativeLayout.addView(iv);
				} else {
					mLeftCardLayout.addView(iv);
					imageViewsLeft.add(iv);
				}
			} else if (p.getPosition() == PLAYER_POSITION.RIGHT) {
				iv = createPlayerImageView(bigger, cardBack, card, RelativeLayout.CENTER_IN_PARENT);
				if (bigger) {
					mMainRelativeLayout.addView(iv);
				} else {
					mRightCardLayout.addView(iv);
					imageViewsRight.add(iv);
				}
			}

			else if (p.getPosition() == PLAYER_POSITION.TOP) {
				iv = createPlayerImageView(bigger, cardBack, card, RelativeLayout.CENTER_IN_PARENT);
				if (bigger) {
					mMainRelativeLayout.addView(iv);
				} else {
					mTopCardLayout.addView(iv);
					imageViewsTop.add(iv);
				}
			}

			else
				break;

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
			if (bigger) {
				// Face-up fan: angles run from -45 upward by the step (13 cards: -45, -32, …,
				// 111), pivoting near the card's lower-right corner, at five sixths of its size.
				animation = new RotateAnimation(0, i * dist - 45, WIDTH * 5
						/ 6, HEIGHT * 5 / 6);
				animation.setDuration(isFast?500:1000);
			} else {
				// Seat backs get a uniform margin of one small card width, and they rotate with no
				// duration set, so they jump straight to 90 - i*step and hold there through
				// setFillAfter.
				layoutParams.setMargins(PLAYER_CARD_WIDTH, PLAYER_CARD_WIDTH,
						PLAYER_CARD_WIDTH, PLAYER_CARD_WIDTH);
				
				animation = new RotateAnimation(0, 90 - i * dist,
						PLAYER_CARD_WIDTH * 3 / 4, PLAYER_CARD_HEIGHT * 3 / 4);
			}
			animation.setFillAfter(true);
			iv.startAnimation(animation);
			i++;
			imageViews.add(iv);
			// These views are also added to mCardsViews, so the next displayBelowCards call
			// removes any face-up copies from the main layout.
			mCardsViews.add(iv);
		}

	}

	/**
	 * Fills in the name and icon for a top, left or right seat. A player at any other position
	 * gets no label and is kept as mHumanPlayer.
	 */
	private void setPlayer(Player player) {
		TextView textName = null;
		ImageView icon = null;
		if (player.getPosition() == PLAYER_POSITION.TOP) {
			textName = mTopName;
			icon = mTopIcon;
		} else if (player.getPosition() == PLAYER_POSITION.LEFT) {
			textName = mLeftName;
			icon = mLeftIcon;
		} else if (player.getPosition() == PLAYER_POSITION.RIGHT) {
			textName = mRightName;
			icon = mRightIcon;
		} else {
			mHumanPlayer = player;
		}
		if (textName != null)
			textName.setText(player.getName());
		if (icon != null)
			icon.setImageBitmap(player.getIcon());
	}

	private void hideKingImageView() {
		mTopKing.setVisibility(View.INVISIBLE);
		mBottomKing.setVisibility(View.INVISIBLE);
		mLeftKing.setVisibility(View.INVISIBLE);
		mRightKing.setVisibility(View.INVISIBLE);
	}

	/**
	 * Slides a played card from its seat toward the centre and keeps it there with setFillAfter.
	 * The ending position of the fourth card's animation is what triggers the hand-off to the
	 * centre layout.
	 */
	private void animationToCenter(final ImageView iv,
			final PLAYER_POSITION position) {
		iv.invalidate();

		int[] location = new int[2];
		iv.getLocationOnScreen(location);
		Card card = (Card) iv.getTag();
		Log.d("trix",
				"getLocationOnScreen: left=" + location[0] + ", top="
						+ location[1]);

		TranslateAnimation ta = null;
		int margin = (TRIX_BOARED_WIDTH - WIDTH * 2) / 2;

		// For the human's card, play() has just re-anchored the view to bottom centre, but
		// getLocationOnScreen still reports the old spot. The start offset x - screenWidth/2 +
		// WIDTH/2 makes the flight begin where the card was. For example, with screen 1080, WIDTH
		// 112 and x 200, the offset is -284, and the centred left edge 484 minus 284 gives 200.
		// The start y of -HEIGHT/2 matches the raised selected card.
		if (position == PLAYER_POSITION.BOTTOM) {
			ta = new TranslateAnimation(-1 * (screenWidth / 2 - location[0])
					+ WIDTH / 2, 0, -1 * HEIGHT / 2, -1 * screenHeight / 2
					+ HEIGHT);
		} else if (position == PLAYER_POSITION.TOP)
			ta = new TranslateAnimation(0, 0, 0, screenHeight / 2 - HEIGHT);
		else if (position == PLAYER_POSITION.LEFT)
			ta = new TranslateAnimation(0, screenWidth / 2 - WIDTH, 0, 0);
		else if (position == PLAYER_POSITION.RIGHT)
			ta = new TranslateAnimation(0, -1 * screenWidth / 2 + WIDTH, 0, 0);

		// The other seats move straight in by half the screen less one card length.
		ta.setDuration(isFast?250:500);
		ta.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// once all four cards are played, move them into the center layout
				if (mPlayedCars.size() == 4) {
					iv.postDelayed(new Runnable() {

						@Override
						public void run() {

							for (ImageView imageView : mPlayedCars) {
								mMainRelativeLayout.removeView(imageView);
								RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView
										.getLayoutParams();
								ImageView newImageView = new ImageView(
										GameActivity.this);
								newImageView.setImageBitmap(((Card) imageView
										.getTag()).getBitmap());
								mCenterRelativeLayout.addView(newImageView,
										layoutParams);
							}
							mPlayedCars.clear();

						}
					}, 10);
				}
			}
		});
		ta.setFillAfter(true);
		iv.startAnimation(ta);
		// Brought to front so the flying card draws above the hand and the seat backs.
		iv.bringToFront();
		iv.invalidate();

	}

	/**
	 * Exactly one of card and imageView must be given. The human passes the existing view, which
	 * is re-anchored at its seat with its current size and zero margins, dropping the raise. An
	 * opponent passes a card, and a new face view is created at that seat's edge. Either way the
	 * view is added to the trick and animated.
	 */
	private void play(PLAYER_POSITION position, Card card, ImageView imageView)
			throws Exception {
		if (card != null && imageView != null)
			throw new Exception(
					"play method just receives either card or imageView not both");
		if (imageView != null) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					imageView.getWidth(), imageView.getHeight());
			if (position == PLAYER_POSITION.BOTTOM) {
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if (position == PLAYER_POSITION.TOP) {
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if (position == PLAYER_POSITION.LEFT) {
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			} else if (position == PLAYER_POSITION.RIGHT) {
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			}
			layoutParams.setMargins(0, 0, 0, 0);
			imageView.setLayoutParams(layoutParams);
		} else if (card == null)
			throw new Exception("missing arguments so can not create image view");
		else {
			if (position == PLAYER_POSITION.TOP)
				imageView = createImageView(card, 0, new int[] {
						RelativeLayout.ALIGN_PARENT_TOP,
						RelativeLayout.CENTER_HORIZONTAL });
			else if (position == PLAYER_POSITION.LEFT)
				imageView = createImageView(card, 0, new int[] {
						RelativeLayout.ALIGN_PARENT_LEFT,
						RelativeLayout.CENTER_VERTICAL });
			else if (position == PLAYER_POSITION.RIGHT)
				imageView = createImageView(card, 0, new int[] {
						RelativeLayout.ALIGN_PARENT_RIGHT,
						RelativeLayout.CENTER_VERTICAL });

			mMainRelativeLayout.addView(imageView);
		}
		mPlayedCars.add(imageView);
		animationToCenter(imageView, position);
	}

	/**
	 * Builds an empty full-size view with the given margins and rules.
	 */
	private ImageView createImageView(int left, int top, int right, int bottom,
			int... rules) {
		ImageView imageView = new ImageView(GameActivity.this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				WIDTH, HEIGHT);
		for (int rule : rules)
			layoutParams.addRule(rule);
		layoutParams.setMargins(left, top, right, bottom);
		imageView.setLayoutParams(layoutParams);
		return imageView;
	}

	/**
	 * Builds a full-size face-up view tagged with its card and offset only by a left margin.
	 */
	private ImageView createImageView(Card card, int left, int... rules) {
		ImageView imageView = new ImageView(GameActivity.this);
		imageView.setTag(card);
		imageView.setImageBitmap(card.getBitmap());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				WIDTH, HEIGHT);
		for (int rule : rules)
			layoutParams.addRule(rule);
		layoutParams.setMargins(left, 0, 0, 0);
		imageView.setLayoutParams(layoutParams);
		return imageView;
	}

	/**
	 * Resets the size of the center area
	 */
	private void setCenterSize() {
		// Two card widths by two card heights, which fits the four trick cards placed against the
		// four edges.
		mCenterRelativeLayout.getLayoutParams().width = WIDTH * 2;
		mCenterRelativeLayout.getLayoutParams().height = HEIGHT * 2;
	}

	/*
	 * displays the human player's cards at the bottom
	 */
	public void displayBelowCards(List<Card> cards, boolean insert) {
		// Clears every previous bottom-row view first, including face-up opponent copies tracked
		// in mCardsViews.
		for (ImageView cardImageView : mCardsViews) {
			mMainRelativeLayout.removeView(cardImageView);
		}
		mCardsViews.clear();
		for (int i = 0; i < cards.size(); i++) {
			final Card card = cards.get(i);
			int left = 0;

			int cul = 0;
			// If the row fits, cards sit side by side and centred: with screen 1080, WIDTH 112 and
			// 8 cards, the start is (1080-896)/2 = 92 and card i sits at 92 + 112i. Otherwise they
			// overlap evenly across the screen: with 13 cards, 968*i/12 gives 0, 80, …, 968. A
			// single card that is wider than the screen goes at 0.
			if (((screenWidth - cards.size() * WIDTH) / 2) > 0)
				cul = ((screenWidth - cards.size() * WIDTH) / 2 + (WIDTH * i));
			else if (cards.size() > 1)
				cul = (screenWidth - WIDTH) * i / (cards.size() - 1);
			else
				left = 0;

			// In insert mode every card starts centred at the bottom and slides to its slot;
			// otherwise it is placed at its slot directly.
			left = insert ? 0 : cul;

			final ImageView imageView = createImageView(card, left,
					insert ? new int[] { RelativeLayout.CENTER_HORIZONTAL,
							RelativeLayout.ALIGN_PARENT_BOTTOM }
							: new int[] {
									RelativeLayout.ALIGN_PARENT_LEFT,
									RelativeLayout.ALIGN_PARENT_BOTTOM });

			imageView.setOnClickListener(this);

			mMainRelativeLayout.addView(imageView);
			if (insert) {
				// The centred card's left edge is (screenWidth-WIDTH)/2, so a shift of cul minus
				// that lands it at cul. With the example above, slot 92 gives 92 - 484 = -392.
				TranslateAnimation translationAnimation = new TranslateAnimation(
						0, cul - (screenWidth - WIDTH) / 2, 0, 0);
				translationAnimation.setInterpolator(new AccelerateInterpolator(1));
				translationAnimation.setDuration(isFast?250:500);
				translationAnimation.setFillAfter(true);

				final int fLeft = cul;
				translationAnimation
						.setAnimationListener(new AnimationListener() {

							@Override
							public void onAnimationStart(
									Animation animation) {
							}

							@Override
							public void onAnimationRepeat(
									Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								// At the end, the view gets real left-aligned params with margin
								// fLeft (taken from a throwaway view), and its animation is
								// cleared so that it doesn't jump.
								RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) createImageView(
										card,
										fLeft,
										new int[] {
												RelativeLayout.ALIGN_PARENT_LEFT,
												RelativeLayout.ALIGN_PARENT_BOTTOM })
										.getLayoutParams();
								imageView.clearAnimation();
								imageView.setLayoutParams(layoutParams);
							}
						});
				imageView.startAnimation(translationAnimation);
			}
			mCardsViews.add(imageView);
		}
	}

	/**
	 * return score representive string
	 */
	private String getScoreString(Player player) {

		// Two-line label with the player's total score and level score.
		if (player.getPartner() != null)
			return "Total: " + player.getScore() + "\nLevel: "
					+ player.getLevelScore();
		else
			return "Total: " + player.getScore() + "\nLevel: "
					+ player.getLevelScore();
	}

	/**
	 * The raised card that is waiting for a second tap.
	 */
	ImageView mSelectedImageView;

	/**
	 * A card is played in two taps. The first tap raises the card by HEIGHT/2 and lowers the one
	 * raised before it; a second tap on the same view plays it. A disallowed card is ignored
	 * silently. Any tap that arrives while play is not allowed falls through to the cannot-play
	 * sound.
	 */
	@Override
	public void onClick(View v) {
		try {
			if (v instanceof ImageView && mCanPlay) {

				Log.i("trix", "touch at " + v.getTag());
				if (mPossibleCards != null && !mPossibleCards.contains(v.getTag())) {
					Log.i("trix", "can not play " + v.getTag());
					return;
				}
				// a second tap on the selected card plays it
				if (mSelectedImageView == v) {
					Log.i("trix", "play " + v.getTag());

					try {
						Card card = (Card) v.getTag();
						mSoundHelper.playMoveCardSound(card, mLevel);
					} catch (Exception e) {
					}
					// Hides the card's thumbnail, flies the view to the centre, informs the
					// controller, and records the card and time for the knock window.
					removeDuplicatedCard(v.getTag());
					play(PLAYER_POSITION.BOTTOM, null, mSelectedImageView);
					mController.humanPlay((Card) mSelectedImageView.getTag());

					mLastPlayingCard = ((Card) mSelectedImageView.getTag());
					mLastPlayingTime = Calendar.getInstance().getTimeInMillis();

					// The played view is taken out of mCardsViews before the redraw; otherwise
					// displayBelowCards would remove it from the layout while it is still flying.
					mCardsViews.remove(v);
					mCanPlay = false;
					mSelectedImageView = null;
					displayBelowCards(mHumanPlayer.getCards(), false);
					return;
				} else {

					if (mSelectedImageView != null) {

						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSelectedImageView
								.getLayoutParams();
						layoutParams.setMargins(layoutParams.leftMargin, 0, 0,
								0);
						mSelectedImageView.invalidate();
					}

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v
							.getLayoutParams();
					// A bottom margin of 0 means the card is resting, so it is raised by half a
					// card height.
					if (layoutParams.bottomMargin == 0)
						layoutParams.setMargins(layoutParams.leftMargin, 0, 0,
								HEIGHT / 2);
					else
						layoutParams.setMargins(layoutParams.leftMargin, 0, 0,
								0);

					v.requestLayout();
					v.invalidate();

					mMainRelativeLayout.invalidate();

					mSelectedImageView = (ImageView) v;
					return;
				}
			}
		} catch (Exception e) {
			// On an error, the trace is printed and the method returns without playing the
			// cannot-play sound.
			e.printStackTrace();
			return;
		}
		try {
			mSoundHelper.playCannotPlaySound();
		} catch (Exception e) {
		}

	}

	/**
	 * Last card the human played and when it was played; onCreate's table tap uses them for the
	 * 2000 ms knock window, and setKing and setLevel reset the card.
	 */
	private Card mLastPlayingCard;
	private long mLastPlayingTime;

	/**
	 * Hides the thumbnail that onVisibleCard showed for this card and forgets it; cards without a
	 * thumbnail are ignored.
	 */
	private void removeDuplicatedCard(Object card) {
		ImageView imageView = mDuplicatedCardsMap.get(card);

		if (imageView != null) {
			imageView.setVisibility(View.INVISIBLE);
			mDuplicatedCardsMap.remove(card);
		}
	}

	/**
	 * plays the cannot-play sound
	 */
	public void knock() {
		try {
			mSoundHelper.playCannotPlaySound();
		} catch (Exception e) {
		}
	}

	@Override
	public void displayBelowCards(List<Card> cards) {
		// DisplayInterface entry point: insert mode, so a newly dealt hand slides out from the
		// centre.
		displayBelowCards(cards, true);
	}

	/**
	 * An opponent played a card: play the sounds, drop one card back from that seat and re-fan the
	 * rest, hide the card's thumbnail, then create the face-up view and fly it in.
	 */
	@Override
	public void setCardToPosition(boolean knock, PLAYER_POSITION position,
			Card playingCard) {
		try {
			if (knock)
				mSoundHelper.playPassSound();
			mSoundHelper.playMoveCardSound(playingCard, mLevel);
		} catch (Exception e) {
		}
		try {
			removeCard(playingCard, position);
			removeDuplicatedCard(playingCard);
			play(position, playingCard, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sweeps the collected trick off toward a seat. The centre layout moves by half of the screen
	 * size plus one card, for example 1036 px down for BOTTOM with screen height 1920 and HEIGHT
	 * 152. Any position other than BOTTOM, TOP or RIGHT moves left.
	 */
	@Override
	public void moveCenterCardsToPosition(PLAYER_POSITION position) {
		try {
			mSoundHelper.playMoveCardsSound();
		} catch (Exception e) {
		}
		mTurn.setVisibility(View.INVISIBLE);
		int width = screenWidth + WIDTH;
		int height = screenHeight + HEIGHT;

		mCenterRelativeLayout.invalidate();

		AnimationSet animationSet = new AnimationSet(false);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, .3f, 1, .3f,
				WIDTH, HEIGHT);
		scaleAnimation.setDuration(isFast?250:500);

		TranslateAnimation ta = null;
		if (position == PLAYER_POSITION.BOTTOM)
			ta = new TranslateAnimation(0, 0, 0, height / 2);
		else if (position == PLAYER_POSITION.TOP)
			ta = new TranslateAnimation(0, 0, 0, -1 * height / 2);
		else if (position == PLAYER_POSITION.RIGHT)
			ta = new TranslateAnimation(0, width / 2, 0, 0);
		else
			ta = new TranslateAnimation(0, -1 * width / 2, 0, 0);
		ta.setDuration(isFast?250:500);
		ta.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					// The centre views are dropped and the area resized only after the sweep ends,
					// so the cards stay visible while they move.
					@Override
					public void onAnimationEnd(Animation animation) {
						mCenterRelativeLayout.removeAllViews();
						mCenterRelativeLayout.requestLayout();
						mCenterRelativeLayout.clearAnimation();

						setCenterSize();
					}
				});
		animationSet.addAnimation(ta);
		mCenterRelativeLayout.startAnimation(animationSet);
		// Order badges are cleared as soon as the sweep starts.
		for (View view : mRemoveOnClearViews) {
			mMainRelativeLayout.removeView(view);
		}
	}

	/**
	 * Shows a floating delta at the player's seat: +N in green for a positive score, otherwise the
	 * plain number in red (0 shows red). It shrinks from 2.5x, then updates the player's score
	 * label and, if the player has a partner, the opposite seat's label. The text is removed after
	 * 2000 ms.
	 */
	@Override
	public void onChangeScore(final Player player, int score) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		try {
			if (player.getPosition() == PLAYER_POSITION.BOTTOM) {
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			} else if (player.getPosition() == PLAYER_POSITION.TOP) {
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else if (player.getPosition() == PLAYER_POSITION.LEFT) {
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else if (player.getPosition() == PLAYER_POSITION.RIGHT) {
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}

			// The margins are raw pixels and are not scaled by density.
			layoutParams.setMargins(30, 30, 30, 30);
			final TextView textView = new TextView(GameActivity.this);
			textView.setTextSize(25);
			if (score > 0) {
				textView.setText("+" + score);
				textView.setTextColor(Color.GREEN);
			} else {
				textView.setText(score + "");
				textView.setTextColor(Color.RED);
			}

			mMainRelativeLayout.addView(textView, layoutParams);

			ScaleAnimation translateAnimation = new ScaleAnimation(2.5f, 1,
					2.5f, 1);
			translateAnimation.setDuration(isFast?750:1500);
			translateAnimation.setAnimationListener(new AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							try {
								if (player.getPosition() == PLAYER_POSITION.BOTTOM)
									mBottomScore
											.setText(getScoreString(player));
								else if (player.getPosition() == PLAYER_POSITION.TOP)
									mTopScore.setText(getScoreString(player));
								else if (player.getPosition() == PLAYER_POSITION.LEFT)
									mLeftScore.setText(getScoreString(player));
								else if (player.getPosition() == PLAYER_POSITION.RIGHT)
									mRightScore
											.setText(getScoreString(player));
								// Partners sit opposite each other: bottom updates top, left
								// updates right, and the reverse.
								if (player.getPartner() != null) {
									if (player.getPosition() == PLAYER_POSITION.BOTTOM)
										mTopScore.setText(getScoreString(player
												.getPartner()));
									else if (player.getPosition() == PLAYER_POSITION.TOP)
										mBottomScore
												.setText(getScoreString(player
														.getPartner()));
									else if (player.getPosition() == PLAYER_POSITION.LEFT)
										mRightScore
												.setText(getScoreString(player
														.getPartner()));
									else if (player.getPosition() == PLAYER_POSITION.RIGHT)
										mLeftScore
												.setText(getScoreString(player
														.getPartner()));
								}

							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
			textView.startAnimation(translateAnimation);
			textView.postDelayed(new Runnable() {

				@Override
				public void run() {
					mMainRelativeLayout.removeView(textView);
				}
			}, 2000);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void clearOrders() {
		for (View view : mRemoveOnClearViews) {
			mMainRelativeLayout.removeView(view);
		}
	}

	/**
	 * Shows a player's order as a badge at their seat. ORDER_FREASH shows "Freash" on a stop
	 * background and, for an AI player, lays that player's hand face up. Any other order shows its
	 * number, with 13 shown as "Cabot".
	 */
	@Override
	public void onOrder(Player player, int order) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		try {
			if (player.getPosition() == PLAYER_POSITION.BOTTOM) {
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			} else if (player.getPosition() == PLAYER_POSITION.TOP) {
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else if (player.getPosition() == PLAYER_POSITION.LEFT) {
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else if (player.getPosition() == PLAYER_POSITION.RIGHT) {
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}

			layoutParams.setMargins(30, 30, 30, 30);

			TextView textView = new TextView(GameActivity.this);
			// The badge is registered before it is shown, so clearOrders and
			// moveCenterCardsToPosition can remove it.
			mRemoveOnClearViews.add(textView);
			if (order == OrderHelper.ORDER_FREASH) {
				textView.setTextSize(12);
				textView.setText("Freash");
				textView.setBackgroundResource(R.drawable.stop);
				if (player.isAI())
					drawPlayerCardsSet(player, true);
			} else {
				textView.setTextSize(22);
				textView.setPadding(2, 2, 2, 2);
				textView.setText((order == 13 ? "Cabot"
						: order)
						+ "");
				textView.setBackgroundResource(R.drawable.circlered);
				mSoundHelper.playMoveDuplicatedCardSound();
			}
			textView.setTextColor(Color.WHITE);
			textView.setGravity(Gravity.CENTER);

			mMainRelativeLayout.addView(textView, layoutParams);

			ScaleAnimation translateAnimation = new ScaleAnimation(2.5f, 1,
					2.5f, 1);
			translateAnimation.setDuration(isFast?250:500);
			translateAnimation.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
				}
			});
			textView.startAnimation(translateAnimation);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void setCanPlay(boolean canPlay, Vector<Card> possibleCards) {
		mCanPlay = canPlay;
		mPossibleCards = possibleCards;
	}

	@Override
	public void setKing(Player player) {
		mLastPlayingCard = null;
		hideKingImageView();
		if (player.getPosition() == PLAYER_POSITION.BOTTOM)
			mBottomKing.setVisibility(View.VISIBLE);
		else if (player.getPosition() == PLAYER_POSITION.TOP)
			mTopKing.setVisibility(View.VISIBLE);
		else if (player.getPosition() == PLAYER_POSITION.LEFT)
			mLeftKing.setVisibility(View.VISIBLE);
		else if (player.getPosition() == PLAYER_POSITION.RIGHT)
			mRightKing.setVisibility(View.VISIBLE);
	}

	@Override
	public void setLevel(Level level) {
		try {
			mLastPlayingCard = null;

			try {
				mSoundHelper.playShufflingSound();
			} catch (Exception e) {
			}
			mLevel = level;
			mPlayedCars.clear();

			clearPlayersCards();
			mCenterRelativeLayout.getLayoutParams().width = WIDTH * 2;
			mCenterRelativeLayout.getLayoutParams().height = HEIGHT * 2;
			mLevelTextView.setText(level.getName());

			mLevelImageView.setImageBitmap(level.getIcon(this));

			for (Player player : mPlayers) {
				if (player.getPosition() == PLAYER_POSITION.BOTTOM)
					mBottomScore.setText(getScoreString(player));
				else if (player.getPosition() == PLAYER_POSITION.TOP)
					mTopScore.setText(getScoreString(player));
				else if (player.getPosition() == PLAYER_POSITION.LEFT)
					mLeftScore.setText(getScoreString(player));
				else if (player.getPosition() == PLAYER_POSITION.RIGHT)
					mRightScore.setText(getScoreString(player));
				drawPlayerCardsSet(player);
			}
		} catch (Exception e) {
			Toast.makeText(this, level.getName(), Toast.LENGTH_SHORT).show();
			mLevelImageView.setImageBitmap(null);
			e.printStackTrace();
		}

	}

	@Override
	public void setPlayersName(Player[] players) {
		for (Player player : players)
			setPlayer(player);
		mPlayers = players;

	}

	/**
	 * Moves the 32 dp turn marker one card length in from the player's seat edge. Without a
	 * duplication it plays the pass sound and shows the stop1 image; with one, the light yellow
	 * image set first is kept.
	 */
	@Override
	public void setTurn(Player player, boolean hasDuplication) {

		if (!hasDuplication)
			try {
				mSoundHelper.playPassSound();
			} catch (Exception e) {
			}

		mTurn.setImageBitmap(BitmapFactory.decodeResource(getResources(),
				R.drawable.lightyellow));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				(int) (32 * density), (int) (32 * density));
		if (player.getPosition() == PLAYER_POSITION.BOTTOM) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

			layoutParams.setMargins(0, 0, 0, HEIGHT);

		} else if (player.getPosition() == PLAYER_POSITION.TOP) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

			layoutParams.setMargins(0, HEIGHT, 0, 0);

		} else if (player.getPosition() == PLAYER_POSITION.LEFT) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

			layoutParams.setMargins(WIDTH, 0, 0, 0);

		} else if (player.getPosition() == PLAYER_POSITION.RIGHT) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

			layoutParams.setMargins(0, 0, WIDTH, 0);

		}
		mTurn.setVisibility(View.VISIBLE);
		mTurn.bringToFront();
		mTurn.setLayoutParams(layoutParams);

		if (!hasDuplication) {
			mTurn.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.stop1));

		}

	}

	@Override
	public void forceFinish() {
		mAdmobHelper.displayAd(new Runnable() {

			@Override
			public void run() {
				((Controller) mController).destroy();
				mController = null;
				GameActivity.this.finish();
			}
		});
	}

	/**
	 * Crops the top-left 14×30 pixel corner of the card face for the thumbnail rows; the crop is
	 * in bitmap pixels, not dp.
	 */
	private Bitmap getCardThumnil(Bitmap bitmap) {
		return Bitmap.createBitmap(bitmap, 0, 0, 14, 30);
	}

	/**
	 * Shows a player's revealed cards as a thumbnail row at their seat, vertical for the side
	 * seats. The row is created once per player and emptied on later calls. Each thumbnail is
	 * registered in mDuplicatedCardsMap, so playing that card hides it; a card shown again
	 * replaces its earlier entry.
	 */
	@Override
	public void onVisibleCard(Player player, Vector<Card> cards) {
		LinearLayout layout = mPlayerLayout.get(player);
		if (layout == null) {
			layout = new LinearLayout(GameActivity.this);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			if (player.getPosition() == PLAYER_POSITION.BOTTOM) {
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

				layoutParams.setMargins(0, 0, 0, HEIGHT);

			} else if (player.getPosition() == PLAYER_POSITION.TOP) {
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

				layoutParams.setMargins(0, HEIGHT + PLAYER_CARD_HEIGHT, 0, 0);

			} else if (player.getPosition() == PLAYER_POSITION.LEFT) {
				layout.setOrientation(LinearLayout.VERTICAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

				layoutParams.setMargins(HEIGHT, 0, 0, 0);

			} else if (player.getPosition() == PLAYER_POSITION.RIGHT) {
				layout.setOrientation(LinearLayout.VERTICAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

				layoutParams.setMargins(0, 0, HEIGHT, 0);
			}
			layout.setLayoutParams(layoutParams);
			mMainRelativeLayout.addView(layout);
			mPlayerLayout.put(player, layout);
		} else {
			layout.removeAllViews();
		}

		for (int i = 0; i < cards.size(); i++) {

			Card item = cards.get(i);
			ImageView imageView = new ImageView(GameActivity.this);

			imageView.setImageBitmap(getCardThumnil(item.getBitmap()));
			imageView.setLayoutParams(new LinearLayout.LayoutParams(
					(int) (14 * density), (int) (30 * density)));
			if (player.getPosition() == PLAYER_POSITION.BOTTOM) {
				// The bottom row gets a 40 dp left padding, set while adding the first card.
				if (i == 0)
					layout.setPadding((int) (40 * density), 0, 0, 0);
			}
			mDuplicatedCardsMap.put(item, imageView);

			layout.addView(imageView);
		}
	}


	/**
	 * Does nothing; the interstitial is shown only from forceFinish.
	 */
	@Override
	public void viewAd() {
	}

}
