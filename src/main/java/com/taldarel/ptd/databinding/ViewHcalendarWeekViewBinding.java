/*
 * Binds a one-week calendar row of seven day cells under a ConstraintLayout root. Each day, Monday
 * to Sunday, has three views found by id: a CardView, a badge ImageView and a date TextView,
 * twenty-one in all. inflate always ends in bind, which looks the ids up in alphabetical day order
 * (fri, mon, sat, sun, thu, tue, wed), each day as card, badge and date. At the first absent id it
 * throws NullPointerException naming that id, so a built binding always has all twenty-one fields
 * non-null.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ViewHcalendarWeekViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in day triples in alphabetical day order, not calendar order; indexing them by
   * weekday number needs a separate mapping by the caller.
   */
  @NonNull
  public final CardView fri;

  @NonNull
  public final ImageView friBadge;

  @NonNull
  public final TextView friDate;

  @NonNull
  public final CardView mon;

  @NonNull
  public final ImageView monBadge;

  @NonNull
  public final TextView monDate;

  @NonNull
  public final CardView sat;

  @NonNull
  public final ImageView satBadge;

  @NonNull
  public final TextView satDate;

  @NonNull
  public final CardView sun;

  @NonNull
  public final ImageView sunBadge;

  @NonNull
  public final TextView sunDate;

  @NonNull
  public final CardView thu;

  @NonNull
  public final ImageView thuBadge;

  @NonNull
  public final TextView thuDate;

  @NonNull
  public final CardView tue;

  @NonNull
  public final ImageView tueBadge;

  @NonNull
  public final TextView tueDate;

  @NonNull
  public final CardView wed;

  @NonNull
  public final ImageView wedBadge;

  @NonNull
  public final TextView wedDate;

  /**
   * Parameter order must match the argument order in bind: each day as card, badge, date, days
   * alphabetical; swapping two same-typed arguments would compile and silently mix days.
   */
  private ViewHcalendarWeekViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView fri,
      @NonNull ImageView friBadge, @NonNull TextView friDate, @NonNull CardView mon,
      @NonNull ImageView monBadge, @NonNull TextView monDate, @NonNull CardView sat,
      @NonNull ImageView satBadge, @NonNull TextView satDate, @NonNull CardView sun,
      @NonNull ImageView sunBadge, @NonNull TextView sunDate, @NonNull CardView thu,
      @NonNull ImageView thuBadge, @NonNull TextView thuDate, @NonNull CardView tue,
      @NonNull ImageView tueBadge, @NonNull TextView tueDate, @NonNull CardView wed,
      @NonNull ImageView wedBadge, @NonNull TextView wedDate) {
    this.rootView = rootView;
    this.fri = fri;
    this.friBadge = friBadge;
    this.friDate = friDate;
    this.mon = mon;
    this.monBadge = monBadge;
    this.monDate = monDate;
    this.sat = sat;
    this.satBadge = satBadge;
    this.satDate = satDate;
    this.sun = sun;
    this.sunBadge = sunBadge;
    this.sunDate = sunDate;
    this.thu = thu;
    this.thuBadge = thuBadge;
    this.thuDate = thuDate;
    this.tue = tue;
    this.tueBadge = tueBadge;
    this.tueDate = tueDate;
    this.wed = wed;
    this.wedBadge = wedBadge;
    this.wedDate = wedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ViewHcalendarWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHcalendarWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot is false and attaching is done below, so
    // the binding always wraps the layout root.
    View root = inflater.inflate(R.layout.view_hcalendar_week_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHcalendarWeekViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before each of the twenty-one lookups so a break reports exactly the view that
    // failed.
    missingId: {
      // Failures are reported in lookup order: if mon_badge and sat are both missing, mon_badge is
      // reached first and is the one named, while sat is never looked up.
      id = R.id.fri;
      CardView fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.fri_badge;
      ImageView friBadge = ViewBindings.findChildViewById(rootView, id);
      if (friBadge == null) {
        break missingId;
      }

      id = R.id.fri_date;
      TextView friDate = ViewBindings.findChildViewById(rootView, id);
      if (friDate == null) {
        break missingId;
      }

      // The mon triple follows the fri triple only because of alphabetical order; the lookups for
      // each day are independent.
      id = R.id.mon;
      CardView mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.mon_badge;
      ImageView monBadge = ViewBindings.findChildViewById(rootView, id);
      if (monBadge == null) {
        break missingId;
      }

      id = R.id.mon_date;
      TextView monDate = ViewBindings.findChildViewById(rootView, id);
      if (monDate == null) {
        break missingId;
      }

      id = R.id.sat;
      CardView sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sat_badge;
      ImageView satBadge = ViewBindings.findChildViewById(rootView, id);
      if (satBadge == null) {
        break missingId;
      }

      id = R.id.sat_date;
      TextView satDate = ViewBindings.findChildViewById(rootView, id);
      if (satDate == null) {
        break missingId;
      }

      // sun triple comes after sat, not first, matching the field order.
      id = R.id.sun;
      CardView sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.sun_badge;
      ImageView sunBadge = ViewBindings.findChildViewById(rootView, id);
      if (sunBadge == null) {
        break missingId;
      }

      id = R.id.sun_date;
      TextView sunDate = ViewBindings.findChildViewById(rootView, id);
      if (sunDate == null) {
        break missingId;
      }

      id = R.id.thu;
      CardView thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.thu_badge;
      ImageView thuBadge = ViewBindings.findChildViewById(rootView, id);
      if (thuBadge == null) {
        break missingId;
      }

      id = R.id.thu_date;
      TextView thuDate = ViewBindings.findChildViewById(rootView, id);
      if (thuDate == null) {
        break missingId;
      }

      id = R.id.tue;
      CardView tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.tue_badge;
      ImageView tueBadge = ViewBindings.findChildViewById(rootView, id);
      if (tueBadge == null) {
        break missingId;
      }

      id = R.id.tue_date;
      TextView tueDate = ViewBindings.findChildViewById(rootView, id);
      if (tueDate == null) {
        break missingId;
      }

      // wed is the last day looked up, so wed_date is the final id that can fail.
      id = R.id.wed;
      CardView wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      id = R.id.wed_badge;
      ImageView wedBadge = ViewBindings.findChildViewById(rootView, id);
      if (wedBadge == null) {
        break missingId;
      }

      id = R.id.wed_date;
      TextView wedDate = ViewBindings.findChildViewById(rootView, id);
      if (wedDate == null) {
        break missingId;
      }

      // Arguments follow the constructor's day-triple order; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ViewHcalendarWeekViewBinding((ConstraintLayout) rootView, fri, friBadge, friDate,
          mon, monBadge, monDate, sat, satBadge, satDate, sun, sunBadge, sunDate, thu, thuBadge,
          thuDate, tue, tueBadge, tueDate, wed, wedBadge, wedDate);
    }
    // getResourceName returns the "package:id/name" form, so the message for a missing tue_badge
    // names the tue_badge entry with its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
