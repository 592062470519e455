/*
 * Holds the EventGroupFragment for the group adapter's listener type.
 */
package app.list;

import app.events.ui.EventGroupAdapter;

public class SearchPageCallback implements EventGroupAdapter.GroupListener {
    public final EventGroupFragment owner;

    public SearchPageCallback(EventGroupFragment owner1) {
        owner = owner1;
    }
}
