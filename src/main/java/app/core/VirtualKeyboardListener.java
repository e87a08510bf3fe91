/*
 * One click handler class serves every key of the on-screen keyboard in M3uPlaylistFragment, and
 * the action number given to each instance decides what its key does. Typing actions pass a key
 * button and the focused name or URL input to DebugLog.appendText, so the button itself, not a
 * fixed character, is the source. Actions 3 and 16 only relabel buttons, and the default action
 * empties the focused input. Action 15 validates both inputs, records the URL in shared
 * preferences, fills the fragment's portal and calls savePortal. All state lives in the fragment's
 * public fields.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torlarex.f2classic.R;

import java.util.Vector;

public final class VirtualKeyboardListener implements View.OnClickListener {

    /**
     * Fixed when the listener is built, so each key needs its own instance; values 0 to 28 have
     * their own branch and any other value falls to the default, which clears the focused input.
     */
    public final int action;
    /**
     * Supplies the key buttons, the two inputs with their focus flags, and the mode, portal,
     * macAddress and inputDialog used when saving.
     */
    public final M3uPlaylistFragment dialog;

    public VirtualKeyboardListener(M3uPlaylistFragment dialog, int action){
        this.action=action;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View view) {
        // Stays null for the shift, symbol and save actions, which never write to an input.
        EditText textView = null;
        switch (action){
            case 0:
                // The name input is checked first, so it wins if both focus flags are set; with
                // neither set the click returns without typing. Every typing action below repeats
                // this choice.
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused) {
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                // Actions 0, 1 and 2 use keyO, keyP and keyAfterP; each button's current label is
                // whatever the shift or symbol action last put there.
                DebugLog.appendText(dialog.keyO,textView);
                break;
            case 1:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyP,textView);
                break;
            case 2:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyAfterP,textView);
                break;
            case 3:
                // Shift key: toggles the letter keys between lower and upper case
                if (DebugLog.textEquals(dialog.keyA, "A")) {
                    // Upper case is detected from keyA alone; when it reads A, lowering is left to
                    // showLowerCaseKeys, the same helper the symbol toggle uses to go back to
                    // letters.
                    M3uPlaylistFragment.showLowerCaseKeys(dialog);
                } else if (DebugLog.textEquals(dialog.keyA, "a")) {
                    dialog.keyA.setText("A");
                    dialog.keyB.setText("B");
                    dialog.keyC.setText("C");
                    dialog.keyD.setText("D");
                    dialog.keyE.setText("E");
                    dialog.keyF.setText("F");
                    dialog.keyG.setText("G");
                    dialog.keyH.setText("H");
                    if (DebugLog.textEquals(dialog.keyI, "i") || DebugLog.textEquals(dialog.keyI, "ı") && (PopupLayoutHelper.isLanguage(dialog.language, "ENG") || PopupLayoutHelper.isLanguage(dialog.language, "DE") || PopupLayoutHelper.isLanguage(dialog.language, "TR") || PopupLayoutHelper.isLanguage(dialog.language, "NL") || PopupLayoutHelper.isLanguage(dialog.language, "PT"))) {
                        dialog.keyI.setText("I");
                    }
                    dialog.keyJ.setText("J");
                    dialog.keyK.setText("K");
                    dialog.keyL.setText("L");
                    dialog.keyM.setText("M");
                    dialog.keyN.setText("N");
                    dialog.keyO.setText("O");
                    dialog.keyP.setText("P");
                    dialog.keyQ.setText("Q");
                    dialog.keyR.setText("R");
                    dialog.keyS.setText("S");
                    dialog.keyT.setText("T");
                    dialog.keyU.setText("U");
                    dialog.keyV.setText("V");
                    dialog.keyW.setText("W");
                    dialog.keyX.setText("X");
                    // Either y or z may sit on keyZ and keyY, so both buttons test for both
                    // letters and raise only the one they hold.
                    if (DebugLog.textEquals(dialog.keyZ, "y")) {
                        dialog.keyZ.setText("Y");
                    } else if (DebugLog.textEquals(dialog.keyZ, "z")) {
                        dialog.keyZ.setText("Z");
                    }

                    if (DebugLog.textEquals(dialog.keyY, "z")) {
                        dialog.keyY.setText("Z");
                    } else if (DebugLog.textEquals(dialog.keyY, "y")) {
                        dialog.keyY.setText("Y");
                    }

                    // The punctuation branches write back the same text, so a key showing + or (
                    // keeps it; only ü and ğ change here.
                    if (DebugLog.textEquals(dialog.keyAfterP, "ü")) {
                        dialog.keyAfterP.setText("Ü");
                    } else if (DebugLog.textEquals(dialog.keyAfterP, "ğ")) {
                        dialog.keyAfterP.setText("Ğ");
                    } else if (DebugLog.textEquals(dialog.keyAfterP, "‘‘")) {
                        dialog.keyAfterP.setText("‘‘");
                    } else if (DebugLog.textEquals(dialog.keyAfterP, "+")) {
                        dialog.keyAfterP.setText("+");
                    } else if (DebugLog.textEquals(dialog.keyAfterP, "(")) {
                        dialog.keyAfterP.setText("(");
                    }

                    // Likewise a semicolon keeps its label, while ö, ş and ç are raised.
                    if (DebugLog.textEquals(dialog.keyAfterL, "ö")) {
                        dialog.keyAfterL.setText("Ö");
                    } else if (DebugLog.textEquals(dialog.keyAfterL, "ş")) {
                        dialog.keyAfterL.setText("Ş");
                    } else if (DebugLog.textEquals(dialog.keyAfterL, ";")) {
                        dialog.keyAfterL.setText(";");
                    } else if (DebugLog.textEquals(dialog.keyAfterL, "ç")) {
                        dialog.keyAfterL.setText("Ç");
                    }

                    if (DebugLog.textEquals(dialog.keySecondAfterL, "ä")) {
                        dialog.keySecondAfterL.setText("Ä");
                    } else if (DebugLog.textEquals(dialog.keySecondAfterL, "i")) {
                        // A lowercase i on this key becomes the dotted capital İ, unlike keyI
                        // above, which becomes I.
                        dialog.keySecondAfterL.setText("İ");
                    } else if (DebugLog.textEquals(dialog.keySecondAfterL, "’’")) {
                        dialog.keySecondAfterL.setText("’’");
                    } else if (DebugLog.textEquals(dialog.keySecondAfterL, "^")) {
                        dialog.keySecondAfterL.setText("^");
                    } else if (DebugLog.textEquals(dialog.keySecondAfterL, ")")) {
                        dialog.keySecondAfterL.setText(")");
                    }
                }
                break;
            case 4:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                // Actions 4 to 14 use keyA, keyS, keyD, keyF, keyG, keyH, keyJ, keyK, keyL,
                // keyAfterL and keySecondAfterL in that order.
                DebugLog.appendText(dialog.keyA,textView);
                break;
            case 5:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyS,textView);
                break;
            case 6:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyD,textView);
                break;
            case 7:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyF,textView);
                break;
            case 8:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyG,textView);
                break;
            case 9:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyH,textView);
                break;
            case 10:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyJ,textView);
                break;
            case 11:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyK,textView);
                break;
            case 12:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyL,textView);
                break;
            case 13:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyAfterL,textView);
                break;
            case 14:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keySecondAfterL,textView);
                break;
            case 15:
                // Validates the playlist name and URL, then stores the portal
                try {
                    // The whole save path sits in this try, so an exception anywhere only prints a
                    // stack trace and leaves the dialog open.
                    Context activity;
                    String message;
                    boolean isalreadyexist = false;
                    // Emptiness is judged on trimmed text, but the checks below use the raw text;
                    // a name made of a space followed by abc passes the digit test and counts four
                    // characters.
                    if (!dialog.nameInput.getText().toString().trim().isEmpty() && !dialog.urlInput.getText().toString().trim().isEmpty()) {
                        String name = dialog.nameInput.getText().toString();
                        String url = dialog.urlInput.getText().toString();
                        // Example: a name starting with 9 is refused with a toast and nothing is
                        // stored.
                        if (Character.isDigit(name.charAt(0))) {
                            activity = dialog.d();
                            message = dialog.k().getString(R.string.playlistname_cant_start_digit);
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("TAG", "onClick: " + name.length());
                            // Names shorter than four characters are refused: abc fails, abcd
                            // passes.
                            if (name.length() < 4) {
                                Context lengthContext = dialog.d();
                                String lengthMessage = dialog.k().getString(R.string.playlist_lenght_less_4);
                                Toast.makeText(lengthContext, lengthMessage, Toast.LENGTH_SHORT).show();
                            } else {
                                Log.d("TAG", "onClick: " + dialog.mode);
                                // The raw URL must fully match Android's Patterns.WEB_URL before
                                // it is parsed.
                                if (!Patterns.WEB_URL.matcher(url).matches()) {
                                    activity = dialog.d();
                                    message = dialog.k().getString(R.string.enter_valid_playlist_url);
                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                } else {
                                    Uri uri = Uri.parse(url);
                                    String server = uri.getScheme() + "://" + uri.getHost();
                                    if (uri.getPort() > 0) {
                                        server = server + ":" + uri.getPort();
                                    }

                                    // The duplicate-name check runs only when mode is new, so an
                                    // edit may keep its own name; if reading the names throws,
                                    // isalreadyexist stays false and saving goes on.
                                    if (dialog.mode.equals("new")) {
                                        try {
                                            Vector names = PlaylistDatabase.getInstance(dialog.d()).getPlaylistNames();
                                            if (!names.isEmpty() && names.contains(name)) {
                                                isalreadyexist = true;
                                            } else {
                                                isalreadyexist = false;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        if (isalreadyexist) {
                                            Toast.makeText(dialog.d(), dialog.k().getString(R.string.playlist_name_already_exist), Toast.LENGTH_SHORT).show();
                                            // Returns with the dialog still open so the name can
                                            // be changed.
                                            return;
                                        }
                                    }


                                    // Mode 0 is private access; the key is the scheme-host-port
                                    // string and the value the full URL, so a second playlist on
                                    // the same server replaces the first URL, and commit writes it
                                    // before continuing.
                                    SharedPreferences preferences = dialog.d().getSharedPreferences("Server_Activated_Playlist_Pref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString(server, url);
                                    editor.commit();

                                    // The fragment's existing portal object is changed in place,
                                    // then handed to savePortal.
                                    PlaylistPortal serverData = dialog.portal;
                                    serverData.name = name;
                                    serverData.mac = dialog.macAddress;
                                    serverData.server = server;
                                    String username = uri.getQueryParameter("username");
                                    String password = uri.getQueryParameter("password");
                                    // getQueryParameter returns null for an absent parameter, so
                                    // user and password may be null while useCredential is still
                                    // set true.
                                    serverData.user = username;
                                    serverData.password = password;
                                    serverData.useCredential = true;
                                    dialog.savePortal(serverData);
                                    // Dismissed only if the input dialog exists and is showing.
                                    if (dialog.inputDialog != null) {
                                        if (dialog.inputDialog.isShowing()) {
                                            dialog.inputDialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when either input is blank after trimming.
                        activity = dialog.d();
                        message = dialog.k().getString(R.string.input_fields_cant_empty);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 16:
                // Toggles between the symbol layout and the letter layout
                if (DebugLog.textEquals(dialog.keySymbolToggle, "#@!")) {
                    // The toggle button's own label holds the state: #@! means letters are shown
                    // and this branch swaps in symbols.
                    dialog.keyQ.setText("!");
                    dialog.keyW.setText("\u2018");
                    dialog.keyE.setText("^");
                    dialog.keyR.setText("#");
                    dialog.keyT.setText("+");
                    dialog.keyY.setText("%");
                    dialog.keyU.setText("(");
                    dialog.keyI.setText(")");
                    dialog.keyO.setText("=");
                    dialog.keyP.setText("*");
                    dialog.keyAfterP.setText("?");
                    dialog.keyA.setText(",");
                    dialog.keyS.setText(";");
                    dialog.keyD.setText("“");
                    dialog.keyF.setText("é");
                    dialog.keyG.setText("[");
                    dialog.keyH.setText("]");
                    dialog.keyJ.setText("{");
                    dialog.keyK.setText("}");
                    dialog.keyL.setText("|");
                    dialog.keyAfterL.setText("`");
                    dialog.keySecondAfterL.setText("ä");
                    dialog.keyZ.setText("§");
                    dialog.keyX.setText("½");
                    dialog.keyC.setText("$");
                    dialog.keyV.setText("£");
                    dialog.keyB.setText("æ");
                    dialog.keyN.setText("ß");
                    dialog.keyM.setText("ƒ");
                    // keyBeforeZ, keyThirdAfterM and keyFourthAfterM are not relabeled here, so
                    // they keep their labels in both layouts.
                    dialog.keyAfterM.setText("_");
                    dialog.keySecondAfterM.setText("&");
                    // Relabeling the toggle makes the next press take the other branch.
                    dialog.keySymbolToggle.setText("abc");
                } else if (DebugLog.textEquals(dialog.keySymbolToggle, "abc")) {
                    // Leaving symbols always restores lower case letters, whatever case was shown
                    // before switching.
                    M3uPlaylistFragment.showLowerCaseKeys(dialog);
                    dialog.keySymbolToggle.setText("#@!");
                }
                break;
            case 17:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                // Actions 17 to 28 use keyBeforeZ, keyZ, keyX, keyC, keyV, keyB, keyN, keyM,
                // keyAfterM, keySecondAfterM, keyThirdAfterM and keyFourthAfterM in that order;
                // keyBeforeZ is never relabeled by this class.
                DebugLog.appendText(dialog.keyBeforeZ,textView);
                break;
            case 18:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyZ,textView);
                break;
            case 19:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyX,textView);
                break;
            case 20:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyC,textView);
                break;
            case 21:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyV,textView);
                break;
            case 22:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyB,textView);
                break;
            case 23:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyN,textView);
                break;
            case 24:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyM,textView);
                break;
            case 25:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                // keyAfterM and keySecondAfterM are changed by the symbol layout only; shift
                // leaves them as they are.
                DebugLog.appendText(dialog.keyAfterM,textView);
                break;
            case 26:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keySecondAfterM,textView);
                break;
            case 27:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                // keyThirdAfterM and keyFourthAfterM, like keyBeforeZ, are relabeled by neither
                // the shift nor the symbol action.
                DebugLog.appendText(dialog.keyThirdAfterM,textView);
                break;
            case 28:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                DebugLog.appendText(dialog.keyFourthAfterM,textView);
                break;
            default:
                if(dialog.nameInputFocused){
                    textView=dialog.nameInput;
                }else if(dialog.urlInputFocused){
                    textView=dialog.urlInput;
                }else{
                    return;
                }
                // Empties the whole focused input at once rather than removing one character;
                // reached by any action outside 0 to 28.
                textView.setText("");
                break;
        }
    }
}
