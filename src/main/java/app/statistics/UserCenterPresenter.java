/*
 * Drives a user-centre screen whose layout changes with the stored role, "1" for purchaser and "2"
 * for supplier. The constructor wires every click target, sizes the header image, hooks the AppBar
 * scroll and builds a two-page ViewPager2 with an animated indicator. Most clicks and
 * child-fragment callbacks are forwarded to a single UserCenterListener, with fast clicks filtered
 * out. Callers supply data through setUserInfo, which reads the role, applies it to the views and
 * starts a statistics request whose result fills role-specific counters, and through setCompany,
 * which fills the name and logo. The company and user data kept here are handed back on
 * company-detail clicks.
 */
package app.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.data.user.AllInFoByUserIdData;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.data.user.InquiryBackIndexInfoData;
import com.belsabex.android.databinding.FragmentNewUserBinding;
import com.belsabex.android.user.view.fragment.MineTab1Fragment;
import com.belsabex.android.user.view.fragment.MineTab2Fragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.GlideUtils;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;
import app.request2.InquiryBackIndexRequest;
import app.session.UserPrefsStore;

import java.util.ArrayList;
import java.util.List;

public class UserCenterPresenter {
  private final Context context;
  private final FragmentNewUserBinding binding;
  /**
   * Read from UserPrefsStore in setUserInfo, so it stays null until then; the role-aware listener
   * calls pass it through as it is.
   */
  private String userRole;
  /**
   * Holds the toolbar state, "2" or "3". It is compared on every scroll callback so the background
   * is only changed on a transition, not on each offset change.
   */
  String toolbarState = "2";
  /**
   * Stays null until setListener is called; each handler that uses it checks for null first and
   * otherwise does nothing.
   */
  private UserCenterListener listener;
  /**
   * Index of the page last reported by onPageSelected. It tells which direction the indicator has
   * to move.
   */
  private int currentTab = 0;
  /**
   * Indicator translationX for the first tab. It is never reassigned, so the first tab sits at the
   * view's own position.
   */
  private int firstTabIndicatorX = 0;
  private int secondTabIndicatorX = 0;
  /**
   * Kept only so the company-detail clicks can hand the same objects back to the listener; both
   * fields stay null until their setters run.
   */
  private CompanyData company;
  private AllInFoByUserIdData userInfo;
  /**
   * Created in setUserInfo; applyRole resends it whenever it already exists.
   */
  private InquiryBackIndexRequest indexRequest;

  public UserCenterPresenter(
      FragmentManager fragmentManager,
      Lifecycle lifecycle,
      Context context,
      FragmentNewUserBinding binding) {
    // The order of the calls below matters: initViews runs initIndicatorOffset first, so
    // secondTabIndicatorX is already set before the page callback registered in initTabs can use
    // it.
    this.context = context;
    this.binding = binding;
    initViews();
    initTabs(fragmentManager, lifecycle);
    bindClickListeners();
  }

  /**
   * With a 25 dp offset on a density-2 screen, the second tab's indicator is moved 50 px to the
   * right.
   */
  private void initIndicatorOffset() {
    // 第二个 tab 指示器的偏移量（dp 转 px）
    secondTabIndicatorX = com.belsabex.android.utils.CouponDisplayView.dpToPx(context, 25);
  }

  private void bindClickListeners() {
    // Listeners are attached once, but each handler reads listener at click time, so setListener
    // can be called after construction.
    binding.underline.setOnClickListener(this::onOverviewClick);
    binding.userProfileIcon.setOnClickListener(this::onFavoritesClick);
    binding.topLyt.setOnClickListener(this::onSupplierCenterClick);
    binding.banWarning.setOnClickListener(this::onPurchaseInfoClick);
    binding.lyt.setOnClickListener(this::onSettingsClick);
    binding.usrStatus.setOnClickListener(this::onMessagesClick);
    binding.bg.setOnClickListener(this::onProfileClick);
    binding.txt5.setOnClickListener(this::onAgreementClick);
    // Always opens the invoice screen with the flag true.
    binding.txt.setOnClickListener(this::onVerifyClick);
  }

  private void initViews() {
    initIndicatorOffset();

    binding.usrLocation.setOnClickListener(this::onCompanyInfoClick);

    binding.banReason.setOnClickListener(this::onPanelZeroClick);

    binding.userProfileLocationText.setOnClickListener(this::onPanelOneClick);
    binding.war_msg.setOnClickListener(this::onPanelTwoClick);

    binding.use
        .setOnClickListener(this::onPanelThreeClick);

    binding.warningTitle
        .setOnClickListener(this::onPanelFourClick);

    // 顶部头图高度按 1242:920 的比例计算
    int width = StatusBarUtils.getScreenWidth();
    // For a 621 px screen: 621 / 1242.f = 0.5, times 920 = 460 px high. The width is the full
    // screen width.
    CollapsingToolbarLayout.LayoutParams layoutParams =
        new CollapsingToolbarLayout.LayoutParams(width, (int) (width / 1242.f * 920));
    binding.ribGenderOnProfile.setLayoutParams(layoutParams);

    // 订单按钮点击事件
    binding.userProfileMedal.setOnClickListener(this::onOrderZeroClick);
    binding.txt12.setOnClickListener(this::onOrderOneClick);
    binding.txt3.setOnClickListener(this::onOrderTwoClick);
    binding.txt2.setOnClickListener(this::onOrderThreeClick);

    // 公司详情入口
    binding.userProfileFacebook.setOnClickListener(this::onCompanyDetailClick);
    binding.userProfileFemaleIcon.setOnClickListener(this::onCompanyDetailAltClick);

    // 服务电话
    if (!android.text.TextUtils.isEmpty(UserPrefsStore.getInstance(context).getServicePhone())) {
      binding.txt8.setText(
          "服务电话: " + UserPrefsStore.getInstance(context).getServicePhone());
    }

    // AppBar 滚动时，标题跟随变化
    int maxDistance = com.belsabex.android.utils.CouponDisplayView.dpToPx(context, 75);
    binding.appbar.addOnOffsetChangedListener(
        (AppBarLayout.OnOffsetChangedListener)
            (appBarLayout, verticalOffset) ->
                onAppBarOffsetChanged(maxDistance, appBarLayout, verticalOffset));
  }

  // 初始化 ViewPager2 与 Tab 切换指示条
  private void initTabs(FragmentManager fragmentManager, Lifecycle lifecycle) {
    // Both fragment instances are created up front and kept in the list, so createFragment returns
    // these same objects and the listeners set on them stay attached.
    MineTab1Fragment mineTab1Fragment = MineTab1Fragment.newInstance();
    MineTab2Fragment mineTab2Fragment = MineTab2Fragment.newInstance();
    binding.userTopicLyt.setOnClickListener(this::onSwitchTabClick);
    mineTab1Fragment.setOnMineTab1FragmentListener(
        new MineTab1Fragment.OnMineTab1FragmentListener() {
          @Override
          public void onSecondItemClicked() {
            if (listener != null) {
              // Each forwarded callback is skipped when the listener is unset or
              // ClickUtils.isFastClick() reports a fast click.
              if (!ClickUtils.isFastClick()) {
                listener.onPublicPurchaseOpen(userRole);
              }
            }
          }

          @Override
          public void onFirstItemClicked() {
            if (listener != null) {
              if (!ClickUtils.isFastClick()) {
                listener.onInvitationTenderOpen(userRole);
              }
            }
          }

          @Override
          public void onThirdItemClicked() {
            if (listener != null) {
              if (!ClickUtils.isFastClick()) {
                listener.onPublicTenderOpen(userRole);
              }
            }
          }
        });
    mineTab2Fragment.setOnMineTab2FragmentListener(
        new MineTab2Fragment.OnMineTab2FragmentListener() {
          @Override
          public void onToggleChanged(boolean isChecked) {
            if (listener != null) {
              if (!ClickUtils.isFastClick()) {
                // Passes the toggle state straight through as the listener's second argument.
                listener.onPriceInquiryOpen(userRole, isChecked);
              }
            }
          }

          @Override
          public void onThirdItemClicked() {
            if (listener != null) {
              if (!ClickUtils.isFastClick()) {
                listener.onCompetitiveNegotiationOpen(userRole);
              }
            }
          }
        });

    binding.userLyt.setOnClickListener(this::onSupplierLibraryClick);

    List<Fragment> fragments = new ArrayList<>();
    fragments.add(mineTab1Fragment);
    fragments.add(mineTab2Fragment);

    // With two pages the limit is 1, so the page next to the visible one is kept alive as well.
    binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
    binding.viewPager.setAdapter(
        new FragmentStateAdapter(fragmentManager, lifecycle) {
          @NonNull
          @Override
          public Fragment createFragment(int position) {
            return fragments.get(position);
          }

          @Override
          public int getItemCount() {
            return fragments.size();
          }
        });

    binding.viewPager.registerOnPageChangeCallback(
        new ViewPager2.OnPageChangeCallback() {
          @Override
          public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
          }

          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
          }

          @Override
          public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The indicator only animates when the page really changes, for example from 1 to 0.
            // Selecting the current page again leaves it where it is.
            if (position == 0) {
              if (currentTab == 1) {
                binding.userTopic
                    .animate()
                    .translationX(firstTabIndicatorX)
                    .setDuration(500)
                    .start();
              }
            } else if (position == 1) {
              if (currentTab == 0) {
                binding.userTopic
                    .animate()
                    .translationX(secondTabIndicatorX)
                    .setDuration(500)
                    .start();
              }
            }
            // Updated after the comparison above, because the comparison needs the previous page.
            currentTab = position;
          }
        });
  }

  private void onOverviewClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onApplyRecordOpen();
      }
    }
  }

  private void onFavoritesClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onFriendManagementOpen();
      }
    }
  }

  private void onSupplierCenterClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onInvitationSupplierOpen();
      }
    }
  }

  private void onPurchaseInfoClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onSettingsOpen();
      }
    }
  }

  private void onSettingsClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onApplyFriendOpen();
      }
    }
  }

  private void onMessagesClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onSupplierApprovalOpen();
      }
    }
  }

  private void onProfileClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onBusinessFriendsOpen();
      }
    }
  }

  /**
   * The only click that works without a listener: it starts the web page activity directly from
   * context, with a title and a url extra.
   */
  private void onAgreementClick(View v) {
    if (!ClickUtils.isFastClick()) {
      Intent intent = new Intent(context, BaseWebViewActivity.class);
      intent.putExtra("title", "用户协议");
      intent.putExtra("url", "https://www.supply-portal.example/agreement/userNoticeWap.html");
      context.startActivity(intent);
    }
  }

  private void onVerifyClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onInvoiceOpen(true);
      }
    }
  }

  /**
   * Bound in initViews and not in bindClickListeners, but guarded the same way.
   */
  private void onCompanyInfoClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onImageToPdfOpen();
      }
    }
  }

  private void onPanelZeroClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onEnquiryManageOpen(0);
      }
    }
  }

  /**
   * Both company entries call the listener with the same stored company and user info, which may
   * still be null if the setters have not run.
   */
  private void onCompanyDetailClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onCompanyDetailOpen(company, userInfo);
      }
    }
  }

  private void onCompanyDetailAltClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onCompanyDetailOpen(company, userInfo);
      }
    }
  }

  // =====================
  // AppBar 滚动逻辑：标题渐隐 + 工具条背景切换
  // =====================
  private void onAppBarOffsetChanged(
      int effectiveDistance, AppBarLayout appBarLayout, int verticalOffset) {
    // 过渡区间上限
    int totalScrollRange = appBarLayout.getTotalScrollRange() - 50;
    float alpha = 1;

    // 1) 距离小于阈值：标题完全不透明，清除工具条背景
    if (Math.abs(verticalOffset) < effectiveDistance) {
      if ("2".equals(toolbarState)) {
        // 切换到状态 3 并清除背景
        toolbarState = "3";
        binding.toolbar.setBackground(null);
      }
    }
    // 2) 距离在阈值与上限之间：按比例计算透明度
    else if (Math.abs(verticalOffset) > effectiveDistance
        && Math.abs(verticalOffset) < totalScrollRange
    ) {
      // offset 越大，alpha 越小
      alpha = 1.0f * effectiveDistance / Math.abs(verticalOffset);

      // The same transition to "3" as in zone 1, so moving between the first two zones never
      // touches the background again.
      if ("2".equals(toolbarState)) {
        toolbarState = "3";
        binding.toolbar.setBackground(null);
      }
    }
    // 3) 其他：标题完全透明，由状态 3 切回状态 2 时恢复背景
    else {
      // The gradient is only set when coming from state "3", and the drawable is chosen by
      // userRole as it was when the user info was applied.
      if ("3".equals(toolbarState)) {
        toolbarState = "2";
        // 角色 "1" 与其他角色使用不同背景
        if ("1".equals(userRole)) {
          com.belsabex.android.utils.TimeUtils.setBackgroundResource(
              binding.toolbar, R.drawable.bg_gradient_b1, context.getResources());
        } else {
          com.belsabex.android.utils.TimeUtils.setBackgroundResource(
              binding.toolbar, R.drawable.bg_gradient_b2, context.getResources());
        }
      }
      alpha = 0;
    }
    // Only the title view's alpha changes; the toolbar background is handled only on the state
    // transitions above.
    binding.usrTelegram.setAlpha(alpha);
  }

  private void onPanelOneClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onEnquiryManageOpen(1);
      }
    }
  }

  private void onPanelTwoClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onEnquiryManageOpen(2);
      }
    }
  }

  private void onPanelThreeClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onEnquiryManageOpen(3);
      }
    }
  }

  /**
   * Forwards status 4 to the same listener method that the other panel handlers use.
   */
  private void onPanelFourClick(View v) {
    if (listener != null) {
      listener.onEnquiryManageOpen(4);
    }
  }

  // =====================
  // 订单按钮
  // =====================

  private void onOrderZeroClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onQuotationManagementOpen(0);
      }
    }
  }

  private void onOrderOneClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onQuotationManagementOpen(1);
      }
    }
  }

  private void onOrderTwoClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onQuotationManagementOpen(2);
      }
    }
  }

  private void onOrderThreeClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onQuotationManagementOpen(3);
      }
    }
  }

  // =====================
  // Tab 切换
  // =====================

  private void onSwitchTabClick(View v) {
    // Toggles between the two pages; the indicator then moves through onPageSelected and not here.
    binding.viewPager.setCurrentItem(currentTab == 0 ? 1 : 0);
  }

  private void onSupplierLibraryClick(View v) {
    if (listener != null) {
      if (!ClickUtils.isFastClick()) {
        listener.onTobtnClinchOpen(userRole);
      }
    }
  }

  // =====================
  // 公司/用户基础信息填充
  // =====================
  private void setCompanyName(String companyName) {
    // Shows the company name in the header text.
    binding.numberPosts.setText(companyName);
  }

  // =====================
  // 角色与身份切换（采购商/供应商）
  // =====================

  private void applyRole(String role) {
    // 供应商
    if ("2".equals(role)) {
      binding.ribGenderOnProfile.setImageResource(R.drawable.bg_gradient_b2);
      binding.txt9.setText("供应商");
      binding.txt.setVisibility(View.VISIBLE);
      binding.lyt.setVisibility(View.VISIBLE);
      binding.usrStatus.setVisibility(View.VISIBLE);
      binding.bg.setVisibility(View.VISIBLE);

      // In the supplier layout these three purchaser entries are hidden, and the purchaser branch
      // below reverses each visibility.
      binding.userProfileIcon.setVisibility(View.GONE);
      binding.topLyt.setVisibility(View.GONE);
      binding.banWarning.setVisibility(View.GONE);

      binding.userWebsiteProfile.setText("友商管理");
      binding.userRRL5.setVisibility(View.GONE);
      binding.usrYouTube.setVisibility(View.VISIBLE);
    }

    // 采购商
    if ("1".equals(role)) {
      binding.ribGenderOnProfile.setImageResource(R.drawable.bg_gradient_b1);
      binding.txt9.setText("采购商");
      binding.txt.setVisibility(View.GONE);
      binding.lyt.setVisibility(View.GONE);
      binding.usrStatus.setVisibility(View.GONE);
      binding.bg.setVisibility(View.GONE);

      binding.userProfileIcon.setVisibility(View.VISIBLE);
      binding.topLyt.setVisibility(View.VISIBLE);
      binding.banWarning.setVisibility(View.VISIBLE);

      binding.userWebsiteProfile.setText("供应商资源库");
      binding.userRRL5.setVisibility(View.VISIBLE);
      binding.usrYouTube.setVisibility(View.GONE);
    }

    // On the first setUserInfo call the field is still null, so nothing is sent here. On later
    // calls the request object from the previous call is sent again before a new one replaces it.
    if (indexRequest != null) {
      indexRequest.send(
          (("1".equals(
                  UserPrefsStore.getInstance(context).getRole())
              ? "1"
              : "2")));
    }
  }

  // =====================
  // 数据填充入口
  // =====================

  public void setCompany(CompanyData companyData) {
    this.company = companyData;
    setCompanyName(companyData.getComPanyName());
    // context is cast to Activity here, so the presenter must be built with an Activity context.
    // Null companyData fails on the line before this one.
    if (!com.belsabex.android.utils.ActivityUtils.isActivityDestroyed((Activity) context)) {
      // Glide is used while the activity is alive; after it is destroyed the logo goes through
      // ImageLoaderHolder's loader instead.
      GlideUtils.loadImage(context, companyData.getLogoUrl(), binding.ivNewUserImage);
    } else {
      ImageLoaderHolder.getImageLoader().displayImage(companyData.getLogoUrl(), binding.ivNewUserImage);
    }
  }

  public void setUserInfo(AllInFoByUserIdData userInfo) {
    this.userInfo = userInfo;
    // The role is read before applyRole below, so the views and the later toolbar background both
    // use the role as it was at this moment.
    userRole = UserPrefsStore.getInstance(context).getRole();

    binding.numberVisited.setText(
        userInfo.getUser_info().getReal_name() + " / " + userInfo.getUser_info().getUser_mobile());
    applyRole(userRole);

    // 保存手机号
    UserPrefsStore.getInstance(context).setPhoneNum(userInfo.getUser_info().getUser_mobile());

    // 请求统计数据
    indexRequest = new InquiryBackIndexRequest(context);
    indexRequest.setListener(
        new BaseHttpRequest.IRequestListener<InquiryBackIndexInfoData>() {
          @Override
          public void onSuccess(InquiryBackIndexInfoData response) {
            // The role is read from preferences again when the response arrives, not taken from
            // userRole, so the purchaser or supplier fields are filled by the role stored at that
            // time.
            if ("1"
                .equals(
                    UserPrefsStore.getInstance(context)
                        .getRole())) {
              // 采购商：询价次数与成功订单金额
              if (TextUtils.isEmpty(response.getData().getInquiry_count())) {
                binding.userRRT3.setText("0");
              } else {
                binding.userRRT3.setText(response.getData().getInquiry_count());
              }
              if (TextUtils.isEmpty(response.getData().getSuccess_order_money())) {
                binding.userProfileTitleText.setText(context.getString(R.string.string_nonono));
              } else {
                binding.userProfileTitleText.setText(
                    com.belsabex.android.utils.NumberUtils.formatMoney(
                        com.belsabex.android.utils.NumberUtils.parseNumber(
                            response.getData().getSuccess_order_money())));
              }
            } else {
              // 供应商：剩余次数、付费报价时间、成功订单数、成功订单金额
              if (TextUtils.isEmpty(response.getData().getRest_times())) {
                binding.txt6.setText("0");
              } else {
                binding.txt6.setText(response.getData().getRest_times());
              }
              if (TextUtils.isEmpty(response.getData().getPay_quote_time())) {
                binding.txt7.setText(context.getString(R.string.string_nonono));
              } else {
                binding.txt7.setText(
                    com.belsabex.android.utils.NumberUtils.formatPayQuoteTime(
                        com.belsabex.android.utils.NumberUtils.parseNumber(
                            response.getData().getPay_quote_time())));
              }
              if (TextUtils.isEmpty(response.getData().getSuccess_order_count())) {
                binding.userRRT10.setText("0");
              } else {
                binding.userRRT10.setText(response.getData().getSuccess_order_count());
              }
              if (TextUtils.isEmpty(response.getData().getSuccess_order_money())) {
                binding.userTelegramProfile.setText(context.getString(R.string.string_nonono));
              } else {
                binding.userTelegramProfile.setText(
                    com.belsabex.android.utils.NumberUtils.formatMoney(
                        com.belsabex.android.utils.NumberUtils.parseNumber(
                            response.getData().getSuccess_order_money())));
              }
            }
          }

          @Override
          public void onFailed(String msg, int code) {
            // A failed request only shows its message; the counters keep whatever they showed
            // before.
            ToastUtils.showToast(context, msg);
          }
        });
    indexRequest.send(
        (("1".equals(
                UserPrefsStore.getInstance(context).getRole()))
            ? "1"
            : "2"));
  }

  /**
   * Replacing the listener takes effect on the next click, since the handlers read the field each
   * time.
   */
  public void setListener(UserCenterListener listener) {
    this.listener = listener;
  }

  /**
   * The callbacks that take a role receive userRole, which is null before setUserInfo. The int
   * status values are fixed per view: 0 to 4 for enquiry panels and 0 to 3 for order buttons.
   */
  public interface UserCenterListener {

    void onPublicPurchaseOpen(String role);

    void onApplyRecordOpen();

    void onPublicTenderOpen(String role);

    void onApplyFriendOpen();

    void onTobtnClinchOpen(String role);

    void onFriendManagementOpen();

    void onQuotationManagementOpen(int status);

    void onBusinessFriendsOpen();

    void onCompanyDetailOpen(CompanyData company, AllInFoByUserIdData userInfo);

    void onInvitationTenderOpen(String role);

    void onEnquiryManageOpen(int status);

    void onInvoiceOpen(boolean verified);

    void onSupplierApprovalOpen();

    void onSettingsOpen();

    void onPriceInquiryOpen(String role, boolean invited);

    void onInvitationSupplierOpen();

    void onCompetitiveNegotiationOpen(String role);

    void onImageToPdfOpen();
  }
}
