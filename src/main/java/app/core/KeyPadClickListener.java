/*
 * Turns taps on an on-screen keyboard into edits of a server form held by ServersFragment: each
 * instance carries a fixed action number, and onClick switches on it. Most actions pass one key
 * button and the focused field (name before address) to DebugLog.appendKey. Action 5 switches the
 * letter labels between cases, action 18 swaps letters for symbols and back, and action 17
 * validates the typed name and address and saves the portal. All state lives on the shared screen
 * object, so the labels rewritten by actions 5 and 18 change what later key actions pass along.
 */
package app.core;

import android.app.Dialog;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.torlarex.f2classic.R;

import java.util.Vector;

public final class KeyPadClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 28 select their own branch, and any other value,
     * including a negative one, falls into the default branch.
     */
    public final int action;
    /**
     * Shared fragment whose focus flags, input fields, key buttons, language, mode, dialog and
     * portal are read or written on every click; the listener keeps no state of its own.
     */
    public final ServersFragment screen;

    /**
     * Stores both arguments as given; nothing checks the action range, so an unlisted number
     * routes to the default key.
     */
    public KeyPadClickListener(ServersFragment screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        ServersFragment screen = this.screen;
        switch (n) {
            // Focus routing repeated in every typing case: the name field wins when its flag is
            // set, otherwise the address field is used, and when neither flag is set the tap is
            // dropped without touching either field.
            case 0: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                // The Button itself is passed rather than a fixed character, so this key refers to
                // whatever label actions 5 and 18 last wrote onto it.
                DebugLog.appendKey(screen.keyU, editView);
                return;
            }
            case 1: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                // The lowercase "i" key depends on the keyboard language
                if (DebugLog.textEquals(screen.keyI, "i")) {
                    // Only an exact lowercase i label consults the language: TR types the dotless
                    // ı (U+0131), while ENG, DE, PT and NL type a plain i, both bypassing
                    // DebugLog.appendKey.
                    if (!PopupLayoutHelper.areEqual(screen.language, "ENG") && !PopupLayoutHelper.areEqual(screen.language, "DE")) {
                        if (PopupLayoutHelper.areEqual(screen.language, "TR")) {
                            editView.append("\u0131");
                            return;
                        }
                        if (!PopupLayoutHelper.areEqual(screen.language, "PT") && !PopupLayoutHelper.areEqual(screen.language, "NL")) {
                            return;
                        }
                    }
                    editView.append("i");
                    return;
                }
                DebugLog.appendKey(screen.keyI, editView);
                return;
            }
            case 2: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyO, editView);
                return;
            }
            case 3: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyP, editView);
                return;
            }
            case 4: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyAfterP, editView);
                return;
            }
            // Shift key, with the label of keyA choosing the direction. When it reads A, the
            // layout goes to ServersFragment.showLowercaseKeys. When it reads a, each letter
            // button gets its capital. Any other label, such as the comma keyA shows in symbol
            // mode, leaves every button unchanged.
            case 5:
                if (DebugLog.textEquals(screen.keyA, "A")) {
                    ServersFragment.showLowercaseKeys(screen);
                } else if (DebugLog.textEquals(screen.keyA, "a")) {
                    screen.keyA.setText("A");
                    screen.keyB.setText("B");
                    screen.keyC.setText("C");
                    screen.keyD.setText("D");
                    screen.keyE.setText("E");
                    screen.keyF.setText("F");
                    screen.keyG.setText("G");
                    screen.keyH.setText("H");
                    // keyI may show plain i or dotless ı. Both become capital I, but ı does so
                    // only under ENG, DE, TR, NL or PT; under any other language a ı label stays
                    // as it is.
                    if (DebugLog.textEquals(screen.keyI, "i")) {
                        screen.keyI.setText("I");
                    } else if (DebugLog.textEquals(screen.keyI, "\u0131") && (PopupLayoutHelper.areEqual(screen.language, "ENG") || PopupLayoutHelper.areEqual(screen.language, "DE") || PopupLayoutHelper.areEqual(screen.language, "TR") || PopupLayoutHelper.areEqual(screen.language, "NL") || PopupLayoutHelper.areEqual(screen.language, "PT"))) {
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
                    // keyZ and keyY are each tested for both y and z because either button can
                    // carry either letter. Each keeps its own letter and changes only case, so a
                    // keyZ showing y becomes Y.
                    if (DebugLog.textEquals(screen.keyZ, "y")) {
                        screen.keyZ.setText("Y");
                    } else if (DebugLog.textEquals(screen.keyZ, "z")) {
                        screen.keyZ.setText("Z");
                    }
                    if (DebugLog.textEquals(screen.keyY, "z")) {
                        screen.keyY.setText("Z");
                    } else if (DebugLog.textEquals(screen.keyY, "y")) {
                        screen.keyY.setText("Y");
                    }
                    // The key after P carries a language-dependent character: ü becomes Ü and ğ
                    // becomes Ğ, while the listed punctuation labels are written back with the
                    // same text.
                    if (DebugLog.textEquals(screen.keyAfterP, "\u00fc")) {
                        screen.keyAfterP.setText("\u00dc");
                    } else if (DebugLog.textEquals(screen.keyAfterP, "\u011f")) {
                        screen.keyAfterP.setText("\u011e");
                    } else if (DebugLog.textEquals(screen.keyAfterP, "‘‘")) {
                        screen.keyAfterP.setText("‘‘");
                    } else if (DebugLog.textEquals(screen.keyAfterP, "+")) {
                        screen.keyAfterP.setText("+");
                    } else if (DebugLog.textEquals(screen.keyAfterP, "(")) {
                        screen.keyAfterP.setText("(");
                    }
                    // The first key after L follows the same pattern: ö, ş and ç become Ö, Ş and
                    // Ç, and a ; label is kept.
                    if (DebugLog.textEquals(screen.keyFirstAfterL, "\u00f6")) {
                        screen.keyFirstAfterL.setText("\u00d6");
                    } else if (DebugLog.textEquals(screen.keyFirstAfterL, "\u015f")) {
                        screen.keyFirstAfterL.setText("\u015e");
                    } else if (DebugLog.textEquals(screen.keyFirstAfterL, ";")) {
                        screen.keyFirstAfterL.setText(";");
                    } else if (DebugLog.textEquals(screen.keyFirstAfterL, "\u00e7")) {
                        screen.keyFirstAfterL.setText("\u00c7");
                    }
                    if (DebugLog.textEquals(screen.keySecondAfterL, "\u00e4")) {
                        screen.keySecondAfterL.setText("\u00c4");
                    } else if (DebugLog.textEquals(screen.keySecondAfterL, "i")) {
                        screen.keySecondAfterL.setText("İ");
                    } else if (DebugLog.textEquals(screen.keySecondAfterL, "’’") || DebugLog.textEquals(screen.keySecondAfterL, "^") || DebugLog.textEquals(screen.keySecondAfterL, ")")) {
                        // The punctuation labels ’’, ^ and ) are written back unchanged. The local
                        // starts as ’’ and is replaced only when the label is one of the other
                        // two.
                        final Button secondAfterL = screen.keySecondAfterL;
                        String text = "’’";
                        if (!DebugLog.textEquals(secondAfterL, "’’")) {
                            if (DebugLog.textEquals(screen.keySecondAfterL, "^")) {
                                text = "^";
                            } else if (DebugLog.textEquals(screen.keySecondAfterL, ")")) {
                                text = ")";
                            }
                        }
                        screen.keySecondAfterL.setText(text);
                    }
                }
                return;
            // Actions 6 to 16 type the middle row, from keyA through the two keys after L, using
            // the same focus routing as action 0.
            case 6: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyA, editView);
                return;
            }
            case 7: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyS, editView);
                return;
            }
            case 8: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyD, editView);
                return;
            }
            case 9: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyF, editView);
                return;
            }
            case 10: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyG, editView);
                return;
            }
            case 11: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyH, editView);
                return;
            }
            case 12: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyJ, editView);
                return;
            }
            case 13: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyK, editView);
                return;
            }
            case 14: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyL, editView);
                return;
            }
            case 15: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyFirstAfterL, editView);
                return;
            }
            case 16: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keySecondAfterL, editView);
                return;
            }
            case 17: {
                // Validate the portal name and address, then save the portal
                try {
                    BaseActivity baseActivity;
                    String txt;
                    // Labelled block. A failing check sets baseActivity and txt and leaves the
                    // block, and the single Toast after it shows txt; only a completed save
                    // returns early and skips the Toast. Checks run in order: both fields
                    // non-empty after trimming, name not starting with a digit, name at least 4
                    // characters, address matching Patterns.WEB_URL, and then duplicate checks
                    // that differ by mode.
                    validation: {
                        // Emptiness is tested on trimmed text, but every later check uses the raw
                        // text, so spaces count. A name of " ab" passes here, its first character
                        // is a space rather than a digit, and its length of 3 fails below.
                        if (!screen.nameInput.getText().toString().trim().isEmpty()
                                && !screen.addressInput.getText().toString().trim().isEmpty()) {
                            final String string = screen.nameInput.getText().toString();
                            String string2 = screen.addressInput.getText().toString();
                            // Example: a name of 1tv is refused here with portal_cant_start_digit
                            // before its length is looked at.
                            if (Character.isDigit(string.charAt(0))) {
                                baseActivity = screen.getHostActivity();
                                txt = screen.getHostResources().getString(R.string.portal_cant_start_digit);
                            } else {
                                Log.d("TAG", "onClick: " + string.length());
                                // Length counts UTF-16 chars of the untrimmed name, so abc (3) is
                                // refused with portal_length_cant_less and abcd (4) passes.
                                if (string.length() < 4) {
                                    baseActivity = screen.getHostActivity();
                                    txt = screen.getHostResources().getString(R.string.portal_length_cant_less);
                                } else {
                                    Log.d("TAG", "onClick: " + screen.mode);
                                    // matches() requires the whole address to fit WEB_URL, not
                                    // just part of it; otherwise enter_valid_portal_address is
                                    // shown.
                                    if (Patterns.WEB_URL.matcher(string2).matches()) {
                                        // In new mode the typed address is compared with every
                                        // stored address; Vector.contains uses equals, so the
                                        // match is exact and case-sensitive.
                                        if (screen.mode.equals("new")) {
                                            boolean addressExists;
                                            try {
                                                Vector addresses = PortalDatabase.getInstance(screen.getHostActivity()).getAllAddresses();
                                                addressExists = !addresses.isEmpty() && addresses.contains(string2);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                addressExists = false;
                                            }
                                            if (addressExists) {
                                                baseActivity = screen.getHostActivity();
                                                txt = screen.getHostResources().getString(R.string.address_already_exist);
                                                break validation;
                                            }
                                        }
                                        // Always true in edit mode. In new mode, screen.nameExists
                                        // decides whether name_already_exist is shown instead.
                                        if (!screen.mode.equals("new") || !screen.nameExists(string)) {
                                            if (screen.mode.equals("new")) {
                                                // New portal: the screen's portal object is filled
                                                // in place, marked inactive and saved. The dialog is
                                                // then dismissed only when it exists and is showing,
                                                // so a null or hidden dialog is left alone.
                                                final GenericPortal changedpl = screen.portal;
                                                changedpl.name = string;
                                                changedpl.address = string2;
                                                changedpl.portalType = screen.portalType;
                                                changedpl.active = false;
                                                screen.savePortal(changedpl);
                                                Dialog dialog = screen.dialog;
                                                if (dialog == null || !dialog.isShowing()) {
                                                    return;
                                                }
                                                screen.dialog.dismiss();
                                                return;
                                            }
                                            // Edit mode: the names fetched for the portal's stored
                                            // name q are compared with the typed name ignoring
                                            // case, so a returned abcd blocks a typed Abcd. A
                                            // database failure leaves nameTaken false.
                                            final String q = screen.portal.name;
                                            boolean nameTaken = false;
                                            try {
                                                Vector names = PortalDatabase.getInstance(screen.getHostActivity()).getNames(q);
                                                if (!names.isEmpty()) {
                                                    for (int i = 0; i < names.size(); i++) {
                                                        if (((String) names.get(i)).equalsIgnoreCase(string)) {
                                                            nameTaken = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            } catch (Exception ex6) {
                                                ex6.printStackTrace();
                                            }
                                            if (nameTaken) {
                                                baseActivity = screen.getHostActivity();
                                                txt = screen.getHostResources().getString(R.string.name_already_exist);
                                            } else {
                                                // Mirrors the new-mode address check, but fetches
                                                // addresses for the portal's current address; a
                                                // failure again counts as not taken.
                                                String currentAddress = screen.portal.address;
                                                boolean addressTaken;
                                                try {
                                                    Vector addresses = PortalDatabase.getInstance(screen.getHostActivity()).getAddresses(currentAddress);
                                                    addressTaken = !addresses.isEmpty() && addresses.contains(string2);
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                    addressTaken = false;
                                                }
                                                // Writes the same four fields onto the existing
                                                // portal object as the new-mode path, then closes
                                                // the dialog if it is showing.
                                                if (!addressTaken) {
                                                    final GenericPortal changedpl = screen.portal;
                                                    changedpl.name = string;
                                                    changedpl.address = string2;
                                                    changedpl.portalType = screen.portalType;
                                                    changedpl.active = false;
                                                    screen.savePortal(changedpl);
                                                    Dialog dialog = screen.dialog;
                                                    if (dialog == null || !dialog.isShowing()) {
                                                        return;
                                                    }
                                                    screen.dialog.dismiss();
                                                    return;
                                                }
                                                baseActivity = screen.getHostActivity();
                                                txt = screen.getHostResources().getString(R.string.address_already_exist);
                                            }
                                        } else {
                                            baseActivity = screen.getHostActivity();
                                            txt = screen.getHostResources().getString(R.string.name_already_exist);
                                        }
                                    } else {
                                        baseActivity = screen.getHostActivity();
                                        txt = screen.getHostResources().getString(R.string.enter_valid_portal_address);
                                    }
                                }
                            }
                        } else {
                            baseActivity = screen.getHostActivity();
                            txt = screen.getHostResources().getString(R.string.field_cant_empty);
                        }
                    }
                    // Reached only after a failed check, because every successful path has already
                    // returned.
                    Toast.makeText(baseActivity, txt, Toast.LENGTH_SHORT).show();
                } catch (Exception ex3) {
                    // Any exception from reading fields, database access, saving or showing the
                    // Toast is printed and swallowed, so the click never propagates it.
                    ex3.printStackTrace();
                }
                return;
            }
            // Symbol toggle driven by its own label. #@! relabels every letter key, the two side
            // keys and the toggle itself, which then reads abc. abc hands the letters to
            // ServersFragment.showLowercaseKeys and sets the toggle back to #@!. Any other label
            // does nothing.
            case 18:
                if (DebugLog.textEquals(screen.symbolToggle, "#@!")) {
                    screen.keyQ.setText("!");
                    screen.keyW.setText("\u2018");
                    screen.keyE.setText("^");
                    screen.keyR.setText("#");
                    screen.keyT.setText("+");
                    screen.keyY.setText("%");
                    screen.keyU.setText("(");
                    screen.keyI.setText(")");
                    screen.keyO.setText("=");
                    screen.keyP.setText("*");
                    screen.keyAfterP.setText("?");
                    screen.keyA.setText(",");
                    screen.keyS.setText(";");
                    screen.keyD.setText("“");
                    screen.keyF.setText("é");
                    screen.keyG.setText("[");
                    screen.keyH.setText("]");
                    screen.keyJ.setText("{");
                    screen.keyK.setText("}");
                    screen.keyL.setText("|");
                    screen.keyFirstAfterL.setText("`");
                    screen.keySecondAfterL.setText("ä");
                    screen.keyZ.setText("§");
                    screen.keyX.setText("½");
                    screen.keyC.setText("$");
                    screen.keyV.setText("£");
                    screen.keyB.setText("æ");
                    screen.keyN.setText("ß");
                    screen.keyM.setText("ƒ");
                    screen.leftSymbolKey.setText("_");
                    screen.rightSymbolKey.setText("&");
                    screen.symbolToggle.setText("abc");
                } else if (DebugLog.textEquals(screen.symbolToggle, "abc")) {
                    ServersFragment.showLowercaseKeys(screen);
                    screen.symbolToggle.setText("#@!");
                }
                return;
            // Types fixedKey, which neither action 5 nor action 18 relabels.
            case 19: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.fixedKey, editView);
                return;
            }
            // Actions 20 to 26 type the bottom row from keyZ to keyM; keyZ may carry y or z, as
            // handled in action 5.
            case 20: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyZ, editView);
                return;
            }
            case 21: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyX, editView);
                return;
            }
            case 22: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyC, editView);
                return;
            }
            case 23: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyV, editView);
                return;
            }
            case 24: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyB, editView);
                return;
            }
            case 25: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyN, editView);
                return;
            }
            case 26: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.keyM, editView);
                return;
            }
            // Actions 27 and 28 type leftSymbolKey and rightSymbolKey, which action 18 relabels to
            // _ and &.
            case 27: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.leftSymbolKey, editView);
                return;
            }
            case 28: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.rightSymbolKey, editView);
                return;
            }
            // Any action number not listed above types defaultKey, still subject to the focus
            // routing.
            default: {
                EditText editView;
                if (screen.nameFocused) {
                    editView = screen.nameInput;
                } else {
                    if (!screen.addressFocused) {
                        return;
                    }
                    editView = screen.addressInput;
                }
                DebugLog.appendKey(screen.defaultKey, editView);
                return;
            }
        }
    }
}
