package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.utils.ImageLoaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures (up to max), each with a delete button, followed by an add tile while there is
 * room. The add tile shows the given label (default "上传图片").
 */
public class PicGridAdapter extends BaseAdapter {
    private final Context context;
    private final int max;
    private final String addLabel;
    private final List<String> pictures = new ArrayList<>();
    private PicGridAdapterListener listener;

    public PicGridAdapter(Context context, int max) {
        this(context, max, null);
    }

    public PicGridAdapter(Context context, int max, String addLabel) {
        this.context = context;
        this.max = max;
        this.addLabel = TextUtils.isEmpty(addLabel) ? "上传图片" : addLabel;
    }

    /** Adds a picture (a URI the image loader reads) at the end. */
    public void addPicture(String uri) {
        pictures.add(uri);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCountChanged(pictures.size(), max);
        }
    }

    public void setListener(PicGridAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pictures.size() < max ? pictures.size() + 1 : max;
    }

    @Override
    public Object getItem(int position) {
        return position < pictures.size() ? pictures.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_pic_grid, null);
        ImageView image = view.findViewById(R.id.item_pic_image);
        TextView add = view.findViewById(R.id.item_pic_add);
        Button delete = view.findViewById(R.id.item_pic_delete);
        boolean addTile = position == pictures.size();
        image.setVisibility(addTile ? View.GONE : View.VISIBLE);
        delete.setVisibility(addTile ? View.GONE : View.VISIBLE);
        add.setVisibility(addTile ? View.VISIBLE : View.GONE);
        add.setText("+ " + addLabel);
        if (addTile) {
            add.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
        } else {
            ImageLoaderHolder.getImageLoader().displayImage(pictures.get(position), image);
            delete.setOnClickListener(v -> remove(position));
        }
        return view;
    }

    /** Removes a picture and tells the listener its position and how many remain. */
    private void remove(int position) {
        pictures.remove(position);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemRemoved(position, pictures.size());
            listener.onCountChanged(pictures.size(), max);
        }
    }

    /** Told of a tap on the add tile, a deleted picture (position, pictures left) and the new count. */
    public interface PicGridAdapterListener {
        void onAddClick();

        default void onItemRemoved(int position, int remaining) {
        }

        default void onCountChanged(int count, int max) {
        }
    }
}
