/*
 * Builds four bottom-bar tabs (home, exclusive, message, user) from views found in a Window,
 * pairing each fragment with its button views, and turns tab clicks and fragment events into calls
 * on one TabListener. buildTabs must run before updateOrders, because only createExclusiveTab
 * assigns the fragment that updateOrders uses. Each forwarding path reads the listener field when
 * the event fires and skips it when null, so setListener may come before or after buildTabs, and
 * events raised while no listener is set are dropped.
 */
package app.tab;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import app.model.Catalog;

import com.zalbelia.retrofit_http_library.models.ztbiao.ExclusiveListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.NewTenderListResult;
import com.belsabex.android.R;
import com.belsabex.android.data.ztbiao.TenderListData;
import com.belsabex.android.homePage.HomePageFragment;
import com.belsabex.android.jicai.ExclusiveFragment;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.message.MessageFragment;
import com.belsabex.android.user.UserFragment;
import com.belsabex.android.utils.BadgeUtils;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TabController {

    /**
     * Read at event time by every click handler and fragment callback; while it is null those
     * events are ignored.
     */
    private TabListener listener;
    /**
     * Assigned by createExclusiveTab so updateOrders can push order data into that tab after the
     * tabs are built.
     */
    private ExclusiveFragment exclusiveFragment;

    /**
     * Implemented by the hosting screen; the id passed to onTabSelected is the container view id
     * of the clicked tab, such as R.id.btn_home.
     */
    public interface TabListener {
        void onTabSelected(int viewId);

        void onDataLoaded(TenderListData data);

        void onStatus(String type);

        void onCount(int count);

        void onOrderStatus(EUserOrderStatus orderStatus);

        void onClear();

        void onRefresh();
    }

    /**
     * Finds the home tab's container and radio button in the window and sends container clicks to
     * onHomeClicked. It also wires the home fragment's events to the listener.
     */
    private TabEntry createHomeTab(Window window) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.container = window.findViewById(R.id.btn_home);
        tabHolder.radioButton = window.findViewById(R.id.userBtn_home);
        // The click listener is attached to the container, not to the radio button, so a tap
        // anywhere in the tab area reports the selection.
        tabHolder.container.setOnClickListener(this::onHomeClicked);
        tabHolder.viewId = R.id.btn_home;
        HomePageFragment fragment = HomePageFragment.newInstance();
        fragment.setOnExclusiveListener(new HomePageFragment.OnExclusiveListener() {
            @Override
            public void onTenderListSelected(String type) {
                if (listener != null) {
                    listener.onStatus(type);
                }
            }

            @Override
            public void onTabChange(int pos) {
                if (listener != null) {
                    // Position 0 is reported as status "0" through onStatus; any other position
                    // goes to onCount with the position itself, so pos 2 calls onCount(2).
                    if (pos == 0) {
                        listener.onStatus("0");
                    } else {
                        listener.onCount(pos);
                    }
                }
            }

            @Override
            public void onTenderSelected(NewTenderListResult.DataBean.TenderBean tenderBean) {
                // Copies the home page's tender bean into the exclusive list's DataBean shape, so
                // the listener receives the same TenderListData type from both tabs.
                if (listener != null) {
                    TenderListData tenderListData = new TenderListData();
                    ExclusiveListResult.DataBeanX.DataBean dataBean = new ExclusiveListResult.DataBeanX.DataBean();
                    dataBean.setBuyerName(tenderBean.getBuyerName());
                    dataBean.setName(tenderBean.getName());
                    // createTime is copied only when it is non-empty. A numeric string is parsed
                    // to a long and formatted by TimeUtils, while any other text is kept as it is,
                    // so an empty time leaves the bean's time unset.
                    if (!TextUtils.isEmpty(tenderBean.getCreateTime())) {
                        if (BadgeUtils.isNumeric(tenderBean.getCreateTime())) {
                            dataBean.setCreateTime(TimeUtils.formatTimestamp(NumberUtils.parseLong(tenderBean.getCreateTime())));
                        } else {
                            dataBean.setCreateTime(tenderBean.getCreateTime());
                        }
                    }
                    dataBean.setCgfs(tenderBean.getCgfs());
                    dataBean.setProjectName(tenderBean.getProjectName());
                    dataBean.setTimeDown(tenderBean.getTimeDown());
                    dataBean.setStatusTitle(tenderBean.getStatusTitle());
                    dataBean.setStatus(tenderBean.getStatus());
                    dataBean.setArea(tenderBean.getArea());
                    tenderListData.setDataBean(dataBean);
                    listener.onDataLoaded(tenderListData);
                }
            }
        });
        return new TabEntry(fragment, HomePageFragment.class.getSimpleName(), tabHolder);
    }

    /**
     * Wired like the home tab, and it also stores the fragment in exclusiveFragment; the
     * fragment's clear, selection and search events map to onClear, onDataLoaded and
     * onOrderStatus.
     */
    private TabEntry createExclusiveTab(Window window) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.container = window.findViewById(R.id.btn_jpin);
        tabHolder.container.setOnClickListener(this::onExclusiveClicked);
        tabHolder.radioButton = window.findViewById(R.id.userBtn_jpin);
        tabHolder.viewId = R.id.btn_jpin;
        exclusiveFragment = ExclusiveFragment.newInstance();
        exclusiveFragment.setOnExclusiveListener(new ExclusiveFragment.OnExclusiveListener() {
            @Override
            public void clear() {
                if (listener != null) {
                    listener.onClear();
                }
            }

            @Override
            public void onTenderSelected(TenderListData tenderListData) {
                if (listener != null) {
                    listener.onDataLoaded(tenderListData);
                }
            }

            @Override
            public void onSearch(EUserOrderStatus userOrderStatus) {
                if (listener != null) {
                    listener.onOrderStatus(userOrderStatus);
                }
            }
        });
        return new TabEntry(exclusiveFragment, ExclusiveFragment.class.getSimpleName(), tabHolder);
    }

    private TabEntry createMessageTab(Window window) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.container = window.findViewById(R.id.btn_message);
        tabHolder.container.setOnClickListener(this::onMessageClicked);
        tabHolder.radioButton = window.findViewById(R.id.userBtn_message);
        tabHolder.viewId = R.id.btn_message;
        MessageFragment fragment = MessageFragment.newInstance();
        // The message fragment's message-opened event is reported to the listener as a refresh.
        fragment.setOnExclusiveListener(new MessageFragment.OnExclusiveListener() {
            @Override
            public void onMessageOpened() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        return new TabEntry(fragment, MessageFragment.class.getSimpleName(), tabHolder);
    }

    /**
     * The user fragment gets no event wiring, so only this tab's button click reaches the
     * listener.
     */
    private TabEntry createUserTab(Window window) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.container = window.findViewById(R.id.btn_user);
        tabHolder.container.setOnClickListener(this::onUserClicked);
        tabHolder.radioButton = window.findViewById(R.id.userBtn_user);
        tabHolder.viewId = R.id.btn_user;
        return new TabEntry(UserFragment.newInstance(), UserFragment.class.getSimpleName(), tabHolder);
    }

    /**
     * Each click handler ignores the clicked view and reports its own fixed container id.
     */
    private void onHomeClicked(View view) {
        if (listener != null) {
            listener.onTabSelected(R.id.btn_home);
        }
    }

    private void onExclusiveClicked(View view) {
        if (listener != null) {
            listener.onTabSelected(R.id.btn_jpin);
        }
    }

    private void onMessageClicked(View view) {
        if (listener != null) {
            listener.onTabSelected(R.id.btn_message);
        }
    }

    private void onUserClicked(View view) {
        if (listener != null) {
            listener.onTabSelected(R.id.btn_user);
        }
    }

    /**
     * Returns a new list in the fixed order home, exclusive, message, user. A second call creates
     * new fragments, sets new click listeners on the same views and replaces exclusiveFragment.
     */
    public List<TabEntry> buildTabs(Window win) {
        List<TabEntry> allTabs = new ArrayList<>();
        allTabs.add(createHomeTab(win));
        allTabs.add(createExclusiveTab(win));
        //消息
        allTabs.add(createMessageTab(win));
        //我的
        allTabs.add(createUserTab(win));

        return allTabs;
    }

    /**
     * Depends on buildTabs having run first, because exclusiveFragment is still null before that.
     */
    public void updateOrders(EUserOrderStatus status, List<Catalog> list) {
        exclusiveFragment.updateTabData(status, list);
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }
}
