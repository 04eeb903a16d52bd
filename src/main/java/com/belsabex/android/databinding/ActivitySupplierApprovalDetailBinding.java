package com.belsabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsabex.android.R;

/**
 * Holds one reference to each id'd view in activity_supplier_approval_detail, plus the root.
 * Instances come only from inflate or bind, so every field is non-null once a binding exists.
 * Adding a view to this class needs a field, a constructor parameter, an assignment, a lookup in
 * bind and an argument in the final constructor call, all in matching positions.
 */
public final class ActivitySupplierApprovalDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor. The views themselves can change,
   * but which view each field refers to never does after binding.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final RadioButton buttonRadioInMail;

  @NonNull
  public final TextView buttonTextApprove;

  @NonNull
  public final TextView buttonTextEditDocument;

  @NonNull
  public final TextView buttonTextReject;

  @NonNull
  public final TextView buttonTextReopen;

  @NonNull
  public final ScrollView dataScroll;

  @NonNull
  public final TextView dateCreated;

  @NonNull
  public final TextView dateCreatedTag;

  @NonNull
  public final ConstraintLayout dateCreatedWrapper;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView documentId;

  @NonNull
  public final TextView documentIdTag;

  @NonNull
  public final ConstraintLayout documentIdWrapper;

  @NonNull
  public final TextView documentRemarks;

  @NonNull
  public final TextView documentRemarksTag;

  @NonNull
  public final ConstraintLayout editDetailLayout;

  @NonNull
  public final ConstraintLayout editLayoutSwitch;

  @NonNull
  public final ConstraintLayout editMaterialLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerNetPrice;

  @NonNull
  public final ConstraintLayout headerWrapper;

  @NonNull
  public final TextView headerWrapperText;

  @NonNull
  public final TextView headerWrapperTextNetPrice;

  @NonNull
  public final RecyclerView itemDetailList;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RelativeLayout noItemLayout;

  @NonNull
  public final RelativeLayout nothingToShowLayout;

  @NonNull
  public final RecyclerView otherDetailList;

  @NonNull
  public final ConstraintLayout otherDetailWrapper;

  @NonNull
  public final ConstraintLayout otherDetailWrapperDataLayout;

  @NonNull
  public final ImageView rightDocument;

  @NonNull
  public final ImageView rightOtherDetail;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView soCompanyCode;

  @NonNull
  public final EditText soNumber;

  @NonNull
  public final RadioGroup soRadioGroup;

  /**
   * A binding for the included title layout, not a View. Its views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ViewBindingActivityTitleBinding titleLayout;

  @NonNull
  public final TextView totalNetPrice;

  @NonNull
  public final View viewGroup;

  @NonNull
  public final TextView workOrderDetailServiceList;

  @NonNull
  public final RecyclerView workOrderDetailServices;

  @NonNull
  public final CheckBox workOrderDetailServicesCheckAll;

  @NonNull
  public final TextView workOrderDetailServicesTotalCost;

  @NonNull
  public final TextView workOrderDetailServicesTotalCostTV;

  @NonNull
  public final ImageView workOrderItemDetailDownArrow;

  @NonNull
  public final ImageView workOrderItemDetailUpArrow;

  @NonNull
  public final TextView workOrderItemDetailWorkOrderText;

  @NonNull
  public final TextView workOrderItemDetailWorkOrderTotalCostText;

  @NonNull
  public final RadioButton yesRadio;

  @NonNull
  public final ConstraintLayout updateItemParentLayout;

  @NonNull
  public final TextView updatedDate;

  @NonNull
  public final TextView updatedDateTag;

  @NonNull
  public final TextView updatedName;

  @NonNull
  public final TextView updatedNameTag;

  @NonNull
  public final TextView updatedRemark;

  @NonNull
  public final ConstraintLayout updatedRemarkWrapper;

  @NonNull
  public final View updatedRemarkWrapperDivider;

  @NonNull
  public final TextView updatedRemarkWrapperText;

  @NonNull
  public final TextView updatedRemarkWrapperTextTag;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final TextView vendorAddress;

  @NonNull
  public final TextView vendorAddressTag;

  @NonNull
  public final View vendorDivider;

  @NonNull
  public final TextView vendorName;

  @NonNull
  public final TextView vendorNameTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView view_all_detail;

  @NonNull
  public final TextView workOrderPlant;

  @NonNull
  public final ConstraintLayout workOrderRelativeLayout;

  @NonNull
  public final RecyclerView workOrders;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view for null
   * first.
   */
  private ActivitySupplierApprovalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull RadioButton buttonRadioInMail,
      @NonNull TextView buttonTextApprove, @NonNull TextView buttonTextEditDocument,
      @NonNull TextView buttonTextReject, @NonNull TextView buttonTextReopen,
      @NonNull ScrollView dataScroll, @NonNull TextView dateCreated,
      @NonNull TextView dateCreatedTag, @NonNull ConstraintLayout dateCreatedWrapper,
      @NonNull View divider, @NonNull TextView documentId, @NonNull TextView documentIdTag,
      @NonNull ConstraintLayout documentIdWrapper, @NonNull TextView documentRemarks,
      @NonNull TextView documentRemarksTag, @NonNull ConstraintLayout editDetailLayout,
      @NonNull ConstraintLayout editLayoutSwitch, @NonNull ConstraintLayout editMaterialLayout,
      @NonNull TextView header, @NonNull TextView headerNetPrice,
      @NonNull ConstraintLayout headerWrapper, @NonNull TextView headerWrapperText,
      @NonNull TextView headerWrapperTextNetPrice, @NonNull RecyclerView itemDetailList,
      @NonNull RecyclerView itemList, @NonNull RelativeLayout noItemLayout,
      @NonNull RelativeLayout nothingToShowLayout, @NonNull RecyclerView otherDetailList,
      @NonNull ConstraintLayout otherDetailWrapper,
      @NonNull ConstraintLayout otherDetailWrapperDataLayout, @NonNull ImageView rightDocument,
      @NonNull ImageView rightOtherDetail, @NonNull View separator2, @NonNull TextView soCompanyCode,
      @NonNull EditText soNumber, @NonNull RadioGroup soRadioGroup,
      @NonNull ViewBindingActivityTitleBinding titleLayout, @NonNull TextView totalNetPrice,
      @NonNull View viewGroup, @NonNull TextView workOrderDetailServiceList,
      @NonNull RecyclerView workOrderDetailServices,
      @NonNull CheckBox workOrderDetailServicesCheckAll,
      @NonNull TextView workOrderDetailServicesTotalCost,
      @NonNull TextView workOrderDetailServicesTotalCostTV,
      @NonNull ImageView workOrderItemDetailDownArrow,
      @NonNull ImageView workOrderItemDetailUpArrow,
      @NonNull TextView workOrderItemDetailWorkOrderText,
      @NonNull TextView workOrderItemDetailWorkOrderTotalCostText,
      @NonNull RadioButton yesRadio, @NonNull ConstraintLayout updateItemParentLayout,
      @NonNull TextView updatedDate, @NonNull TextView updatedDateTag,
      @NonNull TextView updatedName, @NonNull TextView updatedNameTag,
      @NonNull TextView updatedRemark, @NonNull ConstraintLayout updatedRemarkWrapper,
      @NonNull View updatedRemarkWrapperDivider, @NonNull TextView updatedRemarkWrapperText,
      @NonNull TextView updatedRemarkWrapperTextTag, @NonNull View viewDivider2,
      @NonNull TextView vendorAddress, @NonNull TextView vendorAddressTag,
      @NonNull View vendorDivider, @NonNull TextView vendorName, @NonNull TextView vendorNameTag,
      @NonNull TextView title, @NonNull TextView view_all_detail, @NonNull TextView workOrderPlant,
      @NonNull ConstraintLayout workOrderRelativeLayout, @NonNull RecyclerView workOrders) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonRadioInMail = buttonRadioInMail;
    this.buttonTextApprove = buttonTextApprove;
    this.buttonTextEditDocument = buttonTextEditDocument;
    this.buttonTextReject = buttonTextReject;
    this.buttonTextReopen = buttonTextReopen;
    this.dataScroll = dataScroll;
    this.dateCreated = dateCreated;
    this.dateCreatedTag = dateCreatedTag;
    this.dateCreatedWrapper = dateCreatedWrapper;
    this.divider = divider;
    this.documentId = documentId;
    this.documentIdTag = documentIdTag;
    this.documentIdWrapper = documentIdWrapper;
    this.documentRemarks = documentRemarks;
    this.documentRemarksTag = documentRemarksTag;
    this.editDetailLayout = editDetailLayout;
    this.editLayoutSwitch = editLayoutSwitch;
    this.editMaterialLayout = editMaterialLayout;
    this.header = header;
    this.headerNetPrice = headerNetPrice;
    this.headerWrapper = headerWrapper;
    this.headerWrapperText = headerWrapperText;
    this.headerWrapperTextNetPrice = headerWrapperTextNetPrice;
    this.itemDetailList = itemDetailList;
    this.itemList = itemList;
    this.noItemLayout = noItemLayout;
    this.nothingToShowLayout = nothingToShowLayout;
    this.otherDetailList = otherDetailList;
    this.otherDetailWrapper = otherDetailWrapper;
    this.otherDetailWrapperDataLayout = otherDetailWrapperDataLayout;
    this.rightDocument = rightDocument;
    this.rightOtherDetail = rightOtherDetail;
    this.separator2 = separator2;
    this.soCompanyCode = soCompanyCode;
    this.soNumber = soNumber;
    this.soRadioGroup = soRadioGroup;
    this.titleLayout = titleLayout;
    this.totalNetPrice = totalNetPrice;
    this.viewGroup = viewGroup;
    this.workOrderDetailServiceList = workOrderDetailServiceList;
    this.workOrderDetailServices = workOrderDetailServices;
    this.workOrderDetailServicesCheckAll = workOrderDetailServicesCheckAll;
    this.workOrderDetailServicesTotalCost = workOrderDetailServicesTotalCost;
    this.workOrderDetailServicesTotalCostTV = workOrderDetailServicesTotalCostTV;
    this.workOrderItemDetailDownArrow = workOrderItemDetailDownArrow;
    this.workOrderItemDetailUpArrow = workOrderItemDetailUpArrow;
    this.workOrderItemDetailWorkOrderText = workOrderItemDetailWorkOrderText;
    this.workOrderItemDetailWorkOrderTotalCostText = workOrderItemDetailWorkOrderTotalCostText;
    this.yesRadio = yesRadio;
    this.updateItemParentLayout = updateItemParentLayout;
    this.updatedDate = updatedDate;
    this.updatedDateTag = updatedDateTag;
    this.updatedName = updatedName;
    this.updatedNameTag = updatedNameTag;
    this.updatedRemark = updatedRemark;
    this.updatedRemarkWrapper = updatedRemarkWrapper;
    this.updatedRemarkWrapperDivider = updatedRemarkWrapperDivider;
    this.updatedRemarkWrapperText = updatedRemarkWrapperText;
    this.updatedRemarkWrapperTextTag = updatedRemarkWrapperTextTag;
    this.viewDivider2 = viewDivider2;
    this.vendorAddress = vendorAddress;
    this.vendorAddressTag = vendorAddressTag;
    this.vendorDivider = vendorDivider;
    this.vendorName = vendorName;
    this.vendorNameTag = vendorNameTag;
    this.title = title;
    this.view_all_detail = view_all_detail;
    this.workOrderPlant = workOrderPlant;
    this.workOrderRelativeLayout = workOrderRelativeLayout;
    this.workOrders = workOrders;
  }

  /**
   * Returns the view bind received. When attachToParent was true, this is the inflated layout, not
   * the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller decides where the root goes,
   * for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivitySupplierApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is null, attachToParent must be false. The returned binding's root is always the
   * inflated layout, even when it has been attached to parent.
   */
  @NonNull
  public static ActivitySupplierApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand. This way the
    // parent, when given, still supplies layout params during inflation, and root stays the
    // inflated layout itself rather than the parent. That is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_supplier_approval_detail, parent, false);
    // attachToParent may only be true when parent is non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. rootView must be the root of
   * activity_supplier_approval_detail, or at least a ConstraintLayout containing every id looked
   * up below.
   */
  @NonNull
  public static ActivitySupplierApprovalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // Every lookup that returns null breaks out of this block. The only exit that completes
    // normally is the return at its end, so the code after the block runs only when a required
    // view is missing. At that point id still holds the id of the first missing view.
    missingId: {
      // findChildViewById searches the descendants of rootView. Lookups stop at the first miss, so
      // a layout lacking several views reports only the earliest one in this order.
      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonRadioInMail;
      RadioButton buttonRadioInMail = ViewBindings.findChildViewById(rootView, id);
      if (buttonRadioInMail == null) {
        break missingId;
      }

      id = R.id.buttonTextApprove;
      TextView buttonTextApprove = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextApprove == null) {
        break missingId;
      }

      id = R.id.buttonTextEditDocument;
      TextView buttonTextEditDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextEditDocument == null) {
        break missingId;
      }

      id = R.id.buttonTextReject;
      TextView buttonTextReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextReject == null) {
        break missingId;
      }

      id = R.id.buttonTextReopen;
      TextView buttonTextReopen = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextReopen == null) {
        break missingId;
      }

      id = R.id.dataScroll;
      ScrollView dataScroll = ViewBindings.findChildViewById(rootView, id);
      if (dataScroll == null) {
        break missingId;
      }

      id = R.id.dateCreated;
      TextView dateCreated = ViewBindings.findChildViewById(rootView, id);
      if (dateCreated == null) {
        break missingId;
      }

      id = R.id.dateCreatedTag;
      TextView dateCreatedTag = ViewBindings.findChildViewById(rootView, id);
      if (dateCreatedTag == null) {
        break missingId;
      }

      id = R.id.dateCreatedWrapper;
      ConstraintLayout dateCreatedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dateCreatedWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.documentId;
      TextView documentId = ViewBindings.findChildViewById(rootView, id);
      if (documentId == null) {
        break missingId;
      }

      id = R.id.documentIdTag;
      TextView documentIdTag = ViewBindings.findChildViewById(rootView, id);
      if (documentIdTag == null) {
        break missingId;
      }

      id = R.id.documentIdWrapper;
      ConstraintLayout documentIdWrapper = ViewBindings.findChildViewById(rootView, id);
      if (documentIdWrapper == null) {
        break missingId;
      }

      id = R.id.documentRemarks;
      TextView documentRemarks = ViewBindings.findChildViewById(rootView, id);
      if (documentRemarks == null) {
        break missingId;
      }

      id = R.id.documentRemarksTag;
      TextView documentRemarksTag = ViewBindings.findChildViewById(rootView, id);
      if (documentRemarksTag == null) {
        break missingId;
      }

      id = R.id.editDetailLayout;
      ConstraintLayout editDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDetailLayout == null) {
        break missingId;
      }

      id = R.id.editLayoutSwitch;
      ConstraintLayout editLayoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (editLayoutSwitch == null) {
        break missingId;
      }

      id = R.id.editMaterialLayout;
      ConstraintLayout editMaterialLayout = ViewBindings.findChildViewById(rootView, id);
      if (editMaterialLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerNetPrice;
      TextView headerNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerNetPrice == null) {
        break missingId;
      }

      id = R.id.headerWrapper;
      ConstraintLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = R.id.headerWrapperText;
      TextView headerWrapperText = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapperText == null) {
        break missingId;
      }

      id = R.id.headerWrapperTextNetPrice;
      TextView headerWrapperTextNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapperTextNetPrice == null) {
        break missingId;
      }

      id = R.id.itemDetailList;
      RecyclerView itemDetailList = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailList == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.noItemLayout;
      RelativeLayout noItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (noItemLayout == null) {
        break missingId;
      }

      id = R.id.nothingToShowLayout;
      RelativeLayout nothingToShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (nothingToShowLayout == null) {
        break missingId;
      }

      id = R.id.otherDetailList;
      RecyclerView otherDetailList = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailList == null) {
        break missingId;
      }

      id = R.id.otherDetailWrapper;
      ConstraintLayout otherDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailWrapper == null) {
        break missingId;
      }

      id = R.id.otherDetailWrapperDataLayout;
      ConstraintLayout otherDetailWrapperDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailWrapperDataLayout == null) {
        break missingId;
      }

      id = R.id.rightDocument;
      ImageView rightDocument = ViewBindings.findChildViewById(rootView, id);
      if (rightDocument == null) {
        break missingId;
      }

      id = R.id.rightOtherDetail;
      ImageView rightOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (rightOtherDetail == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.soCompanyCode;
      TextView soCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (soCompanyCode == null) {
        break missingId;
      }

      id = R.id.soNumber;
      EditText soNumber = ViewBindings.findChildViewById(rootView, id);
      if (soNumber == null) {
        break missingId;
      }

      id = R.id.soRadioGroup;
      RadioGroup soRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (soRadioGroup == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // This id marks an included layout. It is looked up as a plain View and then wrapped in its
      // own binding, so the field keeps that binding and not the raw view.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested binding is never built from a
      // missing view.
      ViewBindingActivityTitleBinding viewBindingtitleLayout = ViewBindingActivityTitleBinding.bind(titleLayout);

      id = R.id.totalNetPrice;
      TextView totalNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalNetPrice == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      View viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.workOrderDetailServiceList;
      TextView workOrderDetailServiceList = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDetailServiceList == null) {
        break missingId;
      }

      id = R.id.workOrderDetailServices;
      RecyclerView workOrderDetailServices = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDetailServices == null) {
        break missingId;
      }

      id = R.id.workOrderDetailServicesCheckAll;
      CheckBox workOrderDetailServicesCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDetailServicesCheckAll == null) {
        break missingId;
      }

      id = R.id.workOrderDetailServicesTotalCost;
      TextView workOrderDetailServicesTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDetailServicesTotalCost == null) {
        break missingId;
      }

      id = R.id.workOrderDetailServicesTotalCostTV;
      TextView workOrderDetailServicesTotalCostTV = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDetailServicesTotalCostTV == null) {
        break missingId;
      }

      id = R.id.workOrderItemDetailDownArrow;
      ImageView workOrderItemDetailDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (workOrderItemDetailDownArrow == null) {
        break missingId;
      }

      id = R.id.workOrderItemDetailUpArrow;
      ImageView workOrderItemDetailUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (workOrderItemDetailUpArrow == null) {
        break missingId;
      }

      id = R.id.workOrderItemDetailWorkOrderText;
      TextView workOrderItemDetailWorkOrderText = ViewBindings.findChildViewById(rootView, id);
      if (workOrderItemDetailWorkOrderText == null) {
        break missingId;
      }

      id = R.id.workOrderItemDetailWorkOrderTotalCostText;
      TextView workOrderItemDetailWorkOrderTotalCostText = ViewBindings.findChildViewById(rootView, id);
      if (workOrderItemDetailWorkOrderTotalCostText == null) {
        break missingId;
      }

      id = R.id.yesRadio;
      RadioButton yesRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesRadio == null) {
        break missingId;
      }

      id = R.id.updateItemParentLayout;
      ConstraintLayout updateItemParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateItemParentLayout == null) {
        break missingId;
      }

      id = R.id.updatedDate;
      TextView updatedDate = ViewBindings.findChildViewById(rootView, id);
      if (updatedDate == null) {
        break missingId;
      }

      id = R.id.updatedDateTag;
      TextView updatedDateTag = ViewBindings.findChildViewById(rootView, id);
      if (updatedDateTag == null) {
        break missingId;
      }

      id = R.id.updatedName;
      TextView updatedName = ViewBindings.findChildViewById(rootView, id);
      if (updatedName == null) {
        break missingId;
      }

      id = R.id.updatedNameTag;
      TextView updatedNameTag = ViewBindings.findChildViewById(rootView, id);
      if (updatedNameTag == null) {
        break missingId;
      }

      id = R.id.updatedRemark;
      TextView updatedRemark = ViewBindings.findChildViewById(rootView, id);
      if (updatedRemark == null) {
        break missingId;
      }

      id = R.id.updatedRemarkWrapper;
      ConstraintLayout updatedRemarkWrapper = ViewBindings.findChildViewById(rootView, id);
      if (updatedRemarkWrapper == null) {
        break missingId;
      }

      id = R.id.updatedRemarkWrapperDivider;
      View updatedRemarkWrapperDivider = ViewBindings.findChildViewById(rootView, id);
      if (updatedRemarkWrapperDivider == null) {
        break missingId;
      }

      id = R.id.updatedRemarkWrapperText;
      TextView updatedRemarkWrapperText = ViewBindings.findChildViewById(rootView, id);
      if (updatedRemarkWrapperText == null) {
        break missingId;
      }

      id = R.id.updatedRemarkWrapperTextTag;
      TextView updatedRemarkWrapperTextTag = ViewBindings.findChildViewById(rootView, id);
      if (updatedRemarkWrapperTextTag == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.vendorAddress;
      TextView vendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (vendorAddress == null) {
        break missingId;
      }

      id = R.id.vendorAddressTag;
      TextView vendorAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (vendorAddressTag == null) {
        break missingId;
      }

      id = R.id.vendorDivider;
      View vendorDivider = ViewBindings.findChildViewById(rootView, id);
      if (vendorDivider == null) {
        break missingId;
      }

      id = R.id.vendorName;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      id = R.id.vendorNameTag;
      TextView vendorNameTag = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Here the field keeps the id's underscore form, so the field name and the id change
      // together.
      id = R.id.view_all_detail;
      TextView view_all_detail = ViewBindings.findChildViewById(rootView, id);
      if (view_all_detail == null) {
        break missingId;
      }

      // The resource id is work_order_plant while the field is workOrderPlant. Renaming the id in
      // the layout means changing this line, not the field.
      id = R.id.work_order_plant;
      TextView workOrderPlant = ViewBindings.findChildViewById(rootView, id);
      if (workOrderPlant == null) {
        break missingId;
      }

      id = R.id.workOrderRelativeLayout;
      ConstraintLayout workOrderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workOrderRelativeLayout == null) {
        break missingId;
      }

      id = R.id.workOrders;
      RecyclerView workOrders = ViewBindings.findChildViewById(rootView, id);
      if (workOrders == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many arguments
      // share a type, such as TextView, so swapping two of them still compiles but binds each
      // field to the wrong view. The cast also requires the layout's root element to be a
      // ConstraintLayout; any other root type fails here with a ClassCastException.
      return new ActivitySupplierApprovalDetailBinding((ConstraintLayout) rootView, buttonLayout,
          buttonRadioInMail, buttonTextApprove, buttonTextEditDocument, buttonTextReject,
          buttonTextReopen, dataScroll, dateCreated, dateCreatedTag, dateCreatedWrapper, divider,
          documentId, documentIdTag, documentIdWrapper, documentRemarks, documentRemarksTag,
          editDetailLayout, editLayoutSwitch, editMaterialLayout, header, headerNetPrice,
          headerWrapper, headerWrapperText, headerWrapperTextNetPrice, itemDetailList, itemList,
          noItemLayout, nothingToShowLayout, otherDetailList, otherDetailWrapper,
          otherDetailWrapperDataLayout, rightDocument, rightOtherDetail, separator2, soCompanyCode,
          soNumber, soRadioGroup, viewBindingtitleLayout, totalNetPrice, viewGroup,
          workOrderDetailServiceList, workOrderDetailServices, workOrderDetailServicesCheckAll,
          workOrderDetailServicesTotalCost, workOrderDetailServicesTotalCostTV,
          workOrderItemDetailDownArrow, workOrderItemDetailUpArrow, workOrderItemDetailWorkOrderText,
          workOrderItemDetailWorkOrderTotalCostText, yesRadio, updateItemParentLayout, updatedDate,
          updatedDateTag, updatedName, updatedNameTag, updatedRemark, updatedRemarkWrapper,
          updatedRemarkWrapperDivider, updatedRemarkWrapperText, updatedRemarkWrapperTextTag,
          viewDivider2, vendorAddress, vendorAddressTag, vendorDivider, vendorName, vendorNameTag,
          title, view_all_detail, workOrderPlant, workOrderRelativeLayout, workOrders);
    }
    // The id of the first missing view is turned into its full resource name for the message, for
    // example "com.belsabex.android:id/header". This only happens on the failure path, so the
    // successful path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException from bind and, through it, from both
    // inflate overloads. Callers get either a fully populated binding or an exception, never a
    // partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
