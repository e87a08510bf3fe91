package app.core;

import java.util.ArrayList;

/** The base URL options of a manifest element, in document order. */
public class EntryList extends ArrayList {
}
