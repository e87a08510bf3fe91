package app.core;

import java.util.ArrayList;

/**
 * Mutable per-section state. sizes stays null until assigned, and children starts empty.
 */
public final class SectionState {

	public int lineCount;
	public int position;
	public boolean valid;
	public int[] sizes = null;
	public SectionNode parent;
	public int count = 0;
	public int index = 0;
	public int start;
	public int end;
	public int extra;
	public final ArrayList children = new ArrayList();
}
