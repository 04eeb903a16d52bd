package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belsabex.android.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.common.FriendExpandableTextView;

/**
 * Holds the views of one inflated layout whose root is a ConstraintLayout. Only bind() builds an
 * instance, and it does so only after every view was found, so none of the public fields is null.
 */
public final class ActivityInitiateOperationDetailApplyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final RadioButton agreeRadio;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final FriendExpandableTextView introText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RadioButton rejectRadio;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final ConstraintLayout termsLayout;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final View typeDivider;

  @NonNull
  public final TextView typeValueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ImageView termsImage;

  @NonNull
  public final TextView valueText;

  /**
   * Only bind() calls this. Arguments come in field order, so adding a view means changing the
   * field, this signature and the call in bind() together.
   */
  private ActivityInitiateOperationDetailApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull RadioButton agreeRadio,
      @NonNull ScrollView contentScroll, @NonNull RecyclerView attachmentList,
      @NonNull TextView codeText, @NonNull TextView dateText, @NonNull TextView descText,
      @NonNull RecyclerView fileList, @NonNull FriendExpandableTextView introText,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView labelText, @NonNull TextView nameText,
      @NonNull View divider, @NonNull TextView noteText, @NonNull EditText inputText,
      @NonNull RadioGroup optionGroup, @NonNull ImageView photoImage, @NonNull View lineView,
      @NonNull ConstraintLayout priceLayout, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull RadioButton rejectRadio, @NonNull ConstraintLayout resultLayout,
      @NonNull TextView resultText, @NonNull ImageView rightIcon, @NonNull TextView statusText,
      @NonNull LinearLayout tagContainer, @NonNull ImageView tagIcon, @NonNull RecyclerView tagList,
      @NonNull TextView termsTitle, @NonNull ConstraintLayout termsLayout,
      @NonNull TextView termsText, @NonNull TextView timeText,
      @NonNull ConstraintLayout bottomLayout, @NonNull View timeDivider, @NonNull TextView typeText,
      @NonNull View typeDivider, @NonNull TextView typeValueText, @NonNull TextView unitText,
      @NonNull ImageView termsImage, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.agreeRadio = agreeRadio;
    this.contentScroll = contentScroll;
    this.attachmentList = attachmentList;
    this.codeText = codeText;
    this.dateText = dateText;
    this.descText = descText;
    this.fileList = fileList;
    this.introText = introText;
    this.infoLayout = infoLayout;
    this.labelText = labelText;
    this.nameText = nameText;
    this.divider = divider;
    this.noteText = noteText;
    this.inputText = inputText;
    this.optionGroup = optionGroup;
    this.photoImage = photoImage;
    this.lineView = lineView;
    this.priceLayout = priceLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.rejectRadio = rejectRadio;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.rightIcon = rightIcon;
    this.statusText = statusText;
    this.tagContainer = tagContainer;
    this.tagIcon = tagIcon;
    this.tagList = tagList;
    this.termsTitle = termsTitle;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.timeText = timeText;
    this.bottomLayout = bottomLayout;
    this.timeDivider = timeDivider;
    this.typeText = typeText;
    this.typeDivider = typeDivider;
    this.typeValueText = typeValueText;
    this.unitText = unitText;
    this.termsImage = termsImage;
    this.valueText = valueText;
  }

  /**
   * Returns the layout root itself, not one of the child views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every child view by id in a fixed order and stops at the first one not found. That
   * order decides which id is reported when several are absent. Binding the same root twice gives
   * two instances that point at the same views.
   */
  @NonNull
  public static ActivityInitiateOperationDetailApplyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Leaving this labeled block with break is the only way to reach the throw below. When every
    // lookup succeeds, the method returns from inside the block.
    missingId: {
      // Each id is stored before its lookup, so after a failed lookup id still holds the value
      // that the error message names.
      id = 2131296279;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131296280;
      RadioButton agreeRadio = ViewBindings.findChildViewById(rootView, id);
      if (agreeRadio == null) {
        break missingId;
      }

      id = 2131296377;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = 2131296381;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = 2131296623;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = 2131296636;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131296716;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = 2131296750;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = 2131296822;
      // The view type is taken from the variable. A view of another type under this id fails with
      // ClassCastException rather than being treated as missing.
      FriendExpandableTextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = 2131296911;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131296961;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131296976;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297004;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297013;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131297023;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131297037;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = 2131297206;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = 2131297216;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = 2131297225;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = 2131297517;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131297518;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131297596;
      RadioButton rejectRadio = ViewBindings.findChildViewById(rootView, id);
      if (rejectRadio == null) {
        break missingId;
      }

      id = 2131297597;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = 2131297598;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131297636;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131297755;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = 2131297756;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = 2131297768;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = 2131297824;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      id = 2131297825;
      ConstraintLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = 2131297830;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = 2131297853;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297854;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131297855;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = 2131297886;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = 2131297887;
      View typeDivider = ViewBindings.findChildViewById(rootView, id);
      if (typeDivider == null) {
        break missingId;
      }

      id = 2131297888;
      TextView typeValueText = ViewBindings.findChildViewById(rootView, id);
      if (typeValueText == null) {
        break missingId;
      }

      id = 2131297929;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131297999;
      ImageView termsImage = ViewBindings.findChildViewById(rootView, id);
      if (termsImage == null) {
        break missingId;
      }

      id = 2131298000;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast only after all children were found. A root that is not a ConstraintLayout
      // is therefore reported as ClassCastException only when every child exists.
      return new ActivityInitiateOperationDetailApplyBinding((ConstraintLayout) rootView,
          actionLayout, agreeRadio, contentScroll, attachmentList, codeText, dateText, descText,
          fileList, introText, infoLayout, labelText, nameText, divider, noteText, inputText,
          optionGroup, photoImage, lineView, priceLayout, topDivider, bottomDivider, rejectRadio,
          resultLayout, resultText, rightIcon, statusText, tagContainer, tagIcon, tagList,
          termsTitle, termsLayout, termsText, timeText, bottomLayout, timeDivider, typeText,
          typeDivider, typeValueText, unitText, termsImage, valueText);
    }
    // getResourceName turns the failing id into its package:type/entry name. It throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, layout_ attributes on the root are ignored and the root is attached nowhere.
   */
  @NonNull
  public static ActivityInitiateOperationDetailApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityInitiateOperationDetailApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate() returning the new root rather than parent, which bind() needs.
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(2131492948, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
