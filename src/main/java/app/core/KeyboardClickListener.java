/*
 * Binds each listener to one key of an on-screen keyboard held by a M3uFiiDirectFragment, using an
 * integer selector. On a click, character selectors pick a target field from the fragment's three
 * focus flags and hand the key button itself to StringUtil.appendText. The shift selector rewrites
 * the key captions instead. Because every character key passes its button rather than a fixed
 * letter, the caption shown after shift decides what gets typed.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

public final class KeyboardClickListener implements View.OnClickListener {

    /**
     * 0, 1, 2, 4, 5 and 6 map to fixed keys, and 3 is shift. Every other value, including
     * negatives, falls to default and uses keyF.
     */
    public final int action;

    /**
     * Owns the key buttons, the three inputs and their focus flags. Everything is read at click
     * time, so focus changes between clicks are picked up.
     */
    public final M3uFiiDirectFragment fragment;

    public KeyboardClickListener(M3uFiiDirectFragment m3uFiiDirectFragment, int i) {
        this.action = i;
        this.fragment = m3uFiiDirectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View buttonView) {
        // Letter keys append their caption to whichever input field currently has focus
        EditText activeField;
        // When more than one focus flag is set, primary wins over secondary and secondary over
        // tertiary. With none set, a character tap is ignored.
        switch (action) {
            case 0: // keyboard_o
                if (this.fragment.primaryFocused) {
                    activeField = this.fragment.primaryInput;
                } else if (this.fragment.secondaryFocused) {
                    activeField = this.fragment.secondaryInput;
                } else if (this.fragment.tertiaryFocused) {
                    activeField = this.fragment.tertiaryInput;
                } else {
                    return;
                }
                // Passes the button itself, so what gets appended depends on its current caption
                // rather than on the selector.
                StringUtil.appendText(fragment.keyO, activeField);
                return;
            case 1: // keyboard_p
                if (this.fragment.primaryFocused) {
                    activeField = this.fragment.primaryInput;
                } else if (this.fragment.secondaryFocused) {
                    activeField = this.fragment.secondaryInput;
                } else if (this.fragment.tertiaryFocused) {
                    activeField = this.fragment.tertiaryInput;
                } else {
                    return;
                }
                StringUtil.appendText(fragment.keyP, activeField);
                return;
            case 2: // keyboard_u_umlaut
                if (this.fragment.primaryFocused) {
                    activeField = this.fragment.primaryInput;
                } else if (this.fragment.secondaryFocused) {
                    activeField = this.fragment.secondaryInput;
                } else if (this.fragment.tertiaryFocused) {
                    activeField = this.fragment.tertiaryInput;
                } else {
                    return;
                }
                // keyUUmlaut's caption differs by layout (ü, ğ, quotes, + or ( are handled by
                // shift below), so this selector can type different characters per language.
                StringUtil.appendText(fragment.keyUUmlaut, activeField);
                return;
            case 3: // keyboard_shift
                // keyA's caption stands for the current case. A means upper, so resetKeyboard is
                // called; a means lower, so every caption is raised; any other caption leaves the
                // keys untouched.
                if (StringUtil.textEquals(fragment.keyA, "A")) {
                    M3uFiiDirectFragment.resetKeyboard(fragment);
                    return;
                } else if (StringUtil.textEquals(fragment.keyA, "a")) {
                    fragment.keyA.setText("A");
                    fragment.keyB.setText("B");
                    fragment.keyC.setText("C");
                    fragment.keyD.setText("D");
                    fragment.keyE.setText("E");
                    fragment.keyF.setText("F");
                    fragment.keyG.setText("G");
                    fragment.keyH.setText("H");
                    // keyI is raised from i in any language. A dotless ı is raised only in ENG,
                    // DE, TR, NL or PT, and stays unchanged elsewhere.
                    if (StringUtil.textEquals(fragment.keyI, "i") || (StringUtil.textEquals(fragment.keyI, "ı") && ((PopupLayoutHelper.isLanguage(fragment.language, "ENG") || PopupLayoutHelper.isLanguage(fragment.language, "DE") || PopupLayoutHelper.isLanguage(fragment.language, "TR") || PopupLayoutHelper.isLanguage(fragment.language, "NL") || PopupLayoutHelper.isLanguage(fragment.language, "PT"))))) {
                        fragment.keyI.setText("I");
                    }
                    fragment.keyJ.setText("J");
                    fragment.keyK.setText("K");
                    fragment.keyL.setText("L");
                    fragment.keyM.setText("M");
                    fragment.keyN.setText("N");
                    fragment.keyO.setText("O");
                    fragment.keyP.setText("P");
                    fragment.keyQ.setText("Q");
                    fragment.keyR.setText("R");
                    fragment.keyS.setText("S");
                    fragment.keyT.setText("T");
                    fragment.keyU.setText("U");
                    fragment.keyV.setText("V");
                    fragment.keyW.setText("W");
                    fragment.keyX.setText("X");
                    // keyY and keyZ can each show y or z, so each is raised to the letter it
                    // currently shows. For example, keyY showing z becomes Z.
                    if (StringUtil.textEquals(fragment.keyY, "y")) {
                        fragment.keyY.setText("Y");
                    } else if (StringUtil.textEquals(fragment.keyY, "z")) {
                        fragment.keyY.setText("Z");
                    }
                    if (StringUtil.textEquals(fragment.keyZ, "z")) {
                        fragment.keyZ.setText("Z");
                    } else if (StringUtil.textEquals(fragment.keyZ, "y")) {
                        fragment.keyZ.setText("Y");
                    }
                    // Only letter captions change case: ü becomes Ü and ğ becomes Ğ. The quote,
                    // plus and bracket captions are set to themselves and so stay the same.
                    if (StringUtil.textEquals(fragment.keyUUmlaut, "ü")) {
                        fragment.keyUUmlaut.setText("Ü");
                    } else if (StringUtil.textEquals(fragment.keyUUmlaut, "ğ")) {
                        fragment.keyUUmlaut.setText("Ğ");
                    } else if (StringUtil.textEquals(fragment.keyUUmlaut, "‘‘")) {
                        fragment.keyUUmlaut.setText("‘‘");
                    } else if (StringUtil.textEquals(fragment.keyUUmlaut, "+")) {
                        fragment.keyUUmlaut.setText("+");
                    } else if (StringUtil.textEquals(fragment.keyUUmlaut, "(")) {
                        fragment.keyUUmlaut.setText("(");
                    }
                    // ö, ş and ç become Ö, Ş and Ç. The semicolon caption is kept as it is.
                    if (StringUtil.textEquals(fragment.keyOUmlaut, "ö")) {
                        fragment.keyOUmlaut.setText("Ö");
                    } else if (StringUtil.textEquals(fragment.keyOUmlaut, "ş")) {
                        fragment.keyOUmlaut.setText("Ş");
                    } else if (StringUtil.textEquals(fragment.keyOUmlaut, ";")) {
                        fragment.keyOUmlaut.setText(";");
                    } else if (StringUtil.textEquals(fragment.keyOUmlaut, "ç")) {
                        fragment.keyOUmlaut.setText("Ç");
                    }
                    // An i caption on this key becomes the dotted capital İ, unlike keyI, which
                    // becomes I. ä becomes Ä, and the punctuation captions are kept.
                    if (StringUtil.textEquals(fragment.keyAUmlaut, "ä")) {
                        fragment.keyAUmlaut.setText("Ä");
                        return;
                    } else if (StringUtil.textEquals(fragment.keyAUmlaut, "i")) {
                        fragment.keyAUmlaut.setText("İ");
                        return;
                    } else if (StringUtil.textEquals(fragment.keyAUmlaut, "’’")) {
                        fragment.keyAUmlaut.setText("’’");
                        return;
                    } else if (StringUtil.textEquals(fragment.keyAUmlaut, "^")) {
                        fragment.keyAUmlaut.setText("^");
                        return;
                    } else if (StringUtil.textEquals(fragment.keyAUmlaut, ")")) {
                        fragment.keyAUmlaut.setText(")");
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 4: // keyboard_a
                if (this.fragment.primaryFocused) {
                    activeField = this.fragment.primaryInput;
                } else if (this.fragment.secondaryFocused) {
                    activeField = this.fragment.secondaryInput;
                } else if (this.fragment.tertiaryFocused) {
                    activeField = this.fragment.tertiaryInput;
                } else {
                    return;
                }
                StringUtil.appendText(fragment.keyA, activeField);
                return;
            case 5: // keyboard_s
                if (this.fragment.primaryFocused) {
                    activeField = this.fragment.primaryInput;
                } else if (this.fragment.secondaryFocused) {
                    activeField = this.fragment.secondaryInput;
                } else if (this.fragment.tertiaryFocused) {
                    activeField = this.fragment.tertiaryInput;
                } else {
                    return;
                }
                StringUtil.appendText(fragment.keyS, activeField);
                return;
            case 6: // keyboard_d
                if (this.fragment.primaryFocused) {
                    activeField = this.fragment.primaryInput;
                } else if (this.fragment.secondaryFocused) {
                    activeField = this.fragment.secondaryInput;
                } else if (this.fragment.tertiaryFocused) {
                    activeField = this.fragment.tertiaryInput;
                } else {
                    return;
                }
                StringUtil.appendText(fragment.keyD, activeField);
                return;
            // Any selector without its own case appends keyF's caption through the same focus
            // order.
            default:
                if (this.fragment.primaryFocused) {
                    activeField = this.fragment.primaryInput;
                } else if (this.fragment.secondaryFocused) {
                    activeField = this.fragment.secondaryInput;
                } else if (this.fragment.tertiaryFocused) {
                    activeField = this.fragment.tertiaryInput;
                } else {
                    return;
                }
                StringUtil.appendText(fragment.keyF, activeField);
                return;
        }
    }
}
