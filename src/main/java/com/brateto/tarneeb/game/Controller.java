/*
 * Runs one card game as an Android Handler, so every game step is a message handled in order on
 * one looper thread. The constructor seats four players, deals, and starts bidding: requestOrder
 * posts a prompt, the bid comes back through onSelectOrder, and that walks the seats until a bid
 * stands, then startGame posts START_GAME and the first PLAY. Play then loops through doPlay, with
 * AI cards picked on a worker thread and posted back as PLAY_AI, while the level calls back
 * nextPlayer, onChangeScore and onFinish. The seat array, the playing index, the highest bid and
 * the current level are shared by all of these paths. After the score dialog, onScoreDismissed
 * calls selectLevel for the next round, which instead finishes the activity once the score limit
 * is met.
 */
package com.brateto.tarneeb.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brateto.tarneeb.GameActivity;
import com.brateto.tarneeb.R;
import com.brateto.tarneeb.ads.AdmobHelper;
import com.brateto.tarneeb.dialogs.DialogFactory;
import com.brateto.tarneeb.dialogs.interfaces.DialogFactoryInterface;
import com.brateto.tarneeb.dialogs.interfaces.OrderInterface;
import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.CARD_VALUE;
import com.brateto.tarneeb.game.constant.GAME_TYPE;
import com.brateto.tarneeb.game.constant.PLAYER_DEGREE;
import com.brateto.tarneeb.game.constant.PLAYER_POSITION;
import com.brateto.tarneeb.game.helper.CardsHelper;
import com.brateto.tarneeb.game.helper.OrderHelper;
import com.brateto.tarneeb.game.helper.PlayerHelper;
import com.brateto.tarneeb.game.levels.Level;
import com.brateto.tarneeb.game.levels.TarneebLevel;
import com.brateto.tarneeb.game.levels.interfaces.LevelInterface;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.PlayerCard;
import com.brateto.tarneeb.game.modal.Score;
import com.google.android.gms.ads.AdSize;

import java.util.List;
import java.util.Vector;

public class Controller extends Handler implements LevelInterface, ControllerInterface, DialogFactoryInterface, OrderInterface {
    /**
     * Message codes for handleMessage; each sender fills the Bundle keys that its case reads.
     */
    final int ON_CHANGE_SCORE = 1;
    final int PLAY = 2;
    final int CLEAR_CENTER_CARDS = 3;
    final int ON_FINISH = 4;
    final int PLAY_AI = 5;
    final int START_GAME = 6;
    final int PLAYER_REQUEST_ORDER = 7;
    final int PLAYER_ORDER = 8;

    /**
     * Seats: 0 is the human at the bottom, 1 right, 2 top, 3 left; partners are 0 with 2 and 1
     * with 3, and turn order is index plus one, modulo 4.
     */
    public Player[] mPlayers = new Player[4];
    /**
     * True only until the first selectLevel; that round takes its starting seat from the holder of
     * the seven of hearts instead of rotating.
     */
    private boolean mFirstTime = true;
    private TarneebLevel mCurrentLevel;
    /**
     * mCurrentIndex rotates the round's king seat; mCurrentPlayingIndex is the seat doPlay will
     * serve next.
     */
    private int mStartIndex;
    private int mCurrentIndex;
    private int mCurrentPlayingIndex;
    private CardsHelper mCardsHelper;
    private boolean mNeedPartner = true;
    /**
     * Counts doPlay calls since the round began; the fourth call triggers onVisibleTwoCards.
     */
    private int mPlayingCount = 0;
    /**
     * Highest bid so far; selectLevel resets it to 0, and a bid must be strictly greater to
     * replace it.
     */
    private int mMaxOrder = -10;
    /**
     * The winning bidder and trump suit, set once bidding settles and copied into the round's
     * Score.
     */
    private Player mPlayerOrder;
    private CARD_TYPE mCardType;
    private GAME_TYPE mGameType;
    /**
     * Once set by destroy, handleMessage drops every message, so delayed messages still queued do
     * nothing.
     */
    private boolean mDestroy;
    private Context mContext;
    private AdmobHelper mAdmobHelper;

    /**
     * Written by the AI worker thread just before it posts PLAY_AI, then read by the handler for
     * that message.
     */
    private PlayerCard mPlayerCard;
    /**
     * One Score per round, appended in startGame and passed whole to the score dialog.
     */
    private Vector<Score> mScores = new Vector<Score>();
    private DisplayInterface mDisplayInterface;

    public void destroy(){
        if (mAdmobHelper != null) mAdmobHelper.destroy();
        mDestroy = true;
    }
    /**
     * setPlayers must run before selectLevel, which reads seat scores and deals. The random start
     * seat is overwritten on the first round by the seven-of-hearts holder, and a failed ad load
     * is only printed.
     */
    public Controller(DisplayInterface displayInterface, Activity context, GAME_TYPE gametype,
                      int topPlayerIndex, int leftPlayerIndex,
                      int rightPlayerIndex) {
        mDisplayInterface = displayInterface;
        mContext = context;
        mGameType = gametype;
        mStartIndex = (int) (Math.random() * 4);
        mCurrentIndex = mStartIndex;
        mCurrentPlayingIndex = mStartIndex;
        mCardsHelper = new CardsHelper();
        mNeedPartner = true;
        setPlayers(topPlayerIndex, leftPlayerIndex, rightPlayerIndex);
        selectLevel();
        try {
            mAdmobHelper = new AdmobHelper(context, AdSize.MEDIUM_RECTANGLE);
            mAdmobHelper.loadAd();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Any exception in a case is printed and swallowed, so one bad message does not stop the loop.
     * An index of -1 from getPlayerIndex would throw here and be caught.
     */
    public void handleMessage(Message msg) {
        if (mDestroy) return;
        Bundle data = msg.getData();
        try {
            switch (msg.what) {
                case PLAYER_ORDER:
                    Player orderPlayer = mPlayers[data.getInt("playerIndex")];
                    int order = data.getInt("order");
                    mDisplayInterface.onOrder(orderPlayer, order);
                    break;
                case PLAYER_REQUEST_ORDER:
                    Player requestPlayer = mPlayers[data.getInt("playerIndex")];
                    mDisplayInterface.setTurn(requestPlayer, true);
                    // A human seat gets the bids dialog showing the current highest bid; an AI
                    // seat bids through OrderHelper; both get this controller as their callback.
                    if (!requestPlayer.isAI()) DialogFactory.getBidsDialog(mContext, requestPlayer,
                            this, mMaxOrder);
                    else OrderHelper.setOrder(this, requestPlayer, mMaxOrder);
                    break;
                case START_GAME:
                    mDisplayInterface.viewAd();
                    mDisplayInterface.clearOrders();
                    mDisplayInterface.setLevel(mCurrentLevel);
                    mDisplayInterface.setKing(mPlayerOrder);
                    break;
                case PLAY_AI:
                    // The level records the card first; the knock animation and onKnock follow
                    // only if the card passes hasLargestCard and knocking is enabled in
                    // GameActivity.
                    mCurrentLevel.play(mPlayerCard);
                    boolean isLargest = hasLargestCard(mPlayerCard.getPlayer(),
                            mPlayerCard.getCard());
                    isLargest = isLargest && GameActivity.isKnock;
                    mDisplayInterface.setCardToPosition(isLargest,
                            mPlayerCard.getPlayer().getPosition(),
                            mPlayerCard.getCard());
                    if (isLargest) {
                        mCurrentLevel.onKnock(mPlayerCard.getPlayer(), mPlayerCard.getCard());
                    }
                    break;
                case ON_FINISH:
                    // Round end shows the score dialog without forcing it.
                    displayScore(false);
                    break;
                case PLAY:
                    doPlay();
                    break;
                case ON_CHANGE_SCORE:
                    Player playerScore = mPlayers[data.getInt("playerIndex")];
                    int addedScore = data.getInt("addedScore");
                    mDisplayInterface.onChangeScore(playerScore, addedScore);
                    break;
                case CLEAR_CENTER_CARDS:
                    Player playerWin = mPlayers[data.getInt("playerIndex")];
                    doClearCenterCards(playerWin);
                    break;
            }
            super.handleMessage(msg);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Returns the seat after the given one, wrapping 3 to 0; an unknown player gives index -1,
     * which wraps to seat 0.
     */
    private Player getNextPlayer(Player player){
        int index = getPlayerIndex(player);
        index = ++index % 4;
        return mPlayers[index];
    }

    /**
     * Matches by object identity, not equals; returns -1 if the player is not seated.
     */
    private int getPlayerIndex(Player player){
        for (int i = 0; i < 4; i++) {
            if (mPlayers[i] == player) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Delays 1 s in fast mode, else 2 s, so the finished trick stays visible before the cards move
     * to the winner's side.
     */
    private void clearCenterCards(Player player){
        Message message = this.obtainMessage(CLEAR_CENTER_CARDS);
        Bundle bundle = new Bundle();
        bundle.putInt("playerIndex", getPlayerIndex(player));
        message.setData(bundle);
        sendMessageDelayed(message, (GameActivity.isFast) ? 1000 : 2000);
    }

    private void doClearCenterCards(Player player) {
        mDisplayInterface.moveCenterCardsToPosition(player.getPosition());
        // The next turn is posted 1 s later; play posts nothing if onFinish has cleared the level
        // by then.
        play(1000);
    }

    /**
     * Posts nothing when no level is active, which is how play stops between rounds.
     */
    private void play(int delay){
        if (mCurrentLevel != null) {
            Message message = this.obtainMessage(PLAY);
            Bundle bundle = new Bundle();
            message.setData(bundle);
            sendMessageDelayed(message, delay);
        }
    }

    /**
     * The level is checked again because it may be cleared between posting PLAY and handling it.
     * The index advances before the turn is shown: at index 3, seat 3 plays and the next call
     * serves seat 0.
     */
    private void doPlay() {
        if (mCurrentLevel != null) {
            mPlayingCount++;
            if (mPlayingCount == 4) {
                onVisibleTwoCards();
            }
            final Player player = mPlayers[mCurrentPlayingIndex++];
            mCurrentPlayingIndex %= 4;
            mDisplayInterface.setTurn(player, mCurrentLevel.canPlay(player));
            if (player.isAI()) {
                mDisplayInterface.setCanPlay(false, null);
                // getAICard runs on a worker thread; only the resulting PLAY_AI message touches
                // the display, on the handler thread.
                if (mCurrentLevel.canPlay(player)) {
                    // pick the AI card off the UI thread, then hand it back as a message
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Card card = mCurrentLevel.getAICard(player);
                            mPlayerCard = new PlayerCard(card, player);
                            Message message = Controller.this.obtainMessage(PLAY_AI);
                            Bundle bundle = new Bundle();
                            message.setData(bundle);
                            sendMessage(message);
                        }
                    }).start();
                }
                else {
                    // A seat that cannot play is skipped by reposting PLAY: 100 ms with an empty
                    // hand, else 500 ms in fast mode and 1000 ms otherwise.
                    int delay = 500;
                    if (player.getCards().size() == 0){
                        delay = 100;
                    }
                    else if (!GameActivity.isFast){
                        delay = 1000;
                    }
                    play(delay);
                }
            }
            else {
                if (mCurrentLevel.canPlay(player)) {
                    // A human who can play gets the legal cards enabled, and the loop waits for
                    // humanPlay instead of posting PLAY.
                    mDisplayInterface.setCanPlay(true, mCurrentLevel.getPossibleCards(player));
                } else {
                    int delay = 500;
                    if (player.getCards().size() == 0){
                        delay = 100;
                    }
                    else if (!GameActivity.isFast){
                        delay = 1000;
                    }
                    play(delay);
                }
            }
        }
    }

    /**
     * Clears only each player's per-round level score; the running totals checked in selectLevel
     * stay.
     */
    private void resetPlayers(){
        for (Player player: mPlayers) {
            player.setLevelScore(0);
        }
    }
    /**
     * Any failure building the dialog is swallowed.
     */
    private void displayScore(boolean forceView){
        try {
            // The ad view is passed only once loaded, otherwise null, as it is when no ad helper
            // could be built. The forceView argument is true from displayScoreDialog and false at
            // round end.
            DialogFactory.getDialog(mStartIndex, mPlayers, this, this,
                    mContext, null, mGameType,
                    forceView, mScores,
                    mAdmobHelper != null && mAdmobHelper.isLoaded() ? mAdmobHelper.getAdView() : null);
        }
        catch (Exception ex){
            //do nothing
        }
    }
    /**
     * Ends the game when seat 0 or seat 1 reaches 63, or when their scores differ by 63 or more;
     * for example, 50 against -13 differs by 63 and finishes the activity.
     */
    private void selectLevel() {
        if (mPlayers[0].getScore() >= 63 || mPlayers[1].getScore() >= 63 ||
                Math.abs(mPlayers[0].getScore() - mPlayers[1].getScore()) >= 63) {
            ((Activity) mContext).finish();
            return;
        } else {
            mPlayingCount = 0;
            mMaxOrder = 0;
            // First round: deal first and start from the seven-of-hearts holder. If that is seat
            // 2, the increment below makes seat 3 the king. Later rounds rotate from the previous
            // king and then deal.
            if (mFirstTime) {
                mStartIndex = mCurrentIndex = mCurrentPlayingIndex = distributeCards();
            }
            resetPlayers();
            Player playerKing = mPlayers[mCurrentIndex++];
            // Wraps the rotated index, so seat 3 is followed by seat 0.
            mCurrentIndex %= 4;
            playerKing = mPlayers[mCurrentIndex];
            mCurrentPlayingIndex = mCurrentIndex;
            if (!mFirstTime) {
                distributeCards();
            }
            mFirstTime = false;
            mDisplayInterface.setKing(playerKing);
            // Each round gets a new level, recorded on the king, and bidding opens with the king's
            // seat.
            mCurrentLevel = new TarneebLevel(this);
            playerKing.getLevels().add(mCurrentLevel);
            OrderHelper.resetPlayers(mPlayers);
            requestOrder(playerKing);
        }
    }

    /**
     * The human seat is built here; the other three come from PlayerHelper's list at the given
     * indices. Equal indices would put one Player object in two seats, and identity lookups would
     * then always find the lower seat.
     */
    private void setPlayers(int topPlayerIndex, int leftPlayerIndex,  int rightPlayerIndex) {
        PlayerHelper playerHelper = new PlayerHelper(mContext);
        mPlayers[0] = new Player(5, mContext.getString(R.string.me), false, PLAYER_POSITION.BOTTOM, null, PLAYER_DEGREE.MAX_SCORE);
        mPlayers[1] = playerHelper.getPlayers().get(rightPlayerIndex);
        mPlayers[2] = playerHelper.getPlayers().get(topPlayerIndex);
        mPlayers[3] = playerHelper.getPlayers().get(leftPlayerIndex);
        mPlayers[1].setPosition(PLAYER_POSITION.RIGHT);
        mPlayers[2].setPosition(PLAYER_POSITION.TOP);
        mPlayers[3].setPosition(PLAYER_POSITION.LEFT);
        if (mNeedPartner) {
            mPlayers[0].setPartner(mPlayers[2]);
            mPlayers[2].setPartner(mPlayers[0]);
            mPlayers[1].setPartner(mPlayers[3]);
            mPlayers[3].setPartner(mPlayers[1]);
        }
        mDisplayInterface.setPlayersName(mPlayers);
    }

    /**
     * Seat j gets the shuffled deck positions j*13 to j*13+12; seat 2, for example, gets 26 to 38.
     * The hand is sorted and copied into its own Vector. Returns the seat holding the seven of
     * hearts, or 0 if none is found or loading fails.
     */
    private int distributeCards() {
        int startIndex = 0;
        try {
            mCardsHelper.loadCards(mContext);
            Vector<Card> cards = mCardsHelper.shuffle();
            for (int j = 0; j < 4; j++) {
                List<Card> list = cards.subList(j * 13, j * 13 + 13);
                mCardsHelper.sort(list);
                mPlayers[j].setCards(new Vector<Card>(list));
                Card card = new Card(CARD_TYPE.HEART, CARD_VALUE.SEVEN, null);
                // contains relies on Card.equals for a freshly built seven of hearts to match the
                // dealt one.
                if (list.contains(card)) {
                    startIndex = j;
                }
            }
            mDisplayInterface.setCanPlay(false, null);
            // Only the human's hand at seat 0 is shown face up.
            mDisplayInterface.displayBelowCards(mPlayers[0].getCards());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return startIndex;
    }

    /**
     * First looks in the player's own hand for a same-suit card above the played one, keeping the
     * last such card in hand order, and returns false if there is none. It then returns false if
     * any other seat holds a same-suit card above that one. For example, playing the ten of hearts
     * while holding the queen, with the jack as the best heart elsewhere, gives true, but a king
     * elsewhere gives false.
     */
    @Override
    public boolean hasLargestCard(Player player, Card card) {
        Card largestCard = null;
        for (Card card1 : player.getCards()){
            if (card.getType() == card1.getType()){
                if (card1.getCardValue() > card.getCardValue()) {
                    largestCard = card1;
                }
            }
        }
        if (largestCard == null) return false;
        for (Player p:mPlayers){
            if (p != player){
                for (Card card1 : p.getCards()){
                    if (card.getType() == card1.getType()){
                        if (card1.getCardValue() > largestCard.getCardValue()) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onVisibleTwoCards() {
    }

    @Override
    public void humanPlay(Card card) {
        for (int i = 0; i < mPlayers.length; i++) {
            if (!mPlayers[i].isAI()) {
                mCurrentLevel.play(new PlayerCard(card, mPlayers[i]));
                break;
            }
        }
    }

    @Override
    public void displayScoreDialog() {
        displayScore(true);
    }

    /**
     * Posts without delay so the bid appears on the handler thread in the order bids were made.
     */
    private void onOrder(Player playerToOrder, int order){
        Message message = this.obtainMessage(PLAYER_ORDER);
        Bundle bundle = new Bundle();
        bundle.putInt("order", order);
        bundle.putInt("playerIndex", getPlayerIndex(playerToOrder));
        message.setData(bundle);
        sendMessage(message);
    }
    /**
     * Posts the prompt for this seat 500 ms later, without blocking the calling thread. When it is
     * handled, AI bids are set through OrderHelper, and human bids come from the bids dialog.
     */
    private void requestOrder(Player player){
        Message message = this.obtainMessage(PLAYER_REQUEST_ORDER);
        Bundle bundle = new Bundle();
        bundle.putInt("playerIndex", getPlayerIndex(player));
        message.setData(bundle);
        sendMessageDelayed(message, 500);
    }
    /**
     * START_GAME is posted immediately and the first PLAY 1 or 2 s later. The Score, holding the
     * winning bid, bidder and trump, is built and stored before either message is handled.
     */
    private void startGame(){
        Message message = this.obtainMessage(START_GAME);
        Bundle bundle = new Bundle();
        message.setData(bundle);
        sendMessage(message);
        play(GameActivity.isFast ? 1000 : 2000);

        Score score = new Score();
        score.setOrder(mMaxOrder);
        score.setOrderPlayer(mPlayerOrder);
        score.setOrderCardType(mCardType);
        mCurrentLevel.setScore(score);
        mScores.add(score);
    }


    @Override
    public void onFinish(Player player) {
        clearCenterCards(player);
        mCurrentLevel = null;
        Message message = this.obtainMessage(ON_FINISH);
        Bundle bundle = new Bundle();
        message.setData(bundle);
        if (player.getOrder() == OrderHelper.ORDER_FREASH) {
            sendMessageDelayed(message, 5000);
        }
        else {
            sendMessageDelayed(message, 3000);
        }
    }


    @Override
    public void nextPlayer(Player player) {
        if (player != null){
            for (int i =0;i<mPlayers.length;i++) {
                Player player1 = mPlayers[i];
                if (player1 == player) {
                    mCurrentPlayingIndex = i;
                    break;
                }
            }
            clearCenterCards(player);
        }
        else {
            int size = 0;
            if (mPlayers[mCurrentPlayingIndex].getCards().size() == 0) {
                // skip players who have no cards left
                do {
                    if (mPlayers[mCurrentPlayingIndex].getCards().size() != 0) {
                        break;
                    }
                    mCurrentPlayingIndex++;
                    mCurrentPlayingIndex %= 4;
                    size++;
                } while (size <= 10);
                play(1000);
            }
            else {
                play(1000);
            }

        }
    }


    @Override
    public void onChangeScore(Player playerScore, int addedScore) {
        Message message = this.obtainMessage(ON_CHANGE_SCORE);
        Bundle bundle = new Bundle();
        bundle.putInt("playerIndex", getPlayerIndex(playerScore));
        bundle.putInt("addedScore", addedScore);
        message.setData(bundle);
        sendMessageDelayed(message, (GameActivity.isFast) ? 1000 : 2000);
    }


    @Override
    public void onSelectLevel(Level selectedLevel, Player player) {
        mCurrentLevel = (TarneebLevel)selectedLevel;
        player.getLevels().add(mCurrentLevel);
        mDisplayInterface.setLevel(mCurrentLevel);
        mDisplayInterface.setCanPlay(true, mCurrentLevel.getPossibleCards(player));
    }

    @Override
    public void onScoreDismissed() {
        try {
            mAdmobHelper.loadAd();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        selectLevel();
    }

    @Override
    public void onSelectDuplicatedCards(Player player) {
      Vector<Card> cards = new Vector<>();
        for (Card card : player.getCards()) {
            if (card.isDuplicated()) {
                cards.add(card);
            }
        }
        mDisplayInterface.onVisibleCard(player, cards);
        play(GameActivity.isFast ? 500 : 1000);
        mDisplayInterface.viewAd();
    }

    @Override
    public void onSelectOrder(final Player playerReq) {
        if (playerReq.getOrder() == OrderHelper.ORDER_FREASH) {
            onOrder(playerReq, playerReq.getOrder());
            onFinish(playerReq);
            return;
        }
        if (playerReq.getOrder() > mMaxOrder) {
            Log.i("tarneeb",playerReq.getName() + "->" +
                    ((playerReq.getOrderType() == null)? "UNKOWN YET" : playerReq.getOrderType().toString()) +
                    ": " + playerReq.getOrder());
        }
        else {
            Log.i("tarneeb",playerReq.getName() + "->Pass");
        }
        if (playerReq.getOrder() > mMaxOrder){
            mMaxOrder = playerReq.getOrder();
            onOrder(playerReq, playerReq.getOrder());
        }
        else { //pass
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDisplayInterface.setTurn(playerReq, false);
                }
            });
        }
        Player p = getNextPlayer(playerReq);
        int size = 0;
        while(p.getOrder() == OrderHelper.ORDER_PASS){
            if (size > 4) {
                return;
            }
            p = getNextPlayer(p);
            size ++;
        }
        // Bidding settles when the next seat still in play has already bid and holds the highest
        // bid, meaning all the others passed since. For example, seat 1 bids 8, seats 2, 3 and 0
        // pass, and after seat 0 the walk reaches seat 1 with 8, so seat 1 wins. A bid of 13 is
        // labelled Cabot.
        if (p.getOrder() != OrderHelper.ORDER_PENDING && p.getOrder() == mMaxOrder) {
            mCardType = p.getOrderType();
            mPlayerOrder = p;
            mCurrentPlayingIndex = getPlayerIndex(p);
            mCurrentLevel.setDesc(p.getName() + ": " +
                    ((mMaxOrder == 13) ? "Cabot" : mMaxOrder));
            mCurrentLevel.setTarneebCardType(mCardType);
            mCurrentLevel.setOrderPlayer(mPlayerOrder);
            mCurrentLevel.setNotOrderPlayer(getNextPlayer(p));
            // An AI winner starts play at once; a human winner first picks trump in the symbol
            // dialog, with this controller as its callback.
            if (p.isAI()){
                startGame();
            }
            else {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogFactory.getSymbolDialog(mContext, mPlayerOrder, Controller.this);
                    }
                });
            }
        }
        else {
            // No winner yet, so the next seat still bidding is prompted.
            requestOrder(p);
        }
    }


    @Override
    public void onSelectSymbol(Player playerReq) {
        mCardType = playerReq.getOrderType();
        mCurrentLevel.setTarneebCardType(mCardType);
        startGame();
    }

    @Override
    public void onHumanKnock(Card card) {
        Player playerHuman = null;
        for (Player player :mPlayers){
            if (!player.isAI()){
                playerHuman = player;
            }
        }
        mCurrentLevel.onKnock(playerHuman, card);
    }


}
