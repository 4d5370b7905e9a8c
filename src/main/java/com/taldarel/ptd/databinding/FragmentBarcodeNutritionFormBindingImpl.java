/*
 * Binds a nutrition-entry form to a CustomFoodViewModel in both directions. Thirteen LiveData
 * values are observed and pushed into edit fields, a photo preview and a save button, and eleven
 * text listeners push user edits back into the matching MutableLiveData. Every change, whether a
 * LiveData update, a new view model or a full invalidation, only sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits in one locked step and refreshes
 * only the views whose bits are set. Each field's bit links three places that must stay in step:
 * its updateLiveDataRegistration slot, its onFieldChange case and its masks in executeBindings.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

import taldarel.application.tracking.calorieCounter.barcode.BarcodeNutritionFormFragment;
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel;

/**
 * Holds one binding per inflated root view; the view model reference, the dirty bits and the text
 * listeners below all belong to that one instance.
 */
public class FragmentBarcodeNutritionFormBindingImpl extends FragmentBarcodeNutritionFormBinding  {

    /**
     * Null because the layout embeds no other bindings, so mapBindings has no included layouts to
     * wire.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that carry no binding expression to their slots 16 to 31
        // in the bindings array, so mapBindings can find them by id; slots 0 to 15 are found
        // through binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 16);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 17);
        sViewsWithIds.put(com.taldarel.ptd.R.id.serving_amount, 18);
        sViewsWithIds.put(com.taldarel.ptd.R.id.serving_unit, 19);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView49, 20);
        sViewsWithIds.put(com.taldarel.ptd.R.id.calories, 21);
        sViewsWithIds.put(com.taldarel.ptd.R.id.carbohydrate, 22);
        sViewsWithIds.put(androidx.media.R.id.text, 23);
        sViewsWithIds.put(R.id.total_fat, 24);
        sViewsWithIds.put(R.id.protein, 25);
        sViewsWithIds.put(com.taldarel.ptd.R.id.cholesterol, 26);
        sViewsWithIds.put(R.id.sodium, 27);
        sViewsWithIds.put(com.taldarel.ptd.R.id.sugar, 28);
        sViewsWithIds.put(com.taldarel.ptd.R.id.potassium, 29);
        sViewsWithIds.put(com.taldarel.ptd.R.id.dietary_fiber, 30);
        sViewsWithIds.put(com.taldarel.ptd.R.id.bottom_controls, 31);
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView10;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView11;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView12;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView13;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView14;
    @NonNull
    private final android.widget.Space mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView8;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView9;
    // listeners
    // Inverse binding: each listener writes the edited text back into the matching view model field
    private androidx.databinding.InverseBindingListener cholesterolAndroidTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the cholesterol field's text changes, once the watcher installed in
        // executeBindings under bit 0x4000 is in place.
        @Override
        public void onChange() {
            // getTextString turns the field's CharSequence into a String; mboundView10 is the
            // cholesterol edit field.
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // The view model is read once into a local, so the null check and the write below use
            // the same reference.
            CustomFoodViewModel viewModel = mViewModel;
            // With no view model yet, or a null cholesterol LiveData, the typed text is dropped
            // and nothing is stored.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCholesterol = viewModel.getCholesterol();
                if (viewModelCholesterol != null) {
                    // setValue notifies observers, this binding included, so the edit comes back
                    // through onChangeViewModelCholesterol as bit 0x20; the adapter's setText then
                    // finds identical text and leaves the field, so the cursor is kept and no loop
                    // starts.
                    viewModelCholesterol.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern as the cholesterol listener, for the sodium field mboundView11 and getSodium;
     * its echo returns as bit 0x100.
     */
    private androidx.databinding.InverseBindingListener sodiumAndroidTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mboundView11 at change time, so the value always reflects the whole current
            // text, not a single keystroke.
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            CustomFoodViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSodium = viewModel.getSodium();
                if (viewModelSodium != null) {
                    viewModelSodium.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the sugars field mboundView12 and getSugars; its echo returns as bit 0x80.
     */
    private androidx.databinding.InverseBindingListener sugarsAndroidTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            CustomFoodViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSugars = viewModel.getSugars();
                if (viewModelSugars != null) {
                    // Stores the raw string, including an empty one when the field is cleared; no
                    // number parsing happens here.
                    viewModelSugars.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the potassium field mboundView13 and getPotassium; its echo returns as bit
     * 0x40.
     */
    private androidx.databinding.InverseBindingListener potassiumAndroidTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            CustomFoodViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPotassium = viewModel.getPotassium();
                if (viewModelPotassium != null) {
                    viewModelPotassium.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the dietary fiber field mboundView14 and getDietary_fiber; its echo returns
     * as bit 0x400.
     */
    private androidx.databinding.InverseBindingListener dietaryFiberAndroidTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            CustomFoodViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDietaryFiber = viewModel.getDietary_fiber();
                if (viewModelDietaryFiber != null) {
                    viewModelDietaryFiber.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the serving amount field mboundView4 and getServing_amount; its echo
     * returns as bit 0x800.
     */
    private androidx.databinding.InverseBindingListener servingAmountAndroidTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            CustomFoodViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServingAmount = viewModel.getServing_amount();
                if (viewModelServingAmount != null) {
                    viewModelServingAmount.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the serving unit field mboundView5 and getServing_unit; its echo returns as
     * bit 0x1.
     */
    private androidx.databinding.InverseBindingListener servingUnitAndroidTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            CustomFoodViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServingUnit = viewModel.getServing_unit();
                if (viewModelServingUnit != null) {
                    viewModelServingUnit.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the calories field mboundView6 and getCalories; its echo returns as bit
     * 0x1000.
     */
    private androidx.databinding.InverseBindingListener caloriesAndroidTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            CustomFoodViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCalories = viewModel.getCalories();
                if (viewModelCalories != null) {
                    // Example: typing "12" stores "12" here, onChangeViewModelCalories sets
                    // 0x1000, and the next executeBindings writes "12" back to mboundView6, which
                    // the adapter skips because the text already matches.
                    viewModelCalories.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the carbohydrate field mboundView7 and getTotal_carbohydrate; its echo
     * returns as bit 0x8.
     */
    private androidx.databinding.InverseBindingListener totalCarbohydrateAndroidTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            CustomFoodViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalCarbohydrate = viewModel.getTotal_carbohydrate();
                if (viewModelTotalCarbohydrate != null) {
                    viewModelTotalCarbohydrate.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the fat field mboundView8 and getTotal_fat; its echo returns as bit 0x200.
     */
    private androidx.databinding.InverseBindingListener totalFatAndroidTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            CustomFoodViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalFat = viewModel.getTotal_fat();
                if (viewModelTotalFat != null) {
                    viewModelTotalFat.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the protein field mboundView9 and getProtein; its echo returns as bit 0x4.
     */
    private androidx.databinding.InverseBindingListener proteinAndroidTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            CustomFoodViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProtein = viewModel.getProtein();
                if (viewModelProtein != null) {
                    viewModelProtein.setValue(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 32-slot array, indices 0 to 31, with views found
     * by tag or by the ids in sViewsWithIds.
     */
    public FragmentBarcodeNutritionFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array. The order of the casts passed to the superclass must match the slot
     * numbers, so a layout change needs the indices updated here and in sViewsWithIds together.
     */
    private FragmentBarcodeNutritionFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, 0 to 12, used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 13
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            );
        // setTag(null) clears the binding tags mapBindings used to find these views, so the views
        // keep no markers afterwards.
        this.addEditImage.setTag(null);
        this.frameLayout15.setTag(null);
        this.imageView50.setTag(null);
        // Views that have binding expressions but no id are kept only in these private fields;
        // slot 2 is a Space, the rest are edit fields.
        this.mboundView10 = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.textfield.TextInputEditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.google.android.material.textfield.TextInputEditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.productNutritionSave.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty, including bit 0x4000, the only bit that installs the text
        // watchers, so the first executeBindings attaches all eleven of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment, not OR: bit 14 alone selects every block, since each field mask
        // contains it, for example 0x4000 & 0x6001 is nonzero.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame give a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is due; the lock is the same one every writer of mDirtyFlags
        // takes, so a half-updated value is never read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2, so callers can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 2 is the binding id of the viewModel variable
        if (2 == variableId) {
            // The cast throws ClassCastException for a value of another type; null passes and
            // detaches the form from any view model.
            setViewModel((CustomFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CustomFoodViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 13 is part of every field mask, so a new view model refreshes all thirteen
            // values and moves every LiveData registration onto the new instance's objects; bit 14
            // is not set, so the text watchers are not added again.
            mDirtyFlags |= 0x2000L;
        }
        // Tells property-change listeners of this binding that the viewModel property, id 2, has
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each case casts to the type registered there; an unknown slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelServingUnit((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNutritionFormValid((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProtein((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalCarbohydrate((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelBackImage((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
            case 5 :
                return onChangeViewModelCholesterol((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPotassium((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSugars((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelSodium((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelTotalFat((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelDietaryFiber((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelServingAmount((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelCalories((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the whole value; any other id is ignored and returns false,
     * so no dirty bit is set and no rebind follows.
     */
    private boolean onChangeViewModelServingUnit(androidx.lifecycle.MutableLiveData<String> ViewModelServingUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 later refreshes the serving unit field mboundView5; the true return
                    // lets the base class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 later refreshes the enabled state of productNutritionSave.
     */
    private boolean onChangeViewModelIsNutritionFormValid(androidx.lifecycle.MediatorLiveData<Boolean> ViewModelIsNutritionFormValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 later refreshes the protein field mboundView9.
     */
    private boolean onChangeViewModelProtein(androidx.lifecycle.MutableLiveData<String> ViewModelProtein, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 later refreshes the carbohydrate field mboundView7.
     */
    private boolean onChangeViewModelTotalCarbohydrate(androidx.lifecycle.MutableLiveData<String> ViewModelTotalCarbohydrate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 later refreshes the photo label, the image and the Space visibility together, since
     * all three depend on the same Uri.
     */
    private boolean onChangeViewModelBackImage(androidx.lifecycle.LiveData<android.net.Uri> ViewModelBackImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 later refreshes the cholesterol field mboundView10.
     */
    private boolean onChangeViewModelCholesterol(androidx.lifecycle.MutableLiveData<String> ViewModelCholesterol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 later refreshes the potassium field mboundView13.
     */
    private boolean onChangeViewModelPotassium(androidx.lifecycle.MutableLiveData<String> ViewModelPotassium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 later refreshes the sugars field mboundView12.
     */
    private boolean onChangeViewModelSugars(androidx.lifecycle.MutableLiveData<String> ViewModelSugars, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 later refreshes the sodium field mboundView11.
     */
    private boolean onChangeViewModelSodium(androidx.lifecycle.MutableLiveData<String> ViewModelSodium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 later refreshes the fat field mboundView8.
     */
    private boolean onChangeViewModelTotalFat(androidx.lifecycle.MutableLiveData<String> ViewModelTotalFat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 later refreshes the dietary fiber field mboundView14.
     */
    private boolean onChangeViewModelDietaryFiber(androidx.lifecycle.MutableLiveData<String> ViewModelDietaryFiber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 later refreshes the serving amount field mboundView4.
     */
    private boolean onChangeViewModelServingAmount(androidx.lifecycle.MutableLiveData<String> ViewModelServingAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 later refreshes the calories field mboundView6; its mask in executeBindings is
     * 0x7000, because 0x1000 | 0x2000 | 0x4000 equals 0x7000.
     */
    private boolean onChangeViewModelCalories(androidx.lifecycle.MutableLiveData<String> ViewModelCalories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside one lock, so a change that arrives during binding
        // sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0. A view whose block runs with no view model
        // therefore gets empty text, a disabled save button, or a hidden photo space with "Add
        // photo".
        java.lang.String viewModelCholesterolGetValue = null;
        java.lang.String viewModelSodiumGetValue = null;
        java.lang.String viewModelSugarsGetValue = null;
        java.lang.String viewModelPotassiumGetValue = null;
        java.lang.String viewModelDietaryFiberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServingUnit = null;
        int viewModelBackImageViewGONEViewVISIBLE = 0;
        boolean viewModelIsNutritionFormValidSafeUnbox = false;
        java.lang.Boolean viewModelIsNutritionFormValidGetValue = null;
        java.lang.String viewModelServingAmountGetValue = null;
        java.lang.String viewModelCaloriesGetValue = null;
        java.lang.String viewModelProteinGetValue = null;
        java.lang.String viewModelTotalCarbohydrateGetValue = null;
        java.lang.String viewModelServingUnitGetValue = null;
        android.net.Uri viewModelBackImageGetValue = null;
        boolean viewModelBackImageGetValueIsNull = false;
        androidx.lifecycle.LiveData<android.net.Uri> viewModelBackImage = null;
        java.lang.String viewModelTotalFatGetValue = null;
        java.lang.String viewModelBackImageAddPhotoRetakePhoto = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSodium = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSugars = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCholesterol = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPotassium = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDietaryFiber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProtein = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalCarbohydrate = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsNutritionFormValid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServingAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalFat = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCalories = null;
        // mViewModel is read once, so every block in this pass uses the same instance even if
        // setViewModel is called meanwhile.
        CustomFoodViewModel viewModel = mViewModel;

        // 0x7fff covers bits 0 to 14; if none of them is set, no LiveData is read or
        // re-registered.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Runs when serving_unit changed (0x1), the view model was replaced (0x2000) or
            // everything was invalidated (0x4000); for example, with dirtyFlags 0x2000, 0x2000 &
            // 0x6001 is nonzero, so it runs.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.serving_unit
                        viewModelServingUnit = viewModel.getServing_unit();
                    }
                    // Called even when the reference is null: it drops the observer on any
                    // previous object in slot 0 and observes a new non-null one, whose changes
                    // return through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelServingUnit);


                    // A null LiveData leaves the value null, which clears the serving unit field.
                    if (viewModelServingUnit != null) {
                        // read viewModel.serving_unit.getValue()
                        viewModelServingUnitGetValue = viewModelServingUnit.getValue();
                    }
            }
            // Validity is re-read on its own bit or on either shared bit, like every other field.
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNutritionFormValid
                        viewModelIsNutritionFormValid = viewModel.isNutritionFormValid();
                    }
                    updateLiveDataRegistration(1, viewModelIsNutritionFormValid);


                    // If the validity LiveData or its value is null, safeUnbox below yields false,
                    // so the save button stays disabled until validity is exactly true.
                    if (viewModelIsNutritionFormValid != null) {
                        // read viewModel.isNutritionFormValid.getValue()
                        viewModelIsNutritionFormValidGetValue = viewModelIsNutritionFormValid.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNutritionFormValid.getValue())
                    viewModelIsNutritionFormValidSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNutritionFormValidGetValue);
            }
            // Slot 2 and bit 0x4 belong to protein; the slot number must match case 2 in
            // onFieldChange.
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.protein
                        viewModelProtein = viewModel.getProtein();
                    }
                    updateLiveDataRegistration(2, viewModelProtein);


                    if (viewModelProtein != null) {
                        // read viewModel.protein.getValue()
                        viewModelProteinGetValue = viewModelProtein.getValue();
                    }
            }
            // Slot 3 and bit 0x8 belong to total_carbohydrate.
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.total_carbohydrate
                        viewModelTotalCarbohydrate = viewModel.getTotal_carbohydrate();
                    }
                    updateLiveDataRegistration(3, viewModelTotalCarbohydrate);


                    if (viewModelTotalCarbohydrate != null) {
                        // read viewModel.total_carbohydrate.getValue()
                        viewModelTotalCarbohydrateGetValue = viewModelTotalCarbohydrate.getValue();
                    }
            }
            // backImage is a read-only LiveData; it is observed here, and no text listener writes
            // back to it.
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.backImage
                        viewModelBackImage = viewModel.getBackImage();
                    }
                    // Slot 4 drives three outputs, so it is registered once and its value shared
                    // by all of them.
                    updateLiveDataRegistration(4, viewModelBackImage);


                    if (viewModelBackImage != null) {
                        // read viewModel.backImage.getValue()
                        viewModelBackImageGetValue = viewModelBackImage.getValue();
                    }


                    // read viewModel.backImage.getValue() == null
                    viewModelBackImageGetValueIsNull = (viewModelBackImageGetValue) == (null);
                // This test repeats the enclosing one and always holds here. Bits 15 to 18 record
                // which branch of the null test was taken; they are set on the local copy only, so
                // they end with this call.
                if((dirtyFlags & 0x6010L) != 0) {
                    // Example: a null Uri gives View.GONE for the Space and the label "Add photo";
                    // any Uri gives View.VISIBLE and "Retake photo".
                    if(viewModelBackImageGetValueIsNull) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.backImage.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelBackImageViewGONEViewVISIBLE = viewModelBackImageGetValueIsNull ? android.view.View.GONE : android.view.View.VISIBLE;


                    // read viewModel.backImage.getValue() == null ? "Add photo" : "Retake photo"
                    viewModelBackImageAddPhotoRetakePhoto = ((viewModelBackImageGetValueIsNull) ? ("Add photo") : ("Retake photo"));
            }
            // Slot 5 and bit 0x20 belong to cholesterol.
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cholesterol
                        viewModelCholesterol = viewModel.getCholesterol();
                    }
                    updateLiveDataRegistration(5, viewModelCholesterol);


                    if (viewModelCholesterol != null) {
                        // read viewModel.cholesterol.getValue()
                        viewModelCholesterolGetValue = viewModelCholesterol.getValue();
                    }
            }
            // Slot 6 and bit 0x40 belong to potassium.
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.potassium
                        viewModelPotassium = viewModel.getPotassium();
                    }
                    updateLiveDataRegistration(6, viewModelPotassium);


                    if (viewModelPotassium != null) {
                        // read viewModel.potassium.getValue()
                        viewModelPotassiumGetValue = viewModelPotassium.getValue();
                    }
            }
            // Slot 7 and bit 0x80 belong to sugars.
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sugars
                        viewModelSugars = viewModel.getSugars();
                    }
                    updateLiveDataRegistration(7, viewModelSugars);


                    if (viewModelSugars != null) {
                        // read viewModel.sugars.getValue()
                        viewModelSugarsGetValue = viewModelSugars.getValue();
                    }
            }
            // Slot 8 and bit 0x100 belong to sodium.
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sodium
                        viewModelSodium = viewModel.getSodium();
                    }
                    updateLiveDataRegistration(8, viewModelSodium);


                    if (viewModelSodium != null) {
                        // read viewModel.sodium.getValue()
                        viewModelSodiumGetValue = viewModelSodium.getValue();
                    }
            }
            // Slot 9 and bit 0x200 belong to total_fat.
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.total_fat
                        viewModelTotalFat = viewModel.getTotal_fat();
                    }
                    updateLiveDataRegistration(9, viewModelTotalFat);


                    if (viewModelTotalFat != null) {
                        // read viewModel.total_fat.getValue()
                        viewModelTotalFatGetValue = viewModelTotalFat.getValue();
                    }
            }
            // Slot 10 and bit 0x400 belong to dietary_fiber.
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dietary_fiber
                        viewModelDietaryFiber = viewModel.getDietary_fiber();
                    }
                    updateLiveDataRegistration(10, viewModelDietaryFiber);


                    if (viewModelDietaryFiber != null) {
                        // read viewModel.dietary_fiber.getValue()
                        viewModelDietaryFiberGetValue = viewModelDietaryFiber.getValue();
                    }
            }
            // Slot 11 and bit 0x800 belong to serving_amount.
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.serving_amount
                        viewModelServingAmount = viewModel.getServing_amount();
                    }
                    updateLiveDataRegistration(11, viewModelServingAmount);


                    if (viewModelServingAmount != null) {
                        // read viewModel.serving_amount.getValue()
                        viewModelServingAmountGetValue = viewModelServingAmount.getValue();
                    }
            }
            // Slot 12 and bit 0x1000 belong to calories; 0x7000 is its bit joined with the two
            // shared bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.calories
                        viewModelCalories = viewModel.getCalories();
                    }
                    updateLiveDataRegistration(12, viewModelCalories);


                    if (viewModelCalories != null) {
                        // read viewModel.calories.getValue()
                        viewModelCaloriesGetValue = viewModelCalories.getValue();
                    }
            }
        }
        // View writes are kept apart from the reads above. Each uses the same mask as its read
        // block, so a view is written only in a pass where its value was just read.
        if ((dirtyFlags & 0x6010L) != 0) {

            // The label text comes from the null test above, not from the Uri itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addEditImage, viewModelBackImageAddPhotoRetakePhoto);
            // loadImage receives the Uri as read, null included, when there is no photo.
            BarcodeNutritionFormFragment.loadImage(this.imageView50, viewModelBackImageGetValue);
            // mboundView2 is a Space whose visibility follows whether a photo Uri is present.
            this.mboundView2.setVisibility(viewModelBackImageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCholesterolGetValue);
        }
        // Only a full invalidation attaches watchers. The listeners are fields of this binding
        // that read mViewModel when text changes, so a new view model needs no new watchers.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Only the inverse listener is given; the before, on and after callbacks are null, so
            // the adapter's watcher only calls onChange for the cholesterol field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cholesterolAndroidTextViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sodiumAndroidTextViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sugarsAndroidTextViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, potassiumAndroidTextViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dietaryFiberAndroidTextViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, servingAmountAndroidTextViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, servingUnitAndroidTextViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, caloriesAndroidTextViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalCarbohydrateAndroidTextViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalFatAndroidTextViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, proteinAndroidTextViewTextAttrChanged);
        }
        // Each field has its own bit, so the order of these writes does not matter; an untouched
        // field keeps its text and cursor.
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelSodiumGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelSugarsGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelPotassiumGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelDietaryFiberGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // The serving amount text is written as stored in the LiveData, with no formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelServingAmountGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // A null serving unit value leaves this field empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelServingUnitGetValue);
        }
        // Calories uses the mask 0x7000, which matches its read block above.
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCaloriesGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTotalCarbohydrateGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTotalFatGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelProteinGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Uses the unboxed validity, so an unknown validity leaves productNutritionSave
            // disabled.
            this.productNutritionSave.setEnabled(viewModelIsNutritionFormValidSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.serving_unit
        flag 1 (0x2L): viewModel.isNutritionFormValid
        flag 2 (0x4L): viewModel.protein
        flag 3 (0x8L): viewModel.total_carbohydrate
        flag 4 (0x10L): viewModel.backImage
        flag 5 (0x20L): viewModel.cholesterol
        flag 6 (0x40L): viewModel.potassium
        flag 7 (0x80L): viewModel.sugars
        flag 8 (0x100L): viewModel.sodium
        flag 9 (0x200L): viewModel.total_fat
        flag 10 (0x400L): viewModel.dietary_fiber
        flag 11 (0x800L): viewModel.serving_amount
        flag 12 (0x1000L): viewModel.calories
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.backImage.getValue() == null ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): viewModel.backImage.getValue() == null ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): viewModel.backImage.getValue() == null ? "Add photo" : "Retake photo"
        flag 18 (0x40000L): viewModel.backImage.getValue() == null ? "Add photo" : "Retake photo"
    flag mapping end*/
}
