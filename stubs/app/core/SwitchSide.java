// Stand-in for the checked-side enum of com.polyak.iconswitch.IconSwitch (library not served).
package app.core;

/** Which side of an IconSwitch is checked. */
public enum SwitchSide {
    LEFT,
    RIGHT
}
