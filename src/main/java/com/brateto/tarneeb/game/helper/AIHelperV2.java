/*
 * Chooses a computer player's card. It tries each legal card and simulates the rest of the roll,
 * and optionally later rolls, using a simple per-seat play rule. getAICard snapshots every hand,
 * places each candidate in a copy of the roll and calls getAIScore. getAIScore recursively lets
 * each following seat play the card that getBestRollCard picks, and scores the finished roll
 * through the score interface. Hands, the roll and playedRolls are changed during the search and
 * put back after each branch. The snapshot is then restored, so the hands end in their starting
 * order.
 */
package com.brateto.tarneeb.game.helper;

import android.util.Log;

import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.PLAYER_DEGREE;
import com.brateto.tarneeb.game.levels.interfaces.ScoreInterface;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.PlayerCard;
import com.brateto.tarneeb.game.modal.Roll;

import java.util.Hashtable;
import java.util.Vector;

public class AIHelperV2 extends AIHelper {

	/**
	 * Snapshot of each player's hand, keyed by the Player object and filled by getPlayersCards.
	 */
	private Hashtable<Player,Vector<Card>> playerCards = new Hashtable<Player, Vector<Card>>();
	public AIHelperV2(ScoreInterface scoreinterface, Player[] players)
	{
		super(scoreinterface,players);
	}
	
	/**
	 * Clears the previous snapshot and stores a clone of every hand. The search removes and
	 * re-adds cards, which reorders the vectors, so the clones let that be undone wholesale.
	 */
	private void getPlayersCards()
	{
		playerCards.clear();
		for (Player p:mPlayers)
		{
			@SuppressWarnings("unchecked")
			Vector<Card> v = ((Vector<Card>)p.getCards().clone());
			playerCards.put(p,v);
		}
	}
	
	/**
	 * Puts the cloned vectors back, so after a search each player holds the snapshot vector rather
	 * than the one it had before.
	 */
	private void setPlayersCards()
	{
		for (Player p:mPlayers)
		{
			p.setCards(playerCards.get(p));
		}
	}
	
	/**
	 * Follow-suit choice with no type filter; with cards already in the roll, cardType is ignored
	 * anyway.
	 */
	@Override
	protected Card getBestRollCard(Player p, Roll roll, Vector<Card> possibleCards) throws Exception {
		return getBestRollCard(p,roll,possibleCards,null);
	}
	
	/**
	 * With an empty roll, picks the lowest-scored card of cardType, or of any type when cardType
	 * is null. It returns null if no card matches. With cards already on the
	 * table, the first candidate decides between good and weak mode.
	 */
	protected Card getBestRollCard(Player p,Roll roll, Vector<Card> possibleCards,CARD_TYPE cardType) throws Exception
	{
		int rollCardCount = roll.getPlayerCards().size();
		Card retCard;
		boolean isGood = false;
		int cardValue=0;
		if (rollCardCount==0)
		{
			//Get the lowest card
			retCard = possibleCards.get(0);
			cardValue = mScoreInterface.getCardValue(retCard);
			for (int i=0;i<possibleCards.size();i++)
			{
				Card card = possibleCards.get(i);
				if (cardType==null || card.getType() == cardType)	
				{
					int cv = mScoreInterface.getCardValue(card);				
					// isGood stays false until the first matching card, so that card is always
					// taken. A later card replaces it only with a strictly lower score; for
					// example, scores 5, 3, 3 keep the first 3.
					if (!isGood || cardValue>cv)
					{
						cardValue = cv;
						retCard = card;
					} 
					isGood = true;
				}
					
			}
			// No card of the requested type: the null makes getAIScore skip that type.
			if (!isGood)
				retCard = null;				
		}
		else
		{
			//Get the highest card or the lowest card if it is not possible
			int maxRollCardValue = getMaxCardValue(roll);
			retCard = possibleCards.get(0);
			cardValue = mScoreInterface.getCardValue(retCard);
			//Only the first card decides the mode; a zero maximum counts as weak
			if (retCard.getType() == roll.getCardType() && maxRollCardValue != 0)
			{
				isGood = true;
			}
			for (int i=1;i<possibleCards.size();i++)
			{
				Card card = possibleCards.get(i);
				int cv = mScoreInterface.getCardValue(card);
				boolean changed = false;
				if (isGood)//Current is good
				{
					// Good mode switches to a card below the table's highest face value whose
					// score is no higher. When both cards are above that maximum, it switches to
					// the lower face value.
					if (cardValue >= cv && card.getCardValue()<maxRollCardValue)
						changed = true;
					else if (cardValue >= cv && retCard.getCardValue()<card.getCardValue() && card.getCardValue()<maxRollCardValue)
						changed = true;
					else if (maxRollCardValue<card.getCardValue() && maxRollCardValue<retCard.getCardValue() && card.getCardValue()<retCard.getCardValue())
						changed = true;
				}
				else //Current is weak
				{
					// Weak mode takes the highest score, and ties go to the higher face value; for
					// example, scores 2 and 2 with faces 5 and 9 pick the 9.
					if (cv>cardValue)
						changed=true;
					else if (cv==cardValue && retCard.getCardValue()<card.getCardValue())
						changed = true;
				}
				if (changed)
				{
					cardValue = cv;
					retCard = card;
				}					
			}
		}
		
		return retCard;
	}
	
	private int getCardCount(CARD_TYPE type,Player p)
	{
		int retValue = 0;
		for (Card card:p.getCards())	
		{
			if (card.getType()==type)
				retValue++;
		}		
		return retValue;
	}
	
	public Card getAICard(Player p,Roll pRoll,Vector<Roll> playedRolls,CARD_TYPE cardType) throws Exception
	{
		// The snapshot is taken first so that the finally block can restore hands even if scoring
		// throws.
		getPlayersCards();
		Vector<Card> bestCards = new Vector<Card>();
		Card retCard=null;
		try
		{
			Roll roll;
			if (pRoll == null)
				roll = new Roll();
			else
				roll= (Roll)pRoll.clone(); 

			// Cloned so that removing candidates from p's hand inside the loop does not touch the
			// vector being iterated.
			@SuppressWarnings("unchecked")
			Vector<Card> possibleCards = (Vector<Card>)LevelHelper.getPossibleCards(p,pRoll).clone();
						
			int score;
			
			int maxScore = -10000;
			// Candidates tying on the best score are all kept in bestCards, which is later passed
			// to filterCards with cardType.
			for (Card card:possibleCards)
			{
				//First put the card in the roll to get the to player
				PlayerCard pc = new PlayerCard(card, p);
				roll.addPlayerCard(pc);
				// The candidate leaves p's hand before scoring, so deeper levels see the hand p
				// would really hold.
				p.getCards().remove(card);
				try
				{
					Player nextPlayer = nextPlayer(p);
					score = getAIScore(p, nextPlayer, roll,0,playedRolls);
					Log.i("trix", p.getName()+ "->" + card.toString()+":"+score);
					if (score>maxScore)
					{
						Log.i("trix", "+" + card.toString());
						bestCards.clear();
						bestCards.add(card);
						maxScore = score;
						retCard = card;
					}
					else if (score == maxScore)
					{
						Log.i("trix", "=+" + card.toString());
						bestCards.add(card);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				//Now return the card
				p.getCards().add(card);
				roll.removePlayerCard(pc);
			}
			
			//No positive score found, evaluate again starting from level 100
			if (maxScore<=0)
			{
				// Level 100 is not below maxLevel for strong levels up to 102, so this pass scores
				// only the current roll and never looks at later rolls.
				maxScore = -10000;
				for (Card card:possibleCards)
				{
					PlayerCard pc = new PlayerCard(card, p);
					roll.addPlayerCard(pc);
					p.getCards().remove(card);
					try
					{
						Player nextPlayer = nextPlayer(p);
						score = getAIScore(p, nextPlayer, roll,100,playedRolls);
						Log.i("trix", p.getName()+ "->" + card.toString()+":"+score);
						if (score>maxScore)
						{
							Log.i("trix", "+" + card.toString());
							bestCards.clear();
							bestCards.add(card);
							maxScore = score;
							retCard = card;
						}
						else if (score == maxScore)
						{
							Log.i("trix", "=+" + card.toString());
							bestCards.add(card);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					//Now return the card
					p.getCards().add(card);
					roll.removePlayerCard(pc);
				}
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			setPlayersCards();
		}
		// retCard stays null only when no candidate scored above -10000 in either pass.
		if (retCard==null)
			throw new Exception("AI can not get card");
			
		return filterCards(cardType, bestCards);
	}
	
	/**
	 * Returns the worth of the current roll from p's side. With fewer than four cards, it lets
	 * nextPlayer play and recurses. With four cards, it scores the finished roll and may continue
	 * into the next roll.
	 */
	public int getAIScore(Player p, Player nextPlayer,Roll pRoll,int level,Vector<Roll> playedRolls) throws Exception
	{
		Roll roll;
		if (pRoll==null)
			roll = new Roll();
		else
			roll = pRoll;
		int score;
		if (roll.getPlayerCards().size()<4)
		{
			@SuppressWarnings("unchecked")
			Vector<Card> possibleCards = (Vector<Card>)LevelHelper.getPossibleCards(nextPlayer,roll).clone();
			
			// Starts from the worst case for p's degree so that the first branch replaces it:
			// MAX_SCORE keeps the maximum over leads, MIN_SCORE the minimum, and AVERAGE sums and
			// later divides.
			if (p.getDegree()==PLAYER_DEGREE.MAX_SCORE)
				score = -10000;
			else if (p.getDegree()==PLAYER_DEGREE.MIN_SCORE)
				score = 10000;
			else
				score = 0;

			int degreeCount=0;
			// When nextPlayer leads, each card type is tried as a lead using its lowest-scored
			// card of that type, giving at most one branch per type.
			if (roll.getPlayerCards().size()==0)
			{
				CARD_TYPE[] types = CARD_TYPE.values();
				for(int i=0;i<types.length;i++)
				{
					CARD_TYPE type = types[i];
					Card card = getBestRollCard(nextPlayer,roll,possibleCards,type);
					if (card!=null)
					{			
						degreeCount++;
						nextPlayer.getCards().remove(card);
						PlayerCard pc = new PlayerCard(card,nextPlayer);
						roll.addPlayerCard(pc);
						try
						{
							int newScore = getAIScore(p,nextPlayer(nextPlayer), roll,level, playedRolls);

							if (p.getDegree()==PLAYER_DEGREE.MAX_SCORE)
							{
								if (newScore>score)
									score = newScore;
							}
							else if (p.getDegree()==PLAYER_DEGREE.MIN_SCORE)
							{
								if (newScore<score)
									score = newScore;
							}
							else
							{
								if (p.getDegree()==PLAYER_DEGREE.AVERAGE)
									score = score + newScore;
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						roll.removePlayerCard(pc);
						nextPlayer.getCards().add(card);
					}
				}		
				// Mean over the types that produced a lead, using integer division; for example,
				// branch scores 6, -2 and 2 give 6/3 = 2.
				if (p.getDegree()==PLAYER_DEGREE.AVERAGE)
					score = score / degreeCount;
			}
			else
			{

				// A follower plays only the card getBestRollCard picks, so only leads branch. If
				// the recursion throws, score keeps its starting value.
				Card card = getBestRollCard(nextPlayer, roll, possibleCards);

				nextPlayer.getCards().remove(card);
				PlayerCard pc = new PlayerCard(card,nextPlayer);
				roll.addPlayerCard(pc);
				try
				{
					score = getAIScore(p,nextPlayer(nextPlayer), roll,level, playedRolls);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				roll.removePlayerCard(pc);
				nextPlayer.getCards().add(card);		

			}
		}
		else
		{
			// A roll won by p, or by p's partner when there is one, keeps its score. Any other
			// roll is negated and adjusted by checkDuplicatedCards for p and the partner.
			roll.setScore(mScoreInterface.getRollScore(roll));
			roll.setToPlayer(mScoreInterface.getToPlayer(roll));
			score = roll.getScore();

			if (p.getPartner()==null)
			{
				if (roll.getToPlayer()!=p)
				{
					score = (-1 * score);
					if (p.getPartner()!=null)
					{
						score += mScoreInterface.checkDuplicatedCards(p.getPartner(), roll, playedRolls);
					}
					score += mScoreInterface.checkDuplicatedCards(p, roll,playedRolls);
				}
			}
			else
			{
				if ((roll.getToPlayer()!=p)	&& (roll.getToPlayer()!=p.getPartner()))
				{
					score = (-1 * score);
					if (p.getPartner()!=null)
					{
						score += mScoreInterface.checkDuplicatedCards(p.getPartner(), roll, playedRolls);
					}
					score += mScoreInterface.checkDuplicatedCards(p, roll, playedRolls);
				}
			}

			// The finished roll stays in playedRolls only while later rolls are scored, and is
			// then removed.
			playedRolls.add(roll);
			try
			{
				//Look further ahead while the level is below the player's strength
				int maxLevel = 0;
				// maxLevel is the strong level minus 2, or 0 for level 1. For example, strong
				// level 4 gives maxLevel 2, so levels 0 and 1 recurse and three rolls are scored.
				if (p.getStrongLevel()!=1)
					maxLevel = p.getStrongLevel()-2;
				// The next roll starts empty with the winner leading. Lookahead stops once
				// nextPlayer has one card or fewer.
				if (level<maxLevel && nextPlayer.getCards().size()>1)
				{
					score += getAIScore(p,roll.getToPlayer(),null,level+1, playedRolls);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			playedRolls.remove(roll);
		}
		return score;
	}
	
}
