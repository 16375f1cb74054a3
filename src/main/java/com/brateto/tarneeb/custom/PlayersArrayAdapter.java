/*
 * Fills a list of player rows, each showing the player's icon, name and one small star image per
 * strength level. The constructor takes the players from PlayerHelper and keeps the helper, the
 * host Activity and a single decoded star bitmap; getView then reads the player at the row's
 * position from the helper and rebuilds that row's views.
 */
package com.brateto.tarneeb.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateto.tarneeb.R;
import com.brateto.tarneeb.game.helper.PlayerHelper;
import com.brateto.tarneeb.game.modal.Player;

public class PlayersArrayAdapter extends ArrayAdapter<Player> {

    PlayerHelper mHelper;
    Activity mActivity;
    Bitmap mStar;

    public PlayersArrayAdapter(Context context, int rowLayoutResourceId, PlayerHelper players){
        super(context, rowLayoutResourceId, players.getPlayers());
        mHelper = players;
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        mActivity = (Activity)context;
        // Decoded once here, so every star in every row shares this one bitmap.
        mStar = BitmapFactory.decodeResource(context.getResources(), R.drawable.star);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Player player = mHelper.getPlayers().get(position);
        if(convertView == null) {
            LayoutInflater inflater = mActivity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.player_row, parent, false);
        }
        ImageView imageViewIcon = convertView.findViewById(R.id.imageViewIcon);
        TextView textViewName = convertView.findViewById(R.id.textViewName);
        LinearLayout linearLayoutStars = convertView.findViewById(R.id.linearLayoutStars);
        imageViewIcon.setImageBitmap(player.getIcon());
        textViewName.setText(player.getName());
        // A recycled row still holds the stars of the player it last showed, so they are cleared
        // first; e.g. a row reused from a level-4 player for a level-2 player would otherwise show
        // six stars.
        linearLayoutStars.removeAllViews();
        // A strength level of zero or less adds no stars; each star is sized 16 by 16 pixels.
        for(int i = 0; i < player.getStrongLevel(); i++){
            ImageView star = new ImageView(mActivity);
            star.setImageBitmap(mStar);
            linearLayoutStars.addView(star, new LinearLayout.LayoutParams(16, 16));
        }
        return convertView;
    }

}
