/*
 * Loads the card deck from image assets once into a static vector shared by every instance, then
 * hands out copies, shuffles it in place and sorts hands. loadCards must run before getCards or
 * shuffle. It builds one Card per suit and value pair, decoding each image through getBitmap,
 * whose asset name comes from getFileName. dispose clears the shared deck so the next loadCards
 * decodes again.
 */
package com.brateto.tarneeb.game.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.CARD_VALUE;
import com.brateto.tarneeb.game.modal.Card;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Vector;

public class CardsHelper {
	/**
	 * Null until loadCards completes, and static, so it outlives any single CardsHelper instance
	 * until dispose.
	 */
	private static Vector<Card> mCards = null;

	private String getFileCardType(CARD_TYPE cardType) {
		String ret = null;
		
		if (cardType == CARD_TYPE.HEART)
			ret = "h";
		else
			if (cardType == CARD_TYPE.SPADE)
				ret = "s";
			else
				if (cardType == CARD_TYPE.DIAMOND)
					ret = "d";
				else
					if (cardType == CARD_TYPE.CLUB)
						ret = "c";
		
		return ret;
	}
	
	private String getFileCardValue(CARD_VALUE cardValue){
		String ret = null;
		
		if (cardValue == CARD_VALUE.ONE)
			ret = "1";
		else
			if (cardValue == CARD_VALUE.TWO)
				ret = "2";
			else
				if (cardValue == CARD_VALUE.THREE)
					ret = "3";
				else
					if (cardValue == CARD_VALUE.FOUR)
						ret = "4";
					else
						if (cardValue == CARD_VALUE.FIVE)
							ret = "5";
						else
							if (cardValue == CARD_VALUE.SIX)
								ret = "6";
							else
								if (cardValue == CARD_VALUE.SEVEN)
									ret = "7";
								else
									if (cardValue == CARD_VALUE.EIGHT)
										ret = "8";
									else
										if (cardValue == CARD_VALUE.NINE)
											ret = "9";
										else
											if (cardValue == CARD_VALUE.TEN)
												ret = "10";
											else
												if (cardValue == CARD_VALUE.JACK)
													ret = "j";
												else
													if (cardValue == CARD_VALUE.QUEEN)
														ret = "q";
													else
														if (cardValue == CARD_VALUE.KING)
															ret = "k";
		
		return ret;
	}
	
	/**
	 * Joins the suit letter and value code, so HEART with QUEEN gives hq.gif and DIAMOND with TEN
	 * gives d10.gif.
	 */
	private String getFileName(CARD_TYPE cardType,CARD_VALUE cardValue){
		String ret = null;
		
		ret = getFileCardType(cardType) + getFileCardValue(cardValue) + ".gif";
		
		return ret; 
	}

	public Bitmap getCardsSymbol(Context context,CARD_TYPE cardType) throws Exception{
		String FILE_NAME = null;
		InputStream fileStream = null;
		Bitmap bitmap = null;

		if (cardType == CARD_TYPE.CLUB)
			FILE_NAME = "cardsclub";
		else
			if (cardType == CARD_TYPE.DIAMOND)
				FILE_NAME = "cardsdiamond";
			else
				if (cardType == CARD_TYPE.HEART)
					FILE_NAME = "cardsheart";
				else
					if (cardType == CARD_TYPE.SPADE)
						FILE_NAME = "cardsspade";
		
		FILE_NAME = FILE_NAME + ".png";
		
		try {
			fileStream = context.getAssets().open(FILE_NAME);
			bitmap = BitmapFactory.decodeStream(fileStream);
		} finally {
			try {
				fileStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return bitmap;
	}
	
	public Bitmap getBitmap(Context context,CARD_TYPE cardType,CARD_VALUE cardValue) throws Exception{
		String FILE_NAME = getFileName(cardType, cardValue);
		InputStream fileStream = null;
		Bitmap bitmap = null;
		
		try {
			fileStream = context.getAssets().open(FILE_NAME);
			bitmap = BitmapFactory.decodeStream(fileStream);
		} finally {
			try {
				fileStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return bitmap;
	}

	/**
	 * Returns a new vector holding the same Card objects, so reordering it leaves the shared deck
	 * untouched; loadCards must have run first.
	 */
	public Vector<Card> getCards(){
		Vector<Card> ret = new Vector<Card>();
		
		for (Card card : mCards) {
			ret.add(card);
		}
		
		return ret;
	}
	
	public void loadCards(Context context)throws Exception {
		Card card = null;
		Bitmap cardBitmap = null;
		
		// Builds into a local vector and publishes it only at the end, so if any image fails to
		// load mCards stays null and a later call tries again.
		if (mCards == null){
			Vector<Card> temp = new Vector<Card>();
			
			for (CARD_TYPE cardType : CARD_TYPE.values()) {
				for (CARD_VALUE cardValue : CARD_VALUE.values()) {
					
					cardBitmap = getBitmap(context,cardType,cardValue);
					card = new Card(cardType,cardValue,cardBitmap);
					temp.add(card);
					
					// Every queen, and among kings only the king of hearts, is marked as
					// duplicable with its own duplication value.
					if (cardValue == CARD_VALUE.QUEEN){
						card.setCanDublicate(true);
						card.setDuplicationValue(-50);
					}else
						if (cardValue == CARD_VALUE.KING){
							if (cardType == CARD_TYPE.HEART){
								card.setCanDublicate(true);
								card.setDuplicationValue(-150);
							}
						}
				}
			}
			
			mCards = temp;
		}
	}
	
	/**
	 * Shuffles the shared deck in place and returns that same vector rather than a copy.
	 */
	public Vector<Card> shuffle() throws Exception {
		int cardsMove = 0;
		int numOfMove = 0;
		Card card = null;
		
		if (mCards == null)
			throw new Exception("You must load cards before shuffling");
		
		// Math.random is at least 0 and below 1, so cardsMove falls in 1 to 8 and numOfMove in 5
		// to 51, giving between 5 and 408 top-card moves.
		cardsMove = (int) ((Math.random() * 8d) + 1);
		numOfMove = (int) ((Math.random() * 47d) + 5);
		
		// Repeatedly move the top card to a random position in the deck
		for (int i = 0; i < cardsMove; i++) {
			for (int j = 0; j < numOfMove; j++) {
				card = mCards.get(0);
				
				// The index is drawn from the size before removal; inserting at k above 0 then
				// removing index 0 leaves the card at k-1, while k of 0 leaves it on top.
				mCards.insertElementAt(card, (int) (Math.random() * mCards.size()));
				mCards.remove(0);
			}
		}
		
		return mCards;
	}
	
	public List<Card> sort(List<Card> cards){
		// Buckets cards by sorted index, so each index must lie in 0 to 51; cards sharing an index
		// keep only the last one.
		Card[] sortedCards = new Card[52];
		
		for (Card card:cards) {
			sortedCards[card.getSortedIndex()] = card;
		}
		
		// Refills the caller's own list, skipping empty slots, so a 13-card hand returns as 13
		// cards in index order.
		cards.clear();
		
		for (int i = 0; i < 52; i++) {
			if (sortedCards[i] != null)
				cards.add(sortedCards[i]);
		}
		
		return cards;
	}
	
	public static void dispose(){
		mCards = null;
	}
}
