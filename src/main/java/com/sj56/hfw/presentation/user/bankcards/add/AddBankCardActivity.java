/*
 * Collects a bank card's number, bank type, opening branch, opening address and reserved phone
 * number, validates them, and asks AddBankCardViewModel to bind the card. It chooses between two
 * bind calls by the newSalaryWithdraw switch. The bank type arrives through the static
 * bankTypeName LiveData, which initClick observes and onDestroy resets to null. Province and city
 * lists are parsed from the province.json asset in initView, before any listener can open the
 * address picker. The view model reports back through addBankSuccess or loadFailure, which dismiss
 * hud when it is set.
 */
package com.sj56.hfw.presentation.user.bankcards.add;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.city.JsonBean;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.databinding.ActivityAddBankcardBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.bankcards.query.OpeningBankActivity;
import com.sj56.hfw.utils.GetJsonDataUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

public class AddBankCardActivity extends BaseVMActivity<AddBankCardViewModel, ActivityAddBankcardBinding> implements AddBankCardContract.View{

    /**
     * Static, so a value posted from outside this instance reaches the observer registered in
     * initClick; onDestroy posts null so a later instance is not refilled with the old bank.
     */
    public static MutableLiveData<String> bankTypeName = new MutableLiveData<>();
    /**
     * Read from SharePrefrence in initView and sent as the card holder name in both bind calls.
     */
    String userName;
    /**
     * Last bank name received from bankTypeName; check() tests this value, not the label text, to
     * decide whether branch and address are required, and while it is still empty they are
     * required.
     */
    String selectBankType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bankcard;
    }

    @Override
    protected void initView() {
        // Created and attached here, before initClick installs the listeners that call it.
        mViewModel = new AddBankCardViewModel(bindToLifecycle());
        mViewModel.attach(this);
        userName = new SharePrefrence().getUserName();
        if (!TextUtils.isEmpty(userName)) {
            mBinding.tvName.setText(userName);
        }
        mBinding.titleTv.setText(getString(R.string.add_bank_card));
        // Fills cityList and options2Items, which showPickerView later hands to the picker.
        initJsonData();
        initClick();
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    private void initClick() {
        mBinding.leftImgIv.setOnClickListener(v ->finish());
        //添加银行卡
        mBinding.tvAddBankcard.setOnClickListener(v -> {
            // isNotFastClick blocks rapid repeat submissions; check() shows a toast and returns
            // false on the first invalid field, so no loading dialog appears in that case.
            if (Utils.isNotFastClick() && check()) {
                showLoadingDialog();
                // Both branches send the same six values: the card number with every space removed
                // ("6222 0000" becomes "62220000") and the other fields trimmed. Only the endpoint
                // depends on newSalaryWithdraw.
                if (MPaasSwitchActionUtils.newSalaryWithdraw(this)) {
                    mViewModel.bindBankCard(userName, mBinding.etBankNo.getText().toString()
                            .replaceAll(" ", ""), mBinding.tvBankTypeName.getText().toString().trim(), mBinding.etOpeningBank.getText().toString().trim(),
                            mBinding.tvOpeningAddress.getText().toString().trim(), mBinding.etTelPhoneNum.getText().toString().trim());
                } else {
                    mViewModel.bindBankCardToHoward(userName, mBinding.etBankNo.getText().toString()
                            .replaceAll(" ", ""), mBinding.tvBankTypeName.getText().toString().trim(), mBinding.etOpeningBank.getText().toString().trim(),
                            mBinding.tvOpeningAddress.getText().toString().trim(), mBinding.etTelPhoneNum.getText().toString().trim());
                }

            }
        });
        //选择银行卡
        bankTypeName.observe(this, s -> {
            // Null is skipped, and null is what onDestroy posts to clear the shared value.
            if (s != null) {
                mBinding.tvBankTypeName.setText(s);
                selectBankType = s;
                // A bank name containing the zs string hides the extra branch and address fields,
                // and check() then skips them as well.
                if (s.contains(getString(R.string.zs))) {
                    mBinding.llOtherBankParams.setVisibility(View.GONE);
                } else {
                    mBinding.llOtherBankParams.setVisibility(View.VISIBLE);
                }
            }
        });
        mBinding.tvBankTypeName.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                // The bank type can only be chosen once a card number has been entered.
                if (StringUtils.isEmpty(mBinding.etBankNo.getText().toString())){
                    ToastUtil.toasts(getString(R.string.input_bank_card_num));
                } else {
                    gotoActivity(OpeningBankActivity.class);
                }
            }
        });
        mBinding.etBankNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the text reaches exactly 50 characters; the toast is this
                // listener's only reaction, and it does not itself limit the length.
                if (s.length() == 50) {
                    ToastUtil.toasts(getString(R.string.atmost_input_50_char));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }



            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //选择开户地址
        mBinding.tvOpeningAddress.setOnClickListener(v ->{
            showPickerView();
        });
        mBinding.tvCallPhone.setOnClickListener(v -> {
            //电话号码拨打
            if (Utils.hasSimCard(this)) {
                // The call is placed only when a SIM is present and permissions[3] is granted;
                // otherwise a toast says which of the two is missing.
                checkPermissions(permissions[3], isPass -> {
                    if (isPass) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:4001234567"));
                        startActivity(intent);
                    } else {
                        ToastUtil.toasts(getString(R.string.no_phone_permission));
                    }
                });

            } else {
                ToastUtil.toasts(getString(R.string.no_sim_card));
            }
        });
    }

    /**
     * Checks in a fixed order and stops at the first failure with its own toast: card number, bank
     * type label, then branch and address unless selectBankType contains the zs string, then phone
     * presence, a trimmed length of at least 11, and the checkPhone pattern.
     */
    private boolean check(){
        if (StringUtils.isEmpty(mBinding.etBankNo.getText().toString())) {
            ToastUtil.toasts(getString(R.string.input_bank_card_num));
            return false;
        } else if (StringUtils.isEmpty(mBinding.tvBankTypeName.getText().toString())) {
            ToastUtil.toasts(getString(R.string.select_bank_type));
            return false;
        } else if (!selectBankType.contains(getString(R.string.zs))) {
            if (StringUtils.isEmpty(mBinding.etOpeningBank.getText().toString())) {
                ToastUtil.toasts(getString(R.string.input_open_bank));
                return false;
            } else if (StringUtils.isEmpty(mBinding.tvOpeningAddress.getText().toString())) {
                ToastUtil.toasts(getString(R.string.input_open_place));
                return false;
            }
        }
        if (StringUtils.isEmpty(mBinding.etTelPhoneNum.getText().toString())) {
            ToastUtil.toasts(getString(R.string.input_bank_reversed_phone));
            return false;
        }else if (mBinding.etTelPhoneNum.getText().toString().trim().length() < 11) {
            ToastUtil.toasts(getString(R.string.input_11_digit_phone_num));
            return false;
        } else if (!checkPhone(mBinding.etTelPhoneNum.getText().toString().trim())) {
            ToastUtil.toasts(getString(R.string.input_right_phone_num));
            return false;
        }
        return true;
    }

    /**校验手机号是否合法*/
    public static boolean checkPhone(String str) {
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. For
        // example, "13000000000" passes, while "12000000000" fails on its second digit.
        return !TextUtils.isEmpty(str) && str.matches("^(1[3456789][0-9])\\d{8}$");
    }


    @Override
    public void loadFailure(Throwable throwable) {
        if(hud != null){
            hud.dismiss();
        }
        ToastUtil.toasts(throwable.getMessage());
    }

    /**
     * Called from the view model's success callback; finish() closes the form right after the
     * toast.
     */
    @Override
    public void addBankSuccess() {
        if(hud != null){
            hud.dismiss();
        }
        ToastUtil.toasts(getString(R.string.add_success));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static bankTypeName so a later instance does not inherit this choice;
        // postValue applies the clear later on the main thread, not immediately.
        bankTypeName.postValue(null);
    }

    //选择开户地址
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Despite its name, it holds the province names (the first picker level); options2Items holds,
     * at the same index, that province's city names.
     */
    private final ArrayList<String> cityList = new ArrayList<>();
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Third level: for each province and each of its cities, the area names, or a single empty
     * string when a city has none, so all three lists line up by index.
     */
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvOptions;

    private void initJsonData() {//解析数据

                // If parsing fails, parseData returns an empty list and every picker list stays
                // empty.
                String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
                ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

                /**
                 * 添加省份数据
                 */
                options1Items = jsonBean;

                for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                    ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                    cityList.add(jsonBean.get(i).getName());//添加省份
                    for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                        String CityName = jsonBean.get(i).getCityList().get(c).getName();
                        CityList.add(CityName);//添加城市

                        ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                        //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                        if (jsonBean.get(i).getCityList().get(c).getArea() == null
                                || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                            City_AreaList.add("");
                        } else {

                            City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                        }
                        Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                    }

                    /**
                     * 添加城市数据
                     */
                    options2Items.add(CityList);

                    /**
                     * 添加地区数据
                     */
                    options3Items.add(Province_AreaList);
                }
    }

    /**
     * Parses the JSON array one element at a time with Gson. Any exception ends the loop but keeps
     * the entries already added, so a bad element at index 3 leaves elements 0 to 2 in the result.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null, and the exception that
                // follows ends parsing as described above.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();

        }
        return detail;
    }
    private void showPickerView() {// 弹出选择器

        // Builds a new picker every time it opens. The chosen text is the province name joined to
        // the city name with no separator: province index 0 and city index 2 give cityList[0]
        // followed by options2Items[0][2].
        pvOptions = new OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cityList.get(options1)
                        + options2Items.get(options1).get(option2);
                mBinding.tvOpeningAddress.setText(tx);
            }
        })

                .setTextColorCenter(getResources().getColor(R.color.primary_text_light))//设置选中项文字颜色
                .setSelectOptions(0)//默认选中项
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ensure))
                .setSubmitColor(getResources().getColor(R.color.home_type))
                .setCancelColor(getResources().getColor(R.color.home_type))
                .setDividerColor(getResources().getColor(R.color.information_line_bg))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        // Only two levels are supplied, so options3 in the select callback is not used.
        pvOptions.setPicker(cityList, options2Items);//二级选择器
        pvOptions.show();
    }
}
