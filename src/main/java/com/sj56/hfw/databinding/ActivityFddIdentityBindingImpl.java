/*
 * Binds the activity_fdd_identity layout. It maps its views into the parent's fields and forwards
 * the view model's StateModel into an included widget_layout_empty binding. A change moves through
 * three stages. setVm, an invalidation, or a change notification from vm or vm.stateModel sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits,
 * reads vm.getStateModel() and pushes it into the include. Finally it runs the include's own
 * pending bindings in the same pass. Invalidation, pending-binding checks and the lifecycle owner
 * are all forwarded to the included binding, so the two stay in step.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityFddIdentityBindingImpl extends ActivityFddIdentityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 37 slots cover the whole tree. The root RelativeLayout takes slot 0 and the included
        // widget_layout_empty binding takes slot 1, as an include attached to the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"widget_layout_empty"},
            new int[] {1},
            new int[] {R.layout.widget_layout_empty});
        // Maps each view id to its slot, 2 to 36, in the array that mapBindings fills; the
        // constructor reads views back by these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.left_img_iv, 5);
        sViewsWithIds.put(R.id.ll_tips, 6);
        sViewsWithIds.put(R.id.tv_warrn, 7);
        sViewsWithIds.put(R.id.iv_code_negative, 8);
        sViewsWithIds.put(R.id.iv_camera_nation_side, 9);
        sViewsWithIds.put(R.id.iv_card_front, 10);
        sViewsWithIds.put(R.id.iv_camera_face_side, 11);
        sViewsWithIds.put(R.id.iv_portrait, 12);
        sViewsWithIds.put(R.id.tv_idcard_info, 13);
        sViewsWithIds.put(R.id.post_title_rl, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.telName_et, 16);
        sViewsWithIds.put(R.id.tv_sex, 17);
        sViewsWithIds.put(R.id.tv_sex_content, 18);
        sViewsWithIds.put(R.id.tv_mz, 19);
        sViewsWithIds.put(R.id.et_mz, 20);
        sViewsWithIds.put(R.id.tv_birthday, 21);
        sViewsWithIds.put(R.id.tv_birthday_content, 22);
        sViewsWithIds.put(R.id.tv_card, 23);
        sViewsWithIds.put(R.id.card_et, 24);
        sViewsWithIds.put(R.id.tv_address, 25);
        sViewsWithIds.put(R.id.address_et, 26);
        sViewsWithIds.put(R.id.iv_edit_address, 27);
        sViewsWithIds.put(R.id.tv_upload_tips_layer, 28);
        sViewsWithIds.put(R.id.ll_description, 29);
        sViewsWithIds.put(R.id.checkbox, 30);
        sViewsWithIds.put(R.id.tv_description, 31);
        sViewsWithIds.put(R.id.ll_fdd_customer, 32);
        sViewsWithIds.put(R.id.ll_next_ocr, 33);
        sViewsWithIds.put(R.id.tv_next_ocr, 34);
        sViewsWithIds.put(R.id.ll_next_update_info, 35);
        sViewsWithIds.put(R.id.tv_next_update_info, 36);
    }
    /**
     * The layout's root view, held separately because it is not exposed as a public field.
     */
    @NonNull
    private final RelativeLayout mboundView01;
    /**
     * Binding for the included empty-state layout; it receives vm.stateModel on each rebind.
     */
    @NonNull
    private final WidgetLayoutEmptyBinding mboundView0;

    public ActivityFddIdentityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of 37 entries, indexed as set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityFddIdentityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is vm and slot 1 is vm.stateModel. Each cast index
        // must match the slot given for that id in sViewsWithIds; for example address_et is slot
        // 26, so bindings[26] becomes addressEt.
        super(bindingComponent, root, 2
            , (com.sj56.hfw.widget.ClearEditText) bindings[26]
            , (com.sj56.hfw.widget.ClearEditText) bindings[24]
            , (android.widget.CheckBox) bindings[30]
            , (com.sj56.hfw.widget.ClearEditText) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.sj56.hfw.widget.statusbar.StatusBar) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.sj56.hfw.databinding.WidgetLayoutEmptyBinding) bindings[1];
        // Registers the include as a child binding so that lifecycle and rebinds reach it through
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag placed on the root for mapping, now that its views have been collected.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame performs a full bind even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4). executeBindings tests the mask 0x7, so this alone forces
                // the state model to be re-read and re-pushed.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately, or its
        // views could keep stale values.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean outer binding can still be pending if the include has unapplied changes.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is routed to setVm; any other id returns false so the caller knows it
        // was not consumed.
        if (5 == variableId) {
            setVm((com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityViewModel Vm) {
        // Moves the slot-0 change listener from the previous model to this one; a null model drops
        // the listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0 (0x1) falls inside the 0x7 mask, so the next pass re-reads the state model
            // from the new vm.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 5, the same id that setVariable accepts, and then
        // schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware data it observes follows this
        // screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 is the view model and 1 is its StateModel. Unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityViewModel) object, fieldId);
            case 1 :
                return onChangeVmStateModel((com.sj56.hfw.presentation.base.viewmodel.StateModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityViewModel Vm, int fieldId) {
        // Only a notification with field id 0 marks the model dirty; any other id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStateModel(com.sj56.hfw.presentation.base.viewmodel.StateModel VmStateModel, int fieldId) {
        // Sets flag 1 (0x2) on the same terms, so a StateModel notification triggers a rebind
        // without a new vm.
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
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sj56.hfw.presentation.base.viewmodel.StateModel vmStateModel = null;
        com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityViewModel vm = mVm;

        // 0x7 is flags 0 to 2. For example, after invalidateAll the snapshot is 0x4, and 0x4 & 0x7
        // = 4, so this branch runs.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.stateModel
                    vmStateModel = vm.getStateModel();
                }
                // Registers the current StateModel in slot 1, replacing the listener on any
                // earlier one; when vm is null this passes null and slot 1 is left unregistered.
                updateRegistration(1, vmStateModel);
            }
        if ((dirtyFlags & 0x7L) != 0) {
            // Pushes the state model, or null when vm is null, into the include.
            this.mboundView0.setStateModel(vmStateModel);
        }
        // Applies the include's pending bindings now, so its views update in the same frame as
        // this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.stateModel
        flag 2 (0x4L): null
    flag mapping end*/
}
