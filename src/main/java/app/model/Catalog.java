/*
 * Data holder for a named list of CatalogItem entries plus string tags; each field stays null
 * until its setter runs.
 */
package app.model;

import java.util.List;

public class Catalog {

    private String name;
    private List<CatalogItem> items;
    private List<String> tags;

    public List<CatalogItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getItems.
     */
    public void setItems(List<CatalogItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
