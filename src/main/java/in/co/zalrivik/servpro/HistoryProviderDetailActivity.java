/*
 * Shows one provider handed in as the "provider" extra and offers actions on it. Which footer
 * shows depends on whether the user_id in PreferenceStorage matches the provider's userId: the
 * owner gets edit and delete, anyone else gets booking, completion and rating. Every backend
 * action goes through post(). The edit and book actions reopen CreateProviderActivity or
 * ProviderBookAppointment with the same extra.
 */
package in.co.zalrivik.servpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import in.co.zalrivik.servpro.datamodel.ProviderListData;
import in.co.zalrivik.servpro.utils.ApiClient;
import in.co.zalrivik.servpro.utils.AppUtils;
import in.co.zalrivik.servpro.utils.PreferenceStorage;

public class HistoryProviderDetailActivity extends AppCompatActivity {
    TextView tvProviderName, tvProvEmail, tvProvContact, tvProvTitle, tvProvLocation, tvChat, tvCall,
            tvTxtDateRange, tvStartDate, tvEndDate, tvEdit, tvDelete, tvShowDirection, tvViews, tvProDate, tvProTime;
    LinearLayout llProvDescDetail, llProvAvail, llProvChat, llCall, llFooter, llProvEdit, llDelete, llUserFooter;
    ImageView ivUserImg;
    Button btnBook, btnRequestComplete, btnRatenow;
    ProviderListData.ProviderList provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_detail);
        ButterKnife.bind(this);
        // The extra must be present; every line below reads from it.
        provider = getIntent().getParcelableExtra("provider");
        tvProviderName.setText(provider.name);
        tvProvEmail.setText(provider.email);
        tvProvContact.setText(provider.contact);
        tvCall.setText(provider.contact);
        tvProvTitle.setText(provider.title);
        addRow(llProvDescDetail, provider.description);
        tvProvLocation.setText(provider.location);
        // Each availability entry gets its own row in the list layout.
        for (String time : provider.availability) addRow(llProvAvail, time);
        tvStartDate.setText(provider.startDate);
        tvEndDate.setText(provider.endDate);
        tvViews.setText(provider.views + " views");
        tvProDate.setText(provider.date);
        tvProTime.setText(provider.time);
        // user_id is stored by MyLoginActivity after sign-in; when none is stored the comparison
        // is false and the non-owner footer shows.
        boolean owner = provider.userId.equals(PreferenceStorage.getKey("user_id"));
        llFooter.setVisibility(owner ? View.VISIBLE : View.GONE);
        llUserFooter.setVisibility(owner ? View.GONE : View.VISIBLE);
    }

    private void addRow(LinearLayout layout, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        layout.addView(row);
    }

    /**
     * Sends the key/value pairs with the stored token; finishOnSuccess closes this screen after
     * the backend's message is shown.
     */
    private void post(String path, boolean finishOnSuccess, String... form) {
        ApiClient.call(this, path, JsonObject.class, ApiClient.showAnswer(this, finishOnSuccess), form);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_prov_chat:
                AppUtils.appStartIntent(this, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + provider.contact)));
                break;
            case R.id.ll_prov_edit:
            case R.id.btn_book:
                // Both cases hand on the same provider, and CreateProviderActivity then prefills
                // its form from it for editing.
                Class<?> screen = view == btnBook ? ProviderBookAppointment.class : CreateProviderActivity.class;
                AppUtils.appStartIntent(this, new Intent(this, screen).putExtra("provider", provider));
                break;
            case R.id.ll_delete:
                // Closes on success, so the deleted provider's screen does not stay open.
                post("providers/delete", true, "id", provider.id);
                break;
            case R.id.tv_show_direction:
                // A geo URI with 0,0 and a query asks a map app to search for the encoded location
                // text.
                AppUtils.appStartIntent(this, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(provider.location))));
                break;
            case R.id.btn_request_complete:
                post("complete", false, "provider_id", provider.id);
                break;
            case R.id.btn_ratenow:
                RatingBar ratingBar = new RatingBar(this);
                // Whole stars only, so the int cast below loses nothing: a rating of 4.0 is sent
                // as "4".
                ratingBar.setStepSize(1);
                // The dialog's button reuses the rate button's label.
                new AlertDialog.Builder(this).setTitle(provider.title).setView(ratingBar).setPositiveButton(btnRatenow.getText(),
                        (dialog, which) -> post("rate", false, "provider_id", provider.id, "rating", String.valueOf((int) ratingBar.getRating()))).show();
                break;
        }
    }
}
