/*
 * Base list item holding a private list of child items, initially empty.
 */
package app.util2;

import java.util.ArrayList;
import java.util.List;

import list.ListItem;

public abstract class ExpandableItem extends ListItem {

    private final List<ListItem> items = new ArrayList<>();

}
