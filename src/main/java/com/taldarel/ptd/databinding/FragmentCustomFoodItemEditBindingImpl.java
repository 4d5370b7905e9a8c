/*
 * Keeps the custom food edit form and a CustomFoodViewModel in step in both directions. Changes in
 * the model's LiveData fields are pushed into the thirteen text inputs, the two image views, the
 * photo button, the save button and the saving overlay. Text typed into the inputs is written back
 * into the matching MutableLiveData. Each observed LiveData has a local field id from 0 to 16 and
 * the dirty bit at the same position in mDirtyFlags. onFieldChange and setViewModel set those
 * bits, and executeBindings clears them and refreshes only the views whose bits were set. Values
 * flow only after a view model is supplied through setViewModel or setVariable, and LiveData is
 * observed only while a lifecycle owner is attached to the binding.
 */
package com.taldarel.ptd.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.bhappdevelopment.danekoengeter.R;
import com.google.android.material.textfield.TextInputEditText;

import taldarel.application.tracking.calorieCounter.barcode.BarcodeProductDetailFormFragment;
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel;

/**
 * Binds one layout instance: the constructor finds the views, the callbacks mark what changed, and
 * executeBindings applies the changes. Every write to mDirtyFlags holds the lock on this instance,
 * so change callbacks and rebinds can come from different calls without losing bits.
 */
public class FragmentCustomFoodItemEditBindingImpl extends FragmentCustomFoodItemEditBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 20–38 of the bindings array. These views have ids but no binding
        // expressions, so mapBindings locates them by id. Slots 0–19 are the tagged views that
        // carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 20);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 21);
        sViewsWithIds.put(com.taldarel.ptd.R.id.barcode_number, 22);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView50, 23);
        sViewsWithIds.put(com.taldarel.ptd.R.id.food_name, 24);
        sViewsWithIds.put(com.taldarel.ptd.R.id.serving_amount, 25);
        sViewsWithIds.put(com.taldarel.ptd.R.id.serving_unit, 26);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView49, 27);
        sViewsWithIds.put(com.taldarel.ptd.R.id.calories, 28);
        sViewsWithIds.put(com.taldarel.ptd.R.id.carbohydrate, 29);
        sViewsWithIds.put(androidx.media.R.id.text, 30);
        sViewsWithIds.put(R.id.total_fat, 31);
        sViewsWithIds.put(R.id.protein, 32);
        sViewsWithIds.put(com.taldarel.ptd.R.id.cholesterol, 33);
        sViewsWithIds.put(R.id.sodium, 34);
        sViewsWithIds.put(com.taldarel.ptd.R.id.sugar, 35);
        sViewsWithIds.put(com.taldarel.ptd.R.id.potassium, 36);
        sViewsWithIds.put(com.taldarel.ptd.R.id.dietary_fiber, 37);
        // Slot 38 is handed to the superclass as the CardView argument, and slots 20–37 fill the
        // other id-only parameters in the constructor below.
        sViewsWithIds.put(com.taldarel.ptd.R.id.bottom_controls, 38);
    }





    /**
     * Fires from the text watcher that executeBindings attaches to carbohydrateInput. On every
     * text change it copies the text into the model's total_carbohydrate, which makes the field a
     * two-way binding.
     */
    private InverseBindingListener carbohydrateInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Reads the text as a String at the moment of the change, so the model receives
            // exactly what the view shows.
            String textString = TextViewBindingAdapter.getTextString(carbohydrateInput);

            // Reads mViewModel on each change instead of capturing it once. A model swapped in
            // later through setViewModel therefore receives edits without the watcher being
            // attached again.
            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // With no view model the edit stays only in the view and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The getter may return null, and the next check covers that case, so a model
                // without this LiveData ignores the edit instead of failing.
                MutableLiveData<String> viewModelTotalCarbohydrate = viewModel.getTotal_carbohydrate();

                boolean viewModelTotalCarbohydrateJavaLangObjectNull = false;

                viewModelTotalCarbohydrateJavaLangObjectNull = (viewModelTotalCarbohydrate) != (null);
                if (viewModelTotalCarbohydrateJavaLangObjectNull) {




                    // setValue must run on the main thread, which holds because TextWatcher
                    // callbacks arrive there. The observer registered as local field 1 then sets
                    // dirty bit 0x2. The next pass writes the same text back, and the setText
                    // adapter returns early when the text is unchanged, so the echo does not loop.
                    viewModelTotalCarbohydrate.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors totalFatInput into total_fat. That LiveData is local field 15 with dirty bit 0x8000,
     * so a typed value returns through the 0x68000 block of executeBindings.
     */
    private InverseBindingListener totalFatInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(totalFatInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A missing view model drops the edit, as in the carbohydrate listener.
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelTotalFat = viewModel.getTotal_fat();

                boolean viewModelTotalFatJavaLangObjectNull = false;

                viewModelTotalFatJavaLangObjectNull = (viewModelTotalFat) != (null);
                if (viewModelTotalFatJavaLangObjectNull) {




                    // Storing the text marks bit 0x8000 through onChangeViewModelTotalFat, which
                    // schedules a rebind of totalFatInput.
                    viewModelTotalFat.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors proteinInput into protein, which is local field 10 with dirty bit 0x400 (1 << 10).
     */
    private InverseBindingListener proteinInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(proteinInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelProtein = viewModel.getProtein();

                boolean viewModelProteinJavaLangObjectNull = false;

                viewModelProteinJavaLangObjectNull = (viewModelProtein) != (null);
                if (viewModelProteinJavaLangObjectNull) {




                    // Triggers onChangeViewModelProtein, and the next pass applies the value
                    // through the 0x60400 block.
                    viewModelProtein.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors cholesterolInput into cholesterol, which is local field 11 with dirty bit 0x800.
     */
    private InverseBindingListener cholesterolInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(cholesterolInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelCholesterol = viewModel.getCholesterol();

                boolean viewModelCholesterolJavaLangObjectNull = false;

                viewModelCholesterolJavaLangObjectNull = (viewModelCholesterol) != (null);
                if (viewModelCholesterolJavaLangObjectNull) {




                    // The resulting rebind is gated on mask 0x60800, which is the cholesterol bit
                    // plus the view-model and full-refresh bits.
                    viewModelCholesterol.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors sodiumInput into sodium, which is local field 13; 1 << 13 gives dirty bit 0x2000.
     */
    private InverseBindingListener sodiumInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(sodiumInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelSodium = viewModel.getSodium();

                boolean viewModelSodiumJavaLangObjectNull = false;

                viewModelSodiumJavaLangObjectNull = (viewModelSodium) != (null);
                if (viewModelSodiumJavaLangObjectNull) {




                    // The write flows back through the 0x62000 block, which leaves the view
                    // unchanged when the text already matches.
                    viewModelSodium.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors sugarsInput into sugars, which is local field 12 with dirty bit 0x1000.
     */
    private InverseBindingListener sugarsInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(sugarsInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelSugars = viewModel.getSugars();

                boolean viewModelSugarsJavaLangObjectNull = false;

                viewModelSugarsJavaLangObjectNull = (viewModelSugars) != (null);
                if (viewModelSugarsJavaLangObjectNull) {




                    // The value is stored as typed. Any number parsing happens elsewhere, so
                    // non-numeric text is accepted here.
                    viewModelSugars.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors potassiumInput into potassium, which is local field 2 with dirty bit 0x4.
     */
    private InverseBindingListener potassiumInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(potassiumInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelPotassium = viewModel.getPotassium();

                boolean viewModelPotassiumJavaLangObjectNull = false;

                viewModelPotassiumJavaLangObjectNull = (viewModelPotassium) != (null);
                if (viewModelPotassiumJavaLangObjectNull) {




                    // Marks bit 0x4, and potassiumInput is refreshed by the 0x60004 block.
                    viewModelPotassium.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors dietaryFiberInput into dietary_fiber, which is local field 6 with dirty bit 0x40.
     */
    private InverseBindingListener dietaryFiberInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(dietaryFiberInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelDietaryFiber = viewModel.getDietary_fiber();

                boolean viewModelDietaryFiberJavaLangObjectNull = false;

                viewModelDietaryFiberJavaLangObjectNull = (viewModelDietaryFiber) != (null);
                if (viewModelDietaryFiberJavaLangObjectNull) {




                    // The rebind for this write runs the 0x60040 block of executeBindings.
                    viewModelDietaryFiber.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors barcodeInput into barcode, which is local field 14 with dirty bit 0x4000.
     */
    private InverseBindingListener barcodeInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(barcodeInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelBarcode = viewModel.getBarcode();

                boolean viewModelBarcodeJavaLangObjectNull = false;

                viewModelBarcodeJavaLangObjectNull = (viewModelBarcode) != (null);
                if (viewModelBarcodeJavaLangObjectNull) {




                    // The text is written back to barcodeInput through the 0x64000 block. An empty
                    // field stores an empty string, not null.
                    viewModelBarcode.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors nameInput into name, which is local field 8 with dirty bit 0x100.
     */
    private InverseBindingListener nameInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(nameInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelName = viewModel.getName();

                boolean viewModelNameJavaLangObjectNull = false;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // Setting name may also change the isEditFormValid MediatorLiveData if the
                    // model derives it from name. In that case a separate bit, 0x20, refreshes the
                    // save button.
                    viewModelName.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors servingAmountInput into serving_amount, which is local field 16 with dirty bit
     * 0x10000.
     */
    private InverseBindingListener servingAmountInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(servingAmountInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelServingAmount = viewModel.getServing_amount();

                boolean viewModelServingAmountJavaLangObjectNull = false;

                viewModelServingAmountJavaLangObjectNull = (viewModelServingAmount) != (null);
                if (viewModelServingAmountJavaLangObjectNull) {




                    // The 0x70000 mask that refreshes this input is 0x10000 | 0x20000 | 0x40000.
                    viewModelServingAmount.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors servingUnitInput into serving_unit, which is local field 9 with dirty bit 0x200.
     */
    private InverseBindingListener servingUnitInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(servingUnitInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelServingUnit = viewModel.getServing_unit();

                boolean viewModelServingUnitJavaLangObjectNull = false;

                viewModelServingUnitJavaLangObjectNull = (viewModelServingUnit) != (null);
                if (viewModelServingUnitJavaLangObjectNull) {




                    // Marks bit 0x200, and the 0x60200 block rewrites servingUnitInput.
                    viewModelServingUnit.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Mirrors caloriesInput into calories, which is local field 7 with dirty bit 0x80.
     */
    private InverseBindingListener caloriesInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(caloriesInput);

            CustomFoodViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> viewModelCalories = viewModel.getCalories();

                boolean viewModelCaloriesJavaLangObjectNull = false;

                viewModelCaloriesJavaLangObjectNull = (viewModelCalories) != (null);
                if (viewModelCaloriesJavaLangObjectNull) {




                    // The last of the two-way writes. The 0x60080 block echoes the value back to
                    // caloriesInput.
                    viewModelCalories.setValue(((String) (textString)));
                }
            }
        }
    };

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Each of the thirteen TextInputEditText fields, from slots 5–17 of the bindings array, is
     * two-way bound through one of the InverseBindingListener fields above.
     */
    private final TextInputEditText carbohydrateInput;
    private final TextInputEditText totalFatInput;
    private final TextInputEditText proteinInput;
    private final TextInputEditText cholesterolInput;
    private final TextInputEditText sodiumInput;
    private final TextInputEditText sugarsInput;
    private final TextInputEditText potassiumInput;
    private final TextInputEditText dietaryFiberInput;
    /**
     * Hidden whenever the model's frontImage value is null, and shown otherwise.
     */
    private final Space spacer;
    private final TextInputEditText barcodeInput;
    private final TextInputEditText nameInput;
    private final TextInputEditText servingAmountInput;
    private final TextInputEditText servingUnitInput;
    private final TextInputEditText caloriesInput;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the value with 0x40000. Bits 0–16 track LiveData
     * fields, bit 17 the view model and bit 18 a full refresh.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into a 39-slot array. Tagged views land at their tag
     * index, and views listed in sViewsWithIds land at the mapped slot.
     */
    public FragmentCustomFoodItemEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the view array is built once, before any final field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentCustomFoodItemEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of local observable ids, 0–16, that updateLiveDataRegistration and
        // onFieldChange use. The casts must follow the superclass parameter order, or views would
        // be bound to the wrong fields.
        super(bindingComponent, root, 17
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (android.widget.Button) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (taldarel.shared.ui.SavingOverlay) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            );
        // Clears the binding tag that mapBindings used to find each view, so the tag no longer
        // holds binding data.
        this.addEditImage.setTag(null);
        this.editFoodSave.setTag(null);
        this.imageView50.setTag(null);
        this.imageView51.setTag(null);
        // Slot 0 is the root layout itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.carbohydrateInput = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.carbohydrateInput.setTag(null);
        this.totalFatInput = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.totalFatInput.setTag(null);
        this.proteinInput = (com.google.android.material.textfield.TextInputEditText) bindings[12];
        this.proteinInput.setTag(null);
        this.cholesterolInput = (com.google.android.material.textfield.TextInputEditText) bindings[13];
        this.cholesterolInput.setTag(null);
        this.sodiumInput = (com.google.android.material.textfield.TextInputEditText) bindings[14];
        this.sodiumInput.setTag(null);
        this.sugarsInput = (com.google.android.material.textfield.TextInputEditText) bindings[15];
        this.sugarsInput.setTag(null);
        this.potassiumInput = (com.google.android.material.textfield.TextInputEditText) bindings[16];
        this.potassiumInput.setTag(null);
        this.dietaryFiberInput = (com.google.android.material.textfield.TextInputEditText) bindings[17];
        this.dietaryFiberInput.setTag(null);
        // Slot 3 is the Space whose visibility follows frontImage.
        this.spacer = (android.widget.Space) bindings[3];
        this.spacer.setTag(null);
        this.barcodeInput = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.barcodeInput.setTag(null);
        this.nameInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.nameInput.setTag(null);
        this.servingAmountInput = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.servingAmountInput.setTag(null);
        this.servingUnitInput = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.servingUnitInput.setTag(null);
        this.caloriesInput = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.caloriesInput.setTag(null);
        this.savingOverlay.setTag(null);
        // Links the root view to this binding so the binding can be retrieved later from the view.
        setRootTag(root);

        // Schedules the first full pass. That pass attaches the text watchers and reads every
        // field from whatever model is set by then.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing them in. Bit 0x40000 appears in every refresh mask in
     * executeBindings, so this one bit refreshes every view and reattaches all text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Asks the base class to run executeBindings later instead of binding inline.
        requestRebind();
    }

    /**
     * Reports true while any bit is set. Because the lock is taken, the answer is consistent with
     * an executeBindings that is clearing the flags concurrently.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 2 and ignores the value, so callers can tell whether
     * this layout declares that variable. A non-null value of the wrong type for id 2 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((CustomFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20000 is part of every LiveData refresh mask, so the next pass reads each field from
     * the new model. It also re-registers observers, which drops those held on the old model. With
     * a null model every read yields null: texts empty, overlay visible (0), save disabled and
     * images null. This bit does not reattach the text watchers, and it does not need to.
     */
    @Override
    public void setViewModel(@Nullable CustomFoodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Informs observers of the binding's own viewModel property, id 2, which matches the check
        // in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration, so case n must handle the
     * LiveData registered as n. Returning true asks the base class to schedule a rebind, and
     * unknown ids return false so nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalCarbohydrate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPotassium((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNewFrontImage((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
            case 4 :
                return onChangeViewModelFrontImage((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEditFormValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDietaryFiber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCalories((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelServingUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelProtein((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCholesterol((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSugars((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelSodium((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelBarcode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelTotalFat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelServingAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, so the bit is 1 << 1 = 0x2.
     */
    private boolean onChangeViewModelTotalCarbohydrate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalCarbohydrate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, so the bit is 0x4.
     */
    private boolean onChangeViewModelPotassium(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPotassium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, so the bit is 0x8. A new picked image toggles which of the two image views is
     * shown.
     */
    private boolean onChangeViewModelNewFrontImage(androidx.lifecycle.LiveData<android.net.Uri> ViewModelNewFrontImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, so the bit is 0x10. It drives imageView50, the spacer and the photo button label
     * together.
     */
    private boolean onChangeViewModelFrontImage(androidx.lifecycle.LiveData<android.net.Uri> ViewModelFrontImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, so the bit is 0x20. The field is a MediatorLiveData but is observed and flagged
     * like the others.
     */
    private boolean onChangeViewModelIsEditFormValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsEditFormValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, so the bit is 0x40.
     */
    private boolean onChangeViewModelDietaryFiber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDietaryFiber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, so the bit is 0x80.
     */
    private boolean onChangeViewModelCalories(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCalories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, so the bit is 0x100.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, so the bit is 0x200.
     */
    private boolean onChangeViewModelServingUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelServingUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, so the bit is 0x400.
     */
    private boolean onChangeViewModelProtein(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProtein, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, so the bit is 0x800.
     */
    private boolean onChangeViewModelCholesterol(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCholesterol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12, so the bit is 0x1000.
     */
    private boolean onChangeViewModelSugars(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSugars, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13, so the bit is 0x2000.
     */
    private boolean onChangeViewModelSodium(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSodium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14, so the bit is 0x4000.
     */
    private boolean onChangeViewModelBarcode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBarcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15, so the bit is 0x8000.
     */
    private boolean onChangeViewModelTotalFat(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalFat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16, so the bit is 0x10000, the highest field bit. Bits 17 and 18 belong to the view
     * model and the full refresh.
     */
    private boolean onChangeViewModelServingAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelServingAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, each dirty LiveData is re-registered and its value read into a
     * local. Second, only the views whose masks match the dirty bits are written. For example,
     * when only name changes, the flags are 0x100. The 0x7ffff test passes, only the 0x60100 block
     * reads name, and only nameInput receives setText.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock. A change that arrives during the pass sets a fresh
        // bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSaving = null;
        int viewModelSaving0 = 0;
        java.lang.String viewModelTotalCarbohydrate = null;
        java.lang.String viewModelPotassium = null;
        Uri viewModelNewFrontImage = null;
        boolean viewModelNewFrontImageJavaLangObjectNull = false;
        boolean viewModelNewFrontImageJavaLangObjectNotNull = false;
        int viewModelNewFrontImageViewGONEViewVISIBLE = 0;
        int viewModelNewFrontImageViewVISIBLEViewGONE = 0;
        Uri viewModelFrontImage = null;
        boolean viewModelFrontImageJavaLangObjectNull = false;
        int viewModelFrontImageViewGONEViewVISIBLE = 0;
        java.lang.String viewModelFrontImageAddPhotoRetakePhoto = null;
        java.lang.Boolean viewModelIsEditFormValid = null;
        boolean viewModelIsEditFormValidSafeUnbox = false;
        java.lang.String viewModelDietaryFiber = null;
        java.lang.String viewModelCalories = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelServingUnit = null;
        java.lang.String viewModelProtein = null;
        java.lang.String viewModelCholesterol = null;
        java.lang.String viewModelSugars = null;
        java.lang.String viewModelSodium = null;
        java.lang.String viewModelBarcode = null;
        java.lang.String viewModelTotalFat = null;
        java.lang.String viewModelServingAmount = null;
        MutableLiveData<java.lang.Integer> viewModelSaving1 = null;
        MutableLiveData<java.lang.String> viewModelTotalCarbohydrate1 = null;
        MutableLiveData<java.lang.String> viewModelPotassium1 = null;
        LiveData<Uri> viewModelNewFrontImage1 = null;
        LiveData<Uri> viewModelFrontImage1 = null;
        MediatorLiveData<java.lang.Boolean> viewModelIsEditFormValid1 = null;
        MutableLiveData<java.lang.String> viewModelDietaryFiber1 = null;
        MutableLiveData<java.lang.String> viewModelCalories1 = null;
        MutableLiveData<java.lang.String> viewModelName1 = null;
        MutableLiveData<java.lang.String> viewModelServingUnit1 = null;
        MutableLiveData<java.lang.String> viewModelProtein1 = null;
        MutableLiveData<java.lang.String> viewModelCholesterol1 = null;
        MutableLiveData<java.lang.String> viewModelSugars1 = null;
        MutableLiveData<java.lang.String> viewModelSodium1 = null;
        MutableLiveData<java.lang.String> viewModelBarcode1 = null;
        MutableLiveData<java.lang.String> viewModelTotalFat1 = null;
        MutableLiveData<java.lang.String> viewModelServingAmount1 = null;
        // Reads mViewModel once, so a concurrent setViewModel cannot mix two models within one
        // pass.
        CustomFoodViewModel viewModel = mViewModel;

        // 0x7ffff covers bits 0–18. When none of them is set nothing is read, and every apply
        // block below is skipped as well.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // 0x60001 is the saving bit plus the view-model and full-refresh bits. Each read block
            // uses the same pattern with its own field bit.
            if ((dirtyFlags & 0x60001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.saving
                        viewModelSaving1 = viewModel.getSaving();
                    }
                    // Called even when the model or the getter returned null. Registering null
                    // removes the observer held for local id 0, so a discarded model no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(0, viewModelSaving1);


                    if (viewModelSaving1 != null) {
                        // read viewModel.saving.getValue()
                        viewModelSaving = viewModelSaving1.getValue();
                    }


                    // read safeUnbox(viewModel.saving.getValue())
                    viewModelSaving0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaving);
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.total_carbohydrate
                        viewModelTotalCarbohydrate1 = viewModel.getTotal_carbohydrate();
                    }
                    updateLiveDataRegistration(1, viewModelTotalCarbohydrate1);


                    if (viewModelTotalCarbohydrate1 != null) {
                        // read viewModel.total_carbohydrate.getValue()
                        viewModelTotalCarbohydrate = viewModelTotalCarbohydrate1.getValue();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.potassium
                        viewModelPotassium1 = viewModel.getPotassium();
                    }
                    updateLiveDataRegistration(2, viewModelPotassium1);


                    if (viewModelPotassium1 != null) {
                        // read viewModel.potassium.getValue()
                        viewModelPotassium = viewModelPotassium1.getValue();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newFrontImage
                        viewModelNewFrontImage1 = viewModel.getNewFrontImage();
                    }
                    // Local id 3 is re-registered even when the value is unchanged. This keeps
                    // observation pointed at the current model's LiveData.
                    updateLiveDataRegistration(3, viewModelNewFrontImage1);


                    if (viewModelNewFrontImage1 != null) {
                        // read viewModel.newFrontImage.getValue()
                        viewModelNewFrontImage = viewModelNewFrontImage1.getValue();
                    }


                    // read (viewModel.newFrontImage.getValue()) == (null)
                    viewModelNewFrontImageJavaLangObjectNull = (viewModelNewFrontImage) == (null);
                    // read (viewModel.newFrontImage.getValue()) != (null)
                    viewModelNewFrontImageJavaLangObjectNotNull = (viewModelNewFrontImage) != (null);
                // Records which branch was taken by setting bits 23/24 and 21/22 of the flag
                // mapping. These bits live only in the local snapshot, so mDirtyFlags is not
                // affected.
                if((dirtyFlags & 0x60008L) != 0) {
                    if(viewModelNewFrontImageJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    if((dirtyFlags & 0x60008L) != 0) {
                        if((viewModelNewFrontImageJavaLangObjectNotNull)) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                    // read (viewModel.newFrontImage.getValue()) == (null) ? View.GONE : View.VISIBLE
                    viewModelNewFrontImageViewGONEViewVISIBLE = ((viewModelNewFrontImageJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                    // read (viewModel.newFrontImage.getValue()) != (null) ? View.GONE : View.VISIBLE
                    viewModelNewFrontImageViewVISIBLEViewGONE = ((viewModelNewFrontImageJavaLangObjectNotNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.frontImage
                        viewModelFrontImage1 = viewModel.getFrontImage();
                    }
                    updateLiveDataRegistration(4, viewModelFrontImage1);


                    if (viewModelFrontImage1 != null) {
                        // read viewModel.frontImage.getValue()
                        viewModelFrontImage = viewModelFrontImage1.getValue();
                    }


                    // read (viewModel.frontImage.getValue()) == (null)
                    viewModelFrontImageJavaLangObjectNull = (viewModelFrontImage) == (null);
                // Records bits 20/26 or 19/25 of the flag mapping for the frontImage branch. Like
                // the newFrontImage bits, they are only set in the local snapshot.
                if((dirtyFlags & 0x60010L) != 0) {
                    if(viewModelFrontImageJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read (viewModel.frontImage.getValue()) == (null) ? View.GONE : View.VISIBLE
                    viewModelFrontImageViewGONEViewVISIBLE = ((viewModelFrontImageJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                    // read (viewModel.frontImage.getValue()) == (null) ? "Add photo" : "Retake photo"
                    viewModelFrontImageAddPhotoRetakePhoto = ((viewModelFrontImageJavaLangObjectNull) ? ("Add photo") : ("Retake photo"));
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEditFormValid
                        viewModelIsEditFormValid1 = viewModel.isEditFormValid();
                    }
                    // Local id 5 observes the model's form-validity mediator, so any source that
                    // changes it re-enables or disables save.
                    updateLiveDataRegistration(5, viewModelIsEditFormValid1);


                    if (viewModelIsEditFormValid1 != null) {
                        // read viewModel.isEditFormValid.getValue()
                        viewModelIsEditFormValid = viewModelIsEditFormValid1.getValue();
                    }


                    // read safeUnbox(viewModel.isEditFormValid.getValue())
                    viewModelIsEditFormValidSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditFormValid);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dietary_fiber
                        viewModelDietaryFiber1 = viewModel.getDietary_fiber();
                    }
                    updateLiveDataRegistration(6, viewModelDietaryFiber1);


                    if (viewModelDietaryFiber1 != null) {
                        // read viewModel.dietary_fiber.getValue()
                        viewModelDietaryFiber = viewModelDietaryFiber1.getValue();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.calories
                        viewModelCalories1 = viewModel.getCalories();
                    }
                    updateLiveDataRegistration(7, viewModelCalories1);


                    if (viewModelCalories1 != null) {
                        // read viewModel.calories.getValue()
                        viewModelCalories = viewModelCalories1.getValue();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.getName();
                    }
                    updateLiveDataRegistration(8, viewModelName1);


                    if (viewModelName1 != null) {
                        // read viewModel.name.getValue()
                        viewModelName = viewModelName1.getValue();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.serving_unit
                        viewModelServingUnit1 = viewModel.getServing_unit();
                    }
                    updateLiveDataRegistration(9, viewModelServingUnit1);


                    if (viewModelServingUnit1 != null) {
                        // read viewModel.serving_unit.getValue()
                        viewModelServingUnit = viewModelServingUnit1.getValue();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.protein
                        viewModelProtein1 = viewModel.getProtein();
                    }
                    updateLiveDataRegistration(10, viewModelProtein1);


                    if (viewModelProtein1 != null) {
                        // read viewModel.protein.getValue()
                        viewModelProtein = viewModelProtein1.getValue();
                    }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cholesterol
                        viewModelCholesterol1 = viewModel.getCholesterol();
                    }
                    updateLiveDataRegistration(11, viewModelCholesterol1);


                    if (viewModelCholesterol1 != null) {
                        // read viewModel.cholesterol.getValue()
                        viewModelCholesterol = viewModelCholesterol1.getValue();
                    }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sugars
                        viewModelSugars1 = viewModel.getSugars();
                    }
                    updateLiveDataRegistration(12, viewModelSugars1);


                    if (viewModelSugars1 != null) {
                        // read viewModel.sugars.getValue()
                        viewModelSugars = viewModelSugars1.getValue();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sodium
                        viewModelSodium1 = viewModel.getSodium();
                    }
                    updateLiveDataRegistration(13, viewModelSodium1);


                    if (viewModelSodium1 != null) {
                        // read viewModel.sodium.getValue()
                        viewModelSodium = viewModelSodium1.getValue();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.barcode
                        viewModelBarcode1 = viewModel.getBarcode();
                    }
                    updateLiveDataRegistration(14, viewModelBarcode1);


                    if (viewModelBarcode1 != null) {
                        // read viewModel.barcode.getValue()
                        viewModelBarcode = viewModelBarcode1.getValue();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.total_fat
                        viewModelTotalFat1 = viewModel.getTotal_fat();
                    }
                    updateLiveDataRegistration(15, viewModelTotalFat1);


                    if (viewModelTotalFat1 != null) {
                        // read viewModel.total_fat.getValue()
                        viewModelTotalFat = viewModelTotalFat1.getValue();
                    }
            }
            if ((dirtyFlags & 0x70000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.serving_amount
                        viewModelServingAmount1 = viewModel.getServing_amount();
                    }
                    updateLiveDataRegistration(16, viewModelServingAmount1);


                    if (viewModelServingAmount1 != null) {
                        // read viewModel.serving_amount.getValue()
                        viewModelServingAmount = viewModelServingAmount1.getValue();
                    }
            }
        }
        // Applies every frontImage-derived value together: the button text, the image in
        // imageView50 and the spacer's visibility.
        if ((dirtyFlags & 0x60010L) != 0) {

            TextViewBindingAdapter.setText(this.addEditImage, viewModelFrontImageAddPhotoRetakePhoto);
            // Passes frontImage's value even when it is null. Whatever loadImage does with null
            // decides what imageView50 shows.
            BarcodeProductDetailFormFragment.loadImage(this.imageView50, viewModelFrontImage);
            this.spacer.setVisibility(viewModelFrontImageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            // Enables save only when isEditFormValid holds true.
            this.editFoodSave.setEnabled(viewModelIsEditFormValidSafeUnbox);
        }
        // imageView50 keeps the saved image loaded by the block above but is hidden while a new
        // image exists. imageView51 shows the new image in that case.
        if ((dirtyFlags & 0x60008L) != 0) {

            this.imageView50.setVisibility(viewModelNewFrontImageViewVISIBLEViewGONE);
            this.imageView51.setVisibility(viewModelNewFrontImageViewGONEViewVISIBLE);
            BarcodeProductDetailFormFragment.loadImage(this.imageView51, viewModelNewFrontImage);
        }
        // On the first pass this runs before the watcher is attached below, so setting
        // carbohydrateInput does not echo back into the model.
        if ((dirtyFlags & 0x60002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carbohydrateInput, viewModelTotalCarbohydrate);
        }
        // Runs only on a full refresh, that is after invalidateAll. Watchers are attached once per
        // view and not after each setViewModel, because the listeners read mViewModel at change
        // time.
        if ((dirtyFlags & 0x40000L) != 0) {

            // The three null callbacks leave only the inverse listener active. The adapter tracks
            // the watcher it installs and replaces that watcher on a later full refresh, so
            // repeated invalidateAll calls do not stack duplicates.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carbohydrateInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carbohydrateInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalFatInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalFatInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.proteinInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, proteinInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cholesterolInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cholesterolInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sodiumInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sodiumInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sugarsInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sugarsInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.potassiumInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, potassiumInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dietaryFiberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dietaryFiberInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.barcodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, barcodeInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.servingAmountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, servingAmountInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.servingUnitInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, servingUnitInputAttrChanged);
            // After this line every input reports edits to its listener. The setText calls below
            // on the first pass therefore also notify those listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.caloriesInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, caloriesInputAttrChanged);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            // On the first pass this text is set after the watcher exists, so
            // totalFatInputAttrChanged writes the same string back to total_fat. The follow-up
            // pass then finds the text unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalFatInput, viewModelTotalFat);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            // Refreshes protein from the value read under mask 0x60400.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proteinInput, viewModelProtein);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            // Refreshes cholesterol. A null LiveData value clears the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cholesterolInput, viewModelCholesterol);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            // Refreshes sodium from the 0x62000 read block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sodiumInput, viewModelSodium);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            // Refreshes sugars from the 0x61000 read block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sugarsInput, viewModelSugars);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            // Runs after the watchers are attached, so on the first pass the listener echoes this
            // text into potassium once.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.potassiumInput, viewModelPotassium);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            // Refreshes dietary fiber from the 0x60040 read block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dietaryFiberInput, viewModelDietaryFiber);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            // Refreshes barcode. A null value and an empty input both end as an empty field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeInput, viewModelBarcode);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            // Refreshes the food name. When the input already matches, as after the user's own
            // edit, the adapter leaves the cursor and text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelName);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            // The mask 0x70000 matches a serving_amount change, a new view model or a full
            // refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.servingAmountInput, viewModelServingAmount);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            // Refreshes serving unit from the 0x60200 read block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.servingUnitInput, viewModelServingUnit);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            // Refreshes calories from the 0x60080 read block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesInput, viewModelCalories);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            // The model's saving value is used directly as a visibility constant. For example, 8
            // (View.GONE) hides the overlay, and a null value unboxes to 0 (View.VISIBLE), which
            // shows it.
            this.savingOverlay.setVisibility(viewModelSaving0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): saving
        flag 1 (0x2L): total_carbohydrate
        flag 2 (0x4L): potassium
        flag 3 (0x8L): newFrontImage
        flag 4 (0x10L): frontImage
        flag 5 (0x20L): isEditFormValid
        flag 6 (0x40L): dietary_fiber
        flag 7 (0x80L): calories
        flag 8 (0x100L): name
        flag 9 (0x200L): serving_unit
        flag 10 (0x400L): protein
        flag 11 (0x800L): cholesterol
        flag 12 (0x1000L): sugars
        flag 13 (0x2000L): sodium
        flag 14 (0x4000L): barcode
        flag 15 (0x8000L): total_fat
        flag 16 (0x10000L): serving_amount
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): inverse binding listeners
        flag 19 (0x80000L): viewModel.frontImage.getValue() == null is false
        flag 20 (0x100000L): viewModel.frontImage.getValue() == null is true
        flag 21 (0x200000L): viewModel.newFrontImage.getValue() != null is false
        flag 22 (0x400000L): viewModel.newFrontImage.getValue() != null is true
        flag 23 (0x800000L): viewModel.newFrontImage.getValue() == null is false
        flag 24 (0x1000000L): viewModel.newFrontImage.getValue() == null is true
        flag 25 (0x2000000L): viewModel.frontImage.getValue() == null is false
        flag 26 (0x4000000L): viewModel.frontImage.getValue() == null is true
    flag mapping end*/
}
