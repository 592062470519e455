package app.list;

/**
 * Holder of a paged list that DelayedRefresh reloads once its delay has passed.
 */
public class ListOwner {
    public ItemListFragment list;
}
