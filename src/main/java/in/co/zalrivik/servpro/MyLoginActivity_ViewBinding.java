/*
 * Binds the sign-in layout's views to fields of MyLoginActivity. Clicks from five of them (the
 * sign-in button, the forgot-password and sign-up texts, and the Facebook and Google rows) go to
 * the activity's single onViewClicked method. Construction does every lookup and attaches the
 * listeners. unbind, allowed only once, nulls the activity's fields and detaches the five
 * listeners.
 */
package in.co.zalrivik.servpro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MyLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private MyLoginActivity target;

  /**
   * Each of the five view fields holds one clickable view only so unbind can clear its listener
   * afterwards.
   */
  private View view7f0800a6;

  private View view7f0802d5;

  private View view7f080306;

  private View view7f08017f;

  private View view7f080181;

  /**
   * Searches the window's decor view, so the activity must have set its content view before this
   * runs.
   */
  public MyLoginActivity_ViewBinding(MyLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLoginActivity_ViewBinding(final MyLoginActivity target, View source) {
    this.target = target;

    // A lookup fails with an exception naming the quoted field if the id is missing or the view is
    // not of the requested type.
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.iv_app_logo, "field 'ivAppLogo'", ImageView.class);
    target.tietUsername = Utils.findRequiredViewAsType(source, R.id.tiet_username, "field 'tietUsername'", TextInputEditText.class);
    // Username and password each bind both the inner TextInputEditText and its enclosing
    // TextInputLayout, which have separate ids and are type-checked separately.
    target.tilUsername = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'tilUsername'", TextInputLayout.class);
    target.tietPassword = Utils.findRequiredViewAsType(source, R.id.tiet_password, "field 'tietPassword'", TextInputEditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    // The clickable view is fetched untyped first so the same reference can serve the typed
    // activity field, the private field and the listener.
    View view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btnSignin' and method 'onViewClicked'");
    target.btnSignin = Utils.castView(view, R.id.btn_signin, "field 'btnSignin'", Button.class);
    view7f0800a6 = view;
    // Debounced so that repeated taps before the main thread handles the first one produce a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, leaving it to the
        // activity to decide which action to take.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tvForgotPwd' and method 'onViewClicked'");
    target.tvForgotPwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tvForgotPwd'", TextView.class);
    view7f0802d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountMsg = Utils.findRequiredViewAsType(source, R.id.tv_account_msg, "field 'tvAccountMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    view7f080306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
    target.tvFacebook = Utils.findRequiredViewAsType(source, R.id.tv_facebook, "field 'tvFacebook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_fb, "field 'llLoginFb' and method 'onViewClicked'");
    // The Facebook and Google rows are cast to RelativeLayout, so the layout must declare those
    // ids with that type or a subclass of it.
    target.llLoginFb = Utils.castView(view, R.id.ll_login_fb, "field 'llLoginFb'", RelativeLayout.class);
    view7f08017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoogle = Utils.findRequiredViewAsType(source, R.id.iv_google, "field 'ivGoogle'", ImageView.class);
    target.tvGoogle = Utils.findRequiredViewAsType(source, R.id.tv_google, "field 'tvGoogle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_google, "field 'llLoginGoogle' and method 'onViewClicked'");
    target.llLoginGoogle = Utils.castView(view, R.id.ll_login_google, "field 'llLoginGoogle'", RelativeLayout.class);
    view7f080181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyLoginActivity target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view hierarchy be collected while the activity object
    // lives on.
    target.ivAppLogo = null;
    target.tietUsername = null;
    target.tilUsername = null;
    target.tietPassword = null;
    target.tilPassword = null;
    target.btnSignin = null;
    target.tvForgotPwd = null;
    target.tvAccountMsg = null;
    target.tvSignUp = null;
    target.ivFacebook = null;
    target.tvFacebook = null;
    target.llLoginFb = null;
    target.ivGoogle = null;
    target.tvGoogle = null;
    target.llLoginGoogle = null;

    // The listeners capture the activity, so they are removed to keep these views from holding it
    // after unbind.
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
    view7f0802d5.setOnClickListener(null);
    view7f0802d5 = null;
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
    view7f08017f.setOnClickListener(null);
    view7f08017f = null;
    view7f080181.setOnClickListener(null);
    view7f080181 = null;
  }
}
