/*
 * Tracks which cards are unplayed and which types each seat has knocked or finished, then picks a
 * computer player's card. It plays each legal candidate into a copy of the roll and simulates the
 * remaining seats. playCard, knockCard and playerFinishedCardType feed that state as the game
 * proceeds. getAICard removes the caller's own hand from the unplayed set while searching.
 * getScoreAICard fills the roll seat by seat with a fixed rule and returns 1 when p's side takes
 * the roll, -1 otherwise, or 0 when nothing is left to simulate.
 */
package com.brateto.tarneeb.game.helper;

import android.util.Log;

import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.PLAYER_DEGREE;
import com.brateto.tarneeb.game.levels.interfaces.AIInterface;
import com.brateto.tarneeb.game.levels.interfaces.ScoreInterface;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.PlayerCard;
import com.brateto.tarneeb.game.modal.Roll;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

public class AIHelperV3 implements AIInterface {

	public AIHelperV3(Player [] players)
	{
		mPlayers = players;
		// Starts from the card list of CardsHelper; each card leaves it when playCard reports it.
		mNotPlayedCards = new CardsHelper().getCards();
	}


	private Vector<Card> mPlayedCards = new Vector<Card>();
	private Vector<Card> mNotPlayedCards;


	@Override
	public void playCard(Player p,Card card)
	{
		mPlayedCards.add(card);
		mNotPlayedCards.remove(card);
		// Playing a card of a type the seat had knocked clears that knocked mark.
		if (isKnockedType(p,card))
			removeKnockCard(p,card);

	}

	/**
	 * Per seat, types marked by playerFinishedCardType; the simulation treats the seat as void in
	 * them.
	 */
	private Hashtable<Player,Vector<CARD_TYPE>> mPlayerOutTypes = new Hashtable<Player, Vector<CARD_TYPE>>();
	/**
	 * Per seat, types recorded by knockCard; while a type is marked, the seat is simulated as
	 * playing the highest unplayed card of that lead type.
	 */
	private Hashtable<Player,Vector<CARD_TYPE>> mPlayerKnockedTypes = new Hashtable<Player, Vector<CARD_TYPE>>();

	@Override
	public void knockCard(Player p,Card card)
	{
		Vector<CARD_TYPE> types= mPlayerKnockedTypes.get(p);
		if (types==null)
		{
			types = new Vector<CARD_TYPE>();
			mPlayerKnockedTypes.put(p,types);
		}
		// Repeated reports are ignored, so a single removeKnockCard clears the type.
		if (!types.contains(card.getType()))
			types.add(card.getType());

	}


	public void removeKnockCard(Player p,Card card)
	{
		Vector<CARD_TYPE> types= mPlayerKnockedTypes.get(p);
		if (types!=null)
			types.remove(card.getType());
	}


	private boolean isKnockedType(Player p,Card card)
	{
		boolean retValue = false;
		Vector<CARD_TYPE> types= mPlayerKnockedTypes.get(p);
		if (types==null)
			retValue = false;
		else
			retValue = types.contains(card.getType());
		return retValue;
	}

	@Override
	public void playerFinishedCardType(Player p,CARD_TYPE cardType) {
		Vector<CARD_TYPE> types= mPlayerOutTypes.get(p);
		if (types==null)
		{
			types = new Vector<CARD_TYPE>();
			mPlayerOutTypes.put(p,types);
		}
		if (!types.contains(cardType))
			types.add(cardType);

	}

	@Override
	public boolean doesPlayerFinishType(Player p,CARD_TYPE cardType)
	{
		boolean retValue = false;
		Vector<CARD_TYPE> types= mPlayerOutTypes.get(p);
		if (types==null)
			retValue = false;
		else
			retValue = types.contains(cardType);
		return retValue;
	}

	@Override
	public Card getAICard(Player p,Roll pRoll,CARD_TYPE cardType, ScoreInterface scoreInterface) throws Exception
	{

		Log.i("tarneeb", "--------------------"+p.getName() +"--------------------");
		
		
		Roll roll;
		if (pRoll==null)
			roll = new Roll();
		else
			roll = (Roll) pRoll.clone();
		// A full roll leaves nothing to choose.
		if (roll.getPlayerCards().size()==4)
			return null;
		// p's own cards cannot be in other seats' hands, so they are taken out of the unplayed set
		// during the search and added back after the loop.
		for (Card c: p.getCards())
		{
			mNotPlayedCards.remove(c);
		}

		Card retCard = null;
		// Scores are -1, 0 or 1, so starting at -1 lets a first candidate scoring -1 win through
		// the tie branch while retCard is null.
		int maxValue = -1;

		@SuppressWarnings("unchecked")
		Vector<Card> cards = (Vector<Card>) LevelHelper.getPossibleCards(p, roll).clone();
		for (Card card:cards)
		{
			PlayerCard pc = new PlayerCard(card, p);
			roll.addPlayerCard(pc);
			try {
				int value = getScoreAICard(p , nextPlayer(p), roll, cardType, scoreInterface);
				Log.i("tarneeb",p.getName() + ", " + card.toString() + ", " + value);

				// On equal scores, a lower face value wins. Otherwise a candidate not of cardType
				// replaces a current choice that is of cardType.
				if (maxValue==value)
				{
					if (retCard==null || retCard.getCardValue() > card.getCardValue())
					{
						retCard = card;
					}
					else if (retCard.getType()==cardType && card.getType()!=cardType)
						retCard = card;
				}
				else if (maxValue < value)
				{
					maxValue = value;
					retCard = card;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The candidate is taken back out of the cloned roll before rethrowing.
				roll.removePlayerCard(pc);
				throw e;
			}
			roll.removePlayerCard(pc);
		}
		for (Card c: p.getCards())
		{
			mNotPlayedCards.add(c);
		}

		return retCard;
	}

	private int getScoreAICard(Player p,Player aiPlayer,Roll roll,CARD_TYPE cardType, ScoreInterface scoreInterface) throws Exception
	{
		int retValue = 0;

		// No unplayed cards or an empty hand for p ends the simulation with a neutral 0.
		if (mNotPlayedCards.size()==0)
			return 0;

		if (p.getCards().size()==0)
			return 0;

		if (roll.getPlayerCards().size()==4)
		{
			Player toPlayer = scoreInterface.getToPlayer(roll);

			for (PlayerCard pc:roll.getPlayerCards())
			{
				Log.d("tarneeb", pc.getPlayer().getName() + "," + pc.getCard().toString() );
			}
			Log.d("tarneeb","to Player " + toPlayer.getName());
			if (toPlayer==p || toPlayer == p.getPartner())
			{
				return 1;
			}
			else
				return -1;
		}
		else 
		{

			Card leadCard = roll.getPlayerCards().get(0).getCard();
			Card bestCard = null;

			//Check Knock
			if (isKnockedType(aiPlayer,leadCard))
			{
				// If aiPlayer is p's partner, the roll counts as won at once. Otherwise the card
				// is placed and the simulation continues.
				bestCard = getMaxCardOfType(leadCard.getType());
				Log.i("tarneeb", "Knock card " + bestCard);
				if (aiPlayer==p.getPartner())			
				{
					return 1;//We take the score
				}
			}

			//Try the lead card
			if (bestCard==null)
			{
				// A seat void in the lead type plays the lowest unplayed trump, or its own lowest
				// card when it is also void in trump.
				if (doesPlayerFinishType(aiPlayer, leadCard.getType()))
				{
					if (!doesPlayerFinishType(aiPlayer, cardType)) //AiPlayer may still have the trump type
					{
						bestCard = getMinCardOfType(cardType);
					}
					else
					{
						bestCard = getMinCardOfPlayer(aiPlayer,null);
					}
				}
				else if (p.getPartner()==aiPlayer)
				{
					// The partner plays low for MIN_SCORE and high for MAX_SCORE, and an opponent
					// does the reverse. Other degrees choose by the parity of the current clock
					// milliseconds.
					if (p.getDegree() == PLAYER_DEGREE.MIN_SCORE)
						bestCard = getMinCardOfType(leadCard.getType());
					else if (p.getDegree() == PLAYER_DEGREE.MAX_SCORE)
						bestCard = getMaxCardOfType(leadCard.getType());
					else
					{
						long value = Calendar.getInstance().getTimeInMillis();
						if (value % 2 == 0)
							bestCard = getMinCardOfType(leadCard.getType());
						else
							bestCard = getMaxCardOfType(leadCard.getType());
					}

				}
				else //Opponent
				{
					if (p.getDegree() == PLAYER_DEGREE.MIN_SCORE)
						bestCard = getMaxCardOfType(leadCard.getType());
					else if (p.getDegree() == PLAYER_DEGREE.MAX_SCORE)
						bestCard = getMinCardOfType(leadCard.getType());
					else
					{
						long value = Calendar.getInstance().getTimeInMillis();
						if (value % 2 == 0)
							bestCard = getMinCardOfType(leadCard.getType());
						else
							bestCard = getMaxCardOfType(leadCard.getType());
					}
				}
				Log.i("tarneeb", aiPlayer.getName() + ":" + bestCard);


			}

			// If no unplayed card of the wanted type exists, the seat falls back to its own lowest
			// card of cardType, or its lowest card overall.
			if (bestCard==null)
			{
				bestCard = getMinCardOfPlayer(aiPlayer,cardType);
				Log.i("tarneeb","fixed: " + aiPlayer.getName() + ":" + bestCard);
			}

			if (bestCard != null)
			{
				PlayerCard pc = new PlayerCard(bestCard,aiPlayer);
				try
				{
					roll.addPlayerCard(pc);

					// The simulated card leaves the unplayed set while later seats choose.
					// Afterwards the set and the roll are restored, including before a rethrow.
					mNotPlayedCards.remove(bestCard);
					retValue = getScoreAICard(p, nextPlayer(aiPlayer), roll, cardType, scoreInterface);

				} catch (Exception e) {
					e.printStackTrace();
					mNotPlayedCards.add(bestCard);
					roll.removePlayerCard(pc);
					throw e;
				}
				mNotPlayedCards.add(bestCard);
				roll.removePlayerCard(pc);				
			}
			else
			{

				// Reached only when the seat has no cards and no unplayed card fits.
				throw new Exception("getScoreAICard -> bestCard == null");
			}

		}
		return retValue;

	}

	/**
	 * Lowest face value in the seat's own hand, limited to cardType when the hand holds that type;
	 * null only for an empty hand.
	 */
	private Card getMinCardOfPlayer(Player aiPlayer,CARD_TYPE cardType)
	{
		Card retCard = null;

		if (cardType != null)
		{
			for (Card card:aiPlayer.getCards())
			{
				if (card.getType() == cardType)
				{
					if (retCard==null || retCard.getCardValue() > card.getCardValue())
					{
						retCard = card;
					}
				}
			}	
		}
		if (retCard==null)
		{
			for (Card card:aiPlayer.getCards())
			{
				if (retCard==null || retCard.getCardValue() > card.getCardValue())
				{
					retCard = card;
				}
			}
		}
		return retCard;

	}

	/**
	 * Lowest face value of the type among unplayed cards, or null when none remain; on ties the
	 * first one found is kept.
	 */
	private Card getMinCardOfType(CARD_TYPE cardType)
	{
		Card retCard = null;

		for (Card card:mNotPlayedCards)
		{
			if (card.getType() == cardType)
			{
				if (retCard==null || retCard.getCardValue() > card.getCardValue())
				{
					retCard = card;
				}
			}
		}

		return retCard;

	}

	/**
	 * Highest face value of the type among unplayed cards, or null when none remain.
	 */
	private Card getMaxCardOfType(CARD_TYPE cardType)
	{
		Card retCard = null;

		for (Card card:mNotPlayedCards)
		{
			if (card.getType() == cardType)
			{
				if (retCard==null || retCard.getCardValue() < card.getCardValue())
				{
					retCard = card;
				}
			}
		}

		return retCard;

	}

	/**
	 * Seats wrap from 3 to 0. A player not in mPlayers gives index -1, so (-1+1)%4 = 0 returns
	 * mPlayers[0].
	 */
	protected Player nextPlayer(Player p)
	{
		int index = getPlayerIndex(p);
		index = (index+1) % 4;
		return mPlayers[index];
	}

	/**
	 * Identity search over the four seats; returns -1 when p is not seated.
	 */
	private int getPlayerIndex(Player p)
	{
		int retValue = -1;
		for (int i=0;i<4;i++)
		{
			if (mPlayers[i]==p)
			{
				retValue=i;
				break;
			}
		}
		return retValue;
	}

	/**
	 * Seat order used by nextPlayer; both it and getPlayerIndex assume four entries.
	 */
	protected Player[] mPlayers;

}
