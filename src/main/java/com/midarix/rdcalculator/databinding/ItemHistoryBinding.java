/*
 * Gives one history row typed access to its expression and result text views. Either inflate
 * overload creates the row's root and passes it to bind. bind looks up both children by id and
 * builds the holder only if both exist; otherwise it throws, naming the one not found. getRoot
 * returns the row's LinearLayout.
 */
package com.midarix.rdcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midarix.rdcalculator.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyExpression;

  @NonNull
  public final TextView historyResult;

  private ItemHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyExpression, @NonNull TextView historyResult) {
    this.rootView = rootView;
    this.historyExpression = historyExpression;
    this.historyResult = historyResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind always gets the row root, never the parent. parent only shapes
    // the root's layout parameters, and attaching happens below only when requested.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // history_expression is checked first, so if both views are missing, the message names
    // history_expression.
    missingId: {
      id = R.id.history_expression;
      TextView historyExpression = ViewBindings.findChildViewById(rootView, id);
      if (historyExpression == null) {
        break missingId;
      }

      id = R.id.history_result;
      TextView historyResult = ViewBindings.findChildViewById(rootView, id);
      if (historyResult == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ItemHistoryBinding((LinearLayout) rootView, historyExpression, historyResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
