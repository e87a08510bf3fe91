/*
 * Looks up a track row's title text and two icon views once, when the holder is built, and sets a
 * click listener on the whole row made from code 23, this holder and the owning adapter, which is
 * also kept in a field.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

public final class TrackViewHolder
  extends BaseViewHolder
{
  public final TrackAdapter adapter;
  public final ImageView activeIcon;
  public final ImageView selectIcon;
  public final TextView titleView;
  
  public TrackViewHolder(TrackAdapter paramTrackAdapter, View paramView)
  {
    super(paramView);
    this.adapter = paramTrackAdapter;
    this.titleView = ((TextView)paramView.findViewById(R.id.txtTitle));
    this.selectIcon = ((ImageView)paramView.findViewById(R.id.sel_track_iv));
    this.activeIcon = ((ImageView)paramView.findViewById(R.id.active_icon));
    paramView.setOnClickListener(new ActionClickListener3(23, this, paramTrackAdapter));
  }
}
