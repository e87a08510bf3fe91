/*
 * Routes remote-control key presses on the settings screen according to a fixed mode chosen at
 * construction. Modes 0, 1 and 2 read the selection of styleMenuList, editGroupsMenuList and
 * generalMenuList, mode 3 reads mainMenuList through handleKey, and any other mode reads
 * connectionMenuList. On a right press the listener looks up the fragment for the selected entry
 * by its tag in the activity's support fragment manager and adjusts which of its views can take
 * focus, often posting a runnable 100 ms later through a Handler. Left and Back hand focus to the
 * main menu through focusMainMenu in every mode except 3, where Back may finish the activity. Only
 * key-down events act, and the static AppConstants.serverType and isBusy values steer some
 * branches.
 */
package app.core;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;

/**
 * The only state is the two final fields, so one instance can serve every key event of its view.
 * Menus and fragments are looked up again on each press, so fragments added or replaced after
 * construction are still found.
 */
public final class SettingKeyListener implements View.OnKeyListener {
    /**
     * Selects the branch in onKey: 0, 1, 2 and 3 each name one menu, and every other value falls
     * to the default branch, which reads connectionMenuList.
     */
    public final int mode;
    /**
     * Source of every menu list and of the fragment manager used for the tag lookups; the
     * fragments themselves are never cached in this listener.
     */
    public final SettingActivity activity;

    /**
     * Any int is accepted as mode; values outside 0 to 3 select the connection-menu branch.
     */
    public SettingKeyListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Returns true only where a press must be swallowed: up on the first entry of the general or
     * connection menu, down on the last general entry, and whatever handleKey consumes in mode 3.
     * Every other branch returns false, so the view's default key handling still runs after the
     * focus changes made here.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Local alias of the field; later code uses this alias and this.activity interchangeably,
        // and both name the same object.
        SettingActivity activity = this.activity;
        switch (this.mode) {
            // Style menu: left and Back return focus to the main menu, right moves focus into the
            // style page matching the highlighted entry, and no press is consumed.
            case 0:
                // getAction() == 0 is KeyEvent.ACTION_DOWN, so each press acts once, and the
                // matching key-up falls through to the final return false.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                    activity.focusMainMenu();
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
                    // At most one of these four locals is assigned, by the branch matching
                    // selected position 0 to 3. A position outside that range, or a null
                    // styleMenuList, leaves focus untouched.
                    AppForceLiveStyleFragment liveStyleFragment = null;
                    AppForceMovieStyleFragment movieStyleFragment = null;
                    StyleListFragment tvSeriesStyleFragment = null;
                    AppForceZappingStyleFragment zappingStyleFragment = null;

                    if (activity.styleMenuList != null) {
                        if (activity.styleMenuList.getSelectedItemPosition() == 0) {
                            // Tags are matched as exact strings, so each must equal the tag used
                            // when the fragment was added. findFragmentByTag returns null when no
                            // fragment with that tag is present, and the null check below then
                            // skips the focus move.
                            liveStyleFragment = (AppForceLiveStyleFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentAppForceIILiveStyle");
                            if (liveStyleFragment != null) {
                                try {
                                    if (liveStyleFragment.styleList != null) {
                                        // Row 0 is selected before focus is requested, so the list
                                        // opens at its first entry rather than at a row left
                                        // selected earlier.
                                        liveStyleFragment.styleList.setSelection(0);
                                        liveStyleFragment.styleList.requestFocus();
                                    }
                                } catch (Exception e) {
                                    // Any failure here is only logged; the press still returns
                                    // false below.
                                    e.printStackTrace();
                                }
                            }
                        }
                        else if (activity.styleMenuList.getSelectedItemPosition() == 1) {
                            movieStyleFragment = (AppForceMovieStyleFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentAppForceIIMovieStyle");
                            if (movieStyleFragment != null) {
                                try {
                                    if (movieStyleFragment.styleList != null) {
                                        movieStyleFragment.styleList.setSelection(0);
                                        movieStyleFragment.styleList.requestFocus();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        else if (activity.styleMenuList.getSelectedItemPosition() == 2) {
                            // Position 2 uses a StyleListFragment; it exposes the same styleList
                            // field, so the handling matches the other three pages.
                            tvSeriesStyleFragment = (StyleListFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentAppForceIITvSeriesStyle");
                            if (tvSeriesStyleFragment != null) {
                                try {
                                    if (tvSeriesStyleFragment.styleList != null) {
                                        tvSeriesStyleFragment.styleList.setSelection(0);
                                        tvSeriesStyleFragment.styleList.requestFocus();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        else if (activity.styleMenuList.getSelectedItemPosition() == 3) {
                            zappingStyleFragment = (AppForceZappingStyleFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentAppForceIIZappingStyle");
                            if (zappingStyleFragment != null) {
                                try {
                                    if (zappingStyleFragment.styleList != null) {
                                        zappingStyleFragment.styleList.setSelection(0);
                                        zappingStyleFragment.styleList.requestFocus();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Returning false even after moving focus leaves the press unconsumed, so the
                    // framework's own right-key handling also runs.
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
                    activity.focusMainMenu();
                    return false;
                }
                return false;
            // Edit-groups menu: the selected position picks live (0), movie (1) or series (2)
            // groups, and AppConstants.serverType decides between the stalker fragment and the m3u
            // fragment. Any server type value other than "stalker" takes the m3u branch.
            case 1:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                    activity.focusMainMenu();
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
                    // Nothing happens on right when editGroupsMenuList is null. The six locals are
                    // scoped to this block, and at most one of them is assigned per press.
                    if (activity.editGroupsMenuList != null) {
                        LiveEditGroupsFragment liveEditGroupsFragment = null;
                        M3uLiveEditGroupsFragment m3ULiveEditGroupsFragment = null;
                        MovieEditGroupsFragment stalkerMoviesEditGroupsFragment = null;
                        M3uMovieGroupsFragment m3uMoviesEditGroupsFragment = null;
                        StalkerSeriesEditGroupsFragment stalkerSeriesEditGroupsFragment = null;
                        M3uSeriesEditGroupsFragment m3uSeriesEditGroupsFragment = null;
                        if (activity.editGroupsMenuList.getSelectedItemPosition() == 0) {
                            if (AppConstants.serverType.equals("stalker")) {
                                // The stalker branch and the m3u branch use different tags, so
                                // each lookup finds only its own page type for the cast.
                                liveEditGroupsFragment = (LiveEditGroupsFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentLiveEditGroups");
                                if (liveEditGroupsFragment != null) {
                                    try {
                                        // Three states are checked in order. A list with no child
                                        // rows keeps the loading layout and both buttons out of
                                        // focus. A visible loading layout is handled next. Only a
                                        // populated, idle list makes the controls focusable again.
                                        // getChildCount counts row views currently laid out, not
                                        // adapter entries, so a list whose rows are not yet laid
                                        // out counts as empty.
                                        if (liveEditGroupsFragment.groupList.getChildCount() == 0) {
                                            liveEditGroupsFragment.loadingLayout.setFocusable(false);
                                            liveEditGroupsFragment.selectAllButton.setFocusable(false);
                                            liveEditGroupsFragment.resetButton.setFocusable(false);
                                        } else if (liveEditGroupsFragment.loadingLayout.getVisibility() == View.VISIBLE) {
                                            // This runs when progressView is View.VISIBLE. The
                                            // user gets a please-wait toast, and the controls stay
                                            // unfocusable until loading ends.
                                            Toast.makeText(liveEditGroupsFragment.d(), liveEditGroupsFragment.k().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                                            liveEditGroupsFragment.loadingLayout.setFocusable(false);
                                            liveEditGroupsFragment.selectAllButton.setFocusable(false);
                                            liveEditGroupsFragment.resetButton.setFocusable(false);
                                        } else {
                                            liveEditGroupsFragment.loadingLayout.setFocusable(true);
                                            liveEditGroupsFragment.selectAllButton.setFocusable(true);
                                            liveEditGroupsFragment.resetButton.setFocusable(true);
                                            // Only in the idle state does this press move focus
                                            // into groupList itself.
                                            liveEditGroupsFragment.groupList.requestFocus();
                                        }
                                    } catch (Exception e5) {
                                        e5.printStackTrace();
                                    }
                                }
                            } else {
                                // The same three-state handling applies for any non-stalker server
                                // type, using the m3u fragment's liveEditList and
                                // resetGroupsButton.
                                m3ULiveEditGroupsFragment = (M3uLiveEditGroupsFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentM3uLiveEditGroups");
                                if (m3ULiveEditGroupsFragment != null) {
                                    try {
                                        if (m3ULiveEditGroupsFragment.liveEditList.getChildCount() == 0) {
                                            m3ULiveEditGroupsFragment.loadingLayout.setFocusable(false);
                                            m3ULiveEditGroupsFragment.selectAllButton.setFocusable(false);
                                            m3ULiveEditGroupsFragment.resetGroupsButton.setFocusable(false);
                                        } else if (m3ULiveEditGroupsFragment.loadingLayout.getVisibility() == View.VISIBLE) {
                                            Toast.makeText(m3ULiveEditGroupsFragment.d(), m3ULiveEditGroupsFragment.k().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                                            m3ULiveEditGroupsFragment.loadingLayout.setFocusable(false);
                                            m3ULiveEditGroupsFragment.selectAllButton.setFocusable(false);
                                            m3ULiveEditGroupsFragment.resetGroupsButton.setFocusable(false);
                                        } else {
                                            m3ULiveEditGroupsFragment.loadingLayout.setFocusable(true);
                                            m3ULiveEditGroupsFragment.selectAllButton.setFocusable(true);
                                            m3ULiveEditGroupsFragment.resetGroupsButton.setFocusable(true);
                                            m3ULiveEditGroupsFragment.liveEditList.requestFocus();
                                        }
                                    } catch (Exception e6) {
                                        e6.printStackTrace();
                                    }
                                }
                            }
                        } else if (activity.editGroupsMenuList.getSelectedItemPosition() == 1) {
                            if (AppConstants.serverType.equals("stalker")) {
                                stalkerMoviesEditGroupsFragment = (MovieEditGroupsFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentStalkerMoviesEditGroups");
                                if (stalkerMoviesEditGroupsFragment != null) {
                                    try {
                                        if (stalkerMoviesEditGroupsFragment.rearrangeList.getChildCount() == 0) {
                                            stalkerMoviesEditGroupsFragment.loadingLayout.setFocusable(false);
                                            stalkerMoviesEditGroupsFragment.selectAllButton.setFocusable(false);
                                            stalkerMoviesEditGroupsFragment.resetButton.setFocusable(false);
                                        } else if (stalkerMoviesEditGroupsFragment.loadingLayout.getVisibility() == View.VISIBLE) {
                                            Toast.makeText(stalkerMoviesEditGroupsFragment.d(), stalkerMoviesEditGroupsFragment.k().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                                            stalkerMoviesEditGroupsFragment.loadingLayout.setFocusable(false);
                                            stalkerMoviesEditGroupsFragment.selectAllButton.setFocusable(false);
                                            stalkerMoviesEditGroupsFragment.resetButton.setFocusable(false);
                                        } else {
                                            stalkerMoviesEditGroupsFragment.loadingLayout.setFocusable(true);
                                            stalkerMoviesEditGroupsFragment.selectAllButton.setFocusable(true);
                                            stalkerMoviesEditGroupsFragment.resetButton.setFocusable(true);
                                        }
                                    } catch (Exception e7) {
                                        e7.printStackTrace();
                                    }
                                }
                            } else {
                                m3uMoviesEditGroupsFragment = (M3uMovieGroupsFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentM3uMoviesEditGroups");
                                if (m3uMoviesEditGroupsFragment != null) {
                                    try {
                                        if (m3uMoviesEditGroupsFragment.movieList.getChildCount() == 0) {
                                            m3uMoviesEditGroupsFragment.loadingLayout.setFocusable(false);
                                            m3uMoviesEditGroupsFragment.selectAllButton.setFocusable(false);
                                            m3uMoviesEditGroupsFragment.resetGroupsButton.setFocusable(false);
                                        } else if (m3uMoviesEditGroupsFragment.loadingLayout.getVisibility() == View.VISIBLE) {
                                            Toast.makeText(m3uMoviesEditGroupsFragment.d(), m3uMoviesEditGroupsFragment.k().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                                            m3uMoviesEditGroupsFragment.loadingLayout.setFocusable(false);
                                            m3uMoviesEditGroupsFragment.selectAllButton.setFocusable(false);
                                            m3uMoviesEditGroupsFragment.resetGroupsButton.setFocusable(false);
                                        } else {
                                            m3uMoviesEditGroupsFragment.loadingLayout.setFocusable(true);
                                            m3uMoviesEditGroupsFragment.selectAllButton.setFocusable(true);
                                            m3uMoviesEditGroupsFragment.resetGroupsButton.setFocusable(true);
                                        }
                                    } catch (Exception e8) {
                                        e8.printStackTrace();
                                    }
                                }
                            }
                        } else if (activity.editGroupsMenuList.getSelectedItemPosition() == 2) {
                            // Series page: same pattern, with seriesGroupList on the stalker
                            // fragment and seriesList on the m3u fragment.
                            if (AppConstants.serverType.equals("stalker")) {
                                stalkerSeriesEditGroupsFragment = (StalkerSeriesEditGroupsFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentStalkerSeriesEditGroups");
                                if (stalkerSeriesEditGroupsFragment != null) {
                                    try {
                                        if (stalkerSeriesEditGroupsFragment.seriesGroupList.getChildCount() == 0) {
                                            stalkerSeriesEditGroupsFragment.loadingLayout.setFocusable(false);
                                            stalkerSeriesEditGroupsFragment.selectAllButton.setFocusable(false);
                                            stalkerSeriesEditGroupsFragment.resetGroupsButton.setFocusable(false);
                                        } else if (stalkerSeriesEditGroupsFragment.loadingLayout.getVisibility() == View.VISIBLE) {
                                            Toast.makeText(stalkerSeriesEditGroupsFragment.d(), stalkerSeriesEditGroupsFragment.k().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                                            stalkerSeriesEditGroupsFragment.loadingLayout.setFocusable(false);
                                            stalkerSeriesEditGroupsFragment.selectAllButton.setFocusable(false);
                                            stalkerSeriesEditGroupsFragment.resetGroupsButton.setFocusable(false);
                                        } else {
                                            stalkerSeriesEditGroupsFragment.loadingLayout.setFocusable(true);
                                            stalkerSeriesEditGroupsFragment.selectAllButton.setFocusable(true);
                                            stalkerSeriesEditGroupsFragment.resetGroupsButton.setFocusable(true);
                                        }
                                    } catch (Exception e9) {
                                        e9.printStackTrace();
                                    }
                                }
                            } else {
                                m3uSeriesEditGroupsFragment = (M3uSeriesEditGroupsFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentM3uSeriesEditGroups");
                                if (m3uSeriesEditGroupsFragment != null) {
                                    try {
                                        if (m3uSeriesEditGroupsFragment.seriesList.getChildCount() == 0) {
                                            m3uSeriesEditGroupsFragment.loadingLayout.setFocusable(false);
                                            m3uSeriesEditGroupsFragment.selectAllButton.setFocusable(false);
                                            m3uSeriesEditGroupsFragment.resetGroupsButton.setFocusable(false);
                                        } else if (m3uSeriesEditGroupsFragment.loadingLayout.getVisibility() == View.VISIBLE) {
                                            Toast.makeText(m3uSeriesEditGroupsFragment.d(), m3uSeriesEditGroupsFragment.k().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                                            m3uSeriesEditGroupsFragment.loadingLayout.setFocusable(false);
                                            m3uSeriesEditGroupsFragment.selectAllButton.setFocusable(false);
                                            m3uSeriesEditGroupsFragment.resetGroupsButton.setFocusable(false);
                                        } else {
                                            m3uSeriesEditGroupsFragment.loadingLayout.setFocusable(true);
                                            m3uSeriesEditGroupsFragment.selectAllButton.setFocusable(true);
                                            m3uSeriesEditGroupsFragment.resetGroupsButton.setFocusable(true);
                                        }
                                    } catch (Exception e10) {
                                        e10.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
                    // Back only moves focus and returns false, leaving the press unconsumed.
                    activity.focusMainMenu();
                }
                return false;
            // General menu: up on the first entry and down on the last are consumed, so focus
            // cannot leave the list vertically. Left and Back go to the main menu. Right acts only
            // on entry 11.
            case 2:
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    try {
                        // A null generalMenuList throws here; the catch logs it, and the press
                        // returns false unconsumed.
                        if (activity.generalMenuList.getSelectedItemPosition() == 0) {
                            return true;
                        }
                    } catch (Exception e11) {
                        e11.printStackTrace();
                    }
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                    activity.focusMainMenu();
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
                    BackupRestoreFragment backupRestoreFragment;
                    try {
                        // The assignment inside the condition runs only after the null and
                        // position checks pass, so the fragment lookup happens only for entry 11.
                        // A missing fragment skips the focus request.
                        if (activity.generalMenuList != null && activity.generalMenuList.getSelectedItemPosition() == 11 && (backupRestoreFragment = (BackupRestoreFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentBackupRestore")) != null) {
                            try {
                                backupRestoreFragment.backupButton.requestFocus();
                            } catch (Exception e13) {
                                e13.printStackTrace();
                            }
                        }
                    } catch (Exception e12) {
                        e12.printStackTrace();
                    }
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                    try {
                        // Worked case: with generalMenuItems holding 12 entries, position 11 gives
                        // 11 + 1 == 12 and the press is consumed; position 10 gives 11 and falls
                        // through to return false.
                        if (activity.generalMenuList.getSelectedItemPosition() + 1 == this.activity.generalMenuItems.length) {
                            return true;
                        }
                    } catch (Exception e14) {
                        e14.printStackTrace();
                    }
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
                    activity.focusMainMenu();
                }
                return false;
            // Main-menu presses go to handleKey, and its result is returned as the consumed flag.
            case 3:
                return handleKey(keyCode, event);
            // Every mode outside 0 to 3 handles the connection menu. Up on entry 0 is consumed,
            // and left goes to the main menu.
            default:
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    try {
                        if (activity.connectionMenuList.getSelectedItemPosition() == 0) {
                            return true;
                        }
                    } catch (Exception e15) {
                        e15.printStackTrace();
                    }
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                    activity.focusMainMenu();
                    return false;
                } else if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT || event.getAction() != 0) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
                        activity.focusMainMenu();
                    }
                    return false;
                } else {
                    // Connection entries 2 to 8 each have their own page. Entries 0 and 1 and any
                    // other position leave focus alone, though the press still returns false.
                    if (activity.connectionMenuList != null) {
                        ServersFragment serversFragment = null;
                        M3uServersFragment m3uServersFragment = null;
                        M3uPlaylistFragment m3uPlaylistFragment = null;
                        M3uPlaylistUploadFragment m3uPlaylistUploadFragment = null;
                        M3uFiiDirectFragment m3uFIIDirectFragment = null;
                        ChangeIdFragment changeIdFragment = null;
                        NetworkSettingsFragment networkSettingsFragment = null;
                        if (activity.connectionMenuList.getSelectedItemPosition() == 2) {
                            serversFragment = (ServersFragment) activity.getSupportFragmentManager().findFragmentByTag("ServersFragment");
                            if (serversFragment != null) {
                                try {
                                    // Making the four buttons unfocusable first leaves serverList
                                    // as the target of the focus request. A Handler built with no
                                    // arguments uses the calling thread's looper, so the posted
                                    // runnable runs on that thread at least 100 ms later, after
                                    // this press has been handled.
                                    serversFragment.deleteButton.setFocusable(false);
                                    serversFragment.addButton.setFocusable(false);
                                    serversFragment.editButton.setFocusable(false);
                                    serversFragment.saveButton.setFocusable(false);
                                    serversFragment.serverList.requestFocus();
                                    new Handler().postDelayed(new ServersFocusRunnable(serversFragment, 5), 100);
                                } catch (Exception e16) {
                                    e16.printStackTrace();
                                }
                            }
                        } else if (activity.connectionMenuList.getSelectedItemPosition() == 3) {
                            m3uServersFragment = (M3uServersFragment) activity.getSupportFragmentManager().findFragmentByTag("M3uServersFragment");
                            if (m3uServersFragment != null) {
                                try {
                                    m3uServersFragment.deleteButton.setFocusable(false);
                                    m3uServersFragment.addButton.setFocusable(false);
                                    m3uServersFragment.editButton.setFocusable(false);
                                    m3uServersFragment.saveButton.setFocusable(false);
                                    m3uServersFragment.serverList.requestFocus();
                                    // The m3u server page follows the same order: buttons off,
                                    // list focused, and a runnable posted with argument 2 after
                                    // 100 ms.
                                    new Handler().postDelayed(new M3uServersFocusRunnable(m3uServersFragment, 2), 100);
                                } catch (Exception e17) {
                                    e17.printStackTrace();
                                }
                            }
                        } else if (activity.connectionMenuList.getSelectedItemPosition() == 4) {
                            m3uPlaylistFragment = (M3uPlaylistFragment) activity.getSupportFragmentManager().findFragmentByTag("M3uPlaylistFragment");
                            if (m3uPlaylistFragment != null) {
                                try {
                                    m3uPlaylistFragment.addButton.setFocusable(false);
                                    m3uPlaylistFragment.editButton.setFocusable(false);
                                    m3uPlaylistFragment.deleteButton.setFocusable(false);
                                    m3uPlaylistFragment.playlistList.requestFocus();
                                    // The three playlist buttons are made unfocusable so focus
                                    // lands on playlistList. PlaylistTask follows 100 ms
                                    // later with 2.
                                    new Handler().postDelayed(new PlaylistTask(m3uPlaylistFragment, 2), 100);
                                } catch (Exception e18) {
                                    e18.printStackTrace();
                                }
                            }
                        } else if (activity.connectionMenuList.getSelectedItemPosition() == 5) {
                            m3uPlaylistUploadFragment = (M3uPlaylistUploadFragment) activity.getSupportFragmentManager().findFragmentByTag("M3uPlaylistUploadFragment");
                            if (m3uPlaylistUploadFragment != null) {
                                try {
                                    // Here the text field urlInput, not a list, receives focus
                                    // once the three buttons are out of the way.
                                    m3uPlaylistUploadFragment.uploadButton.setFocusable(false);
                                    m3uPlaylistUploadFragment.browseButton.setFocusable(false);
                                    m3uPlaylistUploadFragment.cancelButton.setFocusable(false);
                                    m3uPlaylistUploadFragment.urlInput.requestFocus();
                                    new Handler().postDelayed(new UploadFocusRunnable(m3uPlaylistUploadFragment, 0), 100);
                                } catch (Exception e19) {
                                    e19.printStackTrace();
                                }
                            }
                        } else if (activity.connectionMenuList.getSelectedItemPosition() == 6) {
                            // The fragment is looked up, but no focus change is made for this entry
                            m3uFIIDirectFragment = (M3uFiiDirectFragment) activity.getSupportFragmentManager().findFragmentByTag("M3uFIIDirectFragment");
                        } else if (activity.connectionMenuList.getSelectedItemPosition() == 7) {
                            changeIdFragment = (ChangeIdFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentChangeID");
                            if (changeIdFragment != null) {
                                try {
                                    if (changeIdFragment.optionList != null) {
                                        // Row 0 is selected before the focus request, so
                                        // optionList opens on its first option; optionsList below
                                        // is handled the same way.
                                        changeIdFragment.optionList.setSelection(0);
                                        changeIdFragment.optionList.requestFocus();
                                    }
                                } catch (Exception e21) {
                                    e21.printStackTrace();
                                }
                            }
                        } else if (activity.connectionMenuList.getSelectedItemPosition() == 8) {
                            networkSettingsFragment = (NetworkSettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentNetworkSettings");
                            if (networkSettingsFragment != null) {
                                try {
                                    if (networkSettingsFragment.optionsList != null) {
                                        networkSettingsFragment.optionsList.setSelection(0);
                                        networkSettingsFragment.optionsList.requestFocus();
                                    }
                                } catch (Exception e22) {
                                    e22.printStackTrace();
                                }
                            }
                        }
                    }
                    // Whichever entry was handled, right is never consumed in this mode.
                    return false;
                }
        }
    }

    /**
     * Handles keys for the main menu (mode 3). Up at the top and Back while busy are consumed.
     * Right prepares the fragment for the selected main entry and is consumed only for the general
     * settings entry.
     */
    private boolean handleKey(int keyCode, KeyEvent event) {
        SettingActivity activity = this.activity;
        // Handle non-22 events
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
            // Up is consumed only on the first main-menu entry, which keeps focus at the top of
            // the list. A null mainMenuList throws here, and the press is left unconsumed.
            try {
                return activity.mainMenuList.getSelectedItemPosition() == 0;
            } catch (Exception e0) {
                e0.printStackTrace();
                return false;
            }
        }

        // Any key other than a right key-down lands here. Only a Back key-down goes further; every
        // other key, left included, returns false.
        if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT || event.getAction() != 0) {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != 0) {
                return false;
            }

            try {
                // Back calls finish() when serverType equals "none" or when AppConstants.isBusy is
                // false. The press is still returned unconsumed.
                if (AppConstants.serverType.equals("none") || !AppConstants.isBusy) {
                    activity.finish();
                    return false;
                }

                // While busy with any other server type, the toast is shown and true is returned,
                // so the press is consumed and the activity is not finished.
                Toast.makeText(activity, activity.getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                return true;
            } catch (Exception e18) {
                e18.printStackTrace();
                return false;
            }
        }

        // Handle event 22 logic ======================================================================
        if (activity.mainMenuList == null) {
            return false;
        }

        // getSelectedItemPosition returns AdapterView.INVALID_POSITION, -1, when nothing is
        // selected. That case and a null list both return false without touching any fragment.
        int selectedPosition = activity.mainMenuList.getSelectedItemPosition();
        if (selectedPosition == -1) {
            return false;
        }

        // This try covers main entries 0, 1 and 3. Entries 4, 5, 6 and 10 are handled after it, so
        // an exception here returns false before they are reached. Entries 0, 1 and 3 themselves
        // pass the later checks unmatched and end at the final return false.
        try {
            if (selectedPosition == 0) {
                // Main entry 0: the branch matches the connection sub-entry currently selected, 1
                // to 8, makes that page's controls unfocusable, and posts a runnable holding this
                // listener and the page's fragment.
                if (this.activity.connectionMenuList != null && this.activity.connectionMenuList.getSelectedItemPosition() == 1) {
                    // Sub-entry 1 uses the fragment tagged "QRCodeFragment"; only its qrCodeButton
                    // is touched before the post.
                    QrCodeFragment qrCodeFragment = (QrCodeFragment) this.activity.getSupportFragmentManager().findFragmentByTag("QRCodeFragment");

                    // Disable focus safely
                    if (qrCodeFragment != null) {
                        try {
                            qrCodeFragment.qrCodeButton.setFocusable(false);
                        } catch (Exception I) {
                            I.printStackTrace();
                        }
                    }

                    // The runnable is posted even when the lookup returned null, so it receives
                    // null in that case.
                    new Handler().postDelayed(new FocusDelayRunnable(26, this, qrCodeFragment), 100);
                } else if (this.activity.connectionMenuList != null && this.activity.connectionMenuList.getSelectedItemPosition() == 2) {
                    ServersFragment servers = (ServersFragment) this.activity.getSupportFragmentManager().findFragmentByTag("ServersFragment");

                    if (servers != null) {
                        servers.setControlsFocusable(false);
                    }

                    new Handler().postDelayed(new FocusDelayRunnable(27, this, servers), 100);
                } else if (this.activity.connectionMenuList != null && this.activity.connectionMenuList.getSelectedItemPosition() == 3) {
                    M3uServersFragment m3u = (M3uServersFragment) this.activity.getSupportFragmentManager().findFragmentByTag("M3uServersFragment");

                    if (m3u != null) {
                        m3u.setControlsFocusable(false);
                    }

                    new Handler().postDelayed(new FocusDelayRunnable(28, this, m3u), 100);
                } else if (this.activity.connectionMenuList != null && this.activity.connectionMenuList.getSelectedItemPosition() == 4) {
                    M3uPlaylistFragment p = (M3uPlaylistFragment) this.activity.getSupportFragmentManager().findFragmentByTag("M3uPlaylistFragment");

                    if (p != null) {
                        p.setControlsFocusable(false);
                    }

                    new Handler().postDelayed(new FocusDelayRunnable(29, this, p), 100);
                } else if (this.activity.connectionMenuList != null && this.activity.connectionMenuList.getSelectedItemPosition() == 5) {
                    M3uPlaylistUploadFragment u = (M3uPlaylistUploadFragment) this.activity.getSupportFragmentManager().findFragmentByTag("M3uPlaylistUploadFragment");

                    if (u != null) {
                        u.setControlsFocusable(false);
                    }

                    // Sub-entries 5 to 8 post DeferredTask instead, told apart by their first
                    // argument, 0 to 3.
                    new Handler().postDelayed(new DeferredTask(0, this, u), 100);
                } else if (this.activity.connectionMenuList != null && this.activity.connectionMenuList.getSelectedItemPosition() == 6) {
                    M3uFiiDirectFragment f = (M3uFiiDirectFragment) this.activity.getSupportFragmentManager().findFragmentByTag("M3uFIIDirectFragment");

                    if (f != null){
                        try {
                            // For sub-entry 6, both saveButton and urlInput are made unfocusable.
                            // The connection-menu mode looks up the same fragment but changes
                            // nothing on it.
                            f.saveButton.setFocusable(false);
                            f.urlInput.setFocusable(false);
                        } catch (Exception I) {
                            I.printStackTrace();
                        }

                    }

                    new Handler().postDelayed(new DeferredTask(1, this, f), 100);
                } else if (this.activity.connectionMenuList != null && this.activity.connectionMenuList.getSelectedItemPosition() == 7) {
                    ChangeIdFragment id = (ChangeIdFragment) this.activity.getSupportFragmentManager().findFragmentByTag("FragmentChangeID");

                    if (id != null) {
                        try {
                            id.optionList.setFocusable(false);
                        } catch (Exception I) {
                            I.printStackTrace();
                        }
                    }

                    new Handler().postDelayed(new DeferredTask(2, this, id), 100);
                } else if (this.activity.connectionMenuList != null && this.activity.connectionMenuList.getSelectedItemPosition() == 8) {
                    NetworkSettingsFragment n = (NetworkSettingsFragment) this.activity.getSupportFragmentManager().findFragmentByTag("FragmentNetworkSettings");

                    if (n != null){
                        try {
                            n.optionsList.setFocusable(false);
                        } catch (Exception I) {
                            I.printStackTrace();
                        }
                    }

                    new Handler().postDelayed(new DeferredTask(3, this, n), 100);
                }

                // Focus then moves to connectionMenuList itself, whatever sub-entry is selected.
                // With a null connectionMenuList, no branch above matches, this call throws, and
                // the outer catch returns false.
                this.activity.connectionMenuList.requestFocus();
            } else if (selectedPosition == 1) {
                // Main entry 1 does nothing when serverType is "none". Otherwise all six group
                // pages are looked up whatever the server type, each non-null one is passed false
                // through its own method, and the runnable receives all six, nulls included.
                if (!AppConstants.serverType.equals("none")) {
                    LiveEditGroupsFragment liveGroups = (LiveEditGroupsFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentLiveEditGroups");
                    M3uLiveEditGroupsFragment m3uLiveGroups = (M3uLiveEditGroupsFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentM3uLiveEditGroups");
                    MovieEditGroupsFragment stalkerMovies = (MovieEditGroupsFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentStalkerMoviesEditGroups");
                    M3uMovieGroupsFragment m3uMovies = (M3uMovieGroupsFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentM3uMoviesEditGroups");
                    StalkerSeriesEditGroupsFragment stalkerSeries = (StalkerSeriesEditGroupsFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentStalkerSeriesEditGroups");
                    M3uSeriesEditGroupsFragment m3uSeries = (M3uSeriesEditGroupsFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentM3uSeriesEditGroups");

                    if (liveGroups != null) {
                        liveGroups.setFocusEnabled(false);
                    }

                    if (m3uLiveGroups != null) {
                        m3uLiveGroups.setFocusEnabled(false);
                    }

                    if (stalkerMovies != null) {
                        stalkerMovies.setFocusEnabled(false);
                    }

                    if (m3uMovies != null) {
                        m3uMovies.setFocusableState(false);
                    }

                    if (stalkerSeries != null) {
                        stalkerSeries.setControlsEnabled(false);
                    }

                    if (m3uSeries != null) {
                        m3uSeries.setNavigationEnabled(false);
                    }

                    new Handler().postDelayed(new EditGroupsFocusRunnable(liveGroups, m3uLiveGroups, stalkerMovies, m3uMovies, stalkerSeries, m3uSeries), 100);

                    // The edit-groups menu then opens on its first entry with focus. A null
                    // editGroupsMenuList throws here and is caught by the outer handler.
                    this.activity.editGroupsMenuList.setSelection(0);
                    this.activity.editGroupsMenuList.requestFocus();
                }
            } else if (selectedPosition == 3) {
                // All four style lists are blocked first, so the focus request below lands on
                // styleMenuList and not on a style list. LinkResolver (mode 2) receives all four
                // fragments, any of which may be null.
                AppForceLiveStyleFragment liveStyle = (AppForceLiveStyleFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentAppForceIILiveStyle");
                AppForceMovieStyleFragment movieStyle = (AppForceMovieStyleFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentAppForceIIMovieStyle");
                StyleListFragment tvSeriesStyle = (StyleListFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentAppForceIITvSeriesStyle");
                AppForceZappingStyleFragment zappingStyle = (AppForceZappingStyleFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentAppForceIIZappingStyle");

                // Disable focus on all fragments
                if (liveStyle != null) {
                    try {
                        // Each style list is handled in its own try, so a failure on one page
                        // still lets the other pages be blocked.
                        liveStyle.styleList.setFocusable(false);
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                if (movieStyle != null) {
                    try {
                        movieStyle.styleList.setFocusable(false);
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                if (tvSeriesStyle != null) {
                    try {
                        tvSeriesStyle.styleList.setFocusable(false);
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                if (zappingStyle != null) {
                    try {
                        zappingStyle.styleList.setFocusable(false);
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }

                // Restore focusability after a short delay
                new Handler().postDelayed(new LinkResolver(this, liveStyle, movieStyle, tvSeriesStyle, zappingStyle), 100);

                // Request focus
                this.activity.styleMenuList.setSelection(0);
                this.activity.styleMenuList.requestFocus();
            }
        } catch (Exception e22) {
            e22.printStackTrace();
            return false;
        }

        // Entries 4, 5, 6 and 10 are checked only when the try above finished without an
        // exception.
        if (selectedPosition == 4) {
            // Themes fragment
            ThemesCarouselFragment x1 = (ThemesCarouselFragment) this.activity.getSupportFragmentManager().findFragmentByTag("themesCarouselFragment");

            if (x1 != null) {
                try {
                    // Both buttons are made unfocusable before themeCarousel asks for focus, so
                    // the carousel rather than a button receives it. ClassicStyleTask receives the
                    // fragment and 3.
                    x1.secondaryButton.setFocusable(false);
                    x1.primaryButton.setFocusable(false);
                    x1.themeCarousel.requestFocus();

                    // Restore focusability after a short delay
                    new Handler().postDelayed(new ClassicStyleTask(x1, 3), 100);
                } catch (Exception d) {
                    d.printStackTrace();
                }
            }
        } else if (selectedPosition == 5) {
            // Application password fragment
            ApplicationPasswordFragment x2 = (ApplicationPasswordFragment) this.activity.getSupportFragmentManager().findFragmentByTag("ApplicationPasswordFragment");
            if (x2 != null) {
                // The fragment's focusPasswordInput does the focus work. When the fragment is
                // absent nothing happens, and the press is not consumed.
                x2.focusPasswordInput();
            }
        } else if (selectedPosition == 6) {
            // Parental control fragment
            ParentalControlFragment x3 = (ParentalControlFragment) this.activity.getSupportFragmentManager().findFragmentByTag("FragmentParentalControl");
            if (x3 != null) {
                try {
                    // Both PIN fields must exist; if either is null, focus does not move. A field
                    // counts as complete only at exactly four characters, and an empty field has
                    // length 0, so it is never complete.
                    if ((x3.pinInput != null) && (x3.confirmPinInput != null)) {
                        // Pin check not success
                        if (x3.pinInput.getText().toString().isEmpty() || (x3.pinInput.getText().length() != 4) || x3.confirmPinInput.getText().toString().isEmpty() || (x3.confirmPinInput.getText().length() != 4)) {
                            // Pin check not success and confirm_pin is success
                            if ((x3.pinInput.getText().length() != 4) && (x3.confirmPinInput.getText().length() == 4)) {
                                x3.pinInput.requestFocus();
                                // Pin check success and confirm_pin is not success
                            } else if ((x3.pinInput.getText().length() == 4) && (x3.confirmPinInput.getText().length() != 4)) {
                                x3.confirmPinInput.requestFocus();
                                // Pin check not success and confirm_pin is not success
                            } else {
                                try {
                                    // With both fields incomplete, save, cancel and confirm are
                                    // made unfocusable so focus can only settle on pinInput.
                                    // ParentalFocusRunnable receives 9 and the fragment.
                                    x3.saveButton.setFocusable(false);
                                    x3.cancelButton.setFocusable(false);
                                    x3.confirmPinInput.setFocusable(false);

                                    // Restore focusability after a short delay
                                    new Handler().postDelayed(new ParentalFocusRunnable(9, x3), 100);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                // This call sits outside the inner try, so pinInput gets focus
                                // even if blocking the other controls failed.
                                x3.pinInput.requestFocus();
                            }
                            // Pin check success and confirm_pin is success
                        } else {
                            // Both fields already hold four characters, so focus goes straight to
                            // saveButton; the two values are not compared here.
                            x3.saveButton.requestFocus();
                        }
                    }
                } catch (Exception f) {
                    f.printStackTrace();
                }
            }
        } else if (selectedPosition == 10) {
            // Main entry 10: every general-menu page is looked up. List pages have descendant
            // focus blocked, button pages have their buttons made unfocusable, and
            // SettingsFocusRunnable receives all thirteen fragments, any of which may be null.
            try {
                AudioLanguagesFragment x1 = (AudioLanguagesFragment) this.activity.getSupportFragmentManager().findFragmentByTag("audioLanguagesFragment");
                SubtitleLanguageFragment x2 = (SubtitleLanguageFragment) this.activity.getSupportFragmentManager().findFragmentByTag("subtitleLanguagesFragment");
                AspectRatioFragment x3 = (AspectRatioFragment) this.activity.getSupportFragmentManager().findFragmentByTag("aspectRatioFragment");
                BannerTimeFragment x4 = (BannerTimeFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentBannerTime");
                LivePlayerRetryTimeFragment x5 = (LivePlayerRetryTimeFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentLivePlayerRetryTime");
                LiveEpgOffsetFragment x6 = (LiveEpgOffsetFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentLiveEpgOffset");
                ThreshHoldFragment x7 = (ThreshHoldFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentThreshHold");
                QuickUtilitiesFragment x8 = (QuickUtilitiesFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentQuickUtilities");
                GeneralUtilitiesFragment x9 = (GeneralUtilitiesFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentGeneralUtilities");
                DeleteCacheFragment x10 = (DeleteCacheFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentDeleteCache");
                BackupRestoreFragment x11 = (BackupRestoreFragment) this.activity.getSupportFragmentManager().findFragmentByTag("fragmentBackupRestore");
                ClearHistoryFragment x12 = (ClearHistoryFragment) this.activity.getSupportFragmentManager().findFragmentByTag("FragmentClearHistory");
                ResetSettingsFragment x13 = (ResetSettingsFragment) this.activity.getSupportFragmentManager().findFragmentByTag("FragmentResetSettings");

                if (x1 != null)
                    try {
                        // FOCUS_BLOCK_DESCENDANTS stops the rows of languageList from taking focus
                        // while the list view itself can still be focused. The same is done for
                        // the other eight list pages.
                        x1.languageList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x2 != null)
                    try {
                        x2.languageList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x3 != null)
                    try {
                        x3.optionList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x4 != null)
                    try {
                        x4.listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x5 != null)
                    try {
                        x5.optionList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x6 != null)
                    try {
                        x6.offsetList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x7 != null)
                    try {
                        x7.optionList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x8 != null)
                    try {
                        x8.optionList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x9 != null)
                    try {
                        x9.optionList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x10 != null)
                    try {
                        if (x10.clearButton != null)
                            x10.clearButton.setFocusable(false);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x11 != null)
                    try {
                        // Both buttons are used without a null check. If one is null, the
                        // exception is logged, and the remaining pages are still handled.
                        x11.backupButton.setFocusable(false);
                        x11.restoreButton.setFocusable(false);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x12 != null)
                    try {
                        if (x12.clearButton != null)
                            x12.clearButton.setFocusable(false);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                if (x13 != null)
                    try {
                        if (x13.resetButton != null)
                            x13.resetButton.setFocusable(false);
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                // Restore focusability after a short delay
                new Handler().postDelayed(new SettingsFocusRunnable(x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13), 100);
                // generalMenuList opens on its first entry with focus, and true consumes the press
                // so the default right-key handling does not also run.
                this.activity.generalMenuList.setSelection(0);
                this.activity.generalMenuList.requestFocus();
                return true;
            } catch (Exception e23) {
                // An exception anywhere in this block skips the consumed return and falls through
                // to return false.
                e23.printStackTrace();
            }
        }

        // Apart from the general settings entry, the right key is not consumed here, so default
        // focus handling still runs after the focus changes above.
        return false;
    }
}
