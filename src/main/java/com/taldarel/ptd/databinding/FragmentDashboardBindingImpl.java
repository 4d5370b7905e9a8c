/*
 * Connects the dashboard fragment's views to a DashboardViewModel, so that eight LiveData values
 * on the model drive the visibility of the schedule, widgets, empty-state and loading views, the
 * progress text, and the item lists of two RecyclerViews. A change is recorded as a bit in
 * mDirtyFlags under the object's lock, and requestRebind then leads to executeBindings. That
 * method takes and clears the bits, re-reads only the LiveData the bits name, re-registers their
 * observers, and writes the values into the views. The constructor resolves the inflated root into
 * a 36-slot view array, passes the views to the superclass, and marks everything dirty so the
 * first pass binds all views.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included bindings, so mapBindings gets no include data.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 7 to 35 are located by id
        // here, while slots 0 to 6 are located by the tags that the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_scroll, 7);
        sViewsWithIds.put(R.id.dashboard_header, 8);
        sViewsWithIds.put(com.taldarel.ptd.R.id.dashboard_header_image, 9);
        sViewsWithIds.put(R.id.dashboard_username, 10);
        sViewsWithIds.put(com.taldarel.ptd.R.id.dashboard_upnext_title, 11);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView53, 12);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView31, 13);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView24, 14);
        sViewsWithIds.put(com.taldarel.ptd.R.id.dashboard_trainer_title, 15);
        sViewsWithIds.put(R.id.trainer_profile_card, 16);
        sViewsWithIds.put(R.id.trainer_thumbnail, 17);
        sViewsWithIds.put(R.id.trainer_name, 18);
        sViewsWithIds.put(R.id.msg_button, 19);
        sViewsWithIds.put(R.id.dashboard_compact_header, 20);
        sViewsWithIds.put(R.id.trainer_viewing_bar, 21);
        sViewsWithIds.put(R.id.dashboard_trainer_exit_btn, 22);
        sViewsWithIds.put(R.id.dashboard_trainer_settings_btn, 23);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView8, 24);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView20, 25);
        sViewsWithIds.put(R.id.current_client_name, 26);
        sViewsWithIds.put(R.id.dashboard_compact_header_divider, 27);
        sViewsWithIds.put(R.id.dashboard_compact_title, 28);
        sViewsWithIds.put(R.id.dashboard_messenger_btn, 29);
        sViewsWithIds.put(R.id.msg_badge, 30);
        sViewsWithIds.put(R.id.dashboard_settings_btn, 31);
        sViewsWithIds.put(R.id.client_switch_interlude, 32);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView32, 33);
        sViewsWithIds.put(R.id.client_fullname, 34);
        sViewsWithIds.put(R.id.client_profile_image, 35);
    }

    /**
     * mapBindings walks the root view once and fills a 36-entry array, one entry per slot number
     * used below.
     */
    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed fields, matching localFieldIds 0 to 7 in onFieldChange;
        // each cast must match the view type at that slot, so changing the layout means updating
        // the slot numbers and casts together.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (taldarel.shared.ui.LoadingOverlay) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            );
        // These views carried tags only so mapBindings could find them; clearing the tags leaves
        // them free for other use.
        this.dashboardSchedule.setTag(null);
        this.dashboardWidgets.setTag(null);
        this.dashboardWidgetsTitle.setTag(null);
        this.frameLayout3.setTag(null);
        this.loadingOverlay.setTag(null);
        this.progress.setTag(null);
        this.scheduleNoEvents.setTag(null);
        // Stores this binding on the root so bind(view) on the same root can find it.
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings pass reads all eight values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, and every mask tested in executeBindings includes it (0x200 &
                // 0x301 = 0x200, for example), so this single bit makes every branch run; plain
                // assignment is enough because no other bit could add a branch.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was set.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((taldarel.application.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.dashboard.DashboardViewModel ViewModel) {
        // The field is written before the flag is set, so the pass triggered below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 is part of every mask in executeBindings, so a new view model makes all eight
            // LiveData be fetched again and re-registered, dropping observers on the old model's
            // LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n maps to flag
        // bit 1 << n; for example, slot 3, displayWidgets, sets 0x8.
        switch (localFieldId) {
            // Unknown slots fall through to return false, so no rebind is requested.
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplaySchedule((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayEmpty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayWidgets((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEvents((androidx.lifecycle.LiveData<java.util.List<taldarel.model.ScheduleEvent>>) object, fieldId);
            case 5 :
                return onChangeViewModelWidgets((androidx.lifecycle.LiveData<java.util.List<taldarel.model.DashboardProgress>>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCanMoveEvents((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.String> ViewModelProgress, int fieldId) {
        // Field id 0 means the LiveData's own value changed; returning true asks the base class to
        // schedule a rebind, while any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplaySchedule(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplaySchedule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmpty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayWidgets(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayWidgets, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvents(androidx.lifecycle.LiveData<java.util.List<taldarel.model.ScheduleEvent>> ViewModelEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWidgets(androidx.lifecycle.LiveData<java.util.List<taldarel.model.DashboardProgress>> ViewModelWidgets, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanMoveEvents(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanMoveEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null or 0 default when its branch is skipped, but the view update
        // that uses it is guarded by the same mask, so a default is never written for an unchanged
        // value.
        java.lang.String viewModelProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProgress = null;
        java.util.List<taldarel.model.ScheduleEvent> viewModelEventsGetValue = null;
        java.lang.Integer viewModelDisplayScheduleGetValue = null;
        java.lang.Integer viewModelDisplayEmptyGetValueInt = 0;
        java.lang.Boolean viewModelCanMoveEventsGetValue = null;
        int viewModelDisplayWidgetsGetValueInt = 0;
        java.lang.Integer viewModelLoadingGetValue = null;
        java.util.List<taldarel.model.DashboardProgress> viewModelWidgetsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplaySchedule = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayWidgets = null;
        int viewModelLoadingGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanMoveEvents = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.DashboardProgress>> viewModelWidgets = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.ScheduleEvent>> viewModelEvents = null;
        java.lang.Integer viewModelDisplayEmptyGetValue = null;
        java.lang.Integer viewModelDisplayScheduleGetValueInt = 0;
        taldarel.application.dashboard.DashboardViewModel viewModel = mViewModel;
        java.lang.Integer viewModelDisplayWidgetsGetValue = null;

        // 0x3ff covers all ten flag bits.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines the progress bit (0x1), the view-model bit (0x100) and the
            // invalidate-all bit (0x200); each later mask follows the same pattern with its own
            // low bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // This runs even when viewModelProgress is null, so clearing the view model
                    // also drops the observer held in slot 0.
                    updateLiveDataRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displaySchedule
                        viewModelDisplaySchedule = viewModel.getDisplaySchedule();
                    }
                    updateLiveDataRegistration(1, viewModelDisplaySchedule);


                    if (viewModelDisplaySchedule != null) {
                        // read viewModel.displaySchedule.getValue()
                        viewModelDisplayScheduleGetValue = viewModelDisplaySchedule.getValue();
                    }


                    // read ViewModel.displaySchedule.getValue()
                    viewModelDisplayScheduleGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayScheduleGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayEmpty
                        viewModelDisplayEmpty = viewModel.getDisplayEmpty();
                    }
                    updateLiveDataRegistration(2, viewModelDisplayEmpty);


                    if (viewModelDisplayEmpty != null) {
                        // read viewModel.displayEmpty.getValue()
                        viewModelDisplayEmptyGetValue = viewModelDisplayEmpty.getValue();
                    }


                    // read ViewModel.displayEmpty.getValue()
                    viewModelDisplayEmptyGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayEmptyGetValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayWidgets
                        viewModelDisplayWidgets = viewModel.getDisplayWidgets();
                    }
                    updateLiveDataRegistration(3, viewModelDisplayWidgets);


                    if (viewModelDisplayWidgets != null) {
                        // read viewModel.displayWidgets.getValue()
                        viewModelDisplayWidgetsGetValue = viewModelDisplayWidgets.getValue();
                    }


                    // read ViewModel.displayWidgets.getValue()
                    viewModelDisplayWidgetsGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayWidgetsGetValue);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.events
                        viewModelEvents = viewModel.getEvents();
                    }
                    updateLiveDataRegistration(4, viewModelEvents);


                    if (viewModelEvents != null) {
                        // read viewModel.events.getValue()
                        viewModelEventsGetValue = viewModelEvents.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.widgets
                        viewModelWidgets = viewModel.getWidgets();
                    }
                    updateLiveDataRegistration(5, viewModelWidgets);


                    if (viewModelWidgets != null) {
                        // read viewModel.widgets.getValue()
                        viewModelWidgetsGetValue = viewModelWidgets.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(6, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read ViewModel.loading.getValue()
                    viewModelLoadingGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canMoveEvents
                        viewModelCanMoveEvents = viewModel.getCanMoveEvents();
                    }
                    updateLiveDataRegistration(7, viewModelCanMoveEvents);


                    if (viewModelCanMoveEvents != null) {
                        // read viewModel.canMoveEvents.getValue()
                        viewModelCanMoveEventsGetValue = viewModelCanMoveEvents.getValue();
                    }
            }
        }
        // Both this call and the next use bindItems on the same RecyclerView with different
        // argument types; on a full rebind the event list is applied first and the canMoveEvents
        // value second.
        if ((dirtyFlags & 0x310L) != 0) {

            taldarel.application.dashboard.DashboardAdapter.bindItems(this.dashboardSchedule, viewModelEventsGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            taldarel.application.dashboard.DashboardAdapter.bindItems(this.dashboardSchedule, viewModelCanMoveEventsGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.dashboardSchedule.setVisibility(viewModelDisplayScheduleGetValueInt);
        }
        // The widgets list and its title always share one visibility value.
        if ((dirtyFlags & 0x308L) != 0) {

            this.dashboardWidgets.setVisibility(viewModelDisplayWidgetsGetValueInt);
            this.dashboardWidgetsTitle.setVisibility(viewModelDisplayWidgetsGetValueInt);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            taldarel.application.dashboard.DashboardWidgetsAdapter.bindItems(this.dashboardWidgets, viewModelWidgetsGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.loadingOverlay.setVisibility(viewModelLoadingGetValueInt);
        }
        // The progress string goes through the library's text adapter rather than setText
        // directly.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.scheduleNoEvents.setVisibility(viewModelDisplayEmptyGetValueInt);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.displaySchedule
        flag 2 (0x4L): viewModel.displayEmpty
        flag 3 (0x8L): viewModel.displayWidgets
        flag 4 (0x10L): viewModel.events
        flag 5 (0x20L): viewModel.widgets
        flag 6 (0x40L): viewModel.loading
        flag 7 (0x80L): viewModel.canMoveEvents
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
