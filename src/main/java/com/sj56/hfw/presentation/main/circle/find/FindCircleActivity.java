/*
 * Shows every circle in one pull-to-refresh list, grouped into my circles, recommended and all
 * circles, and lets the user join or quit a circle. initView asks FindCircleViewModel for the
 * list. getCircleListSuccess replaces the three group lists, and sortData flattens them into
 * mList, the list the adapter reads. Join and quit requests arrive as event-bus messages carrying
 * a circle id; both go through followCircle, and addCircleSuccess fetches the list again. Failures
 * of either request end the refresh and show the error text.
 */
package com.sj56.hfw.presentation.main.circle.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;
import com.sj56.hfw.data.models.home.circle.result.CircleListResult;
import com.sj56.hfw.databinding.ActivityFindCircleBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.circle.adapter.FindCircleAllAdapter;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.RecyclerViewNoBugLinearLayoutManager;
import com.sj56.hfw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 查看全部圈子
 */
public class FindCircleActivity extends BaseVMActivity<FindCircleViewModel, ActivityFindCircleBinding>
        implements FindCircleContract.View, XRecyclerView.LoadingListener {

    /**
     * 我的圈子、推荐等列表
     */
    private final List<CircleInfoBean> mList = new ArrayList<>();
    /**
     * 圈子列表
     */
    private List<CircleInfoBean> allCircle = new ArrayList<>();
    /**
     * 热门圈子
     */
    private List<CircleInfoBean> hotCircle = new ArrayList<>();

    /**
     * 我的圈子
     */
    private List<CircleInfoBean> myCircle = new ArrayList<>();


    private FindCircleAllAdapter mAdapter;

    /**
     * Lives in the list header inflated by initRv, and sortData shows it only while the my-circle
     * group is empty.
     */
    LinearLayout mLlMyCircleNoData;


    @Override
    protected void initView() {
        // The view model is bound to this screen's lifecycle and attached before the first request
        // so its callbacks can reach this view. The loading dialog shown here is dismissed by
        // getCircleListSuccess or loadFailure.
        mViewModel = new FindCircleViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);
        showLoadingDialog();
        mViewModel.selectCircleList();
        mBinding.llBack.setOnClickListener(view -> finish());
        initRv();
        initEvent();
    }


    private void initEvent() {
        // Join messages carry the circle id as an Integer and are sent at once with status 1. Quit
        // messages, handled below, first ask for confirmation.
        EventBusUtil.getMessage("add_circle", new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                int circleId = (int) o;
                showLoadingDialog();
                mViewModel.followCircle(circleId, 1);
            }
        }, this);
        EventBusUtil.getMessage("quit_circle", new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                int circleId = (int) o;
                showDelDialog(circleId);
            }
        }, this);
    }


    /**
     * Rebuilds mList from scratch: each group's first bean gets item type 1 and the group's
     * section title, and later beans get type 2. For example, 2 my circles, 0 recommended and 3 in
     * all give 5 rows: a title row, a plain row, a title row, a plain row and a plain row. An
     * empty my-circle group adds no rows and shows the header's no-data layout instead. An empty
     * recommended or all group is skipped.
     */
    private void sortData() {
        mList.clear();
        if (myCircle.size() == 0) {
            mLlMyCircleNoData.setVisibility(View.VISIBLE);
        } else {
            mLlMyCircleNoData.setVisibility(View.GONE);
            for (int i = 0; i < myCircle.size(); i++) {
                CircleInfoBean bean = myCircle.get(i);
                if (i == 0) {
                    bean.setItemType(1);
                    bean.setItemTitle("我的圈子");
                } else {
                    bean.setItemType(2);
                }
                mList.add(bean);
            }
        }

        if (hotCircle.size() > 0) {
            for (int i = 0; i < hotCircle.size(); i++) {
                CircleInfoBean bean = hotCircle.get(i);
                if (i == 0) {
                    bean.setItemType(1);
                    bean.setItemTitle("推荐");
                } else {
                    bean.setItemType(2);
                }
                mList.add(bean);
            }
        }

        if (allCircle.size() > 0) {
            for (int i = 0; i < allCircle.size(); i++) {
                CircleInfoBean bean = allCircle.get(i);
                if (i == 0) {
                    bean.setItemType(1);
                    bean.setItemTitle("所有圈子");
                } else {
                    bean.setItemType(2);
                }
                mList.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initRv() {
        // The content view is passed only so the header gets layout params; it is left unattached
        // because addHeaderView places it in the list.
        View header = LayoutInflater.from(this).inflate(R.layout.item_find_circle_header,
                (ViewGroup) findViewById(android.R.id.content), false);

        mBinding.recyclerview.addHeaderView(header);
        mLlMyCircleNoData = header.findViewById(R.id.ll_my_circle_no_data);

        // Pull-to-refresh calls onRefresh, which reloads the list. Load-more is turned off, and
        // onLoadMore has no body.
        mBinding.recyclerview.setPullRefreshEnabled(true);
        mBinding.recyclerview.setLoadingMoreEnabled(false);
        mBinding.recyclerview.setRefreshProgressStyle(2);
        mBinding.recyclerview.setLoadingMoreProgressStyle(2);
        mBinding.recyclerview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mBinding.recyclerview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.recyclerview.setLoadingListener(this);
        // Change animations are turned off so rows rebound after a data change are not
        // cross-faded.
        if (mBinding.recyclerview.getItemAnimator() != null) {
            ((SimpleItemAnimator) mBinding.recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The adapter keeps a reference to mList, which sortData refills in place before notifying
        // it.
        mAdapter = new FindCircleAllAdapter(mList, this);
        mBinding.recyclerview.setAdapter(mAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        mViewModel.selectCircleList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void loadFailure(Throwable throwable) {
        // Ends the refresh spinner and dismisses the loading dialog, if any, before showing the
        // error message; this runs for both the list request and the follow request.
        mBinding.recyclerview.refreshComplete();
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(throwable.getMessage());
    }

    @Override
    public void getCircleListSuccess(CircleListResult.DataBean data) {
        mBinding.recyclerview.refreshComplete();
        if (hud != null) {
            hud.dismiss();
        }
        // A null payload leaves the current rows as they are. Otherwise the three group lists are
        // replaced by the ones in the response and flattened again.
        if (data != null) {
            myCircle.clear();
            hotCircle.clear();
            allCircle.clear();
            myCircle = data.getMyCircle();
            hotCircle = data.getHotCircle();
            allCircle = data.getAllCircle();
            sortData();

        }
    }

    @Override
    public void addCircleSuccess(int status) {
        // status is the value this screen passed to followCircle: 0 for quit, 1 for join. After
        // either, the list is fetched again, and its reply dismisses the loading dialog.
        if (status == 0) {
            ToastUtil.toasts("已退出圈子");
        } else if (status == 1) {
            ToastUtil.toasts("已加入");
        }
        mViewModel.selectCircleList();
    }


    private void showDelDialog(int id) {
        // Cancel only closes the dialog. Confirm closes it, shows the loading dialog and sends the
        // quit request with status 0.
        DialogUtils.showDialog(this, R.layout.dialog_quit_circle, view -> {
            view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
                DialogUtils.dismissDialog();
            });

            view.findViewById(R.id.tv_ensure).setOnClickListener(view1 -> {
                DialogUtils.dismissDialog();
                showLoadingDialog();
                mViewModel.followCircle(id, 0);
            });
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_circle;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isIntentTag) {

    }
}
