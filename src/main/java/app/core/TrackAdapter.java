package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

import java.util.List;

/**
 * The audio or subtitle track list of the player options dialog. Rows show the track's label and
 * mark the selected one; a click selects the track (ActionClickListener3 action 16 or 23).
 */
public final class TrackAdapter extends BaseRecyclerAdapter {
    public final PlayerOptionsDialog state;
    /** TrackItem rows. */
    public final List tracks;
    /** True for the audio list, false for the subtitle list. */
    public final boolean audio;

    public TrackAdapter(PlayerOptionsDialog state, List tracks, boolean audio) {
        this.state = state;
        this.tracks = tracks;
        this.audio = audio;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(state.context).inflate(R.layout.item_track_box, parent, false);
        return audio ? new AudioTrackHolder(this, view) : new TrackViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            TrackItem item = (TrackItem) tracks.get(position);
            boolean selected = position == (audio ? state.selectedAudioIndex : state.selectedSubtitleIndex);
            if (holder instanceof AudioTrackHolder) {
                ((AudioTrackHolder) holder).titleView.setText(item.label);
                ((AudioTrackHolder) holder).selectIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                ((AudioTrackHolder) holder).activeIcon.setImageResource(selected ? R.drawable.green_circle : R.drawable.grey_circle);
            } else {
                ((TrackViewHolder) holder).titleView.setText(item.label);
                ((TrackViewHolder) holder).selectIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                ((TrackViewHolder) holder).activeIcon.setImageResource(selected ? R.drawable.green_circle : R.drawable.grey_circle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return tracks == null ? 0 : tracks.size();
    }
}
