/*
 * Builds the status header of a tender detail screen as an expandable list item, choosing which
 * countdown, counter and action buttons to show. bindView inflates the layout once into a cached
 * ViewHolder and attaches the item's click listener to every button. It then branches on the
 * tender status text, the viewer template (tpl), the status key, the access flag and each
 * package's apply_status code. The five boolean flags are fields rather than locals, so they keep
 * their values between calls of bindView on the same item. getButtonText reads back the upload
 * button's label, so it has a label to return only after a bind has happened.
 */
package app.ui.item;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderDetailsNewResult;
import com.belsabex.android.R;
import com.belsabex.android.data.ztbiao.TenderDetailsNewData;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimeUtils;

import app.util2.ExpandableItem;
import app.util2.ItemViewHolder;

/**
 * One header item per tender; all the display decisions are made inside bindView from the wrapped
 * data object.
 */
public class TenderStatusItem extends ExpandableItem {

    /**
     * Response data for the tender; bindView reads nested beans through it with no null checks on
     * the intermediate levels, so the data bean, the tender data and the status bean must be
     * present.
     */
    private final TenderDetailsNewData data;
    /**
     * Created on the first bindView and reused afterwards, so every bind updates the same views.
     */
    private ViewHolder holder;
    /**
     * Set when any package in the registration or prequalification branch carries apply_status
     * "6", "7" or "8".
     */
    boolean reviewFile = false; // 待上传资审文件
    /**
     * Set by apply_status "4"; in the prequalification multi-package case it outranks reviewFile,
     * while in the registration case it ranks below it.
     */
    boolean reviewPayment = false; // 待上传资审付款凭证
    /**
     * Set by apply_status "14", "15", "16" or "17"; when the open-bid type title is 线下开标, it shows
     * the hidden button instead of an upload label.
     */
    boolean offlineBid = false; // 待上传投标文件
    /**
     * Set by apply_status "11"; it has the lowest priority in both branches that read it.
     */
    boolean bidDocPayment = false; // 待上传标书付款凭证
    /**
     * Set by apply_status "13"; in multi-package checks it outranks bidDocPayment.
     */
    boolean guaranteePayment = false; // 待上传保证金付款凭证

    public TenderStatusItem(TenderDetailsNewData data) {
        this.data = data;
    }

    /**
     * Inflating with a null root means the layout's root layout params are not resolved against a
     * parent, and that is the case the lint suppression covers. The method ignores convertView and
     * parent and returns the same cached view on every call.
     */
    @SuppressLint("InflateParams")
    @Override
    public View bindView(Context context, boolean expanded, View convertView, ViewGroup parent) {
        // Lazy inflation: later calls skip this and reuse the existing views. Because of that,
        // visibility set in one bind stays in place unless a later branch changes it.
        if (holder == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_tender_detail_status_header, null);
            holder = new ViewHolder(view);
        }
        // Every button receives the same listener from ExpandableItem, attached again on each bind
        // so the current listener is used.
        holder.registerButton.setOnClickListener(getOnClickListener());
        holder.bidButton.setOnClickListener(getOnClickListener());
        holder.submitButton.setOnClickListener(getOnClickListener());
        ViewHolder.getHiddenButton(holder).setOnClickListener(getOnClickListener());
        holder.uploadButton.setOnClickListener(getOnClickListener());

        // A null countdown bean hides the countdown text, as does a bean whose hour and minute
        // both fail the check below.
        if (data.getDataBean().getTenderData().getTenderStatusArr().getCountDown() != null) {
            // The countdown shows when the hour or the minute is non-empty and not "0". So hour
            // "2" with minute "0" shows it, hour "" with minute "5" shows it, and both null hide it.
            if ((!TextUtils.isEmpty(data.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getHour()) && !"0".equals(data.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getHour()))
                    || (!TextUtils.isEmpty(data.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getMin())
                    && !"0".equals(data.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getMin()))) {
                holder.countdownText.setVisibility(VISIBLE);
                // Year, month and day are passed to TimeUtils.formatDuration without their own
                // emptiness check; only hour and minute decide visibility.
                holder.countdownText.setText("剩余" + TimeUtils.formatDuration(data.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getYear(), data.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getMonth(), data.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getDay(), data.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getHour(), data.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getMin()));
            } else {
                holder.countdownText.setVisibility(GONE);
            }
        } else {
            holder.countdownText.setVisibility(GONE);
        }
        // The status string is shown as is and then switched on. A null status would make the
        // switch throw NullPointerException, so it must be non-null.
        holder.statusText.setText(data.getDataBean().getTenderData().getTenderStatusArr().getTenderStatus());
        // Matching is on exact strings; any status outside the three cases falls to the default
        // branch.
        switch (data.getDataBean().getTenderData().getTenderStatusArr().getTenderStatus()) {
            case "报名中":
                //游客登录、供应商登录否则采购单位登录
                if ("visitor".equals(data.getDataBean().getTenderData().getTenderStatusArr().getTpl()) || "supplier".equals(data.getDataBean().getTenderData().getTenderStatusArr().getTpl())) {
                    // The have/total counter is meant for buyers only, so it is hidden here.
                    holder.countText.setVisibility(GONE);
                    // A null or empty package list leaves all five flags unchanged, so the
                    // status-key "3" path then falls to the disabled register button unless an
                    // earlier bind had set a flag.
                    if (data.getDataBean().getTenderData().getPackageArr() != null && data.getDataBean().getTenderData().getPackageArr().size() > 0) {
                        if (data.getDataBean().getTenderData().getPackageArr().size() > 1) {
                            // Flags are combined with OR over all packages. For example, packages
                            // with codes "4" and "11" set both reviewPayment and bidDocPayment,
                            // and the priority chain below then picks reviewPayment.
                            for (TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean item : data.getDataBean().getTenderData().getPackageArr()) {
                                if ("11".equals(item.getApply_status())) {
                                    bidDocPayment = true;
                                }
                                if ("4".equals(item.getApply_status())) {
                                    reviewPayment = true;
                                }
                                if ("13".equals(item.getApply_status())) {
                                    guaranteePayment = true;
                                }
                                if ("14".equals(item.getApply_status()) || "16".equals(item.getApply_status()) || "15".equals(item.getApply_status()) || "17".equals(item.getApply_status())) {
                                    offlineBid = true;
                                }
                                if ("6".equals(item.getApply_status()) || "7".equals(item.getApply_status()) || "8".equals(item.getApply_status())) {
                                    reviewFile = true;
                                }
                            }
                        } else {
                            // The single-package path checks element 0 against the same codes,
                            // giving the same flags as running the loop over a one-element list.
                            if ("11".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status())) {
                                bidDocPayment = true;
                            }
                            if ("4".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status())) {
                                reviewPayment = true;
                            }
                            if ("13".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status())) {
                                guaranteePayment = true;
                            }
                            if ("14".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) || "16".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) || "15".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) || "17".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status())) {
                                offlineBid = true;
                            }
                            if ("6".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) || "7".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) || "8".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status())) {
                                reviewFile = true;
                            }
                        }
                    }
                    // Status key "3" switches from the register button to the upload button. The
                    // label follows a fixed priority: reviewFile, then reviewPayment, offlineBid,
                    // guaranteePayment, bidDocPayment.
                    if ("3".equals(data.getDataBean().getTenderData().getTenderStatusArr().getStatusKey())) {
                        holder.uploadButton.setVisibility(VISIBLE);
                        holder.registerButton.setVisibility(GONE);
                        if (reviewFile) {
                            holder.uploadButton.setText("上传资审文件");
                        } else if (reviewPayment) {
                            holder.uploadButton.setText("上传资审付款凭证");
                        } else if (offlineBid) {
                            // When the open-bid type is offline, there is nothing to upload in the
                            // app, so the hidden button replaces the upload button.
                            if (!"线下开标".equals(data.getDataBean().getTenderData().getOpen_bid_type_title())) {
                                holder.uploadButton.setText("上传投标文件");
                            } else {
                                ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                                holder.uploadButton.setVisibility(GONE);
                            }
                        } else if (guaranteePayment) {//待投保证金付款
                            holder.uploadButton.setText("上传保证金付款凭证");
                        } else if (bidDocPayment) {
                            holder.uploadButton.setText("上传标书付款凭证");
                        } else {
                            // No pending upload: the register button is shown but disabled, with
                            // the already-registered label.
                            holder.uploadButton.setVisibility(GONE);
                            holder.registerButton.setText("已报名");
                            holder.registerButton.setEnabled(false);
                            holder.registerButton.setVisibility(VISIBLE);
                        }
                    } else if ("2".equals(data.getDataBean().getTenderData().getTenderStatusArr().getStatusKey())) {
                        // Status key "2" keeps registration open, so the button stays enabled with
                        // the continue label; any other key shows the register-now label.
                        holder.registerButton.setText("继续报名");
                        holder.registerButton.setEnabled(true);
                        holder.registerButton.setVisibility(VISIBLE);
                    } else {
                        holder.registerButton.setText("立即报名");
                        holder.registerButton.setEnabled(true);
                        holder.registerButton.setVisibility(VISIBLE);
                    }
                    // The red background is applied whenever tpl is visitor or supplier, including
                    // when the register button has just been hidden.
                    TimeUtils.setBackgroundResource(holder.registerButton, R.drawable.widget_button_red, context.getResources());
                } else if ("buyer".equals(data.getDataBean().getTenderData().getTenderStatusArr().getTpl())) {
                    // Buyers see the bid button only when access is exactly "1"; anything else,
                    // null included, shows the hidden button.
                    if ("1".equals(data.getDataBean().getTenderData().getAccess())) {
                        holder.bidButton.setEnabled(true);
                        holder.bidButton.setVisibility(VISIBLE);
                        // The counter needs a non-empty total other than "0". With haveBidCount
                        // "3" and bidTotalCount "10", the text reads "(3/10)"; with a total of
                        // "0", it is hidden.
                        if (!TextUtils.isEmpty(data.getDataBean().getTenderData().getTenderStatusArr().getBidTotalCount()) && !"0".equals(data.getDataBean().getTenderData().getTenderStatusArr().getBidTotalCount())) {
                            holder.countText.setVisibility(VISIBLE);
                            holder.countText.setText("(" + data.getDataBean().getTenderData().getTenderStatusArr().getHaveBidCount() + "/" + data.getDataBean().getTenderData().getTenderStatusArr().getBidTotalCount() + ")");
                        } else {
                            holder.countText.setVisibility(GONE);
                        }
                    } else {
                        ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                    }
                } else {
                    // A tpl outside visitor, supplier and buyer gets only the hidden button.
                    ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                }
                break;
            case "资格预审中":
                //供应商登录否则采购单位登录
                if ("supplier".equals(data.getDataBean().getTenderData().getTenderStatusArr().getTpl()) && "3".equals(data.getDataBean().getTenderData().getTenderStatusArr().getStatusKey())) {
                    if (data.getDataBean().getTenderData().getPackageArr() != null && data.getDataBean().getTenderData().getPackageArr().size() > 0) {
                        holder.uploadButton.setVisibility(VISIBLE);
                        // For multiple packages only the reviewFile and reviewPayment codes are
                        // scanned, and payment wins. For example, packages with codes "4" and "7"
                        // produce the payment-voucher label.
                        if (data.getDataBean().getTenderData().getPackageArr().size() > 1) { //多包资格预审
                            for (TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean item : data.getDataBean().getTenderData().getPackageArr()) {
                                if ("6".equals(item.getApply_status()) || "7".equals(item.getApply_status()) || "8".equals(item.getApply_status())) {
                                    reviewFile = true;
                                }
                                if ("4".equals(item.getApply_status())) {
                                    reviewPayment = true;
                                }
                            }
                            if (reviewPayment) {
                                holder.uploadButton.setText("上传资审付款凭证");
                            } else if (reviewFile) {
                                holder.uploadButton.setText("上传资审文件");
                            } else {
                                ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                                holder.uploadButton.setVisibility(GONE);
                            }
                        } else { //单包资格预审
                            // The single-package order checks the file codes before "4", but one
                            // package has only one code, so the order cannot change the outcome.
                            if ("6".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) || "8".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) || "7".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status())) {
                                holder.uploadButton.setText("上传资审文件");
                            } else if (!TextUtils.isEmpty(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) && "4".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status())) {
                                holder.uploadButton.setText("上传资审付款凭证");
                            } else {
                                ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                                holder.uploadButton.setVisibility(GONE);
                            }
                        }
                    } else { //无分包
                        // With no packages at all, nothing can be uploaded, so the hidden button
                        // is shown.
                        ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                        holder.uploadButton.setVisibility(GONE);
                    }
                } else if ("buyer".equals(data.getDataBean().getTenderData().getTenderStatusArr().getTpl())) {
                    if ("1".equals(data.getDataBean().getTenderData().getAccess())) {
                        holder.bidButton.setEnabled(true);
                        holder.bidButton.setVisibility(VISIBLE);
                        if (!TextUtils.isEmpty(data.getDataBean().getTenderData().getTenderStatusArr().getBidTotalCount()) && !"0".equals(data.getDataBean().getTenderData().getTenderStatusArr().getBidTotalCount())) {
                            holder.countText.setVisibility(VISIBLE);
                            holder.countText.setText("(" + data.getDataBean().getTenderData().getTenderStatusArr().getHaveBidCount() + "/" + data.getDataBean().getTenderData().getTenderStatusArr().getBidTotalCount() + ")");
                        } else {
                            holder.countText.setVisibility(GONE);
                        }
                    } else {
                        ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                    }
                } else {
                    ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                }

                break;
            case "投标/报价中":
                //供应商登录否则采购单位登录
                if ("supplier".equals(data.getDataBean().getTenderData().getTenderStatusArr().getTpl()) && "3".equals(data.getDataBean().getTenderData().getTenderStatusArr().getStatusKey())) {
                    if (data.getDataBean().getTenderData().getPackageArr() != null && data.getDataBean().getTenderData().getPackageArr().size() > 0) {
                        holder.uploadButton.setVisibility(VISIBLE);
                        // Multi-package bidding checks offlineBid first, then guaranteePayment,
                        // then bidDocPayment. Packages with "11" and "13" therefore show the
                        // guarantee-voucher label.
                        if (data.getDataBean().getTenderData().getPackageArr().size() > 1) { //多包
                            for (TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean item : data.getDataBean().getTenderData().getPackageArr()) {
                                if ("11".equals(item.getApply_status())) {
                                    bidDocPayment = true;
                                }
                                if ("13".equals(item.getApply_status())) {
                                    guaranteePayment = true;
                                }
                                if ("14".equals(item.getApply_status()) || "16".equals(item.getApply_status()) || "15".equals(item.getApply_status()) || "17".equals(item.getApply_status())) {
                                    offlineBid = true;
                                }
                            }
                            // offlineBid can also come from a flag set in an earlier bind, because
                            // the fields are not cleared in this method.
                            if (offlineBid) {
                                if (!"线下开标".equals(data.getDataBean().getTenderData().getOpen_bid_type_title())) {
                                    holder.uploadButton.setText("上传投标文件");
                                } else {
                                    ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                                    holder.uploadButton.setVisibility(GONE);
                                }
                            } else if (guaranteePayment) {//待投保证金付款
                                holder.uploadButton.setText("上传保证金付款凭证");
                            } else if (bidDocPayment) {
                                holder.uploadButton.setText("上传标书付款凭证");
                            } else {
                                ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                                holder.uploadButton.setVisibility(GONE);
                            }
                        } else { //单包
                            // With a single package exactly one code applies, so the 11-before-13
                            // order here gives the same label the multi-package chain would for
                            // that code.
                            if ("14".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) || "16".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) || "15".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) || "17".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status())) {
                                if (!"线下开标".equals(data.getDataBean().getTenderData().getOpen_bid_type_title())) {
                                    holder.uploadButton.setText("上传投标文件");
                                } else {
                                    ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                                    holder.uploadButton.setVisibility(GONE);
                                }
                            } else if (!TextUtils.isEmpty(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) && "11".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status())) {
                                holder.uploadButton.setText("上传标书付款凭证");
                            } else if (!TextUtils.isEmpty(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status()) && "13".equals(data.getDataBean().getTenderData().getPackageArr().get(0).getApply_status())) {
                                holder.uploadButton.setText("上传保证金付款凭证");
                            } else {
                                ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                                holder.uploadButton.setVisibility(GONE);
                            }
                        }
                    } else { // 无分包
                        // With no packages, the supplier gets the hidden button as in
                        // prequalification.
                        ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                        holder.uploadButton.setVisibility(GONE);
                    }
                } else if ("buyer".equals(data.getDataBean().getTenderData().getTenderStatusArr().getTpl())) {
                    // In the bidding phase, buyers get the submit button instead of the bid
                    // button, with the same have/total counter rule.
                    if ("1".equals(data.getDataBean().getTenderData().getAccess())) {
                        holder.submitButton.setEnabled(true);
                        holder.submitButton.setVisibility(VISIBLE);
                        if (!TextUtils.isEmpty(data.getDataBean().getTenderData().getTenderStatusArr().getBidTotalCount()) && !"0".equals(data.getDataBean().getTenderData().getTenderStatusArr().getBidTotalCount())) {
                            holder.countText.setVisibility(VISIBLE);
                            holder.countText.setText("(" + data.getDataBean().getTenderData().getTenderStatusArr().getHaveBidCount() + "/" + data.getDataBean().getTenderData().getTenderStatusArr().getBidTotalCount() + ")");
                        } else {
                            holder.countText.setVisibility(GONE);
                        }
                    } else {
                        ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                    }
                } else {
                    ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                }
                break;
            default:
                // Any other status shows an action only for a buyer whose access is "1"; every
                // other viewer gets the hidden button.
                if ("buyer".equals(data.getDataBean().getTenderData().getTenderStatusArr().getTpl())) {
                    if ("1".equals(data.getDataBean().getTenderData().getAccess())) {
                        // The numeric tender_status picks the button: "2" gives the bid button,
                        // "5" gives the submit button, and the boundary value "4" already counts
                        // as submit.
                        if (NumberUtils.parseInt(data.getDataBean().getTenderData().getTender_status()) < 4) {
                            holder.bidButton.setEnabled(true);
                            holder.bidButton.setVisibility(VISIBLE);
                        } else {
                            holder.submitButton.setEnabled(true);
                            holder.submitButton.setVisibility(VISIBLE);
                        }
                    } else {
                        ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                    }
                } else {
                    ViewHolder.getHiddenButton(holder).setVisibility(VISIBLE);
                }
                break;
        }
        // Always the cached root view, whichever branch ran.
        return holder.itemView;
    }

    /**
     * Returns the upload button's current label, or an empty string when nothing is bound yet or
     * the label is empty. Visibility is not checked, so a label set on an earlier bind is still
     * returned while the button is hidden.
     */
    public String getButtonText() {
        if (holder != null && !TextUtils.isEmpty(holder.uploadButton.getText().toString())) {
            return holder.uploadButton.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Holds direct references to the header's widgets so bindView does not repeat the view lookups
     * on each bind.
     */
    protected static class ViewHolder extends ItemViewHolder {
        public TextView statusText;
        public TextView countText;
        public TextView countdownText;
        public Button registerButton;
        public Button bidButton;
        public Button submitButton;
        /**
         * Private, unlike the other widgets; the enclosing item reaches it only through
         * getHiddenButton.
         */
        private final Button hiddenButton;
        public Button uploadButton;

        /**
         * Each id must exist in item_tender_detail_status_header. findViewById returns null for a
         * missing id, and bindView would then throw when it uses that field.
         */
        public ViewHolder(View view) {
            super(view);
            statusText = view.findViewById(R.id.status_text);
            countText = view.findViewById(R.id.count_text);
            countdownText = view.findViewById(R.id.countdown_text);
            registerButton = view.findViewById(R.id.register_button);
            bidButton = view.findViewById(R.id.bid_button);
            submitButton = view.findViewById(R.id.submit_button);
            hiddenButton = view.findViewById(R.id.hidden_button);
            uploadButton = view.findViewById(R.id.upload_button);
        }

        /**
         * Static accessor for the private button; the argument must be non-null.
         */
        static Button getHiddenButton(ViewHolder viewHandler) {
            return viewHandler.hiddenButton;
        }
    }
}
