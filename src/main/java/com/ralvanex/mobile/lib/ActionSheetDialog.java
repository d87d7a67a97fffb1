/*
 * Builds a bottom action sheet in code. The constructor reads the default display, build() creates
 * the dialog, the item container and the cancel row, addSheetItem appends rows to that container,
 * and show() displays the result. Each row is wired to an ItemClickListener that holds the row's
 * index.
 */
package com.ralvanex.mobile.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvanex.mobile.R;

/**
 * Bottom sheet with a vertical list of text items and a cancel item under them. build() must run
 * before the other calls. A click on an item dismisses the sheet, then calls that item's listener
 * with the item's index, counted from 0.
 */
public class ActionSheetDialog {

    public enum ActionSheetColor {
        /**
         * The only colour defined; its int is passed to the row's setTextColor.
         */
        Black(Color.BLACK);

        final int color;

        ActionSheetColor(int color) {
            this.color = color;
        }
    }

    /** The colours under the name some callers use. */
    public interface ItemColor {
        /**
         * Interface fields are implicitly static and final, so ItemColor.Black is the same
         * constant as ActionSheetColor.Black.
         */
        ActionSheetColor Black = ActionSheetColor.Black;
    }

    /**
     * Callers implement the method under one of its two names; each name forwards to the other.
     */
    public interface ActionSheetItemListener {
        /**
         * An implementer must override at least one of the two methods. If neither is overridden,
         * each default calls the other without end.
         */
        default void onClick(int which) {
            onItemClick(which);
        }

        default void onItemClick(int which) {
            onClick(which);
        }
    }

    Dialog               dialog;
    private Context      context;
    private Display      display;
    /**
     * Holds only the item rows, so its child count equals the next item's index; the cancel row
     * sits outside it.
     */
    private LinearLayout itemLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Builds the empty sheet with its cancel item and pins it full width to the bottom-left.
     */
    public ActionSheetDialog build() {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setMinimumWidth(display.getWidth());
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        view.addView(itemLayout);
        TextView cancelView = newItemView("取消", Color.BLACK);
        // The cancel row gets a null listener and index -1, so clicking it only dismisses the
        // sheet.
        cancelView.setOnClickListener(new ItemClickListener(null, -1));
        view.addView(cancelView);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // With gravity bottom-left and x and y at 0, the window sits flush in the bottom-left
        // corner, and its width is set to the full display width.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = display.getWidth();
        window.setAttributes(params);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, ActionSheetColor color,
            ActionSheetItemListener listener) {
        TextView itemView = newItemView(text, color.color);
        // The index is the child count before this row is added: the first item gets 0, the second
        // gets 1, and so on.
        itemView.setOnClickListener(new ItemClickListener(listener, itemLayout.getChildCount()));
        itemLayout.addView(itemView);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView newItemView(String text, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        // setTextSize(float) takes scaled pixels, so the text follows the user's font size
        // setting.
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        // Row height is 45 density-independent pixels converted to pixels; at density 3.0 that is
        // 135 px.
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (45 * density)));
        return textView;
    }

    /** Dismisses the sheet, then runs the item's listener; the cancel item has none. */
    private class ItemClickListener implements View.OnClickListener {
        private final ActionSheetItemListener listener;
        private final int                     which;

        ItemClickListener(ActionSheetItemListener listener, int which) {
            this.listener = listener;
            this.which = which;
        }

        @Override
        public void onClick(View v) {
            // Dismissing first means the sheet is already closing when the listener starts its
            // work, such as launching another activity.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        }
    }
}
