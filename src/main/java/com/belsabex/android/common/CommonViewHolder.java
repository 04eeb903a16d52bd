/*
 * Wraps one RecyclerView item view and caches its child lookups by id, so a child that is found is
 * searched for with findViewById only once per holder. Each setter fetches the child through
 * getView, applies one property and returns the holder so that calls can be chained.
 */
package com.belsabex.android.common;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to the child found under rootView, and getView fills it lazily.
     */
    private SparseArray<View> views;
    private View rootView;

    /**
     * Constructor of CommonViewHolder
     *
     * @param itemView the item view.
     */
    public CommonViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        initViews(itemView);
    }

    private void initViews(View itemView) {
        views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A failed lookup stores null, so a missing id is searched for again on every call.
        if (views.get(viewId) == null) {
            views.put(viewId, this.rootView.findViewById(viewId));
        }
        // The cast is unchecked, so a caller that expects the wrong view type gets a
        // ClassCastException where the result is assigned.
        return (T) views.get(viewId);
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        View view = getView(viewId);
        // As with setText, a non-ImageView is only logged here and then fails at the cast below.
        if (!(view instanceof ImageView)) {
            try {
                throw new Exception("can't invoke the method setImageResource() on not ImageView");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((ImageView) view).setImageResource(resId);
        return this;
    }

    public CommonViewHolder setViewClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * A non-TextView only logs a stack trace, and the cast below then throws ClassCastException.
     * The same applies to setTextColor.
     */
    public CommonViewHolder setText(int viewId, String text) {
        View view = getView(viewId);
        if (!(view instanceof TextView)) {
            try {
                throw new Exception("can't invoke the method setText() on not TextView");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((TextView) view).setText(text);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        View view = getView(viewId);
        if (!(view instanceof TextView)) {
            try {
                throw new Exception("can't invoke the method setText() on not TextView");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((TextView) view).setTextColor(color);
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE frees the view's space in the layout, while setInvisible below keeps that space by
        // using INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder setInvisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        // The listener is set on the whole item view, which is the same view passed to the
        // constructor.
        rootView.setOnClickListener(listener);
    }

}
