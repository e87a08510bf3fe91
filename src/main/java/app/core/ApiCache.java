package app.core;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.R;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Cast row of a movie detail screen: one card per CastMember with photo, name and character.
 * Mode 4 shows round photos (CastViewHolder3), mode 5 the same for MoviesOneActivity
 * (MovieOneCastHolder), mode 1 the same for CMMRwqs87 (ActorHolder), the other modes cards
 * (CastViewHolder2). The rows are built in code with the ids the holders look up.
 */
public class ApiCache extends BaseRecyclerAdapter {
    public final Object activity;
    public final Context context;
    public final int mode;
    public final ArrayList items;

    public ApiCache(Object activity, Context context, int mode) {
        this.activity = activity;
        this.context = context;
        this.mode = mode;
        // The cast list the screen's details answer filled.
        this.items = activity instanceof MoviesGridActivity ? ((MoviesGridActivity) activity).creditItems
                : activity instanceof MoviesOneActivity ? ((MoviesOneActivity) activity).cachedIds
                : activity instanceof CMMRwqs87 ? ((CMMRwqs87) activity).pendingIds : new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private TextView text(int id) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setSingleLine(true);
        return view;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setFocusable(true);
        if (mode == 4) {
            CircleImageView photo = new CircleImageView(context);
            photo.setId(R.id.image_View);
            CircleImageView selector = new CircleImageView(context);
            selector.setId(R.id.white_selector);
            column.addView(photo, new LinearLayout.LayoutParams(160, 160));
            column.addView(selector, new LinearLayout.LayoutParams(0, 0));
            column.addView(text(R.id.cast_name));
            column.addView(text(R.id.char_name));
            return new CastViewHolder3(this, column);
        }
        if (mode == 5 || mode == 1) {
            // MoviesOneActivity's (5) and CMMRwqs87's (1) cast rows: the same circle layout with
            // their own listeners.
            CircleImageView photo = new CircleImageView(context);
            photo.setId(R.id.image_View);
            CircleImageView selector = new CircleImageView(context);
            selector.setId(R.id.white_selector);
            column.addView(photo, new LinearLayout.LayoutParams(160, 160));
            column.addView(selector, new LinearLayout.LayoutParams(0, 0));
            column.addView(text(R.id.cast_name));
            column.addView(text(R.id.char_name));
            return mode == 1 ? new ActorHolder(this, column) : new MovieOneCastHolder(this, column);
        }
        CardView card = new CardView(context);
        card.setId(R.id.main_cardview);
        card.setFocusable(true);
        ImageView logo = new ImageView(context);
        logo.setId(R.id.movie_logo);
        logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        column.addView(logo, new LinearLayout.LayoutParams(180, 240));
        column.addView(text(R.id.label));
        column.addView(text(R.id.cast_character_tv));
        card.addView(column);
        return new CastViewHolder2(this, card);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            CastMember member = (CastMember) items.get(position);
            TextView nameView;
            TextView roleView;
            ImageView photoView;
            if (holder instanceof CastViewHolder3) {
                nameView = ((CastViewHolder3) holder).nameText;
                roleView = ((CastViewHolder3) holder).roleText;
                photoView = ((CastViewHolder3) holder).imageView;
            } else if (holder instanceof MovieOneCastHolder) {
                nameView = ((MovieOneCastHolder) holder).nameText;
                roleView = ((MovieOneCastHolder) holder).roleText;
                photoView = ((MovieOneCastHolder) holder).imageView;
            } else if (holder instanceof ActorHolder) {
                nameView = ((ActorHolder) holder).nameText;
                roleView = ((ActorHolder) holder).roleText;
                photoView = ((ActorHolder) holder).imageView;
            } else {
                nameView = ((CastViewHolder2) holder).labelView;
                roleView = ((CastViewHolder2) holder).castView;
                photoView = ((CastViewHolder2) holder).logoView;
            }
            nameView.setText(member.name != null ? member.name : "");
            roleView.setText(member.character != null ? member.character : "");
            if (member.photoUrl != null && !member.photoUrl.isEmpty()) {
                Glide.with(context).load(member.photoUrl).placeholder(R.drawable.cast_place_holder).into(photoView);
            } else {
                photoView.setImageResource(R.drawable.cast_place_holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
