/*
 * Collects the 56 views of view_item_basic_info into typed fields, so the tender detail code can
 * fill them without lookups of its own. The views form: a company and publish time pair; ten date
 * rows, each with a layout, a value text and a tag; contact and delivery texts; three fee sections
 * with the same five parts; a review file section; and a synthetic price section with a button.
 * Either inflate method inflates the layout and hands its root to bind. bind looks every view up
 * in field order and throws at the first one absent, so a returned binding has no null field.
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
 * Binding for view_item_basic_info: the tender detail's company, times, contact, delivery place and fees.
 */
public final class ViewItemBasicInfoBinding implements ViewBinding {
  /**
   * The root bind was given, cast to LinearLayout, with every other field's view below it; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field here is bound to the id made of basic_ plus its name in snake case, for example
   * companyView to basic_company_view; a new field must follow the same rule to match its lookup.
   */
  @NonNull
  public final TextView companyView;

  @NonNull
  public final TextView publishTimeText;

  /**
   * First of ten date rows. Each row is a LinearLayout plus a Text and a Tag TextView that share
   * its prefix, and bind looks the three up together in layout, text, tag order.
   */
  @NonNull
  public final LinearLayout seniorityEndLayout;

  @NonNull
  public final TextView seniorityEndText;

  @NonNull
  public final TextView seniorityEndTag;

  @NonNull
  public final LinearLayout bidEndLayout;

  @NonNull
  public final TextView bidEndText;

  @NonNull
  public final TextView bidEndTag;

  @NonNull
  public final LinearLayout enrollEndLayout;

  @NonNull
  public final TextView enrollEndText;

  @NonNull
  public final TextView enrollEndTag;

  @NonNull
  public final LinearLayout openBidLayout;

  @NonNull
  public final TextView openBidText;

  @NonNull
  public final TextView openBidTag;

  /**
   * The Down rows come in Start and End pairs, seniority first and then bid, each with the same
   * three parts as the rows above.
   */
  @NonNull
  public final LinearLayout seniorityDownStartLayout;

  @NonNull
  public final TextView seniorityDownStartText;

  @NonNull
  public final TextView seniorityDownStartTag;

  @NonNull
  public final LinearLayout seniorityDownEndLayout;

  @NonNull
  public final TextView seniorityDownEndText;

  @NonNull
  public final TextView seniorityDownEndTag;

  @NonNull
  public final LinearLayout bidDownStartLayout;

  @NonNull
  public final TextView bidDownStartText;

  @NonNull
  public final TextView bidDownStartTag;

  @NonNull
  public final LinearLayout bidDownEndLayout;

  @NonNull
  public final TextView bidDownEndText;

  @NonNull
  public final TextView bidDownEndTag;

  /**
   * Last two date rows; issueAppendEnd follows issueEnd in the fields, the constructor and bind
   * alike.
   */
  @NonNull
  public final LinearLayout issueEndLayout;

  @NonNull
  public final TextView issueEndText;

  @NonNull
  public final TextView issueEndTag;

  @NonNull
  public final LinearLayout issueAppendEndLayout;

  @NonNull
  public final TextView issueAppendEndText;

  @NonNull
  public final TextView issueAppendEndTag;

  /**
   * Contact and delivery have no row layout among the fields, unlike the date rows, so only their
   * texts are bound.
   */
  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView deliveryHint;

  /**
   * First of three fee sections, seniority, tender and deposit. Each has a container, a fee text,
   * a package text and two dividers typed as plain View.
   */
  @NonNull
  public final LinearLayout seniorityContainer;

  @NonNull
  public final TextView seniorityFeeText;

  @NonNull
  public final TextView seniorityPackageText;

  /**
   * Typed as View, so any kind of view with basic_seniority_more_divider passes bind; the same
   * holds for every divider field.
   */
  @NonNull
  public final View seniorityMoreDivider;

  @NonNull
  public final View seniorityDivider;

  @NonNull
  public final LinearLayout tenderContainer;

  @NonNull
  public final TextView tenderFeeText;

  @NonNull
  public final TextView tenderPackageText;

  @NonNull
  public final View tenderMoreDivider;

  @NonNull
  public final View tenderDivider;

  @NonNull
  public final LinearLayout depositContainer;

  @NonNull
  public final TextView depositFeeText;

  @NonNull
  public final TextView depositPackageText;

  @NonNull
  public final View depositMoreDivider;

  @NonNull
  public final View depositDivider;

  /**
   * The review file section binds only a container and a divider, with no text field.
   */
  @NonNull
  public final LinearLayout reviewFileContainer;

  @NonNull
  public final View reviewFileDivider;

  /**
   * Last section: a container, a price text, a divider and the only Button in the binding.
   */
  @NonNull
  public final LinearLayout syntheticContainer;

  @NonNull
  public final TextView syntheticPriceText;

  @NonNull
  public final View syntheticDivider;

  /**
   * Button extends TextView, but bind asks for a Button here; a plain TextView with this id would
   * make bind throw a ClassCastException.
   */
  @NonNull
  public final Button syntheticButton;

  /**
   * Private, so every binding passes through bind's checks. Its 57 arguments must stay in field
   * order, because many share a type and a swap would still compile and bind the wrong view.
   */
  private ViewItemBasicInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView companyView, @NonNull TextView publishTimeText, @NonNull LinearLayout seniorityEndLayout, @NonNull TextView seniorityEndText, @NonNull TextView seniorityEndTag, @NonNull LinearLayout bidEndLayout, @NonNull TextView bidEndText, @NonNull TextView bidEndTag, @NonNull LinearLayout enrollEndLayout, @NonNull TextView enrollEndText, @NonNull TextView enrollEndTag, @NonNull LinearLayout openBidLayout, @NonNull TextView openBidText, @NonNull TextView openBidTag, @NonNull LinearLayout seniorityDownStartLayout, @NonNull TextView seniorityDownStartText, @NonNull TextView seniorityDownStartTag, @NonNull LinearLayout seniorityDownEndLayout, @NonNull TextView seniorityDownEndText, @NonNull TextView seniorityDownEndTag, @NonNull LinearLayout bidDownStartLayout, @NonNull TextView bidDownStartText, @NonNull TextView bidDownStartTag, @NonNull LinearLayout bidDownEndLayout, @NonNull TextView bidDownEndText, @NonNull TextView bidDownEndTag, @NonNull LinearLayout issueEndLayout, @NonNull TextView issueEndText, @NonNull TextView issueEndTag, @NonNull LinearLayout issueAppendEndLayout, @NonNull TextView issueAppendEndText, @NonNull TextView issueAppendEndTag, @NonNull TextView contactText, @NonNull TextView deliveryText, @NonNull TextView deliveryHint, @NonNull LinearLayout seniorityContainer, @NonNull TextView seniorityFeeText, @NonNull TextView seniorityPackageText, @NonNull View seniorityMoreDivider, @NonNull View seniorityDivider, @NonNull LinearLayout tenderContainer, @NonNull TextView tenderFeeText, @NonNull TextView tenderPackageText, @NonNull View tenderMoreDivider, @NonNull View tenderDivider, @NonNull LinearLayout depositContainer, @NonNull TextView depositFeeText, @NonNull TextView depositPackageText, @NonNull View depositMoreDivider, @NonNull View depositDivider, @NonNull LinearLayout reviewFileContainer, @NonNull View reviewFileDivider, @NonNull LinearLayout syntheticContainer, @NonNull TextView syntheticPriceText, @NonNull View syntheticDivider, @NonNull Button syntheticButton) {
    this.rootView = rootView;
    this.companyView = companyView;
    this.publishTimeText = publishTimeText;
    this.seniorityEndLayout = seniorityEndLayout;
    this.seniorityEndText = seniorityEndText;
    this.seniorityEndTag = seniorityEndTag;
    this.bidEndLayout = bidEndLayout;
    this.bidEndText = bidEndText;
    this.bidEndTag = bidEndTag;
    this.enrollEndLayout = enrollEndLayout;
    this.enrollEndText = enrollEndText;
    this.enrollEndTag = enrollEndTag;
    this.openBidLayout = openBidLayout;
    this.openBidText = openBidText;
    this.openBidTag = openBidTag;
    this.seniorityDownStartLayout = seniorityDownStartLayout;
    this.seniorityDownStartText = seniorityDownStartText;
    this.seniorityDownStartTag = seniorityDownStartTag;
    this.seniorityDownEndLayout = seniorityDownEndLayout;
    this.seniorityDownEndText = seniorityDownEndText;
    this.seniorityDownEndTag = seniorityDownEndTag;
    this.bidDownStartLayout = bidDownStartLayout;
    this.bidDownStartText = bidDownStartText;
    this.bidDownStartTag = bidDownStartTag;
    this.bidDownEndLayout = bidDownEndLayout;
    this.bidDownEndText = bidDownEndText;
    this.bidDownEndTag = bidDownEndTag;
    this.issueEndLayout = issueEndLayout;
    this.issueEndText = issueEndText;
    this.issueEndTag = issueEndTag;
    this.issueAppendEndLayout = issueAppendEndLayout;
    this.issueAppendEndText = issueAppendEndText;
    this.issueAppendEndTag = issueAppendEndTag;
    this.contactText = contactText;
    this.deliveryText = deliveryText;
    this.deliveryHint = deliveryHint;
    this.seniorityContainer = seniorityContainer;
    this.seniorityFeeText = seniorityFeeText;
    this.seniorityPackageText = seniorityPackageText;
    this.seniorityMoreDivider = seniorityMoreDivider;
    this.seniorityDivider = seniorityDivider;
    this.tenderContainer = tenderContainer;
    this.tenderFeeText = tenderFeeText;
    this.tenderPackageText = tenderPackageText;
    this.tenderMoreDivider = tenderMoreDivider;
    this.tenderDivider = tenderDivider;
    this.depositContainer = depositContainer;
    this.depositFeeText = depositFeeText;
    this.depositPackageText = depositPackageText;
    this.depositMoreDivider = depositMoreDivider;
    this.depositDivider = depositDivider;
    this.reviewFileContainer = reviewFileContainer;
    this.reviewFileDivider = reviewFileDivider;
    this.syntheticContainer = syntheticContainer;
    this.syntheticPriceText = syntheticPriceText;
    this.syntheticDivider = syntheticDivider;
    this.syntheticButton = syntheticButton;
  }

  /**
   * Returns LinearLayout instead of plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent until it is added
   * to one.
   */
  @NonNull
  public static ViewItemBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; with true, addView below throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static ViewItemBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated item rather than parent, which bind needs; parent,
    // if given, still sets root's layout parameters.
    View root = inflater.inflate(R.layout.view_item_basic_info, parent, false);
    if (attachToParent) {
      // Attaching by hand adds the item as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root with all 56 ids below it; the root itself must be a LinearLayout, checked
   * only by the cast at the end.
   */
  @NonNull
  public static ViewItemBasicInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If every view down to basic_contact_text is found
    // but basic_delivery_text is not, the block is left with id set to basic_delivery_text, and
    // the error names it.
    int id;
    // A break from any check jumps past the return to the throw; no other path leaves the block
    // early.
    missingId: {
      id = R.id.basic_company_view;
      // A view with this id that is not a TextView makes this assignment throw a
      // ClassCastException instead of reaching the null check.
      TextView companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.basic_publish_time_text;
      TextView publishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (publishTimeText == null) {
        break missingId;
      }

      // Each date row is looked up layout first, so a row missing everything is reported by its
      // layout id.
      id = R.id.basic_seniority_end_layout;
      LinearLayout seniorityEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (seniorityEndLayout == null) {
        break missingId;
      }

      id = R.id.basic_seniority_end_text;
      TextView seniorityEndText = ViewBindings.findChildViewById(rootView, id);
      if (seniorityEndText == null) {
        break missingId;
      }

      id = R.id.basic_seniority_end_tag;
      TextView seniorityEndTag = ViewBindings.findChildViewById(rootView, id);
      if (seniorityEndTag == null) {
        break missingId;
      }

      id = R.id.basic_bid_end_layout;
      LinearLayout bidEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidEndLayout == null) {
        break missingId;
      }

      id = R.id.basic_bid_end_text;
      TextView bidEndText = ViewBindings.findChildViewById(rootView, id);
      if (bidEndText == null) {
        break missingId;
      }

      id = R.id.basic_bid_end_tag;
      TextView bidEndTag = ViewBindings.findChildViewById(rootView, id);
      if (bidEndTag == null) {
        break missingId;
      }

      id = R.id.basic_enroll_end_layout;
      LinearLayout enrollEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrollEndLayout == null) {
        break missingId;
      }

      id = R.id.basic_enroll_end_text;
      TextView enrollEndText = ViewBindings.findChildViewById(rootView, id);
      if (enrollEndText == null) {
        break missingId;
      }

      id = R.id.basic_enroll_end_tag;
      TextView enrollEndTag = ViewBindings.findChildViewById(rootView, id);
      if (enrollEndTag == null) {
        break missingId;
      }

      id = R.id.basic_open_bid_layout;
      LinearLayout openBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (openBidLayout == null) {
        break missingId;
      }

      id = R.id.basic_open_bid_text;
      TextView openBidText = ViewBindings.findChildViewById(rootView, id);
      if (openBidText == null) {
        break missingId;
      }

      id = R.id.basic_open_bid_tag;
      TextView openBidTag = ViewBindings.findChildViewById(rootView, id);
      if (openBidTag == null) {
        break missingId;
      }

      // The Down rows are checked start before end and seniority before bid, the same order as the
      // fields.
      id = R.id.basic_seniority_down_start_layout;
      LinearLayout seniorityDownStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (seniorityDownStartLayout == null) {
        break missingId;
      }

      id = R.id.basic_seniority_down_start_text;
      TextView seniorityDownStartText = ViewBindings.findChildViewById(rootView, id);
      if (seniorityDownStartText == null) {
        break missingId;
      }

      id = R.id.basic_seniority_down_start_tag;
      TextView seniorityDownStartTag = ViewBindings.findChildViewById(rootView, id);
      if (seniorityDownStartTag == null) {
        break missingId;
      }

      id = R.id.basic_seniority_down_end_layout;
      LinearLayout seniorityDownEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (seniorityDownEndLayout == null) {
        break missingId;
      }

      id = R.id.basic_seniority_down_end_text;
      TextView seniorityDownEndText = ViewBindings.findChildViewById(rootView, id);
      if (seniorityDownEndText == null) {
        break missingId;
      }

      id = R.id.basic_seniority_down_end_tag;
      TextView seniorityDownEndTag = ViewBindings.findChildViewById(rootView, id);
      if (seniorityDownEndTag == null) {
        break missingId;
      }

      id = R.id.basic_bid_down_start_layout;
      LinearLayout bidDownStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidDownStartLayout == null) {
        break missingId;
      }

      id = R.id.basic_bid_down_start_text;
      TextView bidDownStartText = ViewBindings.findChildViewById(rootView, id);
      if (bidDownStartText == null) {
        break missingId;
      }

      id = R.id.basic_bid_down_start_tag;
      TextView bidDownStartTag = ViewBindings.findChildViewById(rootView, id);
      if (bidDownStartTag == null) {
        break missingId;
      }

      id = R.id.basic_bid_down_end_layout;
      LinearLayout bidDownEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidDownEndLayout == null) {
        break missingId;
      }

      id = R.id.basic_bid_down_end_text;
      TextView bidDownEndText = ViewBindings.findChildViewById(rootView, id);
      if (bidDownEndText == null) {
        break missingId;
      }

      id = R.id.basic_bid_down_end_tag;
      TextView bidDownEndTag = ViewBindings.findChildViewById(rootView, id);
      if (bidDownEndTag == null) {
        break missingId;
      }

      id = R.id.basic_issue_end_layout;
      LinearLayout issueEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (issueEndLayout == null) {
        break missingId;
      }

      id = R.id.basic_issue_end_text;
      TextView issueEndText = ViewBindings.findChildViewById(rootView, id);
      if (issueEndText == null) {
        break missingId;
      }

      id = R.id.basic_issue_end_tag;
      TextView issueEndTag = ViewBindings.findChildViewById(rootView, id);
      if (issueEndTag == null) {
        break missingId;
      }

      id = R.id.basic_issue_append_end_layout;
      LinearLayout issueAppendEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (issueAppendEndLayout == null) {
        break missingId;
      }

      id = R.id.basic_issue_append_end_text;
      TextView issueAppendEndText = ViewBindings.findChildViewById(rootView, id);
      if (issueAppendEndText == null) {
        break missingId;
      }

      id = R.id.basic_issue_append_end_tag;
      TextView issueAppendEndTag = ViewBindings.findChildViewById(rootView, id);
      if (issueAppendEndTag == null) {
        break missingId;
      }

      // Contact and delivery come after all ten date rows; since bind order matches field order,
      // the reported id shows how far binding got.
      id = R.id.basic_contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.basic_delivery_text;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.basic_delivery_hint;
      TextView deliveryHint = ViewBindings.findChildViewById(rootView, id);
      if (deliveryHint == null) {
        break missingId;
      }

      // Each fee section is checked in the order container, fee, package, more divider, divider;
      // changing this only changes which id is reported when several are absent.
      id = R.id.basic_seniority_container;
      LinearLayout seniorityContainer = ViewBindings.findChildViewById(rootView, id);
      if (seniorityContainer == null) {
        break missingId;
      }

      id = R.id.basic_seniority_fee_text;
      TextView seniorityFeeText = ViewBindings.findChildViewById(rootView, id);
      if (seniorityFeeText == null) {
        break missingId;
      }

      id = R.id.basic_seniority_package_text;
      TextView seniorityPackageText = ViewBindings.findChildViewById(rootView, id);
      if (seniorityPackageText == null) {
        break missingId;
      }

      id = R.id.basic_seniority_more_divider;
      // Declared as View, so for dividers bind checks only that the view is present, never its
      // type.
      View seniorityMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (seniorityMoreDivider == null) {
        break missingId;
      }

      id = R.id.basic_seniority_divider;
      View seniorityDivider = ViewBindings.findChildViewById(rootView, id);
      if (seniorityDivider == null) {
        break missingId;
      }

      id = R.id.basic_tender_container;
      LinearLayout tenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (tenderContainer == null) {
        break missingId;
      }

      id = R.id.basic_tender_fee_text;
      TextView tenderFeeText = ViewBindings.findChildViewById(rootView, id);
      if (tenderFeeText == null) {
        break missingId;
      }

      id = R.id.basic_tender_package_text;
      TextView tenderPackageText = ViewBindings.findChildViewById(rootView, id);
      if (tenderPackageText == null) {
        break missingId;
      }

      id = R.id.basic_tender_more_divider;
      View tenderMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (tenderMoreDivider == null) {
        break missingId;
      }

      id = R.id.basic_tender_divider;
      View tenderDivider = ViewBindings.findChildViewById(rootView, id);
      if (tenderDivider == null) {
        break missingId;
      }

      // The deposit section repeats the same five checks as seniority and tender.
      id = R.id.basic_deposit_container;
      LinearLayout depositContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositContainer == null) {
        break missingId;
      }

      id = R.id.basic_deposit_fee_text;
      TextView depositFeeText = ViewBindings.findChildViewById(rootView, id);
      if (depositFeeText == null) {
        break missingId;
      }

      id = R.id.basic_deposit_package_text;
      TextView depositPackageText = ViewBindings.findChildViewById(rootView, id);
      if (depositPackageText == null) {
        break missingId;
      }

      id = R.id.basic_deposit_more_divider;
      View depositMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (depositMoreDivider == null) {
        break missingId;
      }

      id = R.id.basic_deposit_divider;
      View depositDivider = ViewBindings.findChildViewById(rootView, id);
      if (depositDivider == null) {
        break missingId;
      }

      // Review file section: container, then divider.
      id = R.id.basic_review_file_container;
      LinearLayout reviewFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewFileContainer == null) {
        break missingId;
      }

      id = R.id.basic_review_file_divider;
      View reviewFileDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewFileDivider == null) {
        break missingId;
      }

      // Synthetic section: container, price text and divider, then the button as the very last
      // lookup.
      id = R.id.basic_synthetic_container;
      LinearLayout syntheticContainer = ViewBindings.findChildViewById(rootView, id);
      if (syntheticContainer == null) {
        break missingId;
      }

      id = R.id.basic_synthetic_price_text;
      TextView syntheticPriceText = ViewBindings.findChildViewById(rootView, id);
      if (syntheticPriceText == null) {
        break missingId;
      }

      id = R.id.basic_synthetic_divider;
      View syntheticDivider = ViewBindings.findChildViewById(rootView, id);
      if (syntheticDivider == null) {
        break missingId;
      }

      id = R.id.basic_synthetic_button;
      Button syntheticButton = ViewBindings.findChildViewById(rootView, id);
      if (syntheticButton == null) {
        break missingId;
      }

      // Reached only when all 56 lookups returned views; a root that is not a LinearLayout still
      // throws a ClassCastException here.
      return new ViewItemBasicInfoBinding((LinearLayout) rootView, companyView, publishTimeText, seniorityEndLayout, seniorityEndText, seniorityEndTag, bidEndLayout, bidEndText, bidEndTag, enrollEndLayout, enrollEndText, enrollEndTag, openBidLayout, openBidText, openBidTag, seniorityDownStartLayout, seniorityDownStartText, seniorityDownStartTag, seniorityDownEndLayout, seniorityDownEndText, seniorityDownEndTag, bidDownStartLayout, bidDownStartText, bidDownStartTag, bidDownEndLayout, bidDownEndText, bidDownEndTag, issueEndLayout, issueEndText, issueEndTag, issueAppendEndLayout, issueAppendEndText, issueAppendEndTag, contactText, deliveryText, deliveryHint, seniorityContainer, seniorityFeeText, seniorityPackageText, seniorityMoreDivider, seniorityDivider, tenderContainer, tenderFeeText, tenderPackageText, tenderMoreDivider, tenderDivider, depositContainer, depositFeeText, depositPackageText, depositMoreDivider, depositDivider, reviewFileContainer, reviewFileDivider, syntheticContainer, syntheticPriceText, syntheticDivider, syntheticButton);
    }
    // getResourceName gives the id's full name, of the form package:id/entry, so the message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
