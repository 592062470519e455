/*
 * Handles the reply to the shaba info request on mainActive, using shabaRequester for warnings and
 * retries and opening the shaba dialog when the request is done.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.mainActive;
import lorrirex.org.template.datas.Data_INFO_SHABA;

import app.net.upload.ApiClient;

import com.yoozcar.app.R;

public class MainResponse implements ApiClient.ApiCallback {
        public final mainActive active;

        public MainResponse(mainActive mainActive) {
            this.active = mainActive;
        }

        @Override
        public void onResult(String res) {
            this.active.shabaRequester.showRetryError(new MainRetryListener(this));
        }

        @Override
        public void onResultWithMessages(String res, String[] extra) {
            if (res.equals("-2")) {
                this.active.shabaRequester.dismiss();
                // -2 opens the dialog with null, so it starts without stored info.
                this.active.showShabaDialog(null);
            } else if (res.equals("-1")) {
                this.active.shabaRequester.showWarning(this.active.getResources().getString(R.string.invalidUser));
            } else if (res.length() > 5) {
                this.active.shabaRequester.dismiss();
                Data_INFO_SHABA shaba = new com.google.gson.Gson().fromJson(this.active.apiClient.firstJsonObject(res), Data_INFO_SHABA.class);
                this.active.showShabaDialog(shaba);
            } else {
                this.active.shabaRequester.showRetryError(new MainRetryListener(this));
            }
        }
    }
