/*
 * Gives the settings screen typed access to its views, so callers need no id lookups. Both inflate
 * overloads create the layout's root view and pass it to bind. bind looks up each child by id in a
 * fixed order and builds the holder through the private constructor only when every one is
 * present. getRoot returns the top-level LinearLayout, which is also exposed as
 * settingsMainLayout. A missing child stops construction with an exception that names the first
 * absent id.
 */
package com.midarix.rdcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midarix.rdcalculator.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view object that bind also stores in
   * settingsMainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRateUs;

  @NonNull
  public final CheckBox checkVibration;

  @NonNull
  public final LinearLayout layoutIntensity;

  @NonNull
  public final LinearLayout layoutVibrationToggle;

  @NonNull
  public final RadioGroup radioGroupIntensity;

  @NonNull
  public final RadioGroup radioGroupTheme;

  @NonNull
  public final RadioButton radioHigh;

  @NonNull
  public final RadioButton radioLow;

  @NonNull
  public final RadioButton radioMedium;

  @NonNull
  public final RadioButton radioThemeDark;

  @NonNull
  public final RadioButton radioThemeLight;

  @NonNull
  public final RadioButton radioThemeSystem;

  @NonNull
  public final ScrollView scrollSettings;

  @NonNull
  public final RelativeLayout settingsHeader;

  @NonNull
  public final LinearLayout settingsHeaderParent;

  @NonNull
  public final LinearLayout settingsMainLayout;

  @NonNull
  public final View statusBarView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found under the root and is not null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnRateUs, @NonNull CheckBox checkVibration,
      @NonNull LinearLayout layoutIntensity, @NonNull LinearLayout layoutVibrationToggle,
      @NonNull RadioGroup radioGroupIntensity, @NonNull RadioGroup radioGroupTheme,
      @NonNull RadioButton radioHigh, @NonNull RadioButton radioLow,
      @NonNull RadioButton radioMedium, @NonNull RadioButton radioThemeDark,
      @NonNull RadioButton radioThemeLight, @NonNull RadioButton radioThemeSystem,
      @NonNull ScrollView scrollSettings, @NonNull RelativeLayout settingsHeader,
      @NonNull LinearLayout settingsHeaderParent, @NonNull LinearLayout settingsMainLayout,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRateUs = btnRateUs;
    this.checkVibration = checkVibration;
    this.layoutIntensity = layoutIntensity;
    this.layoutVibrationToggle = layoutVibrationToggle;
    this.radioGroupIntensity = radioGroupIntensity;
    this.radioGroupTheme = radioGroupTheme;
    this.radioHigh = radioHigh;
    this.radioLow = radioLow;
    this.radioMedium = radioMedium;
    this.radioThemeDark = radioThemeDark;
    this.radioThemeLight = radioThemeLight;
    this.radioThemeSystem = radioThemeSystem;
    this.scrollSettings = scrollSettings;
    this.settingsHeader = settingsHeader;
    this.settingsHeaderParent = settingsHeaderParent;
    this.settingsMainLayout = settingsMainLayout;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout parameters are
   * not resolved against a container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so the root gets layout parameters suited to
    // it. Attaching is done separately below, so bind always receives the layout's own root and
    // not the parent that inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because it is cast to LinearLayout. A root of
   * another type fails with ClassCastException once the lookups before that cast succeed.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // Example: if btn_back is found but btn_rate_us is absent, id is set to R.id.btn_rate_us and
    // the break leaves it there. The message then names btn_rate_us, and no later view is checked.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches only the views below rootView, so an id on the root itself is
      // not matched here.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      Button btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.check_vibration;
      CheckBox checkVibration = ViewBindings.findChildViewById(rootView, id);
      if (checkVibration == null) {
        break missingId;
      }

      id = R.id.layout_intensity;
      LinearLayout layoutIntensity = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntensity == null) {
        break missingId;
      }

      id = R.id.layout_vibration_toggle;
      LinearLayout layoutVibrationToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrationToggle == null) {
        break missingId;
      }

      id = R.id.radio_group_intensity;
      RadioGroup radioGroupIntensity = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIntensity == null) {
        break missingId;
      }

      id = R.id.radio_group_theme;
      RadioGroup radioGroupTheme = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTheme == null) {
        break missingId;
      }

      id = R.id.radio_high;
      RadioButton radioHigh = ViewBindings.findChildViewById(rootView, id);
      if (radioHigh == null) {
        break missingId;
      }

      id = R.id.radio_low;
      RadioButton radioLow = ViewBindings.findChildViewById(rootView, id);
      if (radioLow == null) {
        break missingId;
      }

      id = R.id.radio_medium;
      RadioButton radioMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioMedium == null) {
        break missingId;
      }

      id = R.id.radio_theme_dark;
      RadioButton radioThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (radioThemeDark == null) {
        break missingId;
      }

      id = R.id.radio_theme_light;
      RadioButton radioThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (radioThemeLight == null) {
        break missingId;
      }

      id = R.id.radio_theme_system;
      RadioButton radioThemeSystem = ViewBindings.findChildViewById(rootView, id);
      if (radioThemeSystem == null) {
        break missingId;
      }

      id = R.id.scroll_settings;
      ScrollView scrollSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollSettings == null) {
        break missingId;
      }

      id = R.id.settings_header;
      RelativeLayout settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.settings_header_parent;
      LinearLayout settingsHeaderParent = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderParent == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never be missing and is the
      // same object that getRoot returns.
      LinearLayout settingsMainLayout = (LinearLayout) rootView;

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, btnBack, btnRateUs, checkVibration,
          layoutIntensity, layoutVibrationToggle, radioGroupIntensity, radioGroupTheme, radioHigh,
          radioLow, radioMedium, radioThemeDark, radioThemeLight, radioThemeSystem, scrollSettings,
          settingsHeader, settingsHeaderParent, settingsMainLayout, statusBarView);
    }
    // Converts the numeric id left by the break into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent.
    // Callers that handle this case must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
