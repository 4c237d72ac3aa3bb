/*
 * Gives typed access to the views of the login screen layout. bind() looks up each required child
 * by id in a fixed order and builds the binding only when all of them are found. Otherwise it
 * throws, naming the first id that was not found. Both inflate() overloads inflate the layout
 * without attaching it, add it to the parent themselves when asked, and then pass the root to
 * bind(). Every way of getting an instance therefore goes through the same lookups.
 */
package com.th.bimdatas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.th.bimdatas.R;

/**
 * Binds activity_login: a LinearLayout root named container holding the account, password, server
 * IP and port fields, the login, register and forgot-password buttons and the version label.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView forgetPasswordButton;

  @NonNull
  public final TextInputLayout loginAccount;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputLayout loginIp;

  @NonNull
  public final TextInputLayout loginPassword;

  @NonNull
  public final TextInputLayout loginPort;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextView versionNumber;

  /**
   * Private, so that only bind() creates instances, and only after every lookup has succeeded;
   * every field is therefore non-null for the whole life of the binding.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull TextView forgetPasswordButton,
      @NonNull TextInputLayout loginAccount,
      @NonNull Button loginButton,
      @NonNull TextInputLayout loginIp,
      @NonNull TextInputLayout loginPassword,
      @NonNull TextInputLayout loginPort,
      @NonNull TextView registerButton,
      @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.container = container;
    this.forgetPasswordButton = forgetPasswordButton;
    this.loginAccount = loginAccount;
    this.loginButton = loginButton;
    this.loginIp = loginIp;
    this.loginPassword = loginPassword;
    this.loginPort = loginPort;
    this.registerButton = registerButton;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without a parent's layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent; attaching is then done by addView. When attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The root itself serves as container; the cast throws ClassCastException if the view passed
      // in is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.forget_password_button;
      // The lookups run in this order, so when several views are missing the message names the
      // earliest one, here the forgot-password button.
      TextView forgetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordButton == null) {
        break missingId;
      }
      id = R.id.login_account;
      TextInputLayout loginAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginAccount == null) {
        break missingId;
      }
      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.login_ip;
      TextInputLayout loginIp = ViewBindings.findChildViewById(rootView, id);
      if (loginIp == null) {
        break missingId;
      }
      id = R.id.login_password;
      TextInputLayout loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }
      id = R.id.login_port;
      TextInputLayout loginPort = ViewBindings.findChildViewById(rootView, id);
      if (loginPort == null) {
        break missingId;
      }
      id = R.id.register_button;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }
      id = R.id.version_number;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, container, forgetPasswordButton, loginAccount, loginButton, loginIp, loginPassword, loginPort, registerButton, versionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound object; the
    // message carries the full resource name, in the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
