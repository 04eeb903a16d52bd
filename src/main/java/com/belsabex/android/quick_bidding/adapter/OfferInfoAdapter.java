/*
 * Binds one editable quote row for each inquiry goods item. The user enters a price without tax, a
 * tax rate and a price with tax, and the row fills in whichever one is missing from the other two.
 * Each row builds three TextWatchers and stores them on the item. Before a watcher writes to a
 * sibling field it detaches that field's watcher, so the computed value does not start another
 * round, and it re-attaches it afterwards. After each edit the row's totals are redrawn from the
 * current field text, the three values are written back to the item, and the optional
 * items-changed listener receives the adapter's list.
 */
package com.belsabex.android.quick_bidding.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zalbelia.retrofit_http_library.models.common.InquiryDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.NumberUtils;

import java.util.List;

public class OfferInfoAdapter extends CommonRecyclerAdapter<InquiryDetailResult.DataBean.InquiryGoodsInfoBean> {

    /**
     * Optional. When set, it is called with the adapter's item list each time updateTotals runs,
     * which follows every edit that reaches the end of a watcher.
     */
    private OnItemsChangedListener itemsChangedListener;

    public OfferInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, InquiryDetailResult.DataBean.InquiryGoodsInfoBean item) {

        if (position == items.size() - 1) {
            holder.setVisible(R.id.ll_all_money, true);
            holder.setVisible(R.id.ll_all_money, false);
        }else {
            holder.setVisible(R.id.ll_all_money, false);
            holder.setVisible(R.id.ll_all_money, true);
        }

        holder.setViewClickListener(R.id.iv_action, view -> {
            toggleShow(item, holder, view);
        });
        // Row numbers are 1-based, so position 0 shows 1.
        holder.setText(R.id.tv_xuhao,position+1+"");
        // Brand and spec are joined with no separator inside full-width parentheses after the
        // product name.
        holder.setText(R.id.tv_info,item.getProduct_name()+"（"+item.getBrand_name()+item.getSpec()+"）");
        holder.setText(R.id.tv_good_count,"采购量："+item.getPurchased_amount()+item.getUnit());
        holder.setText(R.id.tv_note,"备注："+item.getRemark());
        holder.setText(R.id.tv_no_tax_price,"元/"+item.getUnit());
        holder.setText(R.id.tv_tax_price,"元/"+item.getUnit());

        EditText et_tax_price = (EditText) holder.getView(R.id.et_tax_price);
        EditText et_tax = (EditText) holder.getView(R.id.et_tax);
        EditText et_no_tax_price = (EditText) holder.getView(R.id.et_no_tax_price);


        // Tapping each label focuses its own field and shows the soft keyboard.
        holder.setViewClickListener(R.id.tv_no_tax_price,view -> {
            focusNoTaxField(et_no_tax_price,view);
        });

        holder.setViewClickListener(R.id.tv_tax,view -> {
            focusTaxField(et_tax,view);
        });

        holder.setViewClickListener(R.id.tv_tax_price,view -> {
            focusTaxPriceField(et_tax_price,view);

        });


        // Pending edit values on the item are used once. Each is written into its field with the
        // cursor at the end, committed to the matching stored value, then set to null so a later
        // bind skips it. This runs before this bind attaches its own watchers.
        if (!TextUtils.isEmpty(item.getTaxEdit())){
            et_tax.setText(item.getTaxEdit());
            et_tax.setSelection(et_tax.getText().length());
            item.setTax(item.getTaxEdit());
            item.setTaxEdit(null);
        }
        if (!TextUtils.isEmpty(item.getTaxPriceEdit())){
            et_tax_price.setText(item.getTaxPriceEdit());
            et_tax_price.setSelection(et_tax_price.getText().length());
            // The pending total is price times purchased amount. For example, a pending price of
            // 12.5 with an amount of 4 gives 50 before formatAmount.
            holder.setText(R.id.tv_all_price,  NumberUtils.formatAmount(NumberUtils.parseAmount(item.getTaxPriceEdit())*NumberUtils.parseAmount(item.getPurchased_amount())));
            item.setTaxPrice(item.getTaxPriceEdit());
            item.setTaxPriceEdit(null);
        }

        if (!TextUtils.isEmpty(item.getNoTaxPriceEdit())){
            et_no_tax_price.setText(item.getNoTaxPriceEdit());
            et_no_tax_price.setSelection(et_no_tax_price.getText().length());
            holder.setText(R.id.tv_total, "总计：￥" + NumberUtils.formatAmount(NumberUtils.parseAmount(item.getNoTaxPriceEdit())*NumberUtils.parseAmount(item.getPurchased_amount())));
            item.setNoTaxPrice(item.getNoTaxPriceEdit());
            item.setNoTaxPriceEdit(null);
        }

        // Watcher for the price without tax. It detaches the tax and tax-price watchers stored on
        // the item, so its own writes to those fields do not re-enter them.
        TextWatcher noTaxPriceWatcher = new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //修改未含税价
                et_tax.removeTextChangedListener(item.getFinalTw());
                et_tax_price.removeTextChangedListener(item.getFinalTw1());


                if (!TextUtils.isEmpty(charSequence.toString())){
                    // A leading dot is replaced by "0.". setText re-enters this same watcher,
                    // which is still attached, with "0.". That nested call does the recalculation
                    // and re-attaches the other two watchers, so the outer call only moves the
                    // cursor and returns.
                    if (charSequence.toString().startsWith(".")) {
                        et_no_tax_price.setText("0.");
                        et_no_tax_price.setSelection(et_no_tax_price.getText().toString().length());
                        return;
                    }

                    if (charSequence.toString().contains(".")) {
                        int dotIndex = charSequence.toString().indexOf(".");
                        // At most two digits are allowed after the dot. For "12.345" the dot is at
                        // 2 and the length 6 exceeds 5, so the last character is dropped, giving
                        // "12.34". The nested call from setText then does the recalculation.
                        if (charSequence.toString().length() > dotIndex + 2 + 1) {
                            et_no_tax_price.setText(charSequence.toString().substring(0, charSequence.length() - 1));
                            et_no_tax_price.setSelection(et_no_tax_price.getText().toString().length());
                            return;
                        }
                    }

                    // 3 marks the price without tax as the edited field, so when all three fields
                    // hold text the price with tax is recomputed from it.
                    recalculatePricesFor(OfferInfoAdapter.this,et_no_tax_price,et_tax,et_tax_price,3);
                }else {
                    // Clearing the price without tax also clears the price with tax. That field's
                    // watcher is detached at this point, so nothing cascades.
                    et_tax_price.setText(null);
                }

                // Runs after both branches, so totals and the item's stored values follow the
                // field text even when it is empty, which is stored as "0".
                refreshTotals(OfferInfoAdapter.this,holder,et_no_tax_price.getText().toString(),et_tax_price.getText().toString(),item,et_tax.getText().toString());

                et_tax.addTextChangedListener(item.getFinalTw());
                et_tax_price.addTextChangedListener(item.getFinalTw1());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        // Watcher for the tax rate. It detaches the watchers of both price fields while it may
        // write to them.
        TextWatcher taxWatcher = new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //修改税点
                //变化时，未含税价或含税价三种情况都存在，或存在两种情况，需分别处理
                et_no_tax_price.removeTextChangedListener(item.getFinalTw2());
                et_tax_price.removeTextChangedListener(item.getFinalTw1());


                // A non-empty rate triggers a recalculation. With an empty rate, the price with
                // tax is left untouched when the price without tax is also empty.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    // 2 marks the rate as edited. With all three fields filled, the price with tax
                    // is recomputed from the price without tax and the new rate.
                    recalculatePricesFor(OfferInfoAdapter.this,et_no_tax_price,et_tax,et_tax_price,2);
                }else {
                    //未含税价存在
                    if (!TextUtils.isEmpty(et_no_tax_price.getText().toString())){
                        //含税价和未含税 的价格应该是一样的  当税点去除时
                        et_tax_price.setText(et_no_tax_price.getText().toString());
                    }
                }

                refreshTotals(OfferInfoAdapter.this,holder,et_no_tax_price.getText().toString(),et_tax_price.getText().toString(),item,et_tax.getText().toString());

                et_no_tax_price.addTextChangedListener(item.getFinalTw2());
                et_tax_price.addTextChangedListener(item.getFinalTw1());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };


        // Watcher for the price with tax. It uses the same leading-dot and two-decimal input rules
        // as the price-without-tax watcher, but it detaches the tax-rate and price-without-tax
        // watchers.
        TextWatcher taxPriceWatcher = new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //修改含税价
                //变化时，未含税价或含税价三种情况都存在，或存在两种情况，需分别处理
                et_tax.removeTextChangedListener(item.getFinalTw());
                et_no_tax_price.removeTextChangedListener(item.getFinalTw2());

                if (!TextUtils.isEmpty(charSequence.toString())) {
                    if (charSequence.toString().startsWith(".")) {
                        et_tax_price.setText("0.");
                        et_tax_price.setSelection(et_tax_price.getText().toString().length());
                        return;
                    }

                    if (charSequence.toString().contains(".")) {
                        int dotIndex = charSequence.toString().indexOf(".");
                        if (charSequence.toString().length() > dotIndex + 2 + 1) {
                            et_tax_price.setText(charSequence.toString().substring(0, charSequence.length() - 1));
                            et_tax_price.setSelection(et_tax_price.getText().toString().length());
                            return;
                        }
                    }
                    // 1 marks the price with tax as edited. With all three fields filled, the
                    // price without tax is derived back from it.
                    recalculatePricesFor(OfferInfoAdapter.this,et_no_tax_price,et_tax,et_tax_price,1);
                }else {
                    // Clearing the price with tax clears the price without tax.
                    et_no_tax_price.setText(null);
                }


                refreshTotals(OfferInfoAdapter.this,holder,et_no_tax_price.getText().toString(),et_tax_price.getText().toString(),item,et_tax.getText().toString());
                et_no_tax_price.addTextChangedListener(item.getFinalTw2());
                et_tax.addTextChangedListener(item.getFinalTw());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        // The watchers are looked up through the item getters both for attaching below and for
        // detaching inside one another, so they must be stored on the item before the add calls
        // run.
        item.setFinalTw2(noTaxPriceWatcher);
        item.setFinalTw1(taxPriceWatcher);
        item.setFinalTw(taxWatcher);

        et_no_tax_price.addTextChangedListener(item.getFinalTw2());

        et_tax.addTextChangedListener(item.getFinalTw());
        et_tax_price.addTextChangedListener(item.getFinalTw1());

    }


    /**
     * Flips the item's show flag and updates the row from it. When the flag becomes true the
     * content block is hidden and the up arrow is set; otherwise the block is shown with the other
     * arrow.
     */
    private static void toggleShow(InquiryDetailResult.DataBean.InquiryGoodsInfoBean item, CommonViewHolder holder, View view) {
        item.setShow(!item.isShow());
        if (item.isShow()) {
            holder.setVisible(R.id.ll_content, false);
            holder.setImageResource(R.id.iv_action, R.mipmap.payment_arrow_u);
        } else {
            holder.setVisible(R.id.ll_content, true);
            holder.setImageResource(R.id.iv_action, R.mipmap.payment_arrow_n);
        }

    }

    /**
     * Makes the field focusable in touch mode, requests focus and asks the input method to show
     * the keyboard for it. The next two methods do the same for their own fields.
     */
    private void focusNoTaxField(EditText editText, View view) {
        // 设置EditText获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // 弹出输入键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);

    }

    private void focusTaxField(EditText editText, View view) {
        // 设置EditText获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // 弹出输入键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void focusTaxPriceField(EditText editText, View view) {
        // 设置EditText获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // 弹出输入键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }


    /**
     * Replaces any earlier listener. Passing null stops the notifications.
     */
    public void setItemsChangedListener(OnItemsChangedListener listener) {
        this.itemsChangedListener = listener;
    }

    /**
     * The list passed to it is the adapter's own items field.
     */
    public interface OnItemsChangedListener {
        void onItemsChanged(List<InquiryDetailResult.DataBean.InquiryGoodsInfoBean> items);
    }

    /**
     * Redraws both totals as price times purchased amount and writes the three values back to the
     * item, storing "0" for any empty one. For example, "100" without tax, "113" with tax and an
     * amount of "5" give totals of 500 and 565 before formatting.
     */
    private void updateTotals(CommonViewHolder holder, String noTaxPrice, String taxPrice, InquiryDetailResult.DataBean.InquiryGoodsInfoBean item, String tax) {
        holder.setText(R.id.tv_total, TextUtils.isEmpty(noTaxPrice)?"总计：￥0":"总计：￥" + NumberUtils.formatAmount(NumberUtils.parseAmount(noTaxPrice)*NumberUtils.parseAmount(item.getPurchased_amount())));
        holder.setText(R.id.tv_all_price, TextUtils.isEmpty(taxPrice)?"0":NumberUtils.formatAmount(NumberUtils.parseAmount(taxPrice)*NumberUtils.parseAmount(item.getPurchased_amount())));
        item.setTaxPrice(TextUtils.isEmpty(taxPrice)? "0":taxPrice);
        item.setNoTaxPrice(TextUtils.isEmpty(noTaxPrice)?"0":noTaxPrice);
        item.setTax(TextUtils.isEmpty(tax)?"0":tax);

        if (itemsChangedListener!=null)itemsChangedListener.onItemsChanged(items);
    }

    /**
     * Fills whichever single field is empty from the other two. When all three hold text, changed
     * picks the field to recompute: 1 gives the price without tax, 2 or 3 give the price with tax,
     * and any other value does nothing. With two or more fields empty nothing is written. Results
     * ending in ".00" lose that suffix before being set.
     */
    private void recalculatePrices(EditText etNoTax, EditText etTax, EditText etTaxPrice, int changed) {
        //电价不为空，税点不为空，含税价为空
        if (!TextUtils.isEmpty(etNoTax.getText().toString()) && !TextUtils.isEmpty(etTax.getText().toString()) && TextUtils.isEmpty(etTaxPrice.getText().toString())){
            //计算含税价
            double add = NumberUtils.parseAmount(etNoTax.getText().toString())*(NumberUtils.parseAmount(etTax.getText().toString())/100);
            String price = NumberUtils.formatAmount(NumberUtils.parseAmount(etNoTax.getText().toString())+add);
            etTaxPrice.setText(price.endsWith(".00")?price.substring(0,price.length()-3):price);
        }else if (!TextUtils.isEmpty(etNoTax.getText().toString()) && !TextUtils.isEmpty(etTaxPrice.getText().toString()) && TextUtils.isEmpty(etTax.getText().toString()) ){
            //计算税点
            //总价大于电价
            if (NumberUtils.parseAmount(etTaxPrice.getText().toString())>NumberUtils.parseAmount(etNoTax.getText().toString())){
                String price = NumberUtils.formatAmount((NumberUtils.parseAmount(etTaxPrice.getText().toString())-NumberUtils.parseAmount(etNoTax.getText().toString()))/NumberUtils.parseAmount(etNoTax.getText().toString())*100);
                etTax.setText(price.endsWith(".00")?price.substring(0,price.length()-3):price);
            }
        }else if (!TextUtils.isEmpty(etTax.getText().toString()) && !TextUtils.isEmpty(etTaxPrice.getText().toString()) && TextUtils.isEmpty(etNoTax.getText().toString())){
            //计算电价
            double add = NumberUtils.parseAmount(etTax.getText().toString())/100;
            String price = "" + NumberUtils.formatAmount(NumberUtils.parseAmount(etTaxPrice.getText().toString())/(add + 1.0));
            etNoTax.setText(price.endsWith(".00")?price.substring(0,price.length()-3):price);
        }else if (!TextUtils.isEmpty(etTax.getText().toString()) && !TextUtils.isEmpty(etTaxPrice.getText().toString()) && !TextUtils.isEmpty(etNoTax.getText().toString())){
            //都存在
            switch (changed){
                // The same formulas as the branches above, chosen by which field the user edited.
                case 1:
                    //含税变更
                    double add = NumberUtils.parseAmount(etTax.getText().toString())/100;
                    String price = "" + NumberUtils.formatAmount(NumberUtils.parseAmount(etTaxPrice.getText().toString())/(add + 1.0));
                    etNoTax.setText(price.endsWith(".00")?price.substring(0,price.length()-3):price);
                    break;
                case 2:
                case 3:
                    //未含税 或税点 变更
                    double add1 = NumberUtils.parseAmount(etNoTax.getText().toString())*(NumberUtils.parseAmount(etTax.getText().toString())/100);
                    String price1 = NumberUtils.formatAmount(NumberUtils.parseAmount(etNoTax.getText().toString())+add1);
                    etTaxPrice.setText(price1.endsWith(".00")?price1.substring(0,price1.length()-3):price1);
                    break;
            }



        }
    }

    /**
     * Forwards to updateTotals on the given adapter. The watchers pass OfferInfoAdapter.this.
     */
    static void refreshTotals(OfferInfoAdapter offerInfoAdapter, CommonViewHolder holder, String noTaxPrice, String taxPrice, InquiryDetailResult.DataBean.InquiryGoodsInfoBean item, String tax) {
        offerInfoAdapter.updateTotals(holder,noTaxPrice,taxPrice,item,tax);
    }

    /**
     * Forwards to recalculatePrices on the given adapter with the same change code.
     */
    static void recalculatePricesFor(OfferInfoAdapter offerInfoAdapter, EditText et_no_tax_price, EditText et_tax, EditText et_tax_price, int changed) {
        offerInfoAdapter.recalculatePrices(et_no_tax_price,et_tax,et_tax_price,changed);
    }
}
