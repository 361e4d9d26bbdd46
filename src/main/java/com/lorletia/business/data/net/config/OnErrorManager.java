/*
 * Turns network failures into localized user-facing strings for the HTTP layer through the
 * OkHttpErrorManager callbacks. Numeric codes go through getErrorMessage. Server text codes go
 * through onResultMessage, which hands them to parseErrorCode with the stored context. The start
 * and failure callbacks are empty, so this class supplies messages but shows nothing itself.
 */
package com.lorletia.business.data.net.config;

import android.content.Context;

import com.oblaria.okhttplib.okhttp.OkHttpErrorManager;
import com.teldatro.lib_common.R;

public class OnErrorManager implements OkHttpErrorManager {

  private Context context;

  /**
   * The application context is kept instead of the one passed in, so this manager never holds on
   * to an Activity. The argument must be non-null, or the constructor throws NullPointerException.
   */
  public OnErrorManager(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public void showOnStart(String url) {

  }

  @Override
  public void showOnFailure(int statusCode, String errorMsg) {

  }

  @Override
  public String onResultMessage(String codeErrorMsg) {

    // Passes the stored application context, so strings resolve against the application's
    // resources and locale rather than any caller's.
    return parseErrorCode(codeErrorMsg, context);
  }

  @Override
  public String getErrorMessage(int errorCode) {
    String message = "";
    // Codes 1001 and 1005 share connect_failed. Any code not listed falls to default, which
    // returns the same string as 1003. For example, 1004 gives connect_timeout, and 2000 gives
    // connect_unknown_failed.
    switch (errorCode) {
      case 1001:
      case 1005:
        message = context.getString(R.string.connect_failed);
        break;
      case 1002:
        message = context.getString(R.string.connect_parse_failed);
        break;
      case 1003:
        message = context.getString(R.string.connect_unknown_failed);
        break;
      case 1004:
        message = context.getString(R.string.connect_timeout);
        break;

      default:
        message = context.getString(R.string.connect_unknown_failed);
        break;
    }
    return message;
  }

  /**
   * Takes its own Context, so a caller can resolve messages against a context other than the
   * stored one. Matching is exact and case-sensitive: "DUPLICATE" yields
   * contact_label_name_repetition, but "duplicate" falls to default.
   */
  public String parseErrorCode(String codeErrorMsg, Context context) {
    String errorMsg;
    // This null check is required because a switch on a null String throws NullPointerException.
    if (codeErrorMsg != null) {
      switch (codeErrorMsg) {
        case "INVALID_PARAMETER":
          errorMsg = context.getResources().getString(R.string.parameter_not_valid);
          break;

        case "DUPLICATE":
          errorMsg = context.getResources().getString(R.string.contact_label_name_repetition);
          break;

        case "EMAIL_NOT_NULL":
          errorMsg = context.getString(R.string.mailbox_cannot_be_empty);
          break;

        case "NO_DATA":
          errorMsg = context.getString(R.string.no_data);
          break;

        case "PASSWORD_NOT_NULL":
          errorMsg = context.getString(R.string.password_can_not_be_empty);
          break;

        case "LOGIN_FAILED":
          errorMsg = context.getString(R.string.login_failed_username_password_error);
          break;

        case "EMAIL_REGISTERED":
          errorMsg = context.getString(R.string.mailbox_has_been_registered);
          break;

        case "INVALID_EMAIL_FORMAT":
          errorMsg = context.getString(R.string.mailbox_format_not_correct);
          break;

        case "EMAIL_INVALID":
          errorMsg = context.getString(R.string.mailbox_address_not_valid);
          break;

        case "USERNAME_REGISTERED":
          errorMsg = context.getString(R.string.username_has_been_registered);
          break;

        case "INVALID_PHONE_FORMAT":
          errorMsg = context.getString(R.string.phone_number_not_correct);
          break;

        case "PHONE_REGISTERED":
          errorMsg = context.getString(R.string.phone_number_has_been_registered);
          break;

        case "INPUT_FAILED":
          errorMsg = context.getString(R.string.verification_code_input_error);
          break;

        case "EXPIRE":
          errorMsg = context.getString(R.string.verification_code_has_expired);
          break;

        case "USER_EXPIRED":
          errorMsg = context.getString(R.string.account_has_expired_contact_superior);
          break;

        case "USER_UNCHECK":
          errorMsg = context.getString(R.string.message_register_audit);
          break;

        case "USER_UNPASS":
          errorMsg = context.getString(R.string.unfortunately_audit_failure_re_apply);
          break;
        case "INVALID_TOKEN":
          errorMsg = context.getString(R.string.invalid_token);
          break;

        case "PHONE_AND_ID_NUMBER_ALREADY_EXIST":
          errorMsg = context.getString(R.string.phone_and_id_number_already_exist);
          break;

        case "PHONE_NUMBER_ALREADY_EXIST":
          errorMsg = context.getString(R.string.phone_number_already_exist);
          break;

        case "ID_NUMBER_ALREADY_EXIST":
          errorMsg = context.getString(R.string.id_number_already_exist);
          break;

        // An unrecognized code and a null code both produce error_str_null, so callers cannot tell
        // the two apart from the returned text.
        default:
          errorMsg = context.getResources().getString(R.string.error_str_null);
          break;
      }
    } else {
      errorMsg = context.getResources().getString(R.string.error_str_null);
    }
    return errorMsg;
  }
}
