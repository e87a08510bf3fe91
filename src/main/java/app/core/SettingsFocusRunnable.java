package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Posted by the settings key listener after it moved focus to the general menu: lets the lists of
 * the general-settings fragments take focus in their rows again and makes their buttons focusable.
 * Any fragment may be null and is then skipped; each one has its own try.
 */
public final class SettingsFocusRunnable implements Runnable {
    public final AudioLanguagesFragment audioLanguages;
    public final SubtitleLanguageFragment subtitleLanguages;
    public final AspectRatioFragment aspectRatio;
    public final BannerTimeFragment bannerTime;
    public final LivePlayerRetryTimeFragment retryTime;
    public final LiveEpgOffsetFragment epgOffset;
    public final ThreshHoldFragment threshold;
    public final QuickUtilitiesFragment quickUtilities;
    public final GeneralUtilitiesFragment generalUtilities;
    public final DeleteCacheFragment deleteCache;
    public final BackupRestoreFragment backupRestore;
    public final ClearHistoryFragment clearHistory;
    public final ResetSettingsFragment resetSettings;

    public SettingsFocusRunnable(AudioLanguagesFragment audioLanguages, SubtitleLanguageFragment subtitleLanguages,
                                 AspectRatioFragment aspectRatio, BannerTimeFragment bannerTime,
                                 LivePlayerRetryTimeFragment retryTime, LiveEpgOffsetFragment epgOffset,
                                 ThreshHoldFragment threshold, QuickUtilitiesFragment quickUtilities,
                                 GeneralUtilitiesFragment generalUtilities, DeleteCacheFragment deleteCache,
                                 BackupRestoreFragment backupRestore, ClearHistoryFragment clearHistory,
                                 ResetSettingsFragment resetSettings) {
        this.audioLanguages = audioLanguages;
        this.subtitleLanguages = subtitleLanguages;
        this.aspectRatio = aspectRatio;
        this.bannerTime = bannerTime;
        this.retryTime = retryTime;
        this.epgOffset = epgOffset;
        this.threshold = threshold;
        this.quickUtilities = quickUtilities;
        this.generalUtilities = generalUtilities;
        this.deleteCache = deleteCache;
        this.backupRestore = backupRestore;
        this.clearHistory = clearHistory;
        this.resetSettings = resetSettings;
    }

    @Override
    public final void run() {
        if (audioLanguages != null) unblock(audioLanguages.languageList);
        if (subtitleLanguages != null) unblock(subtitleLanguages.languageList);
        if (aspectRatio != null) unblock(aspectRatio.optionList);
        if (bannerTime != null) unblock(bannerTime.listView);
        if (retryTime != null) unblock(retryTime.optionList);
        if (epgOffset != null) unblock(epgOffset.offsetList);
        if (threshold != null) unblock(threshold.optionList);
        if (quickUtilities != null) unblock(quickUtilities.optionList);
        if (generalUtilities != null) unblock(generalUtilities.optionList);
        if (deleteCache != null) focusable(deleteCache.clearButton);
        if (backupRestore != null) {
            focusable(backupRestore.backupButton);
            focusable(backupRestore.restoreButton);
        }
        if (clearHistory != null) focusable(clearHistory.clearButton);
        if (resetSettings != null) focusable(resetSettings.resetButton);
    }

    /** Lets a list blocked with FOCUS_BLOCK_DESCENDANTS give focus to its rows again. */
    private static void unblock(ViewGroup list) {
        try {
            list.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Makes a button blocked by the key listener focusable again; a null button is skipped. */
    private static void focusable(View button) {
        try {
            if (button != null) {
                button.setFocusable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
