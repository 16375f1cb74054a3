/*
 * Builds and shows the game's dialogs in code: a player picker, the per-hand score table for two
 * teams, a bid chooser and a trump-symbol chooser. Click handlers first dismiss their dialog and
 * then report the choice to the caller's interface. Bid and symbol choices are written onto the
 * given Player before the callback runs, so the callback reads them from that object. The score
 * table fills an inflated layout and borrows an ad view, which is attached when the table is built
 * and detached on dismiss. Screen density is cached in a static field on first use and shared by
 * all later button sizing.
 */
package com.brateto.tarneeb.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brateto.tarneeb.R;
import com.brateto.tarneeb.ads.MyInterstitial;
import com.brateto.tarneeb.custom.PlayersArrayAdapter;
import com.brateto.tarneeb.dialogs.interfaces.DialogFactoryInterface;
import com.brateto.tarneeb.dialogs.interfaces.OrderInterface;
import com.brateto.tarneeb.dialogs.interfaces.SelectPlayerInterface;
import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.GAME_TYPE;
import com.brateto.tarneeb.game.helper.CardsHelper;
import com.brateto.tarneeb.game.helper.OrderHelper;
import com.brateto.tarneeb.game.helper.PlayerHelper;
import com.brateto.tarneeb.game.levels.interfaces.LevelInterface;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.Score;

import java.util.Vector;

public class DialogFactory {
	/**
	 * Cached display density; 0 means not yet read, so getDensity fills it once from the first
	 * context passed and reuses it for every later call.
	 */
	static float density;

	/**
	 * Shows a list of players. Tapping row pos passes the player at the same index of
	 * playerHelper.getPlayers(), plus pos, to the callback and then closes the dialog. The adapter
	 * and the click handler both index into the same helper, so its list order must not change
	 * while the dialog is open.
	 */
	public static Dialog getPlayerDialog(final Context context,
			final PlayerHelper playerHelper,
			final SelectPlayerInterface selectPlayerInterface,
			int selectedPosition) {
		final Dialog dialog = new Dialog(context);
		ListView lv = new ListView(context);
		lv.setAdapter(new PlayersArrayAdapter(context, -1, playerHelper));
		lv.setBackgroundColor(Color.TRANSPARENT);
		lv.setCacheColorHint(Color.TRANSPARENT);

		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				selectPlayerInterface.onSelectPlayer(
						playerHelper.getPlayers().get(pos), pos);
				dialog.dismiss();
			}
		});

		dialog.setTitle("Select Player");
		dialog.setContentView(lv);
		dialog.show();

		// Moves the list to the caller's preselected row once the dialog is showing.
		lv.setSelection(selectedPosition);
		return dialog;
	}

	/**
	 * With a null players array it shows a plain empty dialog and returns it. Otherwise it shows
	 * the score dialog and returns null, so callers get no handle to that dialog and learn of its
	 * closing only through dfInterface.
	 */
	public static Dialog getDialog(final int actionId, final Player[] players,
			final LevelInterface levelInterface,
			final DialogFactoryInterface dfInterface, final Context context,
			final Player player, final GAME_TYPE type,
			final boolean viewOnly, final Vector<Score> gameScores, final View ad) {
		if (players == null) {
			Dialog pd = new Dialog(context);
			pd.show();
			return pd;
		}

		final MyInterstitial dialog = getScoreDialog(dfInterface, context,
				players, actionId, viewOnly, gameScores, ad);
		dialog.show();
		return null;
	}

	/**
	 * Example: on a screen with density 2.0, the 90 in getBidButton becomes 180 pixels.
	 */
	private static float getDensity(Context context) {
		if (density == 0)
			density = context.getResources().getDisplayMetrics().density;
		return density;
	}

	/**
	 * Closing through this button still runs the dismiss listener set later in buildScorePrtner,
	 * because the listener is installed before the dialog can be clicked.
	 */
	private static void setBackButton(final  MyInterstitial dialog) {
		Button buttonBack = (Button) dialog.findViewById(R.id.buttonBack);
		buttonBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * The no-title feature is requested before buildScorePrtner sets the content view, because
	 * Android rejects window feature requests once content has been added.
	 */
	private static MyInterstitial getScoreDialog(final DialogFactoryInterface dfInterface,
			final Context context, final Player[] players, final int actionId,
			final boolean viewOnly, final Vector<Score> gameScores, final View ad) {
		final MyInterstitial dialog = new MyInterstitial(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		buildScorePrtner(dialog, dfInterface, context, players, actionId,
				viewOnly, gameScores, ad);
		return dialog;
	}

	/**
	 * Fills the score table with a top divider, one row per Score holding its text and the two
	 * team scores, and a bold total row. Columns follow players[0]'s team and then players[1]'s,
	 * so players needs at least two entries and both need a partner. An empty gameScores gives
	 * only the divider and a total row of 0 and 0.
	 */
	private static void buildScorePrtner(final MyInterstitial dialog,
			final DialogFactoryInterface dfInterface, final Context context,
			final Player[] players, final int actionId, final boolean viewOnly,
			final Vector<Score> gameScores, final View ad) {

		dialog.setContentView(R.layout.dialog_score_partner);
		setBackButton(dialog);

		TableLayout tableLayoutScore = (TableLayout) dialog
				.findViewById(R.id.tableLayoutScore);
		tableLayoutScore.setStretchAllColumns(true);
		tableLayoutScore.setWeightSum(5);

		TextView textViewPlayer1 = (TextView) dialog
				.findViewById(R.id.textViewPlayer1);
		TextView textViewPlayer2 = (TextView) dialog
				.findViewById(R.id.textViewPlayer2);

		View divider = new View(context);
		divider.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, 1));
		// One-pixel dark grey line at alpha 50 of 255, used between rows.
		divider.setBackgroundColor(Color.argb(50, 51, 51, 51));
		divider.setPadding(5, 1, 5, 1);
		tableLayoutScore.addView(divider);

		// Running sums for the two team columns, shown in the total row.
		int total1 = 0, total2 = 0;

		Player p1 = players[0];
		Player p2 = players[1];
		textViewPlayer1.setText(p1.getName() + "+"
				+ p1.getPartner().getName());
		textViewPlayer2.setText(p2.getName() + "+"
				+ p2.getPartner().getName());

		for (Score s : gameScores) {
			TableRow tableRow1 = new TableRow(context);
			tableRow1.setLayoutParams(new TableLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			TextView textView = new TextView(context);
			textView.setText(s.toString());
			textView.setGravity(Gravity.RIGHT);
			textView.setTextColor(Color.BLACK);
			tableRow1.addView(textView);

			// the first score column always belongs to the team of players[0]
			if (s.getOrderPlayer() == p1 || s.getOrderPlayer().getPartner() == p1) {
				textView = new TextView(context);
				textView.setTextColor(Color.BLACK);
				textView.setGravity(Gravity.CENTER);
				textView.setText("" + s.getOrderFinalScore());
				tableRow1.addView(textView);

				textView = new TextView(context);
				textView.setTextColor(Color.BLACK);
				textView.setGravity(Gravity.CENTER);
				textView.setText("" + s.getOtherFinalScore());
				tableRow1.addView(textView);

				total1 += s.getOrderFinalScore();
				total2 += s.getOtherFinalScore();
			} else {
				// Example: if the ordering player is neither players[0] nor a player partnered
				// with players[0], and the row has order score 8 and other score 3, the row shows
				// 3 then 8 and adds 3 to total1 and 8 to total2.
				textView = new TextView(context);
				textView.setTextColor(Color.BLACK);
				textView.setGravity(Gravity.CENTER);
				textView.setText("" + s.getOtherFinalScore());
				tableRow1.addView(textView);

				textView = new TextView(context);
				textView.setTextColor(Color.BLACK);
				textView.setGravity(Gravity.CENTER);
				textView.setText("" + s.getOrderFinalScore());
				tableRow1.addView(textView);

				total1 += s.getOtherFinalScore();
				total2 += s.getOrderFinalScore();
			}
			tableLayoutScore.addView(tableRow1);

			divider = new View(context);
			divider.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 1));
			divider.setBackgroundColor(Color.argb(50, 51, 51, 51));
			divider.setPadding(5, 1, 5, 1);
			tableLayoutScore.addView(divider);
		}

		TableRow tableRow1 = new TableRow(context);
		tableRow1.setLayoutParams(new TableLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView textView = new TextView(context);
		textView.setTextColor(Color.BLACK);
		textView.setGravity(Gravity.RIGHT);
		textView.setText(context.getString(R.string.total));
		textView.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
		tableRow1.addView(textView);

		textView = new TextView(context);
		textView.setTextColor(Color.BLACK);
		textView.setGravity(Gravity.CENTER);
		textView.setText("" + total1);
		textView.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
		tableRow1.addView(textView);

		textView = new TextView(context);
		textView.setTextColor(Color.BLACK);
		textView.setGravity(Gravity.CENTER);
		textView.setText("" + total2);
		textView.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
		tableRow1.addView(textView);

		tableLayoutScore.addView(tableRow1);

		// The ad view is detached first so that the same view can be added to a later dialog,
		// since Android allows a view only one parent. The game is then told the score screen
		// closed, except in view-only mode.
		dialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				removeAd(dialog);

				if (!viewOnly)
					dfInterface.onScoreDismissed();
			}
		});
		
		// Runs after setContentView because the ad container comes from the inflated layout.
		setAd(dialog, ad);

		dialog.show();
	}

	/**
	 * Makes one bid button 90 dp wide. Pass and Freash are always enabled, while a numeric bid is
	 * enabled only when it is above currentBid. For example, with currentBid 8 the 7 and 8 buttons
	 * are disabled and 9 and up are active. Bid 13 is labelled "Cabot".
	 */
	private static Button getBidButton(Context context, int bid,
			int currentBid, final OrderInterface orderInterface,
			final Dialog dialog, final Player player) {
		final int preBid = bid;
		LayoutParams params = new LinearLayout.LayoutParams(
				(int) (90 * getDensity(context)), LayoutParams.WRAP_CONTENT);
		Button btn = new Button(context);
		if (bid == OrderHelper.ORDER_PASS) {
			btn.setText("Pass");
		} else if (bid == OrderHelper.ORDER_FREASH) {
			btn.setText("Freash");
		} else {
			btn.setEnabled(bid > currentBid);
			btn.setText("" + (bid == 13 ? "Cabot" : bid));
		}
		btn.setLayoutParams(params);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				player.setOrder(preBid);
				// Resets the order type to null; only a symbol button sets it again.
				player.setOrderType(null);
				orderInterface.onSelectOrder(player);
			}
		});
		return btn;
	}

	/**
	 * Shows a full-screen translucent bid picker with three centred rows. When OrderHelper says
	 * the player should order capoot, only Cabot and Freash are offered. Otherwise the rows hold
	 * 7, 8 and 9, then 10, 11 and Cabot, then Pass, plus Freash when shouldFreash holds. It is not
	 * cancelable, so the back key does not close it.
	 */
	public static Dialog getBidsDialog(final Context context, Player player,
			final OrderInterface orderInterface, int currentBid) {
		final Dialog dialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER);
		ll.setPadding(10, 10, 10, 10);

		LinearLayout inLl = new LinearLayout(context);
		// Dark panel at alpha 150 of 255 behind the title and buttons.
		inLl.setBackgroundColor(Color.argb(150, 51, 51, 51));
		inLl.setOrientation(LinearLayout.VERTICAL);
		inLl.setGravity(Gravity.CENTER);
		ll.addView(inLl);

		TextView tv = new TextView(context);
		tv.setText("Choose your bid");
		tv.setPadding(5, 5, 5, 5);
		tv.setGravity(Gravity.CENTER);
		inLl.addView(tv);

		LinearLayout inLll = new LinearLayout(context);
		inLll.setGravity(Gravity.CENTER);
		inLl.addView(inLll);
		LinearLayout inLll2 = new LinearLayout(context);
		inLll2.setGravity(Gravity.CENTER);
		inLl.addView(inLll2);
		LinearLayout inLll3 = new LinearLayout(context);
		inLll3.setGravity(Gravity.CENTER);
		inLl.addView(inLll3);

		boolean shouldOrderCapoot = OrderHelper.shouldOrderCapoot(player), shouldFreash = OrderHelper.shouldFreash(player);
		if (shouldOrderCapoot) {
			Button cabotButton = getBidButton(context, 13, currentBid,
					orderInterface, dialog, player);
			Button freashButton = getBidButton(context, OrderHelper.ORDER_FREASH,
					currentBid, orderInterface, dialog, player);
			inLll2.addView(cabotButton);
			inLll3.addView(freashButton);
		} else {
			Button sevenButton = getBidButton(context, 7, currentBid,
					orderInterface, dialog, player);
			Button eightButton = getBidButton(context, 8, currentBid,
					orderInterface, dialog, player);
			Button nineButton = getBidButton(context, 9, currentBid,
					orderInterface, dialog, player);
			Button tenButton = getBidButton(context, 10, currentBid,
					orderInterface, dialog, player);
			Button elevenButton = getBidButton(context, 11, currentBid,
					orderInterface, dialog, player);
			Button cabotButton = getBidButton(context, 13, currentBid,
					orderInterface, dialog, player);
			Button passButton = getBidButton(context, OrderHelper.ORDER_PASS, currentBid,
					orderInterface, dialog, player);
			
			inLll.addView(sevenButton);
			inLll.addView(eightButton);
			inLll.addView(nineButton);
			inLll2.addView(tenButton);
			inLll2.addView(elevenButton);
			inLll2.addView(cabotButton);
			inLll3.addView(passButton);
			if(shouldFreash)
				inLll3.addView(getBidButton(context, OrderHelper.ORDER_FREASH,
						currentBid, orderInterface, dialog, player));
		}

		dialog.setTitle("Choose your bid");
		dialog.setCancelable(false);

		dialog.setContentView(ll);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Makes a 64 dp square button that shows the suit image for cardType. If loading the bitmap
	 * throws, the stack trace is printed and the button stays clickable with no image. A click
	 * closes the dialog, stores cardType as the player's order type and calls onSelectSymbol.
	 */
	private static ImageButton getSymbolButton(Context context,
			final OrderInterface orderInterface, final Dialog dialog,
			final Player player, final CARD_TYPE cardType) {
		LayoutParams params = new LinearLayout.LayoutParams(
				(int) (64 * getDensity(context)),
				(int) (64 * getDensity(context)));
		ImageButton btn = new ImageButton(context);
		btn.setScaleType(ImageView.ScaleType.FIT_CENTER);
		try {
		Bitmap bitmap = new CardsHelper().getCardsSymbol(context, cardType);
		btn.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		btn.setLayoutParams(params);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				player.setOrderType(cardType);
				orderInterface.onSelectSymbol(player);
			}
		});
		return btn;
	}

	/**
	 * Uses the same translucent, non-cancelable layout as the bid picker, with one symbol button
	 * for each CARD_TYPE value in declaration order, all in a single row.
	 */
	public static Dialog getSymbolDialog(final Context context,
			Player player, final OrderInterface orderInterface) {
		final Dialog dialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER);
		ll.setPadding(10, 10, 10, 10);

		LinearLayout inLl = new LinearLayout(context);
		inLl.setBackgroundColor(Color.argb(150, 51, 51, 51));
		inLl.setOrientation(LinearLayout.VERTICAL);
		inLl.setGravity(Gravity.CENTER);
		ll.addView(inLl);

		TextView tv = new TextView(context);
		tv.setText("Choose symbol");
		tv.setPadding(5, 5, 5, 5);
		tv.setGravity(Gravity.CENTER);
		inLl.addView(tv);

		LinearLayout inLll = new LinearLayout(context);
		inLll.setGravity(Gravity.CENTER);
		inLl.addView(inLll);

		for (CARD_TYPE ct : CARD_TYPE.values()) {
			ImageButton ib = getSymbolButton(context, orderInterface, dialog,
					player, ct);
			inLll.addView(ib);
		}

		dialog.setTitle("Choose symbol");
		dialog.setCancelable(false);

		dialog.setContentView(ll);
		dialog.show();
		return dialog;
	}

	/**
	 * Adds the shared ad view only when both the container and the ad exist. Any exception, such
	 * as the ad still belonging to another parent, is printed and the dialog shows without the ad.
	 */
	private static void setAd(MyInterstitial dialog, View ad) {
        try {
			if(dialog.findViewById(R.id.adLinearLayout) != null && ad != null) {
				LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.adLinearLayout);
				linearLayout.addView(ad);
		       }
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * Empties the ad container, releasing the ad view that setAd added.
	 */
	private static void removeAd(MyInterstitial dialog) {
        try {
			if(dialog.findViewById(R.id.adLinearLayout) != null) {
				LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.adLinearLayout);
				linearLayout.removeAllViews();
		       }
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
