/*
 * Builds a message dialog in two phases. build() inflates view_alertdialog and hides its title,
 * message, buttons and divider. The setters fill in text and listeners while setting the
 * hasMessage, hasPositive and hasNegative flags. show() then turns those flags into visibility and
 * backgrounds before displaying. Caller button listeners are wrapped in
 * ForwardingDialogDismissListener with this builder, and the default button uses
 * DismissDialogClickListener.
 */
package com.ralvanex.mobile.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvanex.mobile.R;

/**
 * Chainable builder for the app's message dialog, the same as PasswordDialogBuilder without the
 * password field. build() must run before any setter or show(), because they all write into the
 * views it inflates.
 */
public class AlertDialogBuilder {
    public interface DialogListener {
        /**
         * Called only from the cancel listener that setDialogListener installs.
         */
        void onCancel();
    }

    private Context      context;
    /**
     * Package-private, so classes in this package can reach the dialog through the builder.
     */
    Dialog               dialog;
    private Display      display;
    private ImageView    lineView;
    private LinearLayout bgLayout;
    private Button       positiveButton;
    private Button       negativeButton;
    private TextView     titleView;
    private TextView     messageView;
    /**
     * Each flag is set to true by its matching setter and never reset; show() reads them to choose
     * what appears.
     */
    private boolean      hasMessage = false;
    private boolean      hasPositive = false;
    private boolean      hasNegative = false;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        // "window" is the value of Context.WINDOW_SERVICE, so this gets the same WindowManager.
        WindowManager windowManager = (WindowManager) context
                .getSystemService("window");
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates the layout and hides every optional part. show() later reveals only what the setters
     * marked.
     */
    public AlertDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog, null);
        bgLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        // Every optional view starts as GONE, and only applyButtonVisibility makes any of them
        // VISIBLE again.
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        lineView = (ImageView) view.findViewById(R.id.img_line);
        lineView.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The dialog width is 85% of the display width, e.g. 1080 px gives 918 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT);
        bgLayout.setLayoutParams(params);

        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        hasMessage = true;
        // Only an exactly empty string gets the fixed placeholder. A null message fails the equals
        // check and is passed to setText as it is; either way hasMessage is already true.
        if ("".equals(message)) {
            messageView.setText("内容");
        } else {
            messageView.setText(message);
        }
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * The listener hears only a cancel (back key or, when cancelable, a touch outside), not a
     * dismiss from a button.
     */
    public AlertDialogBuilder setDialogListener(final DialogListener listener) {
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // The listener must be non-null. It is captured here and dereferenced only when a
                // cancel happens, so a null would only surface later, at that point.
                listener.onCancel();
            }
        });
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, OnClickListener listener) {
        hasPositive = true;
        // An empty label falls back to a fixed default label; the negative button follows the same
        // pattern with its own default.
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // The caller's listener is wrapped together with this builder rather than set directly,
        // and a null listener is passed through unchanged.
        positiveButton.setOnClickListener(new ForwardingDialogDismissListener(this, listener));
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new ForwardingDialogDismissListener(this, listener));
        return this;
    }

    /**
     * Decides what is visible from which setters ran. With no message, a default title appears.
     * With no buttons, a single positive button appears that only dismisses. Two buttons get left
     * and right backgrounds plus the divider line. A single button gets the single background.
     */
    private void applyButtonVisibility() {
        // titleView never receives caller text; it appears only here, with the fixed default
        // title, when no message was set.
        if (!hasMessage) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasMessage)
            messageView.setVisibility(View.VISIBLE);
        // Exactly one of the four button branches below runs, since together they cover each
        // combination of hasPositive and hasNegative once.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
            // No caller listener can be lost here, because this branch runs only when
            // setPositiveButton was never called.
            positiveButton.setOnClickListener(new DismissDialogClickListener(this));
        }
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            // Example: calling both setPositiveButton and setNegativeButton puts the negative
            // button on the left and the positive on the right, with the divider line between
            // them.
            positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);

            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
            lineView.setVisibility(View.VISIBLE);
        }
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    /**
     * Visibility is applied just before showing, so setters may run in any order after build().
     */
    public void show() {
        // The flags are never cleared, so calling show() again reapplies the same visibility, and
        // a setter called between shows takes effect on the next show.
        applyButtonVisibility();
        dialog.show();
    }
}
