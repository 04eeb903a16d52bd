package app.popup;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.user.ItemListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of one of a company's projects, by name; reports the chosen project.
 */
public class ProjectSelectPopup {

    private final PickerPopup picker;
    private final List<ItemListResult.DataBean> projects;

    /**
     * projects must not be empty; position preselects one of them.
     */
    public ProjectSelectPopup(Context context, String title, List<ItemListResult.DataBean> projects, int position) {
        this.projects = projects;
        List<String> names = new ArrayList<>();
        for (ItemListResult.DataBean project : projects) {
            names.add(project.getItem_name());
        }
        picker = new PickerPopup(context, names, title, names.get(position));
    }

    public void setOnProjectSelectListener(OnProjectSelectListener listener) {
        picker.setOnPickListener(index -> listener.onProjectSelected(projects.get(index)));
    }

    public void show(View anchor) {
        picker.showAt(anchor);
    }

    /**
     * Told of the chosen project.
     */
    public interface OnProjectSelectListener {
        void onProjectSelected(ItemListResult.DataBean project);
    }
}
