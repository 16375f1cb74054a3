/*
 * Callbacks a dialog hands back to its listener: a chosen level, a dismissed score screen, or a
 * player whose duplicated cards should show.
 */
package com.brateto.tarneeb.dialogs.interfaces;

import com.brateto.tarneeb.game.levels.Level;
import com.brateto.tarneeb.game.modal.Player;

public interface DialogFactoryInterface {
    public void onSelectLevel(Level selectedLevel, Player player);
    public void onScoreDismissed();
    void onSelectDuplicatedCards(Player player);
}
