package core.app.template.utils.box.category;

/**
 * One row of CategoryActivity: the row id, its title, and how many rows have it as their root.
 */
public class CategoryItem {
    public int id;
    public String title = "";
    public int count;
}
