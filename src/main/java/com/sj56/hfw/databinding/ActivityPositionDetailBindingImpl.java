/*
 * Gives concrete form to the position detail binding. It maps the inflated view tree into a fixed
 * array of 56 slots. Two of those slots hold nested bindings for a title bar and a skeleton
 * placeholder. It also keeps the refresh layout's spinner in step with the view model's loading
 * flag. A bit mask of dirty flags, guarded by synchronized(this), records what has changed. setVm
 * and the change callbacks set bits and ask for a rebind. executeBindings then takes and clears
 * the mask, re-reads vm.loading and pushes the value into the view. The nested bindings are
 * invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.sj56.hfw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sj56.hfw.R;

public class ActivityPositionDetailBindingImpl extends ActivityPositionDetailBinding  {

    /**
     * Describes included layouts. Slot 0, the root, includes activity_title_bar, whose binding
     * lands in slot 3. Slot 2 includes item_position_list_skeleton, whose binding lands in slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 56 is the total slot count. It must match the array size passed to mapBindings in the
        // constructor, or the index lookups below would fail.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(56);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title_bar"},
            new int[] {3},
            new int[] {R.layout.activity_title_bar});
        sIncludes.setIncludes(2, 
            new String[] {"item_position_list_skeleton"},
            new int[] {4},
            new int[] {R.layout.item_position_list_skeleton});
        // Maps view ids to slots 5 through 55. Slots 0, 1 and 2 are absent because those views are
        // found through their binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.ll_view_container, 8);
        sViewsWithIds.put(R.id.tv_position_name, 9);
        sViewsWithIds.put(R.id.tv_salary, 10);
        sViewsWithIds.put(R.id.tv_salary_unit, 11);
        sViewsWithIds.put(R.id.tv_settlement_type, 12);
        sViewsWithIds.put(R.id.flow_layout, 13);
        sViewsWithIds.put(R.id.ll_social_benefits, 14);
        sViewsWithIds.put(R.id.ll_recommend_hour_worker, 15);
        sViewsWithIds.put(R.id.tv_rule, 16);
        sViewsWithIds.put(R.id.tv_success, 17);
        sViewsWithIds.put(R.id.ll_item_1, 18);
        sViewsWithIds.put(R.id.ll_item_2, 19);
        sViewsWithIds.put(R.id.ll_job_require, 20);
        sViewsWithIds.put(R.id.tv_position_duty, 21);
        sViewsWithIds.put(R.id.tv_see_all_position_duty, 22);
        sViewsWithIds.put(R.id.map, 23);
        sViewsWithIds.put(R.id.tv_place_name, 24);
        sViewsWithIds.put(R.id.iv_company_logo, 25);
        sViewsWithIds.put(R.id.tv_company_name, 26);
        sViewsWithIds.put(R.id.tv_verify_tag, 27);
        sViewsWithIds.put(R.id.tv_company_other_info, 28);
        sViewsWithIds.put(R.id.tv_in_recruit_position, 29);
        sViewsWithIds.put(R.id.tv_company_info, 30);
        sViewsWithIds.put(R.id.tv_see_all_company_info, 31);
        sViewsWithIds.put(R.id.rl_warn, 32);
        sViewsWithIds.put(R.id.iv_tips, 33);
        sViewsWithIds.put(R.id.tv_tips, 34);
        sViewsWithIds.put(R.id.iv_next, 35);
        sViewsWithIds.put(R.id.tv_recommend_job_title, 36);
        sViewsWithIds.put(R.id.rv_release, 37);
        sViewsWithIds.put(R.id.scroll_skeleton_view, 38);
        sViewsWithIds.put(R.id.tv_success2, 39);
        sViewsWithIds.put(R.id.ll_item_1_, 40);
        sViewsWithIds.put(R.id.ll_item_2_, 41);
        sViewsWithIds.put(R.id.iv_company_logo1, 42);
        sViewsWithIds.put(R.id.tv_company_name1, 43);
        sViewsWithIds.put(R.id.tv_company_other_info1, 44);
        sViewsWithIds.put(R.id.iv_tips1, 45);
        sViewsWithIds.put(R.id.tv_tips1, 46);
        sViewsWithIds.put(R.id.iv_next1, 47);
        sViewsWithIds.put(R.id.ll_no_data, 48);
        sViewsWithIds.put(R.id.ll_bottom_tab, 49);
        sViewsWithIds.put(R.id.tv_name, 50);
        sViewsWithIds.put(R.id.ll_add_wechat, 51);
        sViewsWithIds.put(R.id.ll_share, 52);
        sViewsWithIds.put(R.id.iv_share_tag, 53);
        sViewsWithIds.put(R.id.tv_share_money, 54);
        sViewsWithIds.put(R.id.tv_sign_up, 55);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Holds the included title bar's binding, taken from slot 3.
     */
    @Nullable
    private final com.sj56.hfw.databinding.ActivityTitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Holds the included skeleton's binding, taken from slot 4.
     */
    @Nullable
    private final com.sj56.hfw.databinding.ItemPositionListSkeletonBinding mboundView21;

    public ActivityPositionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 56-element array using the include table and
        // the id table. The private constructor then casts each entry to its declared type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityPositionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for the view model and slot 1 for its
        // loading flag. These indexes are the same ones used by the updateRegistration calls and
        // by the onFieldChange switch.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[6]
            , (com.sj56.hfw.vendor.flowlayout.TagFlowLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (com.amap.api.maps2d.MapView) bindings[23]
            , (com.sj56.hfw.widget.ScrollChildSwipeRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.sj56.hfw.widget.recyclerview.LFRecyclerView) bindings[37]
            , (android.widget.ScrollView) bindings[38]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[27]
            );
        // Registers the child binding so that its pending changes are counted by this binding and
        // run with it.
        this.mboundView0 = (com.sj56.hfw.databinding.ActivityTitleBarBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view while mapping. Slot 2 and refreshLayout
        // in slot 1 are cleared the same way below.
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.sj56.hfw.databinding.ItemPositionListSkeletonBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the spinner state is set even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in. Any bits already pending are replaced, but
                // 0x4 alone still passes the 0x7 test in executeBindings, so a full pass follows.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested bindings here means the next pass refreshes them as well.
        mboundView0.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true when this binding or either nested binding has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is recognised, the same id that setVm passes to
        // notifyPropertyChanged. Any other id returns false and leaves the state unchanged.
        if (5 == variableId) {
            setVm((com.sj56.hfw.presentation.main.home.jobs.PositionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.sj56.hfw.presentation.main.home.jobs.PositionDetailViewModel Vm) {
        // Starts observing the new view model in slot 0 and drops the observer on the previous
        // one, so changes from a replaced model are ignored.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Sets flag 0x1 so the next pass re-reads vm.loading from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 events come from the view model and slot 1 events from its loading flag. Any
        // other slot returns false, which triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.sj56.hfw.presentation.main.home.jobs.PositionDetailViewModel) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sj56.hfw.presentation.main.home.jobs.PositionDetailViewModel Vm, int fieldId) {
        // Only a notification with field id 0 marks the view model dirty. Changes to its other
        // properties return false, since this layout reads nothing else from the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: loading flips to true, which sets 0x2. The next pass finds 0x2 &
                    // 0x7 nonzero, reads true and calls setRefreshing(true).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while this method
            // runs sets new bits and is handled in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sj56.hfw.presentation.main.home.jobs.PositionDetailViewModel vm = mVm;
        boolean vmLoadingGet = false;
        androidx.databinding.ObservableBoolean vmLoading = null;

        // 0x7 covers all three flags, so a new model, a loading change or a full invalidation each
        // lead to a re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.loading;
                }
                // Moves the slot 1 observer to the current loading field. If vm is null, passing
                // null removes the old observer.
                updateRegistration(1, vmLoading);


                // If vm or vm.loading is null, vmLoadingGet stays false and the spinner is turned
                // off.
                if (vmLoading != null) {
                    // read vm.loading.get()
                    vmLoadingGet = vmLoading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.refreshLayout.setRefreshing(vmLoadingGet);
        }
        // The nested bindings run after this binding's own views have been updated.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): null
    flag mapping end*/
}
