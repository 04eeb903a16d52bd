/*
 * Binds a LinearLayout root that contains a label, a value TextView and two LinearLayouts for the
 * start and end parts. bind resolves the four children by id in a fixed sequence and throws on the
 * first absent one. When all are found, it wraps them together with the root, which getRoot
 * returns.
 */
package com.belsabex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

public final class LayoutSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView valueText;

  /**
   * The constructor order is label, endLayout, valueText, startLayout, which matches the order of
   * the lookups in bind, not the order of the fields.
   */
  private LayoutSelectDateBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout endLayout, @NonNull TextView valueText,
      @NonNull LinearLayout startLayout) {
    this.rootView = rootView;
    this.endLayout = endLayout;
    this.label = label;
    this.startLayout = startLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the order label, end_layout, date_value_text, start_layout. For example, a
   * layout that lacks both end_layout and start_layout reports end_layout, because that lookup
   * comes first.
   */
  @NonNull
  public static LayoutSelectDateBinding bind(@NonNull View rootView) {
    // Each break leaves id set to the required child view that was not found.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      // The valueText field is bound to the date_value_text id, so renaming that id in the layout
      // would make the binding fail at this step.
      id = R.id.date_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every child is found, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view exception.
      return new LayoutSelectDateBinding((LinearLayout) rootView, label, endLayout, valueText,
          startLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
