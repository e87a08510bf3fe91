/*
 * Turns taps on a custom on-screen keyboard into edits of a portal entry form held by
 * PortalInputFragment. Each listener is bound to one key index, and onClick switches on it. Typing
 * keys pass their key view and the active input (URL, username or password) to
 * DebugLog.appendKeyText. Shift and the symbol toggle rewrite the labels of the fragment's key
 * views, and index 19 validates the three inputs and then either queues a PortalRequest or saves
 * the portal. All state lives in the fragment: the field-active flags, keyboardLanguage,
 * dialogMode and the key labels. A key's effect therefore depends on what earlier taps left on
 * those labels.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.CatchUpExoPlayerActivity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Holds no mutable state of its own, so one instance can handle any number of taps; everything it
 * acts on is read from the fragment at click time.
 */
public final class KeypadClickListener implements View.OnClickListener {
    // Selects which key or action of the on-screen keyboard this listener handles
    public final int keyAction;
    /**
     * The fragment whose key views, inputs and flags every branch reads and writes; it is set once
     * in the constructor and never replaced.
     */
    public final PortalInputFragment screen;


    /**
     * Stores the fragment and the index without range-checking; any index outside 0 to 28 falls to
     * the default branch of onClick.
     */
    public KeypadClickListener(PortalInputFragment hb, int i) {
        keyAction = i;
        screen = hb;
    }



    @Override
    public final void onClick(View view) {
        // Held in locals because the shift and symbol branches compare against or set these labels
        // more than once.
        String lowerY = "y";
        String semicolon = ";";
        String lowerUUmlaut = "\u00fc";
        String openParen = "(";
        String closeParen = ")";
        String lowerAUmlaut = "\u00e4";
        // Local copy that shadows the field; all branches below go through it.
        PortalInputFragment screen = this.screen;

            // Typing branches route by a fixed priority: URL first, then username, then password.
            // If more than one flag is set the URL input wins, and with no flag set the tap does
            // nothing.
            switch (keyAction) {
                // Passing the key view rather than a fixed character lets one index serve both
                // layouts, since case 20 relabels keyT to "+".
                case 0:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyT, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyT, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyT, screen.passwordInput);
                        return;
                    }
                // keyY may be relabelled "Y" or "Z" by case 7, depending on whether it held "y" or
                // "z", and "%" by case 20.
                case 1:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyY, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyY, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyY, screen.passwordInput);
                        return;
                    }
                // keyU shows "(" in the symbol layout.
                case 2:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyU, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyU, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyU, screen.passwordInput);
                        return;
                    }
                case 3:
                    // A lower-case "i" key depends on the keyboard language (dotless i for Turkish)
                    if (screen.urlFieldActive) {
                        // Only when keyI shows a lower-case "i" is the character chosen here
                        // instead of taken from the key: "ENG", "DE", "PT" and "NL" give "i", "TR"
                        // gives the dotless "ı", and any other keyboardLanguage returns without
                        // appending anything.
                        if (DebugLog.hasText(screen.keyI, "i")) {
                            if (PopupLayoutHelper.areEqual(screen.keyboardLanguage, "ENG") || PopupLayoutHelper.areEqual(screen.keyboardLanguage, "DE")) {
                                screen.urlInput.append("i");
                                return;
                            } else if (PopupLayoutHelper.areEqual(screen.keyboardLanguage, "TR")) {
                                screen.urlInput.append("ı");
                                return;
                            } else if (!PopupLayoutHelper.areEqual(screen.keyboardLanguage, "PT") && !PopupLayoutHelper.areEqual(screen.keyboardLanguage, "NL")) {
                                return;
                            } else {
                                screen.urlInput.append("i");
                                return;
                            }
                        }
                        // Any other label on keyI, such as "I" after shift or ")" in the symbol
                        // layout, goes through DebugLog.appendKeyText like the other keys.
                        DebugLog.appendKeyText(screen.keyI, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        // Same language choice as for the URL input, applied to the username
                        // input.
                        if (DebugLog.hasText(screen.keyI, "i")) {
                            if (PopupLayoutHelper.areEqual(screen.keyboardLanguage, "ENG") || PopupLayoutHelper.areEqual(screen.keyboardLanguage, "DE")) {
                                screen.usernameInput.append("i");
                                return;
                            } else if (PopupLayoutHelper.areEqual(screen.keyboardLanguage, "TR")) {
                                screen.usernameInput.append("ı");
                                return;
                            } else if (!PopupLayoutHelper.areEqual(screen.keyboardLanguage, "PT") && !PopupLayoutHelper.areEqual(screen.keyboardLanguage, "NL")) {
                                return;
                            } else {
                                screen.usernameInput.append("i");
                                return;
                            }
                        }
                        DebugLog.appendKeyText(screen.keyI, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        // Same choice for the password input, so a Turkish keyboard puts the
                        // dotless "ı" into the password as well.
                        if (DebugLog.hasText(screen.keyI, "i")) {
                            if (PopupLayoutHelper.areEqual(screen.keyboardLanguage, "ENG") || PopupLayoutHelper.areEqual(screen.keyboardLanguage, "DE")) {
                                screen.passwordInput.append("i");
                                return;
                            } else if (PopupLayoutHelper.areEqual(screen.keyboardLanguage, "TR")) {
                                screen.passwordInput.append("ı");
                                return;
                            } else if (!PopupLayoutHelper.areEqual(screen.keyboardLanguage, "PT") && !PopupLayoutHelper.areEqual(screen.keyboardLanguage, "NL")) {
                                return;
                            } else {
                                screen.passwordInput.append("i");
                                return;
                            }
                        }
                        DebugLog.appendKeyText(screen.keyI, screen.passwordInput);
                        return;
                    }
                // keyO shows "=" in the symbol layout.
                case 4:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyO, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyO, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyO, screen.passwordInput);
                        return;
                    }
                // keyP shows "*" in the symbol layout.
                case 5:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyP, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyP, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyP, screen.passwordInput);
                        return;
                    }
                // keyTopRowExtra's label varies by language and layout: case 7 shows it may hold
                // "ü", "ğ", "‘‘", "+" or "(", and case 20 sets "?".
                case 6:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyTopRowExtra, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyTopRowExtra, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyTopRowExtra, screen.passwordInput);
                        return;
                    }
                case 7:
                    // Shift: back to lower case, or switch the letters to upper case
                    if (DebugLog.hasText(screen.keyA, "A")) {
                        PortalInputFragment.showLowercaseLetters(screen);
                        return;
                    } else if (DebugLog.hasText(screen.keyA, "a")) {
                        screen.keyA.setText("A");
                        screen.keyB.setText("B");
                        screen.keyC.setText("C");
                        screen.keyD.setText("D");
                        screen.keyE.setText("E");
                        screen.keyF.setText("F");
                        screen.keyG.setText("G");
                        screen.keyH.setText("H");
                        // keyI becomes "I" when it shows "i", or when it shows the dotless "ı" and
                        // keyboardLanguage is ENG, DE, TR, NL or PT; a dotless "ı" under any other
                        // language keeps its label.
                        if (DebugLog.hasText(screen.keyI, "i") || (DebugLog.hasText(screen.keyI, "ı") && (PopupLayoutHelper.areEqual(screen.keyboardLanguage, "ENG") || PopupLayoutHelper.areEqual(screen.keyboardLanguage, "DE") || PopupLayoutHelper.areEqual(screen.keyboardLanguage, "TR") || PopupLayoutHelper.areEqual(screen.keyboardLanguage, "NL") || PopupLayoutHelper.areEqual(screen.keyboardLanguage, "PT")))) {
                            screen.keyI.setText("I");
                        }
                        screen.keyJ.setText("J");
                        screen.keyK.setText("K");
                        screen.keyL.setText("L");
                        screen.keyM.setText("M");
                        screen.keyN.setText("N");
                        screen.keyO.setText("O");
                        screen.keyP.setText("P");
                        screen.keyQ.setText("Q");
                        screen.keyR.setText("R");
                        screen.keyS.setText("S");
                        screen.keyT.setText("T");
                        screen.keyU.setText("U");
                        screen.keyV.setText("V");
                        screen.keyW.setText("W");
                        screen.keyX.setText("X");
                        // keyY and keyZ may hold each other's letters, so each is raised by what
                        // it currently shows: keyY with "z" becomes "Z" and keyZ with "y" becomes
                        // "Y".
                        if (DebugLog.hasText(screen.keyY, lowerY)) {
                            screen.keyY.setText("Y");
                        } else if (DebugLog.hasText(screen.keyY, "z")) {
                            screen.keyY.setText("Z");
                        }
                        if (DebugLog.hasText(screen.keyZ, "z")) {
                            screen.keyZ.setText("Z");
                        } else if (DebugLog.hasText(screen.keyZ, lowerY)) {
                            screen.keyZ.setText("Y");
                        }
                        // Letter extras get their capitals, such as "ü" to "Ü" and "ğ" to "Ğ".
                        // "‘‘", "+" and "(" have no case and are set to the same text, leaving the
                        // label as it was, and a label not in this list is not touched.
                        if (DebugLog.hasText(screen.keyTopRowExtra, lowerUUmlaut)) {
                            screen.keyTopRowExtra.setText("Ü");
                        } else if (DebugLog.hasText(screen.keyTopRowExtra, "ğ")) {
                            screen.keyTopRowExtra.setText("Ğ");
                        } else if (DebugLog.hasText(screen.keyTopRowExtra, "‘‘")) {
                            screen.keyTopRowExtra.setText("‘‘");
                        } else if (DebugLog.hasText(screen.keyTopRowExtra, "+")) {
                            screen.keyTopRowExtra.setText("+");
                        } else if (DebugLog.hasText(screen.keyTopRowExtra, openParen)) {
                            screen.keyTopRowExtra.setText(openParen);
                        }
                        // Same pattern for the first middle-row extra: "ö", "ş" and "ç" are
                        // raised, and ";" is rewritten unchanged.
                        if (DebugLog.hasText(screen.keyMiddleRowExtra1, "ö")) {
                            screen.keyMiddleRowExtra1.setText("Ö");
                        } else if (DebugLog.hasText(screen.keyMiddleRowExtra1, "ş")) {
                            screen.keyMiddleRowExtra1.setText("Ş");
                        } else if (DebugLog.hasText(screen.keyMiddleRowExtra1, semicolon)) {
                            screen.keyMiddleRowExtra1.setText(semicolon);
                        } else if (DebugLog.hasText(screen.keyMiddleRowExtra1, "ç")) {
                            screen.keyMiddleRowExtra1.setText("Ç");
                        }
                        // For the second middle-row extra a plain "i" becomes the dotted capital
                        // "İ", while "’’", "^" and ")" are rewritten unchanged.
                        if (DebugLog.hasText(screen.keyMiddleRowExtra2, lowerAUmlaut)) {
                            screen.keyMiddleRowExtra2.setText("Ä");
                            return;
                        } else if (DebugLog.hasText(screen.keyMiddleRowExtra2, "i")) {
                            screen.keyMiddleRowExtra2.setText("İ");
                            return;
                        } else if (DebugLog.hasText(screen.keyMiddleRowExtra2, "’’")) {
                            screen.keyMiddleRowExtra2.setText("’’");
                            return;
                        } else if (DebugLog.hasText(screen.keyMiddleRowExtra2, "^")) {
                            screen.keyMiddleRowExtra2.setText("^");
                            return;
                        } else if (!DebugLog.hasText(screen.keyMiddleRowExtra2, closeParen)) {
                            return;
                        } else {
                            screen.keyMiddleRowExtra2.setText(closeParen);
                            return;
                        }
                    } else {
                        return;
                    }
                // keyA's label doubles as the shift state read by case 7; in the symbol layout it
                // shows ",".
                case 8:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyA, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyA, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyA, screen.passwordInput);
                        return;
                    }
                // keyS shows ";" in the symbol layout.
                case 9:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyS, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyS, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyS, screen.passwordInput);
                        return;
                    }
                // keyD shows "“" in the symbol layout.
                case 10:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyD, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyD, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyD, screen.passwordInput);
                        return;
                    }
                // keyF shows "é" in the symbol layout; because shift needs a letter on keyA, that
                // "é" is never raised by case 7.
                case 11:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyF, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyF, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyF, screen.passwordInput);
                        return;
                    }
                // keyG and keyH show "[" and "]" in the symbol layout.
                case 12:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyG, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyG, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyG, screen.passwordInput);
                        return;
                    }
                case 13:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyH, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyH, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyH, screen.passwordInput);
                        return;
                    }
                // keyJ and keyK show "{" and "}" in the symbol layout.
                case 14:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyJ, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyJ, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyJ, screen.passwordInput);
                        return;
                    }
                case 15:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyK, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyK, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyK, screen.passwordInput);
                        return;
                    }
                // keyL shows "|" in the symbol layout.
                case 16:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyL, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyL, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyL, screen.passwordInput);
                        return;
                    }
                // keyMiddleRowExtra1 shows "`" in the symbol layout; in the letter layout its
                // label depends on the language, as case 7's list shows.
                case 17:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyMiddleRowExtra1, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyMiddleRowExtra1, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyMiddleRowExtra1, screen.passwordInput);
                        return;
                    }
                // keyMiddleRowExtra2 shows "ä" in the symbol layout.
                case 18:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyMiddleRowExtra2, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyMiddleRowExtra2, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyMiddleRowExtra2, screen.passwordInput);
                        return;
                    }
                case 19:
                    // Validate the entered portal and save it
                    PortalInputFragment fragment = screen;

                    // Any exception during validation or saving is printed and swallowed; a
                    // failure before the dismiss step leaves the dialog open and shows no message.
                    try {
                        // Each field is checked after trimming, so a field of only spaces counts
                        // as empty, and any blank field stops the save.
                        if (fragment.urlInput.getText().toString().trim().isEmpty() || fragment.usernameInput.getText().toString().trim().isEmpty() || fragment.passwordInput.getText().toString().trim().isEmpty()) {
                            BaseFragment baseFragment = fragment;
                            Toast makeText = Toast.makeText(baseFragment.getActivity(), baseFragment.getResources().getString(R.string.input_fields_cant_empty), Toast.LENGTH_SHORT);
                            makeText.show();
                            return;
                        } else if (fragment.urlInput.getText().toString().trim().isEmpty() || fragment.urlInput.getText().toString().trim().equals("http://")) {
                            // Only the scheme was entered: request the portal details instead
                            try {
                                long timeInMillis = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
                                String timeToken = fragment.createTimeToken(timeInMillis);
                                // A new queue is built from the fragment's activity on each such
                                // tap.
                                RequestQueue queue = Volley.newRequestQueue(fragment.getActivity());
                                int variant = 0;
                                // The request URL joins two HomeActivity.decodeValue results, the
                                // second keyed with the fragment's decodingKey. Two PortalCallback
                                // objects tagged 0 and 1 are passed in, together with variant 0,
                                // the timestamp and the token.
                                PortalRequest request = new PortalRequest(fragment, variant, HomeActivity.decodeValue(CatchUpExoPlayerActivity.encodedToken, "REPLACE_WITH_KEY".getBytes()).concat(HomeActivity.decodeValue("GwZoGZIhyx8cx0F1UDhHGBGSsv7ARHCs0pO0NX-0yxI=", fragment.decodingKey.getBytes())), new PortalCallback(fragment, variant), new PortalCallback(fragment, 1), timeInMillis, timeToken, variant);
                                // Retry settings of 10000 and 1 and shouldCache false are set
                                // before queue.add. The method then returns at once, leaving any
                                // outcome to the request and its callbacks.
                                request.y = new cd(10000, 1);
                                request.w = false;
                                queue.add(request);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        } else if (Patterns.WEB_URL.matcher(fragment.urlInput.getText().toString()).matches()) {
                            // The duplicate check runs only when dialogMode is "new"; in any other
                            // mode it is skipped.
                            if (fragment.dialogMode.equals("new") && fragment.portalExists(fragment.urlInput.getText().toString())) {
                                BaseFragment baseFragment = fragment;
                                Toast makeText2 = Toast.makeText(baseFragment.getActivity(), baseFragment.getResources().getString(R.string.portal_already_exist), Toast.LENGTH_SHORT);
                                makeText2.show();
                                return;
                            }
                            // A per-URL flag is read from the "M3u_xtream_portal_short_code_hosts"
                            // preferences, defaulting to false when the URL has no entry, and
                            // copied to shortCodeHost before saving.
                            if (fragment.getActivity().getSharedPreferences("M3u_xtream_portal_short_code_hosts", Context.MODE_PRIVATE).getBoolean(fragment.urlInput.getText().toString(), false)) {
                                fragment.shortCodeHost = true;
                            } else {
                                fragment.shortCodeHost = false;
                            }
                            // The name comes from the fragment's portalName, not from the keypad;
                            // URL, username and password are stored untrimmed, exactly as typed,
                            // and the portal is marked enabled.
                            fragment.editedPortal.name = fragment.portalName;
                            fragment.editedPortal.url = fragment.urlInput.getText().toString();
                            fragment.editedPortal.username = fragment.usernameInput.getText().toString();
                            fragment.editedPortal.password = fragment.passwordInput.getText().toString();
                            fragment.editedPortal.enabled = true;
                            // Saving comes before the dismiss, so if savePortal throws, the catch
                            // below runs and the dialog stays open.
                            fragment.savePortal(fragment.editedPortal);
                            // The dialog is dismissed only if it exists and is still showing.
                            Dialog dialog = fragment.portalDialog;
                            if (dialog != null && dialog.isShowing()) {
                                fragment.portalDialog.dismiss();
                            }
                            return;
                        } else {
                            // Text that is non-blank but not a web URL, for example "my portal",
                            // ends here.
                            BaseFragment baseFragment = fragment;
                            Toast makeText3 = Toast.makeText(baseFragment.getActivity(), baseFragment.getResources().getString(R.string.enter_valid_portal_address), Toast.LENGTH_SHORT);
                            makeText3.show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 20:
                    // Switch between the symbol layout and the letter layout
                    if (DebugLog.hasText(screen.symbolToggleKey, "#@!")) {
                        screen.keyQ.setText("!");
                        screen.keyW.setText("‘");
                        screen.keyE.setText("^");
                        screen.keyR.setText("#");
                        screen.keyT.setText("+");
                        screen.keyY.setText("%");
                        screen.keyU.setText("(");
                        screen.keyI.setText(")");
                        screen.keyO.setText("=");
                        screen.keyP.setText("*");
                        screen.keyTopRowExtra.setText("?");
                        screen.keyA.setText(",");
                        screen.keyS.setText(";");
                        screen.keyD.setText("“");
                        screen.keyF.setText("é");
                        screen.keyG.setText("[");
                        screen.keyH.setText("]");
                        screen.keyJ.setText("{");
                        screen.keyK.setText("}");
                        screen.keyL.setText("|");
                        screen.keyMiddleRowExtra1.setText("`");
                        screen.keyMiddleRowExtra2.setText(lowerAUmlaut);
                        screen.keyZ.setText("§");
                        screen.keyX.setText("½");
                        screen.keyC.setText("$");
                        screen.keyV.setText("£");
                        screen.keyB.setText("æ");
                        screen.keyN.setText("ß");
                        screen.keyM.setText("ƒ");
                        // The two bottom-row extras get "_" and "&"; keyBottomRowStart is not
                        // relabelled, so it keeps whatever label it had.
                        screen.keyBottomRowExtra1.setText("_");
                        screen.keyBottomRowExtra2.setText("&");
                        screen.symbolToggleKey.setText("abc");
                        return;
                    } else if (DebugLog.hasText(screen.symbolToggleKey, "abc")) {
                        PortalInputFragment.showLowercaseLetters(screen);
                        screen.symbolToggleKey.setText("#@!");
                        return;
                    } else {
                        // Any other toggle label leaves the keyboard unchanged.
                        return;
                    }
                // keyBottomRowStart is the one typing key that neither layout switch in this
                // listener relabels.
                case 21:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyBottomRowStart, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyBottomRowStart, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyBottomRowStart, screen.passwordInput);
                        return;
                    }
                // keyZ shows "§" in the symbol layout and may hold "y" on layouts where case 7
                // finds Y and Z swapped.
                case 22:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyZ, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyZ, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyZ, screen.passwordInput);
                        return;
                    }
                // keyX, keyC and keyV show "½", "$" and "£" in the symbol layout.
                case 23:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyX, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyX, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyX, screen.passwordInput);
                        return;
                    }
                case 24:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyC, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyC, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyC, screen.passwordInput);
                        return;
                    }
                case 25:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyV, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyV, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyV, screen.passwordInput);
                        return;
                    }
                // keyB, keyN and keyM show "æ", "ß" and "ƒ" in the symbol layout.
                case 26:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyB, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyB, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyB, screen.passwordInput);
                        return;
                    }
                case 27:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyN, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyN, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyN, screen.passwordInput);
                        return;
                    }
                case 28:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyM, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyM, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyM, screen.passwordInput);
                        return;
                    }
                // Every index not listed, including negative ones and any above 28, types from
                // keyBottomRowExtra1, which shows "_" in the symbol layout.
                default:
                    if (screen.urlFieldActive) {
                        DebugLog.appendKeyText(screen.keyBottomRowExtra1, screen.urlInput);
                        return;
                    } else if (screen.usernameFieldActive) {
                        DebugLog.appendKeyText(screen.keyBottomRowExtra1, screen.usernameInput);
                        return;
                    } else if (!screen.passwordFieldActive) {
                        return;
                    } else {
                        DebugLog.appendKeyText(screen.keyBottomRowExtra1, screen.passwordInput);
                        return;
                    }
            }
        }
    }
