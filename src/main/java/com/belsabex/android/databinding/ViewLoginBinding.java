/*
 * Holds typed references to the login layout's LinearLayout root and eight child views. Either
 * inflate overload builds the tree from R.layout.view_login and passes it to bind, which can also
 * be called on a view inflated elsewhere; bind looks each child up by id in a fixed order and
 * throws on the first one missing. Callers then read the public final fields, which do not change
 * after construction.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * Binding for view_login, the login screen: phone and password, the agreement check, and the ways to register, reset the password or log in by face.
 */
public final class ViewLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button faceLoginButton;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView forgetPasswordText;

  private ViewLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneInput, @NonNull EditText passwordInput, @NonNull CheckBox agreementCheck, @NonNull TextView agreementText, @NonNull Button loginButton, @NonNull Button faceLoginButton, @NonNull TextView registerText, @NonNull TextView forgetPasswordText) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.agreementCheck = agreementCheck;
    this.agreementText = agreementText;
    this.loginButton = loginButton;
    this.faceLoginButton = faceLoginButton;
    this.registerText = registerText;
    this.forgetPasswordText = forgetPasswordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is attached nowhere, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout's own root for bind, not the
    // parent; the root is added afterwards, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the failed lookup, so the lookup order below is also
    // the order in which missing views are reported.
    int id;
    missingId: {
      id = R.id.et_login_phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.cb_login_agreement;
      CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btn_face_login;
      Button faceLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (faceLoginButton == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.tv_login_forget_password;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewLoginBinding((LinearLayout) rootView, phoneInput, passwordInput, agreementCheck, agreementText, loginButton, faceLoginButton, registerText, forgetPasswordText);
    }
    // For example, a layout lacking btn_face_login passes five checks, breaks at the sixth with id
    // equal to R.id.btn_face_login, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
