/*
 * Connects the calculator screen's layout to typed, final view references, so code can reach the
 * keypad, the input and output text and the two history panels without looking views up again. A
 * caller either uses inflate, which creates the layout and hands its root to bind, or calls bind
 * on a root view it already has. bind looks up each required child id in a fixed order and builds
 * the object only when every lookup succeeds. The first absent view ends the search with an
 * exception naming that id. All references are assigned once in the private constructor and never
 * change afterwards.
 */
package com.midarix.rdcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midarix.rdcalculator.R;

/**
 * Instances can only be made through the static inflate and bind methods, because the constructor
 * is private. That keeps every non-root field non-null, since bind returns only after all of its
 * null checks pass.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The same object as the main field: bind passes its cast root view in both argument
     * positions.
     */
    private final RelativeLayout rootView;
    /**
     * The digit keys, numbered to match their ids btn_0 to btn_9, are ImageViews rather than
     * Buttons, so click handling has to be attached by the code that uses this binding.
     */
    public final ImageView btn0;
    public final ImageView btn1;
    public final ImageView btn2;
    public final ImageView btn3;
    public final ImageView btn4;
    public final ImageView btn5;
    public final ImageView btn6;
    public final ImageView btn7;
    public final ImageView btn8;
    public final ImageView btn9;
    public final ImageView btnAc;
    /**
     * A LinearLayout rather than a button widget, so it acts as a button only if a click listener
     * is attached to it.
     */
    public final LinearLayout btnBackToCalculator;
    public final ImageView btnBackspace;
    /**
     * This and btnClearHistoryFull are TextViews, one for each history panel, matching the two
     * empty-state labels at the end of the field list.
     */
    public final TextView btnClearHistory;
    public final TextView btnClearHistoryFull;
    public final ImageView btnDivide;
    public final ImageView btnDot;
    public final ImageView btnEighteenPercent;
    public final ImageView btnEndBracket;
    /**
     * Two distinct equal keys with separate ids; this binding only exposes them and gives them no
     * behaviour.
     */
    public final ImageView btnEqual;
    public final ImageView btnEqualContinue;
    public final ImageView btnMenu;
    public final ImageView btnMinus;
    public final ImageView btnMultiplication;
    public final ImageView btnPercent;
    public final ImageView btnPlus;
    public final ImageView btnShare;
    public final ImageView btnStartBracket;
    /**
     * The fullHistory fields and the history fields form two parallel sets, each with a header, a
     * RecyclerView and an empty-state TextView; fullHistoryView is the container of the full set.
     */
    public final LinearLayout fullHistoryHeader;
    public final RecyclerView fullHistoryRecycler;
    public final RelativeLayout fullHistoryView;
    public final LinearLayout historyHeader;
    public final RecyclerView historyRecycler;
    /**
     * The only EditText here, so it is the one field whose text the user can also change directly
     * rather than only through the keys.
     */
    public final EditText inputtext;
    public final LinearLayout ll1;
    /**
     * Holds the root itself, not a child found by id, so it is always the same instance that
     * getRoot returns.
     */
    public final RelativeLayout main;
    public final TextView outputtext;
    public final TextView tvEmptyHistory;
    public final TextView tvEmptyHistoryFull;

    /**
     * Stores each argument unchanged and does no checks of its own; the non-null guarantee comes
     * only from bind, the sole caller.
     */
    private ActivityMainBinding(RelativeLayout rootView, ImageView btn0, ImageView btn1, ImageView btn2, ImageView btn3, ImageView btn4, ImageView btn5, ImageView btn6, ImageView btn7, ImageView btn8, ImageView btn9, ImageView btnAc, LinearLayout btnBackToCalculator, ImageView btnBackspace, TextView btnClearHistory, TextView btnClearHistoryFull, ImageView btnDivide, ImageView btnDot, ImageView btnEighteenPercent, ImageView btnEndBracket, ImageView btnEqual, ImageView btnEqualContinue, ImageView btnMenu, ImageView btnMinus, ImageView btnMultiplication, ImageView btnPercent, ImageView btnPlus, ImageView btnShare, ImageView btnStartBracket, LinearLayout fullHistoryHeader, RecyclerView fullHistoryRecycler, RelativeLayout fullHistoryView, LinearLayout historyHeader, RecyclerView historyRecycler, EditText inputtext, LinearLayout ll1, RelativeLayout main, TextView outputtext, TextView tvEmptyHistory, TextView tvEmptyHistoryFull) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnAc = btnAc;
        this.btnBackToCalculator = btnBackToCalculator;
        this.btnBackspace = btnBackspace;
        this.btnClearHistory = btnClearHistory;
        this.btnClearHistoryFull = btnClearHistoryFull;
        this.btnDivide = btnDivide;
        this.btnDot = btnDot;
        this.btnEighteenPercent = btnEighteenPercent;
        this.btnEndBracket = btnEndBracket;
        this.btnEqual = btnEqual;
        this.btnEqualContinue = btnEqualContinue;
        this.btnMenu = btnMenu;
        this.btnMinus = btnMinus;
        this.btnMultiplication = btnMultiplication;
        this.btnPercent = btnPercent;
        this.btnPlus = btnPlus;
        this.btnShare = btnShare;
        this.btnStartBracket = btnStartBracket;
        this.fullHistoryHeader = fullHistoryHeader;
        this.fullHistoryRecycler = fullHistoryRecycler;
        this.fullHistoryView = fullHistoryView;
        this.historyHeader = historyHeader;
        this.historyRecycler = historyRecycler;
        this.inputtext = inputtext;
        this.ll1 = ll1;
        this.main = main;
        this.outputtext = outputtext;
        this.tvEmptyHistory = tvEmptyHistory;
        this.tvEmptyHistoryFull = tvEmptyHistoryFull;
    }

    /**
     * Implements the ViewBinding contract, so generic code can get the root to pass to
     * setContentView or to add to a parent.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent: the root gets no layout params from a parent and is never
     * attached. The caller must add it to the window or to a view itself.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, otherwise the addView call below throws
     * NullPointerException. A non-null parent with attachToParent false is still useful, because
     * the inflater uses the parent to build the root's layout params.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching is requested. With true, LayoutInflater
        // returns the parent rather than the inflated view, and bind would then be searching from
        // the wrong root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating gives the same result as asking the inflater to
            // attach, but keeps root as the inflated layout rather than the parent.
            parent.addView(root);
        }
        // Any missing child makes bind throw here, so inflate either returns a fully populated
        // binding or does not return at all.
        return bind(root);
    }

    /**
     * Usable on any view that was inflated from activity_main, for instance one set as content
     * elsewhere. A view from a different layout makes this throw, either with the missing-id
     * exception or with ClassCastException.
     */
    public static ActivityMainBinding bind(View rootView) {
        // id is reassigned before each lookup and is never reset. When a check fails, it still
        // holds the id that was not found, which the error message after the nested block uses.
        int id = R.id.btn_0;
        // findChildViewById is generic, so the cast to ImageView happens in this assignment. A
        // view with this id but an unrelated class throws ClassCastException here rather than the
        // missing-view exception.
        ImageView btn0 = ViewBindings.findChildViewById(rootView, id);
        // Each check guards the next lookup, so views are resolved strictly in this order and
        // checking stops at the first null. Only one missing id is ever reported, even when
        // several are absent.
        if (btn0 != null) {
            id = R.id.btn_1;
            ImageView btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 != null) {
                id = R.id.btn_2;
                ImageView btn2 = ViewBindings.findChildViewById(rootView, id);
                if (btn2 != null) {
                    id = R.id.btn_3;
                    ImageView btn3 = ViewBindings.findChildViewById(rootView, id);
                    if (btn3 != null) {
                        id = R.id.btn_4;
                        ImageView btn4 = ViewBindings.findChildViewById(rootView, id);
                        if (btn4 != null) {
                            id = R.id.btn_5;
                            ImageView btn5 = ViewBindings.findChildViewById(rootView, id);
                            if (btn5 != null) {
                                id = R.id.btn_6;
                                ImageView btn6 = ViewBindings.findChildViewById(rootView, id);
                                if (btn6 != null) {
                                    id = R.id.btn_7;
                                    ImageView btn7 = ViewBindings.findChildViewById(rootView, id);
                                    if (btn7 != null) {
                                        id = R.id.btn_8;
                                        ImageView btn8 = ViewBindings.findChildViewById(rootView, id);
                                        if (btn8 != null) {
                                            id = R.id.btn_9;
                                            ImageView btn9 = ViewBindings.findChildViewById(rootView, id);
                                            if (btn9 != null) {
                                                id = R.id.btn_ac;
                                                ImageView btnAc = ViewBindings.findChildViewById(rootView, id);
                                                if (btnAc != null) {
                                                    id = R.id.btn_back_to_calculator;
                                                    // The lookup type follows the field type:
                                                    // LinearLayout here, TextView for the clear-history
                                                    // controls, and RecyclerView and RelativeLayout for
                                                    // the history panels.
                                                    LinearLayout btnBackToCalculator = ViewBindings.findChildViewById(rootView, id);
                                                    if (btnBackToCalculator != null) {
                                                        id = R.id.btn_backspace;
                                                        ImageView btnBackspace = ViewBindings.findChildViewById(rootView, id);
                                                        if (btnBackspace != null) {
                                                            id = R.id.btn_clear_history;
                                                            TextView btnClearHistory = ViewBindings.findChildViewById(rootView, id);
                                                            if (btnClearHistory != null) {
                                                                id = R.id.btn_clear_history_full;
                                                                TextView btnClearHistoryFull = ViewBindings.findChildViewById(rootView, id);
                                                                if (btnClearHistoryFull != null) {
                                                                    id = R.id.btn_divide;
                                                                    ImageView btnDivide = ViewBindings.findChildViewById(rootView, id);
                                                                    if (btnDivide != null) {
                                                                        id = R.id.btn_dot;
                                                                        ImageView btnDot = ViewBindings.findChildViewById(rootView, id);
                                                                        if (btnDot != null) {
                                                                            id = R.id.btn_eighteen_percent;
                                                                            ImageView btnEighteenPercent = ViewBindings.findChildViewById(rootView, id);
                                                                            if (btnEighteenPercent != null) {
                                                                                id = R.id.btn_end_bracket;
                                                                                ImageView btnEndBracket = ViewBindings.findChildViewById(rootView, id);
                                                                                if (btnEndBracket != null) {
                                                                                    id = R.id.btn_equal;
                                                                                    ImageView btnEqual = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (btnEqual != null) {
                                                                                        id = R.id.btn_equal_continue;
                                                                                        ImageView btnEqualContinue = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (btnEqualContinue != null) {
                                                                                            id = R.id.btn_menu;
                                                                                            ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (btnMenu != null) {
                                                                                                id = R.id.btn_minus;
                                                                                                ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (btnMinus != null) {
                                                                                                    id = R.id.btn_multiplication;
                                                                                                    ImageView btnMultiplication = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (btnMultiplication != null) {
                                                                                                        id = R.id.btn_percent;
                                                                                                        ImageView btnPercent = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (btnPercent != null) {
                                                                                                            id = R.id.btn_plus;
                                                                                                            ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (btnPlus != null) {
                                                                                                                id = R.id.btn_share;
                                                                                                                ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (btnShare != null) {
                                                                                                                    id = R.id.btn_start_bracket;
                                                                                                                    ImageView btnStartBracket = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (btnStartBracket != null) {
                                                                                                                        id = R.id.full_history_header;
                                                                                                                        LinearLayout fullHistoryHeader = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (fullHistoryHeader != null) {
                                                                                                                            id = R.id.full_history_recycler;
                                                                                                                            // Both RecyclerViews are only located here. Their
                                                                                                                            // adapters and layout managers must be set by the
                                                                                                                            // caller before they show any rows.
                                                                                                                            RecyclerView fullHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (fullHistoryRecycler != null) {
                                                                                                                                id = R.id.full_history_view;
                                                                                                                                RelativeLayout fullHistoryView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (fullHistoryView != null) {
                                                                                                                                    id = R.id.history_header;
                                                                                                                                    LinearLayout historyHeader = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (historyHeader != null) {
                                                                                                                                        id = R.id.history_recycler;
                                                                                                                                        RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (historyRecycler != null) {
                                                                                                                                            id = R.id.inputtext;
                                                                                                                                            // The input field is resolved before outputtext, so
                                                                                                                                            // with both views absent the error names inputtext.
                                                                                                                                            EditText inputtext = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (inputtext != null) {
                                                                                                                                                id = R.id.ll1;
                                                                                                                                                // ll1 is checked like every other child. The null
                                                                                                                                                // check after the following cast belongs to
                                                                                                                                                // outputtext, not to the root.
                                                                                                                                                LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (ll1 != null) {
                                                                                                                                                    // The root is cast rather than looked up, so it
                                                                                                                                                    // needs no null check. If the passed view is not a
                                                                                                                                                    // RelativeLayout, this throws ClassCastException
                                                                                                                                                    // before outputtext and the empty-history labels are
                                                                                                                                                    // ever searched.
                                                                                                                                                    RelativeLayout main = (RelativeLayout) rootView;
                                                                                                                                                    id = R.id.outputtext;
                                                                                                                                                    // Lookups resume after the root cast in the same
                                                                                                                                                    // order as the field list, so outputtext,
                                                                                                                                                    // tvEmptyHistory and tvEmptyHistoryFull are checked
                                                                                                                                                    // last.
                                                                                                                                                    TextView outputtext = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (outputtext != null) {
                                                                                                                                                        id = R.id.tv_empty_history;
                                                                                                                                                        TextView tvEmptyHistory = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvEmptyHistory != null) {
                                                                                                                                                            id = R.id.tv_empty_history_full;
                                                                                                                                                            TextView tvEmptyHistoryFull = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvEmptyHistoryFull != null) {
                                                                                                                                                                // Reached only when every required view was found.
                                                                                                                                                                // The argument order must match the constructor
                                                                                                                                                                // parameter order exactly; because most of them
                                                                                                                                                                // share a type, a swapped argument would compile and
                                                                                                                                                                // silently bind the wrong view.
                                                                                                                                                                return new ActivityMainBinding(main, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnAc, btnBackToCalculator, btnBackspace, btnClearHistory, btnClearHistoryFull, btnDivide, btnDot, btnEighteenPercent, btnEndBracket, btnEqual, btnEqualContinue, btnMenu, btnMinus, btnMultiplication, btnPercent, btnPlus, btnShare, btnStartBracket, fullHistoryHeader, fullHistoryRecycler, fullHistoryView, historyHeader, historyRecycler, inputtext, ll1, main, outputtext, tvEmptyHistory, tvEmptyHistoryFull);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Execution gets here only when some check failed and fell through the closing braces. For
        // example, if btn_dot is absent, id was last set to R.id.btn_dot, and getResourceName
        // turns that into its package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that catch only inflation errors will not
        // catch it. The message text combines the fixed prefix with the missing view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
