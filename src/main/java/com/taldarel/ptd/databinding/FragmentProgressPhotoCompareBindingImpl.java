/*
 * Concrete handle for the comparison screen, which has no binding expressions. The constructor
 * maps the 20 views into the public fields. The refresh cycle keeps only a single full-refresh
 * bit, so hasPendingBindings can still answer. executeBindings clears that bit and writes nothing
 * to the views, and onFieldChange never reports a change because no LiveData or observable field
 * is registered.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentProgressPhotoCompareBindingImpl extends FragmentProgressPhotoCompareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot, 1 to 19. The root takes slot 0 and is not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 2);
        sViewsWithIds.put(com.taldarel.ptd.R.id.gridLayout, 3);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_1, 4);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_1_image, 5);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_1_date, 6);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_1_label, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_2, 8);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_2_image, 9);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_2_date, 10);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_2_label, 11);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_3, 12);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_3_image, 13);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_3_date, 14);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_3_label, 15);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_4, 16);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_4_image, 17);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_4_date, 18);
        sViewsWithIds.put(com.taldarel.ptd.R.id.progress_photo_4_label, 19);
    }

    public FragmentProgressPhotoCompareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 sizes the bindings array for slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProgressPhotoCompareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, since nothing in this layout is watched. Each tile's date comes
        // from the slot after its image; for example, tile 1 takes image 5 and date 6.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.GridLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the tag on the root, the only view not found through sViewsWithIds.
        this.frameLayout12.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it makes hasPendingBindings return true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole refresh, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
