package app.list;

/**
 * Reads the current search filters from the repair fragment's fields each time they are asked for,
 * so every search uses the latest picks.
 */
public class SearchPanelListener implements ItemListFragment.DataSource {
    public final RequestRepairFragment owner;

    public SearchPanelListener(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public String getTypeId() {
        return owner.expertId;
    }

    @Override
    public String getTypeCar() {
        return owner.carType;
    }

    @Override
    public String getOrderBy() {
        return owner.orderBy;
    }

    @Override
    public String getExpertId() {
        return owner.expertId;
    }

    @Override
    public String getSearchText() {
        return owner.searchText;
    }
}
