package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

import java.util.Vector;

/**
 * The recall row of the live player: one card per recently watched channel with its logo (when
 * logos are on), name and the programme on air. Clicking a card plays the channel. The cards are
 * built in code.
 */
public class ItemListState extends BaseRecyclerAdapter {
    public final Context context;
    public final Vector channels;
    public final Object clickHost;
    public final Object keyHost;
    public final Object focusHost;
    public final boolean showLogo;
    public final Object focusHandler;
    public final int mode;
    /** Told when left is pressed on the first row and right on the last (DpadKeyListener 1, 2). */
    public Object previous, next;

    public ItemListState(Context context, Vector channels, Object clickHost, Object keyHost, Object focusHost,
                         boolean showLogo, Object focusHandler, int mode) {
        this.context = context;
        this.channels = channels;
        this.clickHost = clickHost;
        this.keyHost = keyHost;
        this.focusHost = focusHost;
        this.showLogo = showLogo;
        this.focusHandler = focusHandler;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    /** The card views of one channel. */
    public static final class CardHolder extends BaseViewHolder {
        public final ImageView logo;
        public final TextView name;
        public final TextView program;

        CardHolder(CardView card, ImageView logo, TextView name, TextView program) {
            super(card);
            this.logo = logo;
            this.name = name;
            this.program = program;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        CardView card = new CardView(context);
        card.setFocusable(true);
        // Plain layout params: each grid turns them into its own (leanback grids need theirs).
        card.setLayoutParams(new ViewGroup.LayoutParams(260, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(8, 8, 8, 8);
        ImageView logo = new ImageView(context);
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        TextView name = new TextView(context);
        name.setSingleLine(true);
        TextView program = new TextView(context);
        program.setSingleLine(true);
        column.addView(logo, new LinearLayout.LayoutParams(120, 90));
        column.addView(name);
        column.addView(program);
        card.addView(column);
        return new CardHolder(card, logo, name, program);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            CardHolder card = (CardHolder) holder;
            if (context instanceof XExoPlayerActivity) {
                // The Stalker player's recall row (XExoPlayerActivity): the name; a click plays it.
                final Channel3 stalkerChannel = (Channel3) channels.get(position);
                card.name.setText(stalkerChannel.name);
                card.logo.setVisibility(ImageView.GONE);
                card.itemView.setOnClickListener(v -> {
                    ((XExoPlayerActivity) context).recallDialog.dismiss();
                    ((XExoPlayerActivity) context).playChannel(stalkerChannel);
                });
                return;
            }
            final Channel2 channel = (Channel2) channels.get(position);
            card.name.setText(channel.name);
            card.program.setText(channel.currentProgram != null ? channel.currentProgram : "");
            if (showLogo && channel.logoUrl != null && !channel.logoUrl.isEmpty()) {
                card.logo.setVisibility(ImageView.VISIBLE);
                Glide.with(context).load(channel.logoUrl).into(card.logo);
            } else {
                card.logo.setVisibility(ImageView.GONE);
            }
            card.itemView.setOnClickListener(v -> {
                Object host = context;
                if (host instanceof XExoPlayerM3UActivity) {
                    XExoPlayerM3UActivity player = (XExoPlayerM3UActivity) host;
                    if (player.recallDialog != null) {
                        player.recallDialog.dismiss();
                    }
                    player.playChannel(channel);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
