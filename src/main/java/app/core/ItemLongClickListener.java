/*
 * Handles long presses on list items for several screens, with the constructor's kind choosing
 * which screen the target activity is cast to and what happens. Some kinds build a dialog: channel
 * options, a history-delete prompt, or a favourite add/remove prompt. Others delete a
 * watch-history table, or add or remove the selected channel in a favourites store. Favourite keys
 * are always AppConfig.activePlaylistName followed by a channel name or item id. Most kinds also
 * post a deferred runnable that wraps this listener, 700 or 900 ms later, on the Handler of the
 * calling thread.
 */
package app.core;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.torlarex.f2classic.Mobile.SeriesMobileActivity;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalMoviesActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvSeriesActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

import java.util.Vector;

/**
 * The kind must match the target's runtime class, or the cast in the chosen branch throws
 * ClassCastException. Kinds 0 to 8 map to specific activities, and every other value falls through
 * to the XExoPlayerM3UActivity branch.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

	/** Selects which long-click behaviour runs (see onItemLongClick). */
	public final int kind;
	/** Activity whose state is updated and whose UI is shown. */
	public final BaseActivity target;

	/**
	 * @param target the activity whose state is mutated on long click
	 * @param kind   the specific long-click behaviour to perform (see onItemLongClick)
	 */
	public ItemLongClickListener(final BaseActivity target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Returns true for kinds 0, 4 and 6, so the long click counts as consumed. Every other kind,
	 * including its early null-item exits, returns false.
	 */
	@Override
	public final boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position,
								   final long rowid) {
		switch (kind) {
			case 0: {
				// ExoMobileChannelsActivity - channel options dialog on long click
				final ExoMobileChannelsActivity activity = (ExoMobileChannelsActivity) target;

				// position indexes channelsInCategory directly. When the entry is null, searchText
				// keeps its earlier value, so the favourite label below reflects whatever channel
				// was stored before.
				final Channel2 aChannel = (Channel2) activity.channelsInCategory.get(position);
				if (aChannel != null) {
					activity.searchText = aChannel.name;
				}
				// Any exception while building or showing the dialog is only printed, and the
				// branch still returns true.
				try {
					final Dialog optionsDialog = new Dialog(activity);

					activity.getLayoutInflater();
					final View optionsRootView = LayoutInflater.from(activity)
							.inflate(R.layout.live_section_chan_options_mobile, null);
					optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// Clearing FLAG_DIM_BEHIND keeps the channel list behind the dialog undimmed.
					optionsDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					optionsDialog.setContentView(optionsRootView);
					optionsDialog.setCancelable(true);

					final RelativeLayout favItemBtn = (RelativeLayout) optionsRootView.findViewById(R.id.fav_layout);
					final TextView favItemBtnTv = (TextView) optionsRootView.findViewById(R.id.fav_tv);
					// Every favourite lookup uses AppConfig.activePlaylistName followed by the name
					// as the key. With no favouritesStore, the label keeps the layout's default
					// text.
					if (activity.favoritesStore != null) {
						// Example: with playlist "A" and channel "News" the lookup key is "ANews",
						// and a match shows the remove label.
						if (activity.favoritesStore.getFavourites().contains(AppConfig.activePlaylistName + activity.searchText)) {
							favItemBtnTv.setText(activity.getResources().getString(R.string.remove_fav));
						} else {
							favItemBtnTv.setText(activity.getResources().getString(R.string.add_fav));
						}
					}

					// The add/remove button gets both the activity and this dialog, with behaviour
					// 1 of ChannelAddClickListener.
					favItemBtn.setOnClickListener(new ChannelAddClickListener(activity, optionsDialog, 1));

					try {

						// The window is stretched to the full display size in pixels. If that
						// fails, the error is printed and the dialog is still shown at its default
						// size.
						optionsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						final int width = activity.getResources().getDisplayMetrics().widthPixels;
						final int height = activity.getResources().getDisplayMetrics().heightPixels;
						optionsDialog.getWindow().setLayout(width, height);
					} catch (final Exception e) {
						e.printStackTrace();
					}
					optionsDialog.show();
					// The dismiss listener is attached after show(), so it only affects how the
					// dialog closes, not how it opens.
					optionsDialog.setOnDismissListener(new DismissListener(4, activity));
				} catch (final Exception e) {
					e.printStackTrace();
				}
				return true;
			}
			case 1: {
				// MoviesMobileActivity - history / favourite dialog on long click
				final MoviesMobileActivity activity = (MoviesMobileActivity) target;

				// The flag is set and the deferred action 6 is posted before the item is checked,
				// so both happen even when the method returns early below.
				activity.loadedFlag = true;
				final Handler longClickToFavHandler = new Handler();
				longClickToFavHandler.postDelayed(new DeferredAction3(6, this), 900);
				Object longClickItem = null;
				// fromMovieZoomMode chooses the history-delete dialog. Otherwise the favourite
				// dialog is built.
				if (activity.fromMovieZoomMode) {
					longClickItem = activity.items.get(position);
					final MovieItem2 longClickedItem = (MovieItem2) longClickItem;
					// A null entry at this position shows no dialog and returns false.
					if (longClickedItem == null) {
						return false;
					}
					final Dialog tempLongDialog = new Dialog(activity);
					final View longLayout = activity.getLayoutInflater().inflate(R.layout.app_history_dialog,
							null);
					tempLongDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					tempLongDialog.setContentView(longLayout);
					try {
						tempLongDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					} catch (final Exception e) {
						e.printStackTrace();
					}

					final TextView longHistoryText = (TextView) longLayout.findViewById(R.id.history_text);
					final Button longHistoryDeleteOkBtn = (Button) longLayout.findViewById(R.id.dialog_yes);
					final Button longHistoryDeleteCancelBtn = (Button) longLayout.findViewById(R.id.dialog_no);
					// A non-cancelable dialog ignores the back key and outside touches, so only
					// its buttons' listeners act on it.
					tempLongDialog.setCancelable(false);

					longHistoryText.setText(activity.getResources().getString(R.string.do_you_want_to_delete)
							+ longClickedItem.title
							+ activity.getResources().getString(R.string.from_history));

					// HistoryDeleteListener receives the clicked movie and the dialog, with
					// behaviour 1. Cancel goes to FavouriteDialogClickListener behaviour 0.
					longHistoryDeleteOkBtn
							.setOnClickListener(new HistoryDeleteListener(this, longClickedItem, tempLongDialog, 1));

					longHistoryDeleteCancelBtn
							.setOnClickListener(new FavouriteDialogClickListener(this, tempLongDialog, 0));
					tempLongDialog.show();
				} else {
					longClickItem = activity.items.get(position);

					final MovieItem2 longClickedItem = (MovieItem2) longClickItem;
					if (longClickedItem == null) {
						return false;
					}

					final View longLayout;
					final TextView longFavText;
					final Button longFavYesBtn;
					final Button longFavNoBtn;

					final Dialog tempLongDialog = new Dialog(activity);
					longLayout = activity.getLayoutInflater()
							.inflate(R.layout.app_fav_dialog, null);
					tempLongDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					tempLongDialog.setContentView(longLayout);
					try {
						tempLongDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					} catch (final Exception e) {
						e.printStackTrace();
					}

					longFavText = (TextView) longLayout.findViewById(R.id.fav_text);
					longFavYesBtn = (Button) longLayout.findViewById(R.id.dialog_okay);
					longFavNoBtn = (Button) longLayout.findViewById(R.id.dialog_cancel);
					// The item id, not its title, becomes searchText, which is the suffix of the
					// VOD favourite key checked below.
					activity.searchText = longClickedItem.id;
					final int queryLength = activity.searchEditText.getText().toString().length();
					Log.e("MoviesMobileActivity", "onActivityResult: " + activity.fromRestore + " " + queryLength);
					// With fromRestore set and an empty search box, the dialog only offers removal
					// (listener behaviours 1 and 2). Otherwise the label and buttons depend on
					// whether the key is already a VOD favourite.
					if (activity.fromRestore && queryLength == 0) {
						tempLongDialog.setCancelable(false);

						longFavText.setText(activity.getResources().getString(R.string.do_you_want_to_remove)
								+ longClickedItem.title
								+ activity.getResources().getString(R.string.from_favourites));
						longFavYesBtn.setText(activity.getResources().getString(R.string.remove));
						longFavYesBtn
								.setOnClickListener(new FavouriteDialogClickListener(this, tempLongDialog, 1));
						longFavNoBtn
								.setOnClickListener(new FavouriteDialogClickListener(this, tempLongDialog, 2));

						tempLongDialog.show();
					} else {
						tempLongDialog.setCancelable(false);
						// The lookup uses the static favouriteStore on MoviesMobileActivity, not
						// an instance field.
						if (MoviesMobileActivity.favouriteStore
								.getVodFavourites().contains(AppConfig.activePlaylistName + activity.searchText)) {
							longFavText.setText(activity.getResources().getString(R.string.do_you_want_to_remove)
									+ longClickedItem.title
									+ activity.getResources().getString(R.string.from_favourites));
							longFavYesBtn.setText(activity.getResources().getString(R.string.remove));
						} else {
							longFavText.setText(activity.getResources().getString(R.string.do_you_want_to_add)
									+ longClickedItem.title + activity.getResources().getString(R.string.to_favourite));
							longFavYesBtn.setText(activity.getResources().getString(R.string.add));
						}

						// Behaviours 3 and 4 handle both outcomes of the dialog, add or remove,
						// whichever the label offered.
						longFavYesBtn
								.setOnClickListener(new FavouriteDialogClickListener(this, tempLongDialog, 3));
						longFavNoBtn
								.setOnClickListener(new FavouriteDialogClickListener(this, tempLongDialog, 4));
						tempLongDialog.show();
					}
				}
				// Kind 1 always returns false, even after a dialog has been shown.
				return false;
			}
			case 2: {
				// Any exception in this branch, including a failed cast or a bad position, is
				// printed, and the branch returns false.
				try {
					((SeriesMobileActivity) target).pendingRefresh = true;

					final Handler longClickToFavHandler = new Handler();
					// Deferred action 7 is posted before the item lookup, so it runs even when no
					// dialog appears.
					longClickToFavHandler.postDelayed(new DeferredAction3(7, this), 900);
					Object longClickItem = null;
					// showingHistory selects the history-delete dialog here, while
					// the check below decides between remove-only and toggle.
					if (((SeriesMobileActivity) target).showingHistory) {
						longClickItem = ((SeriesMobileActivity) target).displayedItems
								.get(position);
						final SeriesItem longClickedItem = (SeriesItem) longClickItem;
						if (longClickedItem == null) {
							return false;
						}
						final Dialog tempLongDialog = new Dialog((SeriesMobileActivity) target);
						final View longLayout = ((SeriesMobileActivity) target).getLayoutInflater().inflate(
								R.layout.app_history_dialog, null);
						tempLongDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						tempLongDialog.setContentView(longLayout);
						try {
							tempLongDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						} catch (final Exception e) {
							e.printStackTrace();
						}

						final TextView longHistoryText = (TextView) longLayout.findViewById(R.id.history_text);
						final Button longHistoryDeleteOkBtn = (Button) longLayout.findViewById(R.id.dialog_yes);
						final Button longHistoryDeleteCancelBtn = (Button) longLayout.findViewById(R.id.dialog_no);
						tempLongDialog.setCancelable(false);

						longHistoryText
								.setText(((SeriesMobileActivity) target).getResources().getString(
										R.string.do_you_want_to_delete)
										+ longClickedItem.title
										+ ((SeriesMobileActivity) target).getResources().getString(
										R.string.from_history));

						// HistoryDeleteListener behaviour 2 receives the series item. Cancel goes
						// to DialogActionListener2 behaviour 0.
						longHistoryDeleteOkBtn
								.setOnClickListener(new HistoryDeleteListener(this, longClickedItem, tempLongDialog, 2));

						longHistoryDeleteCancelBtn
								.setOnClickListener(new DialogActionListener2(this, tempLongDialog, 0));
						tempLongDialog.show();
					} else {
						longClickItem = ((SeriesMobileActivity) target).displayedItems.get(position);

						final SeriesItem longClickedItem = (SeriesItem) longClickItem;
						if (longClickedItem == null) {
							return false;
						}

						final View longLayout;
						final TextView longFavText;
						final Button longFavYesBtn;
						final Button longFavNoBtn;

						final Dialog tempLongDialog = new Dialog((SeriesMobileActivity) target);
						longLayout = ((SeriesMobileActivity) target).getLayoutInflater().inflate(R.layout.app_fav_dialog,
								null);
						tempLongDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						tempLongDialog.setContentView(longLayout);
						try {
							tempLongDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						} catch (final Exception e) {
							e.printStackTrace();
						}

						longFavText = (TextView) longLayout.findViewById(R.id.fav_text);
						longFavYesBtn = (Button) longLayout.findViewById(R.id.dialog_okay);
						longFavNoBtn = (Button) longLayout.findViewById(R.id.dialog_cancel);
						((SeriesMobileActivity) target).lastSearchQuery = longClickedItem.id;
						final int queryLength = ((SeriesMobileActivity) target).searchField.getText().toString().length();
						Log.e("SeriesMobileAct", "onActivityResult: " + ((SeriesMobileActivity) target).showingHistory + " " + queryLength);
						if (((SeriesMobileActivity) target).showingHistory && queryLength == 0) {
							tempLongDialog.setCancelable(false);

							longFavText.setText(((SeriesMobileActivity) target).getResources().getString(
									R.string.do_you_want_to_remove)
									+ longClickedItem.title
									+ ((SeriesMobileActivity) target).getResources().getString(
									R.string.from_favourites));
							longFavYesBtn.setText(((SeriesMobileActivity) target).getResources().getString(
									R.string.remove));
							longFavYesBtn.setOnClickListener(new DialogActionListener2(this, tempLongDialog, 1));
							longFavNoBtn.setOnClickListener(new DialogActionListener2(this, tempLongDialog, 2));
							tempLongDialog.show();
						} else {
							// The prompt text and yes label come from membership in
							// getSeriesFavourites(). Behaviours 3 and 4 handle the click.
							tempLongDialog.setCancelable(false);
							if (((SeriesMobileActivity) target).favouriteManager
									.getSeriesFavourites().contains(
											AppConfig.activePlaylistName + ((SeriesMobileActivity) target).lastSearchQuery)) {
								longFavText.setText(((SeriesMobileActivity) target).getResources().getString(
										R.string.do_you_want_to_remove)
										+ longClickedItem.title
										+ ((SeriesMobileActivity) target).getResources().getString(R.string.from_favourites));
								longFavYesBtn.setText(((SeriesMobileActivity) target).getResources().getString(
										R.string.remove));
							} else {
								longFavText.setText(((SeriesMobileActivity) target).getResources().getString(
										R.string.do_you_want_to_add)
										+ longClickedItem.title
										+ ((SeriesMobileActivity) target).getResources().getString(R.string.to_favourite));
								longFavYesBtn.setText(((SeriesMobileActivity) target).getResources().getString(
										R.string.add));
							}

							longFavYesBtn.setOnClickListener(new DialogActionListener2(this, tempLongDialog, 3));
							longFavNoBtn.setOnClickListener(new DialogActionListener2(this, tempLongDialog, 4));
							tempLongDialog.show();
						}
					}
				} catch (final Exception e) {
					e.printStackTrace();
				}
				return false;
			}
			// Toggles the favourite of the selected or playing channel in the classic M3U player.
			case 3:
				this.toggleClassicFavourite();
				return false;
			case 4: {
				// M3uNormalMoviesActivity - clear watch history on long click
				final M3uNormalMoviesActivity activity = (M3uNormalMoviesActivity) target;

				final Handler longClickToFavHandler = new Handler();
				// Deferred action 0 is posted after 700 ms whether or not history mode is on.
				// Outside history mode nothing else happens, yet the event is still reported as
				// consumed.
				longClickToFavHandler.postDelayed(new DeferredAction(0, this), 700);
				if (activity.historyMode) {
					try {
						final HistoryDatabase historyDb = ((M3uNormalMoviesActivity) target).historyDb;
						// Rows are deleted only while the database is open. The in-memory list,
						// adapter and views are cleared either way.
						if (historyDb.isOpen()) {
							// Removes every row of vodhistory in the main schema, so the whole
							// movie history is cleared, not just the pressed item.
							historyDb.database.execSQL("delete from main.vodhistory");
						}
						((M3uNormalMoviesActivity) target).historyItems.clear();
						((M3uNormalMoviesActivity) target).historyAdapter.notifyDataSetChanged();
						((M3uNormalMoviesActivity) target).itemListView.invalidate();
						((M3uNormalMoviesActivity) target).categoryListView.clearFocus();

						// After clearing, the counter shows current position 1 over size 0, that
						// is "1 / 0". A failure here is printed without undoing the clear.
						try {
							((M3uNormalMoviesActivity) target).currentPosition = 1;
							((M3uNormalMoviesActivity) target).totalCount = ((M3uNormalMoviesActivity) target).historyItems.size();
							if (((M3uNormalMoviesActivity) target).countText != null) {
								((M3uNormalMoviesActivity) target).countText.setText(((M3uNormalMoviesActivity) target).currentPosition
										+ " / " + ((M3uNormalMoviesActivity) target).totalCount);
							}
						} catch (final Exception e) {
							e.printStackTrace();
						}
					} catch (final Exception e) {
						e.printStackTrace();
					}
				}
				return true;
			}
			case 5:
				this.toggleNormalFavourite();
				return false;
			case 6: {
				// M3uNormalTvSeriesActivity - clear watch history on long click
				final M3uNormalTvSeriesActivity activity = (M3uNormalTvSeriesActivity) target;

				final Handler longClickToFavHandler = new Handler();
				// Deferred action 4 is posted after 700 ms, and the rest runs only in history
				// mode.
				longClickToFavHandler.postDelayed(new DeferredAction(4, this), 700);
				if (activity.historyMode) {
					try {
						final HistoryDatabase historyDb = ((M3uNormalTvSeriesActivity) target).historyDb;
						if (historyDb.isOpen()) {
							// Removes every row of serieshistory, the series counterpart of the
							// movie history clear in kind 4.
							historyDb.database.execSQL("delete from main.serieshistory");
						}
						((M3uNormalTvSeriesActivity) target).historyItems.clear();
						((M3uNormalTvSeriesActivity) target).historyAdapter.notifyDataSetChanged();
						((M3uNormalTvSeriesActivity) target).itemListView.invalidate();
						((M3uNormalTvSeriesActivity) target).categoryListView.clearFocus();

						// The counter resets the same way as for movies, reading "1 / 0" once the
						// list is empty.
						try {
							((M3uNormalTvSeriesActivity) target).currentPosition = 1;
							((M3uNormalTvSeriesActivity) target).totalCount = ((M3uNormalTvSeriesActivity) target).historyItems.size();
							if (((M3uNormalTvSeriesActivity) target).countText != null) {
								((M3uNormalTvSeriesActivity) target).countText
										.setText(((M3uNormalTvSeriesActivity) target).currentPosition
												+ " / "
												+ ((M3uNormalTvSeriesActivity) target).totalCount);
							}
						} catch (final Exception e) {
							e.printStackTrace();
						}
					} catch (final Exception e) {
						e.printStackTrace();
					}

				}
				return true;
			}
			case 7:
				this.togglePremiumFavourite();
				return false;
			case 8: {
				// XExoPlayerActivity - toggle favourite on long press
				final XExoPlayerActivity activity = (XExoPlayerActivity) target;

				// The flag is set before the static toggle runs. TaskRunnable 17 follows 900 ms
				// later.
				activity.longClickActive = true;
				XExoPlayerActivity.toggleFavourite(activity);
				final Handler deferredHandler = new Handler();
				deferredHandler.postDelayed(new TaskRunnable(17, this), 900);
				return false;
			}
			// Reached for any kind outside 0 to 8. It sets isLongPressing, toggles the favourite
			// and schedules TaskRunnable 26 after 900 ms.
			default: {
				final XExoPlayerM3UActivity activity = (XExoPlayerM3UActivity) target;

				activity.isLongPressing = true;
				XExoPlayerM3UActivity.toggleFavourite(activity);
				final Handler deferredHandler = new Handler();
				deferredHandler.postDelayed(new TaskRunnable(26, this), 900);
				return false;
			}
		}
	}

	/**
	 * Sets pendingReload, then stops early if the lists are missing or the current category is
	 * adult. It picks the playing channel in full screen, or else the selected row. With
	 * favLoadPending set, it removes that channel and rebuilds the shown list from the stored
	 * favourites. Otherwise it flips the channel's membership and calls updateFavouriteIds("yes").
	 */
	private void toggleClassicFavourite() {
		// M3uClassicTvPlayerActivity - toggle favourite on long press
		final M3uClassicTvPlayerActivity activity = (M3uClassicTvPlayerActivity) target;

		activity.pendingReload = true;

		// Every exit path still schedules the delayed action below.
		toggle:
		try {
			if (activity.channelItems == null) {
				break toggle;
			}
			if (activity.channelList == null) {
				break toggle;
			}
			// An exception in the adult-category check is only printed and does not block the
			// toggle.
			try {
				if (activity.currentCategoryName != null) {
					if (activity.isAdultCategory(activity.currentCategoryName)) {
						Toast.makeText(activity,
								activity.getResources().getString(R.string.not_allowed),
								Toast.LENGTH_SHORT).show();
						break toggle;
					}
				}
			} catch (final Exception e1) {
				e1.printStackTrace();
			}
			ChannelItem longclickitem = null;
			if (activity.inFullScreen) {
				longclickitem = activity.currentChannel;
			} else {
				// getSelectedItemPosition() returns -1 when no row is selected. Any exception from
				// this lookup is caught by the outer handler, and the delayed action still runs.
				longclickitem = (ChannelItem) activity.channelItems.get(activity.channelList
						.getSelectedItemPosition());
			}
			if (longclickitem == null) {
				break toggle;
			}
			try {
				activity.selectedChannelName = longclickitem.name;
				if (activity.favLoadPending) {
					activity.sessionHelper
							.removeFavourite(AppConfig.activePlaylistName
									+ activity.selectedChannelName);
					Toast.makeText(
							activity.getBaseContext(),
							activity.getResources().getString(
									R.string.removed_from_favourites),
							Toast.LENGTH_LONG).show();
					// channelItems and AppData.favouriteNames are emptied together and refilled in
					// the same order, so their indexes line up.
					activity.channelItems.clear();
					AppData.favouriteNames
							.clear();
					// Keys from other playlists are skipped. The prefix is then cut off and the
					// rest is looked up in ChannelItem.channelMap. Example: prefix "A" and key
					// "ANews" give "News". Names missing from the map are dropped.
					for (final String channeltitle : (Vector<String>) activity.sessionHelper.getFavourites()) {
						if (channeltitle
								.startsWith(AppConfig.activePlaylistName)) {
							if (ChannelItem.channelMap
									.get(channeltitle
											.substring(AppConfig.activePlaylistName
													.length())) != null) {
								activity.channelItems
										.add((ChannelItem) ChannelItem.channelMap
												.get(channeltitle
														.substring(AppConfig.activePlaylistName
																.length())));
								AppData.favouriteNames
										.add(((ChannelItem) ChannelItem.channelMap
												.get(channeltitle
														.substring(AppConfig.activePlaylistName
																.length()))).name);
							}
						}
					}
					activity.channelAdapter
							.notifyDataSetChanged();
					activity.channelList.invalidate();
					activity.categoryList.clearFocus();

					try {

						// Only the total is refreshed, and channelPosition keeps its value, for
						// example "(2 / 7)" becomes "(2 / 6)".
						activity.channelTotal = activity.channelItems.size();
						if (activity.channelsCountText != null) {
							activity.channelsCountText.setText("("
									+ activity.channelPosition
									+ " / "
									+ activity.channelTotal + ")");
						}

					} catch (final Exception e) {
						e.printStackTrace();
					}

				} else {

					// Present keys are removed and absent ones added, with a long toast for each
					// outcome.
					if (activity.sessionHelper.getFavourites()
							.contains(AppConfig.activePlaylistName
									+ activity.selectedChannelName)) {
						activity.sessionHelper
								.removeFavourite(AppConfig.activePlaylistName
										+ activity.selectedChannelName);
						Toast.makeText(
								activity.getBaseContext(),
								activity.getResources()
										.getString(
												R.string.removed_from_favourites),
								Toast.LENGTH_LONG).show();
					} else {
						activity.sessionHelper
								.addFavourite(AppConfig.activePlaylistName
										+ activity.selectedChannelName);
						Toast.makeText(
								activity.getBaseContext(),
								activity.getResources()
										.getString(
												R.string.added_to_favourites),
								Toast.LENGTH_LONG).show();

					}
					// Called after both add and remove, but only in this path. The favourites-list
					// path above refreshes its own views instead.
					activity.updateFavouriteIds("yes");
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		final Handler toggleHandler = new Handler();
		// Deferred action 24 runs 900 ms after every path, including the early breaks.
		toggleHandler.postDelayed(new DeferredAction3(24, this), 900);
	}

	/**
	 * Mirrors the classic toggle on the normal M3U player. It uses playerFullScreen to choose the
	 * channel, isCategoryLocked to block, and favouritesCategoryOpen to choose between
	 * remove-and-rebuild and a plain toggle. It ends with onFavouritesChanged("yes") and deferred
	 * action 1.
	 */
	private void toggleNormalFavourite() {
		// M3uNormalTvPlayerActivity - toggle favourite on long press
		final M3uNormalTvPlayerActivity activity = (M3uNormalTvPlayerActivity) target;

		activity.longClickActive = true;

		// Every exit path still schedules the delayed action below.
		toggle:
		try {
			if (activity.channels == null) {
				break toggle;
			}
			if (activity.channelListView == null) {
				break toggle;
			}
			// A failed lock check is printed and the toggle goes ahead.
			try {
				if (activity.categoryName != null) {
					if (activity.isCategoryLocked(activity.categoryName)) {
						Toast.makeText(activity,
								activity.getResources().getString(R.string.not_allowed),
								Toast.LENGTH_SHORT).show();
						break toggle;
					}
				}
			} catch (final Exception e1) {
				e1.printStackTrace();
			}
			ChannelItem longclickitem = null;
			if (activity.playerFullScreen) {
				longclickitem = activity.currentChannel;
			} else {
				// With no selected row the position is -1, and any resulting exception goes to the
				// outer catch.
				longclickitem = (ChannelItem) activity.channels.get(activity.channelListView
						.getSelectedItemPosition());
			}
			if (longclickitem == null) {
				break toggle;
			}
			try {
				activity.selectedChannelName = longclickitem.name;
				if (activity.favouritesCategoryOpen) {
					activity.favouritesStore
							.removeFavourite(AppConfig.activePlaylistName
									+ activity.selectedChannelName);
					Toast.makeText(
							activity.getBaseContext(),
							activity.getResources().getString(
									R.string.removed_from_favourites),
							Toast.LENGTH_LONG).show();
					activity.channels.clear();
					AppData.favouriteNames
							.clear();
					// Rebuilds channels and AppData.favouriteNames from keys carrying the active
					// playlist prefix, and skips names missing from channelMap.
					for (final String channeltitle : (Vector<String>) activity.favouritesStore.getFavourites()) {
						if (channeltitle
								.startsWith(AppConfig.activePlaylistName)) {
							if (ChannelItem.channelMap
									.get(channeltitle
											.substring(AppConfig.activePlaylistName
													.length())) != null) {
								activity.channels
										.add((ChannelItem) ChannelItem.channelMap
												.get(channeltitle
														.substring(AppConfig.activePlaylistName
																.length())));
								AppData.favouriteNames
										.add(((ChannelItem) ChannelItem.channelMap
												.get(channeltitle
														.substring(AppConfig.activePlaylistName
																.length()))).name);
							}
						}
					}
					activity.channelAdapter
							.notifyDataSetChanged();
					activity.channelListView.invalidate();
					activity.categoryListView.clearFocus();

					try {

						// channelCount becomes the rebuilt size, while channelPosition stays as it
						// was.
						activity.channelCount = activity.channels.size();
						if (activity.channelCountText != null) {
							activity.channelCountText.setText("("
									+ activity.channelPosition
									+ " / "
									+ activity.channelCount + ")");
						}

					} catch (final Exception e) {
						e.printStackTrace();
					}

				} else {
					// Flips membership of the prefixed key, then notifies the activity whichever
					// way it went.
					if (activity.favouritesStore.getFavourites()
							.contains(AppConfig.activePlaylistName
									+ activity.selectedChannelName)) {
						activity.favouritesStore
								.removeFavourite(AppConfig.activePlaylistName
										+ activity.selectedChannelName);
						Toast.makeText(
								activity.getBaseContext(),
								activity.getResources()
										.getString(
												R.string.removed_from_favourites),
								Toast.LENGTH_LONG).show();
					} else {
						activity.favouritesStore
								.addFavourite(AppConfig.activePlaylistName
										+ activity.selectedChannelName);
						Toast.makeText(
								activity.getBaseContext(),
								activity.getResources()
										.getString(
												R.string.added_to_favourites),
								Toast.LENGTH_LONG).show();

					}
					activity.onFavouritesChanged("yes");
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		final Handler toggleHandler = new Handler();
		toggleHandler.postDelayed(new DeferredAction(1, this), 900);
	}

	/**
	 * Like the normal player's toggle, but it chooses the channel by the channel panel's
	 * visibility. If removal from the favourites list empties that list, it brings the category
	 * panel back. Deferred action 5 is posted last on every path.
	 */
	private void togglePremiumFavourite() {
		// M3uPremiumTvPlayerActivity - toggle favourite on long press
		final M3uPremiumTvPlayerActivity activity = (M3uPremiumTvPlayerActivity) target;

		activity.longClickActive = true;

		// Every exit path still schedules the delayed action below.
		toggle:
		try {
			if (activity.channels == null) {
				break toggle;
			}
			if (activity.channelListView == null) {
				break toggle;
			}
			try {
				if (activity.categoryName != null) {
					if (activity.isCategoryLocked(activity.categoryName)) {
						Toast.makeText(activity,
								activity.getResources().getString(R.string.not_allowed),
								Toast.LENGTH_SHORT).show();
						break toggle;
					}
				}
			} catch (final Exception e1) {
				e1.printStackTrace();
			}
			ChannelItem longclickitem = null;
			// The empty-list reset below only applies to an item picked from the list.
			boolean fromCurrentChannel = false;
			// A GONE channel panel means the playing channel is used. A visible panel, or no panel
			// at all, uses the selected row.
			if (activity.channelListPanel != null) {
				if (activity.channelListPanel.getVisibility() == View.GONE) {
					longclickitem = activity.currentChannel;
					fromCurrentChannel = true;
				} else {
					longclickitem = (ChannelItem) activity.channels.get(activity.channelListView
							.getSelectedItemPosition());
				}
			} else {
				longclickitem = (ChannelItem) activity.channels.get(activity.channelListView
						.getSelectedItemPosition());
			}
			if (longclickitem == null) {
				break toggle;
			}
			try {
				activity.selectedChannelName = longclickitem.name;
				if (activity.favouritesCategoryOpen) {
					activity.favouritesStore
							.removeFavourite(AppConfig.activePlaylistName
									+ activity.selectedChannelName);
					Toast.makeText(
							activity.getBaseContext(),
							activity.getResources().getString(
									R.string.removed_from_favourites),
							Toast.LENGTH_LONG).show();
					activity.channels.clear();
					AppData.favouriteNames
							.clear();
					// Same rebuild as the other players, keeping only keys with the active
					// playlist prefix that resolve in channelMap.
					for (final String channeltitle : (Vector<String>) activity.favouritesStore.getFavourites()) {
						if (channeltitle
								.startsWith(AppConfig.activePlaylistName)) {
							if (ChannelItem.channelMap
									.get(channeltitle
											.substring(AppConfig.activePlaylistName
													.length())) != null) {
								activity.channels
										.add((ChannelItem) ChannelItem.channelMap
												.get(channeltitle
														.substring(AppConfig.activePlaylistName
																.length())));
								AppData.favouriteNames
										.add(((ChannelItem) ChannelItem.channelMap
												.get(channeltitle
														.substring(AppConfig.activePlaylistName
																.length()))).name);
							}
						}
					}
					activity.channelAdapter
							.notifyDataSetChanged();
					activity.channelListView.invalidate();
					activity.categoryListView.clearFocus();
					// Runs only when the item came from the list. Example: removing the last
					// favourite leaves size 0, so the category panel slides in and takes focus,
					// and both info views are hidden.
					if (!fromCurrentChannel && activity.channels.size() <= 0) {
						activity.categoryPanel
								.setVisibility(RelativeLayout.VISIBLE);
						final Animation sidePanelAnim = AnimationUtils
								.loadAnimation(
										activity.getApplicationContext(),
										R.anim.anim_show_cat);
						final Animation contentAnim = AnimationUtils
								.loadAnimation(
										activity.getApplicationContext(),
										R.anim.anim_move_ch_right);
						// The channel panel and category panel animate together, using the two
						// animations loaded just above.
						activity.channelPanel.startAnimation(contentAnim);
						activity.categoryPanel
								.startAnimation(sidePanelAnim);
						activity.categoryListView
								.setVisibility(RelativeLayout.VISIBLE);
						activity.categoryListView.requestFocus();
						activity.channelInfoView
								.setVisibility(RelativeLayout.GONE);
						activity.programInfoView
								.setVisibility(RelativeLayout.GONE);
					}
				} else {
					// Outside the favourites list the key is toggled, and
					// onFavouritesChanged("yes") follows either outcome.
					if (activity.favouritesStore.getFavourites()
							.contains(AppConfig.activePlaylistName
									+ activity.selectedChannelName)) {
						activity.favouritesStore
								.removeFavourite(AppConfig.activePlaylistName
										+ activity.selectedChannelName);
						Toast.makeText(
								activity.getBaseContext(),
								activity.getResources()
										.getString(
												R.string.removed_from_favourites),
								Toast.LENGTH_LONG).show();
					} else {
						activity.favouritesStore
								.addFavourite(AppConfig.activePlaylistName
										+ activity.selectedChannelName);
						Toast.makeText(
								activity.getBaseContext(),
								activity.getResources()
										.getString(
												R.string.added_to_favourites),
								Toast.LENGTH_LONG).show();

					}
					activity.onFavouritesChanged("yes");
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		final Handler toggleHandler = new Handler();
		// Deferred action 5 runs 900 ms later, after every exit path of the labelled block.
		toggleHandler.postDelayed(new DeferredAction(5, this), 900);
	}
}
