/*
 * Shows the city picker. It combines a fixed list of hot cities, the full city list loaded through
 * the view model and the device's current city found by AMap location. The full list is grouped by
 * key, and a letter side bar scrolls to the first row of a group through alphaIndex, which is
 * built when the list arrives. When location succeeds, the located name is matched against the hot
 * list and then the full list to fill locationCityBean, and the adapter is rebuilt so the located
 * city shows. Location starts at once if permission is already granted, otherwise when a
 * location_permission event runs the permission check.
 */
package com.sj56.hfw.presentation.main.home.city;

import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.position.bean.CityEntity;
import com.sj56.hfw.data.models.home.position.result.CityListResult;
import com.sj56.hfw.databinding.ActivitySelectCityBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.adapter.CityListAdapter;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.widget.LetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 首页-地区选择 */

public class SelectCityActivity extends BaseVMActivity<SelectCityViewModel, ActivitySelectCityBinding> implements SelectCityContract.View {
    private static final String TAG = "SelectCityActivity";
    protected List<CityEntity> hotCityList = new ArrayList<CityEntity>();
    protected List<CityEntity> mAllCityList = new ArrayList<CityEntity>();
    /**
     * Maps each group key to the list position of the first row that carries it. It is filled in
     * getCityListSuccess and read by the letter bar listener.
     */
    private Map<String, Integer> alphaIndex = new HashMap<>();
    private CityListAdapter mAdapter;

    private boolean hasLocationPermission = false;
    /**
     * Passed to every adapter built by initRv. It is filled in place by getLocationCityCode, so a
     * rebuilt adapter picks up the located city.
     */
    private CityEntity locationCityBean = new CityEntity();

    /**
     * Stays null until initLocation creates it, which onDestroy checks before destroying it.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void initView() {
        // The view model is attached before getAllCity runs, because its success callback calls
        // the view directly.
        mViewModel = new SelectCityViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mViewModel.getAllCity();
        TextView title = (TextView) findViewById(R.id.tv_title_toolbar);
        title.setText("选择城市");
        findViewById(R.id.iv_back_toolbar).setOnClickListener(v -> finish());

        //初始化
        initHotData();

        //初始化Rv
        initRv();

        // permissions[0] comes from the base activity. Without a grant, location waits for the
        // permission event below.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        }

        // The location_permission message starts the permission check, and the location_city
        // message closes the picker. Both handlers are registered against this activity.
        EventBusUtil.getMessage("location_permission", (object) -> {
            checkPermission();
        }, this);

        EventBusUtil.getMessage("location_city", (object) -> {
            finish();
        }, this);
    }

    @Override
    protected void loadData(boolean isPullToRefresh) {

    }

    @Override
    public void loadFailure(Throwable throwable) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Location starts only when the check reports a grant; a denial just records false.
        checkPermissions(permissions[0], hasPermission -> {
            hasLocationPermission = hasPermission;
            if (hasLocationPermission) {
                initLocation();
            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocation() {

        // 声明定位回调监听器
        mLocationListener = aMapLocation -> {
            // Both the error branch and a success with a city stop the client, so one fix is taken
            // per start. A success whose city is null leaves the client running.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    Log.e(TAG, "定位成功--");
                    Log.e(TAG, "定位成功-city-" + aMapLocation.getCity());

                    if (aMapLocation.getCity() != null) {
                        getLocationCityCode(aMapLocation.getCity());
                        mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                        // The located city name is posted after the lookup has updated
                        // locationCityBean and rebuilt the list.
                        EventBusUtil.post("reak_location_city", aMapLocation.getCity());
                    }
                } else {
                    //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                }
            }
        };

        //  合规：必须携带
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        // Both privacy calls run before the client is constructed below.
        AMapLocationClient.updatePrivacyAgree(mContext, true);

        //初始化定位
        try {
            mLocationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();

        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度的定位模式

        mLocationOption.setOnceLocationLatest(true);
        // Address details are requested because the listener reads the city name from the result.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Searches the hot list first, and the full list only if the hot list has no match. The first
     * exact name match wins. For example, 上海市 matches the second hot entry and takes code 310100
     * without scanning the full list. With no match in either list, locationCityBean and the
     * adapter are left unchanged.
     */
    private void getLocationCityCode(String mLocationCity) {
        boolean tt = false;

        for (int i = 0; i < hotCityList.size(); i++) {
            String name = hotCityList.get(i).getAreaName();
            // A city without a name (the placeholder keyed "hello") matches nothing.
            if (mLocationCity.equals(name)) {
                tt = true;
                locationCityBean.setAreaCode(hotCityList.get(i).getAreaCode());
                locationCityBean.setAreaName(mLocationCity);
                initRv();
                break;
            }
        }
        if (!tt) {
            for (int j = 0; j < mAllCityList.size(); j++) {
                String name = mAllCityList.get(j).getAreaName();
                if (mLocationCity.equals(name)) {
                    locationCityBean.setAreaCode(mAllCityList.get(j).getAreaCode());
                    locationCityBean.setAreaName(mLocationCity);
                    initRv();
                    break;
                }
            }
        }
    }

    /**
     * Fills the hot list in insertion order. The first entry, 全国, has no area code, and each of
     * the other five has a name and a city code.
     */
    private void initHotData() {

        CityEntity data1 = new CityEntity();
        CityEntity data2 = new CityEntity();
        CityEntity data3 = new CityEntity();
        CityEntity data4 = new CityEntity();
        CityEntity data5 = new CityEntity();
        CityEntity data6 = new CityEntity();

        data1.setAreaName("全国");
        data2.setAreaName("上海市");
        data2.setAreaCode("310100");
        data3.setAreaName("广州市");
        data3.setAreaCode("440100");
        data4.setAreaName("天津市");
        data4.setAreaCode("120100");
        data5.setAreaName("深圳市");
        data5.setAreaCode("440300");
        data6.setAreaName("南京市");
        data6.setAreaCode("320100");

        hotCityList.add(data1);
        hotCityList.add(data2);
        hotCityList.add(data3);
        hotCityList.add(data4);
        hotCityList.add(data5);
        hotCityList.add(data6);
    }

    private void initRv() {
        // Each call builds a new adapter over the same city lists and located-city bean, sets it
        // on the recycler view and re-attaches the letter bar listener.
        mAdapter = new CityListAdapter(mAllCityList, this, hotCityList, locationCityBean);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.lvLetterList.setOnTouchingLetterChangedListener(new LetterListViewListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void getCityListSuccess(CityListResult data) {
        // Appends the server's groups to mAllCityList behind a placeholder row, hands the list to
        // the adapter, then indexes the rows that carry a key. Example: the placeholder at 0, then
        // group A with three cities at 1 to 3 and group B starting at 4, gives alphaIndex {hello:
        // 0, A: 1, B: 4}.
        Map<String, List<CityEntity>> areaMap = data.getData().getArea();

        // The placeholder always sits at index 0 and is keyed "hello", so that key maps to the top
        // of the list.
        CityEntity tt = new CityEntity();
        tt.setKey("hello");
        mAllCityList.add(tt);

        for (Map.Entry<String, List<CityEntity>> entry : areaMap.entrySet()) {
            String key = entry.getKey();
            List<CityEntity> areaList = entry.getValue();
            // Marks the first city of each group with its group key if it has none, so the index
            // below finds where the group starts. Each group must hold at least one city, or
            // get(0) throws.
            if (areaList.get(0).getKey() == null) {
                areaList.get(0).setKey(key);
            }

            mAllCityList.addAll(entry.getValue());
        }
        mAdapter.setData(mAllCityList);

        // Every keyed row is indexed; if two rows share a key, the later position overwrites the
        // earlier one.
        for (int i = 0; i < mAllCityList.size(); i++) {
            if (mAllCityList.get(i).getKey() != null) {
                alphaIndex.put(mAllCityList.get(i).getKey(), i);
            }
        }
    }

    /**
     * Scrolls to the group of the touched letter. A letter with no entry in alphaIndex does
     * nothing.
     */
    private class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            if (s != null) {
                if (alphaIndex.get(s) != null) {
                    int position = alphaIndex.get(s);
                    Log.e(TAG, mAllCityList.get(position).getKey());
                    mBinding.recyclerview.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mBinding.recyclerview.getLayoutManager();
                    // scrollToPosition only brings the row into view; an offset of 0 puts the
                    // group's first row at the top.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        }

    }
}
