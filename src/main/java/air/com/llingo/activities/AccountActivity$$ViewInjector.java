/*
 * Binds the views of the account layout to AccountActivity's fields and wires click handlers to
 * its methods, as the ButterKnife Injector for that class. inject looks up each id with
 * findRequiredView, casts the view to the field's type with castView and, where a method is bound,
 * attaches a DebouncingOnClickListener that calls that method on the target. reset later clears
 * the field references but leaves the listeners on the views. inject needs the layout already set
 * on the source, because each lookup is required and reports an error when the id is absent.
 */
package air.com.llingo.activities;

import air.com.llingo.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AccountActivity$$ViewInjector<T extends AccountActivity> implements ButterKnife.Injector<T> {
  /**
   * The quoted description in each call names the field or method bound to that id and appears
   * only in the error reported when the view is missing or of the wrong type. A single local view
   * is reused for each id in turn, so each listener goes onto the view found just before it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.acc_subscription, "field 'acc_subscription'");
    target.acc_subscription = finder.castView(view, R.id.acc_subscription, "field 'acc_subscription'");
    view = finder.findRequiredView(source, R.id.acc_expirydate, "field 'acc_expirydate'");
    target.acc_expirydate = finder.castView(view, R.id.acc_expirydate, "field 'acc_expirydate'");
    view = finder.findRequiredView(source, R.id.acc_user, "field 'acc_user'");
    target.acc_user = finder.castView(view, R.id.acc_user, "field 'acc_user'");
    view = finder.findRequiredView(source, R.id.acc_email, "field 'acc_email'");
    target.acc_email = finder.castView(view, R.id.acc_email, "field 'acc_email'");
    // The field name and the id differ here: layout_account is bound to R.id.layout_account_menu,
    // and signin_email and signin_password below are bound to the edittext_signin ids.
    view = finder.findRequiredView(source, R.id.layout_account_menu, "field 'layout_account'");
    target.layout_account = finder.castView(view, R.id.layout_account_menu, "field 'layout_account'");
    view = finder.findRequiredView(source, R.id.layout_signin, "field 'layout_signin'");
    target.layout_signin = finder.castView(view, R.id.layout_signin, "field 'layout_signin'");
    view = finder.findRequiredView(source, R.id.layout_signup, "field 'layout_signup'");
    target.layout_signup = finder.castView(view, R.id.layout_signup, "field 'layout_signup'");
    view = finder.findRequiredView(source, R.id.edittext_signin_email, "field 'signin_email'");
    target.signin_email = finder.castView(view, R.id.edittext_signin_email, "field 'signin_email'");
    view = finder.findRequiredView(source, R.id.edittext_signin_password, "field 'signin_password'");
    target.signin_password = finder.castView(view, R.id.edittext_signin_password, "field 'signin_password'");
    view = finder.findRequiredView(source, R.id.edittext_signup_username, "field 'edittext_signup_username'");
    target.edittext_signup_username = finder.castView(view, R.id.edittext_signup_username, "field 'edittext_signup_username'");
    view = finder.findRequiredView(source, R.id.edittext_signup_email, "field 'edittext_signup_email'");
    target.edittext_signup_email = finder.castView(view, R.id.edittext_signup_email, "field 'edittext_signup_email'");
    view = finder.findRequiredView(source, R.id.edittext_signup_password, "field 'edittext_signup_password'");
    target.edittext_signup_password = finder.castView(view, R.id.edittext_signup_password, "field 'edittext_signup_password'");
    view = finder.findRequiredView(source, R.id.checkbox_signup_newsletter, "field 'checkbox_signup_newsletter'");
    target.checkbox_signup_newsletter = finder.castView(view, R.id.checkbox_signup_newsletter, "field 'checkbox_signup_newsletter'");
    // This id is bound twice, as the button_logout field and as the button_logout click method, so
    // one lookup serves both.
    view = finder.findRequiredView(source, R.id.button_logout, "field 'button_logout' and method 'button_logout'");
    target.button_logout = finder.castView(view, R.id.button_logout, "field 'button_logout'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its next
    // posted task, so a quick double tap calls the target method once. The same applies across
    // every listener set here.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is not used; each bound activity method takes no arguments.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.button_logout();
        }
      });
    view = finder.findRequiredView(source, R.id.button_show_new_account, "field 'button_show_new_account' and method 'button_show_new_account'");
    target.button_show_new_account = finder.castView(view, R.id.button_show_new_account, "field 'button_show_new_account'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.button_show_new_account();
        }
      });
    view = finder.findRequiredView(source, R.id.button_show_login, "field 'button_show_login' and method 'button_show_login'");
    target.button_show_login = finder.castView(view, R.id.button_show_login, "field 'button_show_login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.button_show_login();
        }
      });
    view = finder.findRequiredView(source, R.id.progress_signin, "field 'progress_signin'");
    target.progress_signin = finder.castView(view, R.id.progress_signin, "field 'progress_signin'");
    view = finder.findRequiredView(source, R.id.button_signin, "field 'button_signin' and method 'button_sign_in'");
    target.button_signin = finder.castView(view, R.id.button_signin, "field 'button_signin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.button_sign_in();
        }
      });
    // This view and the next three have no field in the activity, so only a listener is set and
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.button_sign_in_cancel, "method 'button_sign_in_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.button_sign_in_cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.button_cancel_signup, "method 'button_cancel_signup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.button_cancel_signup();
        }
      });
    view = finder.findRequiredView(source, R.id.button_ok_signup, "method 'button_ok_signup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.button_ok_signup();
        }
      });
    view = finder.findRequiredView(source, R.id.textview_forgot_password, "method 'textview_forgot_password'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.textview_forgot_password();
        }
      });
  }

  /**
   * Sets to null each of the eighteen fields inject assigned, in the same order; the four views
   * bound only to methods need no clearing, and their listeners stay attached.
   */
  @Override public void reset(T target) {
    target.acc_subscription = null;
    target.acc_expirydate = null;
    target.acc_user = null;
    target.acc_email = null;
    target.layout_account = null;
    target.layout_signin = null;
    target.layout_signup = null;
    target.signin_email = null;
    target.signin_password = null;
    target.edittext_signup_username = null;
    target.edittext_signup_email = null;
    target.edittext_signup_password = null;
    target.checkbox_signup_newsletter = null;
    target.button_logout = null;
    target.button_show_new_account = null;
    target.button_show_login = null;
    target.progress_signin = null;
    target.button_signin = null;
  }
}
