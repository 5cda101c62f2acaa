/*
 * Shows the user's push messages as a paged list and marks a message read when it is tapped.
 * MessageViewModel fetches the pages and reports back through success or loadFailure. The page
 * field holds the page to request next and is reset to 1 by either refresh gesture, by login, by
 * the refreshMsg live data and by MsgRefreshEvent posts. All of these except the refreshLayout
 * gesture also ask MainActivity's view model to recount unread messages. EventBus registration and
 * the login callback are set up in initView and released in onDestroyView, so they last as long as
 * the view.
 */
package com.sj56.hfw.presentation.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.message.MessageListResult;
import com.sj56.hfw.databinding.ActivityMessageBinding;
import com.sj56.hfw.myinterface.InterfaceManage;
import com.sj56.hfw.myinterface.LogInCallback;
import com.sj56.hfw.presentation.base.BaseVMFragment;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.main.MainPresenter;
import com.sj56.hfw.presentation.message.adapter.MessageListAdapter;
import com.sj56.hfw.push.MsgRefreshEvent;
import com.sj56.hfw.utils.IsEmpty;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseVMFragment<MessageViewModel, ActivityMessageBinding> implements IMessageContract.View {
    private MessageListAdapter adapter;
    private List<MessageListResult.DataBeanX.DataBean> list;

    /**
     * Cleared when an unread item is tapped; onResume then finds it false, recounts unread
     * messages, redraws the list once and sets it back to true.
     */
    public boolean isFirstVisible = true;
    /**
     * Page to request next; it only advances after a non-empty result whose total page count is
     * above it.
     */
    private int page = 1;
    /**
     * Position of the item whose read-mark request is in flight; updateReadSuccess uses it when
     * the server confirms.
     */
    private int curPos = 0;
    private LogInCallback logInCallback;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        InterfaceManage.getInstance().removeLogInCallback(logInCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        EventBus.getDefault().register(this);
        // The view model is created and attached before the first request, so success and
        // loadFailure have a view to call back into.
        mViewModel = new MessageViewModel(bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);
        mViewModel.getMessageList(page);
        // Resets the flag that getMessageList has just set to true, so it reads false while the
        // first page loads.
        mViewModel.loading.set(false);
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mViewModel.getMessageList(page);
        });
        adapter = new MessageListAdapter(getContext());
        adapter.setOnItemClickListener(pos -> {
            if (!IsEmpty.list(list)) {
                // An unread item is marked seen locally at once, but adapter.click runs only in
                // updateReadSuccess after the server confirms; an item already seen goes straight
                // to adapter.click.
                if (!list.get(pos).isSeen()) {
                    curPos = pos;
                    isFirstVisible = false;
                    mViewModel.updateMyPushMessageSeen(list.get(pos).getPushRecordId());
                    list.get(pos).setSeen(true);
                } else {
                    if (adapter != null) {
                        adapter.click(pos);
                    }
                }
            }
        });
        mBinding.rvMsg.setAdapter(adapter);
        mBinding.rvMsg.setLoadMore(true);
        mBinding.rvMsg.setRefresh(true);
        mBinding.rvMsg.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mViewModel.getMessageList(page);
                if (MainActivity.instance != null && MainActivity.instance.mViewModel != null) {
                    MainActivity.instance.mViewModel.getUnreadMsgCount();
                }
            }

            @Override
            public void onLoadMore() {
                // Load-more requests page without incrementing it, because success has already
                // advanced it to the next page when more pages remain.
                mViewModel.getMessageList(page);
            }
        });
        logInCallback = context -> {
            page = 1;
            mViewModel.getMessageList(page);
            if (MainActivity.instance != null && MainActivity.instance.mViewModel != null) {
                MainActivity.instance.mViewModel.getUnreadMsgCount();
            }
        };
        InterfaceManage.getInstance().setLogInCallback(logInCallback);
        observer();
    }

    private void observer() {
        MainPresenter.refreshMsg.observe(this, aBoolean -> {
            if (MainActivity.instance != null && MainActivity.instance.mViewModel != null) {
                MainActivity.instance.mViewModel.getUnreadMsgCount();
            }
            page = 1;
            mViewModel.getMessageList(page);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isFirstVisible) {
            this.isFirstVisible = true;
            if (MainActivity.instance != null && MainActivity.instance.mViewModel != null) {
                MainActivity.instance.mViewModel.getUnreadMsgCount();
            }
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onMsgSendRefresh(MsgRefreshEvent msgRefreshEvent) {
        // EventBus's default delivery calls subscribers on the posting thread, which may not be
        // the main thread, so the list reload is moved onto the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msgRefreshEvent != null) {
                    if (MainActivity.instance != null && MainActivity.instance.mViewModel != null) {
                        MainActivity.instance.mViewModel.getUnreadMsgCount();
                    }
                    page = 1;
                    mViewModel.getMessageList(page);
                }
            }
        });
    }

    @Override
    protected void initEventHandlers() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    public void success(MessageListResult result) {
        refreshLayout.setRefreshing(false);
        // A page above 1 means a load-more, so only that spinner stops; page 1 turns load-more
        // back on and ends the refresh indicator.
        if (page > 1) {
            mBinding.rvMsg.stopLoadMore();
        } else {
            mBinding.rvMsg.setLoadMore(true);
            mBinding.rvMsg.stopRefresh(true);
        }
        // With totalPage 3, page 1 loads and page becomes 2, then page 2 loads and page becomes 3.
        // Page 3 then loads, 3 <= 3 turns load-more off, and page stays at 3.
        if (result.getData() != null && result.getData().getTotalPage() <= page) {
            mBinding.rvMsg.setLoadMore(false);
        }

        if (result.getData() != null && result.getData().getData() != null && result.getData().getData().size() > 0) {
            mBinding.rvMsg.setVisibility(View.VISIBLE);
            mBinding.promptMessageLl.setVisibility(View.GONE);
            mBinding.refreshLayout.setVisibility(View.GONE);
            // A later page is appended to the current list, while page 1 replaces the list with
            // the returned list object.
            if (page > 1) {
                list.addAll(result.getData().getData());
            } else {
                list = result.getData().getData();
            }
            if (adapter != null) {
                adapter.setData(list);
            }
            adapter.notifyDataSetChanged();

            if (page < result.getData().getTotalPage())
                page++;

        } else {
            // A missing data object or an empty list hides the list and shows the prompt and the
            // refresh layout instead.
            mBinding.rvMsg.setVisibility(View.GONE);
            mBinding.promptMessageLl.setVisibility(View.VISIBLE);
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateReadSuccess() {
        // Completes the tap handled in the item click listener, using the position saved before
        // the request.
        if (adapter != null)
            adapter.click(curPos);
    }

    @Override
    public void loadFailure(Throwable e) {
        // Only ends the loading indicators; page and list stay as they were, so a retry requests
        // the same page.
        refreshLayout.setRefreshing(false);
        if (page > 1) {
            mBinding.rvMsg.stopLoadMore();
        } else {
            mBinding.rvMsg.setLoadMore(true);
            mBinding.rvMsg.stopRefresh(true);
        }
    }
}
