/*
 * Callback reporting a selected player along with an integer index.
 */
package com.brateto.tarneeb.dialogs.interfaces;

import com.brateto.tarneeb.game.modal.Player;

public interface SelectPlayerInterface {
	public void onSelectPlayer(Player player,int index);
}
