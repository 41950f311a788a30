/*
 * Sells the provider subscription through Billing. A failed purchase shows a message and keeps the
 * screen open. A paid one records subscription type 1, opens CreateProviderActivity when the
 * caller said it came from there, and closes.
 */
package in.co.zalrivik.servpro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import billing.Billing;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.co.zalrivik.servpro.utils.AppUtils;
import in.co.zalrivik.servpro.utils.PreferenceStorage;

public class SubscriptionActivity extends AppCompatActivity {
    @BindView(R.id.tv_subs_msg)
    TextView tvSubsMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_subscribe)
    void onSubscribe() {
        if (!Billing.purchase("provider_subscription")) {
            tvSubsMsg.setText(R.string.txt_payment_failed);
            return;
        }
        PreferenceStorage.setIntKey("user_subs_type", 1);
        // Started before finish(), so the new screen takes this one's place and back does not
        // return here.
        if ("CREATE_PROVIDER".equals(getIntent().getStringExtra("FromPage"))) {
            AppUtils.appStartIntent(this, new Intent(this, CreateProviderActivity.class));
        }
        finish();
    }
}
