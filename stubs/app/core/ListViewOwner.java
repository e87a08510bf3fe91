// Stand-in for a spinner popup's internals (shrunk appcompat, not served under this name): the list
// whose selected index ItemSelectedDispatcher kind 11 records.
package app.core;

public class ListViewOwner {
    public Selection listView = new Selection();

    public static class Selection {
        public int selectedIndex;
    }
}
