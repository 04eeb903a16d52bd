/*
 * Drives the top of a home screen: a banner, a title bar that fades in as the page scrolls,
 * shortcut buttons and images, a rotating line of event titles and a short tender list. The
 * constructor finds and wires the views, asks the server which images to show, and passes taps to
 * a HomeActionListener given through setListener. The host then feeds data in through
 * setBannerData, updateTenders and loadEventList. loadEventList stores the titles in a shared list
 * and starts a background loop that posts to a main-thread handler about every 3 seconds. The
 * handler shows the next title and advances a shared index, and stopTitleScroll ends the loop.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.GetBannerListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.NewTenderListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.EventListData;
import com.belsabex.android.data.GetVersionData;
import com.belsabex.android.homePage.bean.JDViewBean;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.belsabex.android.user.adapter.ProMentNewAdapter;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.CouponDisplayView;
import com.belsabex.android.utils.GlideUtils;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import app.request2.EventListRequest;
import app.request2.GetVersionRequest;
import app.session.UserPrefsStore;

public class HomeHeaderView {
    /**
     * Callbacks for every action the header reports; the header itself only picks which one to
     * call and leaves navigation and dialogs to the implementer.
     */
    public interface HomeActionListener {
        void onBannerClick(GetBannerListResult.DataBean data);
        void onEventClick();
        void onBidClick();
        void onPublishClick();
        void onSearchClick();
        void onQuoteClick();
        void onScanClick();
        void onLocateClick();
        void onContactClick();
        void onImageClick();
        void onRightImageClick();
        void onTenderDetailClick(String id);
        void onTenderMoreClick();
        void onSupplierEntryClick();
        void onSupplierAccessClick();
        void onTenderClick(NewTenderListResult.DataBean.TenderBean item);
    }

    // Shows the next event title on the main thread; titles starting with a bracketed tag get the tag highlighted.
    private static class TitleHandler extends Handler {
        /**
         * Held weakly so a message still queued after the screen is gone does not keep the whole
         * header and its views in memory.
         */
        private final WeakReference<HomeHeaderView> homeRef;

        public TitleHandler(HomeHeaderView homeHeaderView) {
            // Bound to the main looper so the setText calls in handleMessage run on the UI thread,
            // even though the messages are sent from the background loop thread.
            super(Looper.getMainLooper());
            this.homeRef = new WeakReference<>(homeHeaderView);
        }

        @Override
        public void handleMessage(Message msg) {
            // A collected header or any other message code is ignored; 100 is the only code
            // runTitleLoop sends.
            HomeHeaderView homeHeaderView = this.homeRef.get();
            if (homeHeaderView != null && msg.what == 100) {
                // index runs from 0 to the list size, so index modulo size picks the title. With 3
                // titles, an index of 3 shows title 0 again. This relies on a non-empty list,
                // which the loop checks before it sends. Titles without 【 get no span and only the
                // 】 replacement, if they contain one.
                if (!homeHeaderView.eventTitles.get(homeHeaderView.index % homeHeaderView.eventTitles.size()).getTitle().contains("【")) {
                    homeHeaderView.titleSwitcher.setText(homeHeaderView.eventTitles.get(homeHeaderView.index % homeHeaderView.eventTitles.size()).getTitle().replaceFirst("【", "[").replaceFirst("】", "]  "));
                } else {
                    int tagStart = homeHeaderView.eventTitles.get(homeHeaderView.index % homeHeaderView.eventTitles.size()).getTitle().indexOf("【");
                    int tagEnd = homeHeaderView.eventTitles.get(homeHeaderView.index % homeHeaderView.eventTitles.size()).getTitle().indexOf("】");
                    // Only a tag at the very start of the title is coloured.
                    if (tagStart == 0) {
                        SpannableString spannableString = new SpannableString(homeHeaderView.eventTitles.get(homeHeaderView.index % homeHeaderView.eventTitles.size()).getTitle().replaceFirst("【", "[").replaceFirst("】", "]  "));
                        // Swapping 【 and 】 for [ and
                        // ] keeps each bracket at the same position, so the span from 0 to the
                        // closing bracket plus one colours exactly the tag. The two added spaces
                        // fall after it, e.g. "【New】x" becomes "[New]  x" with "[New]" coloured.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fc6940")), tagStart, tagEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        homeHeaderView.titleSwitcher.setText(spannableString);
                    } else {
                        // A 【 later in the title is swapped for plain brackets without any colour.
                        homeHeaderView.titleSwitcher.setText(homeHeaderView.eventTitles.get(homeHeaderView.index % homeHeaderView.eventTitles.size()).getTitle().replaceFirst("【", "[").replaceFirst("】", "]  "));
                    }
                }
                // Trace with 3 titles: indexes 0, 1 and 2 show titles 0, 1 and 2 and leave index
                // at 3. Index 3 shows title 0, is reset to 0 here and then becomes 1, so the cycle
                // repeats. This keeps index within 0 to size, which the loop's exit test depends
                // on.
                if (homeHeaderView.index == homeHeaderView.eventTitles.size()) {
                    homeHeaderView.index = 0;
                }
                homeHeaderView.index++;
            }
        }
    }

    private BGABanner banner;
    private ProMentNewAdapter tenderAdapter;
    private RecyclerView tenderList;

    /**
     * The one list instance shared by the handler, the loop thread and loadEventList. It is final
     * and refilled in place, so every reader keeps seeing the same object.
     */
    private final List<JDViewBean> eventTitles = new ArrayList<>();

    private Button btnQuote;
    private Button btnScan;
    private Button btnBid;
    private Button btnPublish;
    private Button btnSearch;
    private Button btnLocate;
    private Button btnContact;
    private Button btnSupplierAccess;
    private Button btnTenderMore;

    private ImageView imageLeft;
    private ImageView imageCenter;
    private ImageView imageRight;

    private ConstraintLayout eventLayout;
    private LinearLayout titleBar;

    private TextSwitcher titleSwitcher;
    /**
     * Position of the next title to show. The handler advances it, and loadEventList resets it
     * when it lies past a shorter new list.
     */
    private int index = 0;
    /**
     * False means the loop's next pass sends a title at once. The loop sets it true after each
     * pass, so later passes wait 3 seconds first.
     */
    private boolean paused;
    private SkeletonScreen statusView;
    /**
     * Volatile so the loop thread sees stopTitleScroll clear it. The loop compares itself with
     * this field to decide whether it may keep running.
     */
    private volatile Thread scrollThread;
    private HomeActionListener listener;
    private final TitleHandler handler;

    public HomeHeaderView(Context context, View view) {
        // Created first because the views set up next may start the title loop, which sends
        // through it.
        this.handler = new TitleHandler(this);
        // Must run before the other two calls, since loadPrivacyState and bindClickListeners use
        // the image and button fields it fills in.
        setupViews(view, context);
        loadPrivacyState(context);
        initData();
    }

    private void initBanner(View view, final Context context) {
        BGABanner bGABanner = (BGABanner) view.findViewById(R.id.banner);
        this.banner = bGABanner;
        // Each banner page loads its picture through loadBannerImage, which uses the context
        // captured here.
        bGABanner.setAdapter((BGABanner.Adapter<ImageView, GetBannerListResult.DataBean>) (bannerView, itemView, dataBean, position) ->
                loadBannerImage(context, bannerView, itemView, dataBean, position));
        // A tap on a banner page passes that page's data bean to the listener.
        this.banner.setDelegate((BGABanner.Delegate<ImageView, GetBannerListResult.DataBean>) (bannerView, itemView, dataBean, position) ->
                onBannerItemClick(bannerView, itemView, dataBean, position));
        int marginPx = CouponDisplayView.dpToPx(context, 15);
        int bannerWidth = StatusBarUtils.getScreenWidth() - (marginPx * 2);
        // The width is the screen width minus the 15 dp margin on each side. The
        // height keeps a 1242:572 ratio, e.g. a width of 1000 px gives a height of 460 px after
        // truncation.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bannerWidth, (int) ((((float) bannerWidth) / 1242.0f) * 572.0f));
        // LinearLayout.LayoutParams only take effect when the banner's parent is a LinearLayout.
        layoutParams.setMargins(marginPx, 0, marginPx, 0);
        // Found here because onBannerScroll, registered just below, changes this bar's alpha.
        this.titleBar = (LinearLayout) view.findViewById(R.id.ll_address);
        this.banner.setLayoutParams(layoutParams);
        ((NestedScrollView) view.findViewById(R.id.mScrollView)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                HomeHeaderView.this.onBannerScroll(nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
    }

    /**
     * Needs findButtons to have run, or every field used here is still null. Taps on the left and
     * centre images both end in onImageClick, and the right image has its own callback.
     */
    private void bindClickListeners() {
        this.btnBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onBidClick(view);
            }
        });
        this.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onPublishClick(view);
            }
        });
        this.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onSearchClick(view);
            }
        });
        this.btnQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onQuoteClick(view);
            }
        });
        this.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onScanClick(view);
            }
        });
        this.btnLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onLocateClick(view);
            }
        });
        this.btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onContactClick(view);
            }
        });
        this.imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onLeftImageClick(view);
            }
        });
        this.imageCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onCenterImageClick(view);
            }
        });
        this.imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onRightImageClick(view);
            }
        });
    }

    /**
     * Only looks views up. Nothing is wired until bindClickListeners and the tender setup run.
     */
    private void findButtons(View view) {
        this.btnBid = (Button) view.findViewById(R.id.dbb);
        this.btnPublish = (Button) view.findViewById(R.id.fbb);
        this.btnSearch = (Button) view.findViewById(R.id.dtss);
        this.btnQuote = (Button) view.findViewById(R.id.bjb);
        this.btnScan = (Button) view.findViewById(R.id.btn_saoyisao);
        this.btnLocate = (Button) view.findViewById(R.id.dz_dw);
        this.btnContact = (Button) view.findViewById(R.id.dz_lxwm);
        this.btnSupplierAccess = (Button) view.findViewById(R.id.btn_find_supplier_access);
        this.btnTenderMore = (Button) view.findViewById(R.id.ll_view_all);
        this.imageLeft = (ImageView) view.findViewById(R.id.image_zhengce);
        this.imageCenter = (ImageView) view.findViewById(R.id.image_hd);
        this.imageRight = (ImageView) view.findViewById(R.id.image_jiufen);
        this.titleSwitcher = (TextSwitcher) view.findViewById(R.id.tv_text);
        this.eventLayout = (ConstraintLayout) view.findViewById(R.id.event_layout);
    }

    /**
     * Only binds the click listeners.
     */
    private void initData() {
        bindClickListeners();
    }

    /**
     * Runs once at construction. Until the reply arrives, the three images keep the visibility
     * given in the layout.
     */
    private void loadPrivacyState(final Context context) {
        GetVersionRequest getVersionRequest = new GetVersionRequest(context);
        getVersionRequest.setListener(new BaseHttpRequest.IRequestListener<GetVersionData>() {
            @Override
            public void onSuccess(GetVersionData getVersionData) {
                // A privacy value of "1" shows only the left image. Any other value, including
                // null, shows the centre and right images instead.
                if ("1".equals(getVersionData.getPrivacy())) {
                    HomeHeaderView.this.imageLeft.setVisibility(View.VISIBLE);
                    HomeHeaderView.this.imageCenter.setVisibility(View.GONE);
                    HomeHeaderView.this.imageRight.setVisibility(View.GONE);
                    return;
                }
                HomeHeaderView.this.imageLeft.setVisibility(View.GONE);
                HomeHeaderView.this.imageCenter.setVisibility(View.VISIBLE);
                HomeHeaderView.this.imageRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(String failedMsg, int status) {
                // The images are left unchanged and the server's message is shown as a toast.
                ToastUtils.showToast(context, failedMsg);
            }
        });
        getVersionRequest.request();
    }

    /**
     * Sets up the two tappable fields and then the banner, which also registers the scroll
     * listener for the title bar.
     */
    private void initTopViews(View view, Context context) {
        initEditTexts(view);
        initBanner(view, context);
    }

    private void initEditTexts(View view) {
        EditText editText = (EditText) view.findViewById(R.id.edit_login);
        EditText editText2 = (EditText) view.findViewById(R.id.edit_password);

        // Not focusable, so a tap never opens the keyboard. Each field acts as a button whose
        // click listener fires on the first tap.
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onFirstEditClick(view);
            }
        });
        editText2.setFocusable(false);
        editText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onSecondEditClick(view);
            }
        });
    }

    /**
     * Sets up the tender list and its header. Items are added later by updateTenders.
     */
    private void initTenderList(View view, final Context context) {
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_tender);
        this.tenderList = (RecyclerView) view.findViewById(R.id.tender_list);
        ((TextView) view.findViewById(R.id.tv_tender)).getPaint().setFakeBoldText(true);
        // Scrolling is disabled so the list moves with the surrounding NestedScrollView instead of
        // scrolling on its own inside it.
        this.tenderList.setNestedScrollingEnabled(false);
        ProMentNewAdapter proMentNewAdapter = new ProMentNewAdapter(context);
        this.tenderAdapter = proMentNewAdapter;
        proMentNewAdapter.setLayoutResId(R.layout.tender_list_item);
        this.tenderAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<NewTenderListResult.DataBean.TenderBean>() {
            @Override
            public void onItemSelected(NewTenderListResult.DataBean.TenderBean tenderBean, boolean selected) {
                // Selection passes the whole tender bean, while a plain item click passes only its
                // id.
                if (HomeHeaderView.this.listener != null) {
                    HomeHeaderView.this.listener.onTenderClick(tenderBean);
                }
            }

            @Override
            public void onItemClick(NewTenderListResult.DataBean.TenderBean tenderBean) {
                // A non-empty access title blocks the detail page: the title is shown as a toast
                // and the listener is not called.
                if (!TextUtils.isEmpty(tenderBean.getAccessTitle())) {
                    ToastUtils.showToast(context, tenderBean.getAccessTitle());
                } else if (HomeHeaderView.this.listener != null) {
                    HomeHeaderView.this.listener.onTenderDetailClick(tenderBean.getId());
                }
            }
        });
        // A tap anywhere on the tender section header asks for the full tender list.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onTenderMoreClick(view);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        this.tenderList.setLayoutManager(linearLayoutManager);
        this.tenderList.setAdapter(this.tenderAdapter);
    }

    private void setupViews(View view, Context context) {
        // Order matters: initTopViews finds the title bar used by the scroll callback, and
        // initTenderList must create the list and adapter before the skeleton binds to them.
        initTopViews(view, context);
        findButtons(view);
        initTenderList(view, context);
        // Placeholder rows shown over the tender list until the data arrives.
        this.statusView = Skeleton.bind(this.tenderList).adapter(this.tenderAdapter).count(5).shimmer(false).load(R.layout.layout_empty).show();
    }

    /**
     * Context must be an Activity, or the cast throws. Glide is known to refuse loads for a
     * destroyed activity, so the other image loader is used as a fallback.
     */
    private static void loadBannerImage(Context context, BGABanner bannerView, ImageView itemView, GetBannerListResult.DataBean dataBean, int position) {
        if (!ActivityUtils.isActivityDestroyed((Activity) context)) {
            GlideUtils.loadImage(context, dataBean.getPic(), itemView);
        } else {
            ImageLoaderHolder.getImageLoader().displayImage(dataBean.getPic(), itemView);
        }
    }

    /**
     * Position and views are ignored; only the data bean reaches the listener.
     */
    private void onBannerItemClick(BGABanner bannerView, ImageView itemView, GetBannerListResult.DataBean dataBean, int position) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onBannerClick(dataBean);
        }
    }

    // Fades the title bar in as the page scrolls down.
    private void onBannerScroll(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float alpha;
        // Offsets up to 130 keep the bar transparent, and 280 and above make it opaque. Offsets
        // from 131 to 279 scale by 1/273, e.g. 200 gives about 0.73.
        if (Math.abs(scrollY) <= 130) {
            alpha = 0.0f;
        } else if (Math.abs(scrollY) <= 130 || Math.abs(scrollY) >= 280) {
            alpha = 1.0f;
        } else {
            alpha = ((float) Math.abs(scrollY)) / 273.0f;
        }
        // Alpha on a view also applies to all its children, so the bar's contents fade with it.
        this.titleBar.setAlpha(alpha);
    }

    /**
     * This handler and each one after it down to onScanClick simply drop the tap when no listener
     * has been set.
     */
    private void onLocateClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onLocateClick();
        }
    }

    private void onContactClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onContactClick();
        }
    }

    /**
     * The left and centre images report the same callback, so the listener cannot tell them apart.
     */
    private void onLeftImageClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onImageClick();
        }
    }

    private void onCenterImageClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onImageClick();
        }
    }

    private void onRightImageClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onRightImageClick();
        }
    }

    private void onBidClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onBidClick();
        }
    }

    private void onPublishClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onPublishClick();
        }
    }

    private void onSearchClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onSearchClick();
        }
    }

    private void onQuoteClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onQuoteClick();
        }
    }

    private void onScanClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onScanClick();
        }
    }

    /**
     * ClickUtils.isFastClick screens out rapid repeat taps, so a double tap opens the event screen
     * once. Both fields lead to the same callback.
     */
    private void onFirstEditClick(View view) {
        if (!ClickUtils.isFastClick()) {
            HomeActionListener homeActionListener = this.listener;
            if (homeActionListener != null) {
                homeActionListener.onEventClick();
            }
        }
    }

    private void onSecondEditClick(View view) {
        if (!ClickUtils.isFastClick()) {
            HomeActionListener homeActionListener = this.listener;
            if (homeActionListener != null) {
                homeActionListener.onEventClick();
            }
        }
    }

    /**
     * Reached from the tender section header registered in initTenderList.
     */
    private void onTenderMoreClick(View view) {
        this.listener.onTenderMoreClick();
    }

    /**
     * Builds each of the two child views the title switcher alternates between. The text is white,
     * 13 sp, centred vertically, with 5 px added between lines and an ellipsis at the end when it
     * is cut off.
     */
    private static View createTitleView(Context context) {
        TextView textView = new TextView(context);
        textView.setSingleLine();
        textView.setTextSize(13.0f);
        textView.setMaxLines(2);
        textView.setSingleLine(false);
        textView.setLineSpacing(5.0f, 1.0f);
        textView.setTextColor(TimeUtils.getColor(context, R.color.colorWhite));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    // Background loop: asks the handler for the next title, waiting 3 seconds between titles after the first.
    private void runTitleLoop() {
        while (true) {
            // The loop ends when index exceeds the number of titles, or once stopTitleScroll has let
            // go of this thread. The handler keeps index between 0 and the size, so with an
            // unchanged list it keeps running until then.
            if (this.index <= this.eventTitles.size() && this.scrollThread == Thread.currentThread()) {
                // Holding the lock on this object while sleeping means another thread
                // synchronizing on the header waits out the 3-second pause too.
                synchronized (this) {
                    // The first pass after loadEventList skips the wait because paused was cleared
                    // there.
                    if (this.paused) {
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    this.paused = true;
                    // With an empty list nothing is sent, but every later pass still waits 3
                    // seconds, so the loop idles rather than spins.
                    if (this.eventTitles.size() > 0) {
                        this.handler.sendEmptyMessage(100);
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Wired in updateTenders to the button held in btnTenderMore, not to the tender header.
     */
    private void onSupplierEntryClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onSupplierEntryClick();
        }
    }

    /**
     * Wired in updateTenders to the supplier access button, which is shown only when access is
     * "1".
     */
    private void onSupplierAccessClick(View view) {
        HomeActionListener homeActionListener = this.listener;
        if (homeActionListener != null) {
            homeActionListener.onSupplierAccessClick();
        }
    }

    private void startTitleScroll(final Context context) {
        // ViewSwitcher holds at most two children and setFactory adds two new ones. Clearing first
        // lets this method run again on each refresh without exceeding that limit.
        this.titleSwitcher.removeAllViews();
        this.titleSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public final View makeView() {
                return createTitleView(context);
            }
        });
        // Only one loop thread runs at a time; later calls reuse it while it is alive.
        Thread thread = this.scrollThread;
        if (thread != null && thread.isAlive()) {
            // Wakes the running loop so the new titles show without waiting.
            thread.interrupt();
            return;
        }
        // The loop runs on a plain background thread because it blocks in Thread.sleep, which must
        // not happen on the UI thread.
        Thread thread2 = new Thread(new Runnable() {
            @Override
            public final void run() {
                HomeHeaderView.this.runTitleLoop();
            }
        });
        // Stored before start, so the loop's first check finds itself in scrollThread; starting
        // first could let it see a stale value and exit at once.
        this.scrollThread = thread2;
        thread2.start();
    }

    /**
     * Ends the title loop, for when the screen holding this header is destroyed. The interrupt
     * cuts its wait short.
     */
    public void stopTitleScroll() {
        // Clearing the field makes the loop's identity check fail on its next pass, so it returns.
        // A later startTitleScroll then creates a fresh thread.
        Thread thread = this.scrollThread;
        this.scrollThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * Fetches the event titles and, on success, replaces the shared list and starts or wakes the
     * title loop. Each call clears paused so the first new title shows without waiting.
     */
    public void loadEventList(final Context context) {
        this.paused = false;
        EventListRequest eventListRequest = new EventListRequest(context);
        eventListRequest.setListener(new BaseHttpRequest.IRequestListener<EventListData>() {
            @Override
            public void onSuccess(EventListData eventListData) {
                // A null reply or an empty list hides the whole event area and leaves the old
                // titles and loop as they were.
                if (eventListData == null || eventListData.getDataBean().size() < 1) {
                    HomeHeaderView.this.eventLayout.setVisibility(View.GONE);
                    return;
                }
                HomeHeaderView.this.eventLayout.setVisibility(View.VISIBLE);
                List<JDViewBean> titles = new ArrayList<>();
                for (EventListData.DataBean dataBean : eventListData.getDataBean()) {
                    // Each event's content is formatted before it is stored. The handler later
                    // looks for a leading 【 tag in this formatted text.
                    titles.add(new JDViewBean(TextFormatUtils.formatContent(dataBean.getContent())));
                }
                // The list is cleared and refilled in place because the handler and the loop read
                // this same instance. index is reset only when it lies beyond the new titles, so
                // otherwise the new titles continue from the current position.
                if (HomeHeaderView.this.index > titles.size()) {
                    HomeHeaderView.this.index = 0;
                }
                HomeHeaderView.this.eventTitles.clear();
                HomeHeaderView.this.eventTitles.addAll(titles);
                // Called after the list is filled, so a woken or new loop finds the new titles on
                // its next pass.
                HomeHeaderView.this.startTitleScroll(context);
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });
        eventListRequest.load("1", "system", "0", "", 0, 15);
    }

    /**
     * The null second argument gives the banner no tip texts, only images.
     */
    public void setBannerData(List<GetBannerListResult.DataBean> list) {
        this.banner.setData(list, (List<String>) null);
    }

    public void updateTenders(NewTenderListResult.DataBean tenderData, Context context) {
        // The placeholder rows are hidden on every call, even when no tenders arrive.
        this.statusView.hide();
        // Items are replaced only when the list is non-empty, so a null or empty reply leaves the
        // previous tenders on screen.
        if (tenderData != null && tenderData.getTender() != null && tenderData.getTender().size() > 0) {
            this.tenderAdapter.setItems(tenderData.getTender());
        }
        // Shown only when the access flag is exactly "1". A missing data object or access object
        // hides the button.
        if (tenderData == null || tenderData.getFind_supplier_access() == null) {
            this.btnSupplierAccess.setVisibility(View.GONE);
        } else if ("1".equals(tenderData.getFind_supplier_access().getAccess())) {
            this.btnSupplierAccess.setVisibility(View.VISIBLE);
        } else {
            this.btnSupplierAccess.setVisibility(View.GONE);
        }
        // Visibility follows the stored role: "1" shows the button, anything else hides it.
        if ("1".equals(UserPrefsStore.getInstance(context).getRole())) {
            this.btnTenderMore.setVisibility(View.VISIBLE);
        } else {
            this.btnTenderMore.setVisibility(View.GONE);
        }
        // Listeners are set again on each call, and each call replaces the previous ones.
        this.btnTenderMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onSupplierEntryClick(view);
            }
        });
        this.btnSupplierAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeHeaderView.this.onSupplierAccessClick(view);
            }
        });
    }

    /**
     * May be null or set late. Most click handlers check for null before calling it.
     */
    public void setListener(HomeActionListener listener) {
        this.listener = listener;
    }
}
