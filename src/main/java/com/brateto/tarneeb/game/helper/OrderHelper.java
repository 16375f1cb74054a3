/*
 * Decides a player's bid: setOrder runs the decision on a new thread after a 500 ms pause, stores
 * the order and order type on the Player, then calls onSelectOrder from that thread. Results are
 * ORDER_FREASH, ORDER_PASS or a number of 7 or more; resetPlayers marks everyone ORDER_PENDING.
 */
package com.brateto.tarneeb.game.helper;

import com.brateto.tarneeb.dialogs.interfaces.OrderInterface;
import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.CARD_VALUE;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;

public class OrderHelper {
	public static final int ORDER_FREASH = -2;
	public static final int ORDER_PENDING = -1;
	public static final int ORDER_PASS = 0;
	
	public static void resetPlayers(Player[] players){
		for (Player player:players){
			player.setOrder(ORDER_PENDING);
			player.setOrderType(null);
		}
	}

	/**
	 * True only when some type holds 11 or more of the player's cards.
	 */
	public static boolean shouldOrderCapoot(Player player) {
		int mostCardsCount = 0;
		int typeCardsCount = 0;
		
		for (CARD_TYPE cardType : CARD_TYPE.values()) {
			if (player.getTypeCount().get(cardType) != null){
				typeCardsCount = player.getTypeCount().get(cardType);
				if (typeCardsCount > mostCardsCount){
					mostCardsCount = typeCardsCount;
				}
			}
		}
		
		return mostCardsCount > 10;
	}
	
	/**
	 * Returns false as soon as the hand has any ONE, a JACK with over 3 of its type, a QUEEN with
	 * over 2, or a KING with over 1; otherwise true.
	 */
	public static boolean shouldFreash(Player player) {
		for (Card card : player.getCards()) {
			if (card.getValue() == CARD_VALUE.JACK && player.getTypeCount().get(card.getType()) > 3)
				return false;
			if (card.getValue() == CARD_VALUE.QUEEN && player.getTypeCount().get(card.getType()) > 2)
				return false;
			if (card.getValue() == CARD_VALUE.KING && player.getTypeCount().get(card.getType()) > 1)
				return false;
			if (card.getValue() == CARD_VALUE.ONE)
				return false;
		}
		
		return true;
	}
	
	public static void setOrder(final OrderInterface orderInterface,final Player player, final int currentOrder) {
		new Thread(new Runnable() {
			public void run() {
				CARD_TYPE bestCardType = null;
				int typeCardsCount = 0;
				int mostCardsCount = 0;
				float strength = 0;
				boolean shouldFresh = false;
				boolean shouldOrderCapoot = false;
				
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				shouldFresh = shouldFreash(player);
				shouldOrderCapoot = shouldOrderCapoot(player);
				
				if (shouldFresh){
					player.setOrder(ORDER_FREASH);
				}else{
					// An order below 7 becomes 7 on the type with most cards; strength acts here
					// as the running maximum, and ties keep the type earlier in CARD_TYPE order.
					if (currentOrder < 7 && !shouldOrderCapoot){
						player.setOrder(7);
						
						for (CARD_TYPE cardType : CARD_TYPE.values()) {
							if (player.getTypeCount().get(cardType) != null){
								typeCardsCount = player.getTypeCount().get(cardType);
								if (typeCardsCount > strength){
									strength = typeCardsCount;
									bestCardType = cardType;
								}
							}
						}
						
						player.setOrderType(bestCardType);
					}else{
						strength = 0;

						for (CARD_TYPE cardType : CARD_TYPE.values()) {
							if (player.getTypeCount().get(cardType) != null){
								typeCardsCount = player.getTypeCount().get(cardType);
								if (typeCardsCount > mostCardsCount){
									mostCardsCount = typeCardsCount;
									bestCardType = cardType;
								}
							}
						}
						
						strength = 0;
						
						// Estimate hand strength: cards of the best type count fully when strong, otherwise half
						for (Card card : player.getCards()) {
							if (card.getType() == bestCardType){
								if (card.getCardValue() >= player.getStrongLevel() + 3 || mostCardsCount >= player.getStrongLevel() + 3){
									strength++;
								}else{
									strength += 0.5;
								}
							}
						}

						for (Card card : player.getCards()) {
							if (card.getType() != bestCardType){
								if (card.getCardValue() > player.getStrongLevel() + 5){
									strength++;
								}
							}
						}
						
						// A hand with 11 or more of one type orders 13 when strength exceeds 11,
						// else ORDER_FREASH; otherwise strength 8.5 against currentOrder 8 orders
						// 9, while 8 passes.
						if (shouldOrderCapoot){
							if (strength > 11){
								player.setOrder(13);
								player.setOrderType(bestCardType);
							}else{
								player.setOrder(ORDER_FREASH);
							}
						}else{
							if (strength > currentOrder){
								player.setOrder(currentOrder + 1);
								player.setOrderType(bestCardType);
							}else{
								player.setOrder(ORDER_PASS);
								player.setOrderType(null);
							}
						}
					}
				}

				// Runs on the worker thread, so the callback has to move any UI work to the main
				// thread.
				orderInterface.onSelectOrder(player);
			}
		}).start();
	}
}
