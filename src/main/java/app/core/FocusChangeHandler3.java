/*
 * Reacts to focus moving onto and off list and grid items. Each instance is bound to one view
 * holder and an integer kind, and every focus event is routed by kind to the styling for that
 * holder type. Gaining focus applies a highlight: a card foreground, a text colour, a selected
 * state, a focused icon or a zoom animation. Losing focus restores the resting look. For the
 * poster-grid kinds, gaining focus also writes the chosen item, its position and a counter into
 * the host activity and into static AppData or CategoryRegistry fields, and may reset the backdrop
 * state and post a runnable 100 ms later. The activity flags these branches read work as one-shot
 * handshakes: a branch either consumes a flag it finds set, or clears the detail state and
 * schedules a new load.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.Mobile.MoviesM3uDetailActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.R;
import com.bumptech.glide.Glide;

import java.util.HashMap;

/**
 * One listener per holder. It keeps no state beyond its two final fields, so everything that
 * persists between focus events lives on the holders, their adapters, the host activities or
 * static fields. Kinds 0 to 28 each have a case. Any other value, negatives included, reaches the
 * default branch and is treated as a MovieSectionHolder.
 */
public final class FocusChangeHandler3 implements View.OnFocusChangeListener {

    /**
     * Selects the branch in onFocusChange. Several kinds run the same steps on different holder
     * types or adapters: 0 and 3, 1 and 2, 6 and 7, 22 and 23, and the LanguageViewHolder kinds 8
     * to 17. The value therefore has to match the holder's concrete type, not a unique behaviour.
     */
    public final int kind;
    /**
     * Typed as BaseViewHolder and downcast in each branch to the concrete type the kind expects. A
     * mismatch throws ClassCastException. Branches wrapped in try print and ignore it, but it
     * propagates out of onFocusChange from kinds 0 to 3, 6, 7, 22 and 23.
     */
    public final BaseViewHolder holder;

    /**
     * Stores both values without checks, so a wrong or null holder surfaces only at the first
     * focus change, not at construction.
     */
    public FocusChangeHandler3(int kind, BaseViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Called by the framework both when the attached view gains focus and when it loses it, so
     * every branch sets state for both directions; otherwise a view would keep its highlight after
     * focus leaves. The view argument is used only by kinds 18, 25 and 28, which start the zoom
     * animation on it rather than on a holder field.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                // Menu cards, like CastViewHolder2 cards in kind 3, use a card foreground as their
                // only focus cue.
                MenuHolder holder = (MenuHolder) this.holder;
                if (hasFocus) {
                    // The overlay is the roundback_tv drawable when AppConfig.isTv is set and
                    // roundback otherwise, fetched through Context.getDrawable on the adapter's
                    // context.
                    holder.cardView.setForeground(AppConfig.isTv ? holder.adapter.context.getDrawable(R.drawable.roundback_tv) : holder.adapter.context.getDrawable(R.drawable.roundback));
                } else {
                    // Clearing the foreground on loss removes the overlay outright rather than
                    // swapping in a resting drawable.
                    holder.cardView.setForeground(null);
                }
                break;
            }

            case 1: {
                // Season rows only recolour two labels: white on focus, and on loss the
                // colorDarkChannelText resource, resolved through UiUtils.setTextColorRes with the
                // context held by the holder's ItemListState.
                SeasonListHolder holder = (SeasonListHolder) this.holder;
                TextView titleTextView = holder.titleText;
                TextView seasonsTextView = holder.countText;
                if (hasFocus) {
                    titleTextView.setTextColor(Color.WHITE);
                    seasonsTextView.setTextColor(Color.WHITE);
                } else {
                    ItemListState state = holder.state;
                    UiUtils.setTextColorRes(state.context, R.color.colorDarkChannelText, titleTextView);
                    UiUtils.setTextColorRes(state.context, R.color.colorDarkChannelText, seasonsTextView);
                }
                break;
            }

            case 2: {
                // Same two-label recolouring as kind 1, applied to an EpisodeListHolder's
                // titleText and countText.
                EpisodeListHolder holder = (EpisodeListHolder) this.holder;
                TextView titleTextView = holder.titleText;
                TextView episodesTextView = holder.countText;
                if (hasFocus) {
                    titleTextView.setTextColor(Color.WHITE);
                    episodesTextView.setTextColor(Color.WHITE);
                } else {
                    ItemListState state = holder.state;
                    UiUtils.setTextColorRes(state.context, R.color.colorDarkChannelText, titleTextView);
                    UiUtils.setTextColorRes(state.context, R.color.colorDarkChannelText, episodesTextView);
                }
                break;
            }

            case 3: {
                // Same foreground swap as kind 0, for CastViewHolder2 cards.
                CastViewHolder2 holder = (CastViewHolder2) this.holder;
                if (hasFocus) {
                    holder.cardView.setForeground(AppConfig.isTv ? holder.adapter.context.getDrawable(R.drawable.roundback_tv) : holder.adapter.context.getDrawable(R.drawable.roundback));
                } else {
                    holder.cardView.setForeground(null);
                }
                break;
            }

            case 4: {
                try {
                    MainMenuHolder holder = (MainMenuHolder) this.holder;
                    // A position of -1 means the holder has no adapter item at this moment, and
                    // the branch then changes nothing, so icon and label keep their previous look.
                    // Any other value indexes focusedIcons and normalIcons, which must cover every
                    // item. An out-of-range index is caught below and printed.
                    int pos = holder.adapterPosition();
                    if (pos != -1) {
                        if (hasFocus) {
                            // The focused icon entry for this position is passed, together with
                            // iconView, to the com.bumptech.glide.a chain, and the label turns
                            // white. The loss branch does the same with normalIcons and
                            // new_menu_select_color, so each menu item alternates between exactly
                            // two looks.
                            com.bumptech.glide.a.f(holder.adapter.context)
                                    .n(holder.adapter.focusedIcons[pos])
                                    .l(holder.adapter.focusedIcons[pos])
                                    .z(holder.iconView);
                            holder.labelText.setTextColor(holder.adapter.context.getResources().getColor(R.color.white));
                        } else {
                            com.bumptech.glide.a.f(holder.adapter.context)
                                    .n(holder.adapter.normalIcons[pos])
                                    .l(holder.adapter.normalIcons[pos])
                                    .z(holder.iconView);
                            holder.labelText.setTextColor(holder.adapter.context.getResources().getColor(R.color.new_menu_select_color));
                        }
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            case 5: {
                try {
                    ModuleViewHolder holder = (ModuleViewHolder) this.holder;
                    // Icons cycle through the module list by position modulo modules.length. With
                    // five modules, position 7 gives 7 % 5 = 2, the series pair. An unbound holder
                    // gives -1 % 5 = -1 in Java, which lands in the final else. A modules.length
                    // of zero throws ArithmeticException, which the catch prints.
                    int caseType = holder.adapterPosition() % holder.parent.modules.length;
                    Integer drawable;

                    if (caseType == 0) {
                        drawable = hasFocus ? R.drawable.c_live_f : R.drawable.c_live_nf;
                    } else if (caseType == 1) {
                        drawable = hasFocus ? R.drawable.c_movie_f : R.drawable.c_movie_nf;
                    } else if (caseType == 2) {
                        drawable = hasFocus ? R.drawable.c_series_f : R.drawable.c_series_nf;
                    } else if (caseType == 3) {
                        drawable = hasFocus ? R.drawable.c_radio_f : R.drawable.c_radio_nf;
                    } else if (caseType == 4) {
                        drawable = hasFocus ? R.drawable.c_catchup_f : R.drawable.c_catchup_nf;
                    } else {
                        // Any residue outside 0 to 4, either a negative one from position -1 or a
                        // sixth module onward, leaves backIcon unchanged. The return exits
                        // onFocusChange, which has no work after the switch, so here it acts like
                        // break.
                        return;
                    }
                    // The drawable id is boxed as an Integer and handed with backIcon to the
                    // com.bumptech.glide.a chain, using the holder's parent context rather than an
                    // adapter's.
                    com.bumptech.glide.a.f(holder.parent.context).n(drawable).z(holder.backIcon);
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            case 6: {
                if (hasFocus) {
                    // Kinds 6 and 7 share this body. Besides setting the foreground, gaining focus
                    // reports the position to adapter.focusListener, but only when that position
                    // is not -1. Losing focus sends nothing, so the listener hears only about
                    // newly focused items.
                    DetailHolder holder = (DetailHolder) this.holder;
                    holder.cardView.setForeground(AppConfig.isTv ? holder.adapter.context.getDrawable(R.drawable.roundback_tv) : holder.adapter.context.getDrawable(R.drawable.roundback));
                    if (holder.adapterPosition() != -1) {
                        holder.adapter.focusListener.onItemFocused(holder.adapterPosition());
                    }
                } else {
                    ((DetailHolder) this.holder).cardView.setForeground(null);
                }
                break;
            }

            case 7: {
                if (hasFocus) {
                    // Same as kind 6; each DetailHolder reports to its own adapter's
                    // focusListener.
                    DetailHolder holder = (DetailHolder) this.holder;
                    holder.cardView.setForeground(AppConfig.isTv ? holder.adapter.context.getDrawable(R.drawable.roundback_tv) : holder.adapter.context.getDrawable(R.drawable.roundback));
                    if (holder.adapterPosition() != -1) {
                        holder.adapter.focusListener.onItemFocused(holder.adapterPosition());
                    }
                } else {
                    ((DetailHolder) this.holder).cardView.setForeground(null);
                }
                break;
            }

            case 8: {
                try {
                    // Kinds 8 to 17 all cast to LanguageViewHolder and switch nameView between
                    // white and transparent30. The colours are resolved through the context of the
                    // holder's item field, using Resources.getColor without a theme. Only kinds 12
                    // and 14 also change the selected state.
                    LanguageViewHolder holder = (LanguageViewHolder) this.holder;
                    if (hasFocus) {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.white));
                    } else {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.transparent30));
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            // Same recolouring as kind 8, with no selected-state change.
            case 9: {
                try {
                    LanguageViewHolder holder = (LanguageViewHolder) this.holder;
                    if (hasFocus) {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.white));
                    } else {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.transparent30));
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            // Same recolouring as kind 8; the selected state is left alone.
            case 10: {
                try {
                    LanguageViewHolder holder = (LanguageViewHolder) this.holder;
                    if (hasFocus) {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.white));
                    } else {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.transparent30));
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            // Same recolouring as kind 8.
            case 11: {
                try {
                    LanguageViewHolder holder = (LanguageViewHolder) this.holder;
                    if (hasFocus) {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.white));
                    } else {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.transparent30));
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            // Kind 12 adds the selected-state toggle to the kind 8 recolouring.
            case 12: {
                try {
                    LanguageViewHolder holder = (LanguageViewHolder) this.holder;
                    if (hasFocus) {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.white));
                        // Selected is set only while focused and cleared on loss, so a label never
                        // stays selected after focus leaves. On a TextView the selected state
                        // drives state-list drawables and lets a marquee-ellipsized label scroll
                        // without holding focus itself.
                        holder.nameView.setSelected(true);
                    } else {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.transparent30));
                        holder.nameView.setSelected(false);
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            // Same recolouring as kind 8, without touching the selected state.
            case 13: {
                try {
                    LanguageViewHolder holder = (LanguageViewHolder) this.holder;
                    if (hasFocus) {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.white));
                    } else {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.transparent30));
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            // Same as kind 12, including the selected-state toggle.
            case 14: {
                try {
                    LanguageViewHolder holder = (LanguageViewHolder) this.holder;
                    if (hasFocus) {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.white));
                        holder.nameView.setSelected(true);
                    } else {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.transparent30));
                        holder.nameView.setSelected(false);
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            // Same recolouring as kind 8.
            case 15: {
                try {
                    LanguageViewHolder holder = (LanguageViewHolder) this.holder;
                    if (hasFocus) {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.white));
                    } else {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.transparent30));
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            // Same recolouring as kind 8.
            case 16: {
                try {
                    LanguageViewHolder holder = (LanguageViewHolder) this.holder;
                    if (hasFocus) {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.white));
                    } else {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.transparent30));
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            // Same recolouring as kind 8; kinds 8 to 17 differ only in whether the selected state
            // follows focus.
            case 17: {
                try {
                    LanguageViewHolder holder = (LanguageViewHolder) this.holder;
                    if (hasFocus) {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.white));
                    } else {
                        holder.nameView.setTextColor(holder.item.context.getResources().getColor(R.color.transparent30));
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            // Cast-member zoom for ActorHolder items; the view is passed because the animation
            // runs on it.
            case 18:
                animateTitleFocus(view, hasFocus);
                break;

            // Movie grid backed by the adapter activity's visibleItems list, with detail text,
            // counter and refreshTask scheduling.
            case 19:
                updateFocusDetails(hasFocus);
                break;

            // Series grid backed by visibleSeries, with year, logo and focusGridRunnable
            // scheduling.
            case 20:
                updateCardFocus(hasFocus);
                break;

            case 21: {
                try {
                    // Live channel cards. The host is cast to CUPSMwax43, so this kind works only
                    // in adapters hosted there; any other host throws ClassCastException, which
                    // the outer catch prints.
                    ChannelViewHolder holder = (ChannelViewHolder) this.holder;
                    if (hasFocus) {
                        int pos = holder.adapterPosition();
                        if (pos != -1) {
                            // Reads the focused channel from the host's sampleDataChannel at the
                            // same position. The title and counter updates sit in their own try,
                            // so a failure there is silent and the foreground below is still
                            // applied.
                            Channel2 channelItem2 = (Channel2) ((CUPSMwax43) holder.adapter.host).sampleDataChannel.get(pos);
                            try {
                                ((CUPSMwax43) holder.adapter.host).channelNameText.setText(channelItem2.title);
                                // updateCounter is static and takes the host explicitly along with
                                // the position.
                                CUPSMwax43.updateCounter((CUPSMwax43) holder.adapter.host, pos);
                            } catch (Exception e) { /* ignore */ }

                            // This branch uses the roundback drawable even on TV, fetched through
                            // the activity's Resources. It is set only when a position exists, so
                            // an unbound holder gets no highlight on gain, while loss still clears
                            // the foreground.
                            holder.cardView.setForeground(((CUPSMwax43) holder.adapter.host).getResources().getDrawable(R.drawable.roundback));
                        }
                    } else {
                        holder.cardView.setForeground(null);
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            }

            case 22: {
                // Kinds 22 and 23 have no try. adapterPosition() goes straight into focusedIcons
                // or normalIcons, so the holder must be bound to a position those arrays cover
                // whenever focus changes, or the exception leaves onFocusChange.
                MainCatagoryHolder holder = (MainCatagoryHolder) this.holder;
                TextView rowIndicator = holder.titleText;
                MainCatagoryState state = holder.state;
                if (hasFocus) {
                    // Focus gives a black, selected title; loss gives the white colour resource
                    // and an unselected title. The icon arrays and the context both come from the
                    // holder's MainCatagoryState through its owner.
                    rowIndicator.setTextColor(Color.BLACK);
                    holder.titleText.setSelected(true);
                    com.bumptech.glide.a.f(state.owner.context)
                            .n(state.focusedIcons[holder.adapterPosition()])
                            .z(holder.iconView);
                } else {
                    UiUtils.setTextColorRes(state.owner.context, R.color.white, rowIndicator);
                    holder.titleText.setSelected(false);
                    com.bumptech.glide.a.f(state.owner.context)
                            .n(state.normalIcons[holder.adapterPosition()])
                            .z(holder.iconView);
                }
                break;
            }
            case 23: {
                // Mirrors kind 22 on a MainCatagoryHolder, reading icons and context from the same
                // MainCatagoryState type.
                MainCatagoryHolder holder = (MainCatagoryHolder) this.holder;
                TextView rowIndicator = holder.titleText;
                MainCatagoryState state = holder.state;
                if (hasFocus) {
                    rowIndicator.setTextColor(Color.BLACK);
                    holder.titleText.setSelected(true);
                    com.bumptech.glide.a.f(state.owner.context)
                            .n(state.focusedIcons[holder.adapterPosition()])
                            .z(holder.iconView);
                } else {
                    UiUtils.setTextColorRes(state.owner.context, R.color.white, rowIndicator);
                    holder.titleText.setSelected(false);
                    com.bumptech.glide.a.f(state.owner.context)
                            .n(state.normalIcons[holder.adapterPosition()])
                            .z(holder.iconView);
                }
                break;
            }
            // Kinds 24 to 28 and the default each delegate to one private method that does its own
            // cast and catch. The casts are: 24 to CastViewHolder, 25 to CastViewHolder3, 26 to
            // LeanbackMoviesGridHolder, 27 to MovieViewHolder, 28 to MovieOneCastHolder, and the
            // default to MovieSectionHolder.
            case 24:
                highlightCastItem(hasFocus);
                break;
            case 25:
                animateGridFocus(view, hasFocus);
                break;
            case 26:
                updateGridDetails(hasFocus);
                break;
            case 27:
                updateGridPosition(hasFocus);
                break;
            case 28:
                animateOneFocus(view, hasFocus);
                break;
            // The default catches every kind not listed above, not only 29. An unexpected kind
            // therefore runs the MovieSectionHolder flow, and its cast failure is printed rather
            // than thrown.
            default:
                updateOneDetails(hasFocus);
                break;
        }
    }
    /**
     * Focus handling for MovieSectionHolder posters in MoviesOneActivity. Gaining focus shows the
     * overlay, info panel, scrolling title and focus border. For a bound position it then records
     * the movie as current, updates the counter and decides whether to start a new detail load.
     * Losing focus hides the same views. Every activity field is reached through
     * holder.adapter.activity cast to MoviesOneActivity, so the adapter must be hosted there.
     */
    private void updateOneDetails(boolean hasFocus) {
        try {
            MovieSectionHolder holder = (MovieSectionHolder) this.holder;
            if (hasFocus) {
                holder.overlay.setVisibility(View.VISIBLE);
                holder.infoPanel.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setSelected(true);
                holder.posterFrame.setBackground(PermissionUtils.getFocusBorderDrawable((MoviesOneActivity) holder.adapter.activity));

                // The top bar is brought back only when showTopBarOnFocus is set and the bar is
                // fully GONE; it then becomes visible and slides to translationY 0 over 400 ms.
                // setListener(null) matters because a view's ViewPropertyAnimator keeps the
                // listener from an earlier animation, which would otherwise fire again at the end
                // of this one.
                if (((MoviesOneActivity) holder.adapter.activity).showTopBarOnFocus && ((MoviesOneActivity) holder.adapter.activity).topBar.getVisibility() == View.GONE) {
                    ((MoviesOneActivity) holder.adapter.activity).topBar.setVisibility(View.VISIBLE);
                    ((MoviesOneActivity) holder.adapter.activity).topBar.animate().translationY(0)
                            .setDuration(400)
                            .setListener(null);

                }

                // This method uses layoutPosition where most others use adapterPosition. A value
                // of -1 skips all bookkeeping, so the previous currentMovie and counter stay in
                // place while the views above remain shown.
                int position = holder.layoutPosition();
                if (position != -1) {
                    // movieList is indexed by that position, so it must mirror the adapter's
                    // items. An out-of-range index ends the method in the outer catch after the
                    // views are shown but before any selection field changes.
                    MovieItem2 movieItem = (MovieItem2) ((MoviesOneActivity) holder.adapter.activity).movieList.get(position);

                    // pendingRefresh decides the detail text. When it is false, the cached
                    // description, year and runtime are blanked so the previous movie's values
                    // can't show. When it is true, the details panel is shown and, once
                    // detailsReady is set, the cached runtime and year are formatted into the
                    // card.
                    if (!((MoviesOneActivity) holder.adapter.activity).pendingRefresh) {
                        ((MoviesOneActivity) holder.adapter.activity).description = "";
                        holder.yearText.setText("");
                        holder.durationText.setText("");
                        ((MoviesOneActivity) holder.adapter.activity).movieYear = "";
                        ((MoviesOneActivity) holder.adapter.activity).runtime = "";
                    } else {
                        holder.detailsPanel.setVisibility(View.VISIBLE);
                        if (((MoviesOneActivity) holder.adapter.activity).detailsReady) {
                            try {
                                // Runtime is formatted only when it is non-empty and matches
                                // neither the no_information nor the N_A_string resource text;
                                // otherwise N/A is shown. A null runtime throws on isEmpty and
                                // reaches the catch, which also shows N/A.
                                if (!((MoviesOneActivity) holder.adapter.activity).runtime.isEmpty() && !((MoviesOneActivity) holder.adapter.activity).runtime.equals(((MoviesOneActivity) holder.adapter.activity).getResources().getString(R.string.no_information)) && !((MoviesOneActivity) holder.adapter.activity).runtime.equals(((MoviesOneActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string))) {
                                    // Minutes are split into hours and remainder. "135" gives 135
                                    // / 60 = 2 and 135 % 60 = 15, shown as "2h 15m", while "45"
                                    // stays "45m". A non-numeric value such as "1h 30m" fails
                                    // parseInt and falls to N/A.
                                    if (Integer.parseInt(((MoviesOneActivity) holder.adapter.activity).runtime) >= 60) {
                                        int minutes = Integer.parseInt(((MoviesOneActivity) holder.adapter.activity).runtime) % 60;
                                        int hours = Integer.parseInt(((MoviesOneActivity) holder.adapter.activity).runtime) / 60;
                                        holder.durationText.setText(hours + "h " + minutes + "m");
                                    } else {
                                        holder.durationText.setText(((MoviesOneActivity) holder.adapter.activity).runtime + "m");
                                    }
                                } else {
                                    holder.durationText.setText(((MoviesOneActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                }
                            } catch (Exception e) {
                                holder.durationText.setText(((MoviesOneActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                e.printStackTrace();
                            }
                            try {
                                if (!((MoviesOneActivity) holder.adapter.activity).movieYear.isEmpty() && !((MoviesOneActivity) holder.adapter.activity).movieYear.equals(((MoviesOneActivity) holder.adapter.activity).getResources().getString(R.string.no_information)) && !((MoviesOneActivity) holder.adapter.activity).movieYear.equals(((MoviesOneActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string))) {
                                    // Only the first four characters are kept, so "2019-05-01"
                                    // shows "2019". A value shorter than four characters throws in
                                    // substring and falls back to N/A.
                                    holder.yearText.setText(((MoviesOneActivity) holder.adapter.activity).movieYear.substring(0, 4));
                                } else {
                                    holder.yearText.setText(((MoviesOneActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                }
                            } catch (Exception e2) {
                                holder.yearText.setText(((MoviesOneActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                e2.printStackTrace();
                            }
                        }
                    }

                    ((MoviesOneActivity) holder.adapter.activity).currentMovie = movieItem;
                    // currentMovie, the AppData.setSelectedMovie call and savedPosition are all
                    // updated before the counter, so a failure in the counter's try below does not
                    // leave them pointing at the previous movie.
                    AppData.setSelectedMovie(((MoviesOneActivity) holder.adapter.activity).currentMovie);

                    ((MoviesOneActivity) holder.adapter.activity).savedPosition = position;
                    try {
                        // The counter total depends on context. In the category whose display name
                        // equals the my_all string, with no search text (searchEdit null or
                        // empty), the total is MovieItem2.allItems.size(); otherwise it is the
                        // movieList size. Focusing position 4 with 1200 entries in allItems shows
                        // "5/1200". A null allItems leaves the counter unchanged.
                        if (((MoviesOneActivity) holder.adapter.activity).categoryDisplayNames.get(((MoviesOneActivity) holder.adapter.activity).categoryIndex).equals(((MoviesOneActivity) holder.adapter.activity).getResources().getString(R.string.my_all))) {
                            if (((MoviesOneActivity) holder.adapter.activity).searchEdit == null || ((MoviesOneActivity) holder.adapter.activity).searchEdit.getText().toString().length() <= 0) {
                                HashMap allItems = MovieItem2.allItems;
                                if (allItems != null) {
                                    ((MoviesOneActivity) holder.adapter.activity).countText.setText((position + 1) + "/" + allItems.size());
                                }
                            } else {
                                ((MoviesOneActivity) holder.adapter.activity).countText.setText((position + 1) + "/" + ((MoviesOneActivity) holder.adapter.activity).movieList.size());
                            }
                        } else {
                            ((MoviesOneActivity) holder.adapter.activity).countText.setText((position + 1) + "/" + ((MoviesOneActivity) holder.adapter.activity).movieList.size());
                        }
                    } catch (Exception e22) {
                        e22.printStackTrace();
                    }

                    ((MoviesOneActivity) holder.adapter.activity).searchActive = true;
                    // A new focus starts a new wait for hideListRunnable.
                    ((MoviesOneActivity) holder.adapter.activity).selectionHandled = false;
                    // Backdrop decision. While samplePosterImage is VISIBLE, which is the state
                    // the load branches below leave it in, only lastTouchTime is refreshed and
                    // nothing new is posted. This method never hides that image, so focus moves in
                    // that window keep landing on this first branch.
                    if (((MoviesOneActivity) holder.adapter.activity).samplePosterImage.getVisibility() == View.VISIBLE) {
                        ((MoviesOneActivity) holder.adapter.activity).lastTouchTime = SystemClock.uptimeMillis();

                    } else if (((MoviesOneActivity) holder.adapter.activity).checkBackdropChange) {
                        // With checkBackdropChange on, a set pendingRefresh is consumed, and so is
                        // the case where getBackdropKey() is the same object as focusedStreamId;
                        // == compares identity, not content. In both cases the current backdrop is
                        // kept. Otherwise focusedStreamId is cleared and a fresh load cycle
                        // starts.
                        if (((MoviesOneActivity) holder.adapter.activity).pendingRefresh || ((MoviesOneActivity) holder.adapter.activity).currentMovie.getBackdropKey() == ((MoviesOneActivity) holder.adapter.activity).focusedStreamId) {
                            ((MoviesOneActivity) holder.adapter.activity).pendingRefresh = false;
                        } else {
                            ((MoviesOneActivity) holder.adapter.activity).focusedStreamId = "";
                            // Load cycle: try_back is passed with backImage to the
                            // com.bumptech.glide.a chain, backdropLoaded and detailsReady are
                            // cleared, prepareDetails runs, hideListRunnable is posted 100 ms
                            // later, lastTouchTime is stamped and samplePosterImage is shown.
                            // Showing that image routes later focus moves to the first branch.
                            com.bumptech.glide.a.h((MoviesOneActivity) holder.adapter.activity).n(R.drawable.try_back).g().z(((MoviesOneActivity) holder.adapter.activity).backImage);
                            ((MoviesOneActivity) holder.adapter.activity).backdropLoaded = false;
                            ((MoviesOneActivity) holder.adapter.activity).detailsReady = false;
                            MoviesOneActivity.prepareDetails((MoviesOneActivity) holder.adapter.activity);
                            // new Handler() binds to the calling thread's Looper, which is the UI
                            // thread for focus callbacks, so the runnable runs there after the
                            // delay.
                            new Handler().postDelayed(((MoviesOneActivity) holder.adapter.activity).hideListRunnable, 100);
                            ((MoviesOneActivity) holder.adapter.activity).lastTouchTime = SystemClock.uptimeMillis();
                            ((MoviesOneActivity) holder.adapter.activity).samplePosterImage.setVisibility(View.VISIBLE);
                        }
                    } else if (!((MoviesOneActivity) holder.adapter.activity).pendingRefresh) {
                        // Without checkBackdropChange the backdrop key is not consulted. A focus
                        // arriving while pendingRefresh is false starts the same load cycle, and
                        // one arriving while it is true only consumes the flag.
                        com.bumptech.glide.a.h((MoviesOneActivity) holder.adapter.activity).n(R.drawable.try_back).g().z(((MoviesOneActivity) holder.adapter.activity).backImage);
                        ((MoviesOneActivity) holder.adapter.activity).backdropLoaded = false;
                        ((MoviesOneActivity) holder.adapter.activity).detailsReady = false;
                        MoviesOneActivity.prepareDetails((MoviesOneActivity) holder.adapter.activity);
                        new Handler().postDelayed(((MoviesOneActivity) holder.adapter.activity).hideListRunnable, 100);
                        ((MoviesOneActivity) holder.adapter.activity).lastTouchTime = SystemClock.uptimeMillis();
                        ((MoviesOneActivity) holder.adapter.activity).samplePosterImage.setVisibility(View.VISIBLE);
                    } else {
                        ((MoviesOneActivity) holder.adapter.activity).pendingRefresh = false;
                    }
                }
            } else {
                // On loss the details panel becomes INVISIBLE and keeps its layout space, while
                // the info panel, overlay and title become GONE. The title's selected state and
                // the focus border are cleared as well.
                holder.infoPanel.setVisibility(View.GONE);
                holder.detailsPanel.setVisibility(View.INVISIBLE);
                holder.overlay.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.titleText.setSelected(false);
                holder.posterFrame.setBackground(null);
            }

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Zoom and text styling for MovieOneCastHolder items. Colors are resolved against the
     * MoviesOneActivity the adapter holds.
     */
    private void animateOneFocus(View view, boolean hasfocus) {
        try {
            // Requires the adapter's activity to be a MoviesOneActivity. The casts happen inside
            // the try, so any other host only prints an exception and leaves the item unstyled.
            MovieOneCastHolder holder = (MovieOneCastHolder) this.holder;
            if (hasfocus) {
                holder.nameText.setSelected(true);
                holder.nameText.setTextColor(Color.WHITE);
                // setTypeface with the current typeface and BOLD keeps the font family and adds
                // bold. The loss branch instead uses Typeface.defaultFromStyle(NORMAL), which
                // switches to the default family, so a custom font on these labels does not
                // survive losing focus.
                holder.nameText.setTypeface(holder.nameText.getTypeface(), Typeface.BOLD);
                holder.roleText.setTextColor(ContextCompat.getColor((MoviesOneActivity) holder.adapter.activity, R.color.colorMoreDarkGrey));
                holder.roleText.setTypeface(holder.roleText.getTypeface(), Typeface.NORMAL);
                holder.roleText.setSelected(true);
                holder.focusMark.setVisibility(View.VISIBLE);

                Animation animation;
                // The zoom runs only when SDK_INT is above 28, that is API 29 and later. On older
                // devices focus still changes the text and the mark but never animates. TV builds
                // load the _tv variant of each animation resource.
                if (Build.VERSION.SDK_INT > 28) {
                    if (AppConfig.isTv) {
                        animation = AnimationUtils.loadAnimation(((MoviesOneActivity) holder.adapter.activity).getApplicationContext(), R.anim.actor_director_zoom_in_tv);
                    } else {
                        animation = AnimationUtils.loadAnimation(((MoviesOneActivity) holder.adapter.activity).getApplicationContext(), R.anim.actor_director_zoom_in);
                    }

                    view.startAnimation(animation);
                }


            } else {
                holder.nameText.setSelected(false);
                holder.nameText.setTextColor(ContextCompat.getColor((MoviesOneActivity) holder.adapter.activity, R.color.colorMoreDarkGrey));
                holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                holder.roleText.setSelected(false);
                // roleText gets colorMoreDarkGrey in both states; only its typeface and selected
                // state follow focus.
                holder.roleText.setTextColor(ContextCompat.getColor((MoviesOneActivity) holder.adapter.activity, R.color.colorMoreDarkGrey));
                holder.roleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                holder.focusMark.setVisibility(View.GONE);

                Animation animation;
                if (Build.VERSION.SDK_INT > 28) {
                    if (AppConfig.isTv) {
                        animation = AnimationUtils.loadAnimation(((MoviesOneActivity) holder.adapter.activity).getApplicationContext(), R.anim.actor_director_zoom_out_tv);
                    } else {
                        animation = AnimationUtils.loadAnimation(((MoviesOneActivity) holder.adapter.activity).getApplicationContext(), R.anim.actor_director_zoom_out);
                    }

                    view.startAnimation(animation);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Focus handling for MovieViewHolder posters in MoviesGridActivity, whose adapter data is an
     * ImageSource category. It follows the same show, hide and one-shot pattern as
     * updateOneDetails, with interacted as the gate and focusRunnable as the delayed task. It also
     * adds paging: focusing near the end of the loaded items can queue the next pages.
     */
    private void updateGridPosition(boolean hasFocus) {
        try {
            MovieViewHolder holder = (MovieViewHolder) this.holder;
            if (hasFocus) {
                holder.overlay.setVisibility(View.VISIBLE);
                holder.infoPanel.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setSelected(true);
                holder.posterFrame.setBackground(PermissionUtils.getFocusBorderDrawable((MoviesGridActivity) holder.adapter.activity));

                // layoutPosition indexes ImageSource.getItems(). A value of -1 skips selection,
                // counter and paging alike.
                int position = holder.layoutPosition();
                if (position != -1) {
                    Movie movie = ((ImageSource) holder.adapter.data).getItems().get(position);
                    // interacted plays the part pendingRefresh plays in updateOneDetails. When
                    // false, it blanks the description, both labels, releaseDate and runtime. When
                    // true, it shows detailsPanel and, once detailsLoaded is set, formats runtime
                    // and the release year by the same rules.
                    if (!((MoviesGridActivity) holder.adapter.activity).interacted) {
                        ((MoviesGridActivity) holder.adapter.activity).description = "";
                        holder.yearText.setText("");
                        holder.durationText.setText("");
                        ((MoviesGridActivity) holder.adapter.activity).releaseDate = "";
                        ((MoviesGridActivity) holder.adapter.activity).runtime = "";
                    } else {
                        holder.detailsPanel.setVisibility(View.VISIBLE);
                        if (((MoviesGridActivity) holder.adapter.activity).detailsLoaded) {
                            try {
                                if (!((MoviesGridActivity) holder.adapter.activity).runtime.isEmpty() && !((MoviesGridActivity) holder.adapter.activity).runtime.equals(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.no_information)) && !((MoviesGridActivity) holder.adapter.activity).runtime.equals(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string))) {
                                    if (Integer.parseInt(((MoviesGridActivity) holder.adapter.activity).runtime) >= 60) {
                                        int minutes = Integer.parseInt(((MoviesGridActivity) holder.adapter.activity).runtime) % 60;
                                        int hours = Integer.parseInt(((MoviesGridActivity) holder.adapter.activity).runtime) / 60;
                                        holder.durationText.setText(hours + "h " + minutes + "m");
                                    } else {
                                        holder.durationText.setText(((MoviesGridActivity) holder.adapter.activity).runtime + "m");
                                    }
                                } else {
                                    holder.durationText.setText(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                }
                            } catch (Exception e) {
                                holder.durationText.setText(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                e.printStackTrace();
                            }
                            try {
                                if (!((MoviesGridActivity) holder.adapter.activity).releaseDate.isEmpty() && !((MoviesGridActivity) holder.adapter.activity).releaseDate.equals(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.no_information)) && !((MoviesGridActivity) holder.adapter.activity).releaseDate.equals(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string))) {
                                    holder.yearText.setText(((MoviesGridActivity) holder.adapter.activity).releaseDate.substring(0, 4));
                                } else {
                                    holder.yearText.setText(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                }
                            } catch (Exception e2) {
                                holder.yearText.setText(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                e2.printStackTrace();
                            }
                        }
                    }

                    ((MoviesGridActivity) holder.adapter.activity).currentMovie = movie;
                    ((MoviesGridActivity) holder.adapter.activity).currentCategory = (ImageSource) holder.adapter.data;
                    ((MoviesGridActivity) holder.adapter.activity).lastPosition = position;
                    // In category index 0 the counter uses the grid's own selected position over
                    // the adapter's item count, so selection 11 of 60 shows "12/60". Other
                    // categories use this position over the ImageSource's getTotalCount(), so a
                    // partly loaded category of 500 shows "3/500" at position 2.
                    if (((MoviesGridActivity) holder.adapter.activity).categoryIndex == 0) {
                        ((MoviesGridActivity) holder.adapter.activity).countText.setText((((MoviesGridActivity) holder.adapter.activity).movieGrid.getSelectedPosition() + 1) + "/" + holder.adapter.getItemCount());
                    } else
                    if (((ImageSource) holder.adapter.data).isLoaded()) {
                        ((MoviesGridActivity) holder.adapter.activity).countText.setText((position + 1) + "/" + (((ImageSource) holder.adapter.data).getTotalCount()));
                    } else {
                        ((MoviesGridActivity) holder.adapter.activity).countText.setText((position + 1) + "/" + ((ImageSource) holder.adapter.data).getTotalCount());
                    }

                    ((MoviesGridActivity) holder.adapter.activity).inContent = true;
                    // Selection goes to CategoryRegistry through its setters here, while
                    // updateGridDetails assigns the registry fields directly.
                    CategoryRegistry.setSelectedMovie(movie, position);
                    CategoryRegistry.setSelectedCategory((ImageSource) holder.adapter.data);

                    // Request the next page once focus gets within two rows of the end
                    int remaining = (holder.adapter.getItemCount() - (position + 1));
                    // remaining counts the loaded items after this one, and the threshold is two
                    // rows. With 5 columns and 40 items, focusing position 29 leaves 10, which
                    // triggers a request. Both modes need firstPageLoaded and at least one full row
                    // loaded. Mode 0 also needs hasMorePages; other modes need the category's
                    // total count to exceed its loaded items. firstPageLoaded is cleared before
                    // loadPage, so later focus moves in the last rows don't request again until it
                    // is set back to true. The page counter goes up first, and loadPage gets the
                    // new page and the one after it.
                    if (((MoviesGridActivity) holder.adapter.activity).categoryIndex == 0) {
                        // In mode 0 the extra flag tested is allRecent, and the full-row check
                        // uses getItemCount(). Other modes compare the ImageSource's
                        // getTotalCount() with its items list size, so requests stop once the
                        // category's items are all present.
                        if (remaining <= (((MoviesGridActivity) holder.adapter.activity).columnCount * 2) && ((MoviesGridActivity) holder.adapter.activity).firstPageLoaded && ((MoviesGridActivity) holder.adapter.activity).allRecent && holder.adapter.getItemCount() >= ((MoviesGridActivity) holder.adapter.activity).columnCount) {
                            ((MoviesGridActivity) holder.adapter.activity).pageIndex++;
                            ((MoviesGridActivity) holder.adapter.activity).firstPageLoaded = false;
                            ((MoviesGridActivity) holder.adapter.activity).enqueueLoad((ImageSource) holder.adapter.data, ((MoviesGridActivity) holder.adapter.activity).pageIndex, ((MoviesGridActivity) holder.adapter.activity).pageIndex + 1);
                        }
                    } else
                    if (remaining <= (((MoviesGridActivity) holder.adapter.activity).columnCount * 2) && ((MoviesGridActivity) holder.adapter.activity).firstPageLoaded && ((ImageSource) holder.adapter.data).getTotalCount() > ((ImageSource) holder.adapter.data).getItems().size() && ((ImageSource) holder.adapter.data).getItems().size() >= ((MoviesGridActivity) holder.adapter.activity).columnCount) {
                        ((MoviesGridActivity) holder.adapter.activity).firstPageLoaded = false;
                        ((MoviesGridActivity) holder.adapter.activity).pageIndex++;
                        ((MoviesGridActivity) holder.adapter.activity).enqueueLoad((ImageSource) holder.adapter.data, ((MoviesGridActivity) holder.adapter.activity).pageIndex, ((MoviesGridActivity) holder.adapter.activity).pageIndex + 1);
                    }

                    // While samplePosterImage is VISIBLE only lastClickTime is refreshed. There is
                    // no checkBackdropChange path here. With interacted false, a load cycle
                    // starts: try_back goes with backImage to the com.bumptech.glide.a chain, the
                    // flags are cleared, fadeOut runs, focusRunnable is posted after 100 ms and
                    // the poster is shown. With interacted true, the flag is only consumed.
                    if (((MoviesGridActivity) holder.adapter.activity).samplePosterImage.getVisibility() == View.VISIBLE) {
                        ((MoviesGridActivity) holder.adapter.activity).lastClickTime = SystemClock.uptimeMillis();

                    } else if (!((MoviesGridActivity) holder.adapter.activity).interacted) {
                        com.bumptech.glide.a.h((MoviesGridActivity) holder.adapter.activity).n(R.drawable.try_back).g().z(((MoviesGridActivity) holder.adapter.activity).backImage);
                        ((MoviesGridActivity) holder.adapter.activity).backdropLoaded = false;
                        ((MoviesGridActivity) holder.adapter.activity).detailsLoaded = false;
                        MoviesGridActivity.fadeOut((MoviesGridActivity) holder.adapter.activity);
                        // fadeOut is static and takes the activity. The Handler posts on the
                        // calling thread's Looper, the UI thread here.
                        new Handler().postDelayed(((MoviesGridActivity) holder.adapter.activity).focusRunnable, 100);
                        ((MoviesGridActivity) holder.adapter.activity).lastClickTime = SystemClock.uptimeMillis();
                        ((MoviesGridActivity) holder.adapter.activity).samplePosterImage.setVisibility(View.VISIBLE);
                    } else {
                        ((MoviesGridActivity) holder.adapter.activity).interacted = false;
                    }
                }
            } else {
                // Loss mirrors the other poster handlers: the info panel, overlay and title are
                // gone, the details panel is invisible and the border is cleared.
                holder.infoPanel.setVisibility(View.GONE);
                holder.detailsPanel.setVisibility(View.INVISIBLE);
                holder.overlay.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.titleText.setSelected(false);
                holder.posterFrame.setBackground(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Focus handling for LeanbackMoviesGridHolder items in MoviesGridActivity, indexed into
     * favouriteMovies rather than a category's items. The adapter's showBadge flag controls two
     * things: whether focus may bring the top bar back, and whether the favouriteId comparison is
     * made at all before a reload.
     */
    private void updateGridDetails(boolean hasFocus) {
        try {
            LeanbackMoviesGridHolder holder = (LeanbackMoviesGridHolder) this.holder;
            if (hasFocus) {
                holder.overlay.setVisibility(View.VISIBLE);
                holder.infoPanel.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setSelected(true);
                holder.posterFrame.setBackground(PermissionUtils.getFocusBorderDrawable((MoviesGridActivity) holder.adapter.activity));

                if (holder.adapter.showBadge && ((MoviesGridActivity) holder.adapter.activity).topBar.getVisibility() == View.GONE) {
                    ((MoviesGridActivity) holder.adapter.activity).topBar.setVisibility(View.VISIBLE);
                    ((MoviesGridActivity) holder.adapter.activity).topBar.animate().translationY(0)
                            .setDuration(400)
                            .setListener(null);

                }
                // adapterPosition indexes favouriteMovies, so that list must match the adapter's
                // items. A value of -1 leaves the selection and counter as they were.
                int position = holder.adapterPosition();
                if (position != -1) {
                    Movie movie = ((MoviesGridActivity) holder.adapter.activity).favouriteMovies.get(position);

                    if (!((MoviesGridActivity) holder.adapter.activity).interacted) {
                        ((MoviesGridActivity) holder.adapter.activity).description = "";
                        holder.yearText.setText("");
                        holder.durationText.setText("");
                        ((MoviesGridActivity) holder.adapter.activity).releaseDate = "";
                        ((MoviesGridActivity) holder.adapter.activity).runtime = "";
                    } else {
                        holder.detailsPanel.setVisibility(View.VISIBLE);
                        if (((MoviesGridActivity) holder.adapter.activity).detailsLoaded) {
                            try {
                                if (!((MoviesGridActivity) holder.adapter.activity).runtime.isEmpty() && !((MoviesGridActivity) holder.adapter.activity).runtime.equals(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.no_information)) && !((MoviesGridActivity) holder.adapter.activity).runtime.equals(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string))) {
                                    if (Integer.parseInt(((MoviesGridActivity) holder.adapter.activity).runtime) >= 60) {
                                        int minutes = Integer.parseInt(((MoviesGridActivity) holder.adapter.activity).runtime) % 60;
                                        int hours = Integer.parseInt(((MoviesGridActivity) holder.adapter.activity).runtime) / 60;
                                        holder.durationText.setText(hours + "h " + minutes + "m");
                                    } else {
                                        holder.durationText.setText(((MoviesGridActivity) holder.adapter.activity).runtime + "m");
                                    }
                                } else {
                                    holder.durationText.setText(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                }
                            } catch (Exception e) {
                                holder.durationText.setText(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                e.printStackTrace();
                            }
                            try {
                                if (!((MoviesGridActivity) holder.adapter.activity).releaseDate.isEmpty() && !((MoviesGridActivity) holder.adapter.activity).releaseDate.equals(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.no_information)) && !((MoviesGridActivity) holder.adapter.activity).releaseDate.equals(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string))) {
                                    holder.yearText.setText(((MoviesGridActivity) holder.adapter.activity).releaseDate.substring(0, 4));
                                } else {
                                    holder.yearText.setText(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                }
                            } catch (Exception e2) {
                                holder.yearText.setText(((MoviesGridActivity) holder.adapter.activity).getResources().getString(R.string.N_A_string));
                                e2.printStackTrace();
                            }
                        }
                    }

                    ((MoviesGridActivity) holder.adapter.activity).currentMovie = movie;
                    ((MoviesGridActivity) holder.adapter.activity).currentCategory = CategoryRegistry.findCategory(((MoviesGridActivity) holder.adapter.activity).currentMovie.categoryKey);
                    ((MoviesGridActivity) holder.adapter.activity).lastPosition = position;
                    ((MoviesGridActivity) holder.adapter.activity).countText.setText((position + 1) + "/" + holder.adapter.getItemCount());
                    ((MoviesGridActivity) holder.adapter.activity).inContent = true;
                    // The category is looked up from the movie's categoryKey through
                    // CategoryRegistry.findCategory rather than taken from the adapter data as in
                    // updateGridPosition. The counter is the position plus one over the adapter's
                    // item count, so position 0 of 8 shows "1/8".
                    CategoryRegistry.selectedMovie = movie;
                    CategoryRegistry.selectedPosition = position;
                    CategoryRegistry.selectedCategory = (ImageSource) ((MoviesGridActivity) holder.adapter.activity).currentCategory;

                    if (((MoviesGridActivity) holder.adapter.activity).samplePosterImage.getVisibility() == View.VISIBLE) {
                        ((MoviesGridActivity) holder.adapter.activity).lastClickTime = SystemClock.uptimeMillis();

                    } else if (!holder.adapter.showBadge) {
                        // When showBadge is false, a set interacted flag, or a movie whose id
                        // equals favouriteId, only clears interacted. Any other movie resets
                        // favouriteId to 0 and starts the load cycle with fadeOutDetails and
                        // focusRunnable.
                        if (((MoviesGridActivity) holder.adapter.activity).interacted || ((MoviesGridActivity) holder.adapter.activity).currentMovie.id == ((MoviesGridActivity) holder.adapter.activity).favouriteId) {
                            ((MoviesGridActivity) holder.adapter.activity).interacted = false;
                        } else {
                            ((MoviesGridActivity) holder.adapter.activity).favouriteId = 0;
                            com.bumptech.glide.a.h((MoviesGridActivity) holder.adapter.activity).n(R.drawable.try_back).g().z(((MoviesGridActivity) holder.adapter.activity).backImage);
                            ((MoviesGridActivity) holder.adapter.activity).backdropLoaded = false;
                            ((MoviesGridActivity) holder.adapter.activity).detailsLoaded = false;
                            ((MoviesGridActivity) holder.adapter.activity).fadeOutDetails();
                            new Handler().postDelayed(((MoviesGridActivity) holder.adapter.activity).focusRunnable, 100);
                            ((MoviesGridActivity) holder.adapter.activity).lastClickTime = SystemClock.uptimeMillis();
                            ((MoviesGridActivity) holder.adapter.activity).samplePosterImage.setVisibility(View.VISIBLE);
                        }
                    } else if (!((MoviesGridActivity) holder.adapter.activity).interacted) {
                        // When showBadge is true the id is not compared: a load cycle runs
                        // whenever interacted is false, and otherwise interacted is consumed.
                        com.bumptech.glide.a.h((MoviesGridActivity) holder.adapter.activity).n(R.drawable.try_back).g().z(((MoviesGridActivity) holder.adapter.activity).backImage);
                        ((MoviesGridActivity) holder.adapter.activity).backdropLoaded = false;
                        ((MoviesGridActivity) holder.adapter.activity).detailsLoaded = false;
                        ((MoviesGridActivity) holder.adapter.activity).fadeOutDetails();
                        new Handler().postDelayed(((MoviesGridActivity) holder.adapter.activity).focusRunnable, 100);
                        ((MoviesGridActivity) holder.adapter.activity).lastClickTime = SystemClock.uptimeMillis();
                        ((MoviesGridActivity) holder.adapter.activity).samplePosterImage.setVisibility(View.VISIBLE);
                    } else {
                        ((MoviesGridActivity) holder.adapter.activity).interacted = false;
                    }
                }
            } else {
                // Loss hides the same views as the other poster handlers and clears the border.
                holder.infoPanel.setVisibility(View.GONE);
                holder.detailsPanel.setVisibility(View.INVISIBLE);
                holder.overlay.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.titleText.setSelected(false);
                holder.posterFrame.setBackground(null);
            }

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same text styling and API 29-and-later zoom as animateOneFocus, for CastViewHolder3 items in
     * MoviesGridActivity, with selectorView as the focus mark.
     */
    private void animateGridFocus(View view, boolean hasfocus) {
        try {
            CastViewHolder3 holder = (CastViewHolder3) this.holder;
            if (hasfocus) {
                holder.nameText.setSelected(true);
                holder.nameText.setTextColor(Color.WHITE);
                holder.nameText.setTypeface(holder.nameText.getTypeface(), Typeface.BOLD);
                holder.roleText.setTextColor(ContextCompat.getColor((MoviesGridActivity) holder.adapter.activity, R.color.colorMoreDarkGrey));
                holder.roleText.setTypeface(holder.roleText.getTypeface(), Typeface.NORMAL);
                holder.roleText.setSelected(true);
                holder.selectorView.setVisibility(View.VISIBLE);

                Animation animation;
                if (Build.VERSION.SDK_INT > 28) {
                    if (AppConfig.isTv) {
                        animation = AnimationUtils.loadAnimation(((MoviesGridActivity) holder.adapter.activity).getApplicationContext(), R.anim.actor_director_zoom_in_tv);
                    } else {
                        animation = AnimationUtils.loadAnimation(((MoviesGridActivity) holder.adapter.activity).getApplicationContext(), R.anim.actor_director_zoom_in);
                    }

                    view.startAnimation(animation);
                }


            } else {
                holder.nameText.setSelected(false);
                holder.nameText.setTextColor(ContextCompat.getColor((MoviesGridActivity) holder.adapter.activity, R.color.colorMoreDarkGrey));
                // As in animateOneFocus, the loss branch resets both labels to the default
                // typeface family rather than the one they had before focus.
                holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                holder.roleText.setSelected(false);
                holder.roleText.setTextColor(ContextCompat.getColor((MoviesGridActivity) holder.adapter.activity, R.color.colorMoreDarkGrey));
                holder.roleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                holder.selectorView.setVisibility(View.GONE);

                Animation animation;
                if (Build.VERSION.SDK_INT > 28) {
                    if (AppConfig.isTv) {
                        animation = AnimationUtils.loadAnimation(((MoviesGridActivity) holder.adapter.activity).getApplicationContext(), R.anim.actor_director_zoom_out_tv);
                    } else {
                        animation = AnimationUtils.loadAnimation(((MoviesGridActivity) holder.adapter.activity).getApplicationContext(), R.anim.actor_director_zoom_out);
                    }

                    view.startAnimation(animation);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The lightest of the cast handlers: text colour, selected state and focusMark visibility
     * only, with no typeface change and no animation. Colours are resolved against the adapter's
     * activity cast to MoviesM3uDetailActivity, so any other host prints a ClassCastException and
     * the item stays as it was.
     */
    private void highlightCastItem(boolean hasFocus) {
        try {
            CastViewHolder holder = (CastViewHolder) this.holder;
            if (hasFocus) {
                holder.nameText.setSelected(true);
                holder.nameText.setTextColor(Color.WHITE);
                holder.roleText.setTextColor(ContextCompat.getColor((MoviesM3uDetailActivity) holder.adapter.activity, R.color.colorMoreDarkGrey));
                holder.roleText.setSelected(true);
                holder.focusMark.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setSelected(false);
                holder.nameText.setTextColor(ContextCompat.getColor((MoviesM3uDetailActivity) holder.adapter.activity, R.color.colorMoreDarkGrey));
                holder.roleText.setSelected(false);
                holder.roleText.setTextColor(ContextCompat.getColor((MoviesM3uDetailActivity) holder.adapter.activity, R.color.colorMoreDarkGrey));
                holder.focusMark.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Cast focus effect for ActorHolder under CMMRwqs87. Unlike the grid variants, the zoom
     * runs on every API level and always uses the non-TV animation resources.
     */
    private void animateTitleFocus(View view, boolean hasfocus) {
        try {
            ActorHolder holder = (ActorHolder) this.holder;
            // animation is assigned in both branches and started once at the end. Gaining and
            // losing focus therefore each replace any animation running on the view with the new
            // zoom.
            Animation animation;
            if (hasfocus) {
                holder.nameText.setSelected(true);
                holder.nameText.setTextColor(Color.WHITE);
                holder.nameText.setTypeface(holder.nameText.getTypeface(), Typeface.BOLD);
                holder.roleText.setTextColor(ContextCompat.getColor((CMMRwqs87) holder.adapter.activity, R.color.colorMoreDarkGrey));
                holder.roleText.setTypeface(holder.roleText.getTypeface(), Typeface.NORMAL);
                holder.roleText.setSelected(true);
                holder.focusMark.setVisibility(View.VISIBLE);

                animation = AnimationUtils.loadAnimation(((CMMRwqs87) holder.adapter.activity).getApplicationContext(), R.anim.actor_director_zoom_in);

            } else {
                holder.nameText.setSelected(false);
                holder.nameText.setTextColor(ContextCompat.getColor((CMMRwqs87) holder.adapter.activity, R.color.colorMoreDarkGrey));
                holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                holder.roleText.setSelected(false);
                holder.roleText.setTextColor(ContextCompat.getColor((CMMRwqs87) holder.adapter.activity, R.color.colorMoreDarkGrey));
                holder.roleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                holder.focusMark.setVisibility(View.GONE);

                animation = AnimationUtils.loadAnimation(((CMMRwqs87) holder.adapter.activity).getApplicationContext(), R.anim.actor_director_zoom_out);
            }
            view.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Focus handling for LeanbackSeriesHolder cards over the adapter activity's visibleSeries
     * list. The activity is reached without casts, and the flow matches the movie handlers with
     * three differences: it shows year and logo instead of runtime, it uses detailsReady as both
     * gate and one-shot flag, and it schedules focusGridRunnable.
     */
    private void updateCardFocus(boolean hasFocus) {
        try {
            LeanbackSeriesHolder holder = (LeanbackSeriesHolder) this.holder;
            if (hasFocus) {
                holder.overlay.setVisibility(View.VISIBLE);
                holder.infoPanel.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setSelected(true);
                // The focus border comes from DrawableUtils with the
                // poster_border_on_focus_classic resource, not from
                // PermissionUtils.getFocusBorderDrawable as in the movie handlers.
                holder.posterFrame.setBackground(DrawableUtils.getDrawable(holder.adapter.activity, R.drawable.poster_border_on_focus_classic));

                if (holder.adapter.activity.showTopBarOnFocus && holder.adapter.activity.topLayout.getVisibility() == View.GONE) {
                    holder.adapter.activity.topLayout.setVisibility(View.VISIBLE);
                    holder.adapter.activity.topLayout.animate().translationY(0)
                            .setDuration(400)
                            .setListener(null);

                }

                // A value of -1 skips selection, counter and loading logic; the views shown above
                // stay visible until focus leaves.
                int pos = holder.adapterPosition();
                if (pos != -1) {
                    SeriesItem seriesItem = (SeriesItem) holder.adapter.activity.visibleSeries.get(pos);

                    // When detailsReady is false, the overview, releaseYear and year label are
                    // blanked. When it is true, detailsPanel is shown, and the year and logo are
                    // filled only when infoVisible is also set.
                    if (!holder.adapter.activity.detailsReady) {
                        holder.adapter.activity.overview = "";
                        holder.yearText.setText("");
                        holder.adapter.activity.releaseYear = "";
                    } else {

                        holder.detailsPanel.setVisibility(View.VISIBLE);

                        if (holder.adapter.activity.infoVisible) {
                            try {
                                // releaseYear is null-checked here, unlike in the movie handlers.
                                // A value shorter than four characters still throws in substring
                                // and falls back to N/A.
                                if (holder.adapter.activity.releaseYear != null && !holder.adapter.activity.releaseYear.isEmpty() && !holder.adapter.activity.releaseYear.equals(holder.adapter.activity.getResources().getString(R.string.no_information)) && !holder.adapter.activity.releaseYear.equals(holder.adapter.activity.getResources().getString(R.string.N_A_string))) {
                                    holder.yearText.setText(holder.adapter.activity.releaseYear.substring(0, 4));
                                } else {
                                    holder.yearText.setText(holder.adapter.activity.getResources().getString(R.string.N_A_string));
                                }
                            } catch (Exception e) {
                                holder.yearText.setText(holder.adapter.activity.getResources().getString(R.string.N_A_string));
                                e.printStackTrace();
                            }
                            try {
                                // The logo frame and image are shown only for a non-empty logoUrl1
                                // and hidden otherwise, so a reused card doesn't keep a previous
                                // series' logo. Load errors are ignored and leave the views as
                                // they were set.
                                if (holder.adapter.activity.logoUrl1 != null && !holder.adapter.activity.logoUrl1.isEmpty()) {
                                    holder.logoFrame.setVisibility(View.VISIBLE);
                                    holder.logoImage.setVisibility(View.VISIBLE);
                                    com.bumptech.glide.a.e(holder.adapter.activity).o(holder.adapter.activity.logoUrl1).k(150, 41).z(holder.logoImage);
                                } else {
                                    holder.logoFrame.setVisibility(View.GONE);
                                    holder.logoImage.setVisibility(View.GONE);
                                }
                            } catch (Exception e3) {
                                // the logo is optional; failures are ignored
                            }
                        }
                    }

                    // selectedSeries and AppData.selectedSeries are assigned together, then
                    // selectedIndex, all before the counter's own try.
                    holder.adapter.activity.selectedSeries = seriesItem;
                    AppData.selectedSeries = holder.adapter.activity.selectedSeries;

                    holder.adapter.activity.selectedIndex = pos;
                    try {
                        // 1-based counter over visibleSeries. A failure here is printed and doesn't
                        // stop the loading logic below.
                        holder.adapter.activity.countText.setText((pos + 1) + "/" + holder.adapter.activity.visibleSeries.size());

                    } catch (Exception pageError) {
                        pageError.printStackTrace();
                    }
                    // userInteracted is set true on every bound focus, and this method never
                    // clears it.
                    holder.adapter.activity.userInteracted = true;
                    // A new focus starts a new wait for focusGridRunnable.
                    holder.adapter.activity.selectionHandled = false;
                    // While samplePoster is VISIBLE, which is the state the load branches below
                    // leave it in, only lastScrollTime is refreshed.
                    if (holder.adapter.activity.samplePoster.getVisibility() == View.VISIBLE) {
                        holder.adapter.activity.lastScrollTime = SystemClock.uptimeMillis();

                    } else if (holder.adapter.activity.checkBackdropChange) {
                        // Same one-shot detailsReady and backdrop-key rule as the movie screens. A
                        // series with the current backdropKey keeps the backdrop already shown.
                        if (holder.adapter.activity.detailsReady || holder.adapter.activity.selectedSeries.backdropKey == holder.adapter.activity.pendingBackdrop) {
                            // Consumes detailsReady, so the next focus that finds it false will
                            // start a load or, with checkBackdropChange on, first compare the
                            // backdrop key.
                            holder.adapter.activity.detailsReady = false;
                        } else {
                            holder.adapter.activity.pendingBackdrop = "";
                            // Load cycle: pendingBackdrop is cleared, try_back goes with backImage
                            // to the com.bumptech.glide.a chain, backdropLoaded and
                            // detailsRequested are cleared, the overlay fades, focusGridRunnable
                            // is posted after 100 ms, lastScrollTime is stamped and samplePoster
                            // is shown. detailsReady is not touched here.
                            com.bumptech.glide.a.e(holder.adapter.activity).n(R.drawable.try_back).g().z(holder.adapter.activity.backImage);
                            holder.adapter.activity.backdropLoaded = false;
                            holder.adapter.activity.detailsRequested = false;
                            holder.adapter.activity.fadeOutOverlay();
                            new Handler().postDelayed(holder.adapter.activity.focusGridRunnable, 100);
                            holder.adapter.activity.lastScrollTime = SystemClock.uptimeMillis();
                            holder.adapter.activity.samplePoster.setVisibility(View.VISIBLE);
                        }
                    } else if (!holder.adapter.activity.detailsReady) {
                        // Without checkBackdropChange, any focus that finds detailsReady false
                        // starts the same cycle, minus the pendingBackdrop reset.
                        com.bumptech.glide.a.e(holder.adapter.activity).n(R.drawable.try_back).g().z(holder.adapter.activity.backImage);
                        holder.adapter.activity.backdropLoaded = false;
                        holder.adapter.activity.detailsRequested = false;
                        holder.adapter.activity.fadeOutOverlay();
                        new Handler().postDelayed(holder.adapter.activity.focusGridRunnable, 100);
                        holder.adapter.activity.lastScrollTime = SystemClock.uptimeMillis();
                        holder.adapter.activity.samplePoster.setVisibility(View.VISIBLE);
                    } else {
                        // detailsReady found set is consumed without a reload.
                        holder.adapter.activity.detailsReady = false;
                    }

                }
            } else {
                // Loss hides the same views as the other poster handlers and clears the border.
                holder.infoPanel.setVisibility(View.GONE);
                holder.detailsPanel.setVisibility(View.INVISIBLE);
                holder.overlay.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.titleText.setSelected(false);
                holder.posterFrame.setBackground(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Handles GridKeyHolder with the same flow as updateOneDetails, but the counter always uses
     * the visibleItems list size. The selection is mirrored into AppData.selectedDetailMovie.
     */
    private void updateFocusDetails(boolean hasFocus) {
        try {
            // Field access goes through holder.adapter.activity with no activity casts. A
            // ClassCastException on the holder itself is printed by the outer catch.
            GridKeyHolder holder = (GridKeyHolder) this.holder;
            if (hasFocus) {
                holder.overlay.setVisibility(View.VISIBLE);
                holder.infoPanel.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setSelected(true);
                holder.posterFrame.setBackground(PermissionUtils.getFocusBorderDrawable(holder.adapter.activity));

                if (holder.adapter.activity.showTopBarOnFocus && holder.adapter.activity.topLayout.getVisibility() == View.GONE) {
                    holder.adapter.activity.topLayout.setVisibility(View.VISIBLE);
                    holder.adapter.activity.topLayout.animate().translationY(0)
                            .setDuration(400)
                            .setListener(null);
                }
                // adapterPosition indexes visibleItems. A value of -1 leaves currentItem,
                // savedPosition and the counter as they were.
                int pos = holder.adapterPosition();
                if (pos != -1) {
                    MovieItem2 movieItem = holder.adapter.activity.visibleItems.get(pos);

                    // When dataLoaded is false, the description, year and duration are blanked
                    // along with both labels. When it is true, detailsPanel is shown and, once
                    // isInfoVisible is set, duration and year are formatted.
                    if (!holder.adapter.activity.dataLoaded) {
                        holder.adapter.activity.description = "";
                        holder.yearText.setText("");
                        holder.durationText.setText("");

                        holder.adapter.activity.year = "";
                        holder.adapter.activity.duration = "";

                    } else {

                        holder.detailsPanel.setVisibility(View.VISIBLE);

                        if (holder.adapter.activity.isInfoVisible) {
                            try {
                                if (!holder.adapter.activity.duration.isEmpty() && !holder.adapter.activity.duration.equals(holder.adapter.activity.getResources().getString(R.string.no_information)) && !holder.adapter.activity.duration.equals(holder.adapter.activity.getResources().getString(R.string.N_A_string))) {
                                    // Same split as the movie handlers: "95" gives 95 / 60 = 1 and
                                    // 95 % 60 = 35, shown as "1h 35m". "59" stays "59m", and a
                                    // value parseInt rejects shows N/A.
                                    if (Integer.parseInt(holder.adapter.activity.duration) >= 60) {
                                        int minutes = Integer.parseInt(holder.adapter.activity.duration) % 60;
                                        int hours = Integer.parseInt(holder.adapter.activity.duration) / 60;
                                        holder.durationText.setText(hours + "h " + minutes + "m");
                                    } else {
                                        holder.durationText.setText(holder.adapter.activity.duration + "m");
                                    }
                                } else {
                                    holder.durationText.setText(holder.adapter.activity.getResources().getString(R.string.N_A_string));
                                }
                            } catch (Exception e) {
                                holder.durationText.setText(holder.adapter.activity.getResources().getString(R.string.N_A_string));
                                e.printStackTrace();
                            }
                            try {
                                if (!holder.adapter.activity.year.isEmpty() && !holder.adapter.activity.year.equals(holder.adapter.activity.getResources().getString(R.string.no_information)) && !holder.adapter.activity.year.equals(holder.adapter.activity.getResources().getString(R.string.N_A_string))) {
                                    // Only the first four characters are kept. A null year throws
                                    // at isEmpty, and a value shorter than four characters throws
                                    // in substring; both reach the catch and show N/A.
                                    holder.yearText.setText(holder.adapter.activity.year.substring(0, 4));
                                } else {
                                    holder.yearText.setText(holder.adapter.activity.getResources().getString(R.string.N_A_string));
                                }
                            } catch (Exception e) {
                                holder.yearText.setText(holder.adapter.activity.getResources().getString(R.string.N_A_string));
                                e.printStackTrace();
                            }
                        }
                    }

                    holder.adapter.activity.currentItem = movieItem;
                    AppData.selectedDetailMovie = holder.adapter.activity.currentItem;

                    holder.adapter.activity.savedPosition = pos;
                    try {
                        // 1-based counter over the visibleItems list: position 9 of 30 shows "10/30".
                        holder.adapter.activity.countText.setText((pos + 1) + "/" + holder.adapter.activity.visibleItems.size());

                    } catch (Exception pageError) {
                        pageError.printStackTrace();
                    }
                    // needsRefresh is set true on every bound focus and is not cleared anywhere in
                    // this method.
                    holder.adapter.activity.needsRefresh = true;
                    // A new focus starts a new wait for refreshTask.
                    holder.adapter.activity.handledFlag = false;
                    // While samplePosterImage is VISIBLE only lastEventTime is refreshed, so no
                    // second refreshTask is posted from here.
                    if (holder.adapter.activity.samplePosterImage.getVisibility() == View.VISIBLE) {
                        holder.adapter.activity.lastEventTime = SystemClock.uptimeMillis();

                    } else if (holder.adapter.activity.checkBackdropChange) {
                        // With checkBackdropChange on, a set dataLoaded, or a backdropKey that is
                        // the same object as pendingLabel, only consumes dataLoaded. Otherwise
                        // pendingLabel is cleared, the try_back chain and flag resets run,
                        // fadeOutPanels runs and refreshTask is posted after 100 ms.
                        if (holder.adapter.activity.dataLoaded || holder.adapter.activity.currentItem.backdropKey == holder.adapter.activity.pendingLabel) {
                            holder.adapter.activity.dataLoaded = false;
                        } else {
                            holder.adapter.activity.pendingLabel = "";
                            com.bumptech.glide.a.e(holder.adapter.activity).n(R.drawable.try_back).g().z(holder.adapter.activity.backImage);
                            holder.adapter.activity.backdropLoaded = false;
                            holder.adapter.activity.detailsRequested = false;
                            holder.adapter.activity.fadeOutPanels();
                            new Handler().postDelayed(holder.adapter.activity.refreshTask, 100);
                            holder.adapter.activity.lastEventTime = SystemClock.uptimeMillis();
                            holder.adapter.activity.samplePosterImage.setVisibility(View.VISIBLE);
                        }
                    } else if (!holder.adapter.activity.dataLoaded) {
                        // Without checkBackdropChange the key is not compared: dataLoaded false
                        // starts the cycle, and dataLoaded true is consumed below.
                        com.bumptech.glide.a.e(holder.adapter.activity).n(R.drawable.try_back).g().z(holder.adapter.activity.backImage);
                        holder.adapter.activity.backdropLoaded = false;
                        holder.adapter.activity.detailsRequested = false;
                        holder.adapter.activity.fadeOutPanels();
                        new Handler().postDelayed(holder.adapter.activity.refreshTask, 100);
                        holder.adapter.activity.lastEventTime = SystemClock.uptimeMillis();
                        holder.adapter.activity.samplePosterImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.adapter.activity.dataLoaded = false;
                    }
                }
            } else {
                // Loss hides the same views as the other poster handlers and clears the border.
                holder.infoPanel.setVisibility(View.GONE);
                holder.detailsPanel.setVisibility(View.INVISIBLE);
                holder.overlay.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.titleText.setSelected(false);
                holder.posterFrame.setBackground(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
