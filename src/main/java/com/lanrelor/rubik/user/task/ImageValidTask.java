/*
 * Fetches an image captcha (U001028) and shows it in a dialog on whichever screen is the listener,
 * registration or login. parse returns a two-element array; onSuccess stores both values on the
 * activity, builds the dialog once per activity and reuses it later, clears the typed answer,
 * loads the image and wires the confirm button. The two branches differ only in activity type and
 * click-handler classes, so a change to one usually needs the same change in the other. refresh
 * sends the request, and paging does nothing.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.LoginActivity$8;
import com.lanrelor.rubik.user.LoginActivity$9;
import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.UserRegisterActivity;
import com.lanrelor.rubik.user.UserRegisterActivity$5;
import com.lanrelor.rubik.user.UserRegisterActivity$6;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class ImageValidTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public ImageValidTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001028";
    }

    @Override
    public final int successMessageId() {
        return 0;
    }

    @Override
    public final int failMessageId() {
        return -1;
    }

    @Override
    public final void refresh() {
        request.request();
    }

    @Override
    public final void loadNextPage() {
    }

    @Override
    public final boolean hasMore() {
        return false;
    }

    @Override
    public final Object parse(JSONObject json) {
        // Index 0 is the image URL and index 1 the uuid, the order onSuccess relies on. optString
        // yields an empty string for a missing key rather than null.
        return new String[]{json.optString("img_url"), json.optString("uuid")};
    }

    @Override
    public final void onSuccess(Object result) {

        String[] captcha = (String[]) result;
        if (this.listener instanceof UserRegisterActivity) {
            UserRegisterActivity activity = (UserRegisterActivity) this.listener;
            // Both values overwrite any left on the activity by an earlier captcha.
            activity.captchaUuid = captcha[1];
            activity.captchaUrl = captcha[0];
            // The dialog and its views are created only for the first captcha. Later calls reuse
            // them, so the image click listener is attached once.
            if (activity.captchaDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pic_valid, null);
                activity.captchaEdit = view.findViewById(R.id.user_image_valid);
                activity.captchaImage = view.findViewById(R.id.img_image_valid);
                activity.captchaImage.setOnClickListener(new UserRegisterActivity$5(activity));
                builder.setView(view);
                // Both buttons start with a null listener; the positive one is replaced once the
                // dialog has been shown.
                builder.setNegativeButton("\u53d6\u6d88", null);
                builder.setPositiveButton("\u786e\u5b9a", null);
                activity.captchaDialog = builder.create();
                // requestWindowFeature runs before the dialog is first shown, which the platform
                // requires for window features.
                activity.captchaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            // The answer field is cleared for every new captcha, including a reload while the
            // dialog is already open.
            activity.captchaEdit.setText("");
            activity.captchaImage.loadImage(activity.captchaUrl, new PicassoBitmapOptions(activity.captchaImage));
            // show() must come before getButton.
            // AlertDialog creates its buttons only when first shown, so getButton returns null
            // before that.
            if (!activity.captchaDialog.isShowing()) {
                activity.captchaDialog.show();
            }
            // replace the positive button's listener so the dialog is not dismissed automatically
            activity.captchaDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new UserRegisterActivity$6(activity));
            // The stored answer text is reset to empty each time a new captcha arrives.
            activity.captchaText = "";
        } else if (this.listener instanceof LoginActivity) {
            // Same sequence as the registration branch, using the login screen's own listener
            // classes.
            LoginActivity activity = (LoginActivity) this.listener;
            activity.captchaUuid = captcha[1];
            activity.captchaUrl = captcha[0];
            if (activity.captchaDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pic_valid, null);
                activity.captchaEdit = view.findViewById(R.id.user_image_valid);
                activity.captchaImage = view.findViewById(R.id.img_image_valid);
                activity.captchaImage.setOnClickListener(new LoginActivity$8(activity));
                builder.setView(view);
                builder.setNegativeButton("\u53d6\u6d88", null);
                builder.setPositiveButton("\u786e\u5b9a", null);
                activity.captchaDialog = builder.create();
                activity.captchaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            activity.captchaEdit.setText("");
            activity.captchaImage.loadImage(activity.captchaUrl, new PicassoBitmapOptions(activity.captchaImage));
            if (!activity.captchaDialog.isShowing()) {
                activity.captchaDialog.show();
            }
            // replace the positive button's listener so the dialog is not dismissed automatically
            activity.captchaDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new LoginActivity$9(activity));
            activity.captchaText = "";
        }
    }
}
