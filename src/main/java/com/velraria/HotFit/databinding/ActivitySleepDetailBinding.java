/*
 * Gives typed, non-null access to every view in the activity_sleep_detail layout. These are the
 * sleep total, quality and awake time texts, the deep, light and awake proportion texts, a scroll
 * view, an image, and seven numbered sets of date text, data text, LinearLayoutCompat and line.
 * inflate creates the layout and passes its root to bind. bind looks up each required child by ID
 * in a fixed order, wraps each line view in its own LayoutLineGrayLightHorizontalMarginBinding,
 * and then calls the private constructor with every reference. A missing view stops bind with an
 * exception that names it.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivitySleepDetailBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's top-level element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView deepProportion;

  /**
   * There are seven data text views here and seven date text views below, suffixed One to Seven.
   * They are declared in alphabetical order of the suffix word (Five, Four, One, Seven, Six,
   * Three, Two), not in numeric order, and the constructor and bind keep that same order.
   */
  @NonNull
  public final AppCompatTextView historyListItemDataFive;

  @NonNull
  public final AppCompatTextView historyListItemDataFour;

  @NonNull
  public final AppCompatTextView historyListItemDataOne;

  @NonNull
  public final AppCompatTextView historyListItemDataSeven;

  @NonNull
  public final AppCompatTextView historyListItemDataSix;

  @NonNull
  public final AppCompatTextView historyListItemDataThree;

  @NonNull
  public final AppCompatTextView historyListItemDataTwo;

  @NonNull
  public final AppCompatTextView historyListItemDateFive;

  @NonNull
  public final AppCompatTextView historyListItemDateFour;

  @NonNull
  public final AppCompatTextView historyListItemDateOne;

  @NonNull
  public final AppCompatTextView historyListItemDateSeven;

  @NonNull
  public final AppCompatTextView historyListItemDateSix;

  @NonNull
  public final AppCompatTextView historyListItemDateThree;

  @NonNull
  public final AppCompatTextView historyListItemDateTwo;

  @NonNull
  public final AppCompatTextView lightSleepProportion;

  /**
   * Each line field holds a nested binding rather than the raw view. bind finds the line's root by
   * ID and passes it to LayoutLineGrayLightHorizontalMarginBinding.bind, so callers reach that
   * layout's views through these objects.
   */
  @NonNull
  public final LayoutLineGrayLightHorizontalMarginBinding lineFive;

  @NonNull
  public final LayoutLineGrayLightHorizontalMarginBinding lineFour;

  @NonNull
  public final LayoutLineGrayLightHorizontalMarginBinding lineOne;

  @NonNull
  public final LayoutLineGrayLightHorizontalMarginBinding lineSeven;

  @NonNull
  public final LayoutLineGrayLightHorizontalMarginBinding lineSix;

  @NonNull
  public final LayoutLineGrayLightHorizontalMarginBinding lineThree;

  @NonNull
  public final LayoutLineGrayLightHorizontalMarginBinding lineTwo;

  /**
   * Seven LinearLayoutCompat containers suffixed One to Seven, again in alphabetical suffix order.
   */
  @NonNull
  public final LinearLayoutCompat listFive;

  @NonNull
  public final LinearLayoutCompat listFour;

  @NonNull
  public final LinearLayoutCompat listOne;

  @NonNull
  public final LinearLayoutCompat listSeven;

  @NonNull
  public final LinearLayoutCompat listSix;

  @NonNull
  public final LinearLayoutCompat listThree;

  @NonNull
  public final LinearLayoutCompat listTwo;

  /**
   * The view with ID scrollview must be a ScrollView or a subclass of it. findChildViewById
   * returns a generic type, so a mismatch shows up as a ClassCastException at the assignment
   * inside bind, not as the missing-view exception.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AppCompatImageView sleepPlaceholder;

  @NonNull
  public final AppCompatTextView tvSleepDetailAwakeTime;

  @NonNull
  public final AppCompatTextView tvSleepDetailDeep;

  @NonNull
  public final AppCompatTextView tvSleepDetailLight;

  @NonNull
  public final AppCompatTextView tvSleepDetailQuality;

  @NonNull
  public final AppCompatTextView tvSleepDetailTotalTime;

  @NonNull
  public final AppCompatTextView wideAwakeProportion;

  /**
   * Takes 39 references by position, many of them the same type. Swapped arguments of the same
   * type still compile, so the argument order in bind must match this parameter list exactly.
   */
  private ActivitySleepDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView deepProportion,
      @NonNull AppCompatTextView historyListItemDataFive,
      @NonNull AppCompatTextView historyListItemDataFour,
      @NonNull AppCompatTextView historyListItemDataOne,
      @NonNull AppCompatTextView historyListItemDataSeven,
      @NonNull AppCompatTextView historyListItemDataSix,
      @NonNull AppCompatTextView historyListItemDataThree,
      @NonNull AppCompatTextView historyListItemDataTwo,
      @NonNull AppCompatTextView historyListItemDateFive,
      @NonNull AppCompatTextView historyListItemDateFour,
      @NonNull AppCompatTextView historyListItemDateOne,
      @NonNull AppCompatTextView historyListItemDateSeven,
      @NonNull AppCompatTextView historyListItemDateSix,
      @NonNull AppCompatTextView historyListItemDateThree,
      @NonNull AppCompatTextView historyListItemDateTwo,
      @NonNull AppCompatTextView lightSleepProportion,
      @NonNull LayoutLineGrayLightHorizontalMarginBinding lineFive,
      @NonNull LayoutLineGrayLightHorizontalMarginBinding lineFour,
      @NonNull LayoutLineGrayLightHorizontalMarginBinding lineOne,
      @NonNull LayoutLineGrayLightHorizontalMarginBinding lineSeven,
      @NonNull LayoutLineGrayLightHorizontalMarginBinding lineSix,
      @NonNull LayoutLineGrayLightHorizontalMarginBinding lineThree,
      @NonNull LayoutLineGrayLightHorizontalMarginBinding lineTwo,
      @NonNull LinearLayoutCompat listFive, @NonNull LinearLayoutCompat listFour,
      @NonNull LinearLayoutCompat listOne, @NonNull LinearLayoutCompat listSeven,
      @NonNull LinearLayoutCompat listSix, @NonNull LinearLayoutCompat listThree,
      @NonNull LinearLayoutCompat listTwo, @NonNull ScrollView scrollview,
      @NonNull AppCompatImageView sleepPlaceholder,
      @NonNull AppCompatTextView tvSleepDetailAwakeTime,
      @NonNull AppCompatTextView tvSleepDetailDeep, @NonNull AppCompatTextView tvSleepDetailLight,
      @NonNull AppCompatTextView tvSleepDetailQuality,
      @NonNull AppCompatTextView tvSleepDetailTotalTime,
      @NonNull AppCompatTextView wideAwakeProportion) {
    // The public fields are final, so these references cannot be replaced after bind returns.
    this.rootView = rootView;
    this.deepProportion = deepProportion;
    this.historyListItemDataFive = historyListItemDataFive;
    this.historyListItemDataFour = historyListItemDataFour;
    this.historyListItemDataOne = historyListItemDataOne;
    this.historyListItemDataSeven = historyListItemDataSeven;
    this.historyListItemDataSix = historyListItemDataSix;
    this.historyListItemDataThree = historyListItemDataThree;
    this.historyListItemDataTwo = historyListItemDataTwo;
    this.historyListItemDateFive = historyListItemDateFive;
    this.historyListItemDateFour = historyListItemDateFour;
    this.historyListItemDateOne = historyListItemDateOne;
    this.historyListItemDateSeven = historyListItemDateSeven;
    this.historyListItemDateSix = historyListItemDateSix;
    this.historyListItemDateThree = historyListItemDateThree;
    this.historyListItemDateTwo = historyListItemDateTwo;
    this.lightSleepProportion = lightSleepProportion;
    this.lineFive = lineFive;
    this.lineFour = lineFour;
    this.lineOne = lineOne;
    this.lineSeven = lineSeven;
    this.lineSix = lineSix;
    this.lineThree = lineThree;
    this.lineTwo = lineTwo;
    this.listFive = listFive;
    this.listFour = listFour;
    this.listOne = listOne;
    this.listSeven = listSeven;
    this.listSix = listSix;
    this.listThree = listThree;
    this.listTwo = listTwo;
    this.scrollview = scrollview;
    this.sleepPlaceholder = sleepPlaceholder;
    this.tvSleepDetailAwakeTime = tvSleepDetailAwakeTime;
    this.tvSleepDetailDeep = tvSleepDetailDeep;
    this.tvSleepDetailLight = tvSleepDetailLight;
    this.tvSleepDetailQuality = tvSleepDetailQuality;
    this.tvSleepDetailTotalTime = tvSleepDetailTotalTime;
    this.wideAwakeProportion = wideAwakeProportion;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayoutCompat instead of View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back unattached and no
    // container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a supplied parent only provides layout params, and adding
    // to it happens in the next step.
    View root = inflater.inflate(R.layout.activity_sleep_detail, parent, false);
    // A true value requires a non-null parent. The root is added as the parent's last child before
    // bind runs, so if bind then throws for a missing view, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached, so both paths check
    // the same set of IDs.
    return bind(root);
  }

  /**
   * Can also be called directly on a root inflated elsewhere, as long as every listed ID exists
   * somewhere below it.
   */
  @NonNull
  public static ActivitySleepDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first. After a break, the variable holds the ID of the first view
    // found absent, and views later in the order are never looked up.
    missingId: {
      // Lookups run in alphabetical order of ID name, which decides which ID is reported when
      // several are absent. For example, if list_one and tv_sleep_detail_quality are both missing,
      // only list_one is named.
      id = R.id.deep_proportion;
      AppCompatTextView deepProportion = ViewBindings.findChildViewById(rootView, id);
      if (deepProportion == null) {
        break missingId;
      }

      id = R.id.history_list_item_data_five;
      AppCompatTextView historyListItemDataFive = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDataFive == null) {
        break missingId;
      }

      id = R.id.history_list_item_data_four;
      AppCompatTextView historyListItemDataFour = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDataFour == null) {
        break missingId;
      }

      id = R.id.history_list_item_data_one;
      AppCompatTextView historyListItemDataOne = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDataOne == null) {
        break missingId;
      }

      id = R.id.history_list_item_data_seven;
      AppCompatTextView historyListItemDataSeven = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDataSeven == null) {
        break missingId;
      }

      id = R.id.history_list_item_data_six;
      AppCompatTextView historyListItemDataSix = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDataSix == null) {
        break missingId;
      }

      id = R.id.history_list_item_data_three;
      AppCompatTextView historyListItemDataThree = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDataThree == null) {
        break missingId;
      }

      id = R.id.history_list_item_data_two;
      AppCompatTextView historyListItemDataTwo = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDataTwo == null) {
        break missingId;
      }

      id = R.id.history_list_item_date_five;
      AppCompatTextView historyListItemDateFive = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDateFive == null) {
        break missingId;
      }

      id = R.id.history_list_item_date_four;
      AppCompatTextView historyListItemDateFour = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDateFour == null) {
        break missingId;
      }

      id = R.id.history_list_item_date_one;
      AppCompatTextView historyListItemDateOne = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDateOne == null) {
        break missingId;
      }

      id = R.id.history_list_item_date_seven;
      AppCompatTextView historyListItemDateSeven = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDateSeven == null) {
        break missingId;
      }

      id = R.id.history_list_item_date_six;
      AppCompatTextView historyListItemDateSix = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDateSix == null) {
        break missingId;
      }

      id = R.id.history_list_item_date_three;
      AppCompatTextView historyListItemDateThree = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDateThree == null) {
        break missingId;
      }

      id = R.id.history_list_item_date_two;
      AppCompatTextView historyListItemDateTwo = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDateTwo == null) {
        break missingId;
      }

      id = R.id.light_sleep_proportion;
      AppCompatTextView lightSleepProportion = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepProportion == null) {
        break missingId;
      }

      // Line IDs are looked up as plain View because each one is handed to its own binding class
      // rather than used as a widget type here.
      id = R.id.line_five;
      View lineFive = ViewBindings.findChildViewById(rootView, id);
      if (lineFive == null) {
        break missingId;
      }
      // The nested bind receives the line's root view, and the constructor stores its result, not
      // the View, in lineFive. The same pattern repeats for the other six lines.
      LayoutLineGrayLightHorizontalMarginBinding binding_lineFive = LayoutLineGrayLightHorizontalMarginBinding.bind(lineFive);

      id = R.id.line_four;
      View lineFour = ViewBindings.findChildViewById(rootView, id);
      if (lineFour == null) {
        break missingId;
      }
      LayoutLineGrayLightHorizontalMarginBinding binding_lineFour = LayoutLineGrayLightHorizontalMarginBinding.bind(lineFour);

      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }
      LayoutLineGrayLightHorizontalMarginBinding binding_lineOne = LayoutLineGrayLightHorizontalMarginBinding.bind(lineOne);

      id = R.id.line_seven;
      View lineSeven = ViewBindings.findChildViewById(rootView, id);
      if (lineSeven == null) {
        break missingId;
      }
      LayoutLineGrayLightHorizontalMarginBinding binding_lineSeven = LayoutLineGrayLightHorizontalMarginBinding.bind(lineSeven);

      id = R.id.line_six;
      View lineSix = ViewBindings.findChildViewById(rootView, id);
      if (lineSix == null) {
        break missingId;
      }
      LayoutLineGrayLightHorizontalMarginBinding binding_lineSix = LayoutLineGrayLightHorizontalMarginBinding.bind(lineSix);

      id = R.id.line_three;
      View lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }
      LayoutLineGrayLightHorizontalMarginBinding binding_lineThree = LayoutLineGrayLightHorizontalMarginBinding.bind(lineThree);

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }
      // After this step all seven nested line bindings exist, before any list container is looked
      // up.
      LayoutLineGrayLightHorizontalMarginBinding binding_lineTwo = LayoutLineGrayLightHorizontalMarginBinding.bind(lineTwo);

      id = R.id.list_five;
      LinearLayoutCompat listFive = ViewBindings.findChildViewById(rootView, id);
      if (listFive == null) {
        break missingId;
      }

      id = R.id.list_four;
      LinearLayoutCompat listFour = ViewBindings.findChildViewById(rootView, id);
      if (listFour == null) {
        break missingId;
      }

      id = R.id.list_one;
      LinearLayoutCompat listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.list_seven;
      LinearLayoutCompat listSeven = ViewBindings.findChildViewById(rootView, id);
      if (listSeven == null) {
        break missingId;
      }

      id = R.id.list_six;
      LinearLayoutCompat listSix = ViewBindings.findChildViewById(rootView, id);
      if (listSix == null) {
        break missingId;
      }

      id = R.id.list_three;
      LinearLayoutCompat listThree = ViewBindings.findChildViewById(rootView, id);
      if (listThree == null) {
        break missingId;
      }

      id = R.id.list_two;
      LinearLayoutCompat listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      // Lookups search the tree under the root at any depth, so this order does not depend on
      // where each view sits, for example inside scrollview.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sleep_placeholder;
      AppCompatImageView sleepPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (sleepPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_sleep_detail_awake_time;
      AppCompatTextView tvSleepDetailAwakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDetailAwakeTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_detail_deep;
      AppCompatTextView tvSleepDetailDeep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDetailDeep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_detail_light;
      AppCompatTextView tvSleepDetailLight = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDetailLight == null) {
        break missingId;
      }

      id = R.id.tv_sleep_detail_quality;
      AppCompatTextView tvSleepDetailQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDetailQuality == null) {
        break missingId;
      }

      id = R.id.tv_sleep_detail_total_time;
      AppCompatTextView tvSleepDetailTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDetailTotalTime == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 38 child views were found.
      id = R.id.wide_awake_proportion;
      AppCompatTextView wideAwakeProportion = ViewBindings.findChildViewById(rootView, id);
      if (wideAwakeProportion == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The line entries pass the binding_
      // variables, not the raw line views found above.
      return new ActivitySleepDetailBinding((LinearLayoutCompat) rootView, deepProportion,
          historyListItemDataFive, historyListItemDataFour, historyListItemDataOne,
          historyListItemDataSeven, historyListItemDataSix, historyListItemDataThree,
          historyListItemDataTwo, historyListItemDateFive, historyListItemDateFour,
          historyListItemDateOne, historyListItemDateSeven, historyListItemDateSix,
          historyListItemDateThree, historyListItemDateTwo, lightSleepProportion, binding_lineFive,
          binding_lineFour, binding_lineOne, binding_lineSeven, binding_lineSix, binding_lineThree,
          binding_lineTwo, listFive, listFour, listOne, listSeven, listSix, listThree, listTwo,
          scrollview, sleepPlaceholder, tvSleepDetailAwakeTime, tvSleepDetailDeep,
          tvSleepDetailLight, tvSleepDetailQuality, tvSleepDetailTotalTime, wideAwakeProportion);
    }
    // For example, if every view up to light_sleep_proportion exists but line_five does not, id
    // holds R.id.line_five here and the message ends with id/line_five.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so a caller must catch that type to handle
    // a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
