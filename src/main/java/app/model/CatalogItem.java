/*
 * Data holder for one catalog entry with a title, a label and an enabled flag; enabled is false
 * until setEnabled is called, and no setter validates its input.
 */
package app.model;

public class CatalogItem {

    private String title;
    private boolean enabled;
    private String label;

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
