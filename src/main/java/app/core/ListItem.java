package app.core;

/** An entry of a typed list walked by MultiHolder. */
public class ListItem {
}
