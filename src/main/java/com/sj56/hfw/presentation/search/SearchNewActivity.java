/*
 * Job search screen: reads a keyword and location code from the launching intent, asks
 * SearchViewModel for jobs, and shows paged results in a list with pull-to-refresh and load-more.
 * Every request path shares the page field: a new search and a refresh reset it to 1, load-more
 * reuses it, and getJobListSuccess advances it after a non-empty page. Results and errors come
 * back through getJobListSuccess and loadFailure. Both read page to decide which spinner to stop,
 * and the success path also uses it to choose between replacing and appending the list.
 */
package com.sj56.hfw.presentation.search;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.position.bean.JobListBean;
import com.sj56.hfw.data.models.home.position.result.JobListResult;
import com.sj56.hfw.databinding.ActivitySearchBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.adapter.JobAdapter;
import com.sj56.hfw.utils.SoftKeyboardUtils;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchNewActivity extends BaseVMActivity<SearchViewModel, ActivitySearchBinding> implements SearchContract.View {

    private String keyword;
    private String locationCode;
    /**
     * Holds the next page to request; only getJobListSuccess advances it.
     */
    private int page = 1;
    private final int pageSize = 10;
    private JobAdapter adapter;
    private List<JobListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void initView() {
        mViewModel = new SearchViewModel(bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);
        keyword = getIntent().getStringExtra("STR_SEARCH_KEY");
        locationCode = getIntent().getStringExtra("locationCode");
        // "-1" is the value SearchViewModel treats as "no city filter".
        if(TextUtils.isEmpty(locationCode))
            locationCode="-1";
        mViewModel.getHotJob(page, pageSize, keyword, locationCode);
        mBinding.llFilterItem.setVisibility(View.GONE);
        mBinding.leftImgIv.setOnClickListener(v->finish());
        if (!StringUtils.isEmpty(keyword)) {
            //默认显示键盘，要先显示内容
            mBinding.cetSearch.setText(keyword);
            SoftKeyboardUtils.hintKeyBoard(this);
        }
        mBinding.cetSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query shows a toast and returns false, leaving the action to default
                // handling.
                if (!TextUtils.isEmpty(mBinding.cetSearch.getText().toString())) {
                    SoftKeyboardUtils.hintKeyBoard(this);
                    keyword = mBinding.cetSearch.getText().toString();
                    // Resetting to 1 makes the response replace the list instead of appending to
                    // it.
                    page = 1;
                    mViewModel.getHotJob(page, pageSize, keyword, locationCode);
                    return true;
                } else {
                    ToastUtil.text(mContext, getString(R.string.input_search_content));
                }
            }
            return false;
        });
        mBinding.rvRelease.setLoadMore(true);
        mBinding.rvRelease.setRefresh(true);
        mBinding.rvRelease.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {

            /**
             * 刷新
             */
            @Override
            public void onRefresh() {
                page = 1;
                mBinding.rvRelease.setNoData(false);
                mViewModel.getHotJob(page, pageSize, keyword, locationCode);
            }

            /**
             * 加载
             */
            @Override
            public void onLoadMore() {
                // No increment here: page was already advanced by the last successful response.
                mViewModel.getHotJob(page, pageSize, keyword, locationCode);
            }
        });
        // The adapter gets the current list, but a first-page response replaces the list
        // reference, so new data reaches it through notifyAll.
        adapter = new JobAdapter(list, this, 0);
        mBinding.rvRelease.setAdapter(adapter);
    }

    @Override
    protected void loadData(boolean isShowDialog) {

    }

    @Override
    public void getJobListSuccess(JobListResult result) {
        if (result.getData() != null) {
            JobListResult.JobListDataBean data = result.getData();
            // page still equals the page just requested, because it is advanced only further down
            // in this method.
            if (page > 1) {
                mBinding.rvRelease.stopLoadMore();
            } else {
                mBinding.rvRelease.setLoadMore(true);
                mBinding.rvRelease.stopRefresh(true);
            }
            // E.g. totalPage 3 and page 3 turns load-more off; the end-of-data footer appears only
            // when more than 5 items exist in total.
            if (data.getTotalPage() <= page) {
                mBinding.rvRelease.setLoadMore(false);
                if (data.getTotalNum() > 5) {
                    mBinding.rvRelease.setNoData(true);
                }
            }
            if (data.getData() != null && data.getData().size() > 0) {
                if (page == 1) {
                    // On page 1 the field takes the response's list, and later pages are appended
                    // into that same list.
                    list = data.getData();
                    mBinding.rvRelease.setVisibility(View.VISIBLE);
                    mBinding.llNoData.setVisibility(View.GONE);
                } else {
                    list.addAll(data.getData());
                }
                adapter.notifyAll(list);
                // E.g. totalPage 2: after page 1, page becomes 2; after page 2 it stays 2, while
                // load-more has already been switched off above.
                if (page < data.getTotalPage()) {
                    page++;
                }
            } else {
                // An empty later page leaves the rows already shown as they are.
                if (page == 1) {
                    mBinding.rvRelease.setVisibility(View.GONE);
                    mBinding.llNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void loadFailure(Throwable e) {
        // Uses the same page test as the success path, so the spinner that is running gets
        // stopped.
        if (page > 1) {
            mBinding.rvRelease.stopLoadMore();
        } else {
            mBinding.rvRelease.stopRefresh(false);
        }
        ToastUtil.toasts(e.getMessage());
    }
}
