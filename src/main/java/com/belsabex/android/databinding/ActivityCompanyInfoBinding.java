/*
 * Gives typed, final references to the child views of the layout R.layout.activity_company_info,
 * so callers reach them without repeated lookups. inflate builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order, then either returns a fully
 * populated instance or throws naming the first id it could not find. The child at R.id.code_item
 * is wrapped in its own binding object rather than kept as a plain view. An instance holds only
 * these references and keeps no other state.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;
import com.belsabex.android.utils.RoundImageView;

public final class ActivityCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view found at R.id.code_item; bind creates it as soon as that view is
   * found, before it looks up the remaining children.
   */
  @NonNull
  public final ViewCompanyInfoCodeItemBinding codeItem;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RoundImageView companyLogo;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView websiteText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCompanyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCompanyInfoCodeItemBinding codeItem, @NonNull LinearLayout infoLayout,
      @NonNull RoundImageView companyLogo, @NonNull LinearLayout detailLayout,
      @NonNull TextView nameText, @NonNull TextView codeText, @NonNull TextView addressText,
      @NonNull TextView phoneText, @NonNull TextView emailText, @NonNull TextView websiteText) {
    this.rootView = rootView;
    this.codeItem = codeItem;
    this.infoLayout = infoLayout;
    this.companyLogo = companyLogo;
    this.detailLayout = detailLayout;
    this.nameText = nameText;
    this.codeText = codeText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.websiteText = websiteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the throw below and skips
    // the rest, so only the first absent id in this order is reported.
    missingId: {
      id = R.id.code_item;
      View codeItem = ViewBindings.findChildViewById(rootView, id);
      if (codeItem == null) {
        break missingId;
      }
      // The found view is passed straight to the nested binding's own bind, and only the resulting
      // binding is kept, not the plain View.
      ViewCompanyInfoCodeItemBinding binding_codeItem = ViewCompanyInfoCodeItemBinding.bind(codeItem);

      id = R.id.company_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.company_logo;
      RoundImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.company_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.company_address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.website_text;
      TextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root itself must be a LinearLayout or
      // this cast throws ClassCastException.
      return new ActivityCompanyInfoBinding((LinearLayout) rootView, binding_codeItem, infoLayout,
          companyLogo, detailLayout, nameText, codeText, addressText, phoneText, emailText,
          websiteText);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here because inflate(..., true) would return the parent
    // instead of the new root, and bind would then search the wrong view; the parent still
    // supplies layout params. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
