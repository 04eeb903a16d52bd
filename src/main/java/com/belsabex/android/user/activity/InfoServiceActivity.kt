/*
 * Shows a paged, pull-to-refresh list of buyer tenders and opens a detail or review screen for a
 * tapped item. The refresh layout's callbacks set page and isRefresh, then call requestTenders.
 * requestTenders signs the call with a seconds timestamp and sends the paging and keyword
 * parameters. Its observer either replaces or extends tenders and hands the list to the adapter.
 * After each successful response updateHasMore ends both indicators and decides whether further
 * load-more requests are allowed; a failure instead shows a toast, ends the indicators and rolls
 * back a load-more page.
 */
package com.belsabex.android.user.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.zalbelia.retrofit_http_library.base.RequestParams
import com.zalbelia.retrofit_http_library.models.ztbiao.BuyerTenderListResult
import com.belsabex.android.R
import com.belsabex.android.base.BaseActivity
import com.belsabex.android.common.CommonRecyclerAdapter
import com.belsabex.android.contract.ReviewListActivity
import com.belsabex.android.databinding.ActivityInfoServiceBinding
import com.belsabex.android.jicai.ExclusiveDetailActivity
import com.belsabex.android.utils.DialogUtils
import com.belsabex.android.utils.LoadingDialog
import com.belsabex.android.utils.StatusBarUtils
import com.belsabex.android.utils.ToastUtils
import app.rx.ResultObserver
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import app.net.RequestSigner
import app.network.ApiClient
import app.network.RxSchedulers
import java.util.Date

/**
 * Lists buyer tenders, 10 per request. A refresh restarts at page 1 and replaces the list; load-more appends
 * the next page while hasMore is true.
 */
class InfoServiceActivity : BaseActivity(), BGARefreshLayout.BGARefreshLayoutDelegate {

    private lateinit var binding: ActivityInfoServiceBinding
    private lateinit var mDialog: LoadingDialog
    /**
     * Sent as sword on every request. The Enter key listener sets it but does not start a request
     * itself, so a new keyword only takes effect from the next refresh or load-more.
     */
    private var keyword = ""
    /**
     * On refresh setTenders replaces this outright with the response's list; on load-more the new
     * items are appended. The adapter is handed this same list object each time.
     */
    private var tenders = mutableListOf<BuyerTenderListResult.DataBeanX.DataBean>()
    /**
     * Page number starting at 1, sent as p. loadNextPage increments it before requesting, and a
     * failed load-more decrements it back.
     */
    private var page = 1
    /**
     * Set by the refresh callback and loadNextPage() before each request. It decides whether onNext replaces or
     * appends the results.
     */
    private var isRefresh = true
    /**
     * Cleared once a page returns fewer than 10 items; load-more is then declined.
     */
    private var hasMore = true

    private lateinit var adapter: InfoServiceAdapter

    /**
     * Ends both the refresh and the load-more indicator, since nothing here records which gesture
     * started the request.
     */
    private fun stopRefreshing() {
        binding.refreshLayout.endRefreshing()
        binding.refreshLayout.endLoadingMore()
    }

    private fun requestTenders() {
        // Unix time in seconds. The same string goes into the signature and into the API call, so
        // both must come from this one value.
        val timestamp = (Date().time / 1000).toString()
        val app_id = "APP_ID_PLACEHOLDER"
        val code = "bid"
        val version = "V1"
        val app_key = "APP_KEY_PLACEHOLDER"
        val signature = RequestSigner.sign(
            code,
            "buyerTenderList",
            version,
            app_id,
            app_key,
            timestamp
        )

        val params = RequestParams()
        val pageParam = page.toString()
        // The limit of 10 must match the pageSize of 10 passed to updateHasMore, or hasMore would
        // be judged against a different page size.
        params.add("limit", "10")
        params.add("p", pageParam)
        params.add("sort", "1")
        params.add("stype", "1")
        params.add("sword", keyword)
        params.add("cgfs", "0")
        params.add("cgzt", "0")
        params.add("cglx", "0")

        ApiClient.getInstance().createApi(this)
            .getBuyerTenderList(params.parentParams, signature, timestamp)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResultObserver<BuyerTenderListResult>() {

                override fun onNext(result: BuyerTenderListResult) {
                    // 2000 is the only success code. Any other code is handled like a transport
                    // error: toast, stop the indicators, roll back the page.
                    if (2000 == result.code) {
                        // An empty page shows the empty view (l), clears the list on refresh and
                        // clears hasMore.
                        if (result.data.data.size == 0) {
                            binding.l.visibility = View.VISIBLE
                            if (isRefresh) {
                                tenders.clear()
                                adapter.setItems(tenders)
                            }
                            // On load-more an empty page keeps the incremented page number.
                            // hasMore becomes false, so further load-more gestures are declined
                            // until a refresh.
                            updateHasMore(result.data.data, 10)
                        } else {
                            if (isRefresh) {
                                setTenders(result.data.data, 10)
                            } else if (!isRefresh) {
                                appendTenders(result.data.data, 10)
                            }
                        }
                    } else {
                        ToastUtils.showToast(this@InfoServiceActivity, result.msg)
                        stopRefreshing()
                        // Undoes the increment from loadNextPage so the next load-more asks for
                        // the same page again. For example, page 3 fails, page returns to 2, and
                        // the retry requests 3.
                        if (!isRefresh) page--
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showToast(this@InfoServiceActivity, e.message)
                    stopRefreshing()
                    if (!isRefresh) page--
                }

                override fun onComplete() {}
            })
    }

    /**
     * Must run after binding is inflated, because every listener here reads views from it.
     */
    private fun initListeners() {
        mDialog = DialogUtils.createLoaddingDialog(this)
        mDialog.setMessage("")
        mDialog.setCancelable(true)

        binding.image.setOnClickListener {
            finish()
        }

        // This toggle only goes one way: swit and outText are hidden and switch1 shown, and
        // nothing here reverts it.
        binding.swit.setOnClickListener {
            binding.swit.visibility = View.GONE
            binding.outText.visibility = View.GONE
            binding.switch1.visibility = View.VISIBLE
        }

        binding.infoServiceTextView.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // Input that is only whitespace becomes an empty keyword. Any other input is
                // stored untrimmed.
                keyword = if (TextUtils.isEmpty(binding.infoServiceTextView.text.trim())) {
                    ""
                } else {
                    binding.infoServiceTextView.text.toString()
                }
            }
            // Returning false leaves the key event unconsumed, so the field still receives Enter
            // itself.
            false
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setDelegate(this)
        binding.refreshLayout.setRefreshViewHolder(BGANormalRefreshViewHolder(this@InfoServiceActivity, true))
    }

    private fun updateHasMore(list: MutableList<BuyerTenderListResult.DataBeanX.DataBean>?, pageSize: Int) {
        stopRefreshing()
        // A page with fewer than pageSize items counts as the last page. For example, 7 of 10
        // gives false, while exactly 10 keeps true and allows one more request. A null list gives
        // false.
        hasMore = list != null && list.size >= pageSize
    }

    private fun setTenders(list: MutableList<BuyerTenderListResult.DataBeanX.DataBean>, pageSize: Int) {
        updateHasMore(list, pageSize)
        binding.l.visibility = View.GONE
        // Clearing before reassigning empties the old list object the adapter was showing. tenders
        // then becomes the response's own list, so later appends change that list.
        tenders.clear()
        tenders = list
        adapter.setItems(tenders)
    }

    private fun appendTenders(list: MutableList<BuyerTenderListResult.DataBeanX.DataBean>, pageSize: Int) {
        updateHasMore(list, pageSize)
        tenders.addAll(list)
        adapter.setItems(tenders)
    }

    /**
     * Entry point for load-more. The page is advanced before the request and restored only on
     * failure.
     */
    fun loadNextPage() {
        page++
        isRefresh = false
        requestTenders()
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // Returning false starts no request, so no page number is used up once the last page has
        // been seen.
        if (!hasMore) {
            return false
        }
        loadNextPage()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyDefaultStatusBar(this, window)
        StatusBarUtils.applyStatusBarDarkMode(this)

        binding = ActivityInfoServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initListeners()
        initRefresh()
        requestTenders()

        // Passing false for isBuyer keeps each row's review_list_layout visible.
        adapter = InfoServiceAdapter(this, false)
        adapter.setLayoutResId(R.layout.biding_service_item_layout)
        adapter.setItemClickListener(object : CommonRecyclerAdapter.ItemClickListener<BuyerTenderListResult.DataBeanX.DataBean> {
            override fun onItemClick(bean: BuyerTenderListResult.DataBeanX.DataBean?) {
                val intent = Intent(this@InfoServiceActivity, ExclusiveDetailActivity::class.java)
                // bean!! throws if the adapter ever passes null. The id goes to the detail screen
                // as the tender_id string extra.
                intent.putExtra("tender_id", bean!!.id)
                startActivity(intent)
            }

            override fun onItemSelected(bean: BuyerTenderListResult.DataBeanX.DataBean?, isSelected: Boolean) {
                // Reached through the row's review button. The same id is passed under tender_id,
                // this time inside a Bundle.
                val intent = Intent(this@InfoServiceActivity, ReviewListActivity::class.java)
                val bundle = Bundle()
                bundle.putString("tender_id", bean!!.id)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })

        binding.startMenuContainer.layoutManager = LinearLayoutManager(this)
        binding.startMenuContainer.adapter = adapter
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // A refresh always restarts from page 1. Setting isRefresh makes onNext replace tenders
        // rather than append to them.
        page = 1
        isRefresh = true
        requestTenders()
    }
}
