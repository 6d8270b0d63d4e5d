/*
 * Static helpers for common UI actions: opening the dialer with a number, showing a short toast,
 * and building alert, confirm and list-choice dialogs. The message helpers take both a literal
 * string and a string resource id; the string wins when non-null and the id is the fallback. Alert
 * and confirm show nothing when both are null. Every dialog uses the shared alert title and the
 * common confirm/cancel labels from resources.
 */
package com.pelretor.tiaojiebao;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cyrarex.android.utilities.EmptyUtil;
import cyrarex.android.utilities.ExceptionUtil;
import cyrarex.android.utilities.misc.Action0;

public final class Behaviors {

    public static void callPhone(Context context, String phoneNum) {

        ExceptionUtil.assertArgumentNotNull(context, "context");

        // An empty number, as EmptyUtil judges it with its second argument true, returns without
        // starting any activity.
        if (EmptyUtil.isEmpty(phoneNum, true)) return;

        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);

    }

    /*==================================================
       ToastMessage 提示消息
      ================================================== */

    public static void toastMessage(Context context, String message, Integer messageResId) {

        // With both message and messageResId null nothing is shown.
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else if (messageResId != null) {
            Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
        }
    }

    /*==================================================
      AlertMessage 警告提示框
      ================================================== */

    public static void alertMessage(
            Context context, String message, Integer messageResId, final Action0 callback) {

        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        if (message != null) {
            ab.setMessage(message);
        } else if (messageResId != null) {
            ab.setMessage(messageResId);
        } else {
            // Nulling the builder marks "no text", so the block below is skipped, no dialog
            // appears and callback is never run.
            ab = null;
        }

        if (ab != null) {

            ab.setTitle(R.string.text_common_alert);
            // With a null callback the confirm button still closes the dialog but does nothing
            // else.
            ab.setPositiveButton(R.string.text_common_confirm, callback == null ? null : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.run();
                }
            });
            // Registering on cancel too means callback runs once whether the user presses confirm
            // or backs out; pressing the button dismisses rather than cancels, so it does not run
            // twice.
            if (callback != null) {
                ab.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.run();
                    }
                });
            }
            ab.create().show();
        }
    }

    public static void confirmMessage(
            Context context, String message, Integer messageResId, DialogInterface.OnClickListener callback) {
        confirmMessage(context, message, messageResId, callback, null);
    }

    /*==================================================
      ConfirmMessage 确认框
      ================================================== */

    public static void confirmMessage(Context context,
                                      String message, Integer messageResId,
                                      final DialogInterface.OnClickListener confirmCallback,
                                      final DialogInterface.OnCancelListener cancelCallback) {
        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        if (message != null) {
            ab.setMessage(message);
        } else if (messageResId != null) {
            ab.setMessage(messageResId);
        } else {
            ab = null;
        }

        if (ab != null) {
            ab.setTitle(R.string.text_common_alert);
            // The cancel button calls cancel() rather than dismiss, so it fires the
            // OnCancelListener set below; cancelCallback thus runs for this button and for the
            // back key alike.
            ab.setNegativeButton(R.string.text_common_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            // A null confirmCallback just lets confirm close the dialog.
            ab.setPositiveButton(R.string.text_common_confirm, confirmCallback);
            ab.setOnCancelListener(cancelCallback);
            ab.create().show();
        }
    }

    public static void chooseFromList(
            Context context, String title, String[] items, Integer itemsResId, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        ab.setTitle(title);
        // The items array takes priority over itemsResId; listener receives the tapped row's index
        // in which. With both null the dialog holds only the cancel button.
        if (items != null) {
            ab.setItems(items, listener);
        } else if (itemsResId != null) {
            ab.setItems(itemsResId, listener);
        }
        ab.setNegativeButton(R.string.text_common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        ab.create().show();
    }

}
