/*
 * Builds a centered alert-style dialog with a password field, an optional title and message, and
 * up to two buttons. build() must come first because every setter writes to views it inflates. The
 * setters only record which parts were set; show() then decides what becomes visible and which
 * background each button gets. After showing, a timer focuses the field and asks for the soft
 * keyboard, and PasswordConfirmClickListener reads the input through package fields.
 */
package com.ralvanex.mobile.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvanex.mobile.R;

import java.util.Timer;

public class PasswordDialogBuilder {
   public interface OnPasswordConfirmListener {
      void onConfirm(View view, String pwd);
   }

   private Context   context;
   Dialog            dialog;
   EditText          passwordEdit;
   String            password;
   private Display   display;
   private ImageView lineView;
   private LinearLayout bgLayout;
   private Button           positiveButton;
   private Button           negativeButton;
   private TextView         titleView;
   private TextView         messageView;
   /**
    * Set by the setters and read only in applyButtonVisibility, when show() is called.
    */
   private boolean          hasTitle = false;
   private boolean          hasMessage = false;
   private boolean          hasPositive = false;
   private boolean          hasNegative = false;

   /**
    * Keeps the context and the default display; views exist only after build().
    */
   public PasswordDialogBuilder(Context context) {
      this.context = context;
      WindowManager windowManager = (WindowManager) context
            .getSystemService(Context.WINDOW_SERVICE);
      display = windowManager.getDefaultDisplay();
   }

   public PasswordDialogBuilder build() {
      View view = LayoutInflater.from(context).inflate(
            R.layout.view_alertpassworddialog, null);
      bgLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
      titleView = (TextView) view.findViewById(R.id.txt_title);
      // Every optional part starts hidden, and show() reveals the parts that were set.
      titleView.setVisibility(View.GONE);
      messageView = (TextView) view.findViewById(R.id.txt_msg);
      messageView.setVisibility(View.GONE);
      negativeButton = (Button) view.findViewById(R.id.btn_neg);
      negativeButton.setVisibility(View.GONE);
      positiveButton = (Button) view.findViewById(R.id.btn_pos);
      positiveButton.setVisibility(View.GONE);
      lineView = (ImageView) view.findViewById(R.id.img_line);
      lineView.setVisibility(View.GONE);
      passwordEdit = (EditText) view.findViewById(R.id.password_edittext);

      dialog = new Dialog(context, R.style.AlertDialogStyle);
      dialog.setContentView(view);
      // The dialog body is 85% of the display width, for example 918 pixels on a 1080-pixel
      // display, and its height wraps the content.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT);
      bgLayout.setLayoutParams(params);

      return this;
   }

   public PasswordDialogBuilder setTitle(String title) {
      hasTitle = true;
      // An empty title is replaced with a fixed default text; any other value is used as given.
      if ("".equals(title)) {
         titleView.setText("标题");
      } else {
         titleView.setText(title);
      }
      return this;
   }

   public PasswordDialogBuilder setMessage(String message) {
      hasMessage = true;
      // An empty message is replaced with a fixed default text.
      if ("".equals(message)) {
         messageView.setText("内容");
      } else {
         messageView.setText(message);
      }
      return this;
   }

   public PasswordDialogBuilder setCancelable(boolean cancel) {
      dialog.setCancelable(cancel);
      return this;
   }

   public PasswordDialogBuilder setPositiveButton(String text, OnPasswordConfirmListener listener) {
      hasPositive = true;
      // Empty text falls back to a default label; the click handler dismisses the dialog only
      // after a non-empty password is confirmed.
      if ("".equals(text)) {
         positiveButton.setText("确定");
      } else {
         positiveButton.setText(text);
      }
      positiveButton.setOnClickListener(new PasswordConfirmClickListener(this, listener));
      return this;
   }

   public PasswordDialogBuilder setNegativeButton(String text, OnClickListener listener) {
      hasNegative = true;
      if ("".equals(text)) {
         negativeButton.setText("取消");
      } else {
         negativeButton.setText(text);
      }
      // The given listener runs first, and the dialog is dismissed after it.
      negativeButton.setOnClickListener(new ForwardingPasswordDismissListener(this, listener));
      return this;
   }

   /**
    * Chooses the final layout from the four flags. With no title and no message, a default title
    * is shown. With no buttons, one default button appears that only dismisses. With both buttons,
    * they get left and right backgrounds and the divider line shows. With one button, it gets the
    * single-button background.
    */
   private void applyButtonVisibility() {
      if (!hasTitle && !hasMessage) {
         titleView.setText("提示");
         titleView.setVisibility(View.VISIBLE);
      }
      if (hasTitle)
         titleView.setVisibility(View.VISIBLE);
      if (hasMessage)
         messageView.setVisibility(View.VISIBLE);
      if (!hasPositive && !hasNegative) {
         positiveButton.setText("确定");
         positiveButton.setVisibility(View.VISIBLE);
         positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
         positiveButton.setOnClickListener(new DismissPasswordDialogClickListener(this));
      }
      if (hasPositive && hasNegative) {
         positiveButton.setVisibility(View.VISIBLE);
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
    * Each call creates a new Timer whose task requests focus 200 ms after the dialog is shown.
    */
   public void show() {
      applyButtonVisibility();
      dialog.show();
      Timer timer = new Timer();
      timer.schedule(new FocusEditTextTask(this), 200L);
   }

   public Dialog getDialog() {
      return dialog;
   }

   /**
    * Makes the field focusable, focuses it and asks for the soft keyboard; it does nothing until
    * build() has assigned the field.
    */
   public void focusPasswordInput() {
      if (passwordEdit != null) {
         passwordEdit.setFocusable(true);
         passwordEdit.setFocusableInTouchMode(true);
         passwordEdit.requestFocus();
         InputMethodManager inputManager = (InputMethodManager) passwordEdit.getContext().
                 getSystemService(Context.INPUT_METHOD_SERVICE);
         inputManager.showSoftInput(passwordEdit, 0);
      }
   }
}
