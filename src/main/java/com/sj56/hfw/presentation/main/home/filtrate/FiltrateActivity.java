/*
 * Runs a filter screen for job positions, shown as a vertical list of groups. It first requests
 * the areas of the city code passed in the intent, and sends the dictionary request only once that
 * call returns, whether it succeeded or failed. When the dictionary groups arrive, an area group
 * built from the fetched areas is put ahead of them. Items whose names match the selection stored
 * as JSON in shared preferences under "filter" are then re-marked. Confirm saves the current
 * selection, posts its count as "filtrate_num" on the event bus and closes the screen; reset
 * clears the flags without saving.
 */
package com.sj56.hfw.presentation.main.home.filtrate;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.position.bean.CityEntity;
import com.sj56.hfw.data.models.home.position.bean.FilterBean;
import com.sj56.hfw.data.models.home.position.bean.FilterItemBean;
import com.sj56.hfw.databinding.ActivityFiltrateBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.adapter.FiltrateAdapter;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;

import java.util.ArrayList;
import java.util.List;

public class FiltrateActivity extends BaseVMActivity<PositionFiltrateViewModel, ActivityFiltrateBinding> implements PositionFiltrateContract.View, View.OnClickListener {
    private FiltrateAdapter mAdapter;
    /**
     * The adapter is handed this same list instance, so confirm and reset read and change
     * selection flags on the very items it displays.
     */
    private List<FilterBean> mList = new ArrayList<FilterBean>();
    private String locationCode;
    /**
     * Replaced only when a non-empty area list arrives; if it stays empty, no area group is built.
     */
    private List<CityEntity> addressList = new ArrayList<CityEntity>();

    /**
     * Rebuilt from scratch on each confirm.
     */
    private List<FilterItemBean> selectItemList = new ArrayList<>();
    @Override
    protected void initView() {
        mViewModel = new PositionFiltrateViewModel(bindToLifecycle());
        mViewModel.attach(this);
        // Read from the "cityCode" extra and passed to the area request unchanged, even if the
        // extra is absent.
        locationCode = getIntent().getStringExtra("cityCode");
        // The dictionary groups are requested from getAddressSuccess or loadFailure, so they
        // always arrive after this call has returned.
        mViewModel.getAddress(locationCode);
        initRv();
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvReset.setOnClickListener(this);
        findViewById(R.id.iv_back_toolbar).setOnClickListener(this);
        TextView title = findViewById(R.id.tv_title_toolbar);
        title.setText("筛选");
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvFiltrate.setLayoutManager(layoutManager);
        mAdapter = new FiltrateAdapter(mList, this);
        mBinding.rvFiltrate.setAdapter(mAdapter);
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isLoadMore) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filtrate;
    }

    /**
     * Builds the display list and restores selections. For example, with areas A and B and
     * dictionary groups X and Y, the list becomes [区域(A,B), X, Y], and any item named like a
     * stored selection is marked selected.
     */
    @Override
    public void getDataSuccess(List<FilterBean> list) {
        if (addressList.size() > 0) {
            FilterBean filterBean = new FilterBean();
            filterBean.setTypeName("区域");
            List<FilterItemBean> list1 = new ArrayList<FilterItemBean>();
            for (int i = 0; i < addressList.size(); i++) {
                FilterItemBean filterItemBean = new FilterItemBean();
                // Area codes must be numeric strings, because parseInt throws on any other text.
                filterItemBean.setEnumCode(Integer.parseInt(addressList.get(i).getAreaCode()));
                filterItemBean.setEnumName(addressList.get(i).getAreaName());
                filterItemBean.setTypeName("区域");
                list1.add(filterItemBean);
            }
            filterBean.setEnumsList(list1);
            mList.add(filterBean);
        }
        // Appended after the area group, so the area group, when present, is always first.
        mList.addAll(list);
        List<FilterItemBean> filterItemBeanList = getList();
        // The null check covers a stored value that Gson parses to null; an empty stored list
        // restores nothing.
        if (filterItemBeanList != null && filterItemBeanList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < mList.get(i).getEnumsList().size(); j++) {
                    List<FilterItemBean> filterItemBeans = mList.get(i).getEnumsList();
                    for (int k = 0; k < filterItemBeanList.size(); k++) {
                        // Matching is by enumName alone, across every group. A stored name
                        // therefore marks all items carrying that name, even in other groups, and
                        // the break stops at the first stored match for the current item.
                        if (filterItemBeans.get(j).getEnumName().equals(filterItemBeanList.get(k).getEnumName())) {
                            mList.get(i).getEnumsList().get(j).setSelected(true);
                            break;
                        }
                    }
                }
            }
        }
        mAdapter.setNewData(mList);
    }

    @Override
    public void getAddressSuccess(List<CityEntity> list) {
        // An empty response keeps the previous, initially empty, list.
        if (list.size() > 0) {
            addressList = list;
        }
        // Requested regardless of whether any areas came back.
        mViewModel.getDict();
    }

    @Override
    public void loadFailure(Throwable throwable) {
        // An area failure still loads the dictionary, so the screen then shows only the dictionary
        // groups.
        mViewModel.getDict();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Cleared first so that repeated confirms don't accumulate earlier picks.
                selectItemList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    for (int j = 0; j < mList.get(i).getEnumsList().size(); j++) {
                        if (mList.get(i).getEnumsList().get(j).isSelected()) {
                            selectItemList.add(mList.get(i).getEnumsList().get(j));
                        }
                    }
                }
                for (int i = 0; i < selectItemList.size(); i++) {
                    Log.e("FiltrateActivity", "typeName:" + selectItemList.get(i).getTypeName() + ",enumName=" + selectItemList.get(i).getEnumName());
                }
                // Overwrites the stored selection that getDataSuccess reads the next time the
                // screen opens.
                saveList(selectItemList);
                EventBusUtil.post("filtrate_num", selectItemList.size());
                finish();
                break;
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_reset:
                // Only the in-memory flags are cleared; the stored selection stays unchanged until
                // confirm saves over it.
                for (int i = 0; i < mList.size(); i++) {
                    for (int j = 0; j < mList.get(i).getEnumsList().size(); j++) {
                        mList.get(i).getEnumsList().get(j).setSelected(false);
                    }
                }
                mAdapter.setNewData(mList);
                break;
        }
    }
/**
 * 保存List
 */
    public static void saveList(List<FilterItemBean> list) {
        // Serialises the whole list to JSON and overwrites the single "filter" key; an empty list
        // stores an empty JSON array.
        Gson gson = new Gson();
        String listJson = gson.toJson(list);
        SharePrefrence mSharePrefrence = new SharePrefrence();
        mSharePrefrence.saveString("filter", listJson);
    }
/**
 * 获取List
 */
    public static List<FilterItemBean> getList() {
        // Returns an empty list when nothing is stored. Otherwise the TypeToken makes Gson build
        // FilterItemBean elements rather than generic maps.
        List<FilterItemBean> list = new ArrayList<>();
        SharePrefrence mSharePrefrence = new SharePrefrence();
        String listJson = mSharePrefrence.readString("filter");
        Gson gson = new Gson();
        if (listJson != null) {
            list = gson.fromJson(listJson, new TypeToken<List<FilterItemBean>>() {
            }.getType());
        }
        return list;
    }
}
