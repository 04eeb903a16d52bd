/*
 * Holds typed references to the content TextView and to the disagree and agree Buttons of the
 * dialog_login_argenment_view layout, rooted in a LinearLayout. inflate creates the view tree and
 * passes its root to bind. bind finds the three views by id in a fixed order and throws
 * NullPointerException naming the first one absent, and only bind calls the private constructor.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * Binding for dialog_login_argenment_view, the dialog that asks to accept the user agreement and privacy policy before logging in.
 */
public final class DialogLoginArgenmentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button disagreeButton;

  @NonNull
  public final Button agreeButton;

  /**
   * Both Button parameters share a type, so swapping disagreeButton and agreeButton in the call
   * from bind would still compile; keep the order matched.
   */
  private DialogLoginArgenmentViewBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText, @NonNull Button disagreeButton, @NonNull Button agreeButton) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.disagreeButton = disagreeButton;
    this.agreeButton = agreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginArgenmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginArgenmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root. Attaching, when
    // asked for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_argenment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginArgenmentViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the exception below reports tv_argenment_content,
    // btn_argenment_disagree or btn_argenment_agree, whichever is missing first.
    int id;
    missingId: {
      id = R.id.tv_argenment_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.btn_argenment_disagree;
      Button disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.btn_argenment_agree;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogLoginArgenmentViewBinding((LinearLayout) rootView, contentText, disagreeButton, agreeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
