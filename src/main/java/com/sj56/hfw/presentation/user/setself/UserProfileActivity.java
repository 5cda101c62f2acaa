/*
 * Shows and edits the user's resume profile: name, phone, sex, age, wish work address, and four
 * dictionary choices (salary, work, education and work years). On start it requests the dictionary
 * lists. Only when they arrive does it request the saved resume, so stored codes can be turned
 * into display names. Pickers write the chosen text into the views and keep the chosen codes in
 * fields, and the save button builds a request from the view texts plus those codes. Save is
 * enabled only while five required fields are filled, and the screen closes after a successful
 * save.
 */
package com.sj56.hfw.presentation.user.setself;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.city.JsonBean;
import com.sj56.hfw.data.models.home.position.bean.FilterBean;
import com.sj56.hfw.data.models.home.position.bean.FilterItemBean;
import com.sj56.hfw.data.models.home.resume.bean.ResumeDetailBean;
import com.sj56.hfw.data.models.home.resume.request.UserResumeRequest;
import com.sj56.hfw.databinding.ActivityUserProfileBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.GetJsonDataUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class UserProfileActivity extends BaseVMActivity<UserProfileViewModel, ActivityUserProfileBinding> implements UserProfileContract.View {


    /**
     * Age choices as strings "18" to "100", filled by initData; the age picker's selected index
     * reads straight from this list.
     */
    private List<String> mAgeList = new ArrayList<>();

    /**
     * 筛选列表
     */
    private List<FilterItemBean> mExpireWorkAddressList = new ArrayList<>();//工作地址
    /**
     * Dictionary entries per kind, replaced by reference in getDataSuccess and indexed by the same
     * position the picker returns from the matching _s list.
     */
    private List<FilterItemBean> mExpireSalaryList = new ArrayList<>();//期望薪资
    private List<FilterItemBean> mExpireWorkList = new ArrayList<>();
    private List<FilterItemBean> mEducationList = new ArrayList<>();
    private List<FilterItemBean> mWorkYearList = new ArrayList<>();
    /**
     * Display names built from the entry lists in the same order, so index i here names entry i
     * there; these are what the pickers show.
     */
    private final List<String> mExpireSalaryList_s = new ArrayList<>();//期望薪资
    private final List<String> mExpireWorkList_s = new ArrayList<>();
    private final List<String> mEducationList_s = new ArrayList<>();
    private final List<String> mWorkYearList_s = new ArrayList<>();
    /**
     * Codes of the current choices, set by the pickers or by the resume load and null until then;
     * each is sent on save only if its text view is non-empty.
     */
    private Integer mExpireWorkCode, mWorkYearCode, mEducationCode, mExpireSalaryCode;
    /**
     * 0 means no resume id is known, so save leaves the id out; set from the loaded resume.
     */
    private Integer mResumeId = 0;

    /**
     * Read from the intent extra "fromPage"; it sets the save label and whether saveResumeSuccess
     * posts an event.
     */
    private Integer fromPage = 0; // 0:修改个人资料页 1:投递页

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        mViewModel = new UserProfileViewModel(bindToLifecycle());
        mViewModel.attach(this);
        fromPage = getIntent().getIntExtra("fromPage", 0);
        findViewById(R.id.iv_back_toolbar)
                .setOnClickListener(view -> this.finish());
        ((TextView) findViewById(R.id.tv_title_toolbar)).setText("我的资料");

        // The dialog stays up through the dictionary and resume requests; getResumeDetailSuccess
        // or loadFailure dismisses it.
        showLoadingDialog();

        //请求字典接口
        mViewModel.getDict();
        // The age list and address data are built here while the dictionary request is still
        // pending.
        initData();
        initJsonData();
        // The stored phone shows first; the loaded resume replaces it only when it carries a
        // non-empty phone.
        mBinding.tvPhoneNum.setText(new SharePrefrence().getTel());
        // fromPage 0 labels the button as save, 1 as save and deliver; any other value keeps the
        // layout's text.
        if(fromPage == 0){
            mBinding.tvSave.setText("保存");
        }else if(fromPage == 1){
            mBinding.tvSave.setText("保存并投递");
        }
        initClick();
    }

    /**
     * Wires the pickers, the save button, and the listeners that re-run check() to enable or
     * disable save.
     */
    private void initClick() {
        /**
         * 年龄、期望薪资、期望工作、工作年限、学历
         */
        mBinding.tvAge.setOnClickListener(view -> showPicker(1));
        // The numbers passed to showPicker select the list and target field: 1 age, 2 salary, 3
        // work, 4 work years, 5 education.
        mBinding.tvExpireSalary.setOnClickListener(view -> showPicker(2));
        mBinding.tvExpireWork.setOnClickListener(view -> showPicker(3));
        mBinding.tvWorkYears.setOnClickListener(view -> showPicker(4));
        mBinding.tvEducation.setOnClickListener(view -> showPicker(5));

        //期望工作地址
        mBinding.tvExpireWorkAddress.setOnClickListener(view -> {
            showPickerView();
        });

        //保存
        mBinding.tvSave.setOnClickListener(view -> {
            // The request is built from the view texts and stored codes at click time; optional
            // fields are set only when their text view is non-empty.
            UserResumeRequest userResumeRequest = new UserResumeRequest();
            userResumeRequest.setUserName(mBinding.etName.getText().toString().trim());
            String userId = new SharePrefrence().getUserId();
            // A missing stored user id is sent as -1.
            userResumeRequest.setUserId(userId != null ? Integer.parseInt(userId) : -1);
            //年龄,不为空才传
            if (!TextUtils.isEmpty(mBinding.tvAge.getText().toString())) {
                // Age text is only ever set by the age picker ("18" to "100") or from the resume's
                // Integer age, so it holds digits.
                userResumeRequest.setAge(Integer.parseInt(mBinding.tvAge.getText().toString()));
            }
            //计算完成度
            userResumeRequest.setCompletePercent(computePercent());
            //电话
            userResumeRequest.setPhone(mBinding.tvPhoneNum.getText().toString().trim());
            //性别
            if (mBinding.rbFemale.isChecked()) {
                // Female is sent as 1 and male as 2, matching getResumeDetailSuccess, where 1
                // checks female and any other value checks male; with neither checked, sex is left
                // unset.
                userResumeRequest.setSex(1);
            } else if (mBinding.rbMale.isChecked()) {
                userResumeRequest.setSex(2);
            }
            //期望工作地址  不为空才传
            if (!TextUtils.isEmpty(mBinding.tvExpireWorkAddress.getText().toString().trim())) {
                userResumeRequest.setWishWorkAddress(mBinding.tvExpireWorkAddress.getText().toString().trim());
            }
            //期望薪资
            if (!TextUtils.isEmpty(mBinding.tvExpireSalary.getText().toString().trim())) {
                // The stored code is sent, not the visible name; the picker and the resume load
                // each set this text and its code together.
                userResumeRequest.setWishSalary(mExpireSalaryCode);
            }
            //期望工作
            if (!TextUtils.isEmpty(mBinding.tvExpireWork.getText().toString().trim())) {
                userResumeRequest.setWishWork(mExpireWorkCode);
            }
            //学历
            if (!TextUtils.isEmpty(mBinding.tvEducation.getText().toString().trim())) {
                userResumeRequest.setEducation(mEducationCode);
            }

            //工作年限
            if (!TextUtils.isEmpty(mBinding.tvWorkYears.getText().toString().trim())) {
                userResumeRequest.setWorkYear(mWorkYearCode);
            }

            // With no loaded resume the id stays 0 and is left out of the request.
            if (mResumeId != 0) {
                userResumeRequest.setResumeId(mResumeId);
            }
            userResumeRequest.setWxAppType(1);

            // The dialog is dismissed by loadFailure, or in saveResumeSuccess when fromPage is not
            // 1.
            showLoadingDialog();
            mViewModel.saveUserResume(userResumeRequest);
        });
        //姓名
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged does work: each edit to the name re-evaluates whether save
                // may be enabled.
                mBinding.tvSave.setEnabled(check());
            }
        });

        // Changing sex also re-runs check(); the four dictionary pickers do not, since those
        // fields are not required for saving.
        mBinding.rgSex.setOnCheckedChangeListener((radioGroup, i) -> mBinding.tvSave.setEnabled(check()));
    }

    /**
     * 筛选年龄列表
     */
    private void initData() {
        // Cleared first so a repeated call does not double the list; the loop yields 83 entries,
        // index 0 = "18" and index 82 = "100".
        mAgeList.clear();
        for (int i = 18; i < 101; i++) {
            mAgeList.add("" + i);
        }
    }

    /**
     * 请求接口错误时
     */
    @Override
    public void loadFailure(Throwable t) {
        // Any of the three requests ends here on failure; if the dictionary request fails, the
        // resume is never requested and only the stored phone is shown.
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(t.getMessage());
    }

    /**
     * 获取简历字典接口 成功
     */
    @Override
    public void getDataSuccess(List<FilterBean> data) {
        // Both entry and name lists are cleared first so a repeated call does not append to
        // earlier names; a kind absent from data keeps an empty list.
        mExpireWorkList.clear();
        mWorkYearList.clear();
        mEducationList.clear();
        mExpireSalaryList.clear();
        mExpireWorkList_s.clear();
        mWorkYearList_s.clear();
        mEducationList_s.clear();
        mExpireSalaryList_s.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Type codes 1, 4, 5 and 10 are those requested in UserProfileViewModel.getDict;
                // other types are ignored, and a repeated type overwrites the earlier one.
                if (data.get(i).getType() == 1) {   //期望工作
                    mExpireWorkList = data.get(i).getEnumsList();
                } else if (data.get(i).getType() == 4) {    //工作经验
                    mWorkYearList = data.get(i).getEnumsList();
                } else if (data.get(i).getType() == 5) {   //学历
                    mEducationList = data.get(i).getEnumsList();
                } else if (data.get(i).getType() == 10) {   //期望薪资
                    mExpireSalaryList = data.get(i).getEnumsList();
                }
            }
        }

        // Names are copied in list order, keeping position i aligned between each entry list and
        // its _s list.
        for (int i = 0; i < mExpireWorkList.size(); i++) {
            mExpireWorkList_s.add(mExpireWorkList.get(i).getEnumName());
        }
        for (int i = 0; i < mWorkYearList.size(); i++) {
            mWorkYearList_s.add(mWorkYearList.get(i).getEnumName());
        }
        for (int i = 0; i < mEducationList.size(); i++) {
            mEducationList_s.add(mEducationList.get(i).getEnumName());
        }
        for (int i = 0; i < mExpireSalaryList.size(); i++) {
            mExpireSalaryList_s.add(mExpireSalaryList.get(i).getEnumName());
        }

        // The resume is requested only now, after the lists are ready, because
        // getResumeDetailSuccess looks up names by code in them.
        mViewModel.getUserResumeDetail();
    }

    /**
     * 获取简历详情 成功
     */
    @Override
    public void getResumeDetailSuccess(ResumeDetailBean bean) {
        if (hud != null) {
            hud.dismiss();
        }
        if (bean != null) {
            // Kept so the next save sends this resume's id.
            mResumeId = bean.getResumeId();
            if(!TextUtils.isEmpty(bean.getPhone())){
                mBinding.tvPhoneNum.setText(bean.getPhone());
            }

            if(!TextUtils.isEmpty(bean.getUserName())){
                mBinding.etName.setText(bean.getUserName());
            }
            // Sex 1 checks female; any other non-null value checks male.
            if(bean.getSex() != null){
                if(bean.getSex() == 1){
                    mBinding.rbFemale.setChecked(true);
                }else{
                    mBinding.rbMale.setChecked(true);
                }
            }
            if(bean.getAge() != null){
                mBinding.tvAge.setText(""+bean.getAge());
            }
            if(!TextUtils.isEmpty(bean.getWishWorkAddress())){
                mBinding.tvExpireWorkAddress.setText(bean.getWishWorkAddress());
            }

            // A stored code is shown only if it is found in the loaded dictionary list; an unknown
            // code leaves both text and code unset, so it is not sent back on save.
            if(bean.getWishSalary() != null){
                for(int i=0;i<mExpireSalaryList.size();i++){
                    if(mExpireSalaryList.get(i).getEnumCode() == bean.getWishSalary()){
                        mBinding.tvExpireSalary.setText(mExpireSalaryList.get(i).getEnumName());
                        mExpireSalaryCode = bean.getWishSalary();
                        break;
                    }
                }
            }
            if(bean.getWishWork() != null){
                for(int i=0;i<mExpireWorkList.size();i++){
                    if(mExpireWorkList.get(i).getEnumCode() == bean.getWishWork()){
                        mBinding.tvExpireWork.setText(mExpireWorkList.get(i).getEnumName());
                        mExpireWorkCode = bean.getWishWork();
                        break;
                    }
                }
            }
            if(bean.getEducation() != null){
                for(int i=0;i<mEducationList.size();i++){
                    if(mEducationList.get(i).getEnumCode() == bean.getEducation()){
                        mBinding.tvEducation.setText(mEducationList.get(i).getEnumName());
                        mEducationCode = bean.getEducation();
                        break;
                    }
                }
            }
            if (bean.getWorkYear() != null) {
                for (int i = 0; i < mWorkYearList.size(); i++) {
                    if (mWorkYearList.get(i).getEnumCode() == bean.getWorkYear()) {
                        mBinding.tvWorkYears.setText(mWorkYearList.get(i).getEnumName());
                        mWorkYearCode = bean.getWorkYear();
                        break;
                    }
                }
            }
        }
        // Save state and percent are worked out after all fields are filled, and also when bean is
        // null.
        mBinding.tvSave.setEnabled(check());
        //我的简历百分比
        mBinding.tvResumePercent.setText(computePercent() + "%");
    }

    @Override
    public void saveResumeSuccess() {
        // From fromPage 1 an event "send_resume" with value 1 is posted and the dialog is not
        // dismissed here; otherwise the dialog is dismissed. Both paths finish the screen.
        if (fromPage == 1) {
            EventBusUtil.post("send_resume", 1);
        } else {
            if (hud != null) {
                hud.dismiss();
            }
        }
        finish();
    }

    /**
     * The five required fields are name, phone, a sex choice, age and wish work address; salary,
     * wish work, education and work years are not required.
     */
    private boolean check() {
        //姓名不为空
        if (TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
            return false;
        }
        //手机号
        if (TextUtils.isEmpty(mBinding.tvPhoneNum.getText().toString().trim())) {
            return false;
        }
        //性别
        if (!mBinding.rbMale.isChecked() && !mBinding.rbFemale.isChecked()) {
            return false;
        }
        //年龄不为空
        if (TextUtils.isEmpty(mBinding.tvAge.getText().toString().trim())) {
            return false;
        }
        //期望工作地址不为空
        if (TextUtils.isEmpty(mBinding.tvExpireWorkAddress.getText().toString().trim())) {
            return false;
        }
        return true;
    }

    /**
     * Counts nine fields, the five required by check() plus the four dictionary choices, and
     * truncates the result: 5 filled gives 5/9.0 = 0.555…, times 100 = 55.5, cast to 55; all 9
     * give 100.
     */
    public int computePercent() {
        double percent = 0;
        int completePercent = 0;
        if (!TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
            completePercent++;
        }
        if (!TextUtils.isEmpty(mBinding.tvPhoneNum.getText().toString().trim())) {
            completePercent++;
        }
        if (mBinding.rbMale.isChecked() || mBinding.rbFemale.isChecked()) {
            completePercent++;
        }
        if (!TextUtils.isEmpty(mBinding.tvAge.getText().toString().trim())) {
            completePercent++;
        }
        if (!TextUtils.isEmpty(mBinding.tvExpireWorkAddress.getText().toString().trim())) {
            completePercent++;
        }
        if (!TextUtils.isEmpty(mBinding.tvExpireSalary.getText().toString().trim())) {
            completePercent++;
        }
        if (!TextUtils.isEmpty(mBinding.tvExpireWork.getText().toString().trim())) {
            completePercent++;
        }
        if (!TextUtils.isEmpty(mBinding.tvEducation.getText().toString().trim())) {
            completePercent++;
        }
        if (!TextUtils.isEmpty(mBinding.tvWorkYears.getText().toString().trim())) {
            completePercent++;
        }
        percent = completePercent / 9.0;//共9项
        return (int) (percent * 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean refresh) {

    }

    private OptionsPickerView pvOptions;
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * The address picker uses three parallel levels: options2Items.get(p) holds the second-level
     * names of entry p, and options3Items.get(p).get(c) holds the third-level names under
     * second-level entry c.
     */
    private final ArrayList<String> cityList = new ArrayList<>();//省
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//区

    /**
     * Reads province.json through GetJsonDataUtil and parses it, then fills the three levels so
     * that index p in cityList, options2Items and options3Items refers to the same first-level
     * entry.
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        this.options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            cityList.add(jsonBean.get(i).getName());//添加省份
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串，保持三级选项长度一致
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // With this empty entry, the picked address ends in "" and is just the first
                    // two names joined.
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
     * Each array element is converted on its own through Gson. Any exception stops the loop and
     * the entries parsed so far are returned, so broken input gives a short or empty list and
     * fewer or no address options.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * 三级联动
     */
    private void showPickerView() {

        // A new picker is built on each click, starting at the first option; tapping outside does
        // not close it.
        pvOptions = new OptionsPickerBuilder(UserProfileActivity.this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = cityList.get(options1)
                    + options2Items.get(options1).get(options2)
                    + options3Items.get(options1).get(options2).get(options3);
            // The address is the three level names joined with no separator; save state is
            // rechecked because the address is required.
            mBinding.tvExpireWorkAddress.setText(tx);
            mBinding.tvSave.setEnabled(check());
        }).setTextColorCenter(getResources().getColor(R.color.primary_text_light))
                .setSelectOptions(0)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ensure))
                .setSubmitColor(getResources().getColor(R.color.home_type))
                .setCancelColor(getResources().getColor(R.color.home_type))
                .setDividerColor(getResources().getColor(R.color.information_line_bg))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(cityList, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * The same builder setup serves all five kinds; type picks the list shown and, in the
     * callback, which field and code receive the choice.
     */
    private void showPicker(int type) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(
                UserProfileActivity.this, (options1, options2, options3, v) -> {
            if (type == 1) {
                // Age is required, so this is the only branch that re-runs check().
                mBinding.tvAge.setText(mAgeList.get(options1));
                mBinding.tvSave.setEnabled(check());
            } else if (type == 2) {
                if (mExpireSalaryList.size() > 0) {
                    mBinding.tvExpireSalary.setText(mExpireSalaryList.get(options1).getEnumName());
                    // Index options1 from the string list maps to the same position in the entry
                    // list because getDataSuccess built both in the same order.
                    mExpireSalaryCode = mExpireSalaryList.get(options1).getEnumCode();
                }
            } else if (type == 3) {
                // Every dictionary type checks for an empty list before indexing it.
                if (mExpireWorkList.size() > 0) {
                    mBinding.tvExpireWork.setText(mExpireWorkList.get(options1).getEnumName());
                    mExpireWorkCode = mExpireWorkList.get(options1).getEnumCode();
                }
            } else if (type == 4) {
                if (mWorkYearList.size() > 0) {
                    mBinding.tvWorkYears.setText(mWorkYearList.get(options1).getEnumName());
                    mWorkYearCode = mWorkYearList.get(options1).getEnumCode();
                }
            } else if (type == 5) {
                if (mEducationList.size() > 0) {
                    mBinding.tvEducation.setText(mEducationList.get(options1).getEnumName());
                    mEducationCode = mEducationList.get(options1).getEnumCode();
                }
            }
        }).setTextColorCenter(getResources().getColor(R.color.primary_text_light))
                .setSelectOptions(0)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ensure))
                .setSubmitColor(getResources().getColor(R.color.home_type))
                .setCancelColor(getResources().getColor(R.color.home_type))
                .setDividerColor(getResources().getColor(R.color.information_line_bg))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // Each list is read when the click happens; a picker opened before the dictionary arrives
        // shows no options for types 2 to 5.
        if (type == 1) {
            pickerView.setPicker(mAgeList);
        } else if (type == 2) {
            pickerView.setPicker(mExpireSalaryList_s);
        } else if (type == 3) {
            pickerView.setPicker(mExpireWorkList_s);
        } else if (type == 4) {
            pickerView.setPicker(mWorkYearList_s);
        } else if (type == 5) {
            pickerView.setPicker(mEducationList_s);
        }
        pickerView.show();
    }
}
