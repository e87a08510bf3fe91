/*
 * List helper: addAllTo checks that the source list is not null, then appends all of its elements
 * to the target list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class ListUtils extends ListUtilsBase {

	public static final void addAllTo(List elements, ArrayList list) {
		AacConfigParser.checkNotNull(elements, "elements");
		list.addAll(elements);
	}

}
