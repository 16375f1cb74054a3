/*
 * Callbacks reporting a player's bid and a player's chosen suit symbol.
 */
package com.brateto.tarneeb.dialogs.interfaces;

import com.brateto.tarneeb.game.modal.Player;

public interface OrderInterface {
	public void onSelectOrder(Player player);
	public void onSelectSymbol(Player player);
}
