/*
 * Connects the activity_work_bench view tree to a WorkBenchViewModel. The static tables tell
 * mapBindings where each view lands in a 47-slot array: 0 is the root LinearLayout, 1 the refresh
 * layout, 2 the included activity_title_bar binding, and 3 to 46 the views found by id. The
 * constructor hands those slots to the parent constructor and calls invalidateAll, so the first
 * pass is a full bind. Afterwards setVm and the observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears those bits under the object lock, pushes
 * vm.loading into refreshLayout, then runs the title bar's bindings.
 */
package com.sj56.hfw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityWorkBenchBindingImpl extends ActivityWorkBenchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 47 is the total slot count; the include entry says the child at slot 2, under the root
        // at slot 0, comes from activity_title_bar and yields its own binding object.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title_bar"},
            new int[] {2},
            new int[] {R.layout.activity_title_bar});
        // Maps each view id to its slot; slots 0 and 1 are absent because the root and
        // refreshLayout are found by their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_work_bench_item, 3);
        sViewsWithIds.put(R.id.rl_work_record, 4);
        sViewsWithIds.put(R.id.iv_record, 5);
        sViewsWithIds.put(R.id.tv_work_record, 6);
        sViewsWithIds.put(R.id.tv_scan_to_sign, 7);
        sViewsWithIds.put(R.id.view_ready, 8);
        sViewsWithIds.put(R.id.ll_content, 9);
        sViewsWithIds.put(R.id.ll_ready_work, 10);
        sViewsWithIds.put(R.id.rl_associate_partner, 11);
        sViewsWithIds.put(R.id.iv_associate_partner, 12);
        sViewsWithIds.put(R.id.tv_associate_partner, 13);
        sViewsWithIds.put(R.id.view_contract_sign, 14);
        sViewsWithIds.put(R.id.rl_real_name, 15);
        sViewsWithIds.put(R.id.iv_real_name, 16);
        sViewsWithIds.put(R.id.tv_real_name, 17);
        sViewsWithIds.put(R.id.view_real_name, 18);
        sViewsWithIds.put(R.id.rl_contract_sign, 19);
        sViewsWithIds.put(R.id.iv_contract_sign, 20);
        sViewsWithIds.put(R.id.tv_contract_sign, 21);
        sViewsWithIds.put(R.id.ll_scan_to_start, 22);
        sViewsWithIds.put(R.id.ll_no_gps, 23);
        sViewsWithIds.put(R.id.ll_has_gps, 24);
        sViewsWithIds.put(R.id.rv_website_sign_in, 25);
        sViewsWithIds.put(R.id.ll_starting, 26);
        sViewsWithIds.put(R.id.ll_warehouse_address, 27);
        sViewsWithIds.put(R.id.iv_address_logo, 28);
        sViewsWithIds.put(R.id.tv_warehouse_address, 29);
        sViewsWithIds.put(R.id.tv_start_time, 30);
        sViewsWithIds.put(R.id.tv_scan_to_quit, 31);
        sViewsWithIds.put(R.id.ll_work_status, 32);
        sViewsWithIds.put(R.id.ll_warehouse_address_2, 33);
        sViewsWithIds.put(R.id.tv_warehouse_address_2, 34);
        sViewsWithIds.put(R.id.tv_time, 35);
        sViewsWithIds.put(R.id.tv_quit, 36);
        sViewsWithIds.put(R.id.rv_working_status, 37);
        sViewsWithIds.put(R.id.ll_online_service, 38);
        sViewsWithIds.put(R.id.ll_service_data_item, 39);
        sViewsWithIds.put(R.id.ll_work_bench_tab_bar, 40);
        sViewsWithIds.put(R.id.ll_work_bench, 41);
        sViewsWithIds.put(R.id.iv_tab_0, 42);
        sViewsWithIds.put(R.id.tv_tab_0, 43);
        sViewsWithIds.put(R.id.ll_service_data, 44);
        sViewsWithIds.put(R.id.iv_tab_1, 45);
        sViewsWithIds.put(R.id.tv_tab_1, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * The nested title-bar binding; this class forwards invalidation, pending checks, lifecycle
     * owner and execution to it.
     */
    @NonNull
    private final com.sj56.hfw.databinding.ActivityTitleBarBinding mboundView0;

    public ActivityWorkBenchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 47-slot array using the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityWorkBenchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used below: slot 0 watches the model and slot 1
        // watches vm.loading. Each bindings index matches the id table, e.g. ivAddressLogo is
        // R.id.iv_address_logo at slot 28.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[32]
            , (com.sj56.hfw.widget.ScrollChildSwipeRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (com.sj56.hfw.databinding.ActivityTitleBarBinding) bindings[2];
        // Marks the title bar as contained, so its rebind requests go through this binding rather
        // than being scheduled on their own.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The lookup tags on the root and refreshLayout have served their purpose once the views
        // are found, so they are cleared.
        this.mboundView01.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so a later lookup or bind on the same root returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag; executeBindings masks with 0x7, so this bit alone
                // forces the full vm.loading read. The title bar keeps its own flags and is
                // invalidated separately.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if either this binding or the title bar still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of the "vm" variable
        if (5 == variableId) {
            setVm((com.sj56.hfw.presentation.beginwork.home.WorkBenchViewModel) variable);
        }
        else {
            // Only id 5 is accepted; any other variable id is reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.sj56.hfw.presentation.beginwork.home.WorkBenchViewModel Vm) {
        // Slot 0 now observes the new model and stops observing any earlier one; with null the
        // slot is simply cleared.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 plus notifyPropertyChanged(5) before requestRebind means listeners on the vm
            // property hear of the change, and the next pass re-reads loading from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same lifecycle owner as this
        // binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the model, 1 for its loading
        // flag; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.sj56.hfw.presentation.beginwork.home.WorkBenchViewModel) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sj56.hfw.presentation.beginwork.home.WorkBenchViewModel Vm, int fieldId) {
        // fieldId 0 means the model announced a change to all of its properties; a change to a
        // single named property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean VmLoading, int fieldId) {
        // ObservableBoolean reports value changes with fieldId 0, so loading.set(true) lands here,
        // sets bit 0x2 and returns true; the library then schedules the rebind that calls
        // setRefreshing(true).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving during the pass
        // sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmLoadingGet = false;
        com.sj56.hfw.presentation.beginwork.home.WorkBenchViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmLoading = null;

        // All three flags lead to the same work: a new model, a loading change or a full
        // invalidation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.loading;
                }
                // Re-registering slot 1 moves the observer onto the current model's loading field;
                // when vm or loading is null it unregisters, so an old model's flag can no longer
                // trigger rebinds.
                updateRegistration(1, vmLoading);


                // With no model or no loading field, vmLoadingGet stays false and the indicator
                // below is turned off.
                if (vmLoading != null) {
                    // read vm.loading.get()
                    vmLoadingGet = vmLoading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.refreshLayout.setRefreshing(vmLoadingGet);
        }
        // Runs the title bar's own pending bindings as part of this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.loading
        flag 2 (effectively 1) (0x4L): null
        flag mapping end*/
}
