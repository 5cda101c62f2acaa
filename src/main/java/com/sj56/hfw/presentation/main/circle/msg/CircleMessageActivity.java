/*
 * Shows the signed-in user's system messages in a paged list with pull-to-refresh and load-more.
 * getData sends the current page to CircleMessageViewModel, and getMsgListSuccess or loadFailure
 * handles the reply. The page counter is advanced after a successful response, not before a
 * request, so load-more only needs to call getData again.
 */
package com.sj56.hfw.presentation.main.circle.msg;

import android.view.View;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.SystemMsgBean;
import com.sj56.hfw.data.models.home.circle.request.SystemMsgBody;
import com.sj56.hfw.data.models.home.circle.result.SystemMsgResult;
import com.sj56.hfw.databinding.ActivityCircleMessageBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.circle.adapter.CircleMessageAdapter;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子-消息页面
 */
public class CircleMessageActivity extends BaseVMActivity<CircleMessageViewModel,ActivityCircleMessageBinding> implements CircleMessageContract.View {

    /**
     * Next page to request. Example: with totalPage 3, page 1 loads and page becomes 2, then 2
     * loads and page becomes 3, then 3 loads, page stays 3 and load-more is turned off.
     */
    private int page=1;
    private int pageSize=10;
    private List<SystemMsgBean> mList=new ArrayList<>();
    CircleMessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_message;
    }

    @Override
    protected void initView() {
        mViewModel = new CircleMessageViewModel(bindToLifecycle());
        mViewModel.attach(this);

        getData();

        initRv();

        mBinding.leftImgIv.setOnClickListener(view -> {
            // The back arrow posts circle_home_refresh with the value 1 through EventBusUtil
            // before closing.
            EventBusUtil.post("circle_home_refresh",1);
            finish();
        });
    }

    @Override
    protected void initEventHandler() {
    }

    @Override
    protected void loadData(boolean isFirst) {
    }

    private void initRv(){
        adapter=new CircleMessageAdapter(mList,this);
        mBinding.rvMsg.setAdapter(adapter);
        mBinding.rvMsg.setLoadMore(true);
        mBinding.rvMsg.setRefresh(true);
        mBinding.rvMsg.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next success replace the list instead of appending to
                // it.
                page=1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // There is no increment here, because the last successful response already moved
                // page forward.
                getData();
            }
        });
    }

    private void getData(){
        showLoadingDialog();
        SystemMsgBody body=new SystemMsgBody();
        body.setPage(page);
        body.setPageSize(pageSize);
        body.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
        mViewModel.getSystemMsg(body);
    }

    @Override
    public void getMsgListSuccess(SystemMsgResult result) {

        if (hud != null) {
            hud.dismiss();
        }

        if(page>1){
            mBinding.rvMsg.stopLoadMore();
        }else{
            // A first-page response turns load-more back on, which a refresh needs after the last
            // page turned it off; the total-page check below can turn it off again.
            mBinding.rvMsg.setLoadMore(true);
            mBinding.rvMsg.stopRefresh(true);
        }

        if(result.getData()!=null){
            if(result.getData().getTotalPage()<=page){
                mBinding.rvMsg.setLoadMore(false);
            }
        }

        if(result.getData()!=null&&result.getData().getData()!=null&&result.getData().getData().size()>0){

            mBinding.rvMsg.setVisibility(View.VISIBLE);
            mBinding.promptMessageLl.setVisibility(View.GONE);

            if(page>1){
                mList.addAll(result.getData().getData());
            }else{
                // The first page replaces the list reference with the response's list, and the
                // adapter receives it through setData.
                mList=result.getData().getData();
            }

            if(adapter!=null){
                adapter.setData(mList);
            }

            adapter.notifyDataSetChanged();

            if(page<result.getData().getTotalPage()){
                page++;
            }
        }else{
            mBinding.rvMsg.setVisibility(View.GONE);
            mBinding.promptMessageLl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        // page is left unchanged on failure, so the next refresh or load-more asks for the same
        // page again.
        mBinding.rvMsg.stopRefreshOrLoad(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
