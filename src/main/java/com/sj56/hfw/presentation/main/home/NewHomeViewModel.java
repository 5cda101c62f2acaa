/*
 * Runs the home screen's network requests and reports each result to the attached view. Each
 * method builds a new service case and composes its observable with the lifecycle binding given to
 * the constructor, so the subscription ends with the screen. Each outcome then maps onto one view
 * callback or onto nothing. Only getHotJob works before the call, turning the selected filter
 * items into a job list request. The callbacks call mView directly, so the view should be attached
 * before any request starts.
 */
package com.sj56.hfw.presentation.main.home;

import com.sj56.hfw.data.interactors.ConfigServiceCase;
import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.interactors.ResumeServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.UserActionResult;
import com.sj56.hfw.data.models.home.UserProjectName;
import com.sj56.hfw.data.models.home.banner.HomeBannerResult;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.home.position.bean.FilterItemBean;
import com.sj56.hfw.data.models.home.position.request.JobListRequest;
import com.sj56.hfw.data.models.home.position.result.CityListResult;
import com.sj56.hfw.data.models.home.position.result.JobListResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

// 直聘 首页 view model
public class NewHomeViewModel extends BaseViewModel<NewHomeContract.View> {
  public NewHomeViewModel(LifecycleTransformer lifecycle) {
    super(lifecycle);
  }

  //获取所有city
  public void getAllCity() {
    // Only success reaches the view; a failed city request leaves the view with no callback at
    // all.
    new PositionServiceCase().getAllProvice().compose(bindToLifecycle()).subscribe(new BaseSubscriber<CityListResult>() {
      @Override
      public void onSuccess(CityListResult result) {
        mView.getCityListSuccess(result);
      }

      @Override
      public void onFailure(Throwable throwable) {

      }
    });
  }

  //获取Banner
  public void getBannerImagesConfig() {
    // A null result is dropped without telling the view. A failure passes only the throwable's
    // message, which can be null, to getHomeBannerFail.
    new PositionServiceCase().getBannerImagesConfig(2).compose(bindToLifecycle()).subscribe(new BaseSubscriber<HomeBannerResult>() {
      @Override
      public void onSuccess(HomeBannerResult result) {
        if (result != null) {
          mView.getHomeBannerSuccess(result.getData());
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        mView.getHomeBannerFail(throwable.getMessage());
      }
    });
  }

  //获取项目名称
  public void getUserProjectName(String data) {
    // The data argument goes to the service unchanged, and both outcomes reach the view.
    new ConfigServiceCase().getUserProjectName(data).compose(bindToLifecycle()).subscribe(new BaseSubscriber<UserProjectName>() {
      @Override
      public void onSuccess(UserProjectName result) {
        mView.getProjectNameSuccess(result);
      }

      @Override
      public void onFailure(Throwable throwable) {
        mView.getProjectNameFailure(throwable.getMessage());
      }
    });
  }

  /**
   * 获取热招职位
   *
   * @param page
   * @param pageSize
   * @param cityCode
   * @param mCheckData
   * @param hotCategotyId
   */
  public void getHotJob(Integer page, Integer pageSize, String cityCode, List<FilterItemBean> mCheckData, Integer hotCategotyId) {
    // The request starts with paging and city; the filters below are added only when selected.
    JobListRequest mFilterRequest = new JobListRequest();
    mFilterRequest.setPage(page);
    mFilterRequest.setPageSize(pageSize);
    mFilterRequest.setCity(cityCode);
    List<String> stringQuList = new ArrayList<>();

    List<Integer> stringWelfareList = new ArrayList<>();
    // Each selected item is routed by its type name. Region and welfare items collect into lists,
    // while experience, education and salary hold one value each, so a later item of the same type
    // overwrites an earlier one. Both category and job type names are matched but add nothing.
    // Example: two region items with codes 310101 and 310104 plus a salary item with code 3 give
    // district ["310101", "310104"] and salaryScope 3.
    for (int i = 0; i < mCheckData.size(); i++) {
      String name = mCheckData.get(i).getTypeName();
      if ("区域".equals(name)) {
        stringQuList.add(mCheckData.get(i).getEnumCode() + "");
      } else if ("岗位类别".equals(name)) {

      } else if ("福利待遇".equals(name)) {
        stringWelfareList.add(mCheckData.get(i).getEnumCode());
      } else if ("工作经验".equals(name)) {
        mFilterRequest.setWorkExp(mCheckData.get(i).getEnumCode());
      } else if ("学历要求".equals(name)) {
        mFilterRequest.setEducationRequire(mCheckData.get(i).getEnumCode());
      } else if ("薪资".equals(name)) {
        mFilterRequest.setSalaryScope(mCheckData.get(i).getEnumCode());
      } else if ("岗位类型".equals(name)) {
      }
    }


    // An empty selection leaves district unset rather than sending an empty list.
    if (stringQuList != null && stringQuList.size() > 0) {
      mFilterRequest.setDistrict(stringQuList);
    }

    // Welfare codes stay integers, unlike the region codes, which were turned into strings.
    if (stringWelfareList != null && stringWelfareList.size() > 0) {
      mFilterRequest.setSocialBenefits(stringWelfareList);
    }
    // -1 means no category filter. hotCategotyId is unboxed for this comparison, so a null value
    // throws a NullPointerException.
    if (hotCategotyId != -1) {
      mFilterRequest.setCategory(hotCategotyId);
    }

    new PositionServiceCase().appJobList("", "", mFilterRequest).compose(bindToLifecycle()).subscribe(new com.sj56.hfw.data.network.extension.BaseSubscriber<JobListResult>() {
      @Override
      public void onSuccess(JobListResult result) {
        // Only a response with code 200 reaches queryReleaseSuccess. Any other code ends silently,
        // while a request error goes to queryReleaseListFail.
        if (result.getCode() == 200) {
          mView.queryReleaseSuccess(result);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        mView.queryReleaseListFail(throwable);
      }
    });
  }

  /**
   * 获取用户信息
   *
   * @param type
   */
  public void getUserInfo(int type) {
    // A null bean is dropped. A failure goes to the generic loadFailure from IView instead of a
    // dedicated callback.
    new UserServiceCase().getNewUserInfo().compose(bindToLifecycle()).subscribe(new BaseSubscriber<UserActionResult>() {
      @Override
      public void onSuccess(UserActionResult bean) {
        if (bean != null) {
          mView.successQuerySelfInfo(bean, type);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        mView.loadFailure(throwable);
      }
    });
  }

  //同步用户数据
  public void syncUserData(String mobile) {
    // The request is fire-and-forget: neither outcome is reported to the view.
    new PositionServiceCase().syncUserData(mobile).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
      @Override
      public void onSuccess(ActionResult result) {

      }

      @Override
      public void onFailure(Throwable throwable) {

      }
    });
  }

  //Offer
  public void offerLetter() {
    new ResumeServiceCase().offerLetter().compose(bindToLifecycle()).subscribe(new BaseSubscriber<BasicIntResult>() {
      @Override
      public void onSuccess(BasicIntResult result) {
        // The int carried in the result's data is forwarded as the offer code. Failures are
        // ignored.
        mView.getOfferLetterSuccess(result.getData());
      }

      @Override
      public void onFailure(Throwable throwable) {

      }
    });
  }

  /**
   * 判断 是否实名认证
   */
  public void checkIfRealName() {
    new UserServiceCase().checkUserCertificationByUserId().compose(bindToLifecycle()).subscribe(new BaseSubscriber<HfwDataBooleanResponse>() {
      @Override
      public void onSuccess(HfwDataBooleanResponse result) {
        // Both the response and its Boolean are checked before the value is unboxed for the
        // callback; if either is null, nothing is reported.
        if (result != null && result.isData() != null) {
          mView.getIfRealNameSuccess(result.isData());
        }
      }

      @Override
      public void onFailure(Throwable e) {

      }
    });
  }
}
