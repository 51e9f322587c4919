/*
 * Handles a password change made in a dialog. It compares the typed old password with the password
 * on the last stored User row, checks that the new password is not blank and matches its
 * confirmation, then sends the change through HttpUtil. Each outcome is shown in a Toast using the
 * Context set by initSet, so initSet must be called first. When the server returns retcode 0, the
 * local row takes the new password and the dialog closes; on a network failure the dialog closes
 * and the local row is left as it was.
 */
package com.jalrevo.contract;

import android.content.Context;
import android.widget.Toast;

import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.User;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.dialog.ChangePwdDialog;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改密码
 */
public class ChangePwdConstract {

    public interface ChangePwdView extends BaseView<ChangePwdPresenter> {

    }

    public static class ChangePwdPresenter implements BasePresenter {
        private Context context;

        public void initSet(Context context) {
            this.context = context;
        }

        //修改密码
        public void changePwd(ChangePwdDialog dialog, String oldPwdString, String newPwdString, String makeSureString) {
            // findLast gives the most recently stored User, and its stored password is compared by
            // plain equality with the typed old one.
            User user = LitePal.findLast(User.class);
            String pwd = user.getPwd();
            if (pwd.equals(oldPwdString)) {
                // Checks run in order: old password, then blank new password, then confirmation;
                // only the first failing check is reported.
                if (StringUtils.isNotBlank(newPwdString)) {
                    if (newPwdString.equals(makeSureString)) {

                        // The server is asked to change the password; the local User row is
                        // updated once the server accepts it.
                        HttpUtil.getInstance().changePwd(oldPwdString, newPwdString, new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    // The body is read in one go; a parse failure or a missing
                                    // body goes to the catch below, which only prints the stack
                                    // trace and leaves the dialog open.
                                    String string = response.body().string();
                                    RootDataBean root = new Gson().fromJson(string, RootDataBean.class);
                                    // The server's message is shown whatever the retcode; only
                                    // retcode 0 changes the local row.
                                    Toast.makeText(context, root.getRetmsg(), Toast.LENGTH_SHORT).show();
                                    if (root.getRetcode() == 0) {
                                        user.setPwd(newPwdString);
                                        user.save();
                                        dialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // On a transport failure the dialog is closed, but the local
                                // password stays as it was.
                                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(context, "新密码与确认密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "新密码不能为空", Toast.LENGTH_SHORT).show();
                }
            } else {

                Toast.makeText(context, "密码错误，请重新输入", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void Destroy() {

        }
    }
}
