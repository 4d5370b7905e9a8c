/*
 * Maps each layout resource of the app to the binding class that wraps an inflated view of that
 * layout, and answers the reverse questions a data binding runtime asks. A layout resource id is
 * first turned into a small local index through a static sparse table. A switch on that index then
 * checks the root view's string tag and builds the matching binding, throwing when the tag is
 * absent or does not fit. Separate static tables turn a tag string back into a layout resource id
 * and a variable index back into its name. The dependency list points the runtime at two more
 * mappers for layouts this class does not own.
 */
package com.taldarel.ptd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.databinding.FragmentAdherenceChartBindingImpl;
import com.taldarel.ptd.databinding.FragmentAppFeedbackBindingImpl;
import com.taldarel.ptd.databinding.FragmentAppRatingBindingImpl;
import com.taldarel.ptd.databinding.FragmentAssessmentsBindingImpl;
import com.taldarel.ptd.databinding.FragmentBarcodeNutritionFormBindingImpl;
import com.taldarel.ptd.databinding.FragmentBarcodeNutritionInstructionsBindingImpl;
import com.taldarel.ptd.databinding.FragmentBarcodeOnboardingBindingImpl;
import com.taldarel.ptd.databinding.FragmentBarcodeProductConfirmBindingImpl;
import com.taldarel.ptd.databinding.FragmentBarcodeProductDetailFormBindingImpl;
import com.taldarel.ptd.databinding.FragmentBarcodeProductInstructionsBindingImpl;
import com.taldarel.ptd.databinding.FragmentCalorieCounterAddCommentBindingImpl;
import com.taldarel.ptd.databinding.FragmentCalorieCounterBarcodeScanBindingImpl;
import com.taldarel.ptd.databinding.FragmentCalorieCounterBindingImpl;
import com.taldarel.ptd.databinding.FragmentCalorieCounterDailySummaryBindingImpl;
import com.taldarel.ptd.databinding.FragmentCalorieCounterDishesBindingImpl;
import com.taldarel.ptd.databinding.FragmentCalorieCounterEntryFoodItemBindingImpl;
import com.taldarel.ptd.databinding.FragmentCalorieCounterEntryTabsBindingImpl;
import com.taldarel.ptd.databinding.FragmentCalorieCounterEntryTitleBindingImpl;
import com.taldarel.ptd.databinding.FragmentCalorieCounterMealSummaryBindingImpl;
import com.taldarel.ptd.databinding.FragmentCalorieCounterServingBreakdownBindingImpl;
import com.taldarel.ptd.databinding.FragmentClientSelectBindingImpl;
import com.taldarel.ptd.databinding.FragmentCoachingMenuBindingImpl;
import com.taldarel.ptd.databinding.FragmentCustomFoodItemEditBindingImpl;
import com.taldarel.ptd.databinding.FragmentCustomFoodItemSelectBindingImpl;
import com.taldarel.ptd.databinding.FragmentCustomFoodItemsBindingImpl;
import com.taldarel.ptd.databinding.FragmentDashboardBindingImpl;
import com.taldarel.ptd.databinding.FragmentDishesAddDishBindingImpl;
import com.taldarel.ptd.databinding.FragmentDishesAddFoodItemsBindingImpl;
import com.taldarel.ptd.databinding.FragmentDishesManagementBindingImpl;
import com.taldarel.ptd.databinding.FragmentDishesQuantityDialogBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryAddCommentBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryAddFeedbackBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryAddMealBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryDrinksBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryEditMealBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodItemQuantityDialogBindingImpl;
import com.taldarel.ptd.databinding.FragmentForgotPasswordBindingImpl;
import com.taldarel.ptd.databinding.FragmentFormsBindingImpl;
import com.taldarel.ptd.databinding.FragmentGuidesFileListBindingImpl;
import com.taldarel.ptd.databinding.FragmentGuidesMenuBindingImpl;
import com.taldarel.ptd.databinding.FragmentHabitScheduleBindingImpl;
import com.taldarel.ptd.databinding.FragmentHabitStatsBindingImpl;
import com.taldarel.ptd.databinding.FragmentHabitsListBindingImpl;
import com.taldarel.ptd.databinding.FragmentMessengerChannelsBindingImpl;
import com.taldarel.ptd.databinding.FragmentMessengerChatBindingImpl;
import com.taldarel.ptd.databinding.FragmentMyFitnessPalBindingImpl;
import com.taldarel.ptd.databinding.FragmentProgramBindingImpl;
import com.taldarel.ptd.databinding.FragmentProgramsBindingImpl;
import com.taldarel.ptd.databinding.FragmentProgressPhotoAddBindingImpl;
import com.taldarel.ptd.databinding.FragmentProgressPhotoCompareBindingImpl;
import com.taldarel.ptd.databinding.FragmentProgressPhotosListBindingImpl;
import com.taldarel.ptd.databinding.FragmentResultTrackingAddResultBindingImpl;
import com.taldarel.ptd.databinding.FragmentResultTrackingChartBindingImpl;
import com.taldarel.ptd.databinding.FragmentResultTrackingDetailBindingImpl;
import com.taldarel.ptd.databinding.FragmentResultTrackingDetailBindingLandImpl;
import com.taldarel.ptd.databinding.FragmentResultTrackingEditResultBindingImpl;
import com.taldarel.ptd.databinding.FragmentResultTrackingResultsBindingImpl;
import com.taldarel.ptd.databinding.FragmentResultsTrackingListBindingImpl;
import com.taldarel.ptd.databinding.FragmentScheduleBindingImpl;
import com.taldarel.ptd.databinding.FragmentScheduleDayBindingImpl;
import com.taldarel.ptd.databinding.FragmentScheduleWeekBindingImpl;
import com.taldarel.ptd.databinding.FragmentTrainerDashboardBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutLandingBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutResultAddBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutResultEditBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutResultsBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutResultsDetailBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutTimerBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutTimerIntervalsBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutTimerStopwatchBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutTimerTimerBindingImpl;
import com.taldarel.ptd.databinding.ListCalorieCounterCustomFoodBindingImpl;
import com.taldarel.ptd.databinding.ListCalorieCounterCustomFoodSelectBindingImpl;
import com.taldarel.ptd.databinding.ListCellCalorieCounterDishBindingImpl;
import com.taldarel.ptd.databinding.ListCellCalorieCounterDishEditableBindingImpl;
import com.taldarel.ptd.databinding.ListCellCalorieCounterDishItemBindingImpl;
import com.taldarel.ptd.databinding.ListCellDishFoodItemBindingImpl;
import com.taldarel.ptd.databinding.ListCellFoodDiaryItemBindingImpl;
import com.taldarel.ptd.databinding.ListCellResultTrackingFormFieldBindingImpl;
import com.taldarel.ptd.databinding.ListCellResultTrackingOptionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless mapper: every lookup table is static and filled once when its class is first loaded,
 * so any number of instances share them and behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up, because all state lives in static tables; creating an instance per call, as
   * the dependency list does for other mappers, is cheap.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Local indices run from 1 to 81 with no gaps. Zero is never used, because the layout table
   * reports 0 for an unknown resource id and getDataBinder treats any value not above 0 as "not
   * mine". A new layout needs a fresh positive index, an entry in the static block and a switch
   * case, or it falls through to null.
   */
  private static final int LAYOUT_FRAGMENTADHERENCECHART = 1;

  private static final int LAYOUT_FRAGMENTAPPFEEDBACK = 2;

  private static final int LAYOUT_FRAGMENTAPPRATING = 3;

  private static final int LAYOUT_FRAGMENTASSESSMENTS = 4;

  private static final int LAYOUT_FRAGMENTBARCODENUTRITIONFORM = 5;

  private static final int LAYOUT_FRAGMENTBARCODENUTRITIONINSTRUCTIONS = 6;

  private static final int LAYOUT_FRAGMENTBARCODEONBOARDING = 7;

  private static final int LAYOUT_FRAGMENTBARCODEPRODUCTCONFIRM = 8;

  private static final int LAYOUT_FRAGMENTBARCODEPRODUCTDETAILFORM = 9;

  private static final int LAYOUT_FRAGMENTBARCODEPRODUCTINSTRUCTIONS = 10;

  /**
   * Index 11 goes to the plain calorie counter screen; its longer-named siblings take 12 to 20
   * because the numbers follow the alphabetical order of the layout names, where
   * fragment_calorie_counter sorts before fragment_calorie_counter_add_comment.
   */
  private static final int LAYOUT_FRAGMENTCALORIECOUNTER = 11;

  private static final int LAYOUT_FRAGMENTCALORIECOUNTERADDCOMMENT = 12;

  private static final int LAYOUT_FRAGMENTCALORIECOUNTERBARCODESCAN = 13;

  private static final int LAYOUT_FRAGMENTCALORIECOUNTERDAILYSUMMARY = 14;

  private static final int LAYOUT_FRAGMENTCALORIECOUNTERDISHES = 15;

  private static final int LAYOUT_FRAGMENTCALORIECOUNTERENTRYFOODITEM = 16;

  private static final int LAYOUT_FRAGMENTCALORIECOUNTERENTRYTABS = 17;

  private static final int LAYOUT_FRAGMENTCALORIECOUNTERENTRYTITLE = 18;

  private static final int LAYOUT_FRAGMENTCALORIECOUNTERMEALSUMMARY = 19;

  private static final int LAYOUT_FRAGMENTCALORIECOUNTERSERVINGBREAKDOWN = 20;

  private static final int LAYOUT_FRAGMENTCLIENTSELECT = 21;

  private static final int LAYOUT_FRAGMENTCOACHINGMENU = 22;

  /**
   * Indices 23 to 25 follow alphabetical order of the layout names, not the order of these fields:
   * "fragment_custom_food_item_select" sorts before "fragment_custom_food_items" because '_' comes
   * before 's', so SELECT gets 24 and ITEMS gets 25.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMFOODITEMEDIT = 23;

  /**
   * Declared before SELECT but numbered after it; the switch only needs the values to be distinct
   * and positive, so the declaration order has no effect.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMFOODITEMS = 25;

  /**
   * 24, one below ITEMS, for the ordering reason given at the EDIT field; swapping the two values
   * would still work as long as the static block and switch keep using the names.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMFOODITEMSELECT = 24;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 26;

  private static final int LAYOUT_FRAGMENTDISHESADDDISH = 27;

  private static final int LAYOUT_FRAGMENTDISHESADDFOODITEMS = 28;

  private static final int LAYOUT_FRAGMENTDISHESMANAGEMENT = 29;

  private static final int LAYOUT_FRAGMENTDISHESQUANTITYDIALOG = 30;

  private static final int LAYOUT_FRAGMENTFOODDIARY = 31;

  private static final int LAYOUT_FRAGMENTFOODDIARYADDCOMMENT = 32;

  private static final int LAYOUT_FRAGMENTFOODDIARYADDFEEDBACK = 33;

  private static final int LAYOUT_FRAGMENTFOODDIARYADDMEAL = 34;

  private static final int LAYOUT_FRAGMENTFOODDIARYDRINKS = 35;

  private static final int LAYOUT_FRAGMENTFOODDIARYEDITMEAL = 36;

  private static final int LAYOUT_FRAGMENTFOODITEMQUANTITYDIALOG = 37;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 38;

  private static final int LAYOUT_FRAGMENTFORMS = 39;

  private static final int LAYOUT_FRAGMENTGUIDESFILELIST = 40;

  private static final int LAYOUT_FRAGMENTGUIDESMENU = 41;

  /**
   * The habit layouts take 42 to 44 in name order: habit_schedule, habit_stats, then habits_list,
   * since "habit_" sorts before "habits".
   */
  private static final int LAYOUT_FRAGMENTHABITSCHEDULE = 42;

  /**
   * 44 even though declared before HABITSTATS; see the ordering note on the habit schedule field.
   */
  private static final int LAYOUT_FRAGMENTHABITSLIST = 44;

  /**
   * 43, between habit_schedule (42) and habits_list (44) in name order.
   */
  private static final int LAYOUT_FRAGMENTHABITSTATS = 43;

  private static final int LAYOUT_FRAGMENTMESSENGERCHANNELS = 45;

  private static final int LAYOUT_FRAGMENTMESSENGERCHAT = 46;

  private static final int LAYOUT_FRAGMENTMYFITNESSPAL = 47;

  private static final int LAYOUT_FRAGMENTPROGRAM = 48;

  private static final int LAYOUT_FRAGMENTPROGRAMS = 49;

  private static final int LAYOUT_FRAGMENTPROGRESSPHOTOADD = 50;

  private static final int LAYOUT_FRAGMENTPROGRESSPHOTOCOMPARE = 51;

  private static final int LAYOUT_FRAGMENTPROGRESSPHOTOSLIST = 52;

  /**
   * 58, after the five result_tracking layouts (53 to 57), because "results_tracking_list" sorts
   * after every "result_tracking_" name; it is declared first here only because of its field name.
   */
  private static final int LAYOUT_FRAGMENTRESULTSTRACKINGLIST = 58;

  private static final int LAYOUT_FRAGMENTRESULTTRACKINGADDRESULT = 53;

  private static final int LAYOUT_FRAGMENTRESULTTRACKINGCHART = 54;

  /**
   * One local index covers two bindings: the switch case for 55 picks the landscape or the default
   * binding class from the view's tag, so this layout needs no second index.
   */
  private static final int LAYOUT_FRAGMENTRESULTTRACKINGDETAIL = 55;

  private static final int LAYOUT_FRAGMENTRESULTTRACKINGEDITRESULT = 56;

  private static final int LAYOUT_FRAGMENTRESULTTRACKINGRESULTS = 57;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 59;

  private static final int LAYOUT_FRAGMENTSCHEDULEDAY = 60;

  private static final int LAYOUT_FRAGMENTSCHEDULEWEEK = 61;

  private static final int LAYOUT_FRAGMENTTRAINERDASHBOARD = 62;

  private static final int LAYOUT_FRAGMENTWORKOUT = 63;

  private static final int LAYOUT_FRAGMENTWORKOUTLANDING = 64;

  private static final int LAYOUT_FRAGMENTWORKOUTRESULTADD = 65;

  private static final int LAYOUT_FRAGMENTWORKOUTRESULTEDIT = 66;

  private static final int LAYOUT_FRAGMENTWORKOUTRESULTS = 67;

  private static final int LAYOUT_FRAGMENTWORKOUTRESULTSDETAIL = 68;

  private static final int LAYOUT_FRAGMENTWORKOUTTIMER = 69;

  private static final int LAYOUT_FRAGMENTWORKOUTTIMERINTERVALS = 70;

  private static final int LAYOUT_FRAGMENTWORKOUTTIMERSTOPWATCH = 71;

  /**
   * Last fragment index (72); the list layouts continue the sequence from 73.
   */
  private static final int LAYOUT_FRAGMENTWORKOUTTIMERTIMER = 72;

  private static final int LAYOUT_LISTCALORIECOUNTERCUSTOMFOOD = 73;

  private static final int LAYOUT_LISTCALORIECOUNTERCUSTOMFOODSELECT = 74;

  private static final int LAYOUT_LISTCELLCALORIECOUNTERDISH = 75;

  private static final int LAYOUT_LISTCELLCALORIECOUNTERDISHEDITABLE = 76;

  private static final int LAYOUT_LISTCELLCALORIECOUNTERDISHITEM = 77;

  private static final int LAYOUT_LISTCELLDISHFOODITEM = 78;

  private static final int LAYOUT_LISTCELLFOODDIARYITEM = 79;

  private static final int LAYOUT_LISTCELLRESULTTRACKINGFORMFIELD = 80;

  /**
   * Highest index, 81, which equals the number of layouts in the table and the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_LISTCELLRESULTTRACKINGOPTIONITEM = 81;

  /**
   * Keys are app layout resource ids, values are the local indices above. SparseIntArray.get
   * returns 0 for a missing key, which is how getDataBinder recognises layouts it does not own.
   * Sized for exactly the 81 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Runs once at class load, before either getDataBinder overload can read the table; each put
    // links one layout resource id to its local index, in ascending index order from 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_adherence_chart, LAYOUT_FRAGMENTADHERENCECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_app_feedback, LAYOUT_FRAGMENTAPPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_app_rating, LAYOUT_FRAGMENTAPPRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_assessments, LAYOUT_FRAGMENTASSESSMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_barcode_nutrition_form, LAYOUT_FRAGMENTBARCODENUTRITIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_barcode_nutrition_instructions, LAYOUT_FRAGMENTBARCODENUTRITIONINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_barcode_onboarding, LAYOUT_FRAGMENTBARCODEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_barcode_product_confirm, LAYOUT_FRAGMENTBARCODEPRODUCTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_barcode_product_detail_form, LAYOUT_FRAGMENTBARCODEPRODUCTDETAILFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_barcode_product_instructions, LAYOUT_FRAGMENTBARCODEPRODUCTINSTRUCTIONS);
    // Example lookup: INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.fragment_calorie_counter) yields 11,
    // which selects the LAYOUT_FRAGMENTCALORIECOUNTER case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_calorie_counter, LAYOUT_FRAGMENTCALORIECOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_calorie_counter_add_comment, LAYOUT_FRAGMENTCALORIECOUNTERADDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_calorie_counter_barcode_scan, LAYOUT_FRAGMENTCALORIECOUNTERBARCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_calorie_counter_daily_summary, LAYOUT_FRAGMENTCALORIECOUNTERDAILYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_calorie_counter_dishes, LAYOUT_FRAGMENTCALORIECOUNTERDISHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_calorie_counter_entry_food_item, LAYOUT_FRAGMENTCALORIECOUNTERENTRYFOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_calorie_counter_entry_tabs, LAYOUT_FRAGMENTCALORIECOUNTERENTRYTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_calorie_counter_entry_title, LAYOUT_FRAGMENTCALORIECOUNTERENTRYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_calorie_counter_meal_summary, LAYOUT_FRAGMENTCALORIECOUNTERMEALSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_calorie_counter_serving_breakdown, LAYOUT_FRAGMENTCALORIECOUNTERSERVINGBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_client_select, LAYOUT_FRAGMENTCLIENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_coaching_menu, LAYOUT_FRAGMENTCOACHINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_custom_food_item_edit, LAYOUT_FRAGMENTCUSTOMFOODITEMEDIT);
    // Put in name order, so index 24 comes before 25 even though the fields were declared the
    // other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_custom_food_item_select, LAYOUT_FRAGMENTCUSTOMFOODITEMSELECT);
    // Together with the previous put this keeps the two custom food layouts on separate indices; a
    // duplicate index would send both resource ids to the same switch case, and the tag check
    // there would then reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_custom_food_items, LAYOUT_FRAGMENTCUSTOMFOODITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_dishes_add_dish, LAYOUT_FRAGMENTDISHESADDDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_dishes_add_food_items, LAYOUT_FRAGMENTDISHESADDFOODITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_dishes_management, LAYOUT_FRAGMENTDISHESMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_dishes_quantity_dialog, LAYOUT_FRAGMENTDISHESQUANTITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_food_diary, LAYOUT_FRAGMENTFOODDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_food_diary_add_comment, LAYOUT_FRAGMENTFOODDIARYADDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_food_diary_add_feedback, LAYOUT_FRAGMENTFOODDIARYADDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_food_diary_add_meal, LAYOUT_FRAGMENTFOODDIARYADDMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_food_diary_drinks, LAYOUT_FRAGMENTFOODDIARYDRINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_food_diary_edit_meal, LAYOUT_FRAGMENTFOODDIARYEDITMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_food_item_quantity_dialog, LAYOUT_FRAGMENTFOODITEMQUANTITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_forms, LAYOUT_FRAGMENTFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_guides_file_list, LAYOUT_FRAGMENTGUIDESFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_guides_menu, LAYOUT_FRAGMENTGUIDESMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_habit_schedule, LAYOUT_FRAGMENTHABITSCHEDULE);
    // Stored under index 43; the habits list that follows gets 44.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_habit_stats, LAYOUT_FRAGMENTHABITSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_habits_list, LAYOUT_FRAGMENTHABITSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_messenger_channels, LAYOUT_FRAGMENTMESSENGERCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_messenger_chat, LAYOUT_FRAGMENTMESSENGERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_my_fitness_pal, LAYOUT_FRAGMENTMYFITNESSPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_program, LAYOUT_FRAGMENTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_programs, LAYOUT_FRAGMENTPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_progress_photo_add, LAYOUT_FRAGMENTPROGRESSPHOTOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_progress_photo_compare, LAYOUT_FRAGMENTPROGRESSPHOTOCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_progress_photos_list, LAYOUT_FRAGMENTPROGRESSPHOTOSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_result_tracking_add_result, LAYOUT_FRAGMENTRESULTTRACKINGADDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_result_tracking_chart, LAYOUT_FRAGMENTRESULTTRACKINGCHART);
    // The detail layout appears only once here even though it has a landscape variant, because
    // both variants share one resource id; the tag check in the switch tells them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_result_tracking_detail, LAYOUT_FRAGMENTRESULTTRACKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_result_tracking_edit_result, LAYOUT_FRAGMENTRESULTTRACKINGEDITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_result_tracking_results, LAYOUT_FRAGMENTRESULTTRACKINGRESULTS);
    // Index 58, stored after the result_tracking entries in line with the alphabetical numbering.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_results_tracking_list, LAYOUT_FRAGMENTRESULTSTRACKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_schedule_day, LAYOUT_FRAGMENTSCHEDULEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_schedule_week, LAYOUT_FRAGMENTSCHEDULEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_trainer_dashboard, LAYOUT_FRAGMENTTRAINERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_workout, LAYOUT_FRAGMENTWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_workout_landing, LAYOUT_FRAGMENTWORKOUTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_workout_result_add, LAYOUT_FRAGMENTWORKOUTRESULTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_workout_result_edit, LAYOUT_FRAGMENTWORKOUTRESULTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_workout_results, LAYOUT_FRAGMENTWORKOUTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_workout_results_detail, LAYOUT_FRAGMENTWORKOUTRESULTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_workout_timer, LAYOUT_FRAGMENTWORKOUTTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_workout_timer_intervals, LAYOUT_FRAGMENTWORKOUTTIMERINTERVALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_workout_timer_stopwatch, LAYOUT_FRAGMENTWORKOUTTIMERSTOPWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.fragment_workout_timer_timer, LAYOUT_FRAGMENTWORKOUTTIMERTIMER);
    // The list layouts start here at index 73 and run to 81.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.list_calorie_counter_custom_food, LAYOUT_LISTCALORIECOUNTERCUSTOMFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.list_calorie_counter_custom_food_select, LAYOUT_LISTCALORIECOUNTERCUSTOMFOODSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.list_cell_calorie_counter_dish, LAYOUT_LISTCELLCALORIECOUNTERDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.list_cell_calorie_counter_dish_editable, LAYOUT_LISTCELLCALORIECOUNTERDISHEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.list_cell_calorie_counter_dish_item, LAYOUT_LISTCELLCALORIECOUNTERDISHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.list_cell_dish_food_item, LAYOUT_LISTCELLDISHFOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.list_cell_food_diary_item, LAYOUT_LISTCELLFOODDIARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.list_cell_result_tracking_form_field, LAYOUT_LISTCELLRESULTTRACKINGFORMFIELD);
    // Final entry, so the table holds 81 pairs; any resource id not listed, such as one owned by a
    // dependency mapper, reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldarel.ptd.R.layout.list_cell_result_tracking_option_item, LAYOUT_LISTCELLRESULTTRACKINGOPTIONITEM);
  }

  /**
   * Called with the root view of an inflated layout and that layout's resource id; returns a new
   * binding object wrapping the view, or null when the resource id is not one of the 81 layouts
   * listed in the lookup table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 from the sparse table, which skips the whole block and
    // ends in the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices are valid, matching the rule that no constant is 0 or below.
    if(localizedLayoutId > 0) {
      // The root's tag identifies which variant of the layout the view came from; the view must be
      // non-null here, since getTag is called on it without a check.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so this stops
      // with an unchecked exception rather than guessing a class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case below compares the tag against the exact string expected for its layout,
      // "layout/" plus the layout name plus "_0", and creates the binding only on an exact match.
      switch(localizedLayoutId) {
        // Example path: R.layout.fragment_adherence_chart maps to index 1, so this case runs; a
        // root tagged "layout/fragment_adherence_chart_0" produces a
        // FragmentAdherenceChartBindingImpl, anything else throws.
        case  LAYOUT_FRAGMENTADHERENCECHART: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // different text, simply fails the match instead of raising a cast error.
          if ("layout/fragment_adherence_chart_0".equals(tag)) {
            // The binding is built from the caller's component and the same root view; a new
            // instance is returned on every call.
            return new FragmentAdherenceChartBindingImpl(component, view);
          }
          // A tag that does not fit the resource id is a caller error, so IllegalArgumentException
          // is thrown with the received tag appended to help trace which view was passed.
          throw new IllegalArgumentException("The tag for fragment_adherence_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPFEEDBACK: {
          if ("layout/fragment_app_feedback_0".equals(tag)) {
            return new FragmentAppFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPRATING: {
          if ("layout/fragment_app_rating_0".equals(tag)) {
            return new FragmentAppRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSESSMENTS: {
          if ("layout/fragment_assessments_0".equals(tag)) {
            return new FragmentAssessmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assessments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODENUTRITIONFORM: {
          if ("layout/fragment_barcode_nutrition_form_0".equals(tag)) {
            return new FragmentBarcodeNutritionFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_nutrition_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODENUTRITIONINSTRUCTIONS: {
          if ("layout/fragment_barcode_nutrition_instructions_0".equals(tag)) {
            return new FragmentBarcodeNutritionInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_nutrition_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODEONBOARDING: {
          if ("layout/fragment_barcode_onboarding_0".equals(tag)) {
            return new FragmentBarcodeOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODEPRODUCTCONFIRM: {
          if ("layout/fragment_barcode_product_confirm_0".equals(tag)) {
            return new FragmentBarcodeProductConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_product_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODEPRODUCTDETAILFORM: {
          if ("layout/fragment_barcode_product_detail_form_0".equals(tag)) {
            return new FragmentBarcodeProductDetailFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_product_detail_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODEPRODUCTINSTRUCTIONS: {
          if ("layout/fragment_barcode_product_instructions_0".equals(tag)) {
            return new FragmentBarcodeProductInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_product_instructions is invalid. Received: " + tag);
        }
        // Index 11. The calorie counter cases through index 20 follow the same single-tag pattern,
        // each accepting only its own "_0" root tag.
        case  LAYOUT_FRAGMENTCALORIECOUNTER: {
          if ("layout/fragment_calorie_counter_0".equals(tag)) {
            return new FragmentCalorieCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALORIECOUNTERADDCOMMENT: {
          if ("layout/fragment_calorie_counter_add_comment_0".equals(tag)) {
            return new FragmentCalorieCounterAddCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_counter_add_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALORIECOUNTERBARCODESCAN: {
          if ("layout/fragment_calorie_counter_barcode_scan_0".equals(tag)) {
            return new FragmentCalorieCounterBarcodeScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_counter_barcode_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALORIECOUNTERDAILYSUMMARY: {
          if ("layout/fragment_calorie_counter_daily_summary_0".equals(tag)) {
            return new FragmentCalorieCounterDailySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_counter_daily_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALORIECOUNTERDISHES: {
          if ("layout/fragment_calorie_counter_dishes_0".equals(tag)) {
            return new FragmentCalorieCounterDishesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_counter_dishes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALORIECOUNTERENTRYFOODITEM: {
          if ("layout/fragment_calorie_counter_entry_food_item_0".equals(tag)) {
            return new FragmentCalorieCounterEntryFoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_counter_entry_food_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALORIECOUNTERENTRYTABS: {
          if ("layout/fragment_calorie_counter_entry_tabs_0".equals(tag)) {
            return new FragmentCalorieCounterEntryTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_counter_entry_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALORIECOUNTERENTRYTITLE: {
          if ("layout/fragment_calorie_counter_entry_title_0".equals(tag)) {
            return new FragmentCalorieCounterEntryTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_counter_entry_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALORIECOUNTERMEALSUMMARY: {
          if ("layout/fragment_calorie_counter_meal_summary_0".equals(tag)) {
            return new FragmentCalorieCounterMealSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_counter_meal_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALORIECOUNTERSERVINGBREAKDOWN: {
          if ("layout/fragment_calorie_counter_serving_breakdown_0".equals(tag)) {
            return new FragmentCalorieCounterServingBreakdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_counter_serving_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIENTSELECT: {
          if ("layout/fragment_client_select_0".equals(tag)) {
            return new FragmentClientSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_client_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOACHINGMENU: {
          if ("layout/fragment_coaching_menu_0".equals(tag)) {
            return new FragmentCoachingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coaching_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMFOODITEMEDIT: {
          if ("layout/fragment_custom_food_item_edit_0".equals(tag)) {
            return new FragmentCustomFoodItemEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_food_item_edit is invalid. Received: " + tag);
        }
        // Cases are listed in index order, so SELECT (24) sits before ITEMS (25) here too,
        // matching the static block rather than the field declarations.
        case  LAYOUT_FRAGMENTCUSTOMFOODITEMSELECT: {
          if ("layout/fragment_custom_food_item_select_0".equals(tag)) {
            return new FragmentCustomFoodItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_food_item_select is invalid. Received: " + tag);
        }
        // Index 25; the tag text "fragment_custom_food_items" differs from the select layout's
        // only after "item", so an exact equals comparison is needed to keep the two apart.
        case  LAYOUT_FRAGMENTCUSTOMFOODITEMS: {
          if ("layout/fragment_custom_food_items_0".equals(tag)) {
            return new FragmentCustomFoodItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_food_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISHESADDDISH: {
          if ("layout/fragment_dishes_add_dish_0".equals(tag)) {
            return new FragmentDishesAddDishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dishes_add_dish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISHESADDFOODITEMS: {
          if ("layout/fragment_dishes_add_food_items_0".equals(tag)) {
            return new FragmentDishesAddFoodItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dishes_add_food_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISHESMANAGEMENT: {
          if ("layout/fragment_dishes_management_0".equals(tag)) {
            return new FragmentDishesManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dishes_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISHESQUANTITYDIALOG: {
          if ("layout/fragment_dishes_quantity_dialog_0".equals(tag)) {
            return new FragmentDishesQuantityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dishes_quantity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARY: {
          if ("layout/fragment_food_diary_0".equals(tag)) {
            return new FragmentFoodDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARYADDCOMMENT: {
          if ("layout/fragment_food_diary_add_comment_0".equals(tag)) {
            return new FragmentFoodDiaryAddCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary_add_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARYADDFEEDBACK: {
          if ("layout/fragment_food_diary_add_feedback_0".equals(tag)) {
            return new FragmentFoodDiaryAddFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary_add_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARYADDMEAL: {
          if ("layout/fragment_food_diary_add_meal_0".equals(tag)) {
            return new FragmentFoodDiaryAddMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary_add_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARYDRINKS: {
          if ("layout/fragment_food_diary_drinks_0".equals(tag)) {
            return new FragmentFoodDiaryDrinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary_drinks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARYEDITMEAL: {
          if ("layout/fragment_food_diary_edit_meal_0".equals(tag)) {
            return new FragmentFoodDiaryEditMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary_edit_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODITEMQUANTITYDIALOG: {
          if ("layout/fragment_food_item_quantity_dialog_0".equals(tag)) {
            return new FragmentFoodItemQuantityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_item_quantity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMS: {
          if ("layout/fragment_forms_0".equals(tag)) {
            return new FragmentFormsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDESFILELIST: {
          if ("layout/fragment_guides_file_list_0".equals(tag)) {
            return new FragmentGuidesFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guides_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDESMENU: {
          if ("layout/fragment_guides_menu_0".equals(tag)) {
            return new FragmentGuidesMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guides_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHABITSCHEDULE: {
          if ("layout/fragment_habit_schedule_0".equals(tag)) {
            return new FragmentHabitScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_habit_schedule is invalid. Received: " + tag);
        }
        // Index 43, placed ahead of the habits list case in line with the numbering.
        case  LAYOUT_FRAGMENTHABITSTATS: {
          if ("layout/fragment_habit_stats_0".equals(tag)) {
            return new FragmentHabitStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_habit_stats is invalid. Received: " + tag);
        }
        // Index 44; reached only through R.layout.fragment_habits_list, since no other resource id
        // maps to 44.
        case  LAYOUT_FRAGMENTHABITSLIST: {
          if ("layout/fragment_habits_list_0".equals(tag)) {
            return new FragmentHabitsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_habits_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSENGERCHANNELS: {
          if ("layout/fragment_messenger_channels_0".equals(tag)) {
            return new FragmentMessengerChannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messenger_channels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSENGERCHAT: {
          if ("layout/fragment_messenger_chat_0".equals(tag)) {
            return new FragmentMessengerChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messenger_chat is invalid. Received: " + tag);
        }
        // Index 47; the tag string repeats the layout name exactly, so renaming the layout file
        // would require changing both the tag literal here and the key in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTMYFITNESSPAL: {
          if ("layout/fragment_my_fitness_pal_0".equals(tag)) {
            return new FragmentMyFitnessPalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_fitness_pal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAM: {
          if ("layout/fragment_program_0".equals(tag)) {
            return new FragmentProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMS: {
          if ("layout/fragment_programs_0".equals(tag)) {
            return new FragmentProgramsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_programs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESSPHOTOADD: {
          if ("layout/fragment_progress_photo_add_0".equals(tag)) {
            return new FragmentProgressPhotoAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress_photo_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESSPHOTOCOMPARE: {
          if ("layout/fragment_progress_photo_compare_0".equals(tag)) {
            return new FragmentProgressPhotoCompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress_photo_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESSPHOTOSLIST: {
          if ("layout/fragment_progress_photos_list_0".equals(tag)) {
            return new FragmentProgressPhotosListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress_photos_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTTRACKINGADDRESULT: {
          if ("layout/fragment_result_tracking_add_result_0".equals(tag)) {
            return new FragmentResultTrackingAddResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_tracking_add_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTTRACKINGCHART: {
          if ("layout/fragment_result_tracking_chart_0".equals(tag)) {
            return new FragmentResultTrackingChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_tracking_chart is invalid. Received: " + tag);
        }
        // The only layout with two bindings. The landscape tag is tested first and yields the
        // landscape binding class; the default tag yields the portrait class. The two strings
        // differ in their prefix, so at most one test can match a given tag.
        case  LAYOUT_FRAGMENTRESULTTRACKINGDETAIL: {
          // Example: a root tagged "layout-land/fragment_result_tracking_detail_0" returns
          // FragmentResultTrackingDetailBindingLandImpl here, without reaching the default check
          // below.
          if ("layout-land/fragment_result_tracking_detail_0".equals(tag)) {
            return new FragmentResultTrackingDetailBindingLandImpl(component, view);
          }
          // Reached when the tag is not the landscape one; a portrait root tagged
          // "layout/fragment_result_tracking_detail_0" gets
          // FragmentResultTrackingDetailBindingImpl.
          if ("layout/fragment_result_tracking_detail_0".equals(tag)) {
            return new FragmentResultTrackingDetailBindingImpl(component, view);
          }
          // Any other tag for this resource id, including one for a different layout, is rejected
          // with the received value in the message.
          throw new IllegalArgumentException("The tag for fragment_result_tracking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTTRACKINGEDITRESULT: {
          if ("layout/fragment_result_tracking_edit_result_0".equals(tag)) {
            return new FragmentResultTrackingEditResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_tracking_edit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTTRACKINGRESULTS: {
          if ("layout/fragment_result_tracking_results_0".equals(tag)) {
            return new FragmentResultTrackingResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_tracking_results is invalid. Received: " + tag);
        }
        // Index 58 is handled here after the five result_tracking cases, mirroring the order of
        // the static block.
        case  LAYOUT_FRAGMENTRESULTSTRACKINGLIST: {
          if ("layout/fragment_results_tracking_list_0".equals(tag)) {
            return new FragmentResultsTrackingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_results_tracking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEDAY: {
          if ("layout/fragment_schedule_day_0".equals(tag)) {
            return new FragmentScheduleDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEWEEK: {
          if ("layout/fragment_schedule_week_0".equals(tag)) {
            return new FragmentScheduleWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_week is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINERDASHBOARD: {
          if ("layout/fragment_trainer_dashboard_0".equals(tag)) {
            return new FragmentTrainerDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trainer_dashboard is invalid. Received: " + tag);
        }
        // Index 63. The workout cases run through 72 and, like the rest, accept a single default
        // tag each.
        case  LAYOUT_FRAGMENTWORKOUT: {
          if ("layout/fragment_workout_0".equals(tag)) {
            return new FragmentWorkoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTLANDING: {
          if ("layout/fragment_workout_landing_0".equals(tag)) {
            return new FragmentWorkoutLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTRESULTADD: {
          if ("layout/fragment_workout_result_add_0".equals(tag)) {
            return new FragmentWorkoutResultAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_result_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTRESULTEDIT: {
          if ("layout/fragment_workout_result_edit_0".equals(tag)) {
            return new FragmentWorkoutResultEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_result_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTRESULTS: {
          if ("layout/fragment_workout_results_0".equals(tag)) {
            return new FragmentWorkoutResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTRESULTSDETAIL: {
          if ("layout/fragment_workout_results_detail_0".equals(tag)) {
            return new FragmentWorkoutResultsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_results_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTTIMER: {
          if ("layout/fragment_workout_timer_0".equals(tag)) {
            return new FragmentWorkoutTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTTIMERINTERVALS: {
          if ("layout/fragment_workout_timer_intervals_0".equals(tag)) {
            return new FragmentWorkoutTimerIntervalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_timer_intervals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTTIMERSTOPWATCH: {
          if ("layout/fragment_workout_timer_stopwatch_0".equals(tag)) {
            return new FragmentWorkoutTimerStopwatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_timer_stopwatch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTTIMERTIMER: {
          if ("layout/fragment_workout_timer_timer_0".equals(tag)) {
            return new FragmentWorkoutTimerTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_timer_timer is invalid. Received: " + tag);
        }
        // Index 73, the first of the list layouts; these cases work the same way as the fragment
        // ones, one tag and one binding class each.
        case  LAYOUT_LISTCALORIECOUNTERCUSTOMFOOD: {
          if ("layout/list_calorie_counter_custom_food_0".equals(tag)) {
            return new ListCalorieCounterCustomFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_calorie_counter_custom_food is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCALORIECOUNTERCUSTOMFOODSELECT: {
          if ("layout/list_calorie_counter_custom_food_select_0".equals(tag)) {
            return new ListCalorieCounterCustomFoodSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_calorie_counter_custom_food_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCELLCALORIECOUNTERDISH: {
          if ("layout/list_cell_calorie_counter_dish_0".equals(tag)) {
            return new ListCellCalorieCounterDishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cell_calorie_counter_dish is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCELLCALORIECOUNTERDISHEDITABLE: {
          if ("layout/list_cell_calorie_counter_dish_editable_0".equals(tag)) {
            return new ListCellCalorieCounterDishEditableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cell_calorie_counter_dish_editable is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCELLCALORIECOUNTERDISHITEM: {
          if ("layout/list_cell_calorie_counter_dish_item_0".equals(tag)) {
            return new ListCellCalorieCounterDishItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cell_calorie_counter_dish_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCELLDISHFOODITEM: {
          if ("layout/list_cell_dish_food_item_0".equals(tag)) {
            return new ListCellDishFoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cell_dish_food_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCELLFOODDIARYITEM: {
          if ("layout/list_cell_food_diary_item_0".equals(tag)) {
            return new ListCellFoodDiaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cell_food_diary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCELLRESULTTRACKINGFORMFIELD: {
          if ("layout/list_cell_result_tracking_form_field_0".equals(tag)) {
            return new ListCellResultTrackingFormFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cell_result_tracking_form_field is invalid. Received: " + tag);
        }
        // Index 81, the last case; an index with no case would leave the switch without a match
        // and fall through to return null.
        case  LAYOUT_LISTCELLRESULTTRACKINGOPTIONITEM: {
          if ("layout/list_cell_result_tracking_option_item_0".equals(tag)) {
            return new ListCellResultTrackingOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cell_result_tracking_option_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every
    // listed index either returns a binding or throws inside its case; null tells the caller this
    // mapper does not own the layout.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views; the first view in the array
   * carries the tag that is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives nothing to inspect, so the call returns null before touching the
    // lookup table or reading views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown resource id gives 0 and leads straight
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first root has no tag is treated as
      // an error rather than as "not mine".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown resource ids and for any known id whose first root is tagged, so callers
    // of this overload must handle null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root tag string back into the layout
   * resource id it belongs to, with 0 meaning "not a layout of this mapper".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be a HashMap key lookup of interest here, so it maps to 0 directly, the
    // same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers; a missing key returns null from HashMap.get, which the next
    // line turns into 0 before unboxing so no NullPointerException can occur.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout-land/fragment_result_tracking_detail_0" and
    // "layout/fragment_result_tracking_detail_0" both return
    // R.layout.fragment_result_tracking_detail, while an unrecognised string returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable index into the variable's name; indices 0 to 2 are known, and
   * SparseArray.get returns null for any other value, which is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 2 gives "viewModel", 1 gives "timerViewModel", 0 gives "_all", and 3 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers a runtime should consult for layouts not found here; a new ArrayList
   * with two fresh mapper instances is built on every call, so callers can modify the list without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the androidx data binding base adapters module, covering bindings that library
    // supplies.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper shipped by a library module the app depends on, so layouts declared in that module
    // can also be bound.
    result.add(new io.github.glailton.expandabletextview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag-to-resource table; as a nested static class it is loaded, and its map
   * filled, only when getLayoutId first touches sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root tag strings of the form "layout/<name>_0" or "layout-land/<name>_0"; values
     * are app layout resource ids. It holds 82 entries: one per layout plus the extra landscape
     * tag for the result tracking detail layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Each key must equal, character for character, the literal tested in the matching
      // getDataBinder case; otherwise a tag accepted there would map to 0 here, or the reverse.
      sKeys.put("layout/fragment_adherence_chart_0", com.taldarel.ptd.R.layout.fragment_adherence_chart);
      sKeys.put("layout/fragment_app_feedback_0", com.taldarel.ptd.R.layout.fragment_app_feedback);
      sKeys.put("layout/fragment_app_rating_0", com.taldarel.ptd.R.layout.fragment_app_rating);
      sKeys.put("layout/fragment_assessments_0", com.taldarel.ptd.R.layout.fragment_assessments);
      sKeys.put("layout/fragment_barcode_nutrition_form_0", com.taldarel.ptd.R.layout.fragment_barcode_nutrition_form);
      sKeys.put("layout/fragment_barcode_nutrition_instructions_0", com.taldarel.ptd.R.layout.fragment_barcode_nutrition_instructions);
      sKeys.put("layout/fragment_barcode_onboarding_0", com.taldarel.ptd.R.layout.fragment_barcode_onboarding);
      sKeys.put("layout/fragment_barcode_product_confirm_0", com.taldarel.ptd.R.layout.fragment_barcode_product_confirm);
      sKeys.put("layout/fragment_barcode_product_detail_form_0", com.taldarel.ptd.R.layout.fragment_barcode_product_detail_form);
      sKeys.put("layout/fragment_barcode_product_instructions_0", com.taldarel.ptd.R.layout.fragment_barcode_product_instructions);
      sKeys.put("layout/fragment_calorie_counter_0", com.taldarel.ptd.R.layout.fragment_calorie_counter);
      sKeys.put("layout/fragment_calorie_counter_add_comment_0", com.taldarel.ptd.R.layout.fragment_calorie_counter_add_comment);
      sKeys.put("layout/fragment_calorie_counter_barcode_scan_0", com.taldarel.ptd.R.layout.fragment_calorie_counter_barcode_scan);
      sKeys.put("layout/fragment_calorie_counter_daily_summary_0", com.taldarel.ptd.R.layout.fragment_calorie_counter_daily_summary);
      sKeys.put("layout/fragment_calorie_counter_dishes_0", com.taldarel.ptd.R.layout.fragment_calorie_counter_dishes);
      sKeys.put("layout/fragment_calorie_counter_entry_food_item_0", com.taldarel.ptd.R.layout.fragment_calorie_counter_entry_food_item);
      sKeys.put("layout/fragment_calorie_counter_entry_tabs_0", com.taldarel.ptd.R.layout.fragment_calorie_counter_entry_tabs);
      sKeys.put("layout/fragment_calorie_counter_entry_title_0", com.taldarel.ptd.R.layout.fragment_calorie_counter_entry_title);
      sKeys.put("layout/fragment_calorie_counter_meal_summary_0", com.taldarel.ptd.R.layout.fragment_calorie_counter_meal_summary);
      sKeys.put("layout/fragment_calorie_counter_serving_breakdown_0", com.taldarel.ptd.R.layout.fragment_calorie_counter_serving_breakdown);
      sKeys.put("layout/fragment_client_select_0", com.taldarel.ptd.R.layout.fragment_client_select);
      sKeys.put("layout/fragment_coaching_menu_0", com.taldarel.ptd.R.layout.fragment_coaching_menu);
      sKeys.put("layout/fragment_custom_food_item_edit_0", com.taldarel.ptd.R.layout.fragment_custom_food_item_edit);
      sKeys.put("layout/fragment_custom_food_item_select_0", com.taldarel.ptd.R.layout.fragment_custom_food_item_select);
      sKeys.put("layout/fragment_custom_food_items_0", com.taldarel.ptd.R.layout.fragment_custom_food_items);
      sKeys.put("layout/fragment_dashboard_0", com.taldarel.ptd.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dishes_add_dish_0", com.taldarel.ptd.R.layout.fragment_dishes_add_dish);
      sKeys.put("layout/fragment_dishes_add_food_items_0", com.taldarel.ptd.R.layout.fragment_dishes_add_food_items);
      sKeys.put("layout/fragment_dishes_management_0", com.taldarel.ptd.R.layout.fragment_dishes_management);
      sKeys.put("layout/fragment_dishes_quantity_dialog_0", com.taldarel.ptd.R.layout.fragment_dishes_quantity_dialog);
      sKeys.put("layout/fragment_food_diary_0", com.taldarel.ptd.R.layout.fragment_food_diary);
      sKeys.put("layout/fragment_food_diary_add_comment_0", com.taldarel.ptd.R.layout.fragment_food_diary_add_comment);
      sKeys.put("layout/fragment_food_diary_add_feedback_0", com.taldarel.ptd.R.layout.fragment_food_diary_add_feedback);
      sKeys.put("layout/fragment_food_diary_add_meal_0", com.taldarel.ptd.R.layout.fragment_food_diary_add_meal);
      sKeys.put("layout/fragment_food_diary_drinks_0", com.taldarel.ptd.R.layout.fragment_food_diary_drinks);
      sKeys.put("layout/fragment_food_diary_edit_meal_0", com.taldarel.ptd.R.layout.fragment_food_diary_edit_meal);
      sKeys.put("layout/fragment_food_item_quantity_dialog_0", com.taldarel.ptd.R.layout.fragment_food_item_quantity_dialog);
      sKeys.put("layout/fragment_forgot_password_0", com.taldarel.ptd.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forms_0", com.taldarel.ptd.R.layout.fragment_forms);
      sKeys.put("layout/fragment_guides_file_list_0", com.taldarel.ptd.R.layout.fragment_guides_file_list);
      sKeys.put("layout/fragment_guides_menu_0", com.taldarel.ptd.R.layout.fragment_guides_menu);
      sKeys.put("layout/fragment_habit_schedule_0", com.taldarel.ptd.R.layout.fragment_habit_schedule);
      sKeys.put("layout/fragment_habit_stats_0", com.taldarel.ptd.R.layout.fragment_habit_stats);
      sKeys.put("layout/fragment_habits_list_0", com.taldarel.ptd.R.layout.fragment_habits_list);
      sKeys.put("layout/fragment_messenger_channels_0", com.taldarel.ptd.R.layout.fragment_messenger_channels);
      sKeys.put("layout/fragment_messenger_chat_0", com.taldarel.ptd.R.layout.fragment_messenger_chat);
      sKeys.put("layout/fragment_my_fitness_pal_0", com.taldarel.ptd.R.layout.fragment_my_fitness_pal);
      sKeys.put("layout/fragment_program_0", com.taldarel.ptd.R.layout.fragment_program);
      sKeys.put("layout/fragment_programs_0", com.taldarel.ptd.R.layout.fragment_programs);
      sKeys.put("layout/fragment_progress_photo_add_0", com.taldarel.ptd.R.layout.fragment_progress_photo_add);
      sKeys.put("layout/fragment_progress_photo_compare_0", com.taldarel.ptd.R.layout.fragment_progress_photo_compare);
      sKeys.put("layout/fragment_progress_photos_list_0", com.taldarel.ptd.R.layout.fragment_progress_photos_list);
      sKeys.put("layout/fragment_result_tracking_add_result_0", com.taldarel.ptd.R.layout.fragment_result_tracking_add_result);
      sKeys.put("layout/fragment_result_tracking_chart_0", com.taldarel.ptd.R.layout.fragment_result_tracking_chart);
      // The landscape tag maps to the same resource id as the default one below, so getLayoutId
      // cannot tell the orientation apart; getDataBinder does that from the tag itself.
      sKeys.put("layout-land/fragment_result_tracking_detail_0", com.taldarel.ptd.R.layout.fragment_result_tracking_detail);
      // Second key for the same layout; two keys with one value is allowed in a HashMap, and this
      // is the only layout with two.
      sKeys.put("layout/fragment_result_tracking_detail_0", com.taldarel.ptd.R.layout.fragment_result_tracking_detail);
      sKeys.put("layout/fragment_result_tracking_edit_result_0", com.taldarel.ptd.R.layout.fragment_result_tracking_edit_result);
      sKeys.put("layout/fragment_result_tracking_results_0", com.taldarel.ptd.R.layout.fragment_result_tracking_results);
      sKeys.put("layout/fragment_results_tracking_list_0", com.taldarel.ptd.R.layout.fragment_results_tracking_list);
      sKeys.put("layout/fragment_schedule_0", com.taldarel.ptd.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_schedule_day_0", com.taldarel.ptd.R.layout.fragment_schedule_day);
      sKeys.put("layout/fragment_schedule_week_0", com.taldarel.ptd.R.layout.fragment_schedule_week);
      sKeys.put("layout/fragment_trainer_dashboard_0", com.taldarel.ptd.R.layout.fragment_trainer_dashboard);
      sKeys.put("layout/fragment_workout_0", com.taldarel.ptd.R.layout.fragment_workout);
      sKeys.put("layout/fragment_workout_landing_0", com.taldarel.ptd.R.layout.fragment_workout_landing);
      sKeys.put("layout/fragment_workout_result_add_0", com.taldarel.ptd.R.layout.fragment_workout_result_add);
      sKeys.put("layout/fragment_workout_result_edit_0", com.taldarel.ptd.R.layout.fragment_workout_result_edit);
      sKeys.put("layout/fragment_workout_results_0", com.taldarel.ptd.R.layout.fragment_workout_results);
      sKeys.put("layout/fragment_workout_results_detail_0", com.taldarel.ptd.R.layout.fragment_workout_results_detail);
      sKeys.put("layout/fragment_workout_timer_0", com.taldarel.ptd.R.layout.fragment_workout_timer);
      sKeys.put("layout/fragment_workout_timer_intervals_0", com.taldarel.ptd.R.layout.fragment_workout_timer_intervals);
      sKeys.put("layout/fragment_workout_timer_stopwatch_0", com.taldarel.ptd.R.layout.fragment_workout_timer_stopwatch);
      sKeys.put("layout/fragment_workout_timer_timer_0", com.taldarel.ptd.R.layout.fragment_workout_timer_timer);
      sKeys.put("layout/list_calorie_counter_custom_food_0", com.taldarel.ptd.R.layout.list_calorie_counter_custom_food);
      sKeys.put("layout/list_calorie_counter_custom_food_select_0", com.taldarel.ptd.R.layout.list_calorie_counter_custom_food_select);
      sKeys.put("layout/list_cell_calorie_counter_dish_0", com.taldarel.ptd.R.layout.list_cell_calorie_counter_dish);
      sKeys.put("layout/list_cell_calorie_counter_dish_editable_0", com.taldarel.ptd.R.layout.list_cell_calorie_counter_dish_editable);
      sKeys.put("layout/list_cell_calorie_counter_dish_item_0", com.taldarel.ptd.R.layout.list_cell_calorie_counter_dish_item);
      sKeys.put("layout/list_cell_dish_food_item_0", com.taldarel.ptd.R.layout.list_cell_dish_food_item);
      sKeys.put("layout/list_cell_food_diary_item_0", com.taldarel.ptd.R.layout.list_cell_food_diary_item);
      sKeys.put("layout/list_cell_result_tracking_form_field_0", com.taldarel.ptd.R.layout.list_cell_result_tracking_form_field);
      // Last of the 82 puts; together with the landscape entry this table has one more key than
      // INTERNAL_LAYOUT_ID_LOOKUP has layouts.
      sKeys.put("layout/list_cell_result_tracking_option_item_0", com.taldarel.ptd.R.layout.list_cell_result_tracking_option_item);
    }
  }

  /**
   * Holder class for variable names, loaded on the first call to convertBrIdToString; the indices
   * are dense from 0, so a SparseArray keyed by int avoids boxing.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Index 0 is the catch-all name "_all", kept alongside the named variables.
      sKeys.put(0, "_all");
      // Index 1 names a variable called timerViewModel used by the layouts of this module.
      sKeys.put(1, "timerViewModel");
      // Index 2 names the variable viewModel; any index above 2 has no name and yields null from
      // convertBrIdToString.
      sKeys.put(2, "viewModel");
    }
  }
}
