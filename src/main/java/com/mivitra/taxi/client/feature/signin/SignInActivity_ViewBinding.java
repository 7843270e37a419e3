/*
 * Connects SignInActivity to its layout. The constructor finds each required view under a root,
 * fills the activity's view fields, and attaches listeners that forward country taps, the phone
 * editor action, verify-code edits and clicks on terms, privacy, send and the checkbox row. Each
 * view with a listener is also held here so unbind can detach it. unbind clears the activity
 * fields and listeners, and may run only once.
 */
package com.mivitra.taxi.client.feature.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivitra.taxi.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View viewCountryFlag;

  private View viewCountryCode;

  private View viewPhone;

  private View viewVerifyCode;

  /**
   * Held because removing a text watcher needs the same instance that was added.
   */
  private TextWatcher verifyCodeWatcher;

  private View viewTermOfUse;

  private View viewPrivacy;

  private View viewSend;

  private View viewCheckbox;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCountryFlag, "field 'tvCountryFlag' and method 'onClickCountry'");
    target.tvCountryFlag = Utils.castView(view, R.id.tvCountryFlag, "field 'tvCountryFlag'", TextView.class);
    viewCountryFlag = view;
    // Debouncing listeners drop repeat clicks that arrive in quick succession, so a double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountry();
      }
    });
    // The flag and code views both call onClickCountry, so tapping either has the same effect.
    view = Utils.findRequiredView(source, R.id.tvCountryCode, "field 'tvCountryCode' and method 'onClickCountry'");
    target.tvCountryCode = Utils.castView(view, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    viewCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhoneEdit' and method 'onEditorActionPhone'");
    target.mPhoneEdit = Utils.castView(view, R.id.phone, "field 'mPhoneEdit'", EditText.class);
    viewPhone = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on; the returned boolean tells the editor whether the
        // action was handled.
        return target.onEditorActionPhone(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtVerifyCode, "field 'mCodeVerify' and method 'onTextChangeVerifyCode'");
    target.mCodeVerify = Utils.castView(view, R.id.edtVerifyCode, "field 'mCodeVerify'", EditText.class);
    viewVerifyCode = view;
    verifyCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded, once per edit with the new text; the before and after
        // callbacks do nothing.
        target.onTextChangeVerifyCode(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(verifyCodeWatcher);
    // The country list and terms checkbox get fields but no listeners here.
    target.listCountryView = Utils.findRequiredViewAsType(source, R.id.listCountryView, "field 'listCountryView'", ListView.class);
    target.cbTerm = Utils.findRequiredViewAsType(source, R.id.cb_tou, "field 'cbTerm'", CheckBox.class);
    // The terms of use, privacy and send views get no activity field. The references kept here
    // exist only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tvTermOfUseSignup, "method 'onClickTermOfUse'");
    viewTermOfUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermOfUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onClickPrivacy'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClickSend'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    // Clicks on the llCheckbox container, not on cbTerm itself, reach onCheckBoxClick.
    view = Utils.findRequiredView(source, R.id.llCheckbox, "method 'onCheckBoxClick'");
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching cleared fields.
    this.target = null;

    target.tvCountryFlag = null;
    target.tvCountryCode = null;
    target.mPhoneEdit = null;
    target.mCodeVerify = null;
    target.listCountryView = null;
    target.cbTerm = null;

    viewCountryFlag.setOnClickListener(null);
    viewCountryFlag = null;
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    ((TextView) viewPhone).setOnEditorActionListener(null);
    viewPhone = null;
    ((TextView) viewVerifyCode).removeTextChangedListener(verifyCodeWatcher);
    verifyCodeWatcher = null;
    viewVerifyCode = null;
    viewTermOfUse.setOnClickListener(null);
    viewTermOfUse = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
  }
}
