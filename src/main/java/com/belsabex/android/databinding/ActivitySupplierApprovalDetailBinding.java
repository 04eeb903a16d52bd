/*
 * Ties the views of the activity_supplier_approval_detail layout to typed final fields so callers
 * can reach them without their own lookups. Callers obtain an instance only through inflate or
 * bind, because the constructor is private. inflate builds the view tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks up every required id under that root in a fixed
 * order and stops at the first one it cannot find, throwing an exception that names that id. If
 * all lookups succeed, it builds the binding with the root cast to ConstraintLayout and every
 * found child.
 */
package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * Binding for activity_supplier_approval_detail: one admission request, its files and result, and the approve/refuse form.
 */
public final class ActivitySupplierApprovalDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts the view it receives to ConstraintLayout, so a
   * layout whose top element is another widget type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor with the child found under its own id.
   * None can be null, because bind leaves before constructing if any lookup returns null.
   */
  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * Despite its name, this field is typed LinearLayout, matching the local that bind assigns.
   * findChildViewById is generic, so if the layout puts another widget type at this id, the
   * assignment in bind throws a ClassCastException instead of returning null.
   */
  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final RecyclerView recyclerView4;

  /**
   * Typed as a plain View, so any widget at this id binds without a narrowing cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout constraintLayout6;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final LinearLayout constraintLayout7;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout constraintLayout4;

  /**
   * radioGroup, editText and agreeCheckBox are the form inputs. Reading their checked item, text
   * or checked state goes through these references.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout constraintLayout1;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final LinearLayout constraintLayout10;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final RecyclerView recyclerView5;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView14;

  /**
   * Only bind calls this, with views it has already checked. The parameter order must match the
   * argument order in bind's return statement. Most parameters share the type TextView, so
   * swapping two would still compile and bind the wrong views.
   */
  private ActivitySupplierApprovalDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView13, @NonNull TextView textView32, @NonNull TextView textView31, @NonNull TextView textView17, @NonNull TextView textView1, @NonNull TextView textView5, @NonNull TextView textView19, @NonNull RecyclerView recyclerView2, @NonNull LinearLayout constraintLayout2, @NonNull RecyclerView recyclerView4, @NonNull View view1, @NonNull LinearLayout constraintLayout6, @NonNull TextView textView3, @NonNull TextView textView29, @NonNull TextView textView25, @NonNull RecyclerView recyclerView1, @NonNull LinearLayout constraintLayout7, @NonNull TextView textView12, @NonNull TextView textView21, @NonNull TextView textView8, @NonNull LinearLayout constraintLayout4, @NonNull RadioGroup radioGroup, @NonNull LinearLayout constraintLayout1, @NonNull TextView textView23, @NonNull LinearLayout constraintLayout10, @NonNull EditText editText, @NonNull TextView textView15, @NonNull CheckBox agreeCheckBox, @NonNull RecyclerView recyclerView3, @NonNull TextView textView35, @NonNull RecyclerView recyclerView5, @NonNull TextView textView4, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.textView13 = textView13;
    this.textView32 = textView32;
    this.textView31 = textView31;
    this.textView17 = textView17;
    this.textView1 = textView1;
    this.textView5 = textView5;
    this.textView19 = textView19;
    this.recyclerView2 = recyclerView2;
    this.constraintLayout2 = constraintLayout2;
    this.recyclerView4 = recyclerView4;
    this.view1 = view1;
    this.constraintLayout6 = constraintLayout6;
    this.textView3 = textView3;
    this.textView29 = textView29;
    this.textView25 = textView25;
    this.recyclerView1 = recyclerView1;
    this.constraintLayout7 = constraintLayout7;
    this.textView12 = textView12;
    this.textView21 = textView21;
    this.textView8 = textView8;
    this.constraintLayout4 = constraintLayout4;
    this.radioGroup = radioGroup;
    this.constraintLayout1 = constraintLayout1;
    this.textView23 = textView23;
    this.constraintLayout10 = constraintLayout10;
    this.editText = editText;
    this.textView15 = textView15;
    this.agreeCheckBox = agreeCheckBox;
    this.recyclerView3 = recyclerView3;
    this.textView35 = textView35;
    this.recyclerView5 = recyclerView5;
    this.textView4 = textView4;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySupplierApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent. The caller must attach it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_supplier_approval_detail, parent, false);
    // Attaching is done here by hand after inflation. If attachToParent is true with a null
    // parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as a view supplied directly to bind.
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierApprovalDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break, it still names the view that was not
    // found, and that is the one the error message reports.
    int id;
    // Labelled block: each failed lookup breaks out and skips the constructor call, so the first
    // missing id in this order ends the checks and later ids are never examined. For example, if
    // textView13 is found but textView32 is not, id equals R.id.textView32 when control leaves the
    // block.
    missingId: {
      id = R.id.textView13;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. That null is what triggers the break.
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      LinearLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.recyclerView4;
      RecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.view1;
      // No narrowing cast applies here because the local is a plain View, so this lookup can fail
      // only by returning null.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      LinearLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      LinearLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      LinearLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The RadioGroup is looked up by id like any other child. The buttons inside it get no
      // fields of their own and are reached through radioGroup.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      LinearLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      LinearLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      // A view with this id that is not a CheckBox fails the assignment with a ClassCastException
      // rather than reaching the break.
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.recyclerView5;
      RecyclerView recyclerView5 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView5 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast of rootView to ConstraintLayout
      // happens here, after every child check.
      return new ActivitySupplierApprovalDetailBinding((ConstraintLayout) rootView, textView13, textView32, textView31, textView17, textView1, textView5, textView19, recyclerView2, constraintLayout2, recyclerView4, view1, constraintLayout6, textView3, textView29, textView25, recyclerView1, constraintLayout7, textView12, textView21, textView8, constraintLayout4, radioGroup, constraintLayout1, textView23, constraintLayout10, editText, textView15, agreeCheckBox, recyclerView3, textView35, recyclerView5, textView4, textView14);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
    // message shows a readable id name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either a binding with every view present
    // or an exception. It never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
