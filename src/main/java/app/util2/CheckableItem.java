package app.util2;

import lombok.Data;

/**
 * A labelled item with an id that a list can tick.
 */
@Data
public class CheckableItem {
    private String label;
    private boolean checked;
    private String id;

    public CheckableItem(String label, boolean checked, String id) {
        this.label = label;
        this.checked = checked;
        this.id = id;
    }
}
