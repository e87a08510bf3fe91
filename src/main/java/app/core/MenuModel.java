package app.core;

import java.util.ArrayList;

/** A compat menu: its items in order. */
public class MenuModel {
    public final ArrayList items = new ArrayList();
}
