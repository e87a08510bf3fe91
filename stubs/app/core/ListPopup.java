// Stand-in for a list popup window's internals (shrunk appcompat ListPopupWindow, not served under
// this name): the drop-down list whose selection ItemSelectedDispatcher kind 0 shows again.
package app.core;

public class ListPopup {
    public PopupListView popupList;
}
